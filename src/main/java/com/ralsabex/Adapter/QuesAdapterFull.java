/*
 * Shows a list of questions, each row with category, question text, an optional image, view and
 * answer counts, and report, follow and share actions. Rows are read from the list passed to the
 * constructor, and binding the last row asks the registered bottom listener for more, so
 * setOnBottomReachedListener must be called before the list is shown. Follow state lives only in
 * the follow label: each tap flips it, changes the row's push-message topic subscription and, when
 * online, tells the server. Tapping the row body opens ViewQuestion with the row's fields as
 * extras.
 */
package com.ralsabex.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ralsabex.Activity.ViewQuestion;
import com.ralsabex.R;
import com.ralsabex.Utils.ApplicationConstant;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.LoginDATA;
import com.ralsabex.Utils.UtilMethods;

import java.util.ArrayList;


public class QuesAdapterFull extends RecyclerView.Adapter<QuesAdapterFull.MyViewHolder> {

    String charText = "";
    private ArrayList<LoginDATA> dataSet, dataSetNew;
    Activity context;
    ArrayList<LoginDATA> response;
    int flag = 0;
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

    int position;
    /**
     * Finds every row view once, when a row layout is inflated, so binding only sets text,
     * visibility and listeners.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_catname,tv_question,tv_view,share,follow,tv_ans,tv_expertName,like,comment;
        ImageView report,image_question;
        TextView ExpertPostDateTieme,tv_expertPost;
        LinearLayout ll,ll2;
        public MyViewHolder(View itemView) {
            super(itemView);
            this.tv_catname = itemView.findViewById(R.id.tv_catname);
            this.tv_question = itemView.findViewById(R.id.tv_question);
            this.tv_view = itemView.findViewById(R.id.tv_view);
            this.share = itemView.findViewById(R.id.share);
            this.follow = itemView.findViewById(R.id.follow);
            this.tv_ans = itemView.findViewById(R.id.tv_ans);
            this.tv_expertName=itemView.findViewById(R.id.tv_expertName);
            this.like=itemView.findViewById(R.id.like);
            this.comment=itemView.findViewById(R.id.comment);

            this.report = itemView.findViewById(R.id.report);
            this.image_question = itemView.findViewById(R.id.image_question);
            this.ExpertPostDateTieme= itemView.findViewById(R.id.ExpertPostDateTieme);
            this.tv_expertPost=itemView.findViewById(R.id.tv_expertPost);
            this.ll = itemView.findViewById(R.id.ll);
            this.ll2 = itemView.findViewById(R.id.ll2);

        }
    }

    /**
     * The listener is called from onBindViewHolder with no null check, so it has to be set before
     * the last row is bound.
     */
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){

        this.onBottomReachedListener = onBottomReachedListener;
    }

    OnBottomReachedListener onBottomReachedListener;

    /**
     * dataSet keeps the caller's list itself, not a copy, so rows show whatever that list holds
     * when they are bound.
     */
    public QuesAdapterFull(ArrayList<LoginDATA> dataSet, Activity context) {
        this.dataSet = dataSet;
        this.context = context;

        /*****  for get complete list *****/
        this.dataSetNew = new ArrayList<LoginDATA>();
        this.dataSetNew.addAll(this.dataSet);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.question, parent, false);

        return new MyViewHolder(view);
    }



    @Override
    public void onBindViewHolder(final MyViewHolder holder,final int listPosition) {
        try {
            // Binding the last row is the signal to load the next page. With no listener set, this
            // call throws, the outer catch ends binding, and the row keeps its layout's default
            // text with no click listeners.
            if (listPosition == dataSet.size()-1){
                onBottomReachedListener.onBottomReached(listPosition);
            }
            // A null category name or question throws on trim, and the outer catch then skips
            // everything below, including all click listeners.
            holder.tv_catname.setText(dataSet.get(listPosition).getCategoryName().trim());
            holder.tv_question.setText(dataSet.get(listPosition).getQuestion().trim());

            try {
                // A null image path, or the literal placeholder "imgurl", hides the image view.
                if (dataSet.get(listPosition).getImgurl() == null || dataSet.get(listPosition).getImgurl().equals("imgurl")) {
                    holder.image_question.setVisibility(View.GONE);
                } else {
                    holder.image_question.setVisibility(View.VISIBLE);
                    // Every "../" in the path is removed before it is appended to the staging
                    // base, so "../uploads/a.jpg" becomes "uploads/a.jpg" after the base.
                    Glide.with(context)
                            .load(ApplicationConstant.INSTANCE.baseUrl_staging+dataSet.get(listPosition).getImgurl().replace("../",""))
                            .into(holder.image_question);
                }
                holder.ll2.setVisibility(View.GONE);
                holder.ll.setVisibility(View.VISIBLE);
                // A null view or answer count throws here, but only this inner block stops, so the
                // report and click listeners below are still set.
                holder.tv_view.setText(dataSet.get(listPosition).getViewCount().trim()+" Views");
                holder.tv_ans.setText(dataSet.get(listPosition).getAnswercount().trim()+" Answers");

            }catch (Exception e){
                e.printStackTrace();
            }
            holder.report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The ID is parsed when the icon is tapped, outside this method's try, so it
                    // must be a decimal integer string; "Q" is passed as the report kind.
                    UtilMethods.INSTANCE.selectReport(context,Integer.parseInt(dataSet.get(listPosition).getID()),"Q");
                }
            });

            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ViewQuestion.class);
                    intent.putExtra("catname",dataSet.get(listPosition).getCategoryName().trim());
                    intent.putExtra("question",dataSet.get(listPosition).getQuestion().trim());
                    intent.putExtra("questionID",dataSet.get(listPosition).getID().trim());
                    intent.putExtra("QuserID",dataSet.get(listPosition).getUserID().trim());
                    intent.putExtra("AnsCount",dataSet.get(listPosition).getAnswercount().trim());
                    // The view count is the only extra with a null fallback ("0"); the trimmed
                    // fields above throw on null when tapped.
                    if (dataSet.get(listPosition).getViewCount()!=null){
                        intent.putExtra("view",dataSet.get(listPosition).getViewCount());
                    }else {
                        intent.putExtra("view","0");
                    }


                    context.startActivity(intent);

                }
            });

            holder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The label text is the follow state: anything other than "UnFollow" means not
                    // followed yet. For ID "42" and user "7", the topic is
                    // "42_Question_follower_7", and the same name is used to unsubscribe.
                    if (!holder.follow.getText().equals("UnFollow")) {
                        holder.follow.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        holder.follow.setText("UnFollow");
                        /*********** Subscribe Firebase topic ***/
                        FirebaseMessaging.getInstance().subscribeToTopic(dataSet.get(listPosition).getID() + "_Question_follower_" + dataSet.get(listPosition).getUserID());

                        // The label and topic subscription change before this check, so they
                        // change even offline; only the server call needs the network.
                        if (UtilMethods.INSTANCE.isNetworkAvialable(context)) {
                            CustomLoader customLoader=new CustomLoader(context,android.R.style.Theme_Translucent_NoTitleBar);
                            // The last number tells the server which way the toggle went: 1 to
                            // follow, 0 to unfollow.
                            UtilMethods.INSTANCE.insert_question_follower(context,Integer.parseInt(dataSet.get(listPosition).getID()),Integer.parseInt(dataSet.get(listPosition).getUserID()),1,customLoader);
                        }else {
                            UtilMethods.INSTANCE.Error(context,context.getString(R.string.NoInternet));
                        }
                    }else {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(dataSet.get(listPosition).getID()+"_Question_follower_" + dataSet.get(listPosition).getUserID());
                        holder.follow.setTextColor(context.getResources().getColor(R.color.white_dull));
                        holder.follow.setText("Follow");

                        if (UtilMethods.INSTANCE.isNetworkAvialable(context)) {
                            CustomLoader customLoader=new CustomLoader(context,android.R.style.Theme_Translucent_NoTitleBar);

                            // Same call as the follow branch with 0, so the server record matches
                            // the unsubscribed topic.
                            UtilMethods.INSTANCE.insert_question_follower(context,Integer.parseInt(dataSet.get(listPosition).getID()),Integer.parseInt(dataSet.get(listPosition).getUserID()),0,customLoader);

                        }else {
                            UtilMethods.INSTANCE.Error(context,context.getString(R.string.NoInternet));
                        }
                    }
                }
            });

            holder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sends a fixed plain-text invitation to one messaging app's package; the
                    // row's own question isn't included.
                    Intent whatsappIntent = new Intent();
                    whatsappIntent.setAction (Intent.ACTION_SEND);
                    whatsappIntent.setPackage ("com.whatsapp");
                    whatsappIntent.putExtra (Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.ralsabex");
                    whatsappIntent.setType ("text/plain");
                    context.startActivity (whatsappIntent);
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

    /**
     * Each position is its own view type, so RecyclerView never reuses a holder bound at one
     * position for another, and onCreateViewHolder runs once per row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
