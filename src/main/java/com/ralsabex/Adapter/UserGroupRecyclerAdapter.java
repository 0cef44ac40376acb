/*
 * Lists the signed-in user's chat rooms and opens a room on tap. The local user's side is decided
 * by comparing the "FirebaseUID" stored in the "Login" preferences with the room admin. That side
 * decides whose name, picture and unread count the row shows. setChatUserView turns the last
 * message's millisecond timestamp into relative text and shows storage links as "photo". A click
 * starts ChatRoomfr with extras naming the room, the other party and the local user's role.
 */
package com.ralsabex.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsabex.Chat.ChatRoomfr;
import com.ralsabex.R;
import com.ralsabex.Utils.UserChatRoom;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.List;

public class UserGroupRecyclerAdapter extends RecyclerView.Adapter<UserGroupRecyclerAdapter.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<UserChatRoom> mUsers;
    Context context;
    FragmentManager fragmentManager;

    public UserGroupRecyclerAdapter(Context context, List<UserChatRoom> mUsers, FragmentManager fragmentManager) {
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
        // Each position gets its own view type, so a holder is never reused for a different room.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.test_chat, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final UserChatRoom user = mUsers.get(position);
        final SharedPreferences pref = context.getSharedPreferences("Login", Context.MODE_PRIVATE);

        // When the local user is the admin, the row shows the receiver with getSenderReadCount.
        // Otherwise it shows the sender with getToReadCount.
        if (pref.getString("FirebaseUID", "").equals(user.getRoomAdmin())) {
            try {
                setChatUserView(holder.tv_username, holder.tv_Count, holder.tv_message, holder.rv_circle, holder.tv_time, holder.img_pic, holder.progressbar,
                        user.getRecieverFirstName(), user.getRecieverProfilePicUrl(),
                        user.getSenderReadCount() + "", user.getTimeStamp(), user.getLastMessage());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            try {
                setChatUserView(holder.tv_username, holder.tv_Count, holder.tv_message, holder.rv_circle, holder.tv_time, holder.img_pic, holder.progressbar,
                        user.getSenderFirstName(), user.getSenderProfilePicUrl(),
                        user.getToReadCount() + "", user.getTimeStamp(), user.getLastMessage());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        holder.rl_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches build the same room key, receiver ID + "_" + admin UID (the order
                // the welcome room is stored in), so either side opens the same room. ChatRoomAdmin tells the chat screen which side the
                // local user is on.
                if (user.getRoomAdmin().equals(pref.getString("FirebaseUID", ""))) {
                    Intent intent = new Intent(context, ChatRoomfr.class);
                    intent.putExtra("Room", user.getRecieverUserID() + "_" +
                            user.getRoomAdmin());
                    intent.putExtra("Name", user.getRecieverFirstName());
                    intent.putExtra("ProfilePic", user.getRecieverProfilePicUrl());
                    // In both branches SenderID carries the other party's ID, not the local
                    // user's.
                    intent.putExtra("SenderID", user.getRecieverUserID());
                    intent.putExtra("UserType", user.getReciverUserType());
                    // The admin side sends "Sender" and the other side sends "Reciever", spelled
                    // as the chat screen receives it.
                    intent.putExtra("ChatRoomAdmin", "Sender");
                    // This adapter sends "2"; UserListingRecyclerAdapter sends "1" for the same
                    // screen.
                    intent.putExtra("fragment", "2");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ChatRoomfr.class);
                    intent.putExtra("Room", user.getRecieverUserID() + "_" +
                            user.getRoomAdmin());
                    intent.putExtra("Name", user.getSenderFirstName());
                    intent.putExtra("ProfilePic", user.getSenderProfilePicUrl());
                    intent.putExtra("UserType", user.getSenderUserType());
                    intent.putExtra("SenderID", user.getSenderUserID());
                    intent.putExtra("ChatRoomAdmin", "Reciever");
                    intent.putExtra("fragment", "2");
                    context.startActivity(intent);
                }

            }
        });

    }


    // method to setting data in MessageListView
    private void setChatUserView(TextView tv_username, TextView tv_Count, TextView message, RelativeLayout rv_circle, TextView tv_time, CircleImageView img_pic, android.widget.ProgressBar progressBar,
                                 String name, String imgUrl, String count, String time, String lastMessage) throws ParseException {
        tv_username.setText(name);

        long now = System.currentTimeMillis();
        // The timestamp must be decimal milliseconds. Non-numeric text makes parseLong throw
        // NumberFormatException, which the ParseException catches in onBindViewHolder do not take.
        long sentAt = Long.parseLong(time);
        // Negative when the timestamp lies ahead of the device clock, which falls into "just now".
        long duration = now - sentAt;

        String ago = null;
        // Steps use whole-unit truncation. For example, 7,500,000 ms is 125 minutes, past 90 but
        // under 24 hours, so 7,500,000 / 3,600,000 = 2 gives "2 hours ago". From 50 to 89 minutes
        // the text is "an hour ago"; 48 hours or more divides by DAY_MILLIS, so 259,200,000 ms
        // reads "3 days ago".
        if (duration < MINUTE_MILLIS) {
            ago = "just now";
        } else if (duration < 2 * MINUTE_MILLIS) {
            ago = "a minute ago";
        } else if (duration < 50 * MINUTE_MILLIS) {
            ago = duration / MINUTE_MILLIS + " minutes ago";
        } else if (duration < 90 * MINUTE_MILLIS) {
            ago = "an hour ago";
        } else if (duration < 24 * HOUR_MILLIS) {
            ago = duration / HOUR_MILLIS + " hours ago";
        } else if (duration < 48 * HOUR_MILLIS) {
            ago = "yesterday";
        } else {
            ago = duration / DAY_MILLIS + " days ago";
        }
        tv_time.setText(ago + "");

        // Any message whose text contains the Firebase Storage host is shown as "photo" instead of
        // the link.
        if (lastMessage.contains("https://firebasestorage.googleapis.com")) {
            message.setText("photo");
        } else {
            message.setText(lastMessage + "");
        }

        // The badge is shown for any count text other than "0" or empty. It is hidden with GONE so
        // the row closes the gap.
        if (!count.equals("0") && !count.equals("") && count != null) {
            tv_Count.setText(count);
            rv_circle.setVisibility(View.VISIBLE);
        } else {
            tv_Count.setText("");
            rv_circle.setVisibility(View.GONE);
        }

    }

    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    /**
     * 86,400,000 fits in an int. The long duration is divided by it in long arithmetic.
     */
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

    @Override
    public int getItemCount() {
        if (mUsers != null)
            return mUsers.size();
        else
            return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_username, tv_Count, tv_time, tv_message;
        CircleImageView img_pic;
        RelativeLayout rv_circle;
        ProgressBar progressbar;
        LinearLayout rl_view;

        ViewHolder(View itemView) {
            super(itemView);
            tv_username = itemView.findViewById(R.id.tv_username);
            tv_Count = itemView.findViewById(R.id.tv_Count);
            img_pic = itemView.findViewById(R.id.img_pic);
            tv_time = itemView.findViewById(R.id.tv_time);
            rl_view = itemView.findViewById(R.id.rl_view);
            tv_message = itemView.findViewById(R.id.tv_message);
            rv_circle = itemView.findViewById(R.id.rv_circle);
        }
    }
}
