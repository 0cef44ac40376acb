/*
 * Lists experts, each with a name, a "category • N Followers" line and a Follow/Unfollow button.
 * The follow toggle reads its current state from the button's own text. It flips the label and
 * colour and adds "You, " to the detail line. It then sends 1 or 0 through
 * UtilMethods.INSTANCE.insert_follower and subscribes to or unsubscribes from the Firebase
 * Messaging topic "<userID>_Expert_follower". Tapping a name stores that expert's follower count,
 * name and ID in the "Login" shared preferences before SelectAllExpertAnswer is called with that
 * ID and a loader.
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

public class ExpertAdapter extends RecyclerView.Adapter<ExpertAdapter.MyViewHolder> {
    Activity context;
    String charText = "";
    SharedPreferences.Editor editor;
    /**
     * pref is static, so it is shared by every instance of this adapter and is reassigned on each
     * name tap.
     */
    public static SharedPreferences pref;
    private ArrayList<LoginDATA> dataSetNew;
    private ArrayList<LoginDATA> dataSet;
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name, detail, follow;
        LinearLayout ll;

        public MyViewHolder(View itemView) {

            super(itemView);


            this.name = itemView.findViewById(R.id.name);
            this.detail = itemView.findViewById(R.id.detail);
            this.follow = itemView.findViewById(R.id.follow);

        }
    }


    /**
     * Unlike DashboardAdapter, nothing catches the NullPointerException that addAll throws for a
     * null list, so a null data argument fails the constructor. Binding and the row count use
     * dataSet, not this copy.
     */
    public ExpertAdapter(ArrayList<LoginDATA> data, Activity context) {
        this.dataSet = data;
        this.context = context;
        this.dataSetNew = new ArrayList<LoginDATA>();
        this.dataSetNew.addAll(dataSet);
    }

    @Override
    public ExpertAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.expert, parent, false);

        return new ExpertAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ExpertAdapter.MyViewHolder holder, final int listPosition) {
        try {


            holder.name.setText(dataSet.get(listPosition).getUserName().trim());


            CustomLoader customLoader = new CustomLoader(context, android.R.style.Theme_Black_NoTitleBar);
            holder.detail.setText(dataSet.get(listPosition).getCategoryName().trim() + "  \u2022 " + dataSet.get(listPosition).getTotalFollower() + " Followers");


            holder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Follow state lives only in the button text: binding never sets it, so a
                    // fresh row starts from whatever text the layout gives it. Only "You, " is
                    // added to the detail line; the follower number shown is not incremented or
                    // decremented.
                    if (holder.follow.getText().equals("Follow")) {
                        holder.follow.setText("Unfollow");
                        holder.detail.setText(dataSet.get(listPosition).getCategoryName().trim() + "  \u2022 " + "You, " + dataSet.get(listPosition).getTotalFollower() + " Followers");

                        holder.follow.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        // This runs inside the click handler, after binding has finished, so the
                        // try around binding does not catch it. A non-numeric user ID makes
                        // parseInt throw at click time. For ID "42", the topic is
                        // "42_Expert_follower".
                        UtilMethods.INSTANCE.insert_follower(context, Integer.parseInt(dataSet.get(listPosition).getUSerID()), 1, null);
                        FirebaseMessaging.getInstance().subscribeToTopic(dataSet.get(listPosition).getUSerID()+"_Expert_follower");
                    } else {
                        holder.follow.setText("Follow");
                        holder.detail.setText(dataSet.get(listPosition).getCategoryName().trim() + "  \u2022 " + dataSet.get(listPosition).getTotalFollower() + " Followers");

                        holder.follow.setTextColor(context.getResources().getColor(R.color.colorwhite));
                        UtilMethods.INSTANCE.insert_follower(context, Integer.parseInt(dataSet.get(listPosition).getUSerID()), 0, null);
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(dataSet.get(listPosition).getUSerID()+"_Expert_follower");
                    }
                }
            });
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each putString is applied on its own, giving three separate asynchronous
                    // writes. All three are issued before SelectAllExpertAnswer starts.
                    pref = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
                    editor = pref.edit();
                    editor.putString("followerCount", "" + dataSet.get(listPosition).getTotalFollower()).apply();
                    editor.putString("expert", "" + dataSet.get(listPosition).getUserName()).apply();
                    editor.putString("expertID", "" + dataSet.get(listPosition).getUSerID()).apply();
                    final CustomLoader customLoader = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
                    UtilMethods.INSTANCE.SelectAllExpertAnswer(context, dataSet.get(listPosition).getUSerID(), customLoader);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * One view type per position, so holders are reused only for the same row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's live list, which is also what binding reads.
        return dataSet.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
