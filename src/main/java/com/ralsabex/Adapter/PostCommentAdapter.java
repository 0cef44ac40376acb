/*
 * Renders each comment's name, text and age, and wires two taps per row: a share intent and an
 * upvote toggle. The toggle reports the new state for the comment's own id. The creation time is
 * parsed from a date-and-time string and sorted into phrases such as 'just now' or '3 days ago'.
 * The upvote state lives only in the button's label and color.
 */
package com.ralsabex.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsabex.R;
import com.ralsabex.Utils.DATA;
import com.ralsabex.Utils.UtilMethods;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Shows DATA comments in R.layout.answer rows with relative time, a share button and an upvote
 * toggle. postID is sent with every like call.
 */
public class PostCommentAdapter extends RecyclerView.Adapter<PostCommentAdapter.MyViewHolder> {
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;
    int postID;
    private ArrayList<DATA> dataSet;
    Activity context;
    private ArrayList<DATA> dataSetNew;
    String charText = "";

    public PostCommentAdapter(ArrayList<DATA> data, Activity context, int postID) {
        // The list is held by reference; dataSetNew is a separate copy taken once here and not
        // refreshed afterwards.
        this.dataSet = data;
        this.context = context;
        dataSetNew = new ArrayList<>();
        dataSetNew.addAll(this.dataSet);
        this.postID = postID;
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
    public PostCommentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.answer, parent, false);
        return new PostCommentAdapter.MyViewHolder(view);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name, time, answer, share, upvote;
        LinearLayout ll;

        public MyViewHolder(View view) {
            super(view);
            this.name = view.findViewById(R.id.name);
            this.time = view.findViewById(R.id.time);
            this.answer = view.findViewById(R.id.answer);
            this.share = view.findViewById(R.id.share);
            this.upvote = view.findViewById(R.id.upvote);
            this.ll = view.findViewById(R.id.ll);
        }
    }

    @Override
    public void onBindViewHolder(final PostCommentAdapter.MyViewHolder holder, final int listPosition) {
        try {
            // Any exception below is printed and stops the bind. A createdOn that fails to parse
            // leaves the time text empty and both click listeners unset for this row.
            DATA comment = dataSet.get(listPosition);

            holder.name.setText(comment.getName().trim());
            holder.answer.setText(comment.getComment().trim());
            String dateTime = "";

            // Expects a date, a 'T', then hours, minutes and seconds, parsed in the device's
            // default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss");
            Date createdon = format.parse(comment.getCreatedOn());
            long FormatedTime = createdon.getTime();
            long now = System.currentTimeMillis();
            final long ago =
                    now - FormatedTime;

            // An age of exactly 5,400,000 ms (90 minutes) fails the 'an hour ago' test because the
            // check is strict, so it gives 5,400,000 / 3,600,000 = 1 and '1 hours ago'.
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
            holder.time.setText("Answered " + dateTime);

            holder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    // Shares a fixed store link addressed to a single package, so no app chooser
                    // is shown.
                    sharingIntent.setPackage("com.whatsapp");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: " + "https://play.google.com/store/apps/details?id=com.ralsabex");
                    sharingIntent.setType("text/plain");
                    context.startActivity(sharingIntent);
                }
            });

            holder.upvote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label holds the toggle state: 'Downvote' means this row was upvoted, so
                    // the next tap sends 0 and restores 'upvote'. Binding never resets the label,
                    // so it starts from the layout's text.
                    if (!holder.upvote.getText().toString().equals("Downvote")) {
                        holder.upvote.setText("Downvote");
                        holder.upvote.setTextColor(context.getResources().getColor(R.color.colorAccent));
                        // The comment's id is parsed to an int at click time and sent with the
                        // post id and the new state, 1 for upvote.
                        UtilMethods.INSTANCE.insert_Answer_like(context,postID,1,Integer.parseInt(dataSet.get(listPosition).getID()));
                    } else {
                        holder.upvote.setText("upvote");
                        holder.upvote.setTextColor(context.getResources().getColor(R.color.white_dull));
                        UtilMethods.INSTANCE.insert_Answer_like(context,postID,0,Integer.parseInt(dataSet.get(listPosition).getID()));
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
