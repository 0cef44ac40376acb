/*
 * Renders an expert's posts as rows. Each row has an optional image, the post text and a "Posted
 * …" relative time. It also has a share button that sends a fixed text to WhatsApp, a Like/Unlike
 * toggle and a comment button. The like toggle reads its state from the button text, recolours the
 * top drawable and the text, and sends 1 or 0 through UtilMethods.INSTANCE.insert_expertpost_like.
 * The comment button opens ViewPost with the post's fields as string extras. All binding runs in
 * one try, so an exception at any step skips every step after it for that row.
 */
package com.ralsabex.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class ExpertPosrAdapter extends RecyclerView.Adapter<ExpertPosrAdapter.MyViewHolder> {
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;
    Activity context;
    /**
     * Kept by reference: the row count and binding follow the caller's list as it changes.
     */
    ArrayList<LoginDATA> response;

    String charText = "";
    int position;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView ExpertPostDateTieme, tv_expertPost, like, comment, repo, shareexpert;
        ImageView image_post;

        public MyViewHolder(View itemView) {

            super(itemView);


            this.ExpertPostDateTieme = itemView.findViewById(R.id.ExpertPostDateTieme);
            this.tv_expertPost = itemView.findViewById(R.id.tv_expertPost);
            this.like = itemView.findViewById(R.id.like);
            this.comment = itemView.findViewById(R.id.comment);
            this.repo = itemView.findViewById(R.id.reprt);
            this.shareexpert = itemView.findViewById(R.id.shareexpert);
            this.image_post = itemView.findViewById(R.id.image_post);

        }
    }

    public ExpertPosrAdapter(Activity context, ArrayList<LoginDATA> response) {
        this.context = context;
        this.response = response;
    }

    @Override
    public ExpertPosrAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ex_post, parent, false);

        return new ExpertPosrAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ExpertPosrAdapter.MyViewHolder holder, final int listPosition) {
        try {


            // The image is shown only when the URL is non-null and not the literal text "imgurl".
            // Every "../" is stripped before the path is appended to baseUrl_staging. For example,
            // "../uploads/a.jpg" becomes baseUrl_staging + "uploads/a.jpg". Both branches set
            // visibility, so a rebound row never keeps the other state.
            if (response.get(listPosition).getImgurl() != null && !response.get(listPosition).getImgurl().equals("imgurl")) {
                holder.image_post.setVisibility(View.VISIBLE);
                Glide.with(context).load(ApplicationConstant.INSTANCE.baseUrl_staging + response.get(listPosition).getImgurl().replace("../", "")).into(holder.image_post);
            } else {
                holder.image_post.setVisibility(View.GONE);
            }

            holder.shareexpert.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // setPackage restricts the intent to that one app. If it is not installed,
                    // startActivity throws inside the click handler, where the bind-time try does
                    // not reach.
                    sendIntent.setPackage("com.whatsapp");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.ralsabex");
                    sendIntent.setType("text/plain");
                    context.startActivity(sendIntent);
                }
            });

            holder.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CustomLoader customLoader = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
                    // Any text other than "Unlike", including the layout's initial text, counts as
                    // not liked. getCompoundDrawables()[1] is the top drawable, so the layout must
                    // give this view one. mutate() keeps the tint from spreading to other views
                    // that share the same drawable state.
                    if (!holder.like.getText().toString().equals("Unlike")) {
                        holder.like.getCompoundDrawables()[1].mutate().setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                        holder.like.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        holder.like.setText("Unlike");

                        // The visible like count is not changed locally; only the request carries
                        // the new state. parseInt throws at click time if the ID is not numeric.
                        UtilMethods.INSTANCE.insert_expertpost_like(context, Integer.parseInt(response.get(listPosition).getID()), 1, null);

                    } else {
                        holder.like.getCompoundDrawables()[1].mutate().setColorFilter(ContextCompat.getColor(context, R.color.white_dull), PorterDuff.Mode.SRC_IN);
                        holder.like.setTextColor(context.getResources().getColor(R.color.white_dull));
                        holder.like.setText("Like");
                        UtilMethods.INSTANCE.insert_expertpost_like(context, Integer.parseInt(response.get(listPosition).getID()), 0, null);
                    }
                }
            });
            holder.comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ViewPost.class);
                    // Each extra is built as "" + value, so a null field arrives as the text
                    // "null" rather than as a missing extra. The "comment" and "Post" extras both
                    // carry the post text.
                    intent.putExtra("comment", "" + response.get(listPosition).getPost());
                    intent.putExtra("PostID", "" + response.get(listPosition).getID());
                    intent.putExtra("Post", "" + response.get(listPosition).getPost());
                    intent.putExtra("CategoryName", "" + response.get(listPosition).getCategoryName());
                    intent.putExtra("likeCount", "" + response.get(listPosition).getLikeCount());
                    intent.putExtra("CommentCount", "" + response.get(listPosition).getCommentCount());
                    context.startActivity(intent);
                }
            });


            // A null post makes trim throw, which skips the rest of the block, including the
            // "Posted" label.
            holder.tv_expertPost.setText(response.get(listPosition).getPost().trim());
            holder.shareexpert.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setPackage("com.whatsapp");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.ralsabex");
                    sendIntent.setType("text/plain");
                    context.startActivity(sendIntent);
                }
            });
            long now = System.currentTimeMillis();

            // Uses the same parse and buckets as ExpertAnswerAdapter. For example, 95 minutes is
            // past the 90-minute bound, and 5,700,000 / 3,600,000 = 1 by integer division, so the
            // label reads "1 hours ago".
            long time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss").parse(response.get(listPosition).getCreatedOn()).getTime();
            final long diff = now - time;
            CharSequence out = null;
            if (diff < MINUTE_MILLIS) {
                out = "just now";
            } else if (diff < 2 * MINUTE_MILLIS) {
                out = "a minute ago";
            } else if (diff < 50 * MINUTE_MILLIS) {
                out = diff / MINUTE_MILLIS + " minutes ago";
            } else if (diff < 90 * MINUTE_MILLIS) {
                out = "an hour ago";
            } else if (diff < 24 * HOUR_MILLIS) {
                out = diff / HOUR_MILLIS + " hours ago";
            } else if (diff < 48 * HOUR_MILLIS) {
                out = "yesterday";
            } else {
                out = diff / DAY_MILLIS + " days ago";
            }


            holder.ExpertPostDateTieme.setText("Posted " + out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The position as view type means holders are only reused for the same row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return response.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
