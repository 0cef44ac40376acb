/*
 * Lists video testimonials, each row with title, date and a video thumbnail. The video id comes
 * from the row's embed URL; the play icon hands date, title and id to TestimonialFragment, and the
 * thumbnail opens TestimonialFullFragment in the activity's fragment container. A row's player
 * view is released when the row leaves the window.
 */
package com.ralsabex.Adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.ralsabex.Fragment.TestimonialFragment;
import com.ralsabex.Fragment.TestimonialFullFragment;
import com.ralsabex.R;
import com.ralsabex.Utils.LoginDATA;

import java.util.ArrayList;

public class TestimonialAdapter extends RecyclerView.Adapter<TestimonialAdapter.MyViewHolder> {

    String charText = "";
    private ArrayList<LoginDATA> dataSet, dataSetNew;
    Activity context;



    /**
     * Keeps the row's text, thumbnail, play icon and player view, looked up once per inflated
     * layout.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title,tv_date;
        ImageView iv;
        YouTubePlayerView youtube_player_view;
        ImageView iv_play;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.tv_title = itemView.findViewById(R.id.tv_title);
            this.tv_date = itemView.findViewById(R.id.tv_date);
            this.iv = itemView.findViewById(R.id.iv);
            this.youtube_player_view = itemView.findViewById(R.id.youtube_player_view);
            this.iv_play = itemView.findViewById(R.id.iv_play);
        }
    }

    /**
     * dataSet is the caller's own list, so rows follow changes made to it before they are rebound.
     */
    public TestimonialAdapter(ArrayList<LoginDATA> dataSet,Activity context ) {
        this.dataSet = dataSet;
        this.context = context;


        /*****  for get complete list *****/
        this.dataSetNew = new ArrayList<LoginDATA>();
        this.dataSetNew.addAll(this.dataSet);
    }

    @NonNull
    @Override
    public TestimonialAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vedio_testtimonial, parent, false);

        return new TestimonialAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TestimonialAdapter.MyViewHolder holder, final int listPosition) {

        // Binding has no try, so a null title, date or video URL throws out of this method.
        holder.tv_title.setText(dataSet.get(listPosition).getTitle().trim());
        holder.tv_date.setText(dataSet.get(listPosition).getCreatedOn().trim());

        final String VideoID = dataSet.get(listPosition).getVideoUrl()
                .replace("https://www.youtube.com/embed/","")
                .replace("\"","");
        // The thumbnail address is built from the video id alone, so it needs no other data from
        // the server.
        String imageUrl = "http://img.youtube.com/vi/" + VideoID + "/0.jpg";

        Glide.with(context)
                .load(imageUrl)
                .into(holder.iv);

        holder.iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Adding "" turns a null date or title into the text "null" instead of passing
                // null.
                TestimonialFragment.update(dataSet.get(listPosition).getCreatedOn() + "",
                        dataSet.get(listPosition).getTitle()+"",
                        VideoID);
            }
        });
        // The thumbnail opens this testimonial on its own screen, through the platform fragment
        // manager like the video screen.
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                args.putString("Url", VideoID);
                args.putString("Title", dataSet.get(listPosition).getTitle());
                args.putString("Date", dataSet.get(listPosition).getCreatedOn());
                TestimonialFullFragment fragment = new TestimonialFullFragment();
                fragment.setArguments(args);
                context.getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack("testimonial").commit();
            }
        });
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull TestimonialAdapter.MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // The player view is released whenever its row scrolls out of the window, not only when
        // the list is destroyed.
        holder.youtube_player_view.release();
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
        // One view type per position, so each row keeps its own holder.
        return position;
    }
}
