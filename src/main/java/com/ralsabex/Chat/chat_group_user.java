package com.ralsabex.Chat;

import androidx.appcompat.app.AppCompatActivity;

public class chat_group_user extends AppCompatActivity {
}
