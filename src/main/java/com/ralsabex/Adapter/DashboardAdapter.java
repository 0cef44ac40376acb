/*
 * Binds a list of category records to rows that each show the category name, a progress bar and a
 * nested RecyclerView. For each row, the category ID, the nested list and the progress bar go to
 * UtilMethods.INSTANCE.getVedioByCatID, which is left to fill that row's content. Tapping a
 * category name replaces fragment_container with a CatDetailFragment that is given the category
 * name and ID, and adds the transaction to the back stack. Binding reads the live dataSet list,
 * while the row count and the click handler read dataSetNew, a copy taken once in the constructor.
 */
package com.ralsabex.Adapter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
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

public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.MyViewHolder> {
    Activity context;
    String charText = "";
    private ArrayList<LoginDATA> dataSetNew;
    private ArrayList<LoginDATA> dataSet;

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView Category;
        ProgressBar progress;
        RecyclerView recycler_view;

        public MyViewHolder(View itemView) {

            super(itemView);
            Category = itemView.findViewById(R.id.Category);
            progress = itemView.findViewById(R.id.progress);
            recycler_view = itemView.findViewById(R.id.recycler_view);
        }
    }


    /**
     * dataSet keeps the caller's list by reference, but dataSetNew is copied only here. If the
     * caller later adds or removes items, the bound text changes while getItemCount and the click
     * data stay as they were at construction.
     */
    public DashboardAdapter(ArrayList<LoginDATA> data, Activity context) {
        this.dataSet = data;
        this.context = context;
        try {
            this.dataSetNew = new ArrayList<LoginDATA>();
            this.dataSetNew.addAll(dataSet);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public DashboardAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dashboardcat, parent, false);

        return new DashboardAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DashboardAdapter.MyViewHolder holder, final int listPosition) {
        // The progress bar is shown and the nested list hidden before the fetch starts. From then
        // on, their visibility is left to getVedioByCatID, which receives both views. Any
        // exception in this block is printed and the row stays as far as it got.
        try {
            holder.Category.setText(dataSet.get(listPosition).getCategoryName().trim());
            holder.progress.setVisibility(View.VISIBLE);
            holder.recycler_view.setVisibility(View.GONE);
            holder.Category.setText(dataSet.get(listPosition).getCategoryName().trim());
            Log.e("ddddddddd", dataSet.get(listPosition).getCategoryID() + "");
            UtilMethods.INSTANCE.getVedioByCatID(context, dataSet.get(listPosition).getCategoryID(), holder.recycler_view, holder.progress);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener is outside the try, so it is attached even when the binding above failed.
        holder.Category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // listPosition is captured when the row is bound, so the click reads the copy at
                // that bound index rather than at the holder's current position.
                bundle.putString("CatName", dataSetNew.get(listPosition).getCategoryName());
                bundle.putString("CatID", dataSetNew.get(listPosition).getCategoryID());
                CatDetailFragment myFragement = new CatDetailFragment();
                myFragement.setArguments(bundle);
                context.getFragmentManager().beginTransaction().replace(R.id.fragment_container, myFragement).addToBackStack("dsd").commit();


            }

        });
    }

    /**
     * Using the position as the view type gives every row its own type. RecyclerView therefore
     * reuses a holder only for the same position, and the viewType argument of onCreateViewHolder
     * is never read.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // One row per category in the constructor-time copy, which is empty when data was null.
        return dataSetNew.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
