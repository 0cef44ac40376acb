/*
 * Messages arrive through one child listener on Message/<Room>, and each one is added to the
 * layout as a plain text row. Each side's unread counter is reset when the screen resumes, and
 * also when a message from the other party arrives while the screen is in front. Sending reads
 * Room/<Room> once. A missing room is created first, then the message is pushed, the room's last
 * message and time are updated, the other side's counter is raised and the receiver's devices are
 * notified. The resumed flag and isAdmin are shared by these callbacks: one says whether arrivals
 * count as read, the other picks which counter each step touches.
 */
package com.ralsabex.Chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.ralsabex.R;
import com.ralsabex.Utils.FirebaseChatMainApp;
import com.ralsabex.Utils.LoginDATA;
import com.ralsabex.Utils.LoginTypeResponse;
import com.ralsabex.Utils.Message;
import com.ralsabex.Utils.User;
import com.ralsabex.Utils.UserChatRoom;
import com.ralsabex.Utils.UtilMethods;

import java.util.HashMap;
import java.util.Map;

/**
 * One chat room: the messages under Message/&lt;Room&gt; (the "Room" extra) and a box to send more.
 * "SenderID" is the other party. "ChatRoomAdmin" says which side of Room/&lt;Room&gt; the logged-in
 * user is: "Reciever", or else the room admin ("Sender"; the team list, "fragment" "1", passes
 * no side and the other party as "ColboratorData"). Each side's unread count is the one
 * UserGroupRecyclerAdapter shows it: senderReadCount for the admin, toReadCount for the other.
 */
public class ChatRoomfr extends AppCompatActivity {

    DatabaseReference mDatabase;
    SharedPreferences pref;
    String room, receiverID, myUid, name, profilePic, userType;
    boolean isAdmin;
    /**
     * True only between onResume and onPause; the message listener reads it to decide whether an
     * arrival is already seen.
     */
    boolean resumed = false;
    LinearLayout ll_messages;
    ScrollView sv_messages;
    EditText et_message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room);
        pref = getSharedPreferences("Login", Context.MODE_PRIVATE);
        // Falls back to "" when no uid is stored, and is then compared with each message's
        // senderUserID.
        myUid = pref.getString("FirebaseUID", "");
        room = getIntent().getStringExtra("Room");
        receiverID = getIntent().getStringExtra("SenderID");
        // Any value other than "Reciever" makes this side the admin, null included; the team list
        // passes none, so its rooms use senderReadCount for this user.
        isAdmin = !"Reciever".equals(getIntent().getStringExtra("ChatRoomAdmin"));
        name = getIntent().getStringExtra("Name");
        profilePic = getIntent().getStringExtra("ProfilePic");
        userType = getIntent().getStringExtra("UserType");
        // The JSON user replaces the name, picture and type from the plain extras; these feed the
        // title and, on a first message, the new room.
        if ("1".equals(getIntent().getStringExtra("fragment"))) {
            User colborator = new Gson().fromJson(getIntent().getStringExtra("ColboratorData"), User.class);
            name = colborator.getFirstName();
            profilePic = colborator.getProfilePicUrl();
            userType = colborator.getUserType();
        }

        TextView tv_title = findViewById(R.id.tv_app_title);
        tv_title.setText(name);
        ll_messages = findViewById(R.id.ll_messages);
        sv_messages = findViewById(R.id.sv_messages);
        et_message = findViewById(R.id.et_message);
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });

        mDatabase = FirebaseDatabase.getInstance().getReference();
        // On attach the listener delivers every stored message once, in key order, then each new
        // one, so the list is built by appending.
        mDatabase.child("Message").child(room).addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                Map message = (Map) snapshot.getValue();
                showMessage(message);
                // A message that comes in while the room is on screen is read at once.
                if (resumed && !myUid.equals(message.get("senderUserID"))) {
                    clearMyCount();
                }
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set before the reset so arrivals from now on are also cleared; the reset
        // covers messages that came while the screen was away.
        resumed = true;
        FirebaseChatMainApp.setChatActivityOpen(true);
        clearMyCount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        // Tells FirebaseChatMainApp the room is no longer in front.
        FirebaseChatMainApp.setChatActivityOpen(false);
    }

    private void showMessage(Map message) {
        TextView tv = new TextView(this);
        tv.setText("" + message.get("message"));
        tv.setPadding(16, 8, 16, 8);
        // Own messages are aligned to the end and the other party's to the start, judged by the
        // stored senderUserID.
        tv.setGravity(myUid.equals(message.get("senderUserID")) ? Gravity.END : Gravity.START);
        ll_messages.addView(tv);
        // Posted so the scroll runs after the new row is laid out; scrolling at once would stop
        // short of it.
        sv_messages.post(new Runnable() {
            @Override
            public void run() {
                sv_messages.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /** Sets the logged-in user's unread count of this room to 0, if the room exists. */
    private void clearMyCount() {
        mDatabase.child("Room").child(room).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // The existence check matters because updateChildren on a missing path would
                // create a room holding only a counter.
                if (snapshot.exists()) {
                    HashMap<String, Object> update = new HashMap<>();
                    // Example: the admin opens the room, so senderReadCount is set to 0 and
                    // toReadCount is left alone.
                    update.put(isAdmin ? "senderReadCount" : "toReadCount", 0);
                    mDatabase.child("Room").child(room).updateChildren(update);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    private void sendMessage() {
        final String text = et_message.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        // The box is cleared before the asynchronous read; the text lives on in the final local.
        et_message.setText("");
        mDatabase.child("Room").child(room).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Map roomData = (Map) snapshot.getValue();
                // For a new room the counts start from an empty map, so the other side's counter
                // becomes 0 + 1 = 1.
                if (roomData == null) {
                    createRoom();
                    roomData = new HashMap();
                }
                // Epoch milliseconds as a string; chat_group_user sorts rooms by this text.
                String now = System.currentTimeMillis() + "";
                Message message = new Message();
                message.setSenderUserID(myUid);
                message.setRecieverUserID(receiverID);
                message.setType("text");
                message.setMessage(text);
                message.setIsRead("false");
                message.setTimeStamp(now);
                message.setIsShowing("true");
                // push() makes a new key that sorts after earlier ones, which keeps the listener's
                // delivery order chronological.
                mDatabase.child("Message").child(room).push().setValue(message);

                // The other side's unread count goes up by one.
                String otherCount = isAdmin ? "toReadCount" : "senderReadCount";
                Object count = roomData.get(otherCount);
                HashMap<String, Object> update = new HashMap<>();
                update.put("lastMessage", text);
                update.put("timeStamp", now);
                // Firebase returns stored whole numbers as Long, hence Number; example: a stored 4
                // becomes 5, while a missing or non-numeric value becomes 1.
                update.put(otherCount, (count instanceof Number ? ((Number) count).intValue() : 0) + 1);
                mDatabase.child("Room").child(room).updateChildren(update);
                notifyReceiver(text);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    /** A first message to a team member makes the room, with the logged-in user as its admin. */
    private void createRoom() {
        // Needs a stored loginDetail whose data list has at least one entry; the first entry is
        // taken as this user.
        LoginDATA me = new Gson().fromJson(pref.getString("loginDetail", ""), LoginTypeResponse.class).getData().get(0);
        UserChatRoom chatRoom = new UserChatRoom();
        chatRoom.setRecieverUserID(receiverID);
        chatRoom.setSenderUserID(myUid);
        chatRoom.setRoomAdmin(myUid);
        chatRoom.setToID(receiverID);
        chatRoom.setRecieverFirstName(name);
        chatRoom.setReciverUserType(userType);
        chatRoom.setRecieverProfilePicUrl(profilePic);
        chatRoom.setSenderFirstName(me.getName());
        chatRoom.setSenderlastName(me.getUserName());
        chatRoom.setSenderUserType("Vle User");
        // The picture is stored as the user's ID plus ".jpg", not as a full address.
        chatRoom.setSenderProfilePicUrl(me.getID() + ".jpg");
        chatRoom.setTimeStamp(System.currentTimeMillis() + "");
        mDatabase.child("Room").child(room).setValue(chatRoom);
        // Both users' UserRoom indexes get the key, with the key itself as the value;
        // chat_group_user reads these to list each user's rooms.
        mDatabase.child("UserRoom").child(myUid).child(room).setValue(room);
        mDatabase.child("UserRoom").child(receiverID).child(room).setValue(room);
    }

    /** Pushes the message to the receiver's devices (their firebaseTokens in Users). */
    private void notifyReceiver(final String text) {
        mDatabase.child("Users").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Map users = (Map) snapshot.getValue();
                Map receiver = users == null ? null : (Map) users.get(receiverID);
                // No notification is sent when the receiver has no Users entry or no stored token.
                if (receiver == null || receiver.get("firebaseTokens") == null) {
                    return;
                }
                // A missing own entry becomes an empty map, so the sender fields below turn into
                // the text "null".
                Map me = users.get(myUid) == null ? new HashMap() : (Map) users.get(myUid);
                // Argument order: the receiver's tokens, then this user's type, picture and
                // tokens, the message text and this user's first name.
                UtilMethods.INSTANCE.sendNotificationToUser("" + receiver.get("firebaseTokens"), "" + me.get("userType"),
                        "" + me.get("profilePicUrl"), "" + me.get("firebaseTokens"), text, "" + me.get("firstName"));
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }
}
