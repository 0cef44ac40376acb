/*
 * Shows the users whose type is "VLE SOCIETY TEAM" in a list, read once from the Firebase "Users"
 * node each time the screen resumes. onCreate sets up preferences, the database reference and the
 * stored login, then bindViews creates the users list that getUsers fills; renderView filters and
 * de-duplicates that list and hands it to UserListingRecyclerAdapter. The observer flag, set once
 * users load, decides whether getObserver's listeners count new messages in newMessageCount. Most
 * fields are static, so they outlive one instance and are reassigned by each onCreate and
 * bindViews, and the class also offers recursive deletion of the cache directory.
 */
package com.ralsabex.Chat;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsabex.Adapter.UserListingRecyclerAdapter;
import com.ralsabex.R;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.LoginTypeResponse;
import com.ralsabex.Utils.User;
import com.ralsabex.Utils.UserChatRoom;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class Fragment_chat_user extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so the reference, list view and adapter outlive the activity and are replaced on
     * each onCreate or render.
     */
    private static DatabaseReference mDatabase;
    private static RecyclerView mRecyclerViewAllUserListing;
    public static SharedPreferences pref;

    public static TextView tv_norecord;
    TextView my_chat;
    public static final String MyPREFERENCES = "MyPrefs";
    AppCompatTextView name, points;

    private ValueEventListener mVListener;
    private ChildEventListener mListener;
    private static String key;
    private static String key1;
    String receiverid;
    String senderid;
    String blockowner;
    public static SharedPreferences sp;
    String is_chatpage = "false";
    private static UserListingRecyclerAdapter mAdapter;
    private static ArrayList<User> users;

    private static final String TAG = "ChatInteractor";
    private static RecyclerView redeem_new;
    public static final String ARG_TYPE = "type";
    public static final String TYPE_CHATS = "type_chats";
    public static final String TYPE_ALL = "type_all";
    List<UserChatRoom> synlist;
    RadioGroup tabs;

    ArrayList<String> groupChatroom;
    ArrayList<String> groupChatuser;
    LinearLayout mViewPagerUserListing2;
    Map<String, Date> map = new HashMap<>();
    SharedPreferences.Editor editor;
    /**
     * False until getUsers or renderView has run; while it is false, getObserver's message
     * listeners do not count.
     */
    Boolean observer = false;
    int flag = 0;
    int newMessageCount = 0;

    Date netDate;

    public static SharedPreferences sharedpreferences;

    Dialog dialog1;
    String coupon_id;
    String coupon_name;

    ArrayList<HashMap<String, String>> Countvalue;
    ImageView iv_notify;
    private LoginTypeResponse loginResponse;
    RelativeLayout radio_layout;
    HashMap AllChatDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_layouts);

        pref = getSharedPreferences("Login", Context.MODE_PRIVATE);
        editor = pref.edit();
        // apply changes the in-memory preferences at once and writes to disk in the background.
        editor.putBoolean("Ishome", false).apply();

        mDatabase = FirebaseDatabase.getInstance().getReference();
        CustomLoader loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        String loginDetail = pref.getString("loginDetail", "");
        Gson gson = new Gson();

        // If no "loginDetail" is stored, the empty default string makes Gson return null, so
        // loginResponse can be null.
        loginResponse = gson.fromJson(loginDetail,
                new TypeToken<LoginTypeResponse>() {
                }.getType());

        // bindViews has to run before onResume, because getUsers clears and fills the users list
        // it creates.
        bindViews();
       flag = 1;
        observer = false;
    }

    private void update(){

        // updateChildren changes only senderProfilePicUrl under this fixed room key and leaves the
        // room's other fields as they are.
        mDatabase.child("Room").child("4bOULueo4wfHulbIAwIoeMe2glG2_0OTxl0A6vDVgQzoYBE2tlJiMdJc2")
                        .updateChildren(new HashMap<String, Object>(){
                                  {
                                      put("senderProfilePicUrl", "35.jpg");
                                  }
                              }
                        );
    }

    private void bindViews() {
        tv_norecord = findViewById(R.id.tv_norecord);
        my_chat = findViewById(R.id.my_chat);
        my_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the group chat screen and finishes this one, so Back does not return here.
                startActivity(new Intent(Fragment_chat_user.this, chat_group_user.class));
                finish();
            }
        });
       TextView tv_title = findViewById(R.id.tv_app_title);
       tv_title.setText("VLE SOCIETY TEAM");
        mRecyclerViewAllUserListing = findViewById(R.id.recycler_view_all_user_listing);
        // The no-record text stays visible until renderView hides it.
        tv_norecord.setVisibility(View.VISIBLE);
        users = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onDetach","onResume");
        // Each resume starts a fresh one-time read, so coming back to the screen reloads the list.
        getUsers();
    }

    private void getObserver() {
        try {
            // Each change to the user's room list adds a new last-message listener for every room
            // without removing earlier ones; mListener holds only the most recent.
            mVListener = mDatabase.child("UserRoom").child(pref.getString("FirebaseUID","")).addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    try {
                        if (dataSnapshot.exists()) {
                            for (DataSnapshot npsnapshot : dataSnapshot.getChildren()) {
                                // Each room entry's value must be a string key; any other value
                                // throws here, and the outer catch then skips the remaining rooms.
                                String keys = (String) npsnapshot.getValue();
                                Query query = mDatabase.child("Message").child(keys).limitToLast(1);
                                 mListener = query.addChildEventListener(new ChildEventListener() {
                                    @Override
                                    public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                                        // limitToLast(1) delivers the current last message as soon
                                        // as the listener is attached, so that message counts only
                                        // if observer is already true.
                                        if (observer) {
                                            newMessageCount++;
                                            Log.e("cpunt", "" + newMessageCount);
                                        }
                                    }

                                    @Override
                                    public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

                                    }

                                    @Override
                                    public void onChildRemoved(@NonNull DataSnapshot snapshot) {

                                    }

                                    @Override
                                    public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

                                    }

                                    @Override
                                    public void onCancelled(@NonNull DatabaseError error) {

                                    }
                                });
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            });
        } catch (Exception ex) {
            Log.e("Exception",ex.getMessage());
        }
    }

    /**
     * The lock covers only registering the read; onDataChange runs later, after this method has
     * returned.
     */
    private synchronized void getUsers() {
        try {
            CustomLoader loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
            mDatabase.child("Users").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    try {
                        // Clearing first stops records from an earlier resume from piling up.
                        users.clear();
                        if (dataSnapshot.exists()) {
                            // The loader appears only when the node has data, and the first record
                            // processed dismisses it.
                            if (loader != null) loader.show();
                            for (DataSnapshot npsnapshot : dataSnapshot.getChildren()) {
                                User mUser = null;
                                try {
                                    HashMap userMap = (HashMap) npsnapshot.getValue();
                                    // Every user record needs all the fields read here. A missing one
                                    // throws NullPointerException, and that record alone is skipped.
                                    String key = userMap.get("emailID").toString();
                                    if (userMap != null) {
                                        mUser = new User(
                                                userMap.get("firebaseTokens").toString(),
                                                userMap.get("emailID").toString(),
                                                userMap.get("profilePicUrl").toString(),
                                                userMap.get("uid").toString(),
                                                userMap.get("userType").toString(),
                                                userMap.get("serverUserID").toString(),
                                                userMap.get("userDeviceType").toString(),
                                                userMap.get("firstName").toString(),
                                                userMap.get("lastName").toString()
                                        );
                                        users.add(mUser);
                                    }
                                } catch (Exception ex) {
                                    // a record that is not a map or lacks a field is skipped
                                    ex.printStackTrace();
                                }
                                // renderView runs after every record, so with three users the
                                // adapter is rebuilt three times and the last build holds all of
                                // them.
                                observer = true;
                                if (observer) {
                                    if (loader != null && loader.isShowing())
                                        loader.dismiss();
                                    renderView(users);
                                }
                            }
                        } else {
                            // An empty or missing Users node leaves tv_norecord visible.
                            if (loader != null && loader.isShowing()) loader.dismiss();
                        }


                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // A cancelled read, such as one refused by database rules, leaves the list as
                    // it was.
                    if (loader != null && loader.isShowing()) loader.dismiss();
                }
            });
        } catch (Exception ex) {
            Log.e("Exception",ex.getMessage());
        }
    }

    private void renderView(Collection<User> allUsers) {
      // Duplicates are dropped only as far as User's equals and hashCode treat them as equal, and
      // the order follows the HashSet, not the database.
      List<User> newList = new ArrayList<User>(new HashSet<User>(allUsers));
      List<User> subList = new ArrayList<>();
        for(int i =0 ; i<newList.size();i++) {
            // Only an exact, case-sensitive match on the user type is kept.
            if(newList.get(i).getUserType().equals("VLE SOCIETY TEAM")){
                subList.add(newList.get(i));
            }
        }

        // tv_norecord is hidden on every call, whether or not subList has entries.
        tv_norecord.setVisibility(View.GONE);
        mRecyclerViewAllUserListing.setVisibility(View.VISIBLE);
        // Each call sets a new adapter, layout manager and animator instead of updating the old
        // adapter.
        mAdapter = new UserListingRecyclerAdapter(this, subList,getSupportFragmentManager());
        mRecyclerViewAllUserListing.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewAllUserListing.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewAllUserListing.setAdapter(mAdapter);

        observer = true;
    }


    @Override
    public void onClick(View view) {

    }

    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            // Deletes the contents of the cache directory and then the directory itself.
            deleteDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes children before their directory because File.delete fails on a non-empty directory;
     * it stops at the first failure and returns false, and a null or missing path also returns
     * false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // The stop, pause and destroy callbacks only log.
        Log.e("onDetach","onStop");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("check", "onPause");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("check", "onDestroy");

    }


}
