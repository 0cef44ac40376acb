/*
 * Shows each area as a row with a name and a checkbox, and reports every checked or unchecked area
 * to UpdateAoiFr.update by the item's ID. On a row's first bind, its box is ticked when its
 * trimmed AOI text matches an entry in AOIIDList2. Tapping the row toggles the box. The box's
 * listener then swaps the row background and reports the new state. The per-holder bound flag
 * keeps that preselection from running again when the same holder is rebound.
 */
package com.ralsabex.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsabex.Activity.UpdateAoiFr;
import com.ralsabex.R;
import com.ralsabex.Utils.LoginDATA;

import java.util.ArrayList;

public class UAOIAdapter extends RecyclerView.Adapter<UAOIAdapter.MyViewHolder> {

    /**
     * dataSet drives binding and the item count. dataSetNew is a separate list filled from dataSet
     * at construction, so later changes to the passed list do not reach it.
     */
    private ArrayList<LoginDATA> dataSet,dataSetNew;
    Activity context;
    String charText = "";
    /**
     * Holds the areas that start out selected. Their AOI values are compared untrimmed against
     * each row's trimmed AOI.
     */
    private ArrayList<LoginDATA> AOIIDList2;

    public UAOIAdapter(ArrayList<LoginDATA> data, Activity context, ArrayList<LoginDATA> AOIIDList2) {
        this.dataSet = data;
        this.context = context;
        dataSetNew=new ArrayList<>();
        dataSetNew.addAll(dataSet);
        this.AOIIDList2=AOIIDList2;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        LinearLayout ll;
        CheckBox ch;
        /** Set after the first bind, so a rebound row keeps the state the user gave it. */
        boolean bound;
        public MyViewHolder(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.tv1);
            this.ll = itemView.findViewById(R.id.ll);
            this.ch = itemView.findViewById(R.id.ch);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means a holder is only ever reused for the same
        // position, which is why the bound flag can stand for one row.
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.area_itm, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        try {

            holder.name.setText(dataSet.get(listPosition).getAOI().trim());

            // Only the first bind of a row takes its state from AOIIDList2; a rebind leaves the
            // user's choice as it stands.
            for (int j = 0; !holder.bound && j < AOIIDList2.size(); j++) {
                // Only the row side is trimmed: an item "North " matches an entry "North", but an
                // item "North" does not match an entry "North ".
                if (dataSet.get(listPosition).getAOI().trim().equals(AOIIDList2.get(j).getAOI())) {
                    // This runs before the listener below exists, so the selection is reported
                    // only through the explicit update call.
                    holder.ch.setChecked(true);
                    // The loop does not stop at the first match, so duplicate entries in
                    // AOIIDList2 report the same ID once per match.
                    UpdateAoiFr.update(true,dataSet.get(listPosition).getID(),context);
                }
            }
            holder.bound = true;
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.ch.isChecked()) {
                        // setChecked fires the checkbox listener registered below, which also
                        // reports the change, so a tap needs no update call of its own.
                        holder.ch.setChecked(false);
                        holder.ll.setBackground(context.getResources().getDrawable(R.drawable.button3));
                    } else {
                        holder.ch.setChecked(true);
                        holder.ll.setBackground(context.getResources().getDrawable(R.drawable.button2));
                    }
                }
            });
            holder.ch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        holder.ll.setBackground(context.getResources().getDrawable(R.drawable.button2));
                    } else {
                        holder.ll.setBackground(context.getResources().getDrawable(R.drawable.button3));
                    }
                    // listPosition is fixed at bind time, which is sound here because holders
                    // never move to another position.
                    UpdateAoiFr.update(isChecked,dataSet.get(listPosition).getID(),context);
                }
            });
        } catch (Exception e) {
            // An exception such as a null AOI stops the bind part-way and is only printed, so the
            // row may be left without its listeners.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
