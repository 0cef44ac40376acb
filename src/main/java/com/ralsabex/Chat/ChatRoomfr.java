package com.ralsabex.Chat;

import androidx.appcompat.app.AppCompatActivity;

public class ChatRoomfr extends AppCompatActivity {
}
