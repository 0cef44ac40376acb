/*
 * Turns each LoginDATA record into a post card: it shows the author name and initials, a state
 * line, the post text, an optional image, an admin answer, a relative time label, and click
 * handlers for reporting, sharing, following, liking and opening the post. onBindViewHolder first
 * tells the bottom listener when the last row is bound, then bindPost fills the row. Both wrap
 * their work in try/catch, so a failing row is logged and left partly filled instead of crashing.
 * Follow and like state live only in each row's label text and are sent to the server through
 * UtilMethods; following also changes a Firebase messaging topic subscription.
 */
package com.ralsabex.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ralsabex.Activity.ViewPost;
import com.ralsabex.R;
import com.ralsabex.Utils.ApplicationConstant;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.LoginDATA;
import com.ralsabex.Utils.UtilMethods;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PostDataAdapterFull extends RecyclerView.Adapter<PostDataAdapterFull.MyViewHolder> {
    Activity context;

    String charText = "";
    int position;

    /**
     * Stored as the caller's own list, not a copy, so getItemCount and every bind read whatever
     * the caller has put in it.
     */
    ArrayList<LoginDATA> response;
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000, which still fits in an int; the time buckets below divide
     * a long diff by these.
     */
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

    /**
     * An Activity is required rather than a plain Context because click handlers call
     * startActivity on it and build loader dialogs with it.
     */
    public PostDataAdapterFull(Activity context, ArrayList<LoginDATA> responses) {
        this.context = context;
        this.response = responses;
    }

    /**
     * Looks up every child view once per inflated row. Both repo and report are wired to the same
     * report action.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_expertName;
        TextView like;
        TextView comment;
        TextView ExpertPostDateTieme;
        TextView tv_expertState;
        TextView tv_expertPost;
        TextView shareexpert;
        TextView follow;
        TextView repo;
        LinearLayout ll2;
        ImageView image_post;
        TextView tv_adminanswer;
        RelativeLayout rv;
        TextView tv_readmore;
        ImageView report;
        TextView  tv_expertlogo;

        public MyViewHolder(View view) {
            super(view);
            tv_expertName = view.findViewById(R.id.tv_expertName);
            like = view.findViewById(R.id.like);
            comment = view.findViewById(R.id.comment);
            ExpertPostDateTieme = view.findViewById(R.id.ExpertPostDateTieme);
            tv_expertState = view.findViewById(R.id.tv_expertState);
            tv_expertPost = view.findViewById(R.id.tv_expertPost);
            shareexpert = view.findViewById(R.id.shareexpert);
            follow = view.findViewById(R.id.follow);
            repo = view.findViewById(R.id.reprt);
            ll2 = view.findViewById(R.id.ll2);
            image_post = view.findViewById(R.id.image_post);
            tv_adminanswer = view.findViewById(R.id.tv_adminanswer);
            rv = view.findViewById(R.id.rv);
            tv_readmore = view.findViewById(R.id.tv_readmore);
            report = view.findViewById(R.id.report);
            tv_expertlogo= view.findViewById(R.id.tv_expertlogo);



        }
    }

    /**
     * The bottom listener must be set before the last row binds; if it is null, the exception is
     * caught in onBindViewHolder and bindPost is skipped for that row.
     */
    OnBottomReachedListener onBottomReachedListener;
    OnTopReachedListener onTopReachedListener;

    public void setOnBottomReachedListener(
            OnBottomReachedListener onBottomReachedListener) {

        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_data, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int i) {
        try {
            // With 10 posts this fires when position 9 is bound. It fires again whenever that last
            // row is rebound, so the listener must tolerate repeated calls.
            if (i == response.size() - 1) {
                onBottomReachedListener.onBottomReached(i);
            }
            bindPost(holder, i);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void bindPost(MyViewHolder holder, final int i) {
        try {
            Log.e("getAdminComment()", "" + response.get(i).getAdminComment() + "  " + response.get(i).getPost());

// A null URL or the literal text "imgurl" means no image. Otherwise a leading relative "../" is
// stripped and the staging base URL is prefixed, so "../uploads/a.jpg" loads baseUrl_staging +
// "uploads/a.jpg".
if(response.get(i).getImgurl()!=null && !response.get(i).getImgurl().equals("imgurl")){

    Glide.with(context)
            .load(ApplicationConstant.INSTANCE.baseUrl_staging+ response.get(i).getImgurl().replace("../", ""))
            .into(holder.image_post);
    holder.image_post.setVisibility(View.VISIBLE);
}else {
    // Hiding must be explicit so a row never shows a previous image for a post that has none.
    holder.image_post.setVisibility(View.GONE);
}


            holder.report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The post ID is parsed as an int when clicked, outside the bind try, so it
                    // must be numeric text; "P" is passed with it as the report kind.
                    UtilMethods.INSTANCE.selectReport(context, Integer.parseInt(response.get(i).getID()), "P");

                }
            });

            holder.repo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilMethods.INSTANCE.selectReport(context, Integer.parseInt(response.get(i).getID()), "P");

                }
            });
            holder.tv_expertName.setText(response.get(i).getName());
            // Initials come from the first letter of the first two space-separated words: "Ravi
            // Kumar" gives "RK", while "Ravi" gives "R".
            String[] splited = response.get(i).getName().split(" ");

            if (splited.length > 1) {
                String initials = (splited[0].substring(0, 1) + splited[1].substring(0, 1));
                holder.tv_expertlogo.setText(initials);
            } else {
                String initials = splited[0].substring(0, 1);
                holder.tv_expertlogo.setText(initials+"");
            }
            // A null state name still yields the suffix alone, " CSC Vle Society".
            holder.tv_expertState.setText((response.get(i).getStateName() == null ? "" : response.get(i).getStateName()) + " CSC Vle Society");
            holder.tv_expertPost.setText(response.get(i).getPost());

            holder.shareexpert.setOnClickListener(

                    new View.OnClickListener() {

                        @Override

                        public void onClick(View v) {

                            // Shares a fixed store-link message, not the post, and targets the
                            // WhatsApp package directly.
                            Intent em_share = new Intent();

                            em_share.setAction(Intent.ACTION_SEND);

                            em_share.setPackage("com.whatsapp");

                            em_share.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.ralsabex");

                            em_share.setType("text/plain");

                            context.startActivity(em_share);

                        }

                    }
            );
            holder.follow.setOnClickListener(
                    new View.OnClickListener() {

                        @Override

                        public void onClick(View v) {
                            // The label is the only follow state: "follow" in any case switches to
                            // "Unfollow", sends 1 and subscribes; any other text switches back,
                            // sends 0 and unsubscribes. bindPost never resets this label.
                            if (holder.follow.getText().toString().equalsIgnoreCase("follow")
                            ) {

                                holder.follow.setText("Unfollow");
                                holder.follow.setTextColor(context.getResources().getColor(R.color.green));
                                UtilMethods.INSTANCE.insert_follower(context, Integer.parseInt(response.get(i).getUserID()), 1, null);

                                // The topic is built from the author's user ID, so UserID 42 gives
                                // "42_Expert_follower"; unsubscribing uses the identical string.
                                FirebaseMessaging.getInstance().subscribeToTopic(response.get(i).getUserID() + "_" +
                                        "Expert" + "_" +
                                        "follower");

                            } else {

                                holder.follow.setText("follow");
                                holder.follow.setTextColor(context.getResources().getColor(R.color.com_facebook_blue));

                                UtilMethods.INSTANCE.insert_follower(context, Integer.parseInt(response.get(i).getUserID()), 0, null);


                                FirebaseMessaging.getInstance().unsubscribeFromTopic(response.get(i).getUserID() + "_" +
                                        "Expert" + "_" +
                                        "follower");




                            }

                        }
                    }
            );

            holder.like.setOnClickListener(
                    new View.OnClickListener() {

                        @Override

                        public void onClick(View v) {

                            // The row's own label tells whether its post is liked.
                            if (!holder.like.getText().toString().equals("Unlike")) {
                                // Index 1 of getCompoundDrawables is the top drawable. mutate()
                                // gives this view its own copy so the tint does not spread to
                                // other views sharing that drawable.
                                holder.like.getCompoundDrawables()[1].mutate().setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary),
                                        PorterDuff.Mode.SRC_IN);
                                holder.like.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                                holder.like.setText("Unlike");

                                // Each toggle creates a new loader, which is handed to the like
                                // request; 1 marks a like and 0 removes it.
                                CustomLoader loader = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
                                UtilMethods.INSTANCE.insert_expertpost_like(context, Integer.parseInt(response.get(i).getID()), 1, loader);
                            } else {
                                holder.like.getCompoundDrawables()[1].mutate().setColorFilter(ContextCompat.getColor(context, R.color.white_dull),
                                        PorterDuff.Mode.SRC_IN);
                                holder.like.setTextColor(context.getResources().getColor(R.color.white_dull));
                                holder.like.setText("Like");

                                CustomLoader loader = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
                                UtilMethods.INSTANCE.insert_expertpost_like(context, Integer.parseInt(response.get(i).getID()), 0, loader);
                            }

                        }

                    }
            );
            holder.comment.setOnClickListener(

                    new View.OnClickListener() {

                        @Override

                        public void onClick(View v) {

                            // Every extra is sent as a String built with "" +, so a null field
                            // arrives as "null"; read more builds the same intent.
                            Intent emcomment = new Intent(context, com.ralsabex.Activity.ViewPost.class);
                            emcomment.putExtra("comment", "" + response.get(i).getPost());
                            emcomment.putExtra("PostID", "" + response.get(i).getID());
                            emcomment.putExtra("UserID", "" + response.get(i).getUserID());
                            emcomment.putExtra("Post", "" + response.get(i).getPost());
                            emcomment.putExtra("CategoryName", "" + response.get(i).getName());
                            emcomment.putExtra("likeCount", "" + response.get(i).getPostlikecount());
                            emcomment.putExtra("CommentCount", "" + response.get(i).getPostcommentcount());
                            context.startActivity(emcomment);

                        }

                    }
            );

            // Parsing ignores the repeated 's' count and any text after the seconds, and reads the
            // value in the device's default time zone. A ParseException jumps to the catch,
            // leaving the time label, admin answer and read-more handler unset for this row.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss");
            Date date = dateFormat.parse(response.get(i).getCreatedOn());
            long time = date.getTime();
            long now = System.currentTimeMillis();
            final long diff = now - time;

            // Buckets by elapsed time with truncating division: 30 min gives "30 minutes ago", 70
            // min "an hour ago", 5 h "5 hours ago", 30 h "yesterday" and 73 h "3 days ago". A
            // creation time in the future makes diff negative and shows "just now".
            String timestamp = "just now";
            if (diff < MINUTE_MILLIS) {
                timestamp = "just now";
            } else if (diff < 2 * MINUTE_MILLIS) {
                timestamp = "a minute ago";
            } else if (diff < 50 * MINUTE_MILLIS) {
                timestamp = diff / MINUTE_MILLIS + " minutes ago";
            } else if (diff < 90 * MINUTE_MILLIS) {
                timestamp = "an hour ago";
            } else if (diff < 24 * HOUR_MILLIS) {
                timestamp = diff / HOUR_MILLIS + " hours ago";
            } else if (diff < 48 * HOUR_MILLIS) {
                timestamp = "yesterday";
            } else {
                timestamp = diff / DAY_MILLIS + " days ago";
            }

            holder.ExpertPostDateTieme.setText(timestamp);


            // Only null hides the admin block, so an empty comment still shows an empty box.
            if (response.get(i).getAdminComment() != null) {
                holder.rv.setVisibility(View.VISIBLE);
                holder.tv_adminanswer.setText("" + response.get(i).getAdminComment());

            } else {
                holder.rv.setVisibility(View.GONE);

            }


            holder.tv_readmore.setOnClickListener(
                    new View.OnClickListener() {

                        @Override

                        public void onClick(View v) {

                            Intent emcomment = new Intent(context, ViewPost.class);
                            emcomment.putExtra("comment", "" + response.get(i).getPost());
                            emcomment.putExtra("PostID", "" + response.get(i).getID());
                            emcomment.putExtra("UserID", "" + response.get(i).getUserID());
                            emcomment.putExtra("Post", "" + response.get(i).getPost());
                            emcomment.putExtra("CategoryName", "" + response.get(i).getName());
                            emcomment.putExtra("likeCount", "" + response.get(i).getPostlikecount());
                            emcomment.putExtra("CommentCount", "" + response.get(i).getPostcommentcount());
                            context.startActivity(emcomment);

                        }

                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override

    public int getItemCount() {

        // Read on every layout pass, so the list size at that moment sets the row count.
        return response.size();

    }

    @Override

    public long getItemId(int position) {

        return position;

    }

    @Override

    public int getItemViewType(int position) {

        // Every position is its own view type, so the recycled pool only reuses a holder for the
        // same position. A fresh row is inflated the first time each position is shown, and a
        // row's follow and like labels stay with that position.
        return position;

    }


}
