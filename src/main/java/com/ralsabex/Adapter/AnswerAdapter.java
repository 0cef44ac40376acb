/*
 * Binds the answers to a question into rows that show the author, the answer text, the answer's
 * age, share and like actions, and an optional image. The constructor keeps the list, a copy of
 * it, and the question ID used in like requests. onBindViewHolder fills a row from the LoginDATA
 * at its position and turns the creation time into a relative label. It also attaches the click
 * listeners; a like is sent through UtilMethods.INSTANCE.insert_Answer_like with 1 for like and 0
 * for unlike. Because getItemViewType returns the position, every row gets its own holder, and
 * that is what lets the like label keep per-row state across rebinds.
 */
package com.ralsabex.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsabex.R;
import com.ralsabex.Utils.ApplicationConstant;
import com.ralsabex.Utils.LoginDATA;
import com.ralsabex.Utils.UtilMethods;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

//Answer Adapter showing answer of question
public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.MyViewHolder> {

    /**
     * dataSet holds the caller's own list reference; dataSetNew is a copy taken once, when the
     * adapter is built.
     */
    private ArrayList<LoginDATA> dataSet,dataSetNew;
    Activity context;
    /**
     * The question ID, passed unchanged with every like or unlike request made from this list.
     */
    int QuesID;
    String charText = "";
    /**
     * Time units in milliseconds, held as int; the largest, DAY_MILLIS, is 86,400,000, well within
     * int range.
     */
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name,time,answer,share,upvote;
        LinearLayout ll;
        ImageView image_answer;

        public MyViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            answer = itemView.findViewById(R.id.answer);
            share = itemView.findViewById(R.id.share);
            upvote = itemView.findViewById(R.id.upvote);
            ll = itemView.findViewById(R.id.ll);
            image_answer = itemView.findViewById(R.id.image_answer);
        }
    }

    /**
     * The list must not be null, because addAll on it runs here in the constructor.
     */
    public AnswerAdapter(ArrayList<LoginDATA> data, Activity activity, int questionId) {
        this.dataSet=data;
        this.context=activity;
        dataSetNew = new ArrayList<LoginDATA>();
        dataSetNew.addAll(dataSet);
        this.QuesID=questionId;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.answer, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {
        try{

            // A null name or answer throws here and is caught at the end, so the rest of the row
            // is not bound.
            holder.name.setText(dataSet.get(listPosition).getName().trim());
            holder.answer.setText(dataSet.get(listPosition).getAnswer().trim());

//making web links in admin answers clickable
            if(dataSet.get(listPosition).getName().trim().equalsIgnoreCase("admin")){
                Linkify.addLinks(holder.answer, Linkify.WEB_URLS);
                holder.answer.setLinksClickable(true);
                // Rows whose trimmed name equals "admin", in any case, get the logo icon to the
                // left of the name; every other author gets the community icon.
                holder.name.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.logosm), null, null, null);
            }else{
                holder.name.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_community), null, null, null);
                holder.answer.setLinksClickable(false);
            }
            //setting time
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss");
            // The creation string is parsed with the pattern above in the device's default time
            // zone. A malformed value throws ParseException, which is caught at the end, so the
            // share, like and image parts of that row are not set.
            Date date = sdf.parse(dataSet.get(listPosition).getCreatedOn());
            long now = System.currentTimeMillis();
            // A creation time in the future makes diff negative, and that falls into the "just
            // now" case.
            long diff = now - date.getTime();

            final long minutes = diff / MINUTE_MILLIS;
            final long hours = diff / HOUR_MILLIS;
            final long days = diff / DAY_MILLIS;
            String  time = null;

            // The checks run in order and the first bound that diff is under wins. For example, 30
            // minutes gives "30 minutes ago", 60 minutes "an hour ago", 5 hours "5 hours ago", 30
            // hours "yesterday", and 72 hours gives days = 3 and "3 days ago".
            if (diff < MINUTE_MILLIS) {
                time = "just now";
            } else if (diff < 2 * MINUTE_MILLIS) {
                time = "a minute ago";
            } else if (diff < 50 * MINUTE_MILLIS) {
                time = minutes + " minutes ago";
            } else if (diff < 90 * MINUTE_MILLIS) {
                time = "an hour ago";
            } else if (diff < 24 * HOUR_MILLIS) {
                time = hours + " hours ago";
            } else if (diff < 48 * HOUR_MILLIS) {
                time = "yesterday";
            } else {
                time = days + " days ago";
            }
            holder.time.setText("Answered " + time);
            // Shares a fixed line of text pointing to the app's store listing, not the answer
            // itself.
            holder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.ralsabex");
                    sendIntent.setType("text/plain");
                    context.startActivity(sendIntent);
                }
            });
            holder.upvote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each row keeps its own like state in its label.
                    if(!holder.upvote.getText().toString().equals("Unlike")){
                        holder.upvote.setText("Unlike");
                        holder.upvote.setTextColor(context.getResources().getColor(R.color.colorAccent));
                        UtilMethods.INSTANCE.insert_Answer_like(context,QuesID,1,Integer.parseInt(dataSet.get(listPosition).getID()));
                    }else{
                        holder.upvote.setText("Like");
                        holder.upvote.setTextColor(context.getResources().getColor(R.color.white_dull));
                        UtilMethods.INSTANCE.insert_Answer_like(context,QuesID,0,Integer.parseInt(dataSet.get(listPosition).getID()));
                    }
                }
            });
            //set image in answer

            if (dataSet.get(listPosition).getImgurl() != null) {
                // The literal value "imgurl" is treated the same as null, and the image view is
                // hidden.
                if (!dataSet.get(listPosition).getImgurl().equals("imgurl")) {
                    holder.image_answer.setVisibility(View.VISIBLE);
                    // Every "../" is removed before the path is joined to the staging base URL;
                    // for example "../uploads/a.png" becomes "uploads/a.png" after the base.
                    Glide.with(context).load(ApplicationConstant.INSTANCE.baseUrl_staging + dataSet.get(listPosition).getImgurl().replace("../", "")).into(holder.image_answer);
                }else
                    holder.image_answer.setVisibility(View.GONE);
            }else
                holder.image_answer.setVisibility(View.GONE);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Item IDs are positions, so they follow a row's place in the list, not the answer it holds.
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
