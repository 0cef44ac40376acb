/*
 * Shows a list of articles as RecyclerView rows, each with a title, a category, a remote image and
 * a "Posted …" age, and opens the full article when a row is tapped. onBindViewHolder reads the
 * item at the row's position, works out the age from the created-on text with the time-unit
 * constants at the end of the class, and sets a click listener. On a tap, that listener copies the
 * same item's fields and the age text into a Bundle and shows an ArticleFullView in
 * fragment_container, adding it to the back stack.
 */
package com.ralsabex.Adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsabex.Fragment.ArticleFullView;
import com.ralsabex.R;
import com.ralsabex.Utils.ApplicationConstant;
import com.ralsabex.Utils.ArticleData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.MyViewHolder> {

    /**
     * Rows are read straight from this list, which is the caller's own list object, so
     * getItemCount always matches its current size.
     */
    private ArrayList<ArticleData> dataSet;
    private ArrayList<ArticleData> dataSetNew;
    Activity context;
    String charText = "";
    FragmentManager fragmentManager;

    /**
     * Looks up the row's views once per inflated row, so binding does not search the layout again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, time, share, answer;
        ImageView iv;
        RelativeLayout ll;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            answer = itemView.findViewById(R.id.answer);
            iv = itemView.findViewById(R.id.iv);
            ll = itemView.findViewById(R.id.ll);
        }
    }

    /**
     * fragmentManager has to manage the container with the id R.id.fragment_container, because
     * every row tap replaces that container.
     */
    public ArticleAdapter(ArrayList<ArticleData> data, Activity context, FragmentManager fragmentManager) {
        dataSet = data;
        this.context = context;
        dataSetNew = new ArrayList<ArticleData>();
        dataSetNew.addAll(dataSet);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public ArticleAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.article_adapter, parent, false);

        return new ArticleAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ArticleAdapter.MyViewHolder holder, final int listPosition) {
        try {
            // An exception at any step, such as a null field or unparsable date text, jumps to the
            // catch below, and the steps after it are skipped for this row.
            holder.name.setText(dataSet.get(listPosition).getTitle().trim());
            holder.answer.setText(dataSet.get(listPosition).getCategoryName().trim());
            // String.replace swaps every "../" in the path for "/", not only the first one, and
            // the result is then appended to baseUrlorginal.
            String imagePath = dataSet.get(listPosition).getImage().replace("../", "/");
            Glide.with(context).load(ApplicationConstant.INSTANCE.baseUrlorginal + imagePath).into(holder.iv);
            long now = System.currentTimeMillis();
            String ago;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss");
            // The text is parsed in the device's default time zone. A ParseException skips both
            // the age text and the click listener for this row.
            long time = sdf.parse(dataSet.get(listPosition).getCreatedOn()).getTime();
            long diff = now - time;
            // The buckets use integer division, which rounds down. A diff of 75 minutes (4,500,000
            // ms) falls between 50 and 90 minutes and gives "an hour ago". A diff of 5.5 hours
            // gives "5 hours ago", and 3.5 days (302,400,000 ms) gives "3 days ago". A created-on
            // time in the future makes diff negative, which gives "just now".
            if (diff < MINUTE_MILLIS) {
                ago = "just now";
            } else if (diff < 2 * MINUTE_MILLIS) {
                ago = "a minute ago";
            } else if (diff < 50 * MINUTE_MILLIS) {
                ago = diff / MINUTE_MILLIS + " minutes ago";
            } else if (diff < 90 * MINUTE_MILLIS) {
                ago = "an hour ago";
            } else if (diff < 24 * HOUR_MILLIS) {
                ago = diff / HOUR_MILLIS + " hours ago";
            } else if (diff < 48 * HOUR_MILLIS) {
                ago = "yesterday";
            } else {
                ago = diff / DAY_MILLIS + " days ago";
            }
            holder.time.setText("Posted " + ago);
            // This is a final copy so the listener can capture it. The fragment therefore shows
            // the age as it was at bind time, not at tap time.
            final String postedAgo = ago;
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The listener captured listPosition when the row was bound, so it reads the
                    // item at that position in the list as it is at tap time.
                    bundle.putString("title", dataSet.get(listPosition).getTitle());
                    bundle.putString("ArtileID", dataSet.get(listPosition).getID());
                    bundle.putString("desc", dataSet.get(listPosition).getDescription());
                    bundle.putString("image", dataSet.get(listPosition).getImage().replace("../", "/"));
                    bundle.putString("category", dataSet.get(listPosition).getCategoryName().trim());
                    bundle.putString("posted", "Posted " + postedAgo);
                    bundle.putString("vedio", dataSet.get(listPosition).getVideo().trim());
                    ArticleFullView fragment = new ArticleFullView();
                    fragment.setArguments(bundle);
                    // With the back-stack entry, Back pops the article and shows the list again.
                    fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack("article").commit();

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

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position it
        // was made for.
        return position;
    }

    /**
     * All four values are in milliseconds. DAY_MILLIS is 86,400,000, which fits in an int, and it
     * is widened to long when compared with diff.
     */
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

}
