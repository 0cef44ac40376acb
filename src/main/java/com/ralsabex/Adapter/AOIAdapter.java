/*
 * Lists areas of interest as checkable rows and reports each change in a check to SignupFr.update,
 * together with the row's ID and the activity. The constructor keeps the given list and also a
 * copy of it; getItemCount and onBindViewHolder read the given list. onBindViewHolder sets the
 * row's text and, on the first bind, its starting checked and enabled state. It then attaches two
 * listeners: a tap on the row flips the checkbox, and the checkbox listener swaps the row's
 * background and reports the new state.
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

import com.ralsabex.Activity.SignupFr;
import com.ralsabex.R;
import com.ralsabex.Utils.LoginDATA;

import java.util.ArrayList;

public  class AOIAdapter extends RecyclerView.Adapter<AOIAdapter.MyViewHolder> {

    /**
     * dataSet holds the caller's own list reference, so later changes made by the caller show up
     * here after a notify call; dataSetNew is a separate snapshot taken in the constructor.
     */
    private ArrayList<LoginDATA> dataSet,dataSetNew;
    Activity context;
     String charText = "";

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        LinearLayout ll;
        CheckBox ch;
        /**
         * Set after the first bind. Each position has its own view type, so a holder is rebound
         * only to its own row, which keeps the state the user gave it.
         */
        boolean bound;
        public MyViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.tv1);
            ll = itemView.findViewById(R.id.ll);
            ch = itemView.findViewById(R.id.ch);

        }
    }

    /**
     * The list must not be null: addAll on it would throw in the constructor.
     */
    public AOIAdapter(ArrayList<LoginDATA> data, Activity activity) {
        this.dataSet=data;
        this.context=activity;
        dataSetNew = new ArrayList<LoginDATA>();
        dataSetNew.addAll(dataSet);

    }

    /**
     * Each view type maps to a single position, so this method inflates a fresh area_itm row for
     * every row that is shown.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.area_itm, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder,  final int listPosition) {
        try{

        // Any exception in the binding below, for example a null AOI or ID, is caught at the end
        // and printed, and the row stays partly bound.
        holder.name.setText(dataSet.get(listPosition).getAOI().trim());

    // IDs "1" and "2" are always checked and locked. They are reported as selected on the first
    // bind of their row; a rebind leaves every row's box, and its report, as it stands.
    if(!holder.bound){
    if(dataSet.get(listPosition).getID().trim().equals("2") || dataSet.get(listPosition).getID().trim().equals("1")){
        holder.ch.setChecked(true);
        holder.ch.setEnabled(false);
        holder.ll.setEnabled(false);
        // The checked-change listener is attached only further down, so setChecked(true) above
        // reports nothing; this call reports the locked row directly.
        SignupFr.update(true,dataSet.get(listPosition).getID(),context);
    }else{
        holder.ch.setChecked(false);
        holder.ch.setEnabled(true);
        holder.ll.setEnabled(true);
    }
    holder.bound = true;
    }

        // Both listeners are set again on every bind, replacing the old ones. Locked rows have ll
        // disabled, so taps on them bring no click and cannot uncheck them.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(holder.ch.isChecked()){
                    holder.ch.setChecked(false);
                    holder.ll.setBackground(context.getResources().getDrawable(R.drawable.button3));
                }else{
                    holder.ch.setChecked(true);
                    holder.ll.setBackground(context.getResources().getDrawable(R.drawable.button2));
                }
            }
        });

        // Called only when the checked state really changes, whether by tapping the box or through
        // the row click above; setting the value it already has reports nothing.
        holder.ch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    holder.ll.setBackground(context.getResources().getDrawable(R.drawable.button2));
                }else{
                    holder.ll.setBackground(context.getResources().getDrawable(R.drawable.button3));

                }
              // listPosition is fixed when the row is bound, so the ID reported is the one at that
              // position in dataSet.
              SignupFr.update(isChecked,dataSet.get(listPosition).getID(),context);

            }
        });

    }catch (Exception e){
        e.printStackTrace();
    }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Item IDs are positions, so they follow a row's place in the list rather than its data.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
