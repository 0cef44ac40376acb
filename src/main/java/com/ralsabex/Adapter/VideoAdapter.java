/*
 * Shows one block per category, with a title and a nested list of that category's videos. Each
 * bind shows the spinner, hides the nested list and hands both views with the category ID to
 * UtilMethods.getVedioByCatID. Tapping the title swaps fragment_container for a CatDetailFragment
 * holding the category's name and ID.
 */
package com.ralsabex.Adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsabex.Fragment.CatDetailFragment;
import com.ralsabex.R;
import com.ralsabex.Utils.LoginDATA;
import com.ralsabex.Utils.UtilMethods;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.MyViewHolder> {

    private ArrayList<LoginDATA> dataSet,dataSetNew;
    Activity context;
    String charText = "";

    public VideoAdapter(ArrayList<LoginDATA> data, Activity context) {
        this.dataSet = data;
        this.context = context;
        dataSetNew=new ArrayList<>();
        dataSetNew.addAll(dataSet);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView Category;
        ProgressBar progress;
        RecyclerView recycler_view;
        public MyViewHolder(View itemView) {
            super(itemView);
            this.Category = itemView.findViewById(R.id.Category);
            this.progress = itemView.findViewById(R.id.progress);
            this.recycler_view = itemView.findViewById(R.id.recycler_view);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so a holder only rebinds for its own category.
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dashboardcat, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        try {
            holder.Category.setText(dataSet.get(listPosition).getCategoryName().trim());
            holder.progress.setVisibility(View.VISIBLE);
            // Resets the row to its loading look before every request, including rebinds when the
            // row scrolls back into view.
            holder.recycler_view.setVisibility(View.GONE);
            holder.Category.setText(dataSet.get(listPosition).getCategoryName().trim());
            // A new load is requested on every bind, not only the first.
            UtilMethods.INSTANCE.getVedioByCatID(context, dataSet.get(listPosition).getID(),holder.recycler_view,holder.progress);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.Category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                // Reads dataSetNew, the construction-time copy, while the title comes from
                // dataSet. The two agree only while the passed list is left unchanged.
                args.putString("CatName", dataSetNew.get(listPosition).getCategoryName());
                args.putString("CatID", dataSetNew.get(listPosition).getID());
                CatDetailFragment fragment = new CatDetailFragment();
                fragment.setArguments(args);
                // Uses the platform fragment manager and adds the change to the back stack, so
                // Back returns to this list.
                context.getFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, fragment).addToBackStack("dsd").commit();
            }
        });

    }


    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
