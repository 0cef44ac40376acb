/*
 * On each resume the list is emptied and drawn, then the UserRoom index is read once and each
 * listed room is read once on its own. Every room that arrives is added to the shared list, and
 * the list is sorted and handed to a new adapter, so rows appear one by one in whatever order the
 * reads finish. Missing rooms are skipped, and stored values are turned into text and counts by
 * toRoom.
 */
package com.ralsabex.Chat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ralsabex.Adapter.UserGroupRecyclerAdapter;
import com.ralsabex.R;
import com.ralsabex.Utils.UserChatRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The logged-in user's chat rooms: the room keys under UserRoom/&lt;FirebaseUID&gt;, then each
 * Room/&lt;key&gt;, newest message first. Each time it resumes, the list is read again. The team
 * button opens Fragment_chat_user, whose "My Chats" comes back here.
 */
public class chat_group_user extends AppCompatActivity {

    DatabaseReference mDatabase;
    SharedPreferences pref;
    RecyclerView recycler_view_group;
    TextView tv_norecord;
    /**
     * Filled by the asynchronous room reads and emptied at each resume; the adapter only ever gets
     * a copy.
     */
    List<UserChatRoom> rooms = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_group_user);
        pref = getSharedPreferences("Login", Context.MODE_PRIVATE);
        mDatabase = FirebaseDatabase.getInstance().getReference();
        tv_norecord = findViewById(R.id.tv_norecord);
        recycler_view_group = findViewById(R.id.recycler_view_group);
        recycler_view_group.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.tv_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(chat_group_user.this, Fragment_chat_user.class));
                // Closing this screen keeps it off the back stack; the team screen reopens it
                // through its own button.
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getRooms();
    }

    private void getRooms() {
        // Emptying and drawing first removes rows from the last visit and shows the no-record text
        // while the reads run.
        rooms.clear();
        render();
        String uid = pref.getString("FirebaseUID", "");
        // Without a stored uid nothing is read, and the empty list stays on screen.
        if (uid.isEmpty()) {
            return;
        }
        mDatabase.child("UserRoom").child(uid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot key : snapshot.getChildren()) {
                    // Each index value is a room key, and ""+ turns it into a path segment.
                    mDatabase.child("Room").child("" + key.getValue()).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot roomSnapshot) {
                            if (roomSnapshot.exists()) {
                                rooms.add(toRoom((Map) roomSnapshot.getValue()));
                                // Drawing after each arrival lets the list grow as the rooms come
                                // in.
                                render();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                        }
                    });
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    private void render() {
        Collections.sort(rooms, new Comparator<UserChatRoom>() {
            @Override
            public int compare(UserChatRoom a, UserChatRoom b) {
                // Comparing b to a reverses the order, newest first; a room with no timestamp has
                // "" from toRoom, which sorts below any other text and so goes last.
                return b.getTimeStamp().compareTo(a.getTimeStamp());
            }
        });
        tv_norecord.setVisibility(rooms.isEmpty() ? View.VISIBLE : View.GONE);
        // A copy is passed so that a later clear or add on rooms does not change the list the
        // adapter is showing.
        recycler_view_group.setAdapter(new UserGroupRecyclerAdapter(this, new ArrayList<>(rooms), getSupportFragmentManager()));
    }

    /** Room/&lt;key&gt; as stored from UserChatRoom's getters (see UtilMethods.UpdateUserOnFirebase). */
    private static UserChatRoom toRoom(Map m) {
        UserChatRoom room = new UserChatRoom();
        room.setRoomAdmin(text(m, "roomAdmin"));
        room.setSenderUserID(text(m, "senderUserID"));
        room.setRecieverUserID(text(m, "recieverUserID"));
        room.setSenderFirstName(text(m, "senderFirstName"));
        room.setRecieverFirstName(text(m, "recieverFirstName"));
        room.setSenderProfilePicUrl(text(m, "senderProfilePicUrl"));
        room.setRecieverProfilePicUrl(text(m, "recieverProfilePicUrl"));
        room.setSenderUserType(text(m, "senderUserType"));
        room.setReciverUserType(text(m, "reciverUserType"));
        room.setLastMessage(text(m, "lastMessage"));
        room.setTimeStamp(text(m, "timeStamp"));
        // Firebase stores whole numbers as Long; intValue gives the count, and anything missing or
        // non-numeric becomes 0.
        room.setSenderReadCount(m.get("senderReadCount") instanceof Number ? ((Number) m.get("senderReadCount")).intValue() : 0);
        room.setToReadCount(m.get("toReadCount") instanceof Number ? ((Number) m.get("toReadCount")).intValue() : 0);
        return room;
    }

    private static String text(Map m, String key) {
        // A missing key gives "" rather than the text "null"; any other stored type is turned into
        // its text form.
        return m.get(key) == null ? "" : "" + m.get(key);
    }
}
