/*
 * Lists users by first name, and a tap opens a chat with the chosen user. The click builds the
 * room key from the user's UID and the local "FirebaseUID" in the "Login" preferences. It passes
 * the whole User as Gson JSON so ChatRoomfr gets every field of the other party. It also marks the
 * entry with fragment "1".
 */
package com.ralsabex.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralsabex.Chat.ChatRoomfr;
import com.ralsabex.R;
import com.ralsabex.Utils.User;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UserListingRecyclerAdapter extends RecyclerView.Adapter<UserListingRecyclerAdapter.ViewHolder> {

    private List<User> mUsers;
    Context context;
    FragmentManager fragmentManager;


    public UserListingRecyclerAdapter(Context context, List<User> mUsers, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.mUsers = mUsers;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A view type per position keeps each holder tied to one user's row.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_chat, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final User user = mUsers.get(position);
        final SharedPreferences pref = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
        setChatUserView(holder.tv_username, user.getFirstName());

        // Serialized once per bind and captured by the listener, so the click sends the user as
        // they were when the row was bound.
        String response = new Gson().toJson(user);

        holder.rl_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ChatRoomfr.class);
                // Room key is other UID + "_" + local UID. This has the same receiver_admin form
                // that UserGroupRecyclerAdapter builds when the local user is the admin.
                intent.putExtra("Room", user.getUid() + "_" +
                        pref.getString("FirebaseUID", ""));
                intent.putExtra("ColboratorData", response);
                // SenderID is the other user's UID, the same role it has in
                // UserGroupRecyclerAdapter.
                intent.putExtra("SenderID", user.getUid());
                // "1" distinguishes this entry from the room list, which sends "2".
                intent.putExtra("fragment", "1");
                context.startActivity(intent);
            }
        });

    }


    // method to setting data in MessageListView
    private void setChatUserView(TextView tv_username, String name) {
        tv_username.setText(name);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        if (mUsers != null)
            return mUsers.size();
        else
            return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_username;
        CircleImageView img_pic;
        RelativeLayout rl_view;
        ProgressBar progressbar;

        ViewHolder(View itemView) {
            super(itemView);
            tv_username = itemView.findViewById(R.id.tv_username);
            img_pic = itemView.findViewById(R.id.img_pic);
            rl_view = itemView.findViewById(R.id.rl_view);
        }
    }
}
