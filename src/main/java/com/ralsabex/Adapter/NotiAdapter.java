/*
 * Binds notification records into R.layout.notification rows and sends a tap on a row to the
 * screen for the item the notification points at. onBindViewHolder reads each record's title, its
 * date as epoch milliseconds, and its description string. The description does two jobs: a keyword
 * in it picks the row's wording, and its '_'-separated fields carry the ids the tap handler needs.
 * The keyword tests run twice, once while binding and again inside the click listener, and each
 * place checks them in its own order.
 */
package com.ralsabex.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsabex.Activity.ViewPost;
import com.ralsabex.Activity.ViewQuestion;
import com.ralsabex.Activity.ViewQuiz;
import com.ralsabex.Fragment.HomeFullFragment;
import com.ralsabex.MainActivity;
import com.ralsabex.R;
import com.ralsabex.Utils.CustomLoader;
import com.ralsabex.Utils.NotificationResponse;
import com.ralsabex.Utils.UtilMethods;

import java.util.ArrayList;
import java.util.List;

public class NotiAdapter extends RecyclerView.Adapter<NotiAdapter.MyViewHolder> {
    /**
     * Millisecond units for the relative-time buckets; DAY_MILLIS is 86,400,000, which still fits
     * in an int.
     */
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;
    FragmentManager fragmentManager;
    private List<NotificationResponse> dataSet;
    Activity context;
    private List<NotificationResponse> dataSetNew;
    String charText = "";

    public NotiAdapter(List<NotificationResponse> data, Activity context, FragmentManager fragmentManager) {
        // The list is kept by reference, not copied, so getItemCount and binding see later changes
        // to the caller's list once the adapter is notified.
        this.dataSet = data;
        this.context = context;
        dataSetNew = new ArrayList<>();
        dataSetNew.addAll(this.dataSet);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Returning the position gives every row its own view type. Holders are pooled per view type,
     * so a holder is only handed back to a position with the same number.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public NotiAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification, parent, false);
        return new NotiAdapter.MyViewHolder(view);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView Title, Desc, DateTime, share;
        ImageView iv;
        LinearLayout ll;

        /**
         * Caches the views that binding writes to or listens on.
         */
        public MyViewHolder(View view) {
            super(view);
            this.Title = view.findViewById(R.id.Title);
            this.Desc = view.findViewById(R.id.Desc);
            this.DateTime = view.findViewById(R.id.DateTime);
            this.ll = view.findViewById(R.id.ll);

        }
    }

    @Override
    public void onBindViewHolder(final NotiAdapter.MyViewHolder holder, final int listPosition) {
        // Any exception while binding is printed and ends the bind early, leaving the rest of that
        // row as it was. Examples are a non-numeric date or a description without the field an
        // index reads.
        try {

            holder.Title.setText(dataSet.get(listPosition).getTitle().trim());
            // The date string must be epoch milliseconds; Long.parseLong throws on anything else.
            Long NotificationTime = Long.parseLong(dataSet.get(listPosition).getDate());

            long now = System.currentTimeMillis();
            final long ago =
                    now - NotificationTime;
            String dateTime = "";
            // Sorts the age into a phrase; a timestamp in the future gives a negative age and so
            // 'just now'. Example: an age of 130,000 ms fails the 60,000 and 120,000 tests and
            // gives 130,000 / 60,000 = 2, so '2 minutes ago'.
            if (ago < MINUTE_MILLIS) {
                dateTime = "just now";
            } else if (ago < 2 * MINUTE_MILLIS) {
                dateTime = "a minute ago";
            } else if (ago < 50 * MINUTE_MILLIS) {
                dateTime = ago / MINUTE_MILLIS + " minutes ago";
            } else if (ago < 90 * MINUTE_MILLIS) {
                dateTime = "an hour ago";
            } else if (ago < 24 * HOUR_MILLIS) {
                dateTime = ((ago / HOUR_MILLIS)) + " hours ago";
            } else if (ago < 48 * HOUR_MILLIS) {
                dateTime = "yesterday";
            } else {
                // From 48 hours on, whole days are truncated, so 3.5 days shows '3 days ago'.
                dateTime = (ago / DAY_MILLIS) + " days ago";
            }
            // Splits on ':' so that value[1] is the text after the first colon. A description with
            // no colon gives an array of length 1, and reading value[1] throws into the catch
            // below.
            String[] value = dataSet.get(listPosition).getDesc().trim().split(":");

            // Keywords are tested in this order, so a description containing both 'Question' and
            // 'commented' is shown as an answer.
            if (dataSet.get(listPosition).getDesc().trim().contains("Question")){
                holder.Desc.setText("Answered your Question"+ value[1]);
                holder.DateTime.setText("Answered "+dateTime);
            }
            else if (dataSet.get(listPosition).getDesc().trim().contains("commented")){
                holder.Desc.setText("Commented on your post"+ value[1]);
                holder.DateTime.setText("Commented "+dateTime);
            }else if (dataSet.get(listPosition).getDesc().trim().contains("follower")){
                // For 'follower' descriptions the name shown comes from the sixth '_'-separated
                // field, index 5.
                String[] parts = dataSet.get(listPosition).getDesc().trim().split("_");
                holder.Desc.setText("Commented on "+ parts[5]+"'s post");
                holder.DateTime.setText("Commented "+dateTime);
            }else if (dataSet.get(listPosition).getDesc().trim().contains("Expertpost")){
                holder.Desc.setText(value[1]+" posted");
                holder.DateTime.setText("Posted "+dateTime);
            }else{
                // Any other description shows the text after the colon unchanged.
                holder.Desc.setText(value[1]);
                holder.DateTime.setText("Posted "+dateTime);
            }

            // The listener captures listPosition from this bind and re-reads the record at click
            // time, so it uses whatever entry is at that index when tapped.
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // Routes by keyword in a different order from binding. In each branch the
                        // first '_'-separated field is the target id, and a description matching
                        // none of the branches does nothing on tap.
                        if (dataSet.get(listPosition).getDesc().trim().contains("Question")){
                            String[] Value = dataSet.get(listPosition).getDesc().trim().split("_");
                            Intent viewQuestion = new Intent(context, ViewQuestion.class);
                            viewQuestion.putExtra("questionID", Value[0]);
                            context.startActivity(viewQuestion);
                        }
                        else  if (dataSet.get(listPosition).getDesc().trim().contains("Expertpost")){
                            String[] Value = dataSet.get(listPosition).getDesc().trim().split("_");
                            // Stores the expert's name (second field) and id (first field) in the
                            // 'Login' preferences and clears followerCount, then loads that
                            // expert's answers. Each put is applied separately.
                            SharedPreferences.Editor editor = context.getSharedPreferences("Login", Activity.MODE_PRIVATE).edit();
                            editor.putString("followerCount", "").apply();
                            editor.putString("expert", "" + Value[1]).apply();
                            editor.putString("expertID", "" + Value[0]).apply();
                            CustomLoader customLoader = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
                            UtilMethods.INSTANCE.SelectAllExpertAnswer(context, Value[0],customLoader);
                        }else if (dataSet.get(listPosition).getDesc().trim().contains("commented")){
                            String[] Value = dataSet.get(listPosition).getDesc().trim().split("_");
                            Intent viewPost = new Intent(context, ViewPost.class);
                            viewPost.putExtra("PostID", Value[0]);
                            context.startActivity(viewPost);
                        } else if (dataSet.get(listPosition).getDesc().trim().contains("Admin")){
                            String[] Value = dataSet.get(listPosition).getDesc().trim().split("_");
                            Intent viewPost = new Intent(context, ViewPost.class);
                            viewPost.putExtra("PostID", Value[0]);
                            context.startActivity(viewPost);
                        } else  if (dataSet.get(listPosition).getDesc().trim().contains("Posted New Video")){
                            String[] Value = dataSet.get(listPosition).getDesc().trim().split("_");
                            // Opens the video in HomeFullFragment inside R.id.fragment_container,
                            // using the activity's framework FragmentManager rather than the
                            // fragmentManager field. Only VedioID carries data; the other
                            // arguments are empty strings, and the back stack entry lets Back
                            // return here.
                            Bundle bundle = new Bundle();
                            bundle.putString("Title","");
                            bundle.putString("VedioID",""+Value[0]);
                            bundle.putString("Desc","");
                            bundle.putString("Date","");
                            HomeFullFragment homeFullFragment = new HomeFullFragment();
                            homeFullFragment.setArguments(bundle);
                            context.getFragmentManager().beginTransaction().replace(R.id.fragment_container,homeFullFragment)
                                    .addToBackStack("sdasda")
                                    .commit();
                        }else if (dataSet.get(listPosition).getDesc().trim().contains("Posted New Quiz")){
                            String[] Value = dataSet.get(listPosition).getDesc().trim().split("_");
                            Intent viewQuiz = new Intent(context, ViewQuiz.class);
                            viewQuiz.putExtra("PostID", Value[0]);
                            context.startActivity(viewQuiz);
                        } else if (dataSet.get(listPosition).getDesc().trim().contains("Posted New Article")){
                            String[] Value = dataSet.get(listPosition).getDesc().trim().split("_");
                            // Articles are opened by starting MainActivity with the id in the
                            // 'ArtileID' extra.
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("ArtileID",Value[0]);
                            context.startActivity(intent);
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // Counts the list given to the constructor.
        return dataSet.size();
    }
}
