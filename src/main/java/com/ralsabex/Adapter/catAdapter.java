/*
 * Shows a thumbnail tile per item with a play icon. Each bind first clears the shared VideoID
 * field, fills it only when the item's URL contains the YouTube embed prefix, and loads the
 * thumbnail with Glide. It copies the ID to a local so the play click opens HomeFullFragment with
 * that row's ID and fields. Binding reads dataSetNew while the count comes from dataSet.
 */
package com.ralsabex.Adapter;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsabex.Fragment.HomeFullFragment;
import com.ralsabex.R;
import com.ralsabex.Utils.LoginDATA;

import java.util.ArrayList;

public class catAdapter extends RecyclerView.Adapter<catAdapter.MyViewHolder> {

    private ArrayList<LoginDATA> dataSet,dataSetNew;
    Activity context;
    String charText = "";
    /**
     * One field shared by all rows and overwritten on every bind, so listeners must not read it
     * later.
     */
    String VideoID="";

    public catAdapter(ArrayList<LoginDATA> data, Activity context) {
        this.dataSet = data;
        this.context = context;
        dataSetNew=new ArrayList<>();
        dataSetNew.addAll(dataSet);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv,iv_play;
        public MyViewHolder(View itemView) {
            super(itemView);
            this.iv = itemView.findViewById(R.id.iv);
            this.iv_play = itemView.findViewById(R.id.iv_play);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cat_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        try {
            dataSetNew.get(listPosition).getURL();
            // Only URLs containing the embed prefix give a video id; any other URL leaves this row
            // without one, not with the id of the row bound before it.
            VideoID = "";
            if (dataSetNew.get(listPosition).getURL().contains("https://www.youtube.com/embed/")) {
                VideoID = dataSetNew.get(listPosition).getURL().replace("https://www.youtube.com/embed/", "");
            }
            // keep this item's id; the field is overwritten by later binds
            final String itemVideoId = VideoID;
            String imageUrl = "http://img.youtube.com/vi/" + VideoID + "/0.jpg";
            Glide.with(context).load(imageUrl).into(holder.iv);
            holder.iv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle args = new Bundle();
                    args.putString("Url", itemVideoId);
                    // Values are passed as they stand, so nulls reach the fragment as null, unlike
                    // VideoLikedAdapter's appended "".
                    args.putString("Title", dataSetNew.get(listPosition).getTitle());
                    args.putString("VedioID", dataSetNew.get(listPosition).getID());
                    args.putString("Desc", dataSetNew.get(listPosition).getDescription());
                    args.putString("Date", dataSetNew.get(listPosition).getCreatedOn());
                    // Reemplazando el fragmento actual
                    HomeFullFragment fragment = new HomeFullFragment();
                    fragment.setArguments(args);
                    FragmentManager fragmentManager = context.getFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Not added to the back stack, unlike VideoLikedAdapter, so Back does not
                    // return to this grid through a fragment pop.
                    transaction.replace(R.id.fragment_container, fragment);
                    // Realizando la transacción
                    transaction.commit();
                }
            });
        } catch (Exception e) {
            // A null URL throws before the thumbnail and listener are set, leaving that tile blank
            // with no play action.
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
