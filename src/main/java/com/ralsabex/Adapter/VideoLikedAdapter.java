/*
 * Lists liked videos with their title, date and a YouTube thumbnail built from the stored embed
 * URL. Tapping the play icon swaps fragment_container for a HomeFullFragment carrying the bare
 * video ID and the article's title, ID, description and date. That change is added to the back
 * stack.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsabex.Fragment.HomeFullFragment;
import com.ralsabex.R;
import com.ralsabex.Utils.ArticleData;

import java.util.ArrayList;

public class VideoLikedAdapter extends RecyclerView.Adapter<VideoLikedAdapter.MyViewHolder> {

    private ArrayList<ArticleData> dataSet,dataSetNew;
    Activity context;
    String charText = "";

    public VideoLikedAdapter(ArrayList<ArticleData> data, Activity context) {
        this.dataSet = data;
        this.context = context;
        dataSetNew=new ArrayList<>();
        dataSetNew.addAll(dataSet);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title,tv_date;
        ImageView iv,iv_play;
        public MyViewHolder(View itemView) {
            super(itemView);
            this.tv_title = itemView.findViewById(R.id.tv_title);
            this.tv_date = itemView.findViewById(R.id.tv_date);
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
                .inflate(R.layout.vedio_loked_me, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {
        // Unlike the other adapters, this bind has no try/catch, so a null title or date stops the
        // bind with an exception.
        holder.tv_title.setText(dataSet.get(listPosition).getTitle().trim());
        holder.tv_date.setText(dataSet.get(listPosition).getCreatedOn().trim());
        String VideoID = dataSet.get(listPosition).getURL().replace("https://www.youtube.com/embed/","").replace("\"","");
        String imageUrl = "http://img.youtube.com/vi/" + VideoID + "/0.jpg";
        Glide.with(context).load(imageUrl).into(holder.iv);

            holder.iv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle args = new Bundle();
                    // "Url" carries only the stripped ID, not the full URL.
                    args.putString("Url", VideoID);
                    // Appending "" turns a null field into the text "null", so the receiving
                    // fragment never gets a null string.
                    args.putString("Title", dataSet.get(listPosition).getTitle() + "");
                    args.putString("VedioID", dataSet.get(listPosition).getVideoID() + "");
                    args.putString("Desc", dataSet.get(listPosition).getDescription() + "");
                    args.putString("Date", dataSet.get(listPosition).getCreatedOn() + "");
                    // Reemplazando el fragmento actual
                    HomeFullFragment fragment = new HomeFullFragment();
                    fragment.setArguments(args);
                    FragmentManager fragmentManager = context.getFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Back-stack entry, so Back returns to the liked list.
                    transaction.replace(R.id.fragment_container, fragment).addToBackStack("sdasda");
                    // Realizando la transacción
                    transaction.commit();
            }
        });

    }


    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
