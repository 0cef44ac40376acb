/*
 * Shows articles as RecyclerView rows with the title, a remote image and a "Posted …" age, using
 * the article_adapters layout and no category text. A tap opens ArticleFullView in
 * fragment_container with a back-stack entry. The Bundle it passes still holds the category, the
 * video and the age string computed at bind time, and the age buckets come from the millisecond
 * constants at the end of the class.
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

public class ArticleAdapterS extends RecyclerView.Adapter<ArticleAdapterS.MyViewHolder> {

    /**
     * The caller's list itself is used, not a copy, so the row count follows that list's current
     * size.
     */
    private ArrayList<ArticleData> dataSet;
    private ArrayList<ArticleData> dataSetNew;
    Activity context;
    String charText = "";
    FragmentManager fragmentManager;

    /**
     * Caches the row's views. The layout is expected to have name, time, iv and ll, and no
     * category text view is looked up.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, time, share, answer;
        ImageView iv;
        RelativeLayout ll;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            iv = itemView.findViewById(R.id.iv);
            ll = itemView.findViewById(R.id.ll);
        }
    }

    /**
     * Taps replace R.id.fragment_container through this manager, so it must be the manager that
     * owns that container.
     */
    public ArticleAdapterS(ArrayList<ArticleData> data, Activity context, FragmentManager fragmentManager) {
        dataSet = data;
        this.context = context;
        dataSetNew = new ArrayList<ArticleData>();
        dataSetNew.addAll(dataSet);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public ArticleAdapterS.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.article_adapters, parent, false);

        return new ArticleAdapterS.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ArticleAdapterS.MyViewHolder holder, final int listPosition) {
        try {
            // A failure at any step here, such as a null title or unparsable date, ends binding in
            // the catch, and the later views for this row stay unset.
            holder.name.setText(dataSet.get(listPosition).getTitle().trim());
            // Every "../" in the path becomes "/" before the path is appended to baseUrlorginal.
            String imagePath = dataSet.get(listPosition).getImage().replace("../", "/");
            Glide.with(context).load(ApplicationConstant.INSTANCE.baseUrlorginal + imagePath).into(holder.iv);
            long now = System.currentTimeMillis();
            String ago;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss");
            // The text is parsed in the default time zone, and parse errors skip the rest of the
            // bind, including the click listener.
            long time = sdf.parse(dataSet.get(listPosition).getCreatedOn()).getTime();
            long diff = now - time;
            // Because values are divided as whole numbers, they round down. For example, 30
            // minutes (1,800,000 ms) gives "30 minutes ago" and 30 hours gives "yesterday".
            // Exactly 48 hours (172,800,000 ms) gives "2 days ago", and a negative diff gives
            // "just now".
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
            // This final copy lets the listener pass the same age that the row shows.
            final String postedAgo = ago;
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The position was captured at bind time, so at tap time the list is read at
                    // that index.
                    bundle.putString("title", dataSet.get(listPosition).getTitle());
                    bundle.putString("ArtileID", dataSet.get(listPosition).getID());
                    bundle.putString("desc", dataSet.get(listPosition).getDescription());
                    bundle.putString("image", dataSet.get(listPosition).getImage().replace("../", "/"));
                    bundle.putString("category",  dataSet.get(listPosition).getCategoryName().trim());
                    bundle.putString("posted", "Posted " + postedAgo);bundle.putString("vedio",  dataSet.get(listPosition).getVideo().trim());
                    ArticleFullView fragment = new ArticleFullView();
                    fragment.setArguments(bundle);
                    // Because of the back-stack entry, Back returns from the article to this list.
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
        // Returning the position as the view type keeps each holder tied to a single position.
        return position;
    }

    /**
     * These are millisecond units. An hour is 3,600,000 and a day is 86,400,000.
     */
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

}
