/*
 * Binds a list of LoginDATA records into cat_item_new rows, each showing a YouTube thumbnail, a
 * title and a description. The constructor copies the list into dataSetNew, which binding reads,
 * while getItemCount takes its size from the list passed in. Binding takes a video id out of an
 * embed URL, loads its thumbnail with Glide, and sets a play-button handler that opens
 * HomeFullFragment with that row's fields as arguments.
 */
package com.ralsabex.Adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsabex.Fragment.HomeFullFragment;
import com.ralsabex.R;
import com.ralsabex.Utils.LoginDATA;

import java.util.ArrayList;

public class catAdapternews extends RecyclerView.Adapter<catAdapternews.MyViewHolder> {

    private ArrayList<LoginDATA> dataSet;
    private ArrayList<LoginDATA> dataSetNew;
    Activity context;
    String charText="";
    String VideoID ="";

    public catAdapternews(ArrayList<LoginDATA> data,Activity activity) {
        dataSet = data;
        context =activity;
        dataSetNew = new ArrayList<>();
        // dataSetNew is filled once here and is what binding reads; dataSet is kept for
        // getItemCount.
        dataSetNew.addAll(dataSet);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv1,tv2;
        ImageView iv,iv_play;
        public MyViewHolder(View itemView) {
            super(itemView);
            this.iv = itemView.findViewById(R.id.iv);
            this.iv_play = itemView.findViewById(R.id.iv_play);
            this.tv1 = itemView.findViewById(R.id.tv1);
            this.tv2 = itemView.findViewById(R.id.tv2);

        }
    }




    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cat_item_new, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {
        try {
            dataSetNew.get(listPosition).getURL();

            // Only an embed URL gives a video id; another leaves the row without one, not with the
            // id of the row bound before it.
            VideoID = "";
            if (dataSetNew.get(listPosition).getURL().contains("https://www.youtube.com/embed/")){
                VideoID = dataSetNew.get(listPosition).getURL().replace("https://www.youtube.com/embed/","");

            }
            // Keep this row's video id for its click handler
            final String videoId = VideoID;

            // With an empty id the path reads "/vi//0.jpg".
            String img_url = "http://img.youtube.com/vi/"+VideoID+"/0.jpg";
            Glide.with(context).load(img_url).into(holder.iv);

            // Joining with "" turns a null title or description into the text "null" instead of
            // throwing.
            holder.tv1.setText(""+dataSetNew.get(listPosition).getTitle());
            holder.tv2.setText(""+dataSetNew.get(listPosition).getDescription());

            // A recycled holder gets its listener replaced here; the handler reads the record at
            // listPosition when clicked, and sends the video id, not the full URL, under "Url".
            holder.iv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    bundle.putString("Url", videoId);
                    bundle.putString("Title", dataSetNew.get(listPosition).getTitle());
                    bundle.putString("VedioID", dataSetNew.get(listPosition).getID());
                    bundle.putString("Desc", dataSetNew.get(listPosition).getDescription());
                    bundle.putString("Date", dataSetNew.get(listPosition).getCreatedOn());
                    HomeFullFragment fragment = new HomeFullFragment();
                    fragment.setArguments(bundle);
                    // The fragment goes into R.id.fragment_container through the platform
                    // FragmentManager, and commit carries out the swap later, not at once.
                    context.getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment)
                            .commit();
                }
            });

        } catch (Exception e){
            // A failure part-way through binding leaves the views not yet reached showing what
            // they held before, possibly another row's content.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // The count comes from the list passed in, not from the dataSetNew copy that binding
        // reads.
        return dataSet.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // Return the view type of the item at position for the purposes of view recycling.
    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }
}
