/*
 * Lists experts from a LoginDATA list, showing each expert's name, category and follower count.
 * Each row lets the user follow or unfollow the expert, or tap the name to open their answers. The
 * follow button reads its own label: on "Follow" it records a follow through
 * UtilMethods.insert_follower with flag 1 and subscribes to the expert's Firebase topic. On any
 * other label it does the reverse with flag 0. A name tap first stores the expert's count, name
 * and ID in the "Login" preferences, then asks UtilMethods.SelectAllExpertAnswer to load that
 * expert's answers.
 */
package com.ralsabex.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.ralsabex.R;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.LoginDATA;
import com.ralsabex.Utils.UtilMethods;

import java.util.ArrayList;

public class ComExpertAdapter extends RecyclerView.Adapter<ComExpertAdapter.MyViewHolder> {

    private ArrayList<LoginDATA> dataSet;
    private ArrayList<LoginDATA> dataSetNew;
    Activity context;
    String charText = "";
    /**
     * The field is static, so every instance shares it, and each name tap assigns it again.
     */
    public static SharedPreferences pref;
    SharedPreferences.Editor editor;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, follow;
        TextView detail;
        LinearLayout ll;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            detail = itemView.findViewById(R.id.detail);
            follow=itemView.findViewById(R.id.follow);
        }
    }

    public ComExpertAdapter(ArrayList<LoginDATA> data, Activity context) {
        dataSet = data;
        this.context = context;
        dataSetNew = new ArrayList<LoginDATA>();
        dataSetNew.addAll(dataSet);
    }

    @Override
    public ComExpertAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.com_expert, parent, false);

        return new ComExpertAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ComExpertAdapter.MyViewHolder holder, final int listPosition) {
        // Only the binding runs inside this try. The listeners run later on taps, so exceptions
        // thrown there are not caught here.
        try {
            holder.name.setText(dataSet.get(listPosition).getUserName().trim());
            final CustomLoader customLoader = new CustomLoader(context ,android.R.style.Theme_Black_NoTitleBar);
            // The text has two lines: the category, then the count, for example "<category>\n12
            // Followers".
            holder.detail.setText(dataSet.get(listPosition).getCategoryName().trim()+"\n"+dataSet.get(listPosition).getTotalFollower() + " Followers");
            holder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   // The label is the only follow state kept. Binding never sets it, so it starts
                   // as the layout's text and each tap flips it.
                   if(holder.follow.getText().equals("Follow")){
                       holder.follow.setText("Unfollow");
                       // The number stays the same and "You, " goes before it, as in "You, 12
                       // Followers".
                       holder.detail.setText(dataSet.get(listPosition).getCategoryName().trim()+"\nYou, " +dataSet.get(listPosition).getTotalFollower() + " Followers");
                       holder.follow.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                       // The expert ID must be numeric text. Otherwise parseInt throws
                       // NumberFormatException from this listener.
                       UtilMethods.INSTANCE.insert_follower(context , Integer.parseInt(dataSet.get(listPosition).getUSerID()),1,null);
                       // The topic name is the ID followed by "_Expert_follower", for example
                       // "42_Expert_follower". The unfollow branch builds the same name, so it
                       // leaves the same topic.
                       FirebaseMessaging.getInstance().subscribeToTopic(dataSet.get(listPosition).getUSerID()+"_Expert_follower");

                   }else {
                       holder.follow.setText("Follow");
                       holder.detail.setText(dataSet.get(listPosition).getCategoryName().trim()+"\n"+dataSet.get(listPosition).getTotalFollower() + " Followers");
                       holder.follow.setTextColor(context.getResources().getColor(R.color.colorwhite));
                       UtilMethods.INSTANCE.insert_follower(context , Integer.parseInt(dataSet.get(listPosition).getUSerID()),0,null);
                       FirebaseMessaging.getInstance().unsubscribeFromTopic(dataSet.get(listPosition).getUSerID()+"_Expert_follower");

                   }
                }
            });

            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each apply commits asynchronously, and the "" +
                    // prefix turns a null value into the text "null".
                    pref = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
                    editor = pref.edit();
                    editor.putString("followerCount", "" + dataSet.get(listPosition).getTotalFollower()).apply();
                    editor.putString("expert", "" + dataSet.get(listPosition).getUserName()).apply();
                    editor.putString("expertID", "" + dataSet.get(listPosition).getUSerID()).apply();

                    CustomLoader customLoader=new CustomLoader(context,android.R.style.Theme_Translucent_NoTitleBar);
                    // A new loader is made on each tap and passed with the ID as text. The
                    // preference writes above are done before this request starts.
                    UtilMethods.INSTANCE.SelectAllExpertAnswer(context, dataSet.get(listPosition).getUSerID(),customLoader);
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
        // Each position has its own view type, so a holder only ever serves the position it was
        // created for.
        return position;
    }

    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

}
