/*
 * Binds question cards from a list of LoginDATA into a RecyclerView: author name with an icon,
 * location, question text, an optional admin answer, an optional image, and view and answer
 * counts. Each bind also attaches click handlers that report the question, open ViewQuestion with
 * the question's fields as extras, post an answer as the logged-in user, toggle following, and
 * share. Server calls and error dialogs go through UtilMethods.INSTANCE. The handlers read dataSet
 * at the bound index when they are clicked, not when the row is bound.
 */
package com.ralsabex.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsabex.Activity.ViewQuestion;
import com.ralsabex.R;
import com.ralsabex.Utils.ApplicationConstant;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.LoginDATA;
import com.ralsabex.Utils.LoginTypeResponse;
import com.ralsabex.Utils.UtilMethods;

import java.util.ArrayList;

/**
 * Each item in the caller's list becomes one card, and the item's index doubles as its id and its
 * view type.
 */
public class MyQuesAdapterFull extends RecyclerView.Adapter<MyQuesAdapterFull.MyViewHolder> {
    private static final int DAY_MILLIS = 86400000;
    private static final int HOUR_MILLIS = 3600000;
    private static final int MINUTE_MILLIS = 60000;
    private static final int SECOND_MILLIS = 1000;
    String charText = "";
    ArrayList<LoginDATA> response;
    Activity context;
    OnBottomReachedListener onBottomReachedListener;
    OnTopReachedListener onTopReachedListener;
    int position;
    int flag = 0;
    /**
     * Held by reference, so changes the caller makes change the count and what later clicks read.
     */
    private ArrayList<LoginDATA> dataSet;
    private ArrayList<LoginDATA> dataSetNew;

    public MyQuesAdapterFull(ArrayList<LoginDATA> data, Activity context) {
        this.dataSet = data;
        this.context = context;
        // A copy of the starting items, independent of later changes to dataSet.
        this.dataSetNew = new ArrayList<LoginDATA>();
        this.dataSetNew.addAll(dataSet);
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the card the parent's layout params,
        // while RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.question, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        // Any exception here, such as a null name, stops the rest of this bind, including the
        // click listeners below, and is only printed.
        try {
            holder.tv_catname.setText(dataSet.get(listPosition).getName().trim());
            try {
                // A name equal to "admin" (case ignored, after trim) gets the logo icon and leaves
                // tv_tehsil untouched. Other names show "city,tahsil", for example
                // "CityA,TahsilB", with the user icon.
                if (!dataSet.get(listPosition).getName().trim().equalsIgnoreCase("admin")) {
                    holder.tv_tehsil.setText(dataSet.get(listPosition).getCityName().trim() + "," + dataSet.get(listPosition).getTahsil().trim());
                    holder.tv_catname.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_user), null, null, null);
                } else {
                    holder.tv_catname.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.logosm), null, null, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.tv_question.setText(dataSet.get(listPosition).getQuestion().trim());
            // The answer box is hidden only for null, so an empty answer still shows an empty box.
            if (dataSet.get(listPosition).getAdminanswer() != null) {
                holder.rv.setVisibility(View.VISIBLE);
                holder.tv_adminanswer.setText("" + dataSet.get(listPosition).getAdminanswer());
            } else {
                holder.rv.setVisibility(View.GONE);
            }
            try {
                // A null URL or the literal "imgurl" means no image. Otherwise every "../" is
                // stripped and the rest is appended to the staging base URL, so "../uploads/a.jpg"
                // loads baseUrl + "uploads/a.jpg".
                if (dataSet.get(listPosition).getImgurl() == null || dataSet.get(listPosition).getImgurl().equals("imgurl")) {
                    holder.image_question.setVisibility(View.GONE);
                } else {
                    holder.image_question.setVisibility(View.VISIBLE);
                    Glide.with(context).load(ApplicationConstant.INSTANCE.baseUrl_staging + dataSet.get(listPosition).getImgurl().replace("../", "")).into(holder.image_question);
                }
                // A null count throws in this inner try, which skips the labels but still lets the
                // click listeners below be attached.
                holder.ll.setVisibility(View.VISIBLE);
                holder.tv_view.setText(dataSet.get(listPosition).getViewCount().trim() + " Views");
                holder.tv_ans.setText(dataSet.get(listPosition).getAnswercount().trim() + " Answers");

            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.repo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The ID is parsed when the report is clicked, so a non-numeric ID throws
                    // there, outside the bind's try.
                    UtilMethods.INSTANCE.selectReport(context, Integer.parseInt(dataSet.get(listPosition).getID()), "Q");
                }
            });

            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Status "D" (case ignored) blocks opening and shows an error, while any other
                    // status opens the full question.
                    if (!dataSet.get(listPosition).getStatus().equalsIgnoreCase("D")) {
                        Intent intent = new Intent(context, ViewQuestion.class);
                        intent.putExtra("catname", dataSet.get(listPosition).getCategoryName().trim());
                        intent.putExtra("question", dataSet.get(listPosition).getQuestion().trim());
                        intent.putExtra("questionID", dataSet.get(listPosition).getID().trim());
                        intent.putExtra("QuserID", dataSet.get(listPosition).getUserID().trim());
                        intent.putExtra("AnsCount", dataSet.get(listPosition).getAnswercount().trim());
                        // The view count goes through as a string, with "0" used when it is null.
                        if (dataSet.get(listPosition).getViewCount() != null) {
                            intent.putExtra("view", dataSet.get(listPosition).getViewCount());
                        } else {
                            intent.putExtra("view", "0");
                        }
                        context.startActivity(intent);
                    } else {
                        UtilMethods.INSTANCE.Error(context, "Your Question is not approved yet");
                    }
                }
            });

            holder.send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a truly empty field is rejected; whitespace-only text passes, since the
                    // text is not trimmed.
                    if (holder.et_send.getText().toString().isEmpty()) {
                        holder.et_send.setError("please write answer");
                        return;
                    } else {
                        if (UtilMethods.INSTANCE.isNetworkAvialable(context)) {
                            // Five fields joined with "_" in the order category, question, views,
                            // answers, owner id, e.g. "Crops_Why?_12_3_45". A null view count
                            // appears as "null".
                            String OtherDetails = dataSet.get(listPosition).getCategoryName().trim() + "_" + dataSet.get(listPosition).getQuestion().trim() + "_" + dataSet.get(listPosition).getViewCount() + "_" + dataSet.get(listPosition).getAnswercount().trim() + "_" + dataSet.get(listPosition).getUserID().trim();
                            SharedPreferences pref = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
                            CustomLoader dialog = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);

                            // The answering user's id is the first data entry of the login JSON
                            // stored under "loginDetail" in the "Login" preferences.
                            LoginTypeResponse response = new Gson().fromJson(pref.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
                            }.getType());
                            // The question id, the owner id and the current user id are all parsed
                            // as ints here, so any non-numeric value throws before the request is
                            // sent.
                            UtilMethods.INSTANCE.insert_answer(context, Integer.parseInt(dataSet.get(listPosition).getID().trim()), Integer.parseInt(dataSet.get(listPosition).getUserID().trim()), Integer.parseInt(response.getData().get(0).getID()), holder.et_send.getText().toString(), OtherDetails, "", null, dialog);

                        } else {
                            UtilMethods.INSTANCE.Error(context, context.getString(R.string.NoInternet));
                        }
                    }

                }
            });

            // Opens the same screen as tapping the card, but without the status check.
            holder.tv_readmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ViewQuestion.class);
                    intent.putExtra("catname", dataSet.get(listPosition).getCategoryName().trim());
                    intent.putExtra("question", dataSet.get(listPosition).getQuestion().trim());
                    intent.putExtra("questionID", dataSet.get(listPosition).getID().trim());
                    intent.putExtra("QuserID", dataSet.get(listPosition).getUserID().trim());
                    intent.putExtra("AnsCount", dataSet.get(listPosition).getAnswercount().trim());
                    if (dataSet.get(listPosition).getViewCount() != null) {
                        intent.putExtra("view", dataSet.get(listPosition).getViewCount());
                    } else {
                        intent.putExtra("view", "0");
                    }
                    context.startActivity(intent);
                }
            });

            holder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button label is the follow state: "UnFollow" means the user already
                    // follows, so a click switches it back.
                    if (!holder.follow.getText().equals("UnFollow")) {
                        holder.follow.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        holder.follow.setText("UnFollow");
                        // The topic name is "<questionID>_Question_follower_<userID>", e.g.
                        // "17_Question_follower_45". The label and the topic subscription change
                        // before the network check, so they change even when offline, and only the
                        // server record (flag 1) is skipped.
                        FirebaseMessaging.getInstance().subscribeToTopic(dataSet.get(listPosition).getID() + "_Question_follower_" + dataSet.get(listPosition).getUserID());
                        if (UtilMethods.INSTANCE.isNetworkAvialable(context)) {
                            CustomLoader dialog = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
                            UtilMethods.INSTANCE.insert_question_follower(context, Integer.parseInt(dataSet.get(listPosition).getID()), Integer.parseInt(dataSet.get(listPosition).getUserID()), 1, dialog);

                        } else {
                            UtilMethods.INSTANCE.Error(context, context.getString(R.string.NoInternet));
                        }

                    } else {
                        // Mirrors the follow branch: unsubscribe and reset the label first, then
                        // send flag 0 if the network is available.
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(dataSet.get(listPosition).getID() + "_Question_follower_" + dataSet.get(listPosition).getUserID());
                        holder.follow.setTextColor(context.getResources().getColor(R.color.white_dull));
                        holder.follow.setText("Follow");

                        if (UtilMethods.INSTANCE.isNetworkAvialable(context)) {
                            CustomLoader dialog = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
                            UtilMethods.INSTANCE.insert_question_follower(context, Integer.parseInt(dataSet.get(listPosition).getID()), Integer.parseInt(dataSet.get(listPosition).getUserID()), 0, dialog);

                        } else {
                            UtilMethods.INSTANCE.Error(context, context.getString(R.string.NoInternet));
                        }
                    }

                }
            });


            holder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends a fixed plain-text invite to one app package only; if no activity in
                    // that package handles ACTION_SEND, startActivity throws
                    // ActivityNotFoundException.
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setPackage("com.whatsapp");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.ralsabex");
                    shareIntent.setType("text/plain");
                    context.startActivity(shareIntent);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from dataSet, the same list that binding and clicks read.
        return dataSet.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the index, so it does not follow an item if the list is reordered.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is reused only for the same index.
        // onCreateViewHolder ignores viewType, so all types inflate the same layout.
        return position;
    }

    /**
     * Looks up each view once per inflated card so binding does not repeat the searches.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_catname, tv_question, tv_view, share, repo, follow, tv_ans, tv_expertName, like, comment, ExpertPostDateTieme,
                tv_expertPost, tv_tehsil, tv_adminanswer, tv_readmore;
        ImageView report, image_question, send;
        LinearLayout ll;
        EditText et_send;
        RelativeLayout rv;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_catname = itemView.findViewById(R.id.tv_catname);
            tv_question = itemView.findViewById(R.id.tv_question);
            tv_view = itemView.findViewById(R.id.tv_view);
            share = itemView.findViewById(R.id.share);
            // The report click handler is attached to this view, found by R.id.reprt, not to the
            // ImageView found by R.id.report.
            repo = itemView.findViewById(R.id.reprt);
            follow = itemView.findViewById(R.id.follow);
            tv_ans = itemView.findViewById(R.id.tv_ans);
            tv_expertName = itemView.findViewById(R.id.tv_expertName);
            like = itemView.findViewById(R.id.like);
            comment = itemView.findViewById(R.id.comment);
            report = itemView.findViewById(R.id.report);
            image_question = itemView.findViewById(R.id.image_question);
            ExpertPostDateTieme = itemView.findViewById(R.id.ExpertPostDateTieme);
            tv_expertPost = itemView.findViewById(R.id.tv_expertPost);
            ll = itemView.findViewById(R.id.ll);
            tv_tehsil = itemView.findViewById(R.id.tv_tehsil);

            et_send = itemView.findViewById(R.id.et_send);
            send = itemView.findViewById(R.id.send);
            rv = itemView.findViewById(R.id.rv);
            tv_adminanswer = itemView.findViewById(R.id.tv_adminanswer);
            tv_readmore = itemView.findViewById(R.id.tv_readmore);
        }
    }

}
