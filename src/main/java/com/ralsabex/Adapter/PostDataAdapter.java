/*
 * Binds expert posts (LoginDATA records) into R.layout.post_data rows: an optional image, the
 * name, the text and a relative age, plus share, report, like and comment taps. bindPost does all
 * the work for one row, and onBindViewHolder only wraps it. Click listeners are attached before
 * the date is parsed, so a createdOn that fails to parse leaves only the age text unset. The like
 * button keeps its state in its own label and tint and reports each change with the post id.
 */
package com.ralsabex.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsabex.Activity.ViewPost;
import com.ralsabex.R;
import com.ralsabex.Utils.ApplicationConstant;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.LoginDATA;
import com.ralsabex.Utils.UtilMethods;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PostDataAdapter extends RecyclerView.Adapter<PostDataAdapter.MyViewHolder> {
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;
    int position;
    ArrayList<LoginDATA> response;
    Activity context;
    String charText = "";

    /**
     * The list is held by reference, not copied.
     */
    public PostDataAdapter(Activity context, ArrayList<LoginDATA> data) {
        this.context = context;
        this.response = data;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * A distinct view type per position means a pooled holder is only reused for a position with
     * the same number.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public PostDataAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.post_data, parent, false);
        return new PostDataAdapter.MyViewHolder(view);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_expertName, tv_expertPost, like, comment, ExpertPostDateTieme, shareexpert,repo;
        ImageView image_post,report;
        LinearLayout ll2;

        public MyViewHolder(View view) {
            super(view);
            this.tv_expertName = view.findViewById(R.id.tv_expertName);
            this.like = view.findViewById(R.id.like);
            this.comment = view.findViewById(R.id.comment);
            this.ExpertPostDateTieme = view.findViewById(R.id.ExpertPostDateTieme);
            this.tv_expertPost = view.findViewById(R.id.tv_expertPost);
            this.shareexpert = view.findViewById(R.id.shareexpert);
            this.ll2 = view.findViewById(R.id.ll2);
            this.image_post = view.findViewById(R.id.image_post);
            this.report = view.findViewById(R.id.report);
            // repo is read from R.id.reprt; it and report both start the same report call.
            this.repo = view.findViewById(R.id.reprt);

        }
    }

    @Override
    public void onBindViewHolder(final PostDataAdapter.MyViewHolder holder, final int listPosition) {
        try {
            bindPost(holder,listPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindPost(final PostDataAdapter.MyViewHolder holder, final int listPosition) {
        try {
            // An image is shown unless imgurl is null or the literal text 'imgurl'; in those cases
            // the image view is hidden.
            if (response.get(listPosition).getImgurl() != null && !response.get(listPosition).getImgurl().equals("imgurl")){
                holder.image_post.setVisibility(View.VISIBLE);
                // Builds the URL from the staging base plus the stored path with every '../'
                // removed, so '../uploads/a.jpg' becomes base + 'uploads/a.jpg'.
                Glide.with(context).load(ApplicationConstant.INSTANCE.baseUrl_staging+response.get(listPosition).getImgurl().replace("../","")).into(holder.image_post);

            }else{
                holder.image_post.setVisibility(View.GONE);
            }
            holder.tv_expertName.setText(response.get(listPosition).getName());
            holder.tv_expertPost.setText(response.get(listPosition).getPost());
            holder.shareexpert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.setPackage("com.whatsapp");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: " + "https://play.google.com/store/apps/details?id=com.ralsabex");
                    sharingIntent.setType("text/plain");
                    context.startActivity(sharingIntent);
                }
            });
            holder.report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the post by its integer id with type 'P'; the id is parsed only when
                    // tapped.
                    UtilMethods.INSTANCE.selectReport(context,Integer.parseInt(response.get(listPosition).getID()),"P");
                }
            });

            holder.repo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilMethods.INSTANCE.selectReport(context,Integer.parseInt(response.get(listPosition).getID()),"P");
                }
            });


            holder.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 'Unlike' on the label means liked. A tap on 'Like' tints the top compound
                    // drawable (index 1) and the text with colorPrimary and sends 1; the next tap
                    // restores white_dull and sends 0. mutate() keeps the tint off any drawable
                    // state shared with other views.
                    if (!holder.like.getText().toString().equals("Unlike")){
                        holder.like.getCompoundDrawables()[1].mutate().setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                        holder.like.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        holder.like.setText("Unlike");
                        // A new translucent loader is created for each call and handed to
                        // UtilMethods with the post id and the new state.
                        CustomLoader customLoader = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
                        UtilMethods.INSTANCE.insert_expertpost_like(context,Integer.parseInt(response.get(listPosition).getID()),1,customLoader);
                    }else{
                        holder.like.getCompoundDrawables()[1].mutate().setColorFilter(ContextCompat.getColor(context, R.color.white_dull), PorterDuff.Mode.SRC_IN);
                        holder.like.setTextColor(context.getResources().getColor(R.color.white_dull));
                        holder.like.setText("Like");
                        CustomLoader customLoader = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
                        UtilMethods.INSTANCE.insert_expertpost_like(context,Integer.parseInt(response.get(listPosition).getID()),0,customLoader);
                    }
                }
            });
            holder.comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ViewPost.class);
                    // Every extra is built as "" + value, so a null field arrives as the text
                    // 'null'. The post text is sent under both 'comment' and 'Post'.
                    intent.putExtra("comment",""+response.get(listPosition).getPost());
                    intent.putExtra("PostID",""+response.get(listPosition).getID());
                    intent.putExtra("UserID",""+response.get(listPosition).getUserID());
                    intent.putExtra("Post",""+response.get(listPosition).getPost());
                    intent.putExtra("CategoryName",""+response.get(listPosition).getName());
                    intent.putExtra("likeCount",""+response.get(listPosition).getPostlikecount());
                    intent.putExtra("CommentCount",""+response.get(listPosition).getPostcommentcount());
                    context.startActivity(intent);
                }
            });

            // Parsed in the device's default time zone; a failure jumps to the catch after all
            // listeners are already set.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss");
            Date createdon = format.parse(response.get(listPosition).getCreatedOn());
            long FormatedTime = createdon.getTime();

            long now = System.currentTimeMillis();
            final long ago =
                    now - FormatedTime;
            String dateTime = "";
            // Example: an age of 200,000,000 ms passes the 48-hour limit of 172,800,000 and gives
            // 200,000,000 / 86,400,000 = 2, so '2 days ago'.
            if (ago < MINUTE_MILLIS) {
                dateTime = "just now";
            } else if (ago < 2 * MINUTE_MILLIS) {
                dateTime = "a minute ago";
            } else if (ago < 50 * MINUTE_MILLIS) {
                dateTime = ago / MINUTE_MILLIS + " minutes ago";
            } else if (ago < 90 * MINUTE_MILLIS) {
                dateTime = "an hour ago";
            } else if (ago < 24 * HOUR_MILLIS) {
                dateTime = ((ago / HOUR_MILLIS)) + " hours ago";
            } else if (ago < 48 * HOUR_MILLIS) {
                dateTime = "yesterday";
            } else {
                dateTime = (ago / DAY_MILLIS) + " days ago";
            }
            holder.ExpertPostDateTieme.setText("Posted "+dateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list given to the constructor.
        return response.size();
    }
}
