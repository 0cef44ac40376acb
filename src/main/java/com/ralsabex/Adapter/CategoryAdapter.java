/*
 * Shows all categories of a LoginDATA list as entries of one RadioGroup inside a single
 * RecyclerView row. Each entry is a RelativeLayout holding the category name, a radio button and a
 * remote image. The constructor copies the list into dataSetNew and makes a one-element list so
 * the adapter reports one item. onBindViewHolder then appends one entry to the group for each
 * category. checkedEntry is shared by all the radio listeners and records which entry is checked,
 * so checking another entry unchecks the old one.
 */
package com.ralsabex.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsabex.R;
import com.ralsabex.Utils.ApplicationConstant;
import com.ralsabex.Utils.LoginDATA;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

    private ArrayList<LoginDATA> dataSet;
    private ArrayList<String> Singlesize;
    /**
     * This copy is taken in the constructor, and binding reads only it, so items the caller adds
     * to its list later are not shown.
     */
    private ArrayList<LoginDATA> dataSetNew;
    Activity context;
    String charText = "";
    /**
     * Holds the group index of the checked entry, or -1 while no entry has been checked.
     */
    private int checkedEntry = -1;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView iv_user;
        RelativeLayout ll;
        RadioButton rd;
        RadioGroup radioGroup;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            iv_user = itemView.findViewById(R.id.iv_user);
            ll = itemView.findViewById(R.id.ll);
            rd = itemView.findViewById(R.id.rd);
            radioGroup = itemView.findViewById(R.id.radioGroup);
        }
    }

    public CategoryAdapter(ArrayList<LoginDATA> data, Activity context) {
        dataSet = data;
        this.context = context;
        dataSetNew = new ArrayList<LoginDATA>();
        dataSetNew.addAll(dataSet);
        // Single item: all categories are rendered inside one row
        Singlesize = new ArrayList<String>();
        Singlesize.add("dasda");

    }

    @Override
    public CategoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.area_cat, parent, false);
        return new CategoryAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CategoryAdapter.MyViewHolder holder, final int listPosition) {
        try {
            // Each pass appends one child, so entries follow list order. With three categories,
            // the entries get the indexes 0, 1 and 2.
            for (int i=0;i<dataSetNew.size();i++) {
                RelativeLayout relativeLayout = new RelativeLayout(context);
                final TextView textView = new TextView(context);
                final RadioButton radioButton=new RadioButton(context);
                final  ImageView imageView=new ImageView(context);
                String data =  ApplicationConstant.INSTANCE.baseUrl+"/CategoryImage/"+dataSetNew.get(i).getCategoryImage().trim();
                textView.setText(dataSetNew.get(i).getCategoryName().trim());
                // The entry's index in the group, kept in checkedEntry while it is checked.
                final int entry = holder.radioGroup.getChildCount();
                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                         // Example: entry 2 is checked while entry 0 is checked. Entry 0 is
                         // unchecked, and its listener runs with b false and turns the name white.
                         // Then checkedEntry becomes 2 and the name turns colorPrimary, so a
                         // checked entry always leaves the name in colorPrimary.
                         if(b){
                             // The buttons sit in layouts, not directly in the group, so the group
                             // does not uncheck the one checked before; this does.
                             if (checkedEntry != -1 && checkedEntry != entry) {
                                 ((RadioButton) ((RelativeLayout) holder.radioGroup.getChildAt(checkedEntry)).getChildAt(1)).setChecked(false);
                             }
                             checkedEntry = entry;
                             holder.name.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                         }else {
                             holder.name.setTextColor(context.getResources().getColor(R.color.white));
                         }
                    }
                });
                // The image URL is baseUrl followed by "/CategoryImage/" and the trimmed image
                // name.
                Glide.with(context).load(ApplicationConstant.INSTANCE.baseUrl+"/CategoryImage/"+dataSetNew.get(i).getCategoryImage().trim()).into(imageView);
                // The order of adding sets the child indexes that the listener relies on: text at
                // 0, radio button at 1, image at 2.
                relativeLayout.addView(textView);
                relativeLayout.addView(radioButton);
                relativeLayout.addView(imageView);
                holder.radioGroup.addView(relativeLayout);
          }
        } catch (Exception e) {
            // A null name or image throws out of the loop, so no entry is added for that category
            // or any category after it.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // This is always 1, however many categories there are.
        return Singlesize.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
