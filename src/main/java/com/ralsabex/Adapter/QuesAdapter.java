/*
 * Binds a list of question records into scrollable cards, one card per question. Each card shows
 * who asked, their city and tehsil, the question text, any admin answer, an optional image, and
 * view and answer counts. Card taps open the question screen, post an inline answer, file a
 * report, toggle following, or share the app. The holder finds the card's views once, the
 * constructor keeps the caller's list, and each bind reads that list at its position. The caller
 * must set the bottom-reached listener before rows are bound.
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
import android.widget.Toast;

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
 * Rows are read straight from the list passed to the constructor, so changes the caller makes to
 * that list appear after the adapter is notified.
 */
public class QuesAdapter extends RecyclerView.Adapter<QuesAdapter.MyViewHolder> {

    /**
     * The live list that counts, binding and every click handler index by position.
     */
    private ArrayList<LoginDATA> dataSet;
    ArrayList<LoginDATA> response;


    Activity context;
    String charText = "";
    int flag = 0;
    private ArrayList<LoginDATA> dataSetNew;
    int position;

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_catname, tv_view, share, tv_question, tv_adminanswer, tv_readmore, follow, tv_ans, tv_expertName, like, comment;
        ImageView image_question;
        RelativeLayout rv;
        LinearLayout ll;
        ImageView report;
        TextView ExpertPostDateTieme, tv_expertPost, repo, tv_tehsil;
        ImageView send;
        EditText et_send;

        /**
         * Looks up each child view once so binding only sets values; `repo` comes from the `reprt`
         * id and, like `report`, opens the report flow.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_catname = itemView.findViewById(R.id.tv_catname);
            tv_question = itemView.findViewById(R.id.tv_question);
            tv_view = itemView.findViewById(R.id.tv_view);
            share = itemView.findViewById(R.id.share);
            tv_adminanswer = itemView.findViewById(R.id.tv_adminanswer);
            tv_readmore = itemView.findViewById(R.id.tv_readmore);
            follow = itemView.findViewById(R.id.follow);
            tv_ans = itemView.findViewById(R.id.tv_ans);
            tv_expertName = itemView.findViewById(R.id.tv_expertName);
            like = itemView.findViewById(R.id.like);
            comment = itemView.findViewById(R.id.comment);
            image_question = itemView.findViewById(R.id.image_question);
            ExpertPostDateTieme = itemView.findViewById(R.id.ExpertPostDateTieme);
            tv_expertPost = itemView.findViewById(R.id.tv_expertPost);
            rv = itemView.findViewById(R.id.rv);
            ll = itemView.findViewById(R.id.ll);
            report = itemView.findViewById(R.id.report);
            repo = itemView.findViewById(R.id.reprt);
            tv_tehsil = itemView.findViewById(R.id.tv_tehsil);
            et_send = itemView.findViewById(R.id.et_send);
            send = itemView.findViewById(R.id.send);

        }
    }

    OnBottomReachedListener onBottomReachedListener;
    OnTopReachedListener onTopReachedListener;

    /**
     * Must be called before the list is shown, because binding the last row calls this listener.
     */
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    /**
     * Keeps the caller's list as `dataSet` and also copies its current items into `dataSetNew`.
     */
    public QuesAdapter(ArrayList<LoginDATA> data, Activity context) {
        this.dataSet = data;
        this.context = context;
        dataSetNew = new ArrayList<LoginDATA>();
        dataSetNew.addAll(dataSet);

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same question layout, whatever view type it was given.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.question, parent, false);


        return new MyViewHolder(view);
    }

    /**
     * Fills one card from the record at `listPosition` and attaches its click handlers. Everything
     * sits in one outer try, so an exception stops the rest of that card's setup and is only
     * printed.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {
        try {
            // Signals the end of the list when the last index is bound; for example, with 10 items
            // this fires while binding position 9.
            if (listPosition == dataSet.size() - 1) {
                onBottomReachedListener.onBottomReached(listPosition);
            }

            holder.tv_catname.setText(dataSet.get(listPosition).getName().trim());
            // Names matching "admin" in any case get the logo icon and no location text. Every
            // other name gets the user icon and a "City,Tahsil" line built from the trimmed
            // fields.
            if (!dataSet.get(listPosition).getName().trim().equalsIgnoreCase("admin")) {
                holder.tv_tehsil.setText(dataSet.get(listPosition).getCityName().trim() + "," + dataSet.get(listPosition).getTahsil().trim());
                holder.tv_catname.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_user), null, null, null);

            } else {
                holder.tv_catname.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.logosm), null, null, null);

            }

            holder.tv_question.setText(dataSet.get(listPosition).getQuestion().trim());
// ----------------- -------- admin ans-------------------
            if (dataSet.get(listPosition).getAdminanswer() != null) {
                holder.rv.setVisibility(View.VISIBLE);
                holder.tv_adminanswer.setText("" + dataSet.get(listPosition).getAdminanswer());
            } else {
                holder.rv.setVisibility(View.GONE);


            }
            try {
                //        //----------- -----------------------question post condition-
                {
                    //------question all detail visible-------------
                    if (dataSet.get(listPosition).getImgurl() != null) {
                        // The literal value "imgurl" counts as no image, the same as null. A real
                        // path has every "../" removed and is appended to the staging base URL, so
                        // "../uploads/a.jpg" loads from the base URL plus "uploads/a.jpg".
                        if (!dataSet.get(listPosition).getImgurl().equals("imgurl")) {
                            holder.image_question.setVisibility(View.VISIBLE);
                            Glide.with(context).load(ApplicationConstant.INSTANCE.baseUrl_staging + dataSet.get(listPosition).getImgurl().replace("../", "")).into(holder.image_question);
                        } else {
                            holder.image_question.setVisibility(View.GONE);
                        }
                    } else {
                        holder.image_question.setVisibility(View.GONE);
                    }
                    holder.ll.setVisibility(View.VISIBLE);
                    // The counts are trimmed and labelled, for example "5" shows as "5 Views". A
                    // failure here is caught by the inner try, so the click handlers below are
                    // still attached.
                    holder.tv_view.setText((dataSet.get(listPosition).getViewCount().trim()) + " " + "Views");
                    holder.tv_ans.setText((dataSet.get(listPosition).getAnswercount().trim()) + " " + "Answers");
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            //------------Report-------------------
            holder.report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the question by its numeric ID with the type code "Q". The ID must
                    // parse as an integer.
                    UtilMethods.INSTANCE.selectReport(context, Integer.parseInt(dataSet.get(listPosition).getID()), "Q");

                }
            });

            // The text label gives a second tap target that starts the same report as the icon.
            holder.repo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    UtilMethods.INSTANCE.selectReport(context, Integer.parseInt(dataSet.get(listPosition).getID()), "Q");
                }
            });

            // ============================Open question============================
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the category, question, question ID, asker ID and answer count as
                    // trimmed extras for the question screen.
                    Intent i = new Intent(context, ViewQuestion.class);
                    i.putExtra("catname", dataSet.get(listPosition).getCategoryName().trim());
                    i.putExtra("question", dataSet.get(listPosition).getQuestion().trim());
                    i.putExtra("questionID", dataSet.get(listPosition).getID().trim());
                    i.putExtra("QuserID", dataSet.get(listPosition).getUserID().trim());
                    i.putExtra("AnsCount", dataSet.get(listPosition).getAnswercount().trim());
                    // The view count is passed untrimmed, and "0" is sent when it is missing.
                    if (dataSet.get(listPosition).getViewCount() != null) {
                        i.putExtra("view", dataSet.get(listPosition).getViewCount());

                    } else {
                        i.putExtra("view", "0");
                    }
                    context.startActivity(i);
                }
            });

            //--------------or send button click set on post-------(start)--------------------
            holder.send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty answer box shows an inline error and sends nothing.
                    if (holder.et_send.getText().toString().isEmpty()) {
                        holder.et_send.setError("please write answer");
                    } else {
                        if (UtilMethods.INSTANCE.isNetworkAvialable(context)) {
                            // Joins the question's details with underscores, in the order
                            // category, question, views, answers, asker ID. For example "Crops",
                            // "Why?", "5", "2", "7" becomes "Crops_Why?_5_2_7".
                            String otherDetails = dataSet.get(listPosition).getCategoryName().trim() + "_" + dataSet.get(listPosition).getQuestion().trim() + "_" + dataSet.get(listPosition).getViewCount() + "_" + dataSet.get(listPosition).getAnswercount().trim() + "_" + dataSet.get(listPosition).getUserID().trim();

                            // The signed-in user is read back as JSON from the "Login" preferences
                            // under "loginDetail". The first entry's ID is sent as the author of
                            // the answer.
                            SharedPreferences sharedPreferences = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
                            final CustomLoader loader = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
                            Gson gson = new Gson();
                            LoginTypeResponse loginDetail = gson.fromJson(sharedPreferences.getString("loginDetail", ""), new TypeToken<LoginTypeResponse>() {
                            }.getType());

                            // Sends the question ID, asker ID, answerer ID, answer text and joined
                            // details, with an empty string and null in the last two parameters
                            // before the loader. The text box is not cleared here.
                            UtilMethods.INSTANCE.insert_answer(context,
                                    Integer.parseInt(dataSet.get(listPosition).getID().trim()),
                                    Integer.parseInt(dataSet.get(listPosition).getUserID().trim()),
                                    Integer.parseInt(loginDetail.getData().get(0).getID()),
                                    holder.et_send.getText().toString(), otherDetails, "", null, loader);
                        } else {
                            UtilMethods.INSTANCE.Error(context, context.getString(R.string.NoInternet));

                        }
                    }
                }

            });
            //--------------or send button click set on post-------(end)--------------------

            //-----------------redirect to readmore----------------------

            holder.tv_readmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, ViewQuestion.class);
                    i.putExtra("catname", dataSet.get(listPosition).getCategoryName().trim());
                    i.putExtra("question", dataSet.get(listPosition).getQuestion().trim());
                    i.putExtra("questionID", dataSet.get(listPosition).getID().trim());
                    i.putExtra("QuserID", dataSet.get(listPosition).getUserID().trim());
                    i.putExtra("AnsCount", dataSet.get(listPosition).getAnswercount().trim());
                    if (dataSet.get(listPosition).getViewCount() != null) {
                        i.putExtra("view", dataSet.get(listPosition).getViewCount());

                    } else {
                        i.putExtra("view", "0");
                    }

                    context.startActivity(i);
                }
            });

            //======================follow question topic======================
            holder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Follow state lives only in the button text. Any text other than "UnFollow"
                    // means not yet followed, so the first tap follows.
                    if (!holder.follow.getText().equals("UnFollow")) {
                        holder.follow.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        holder.follow.setText("UnFollow");
                        // Subscribes to this question's push topic, made from question ID and
                        // asker ID; for example ID 12 and asker 7 give "12_Question_follower_7".
                        // The button changes before the network check, so it flips even when
                        // offline.
                        FirebaseMessaging.getInstance().subscribeToTopic(dataSet.get(listPosition).getID() + "_Question_follower_" + dataSet.get(listPosition).getUserID());
                        if (UtilMethods.INSTANCE.isNetworkAvialable(context)) {

                            final CustomLoader loader = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
                            // Records the follow on the server with flag 1. The unfollow branch
                            // sends 0.
                            UtilMethods.INSTANCE.insert_question_follower(context, Integer.parseInt(dataSet.get(listPosition).getID()), Integer.parseInt(dataSet.get(listPosition).getUserID()), 1, loader);

                        } else {
                            UtilMethods.INSTANCE.Error(context, context.getString(R.string.NoInternet));

                        }

                    } else {
                        // Leaves the same topic name that the follow branch subscribed to, then
                        // resets the button to the dull "Follow" state.
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(dataSet.get(listPosition).getID() + "_Question_follower_" + dataSet.get(listPosition).getUserID());
                        holder.follow.setTextColor(context.getResources().getColor(R.color.white_dull));
                        holder.follow.setText("Follow");
                        //---- api-----
                        if (UtilMethods.INSTANCE.isNetworkAvialable(context)) {

                            final CustomLoader loader = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);

                            UtilMethods.INSTANCE.insert_question_follower(context, Integer.parseInt(dataSet.get(listPosition).getID()), Integer.parseInt(dataSet.get(listPosition).getUserID()), 0, loader);

                        } else {
                            UtilMethods.INSTANCE.Error(context, context.getString(R.string.NoInternet));

                        }
                    }

                }
            });


            //---------------share on whatsapp
            holder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent waIntent = new Intent();
                        waIntent.setAction(Intent.ACTION_SEND);
                        // Restricting the share intent to the WhatsApp package makes startActivity
                        // throw when that app is absent. That case lands in the catch below.
                        waIntent.setPackage("com.whatsapp");
                        String text = "Hey check out my app at: https://play.google.com/store/apps/details?id=com.ralsabex";
                        waIntent.putExtra(Intent.EXTRA_TEXT, text);
                        waIntent.setType("text/plain");
                        context.startActivity(waIntent);
                    } catch (Exception e) {
                        // Any failure to start the share, including WhatsApp not being installed,
                        // ends in a short toast instead of a crash.
                        e.printStackTrace();
                        Toast.makeText(context.getApplicationContext(), "Whatsapp is not installed", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The row count follows the live list, so the bottom-reached check and bindings use the same
     * size.
     */
    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * The item ID is simply the position, so it changes whenever rows shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Giving each position its own view type means the recycler pools holders separately per
     * position. A card is therefore reused only for the same row index.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
