/*
 * Shows an expert's answers, each with its trimmed text and an "Answered …" label. The label comes
 * from the record's CreatedOn timestamp measured against the device clock when the row is bound,
 * so it does not change until the row is bound again. Tapping the row opens ViewQuestion with the
 * answer's question ID (getQueID) as the "questionID" extra.
 */
package com.ralsabex.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsabex.Activity.ViewQuestion;
import com.ralsabex.R;
import com.ralsabex.Utils.LoginDATA;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ExpertAnswerAdapter extends RecyclerView.Adapter<ExpertAnswerAdapter.MyViewHolder> {
    Activity context;
    String charText = "";
    private ArrayList<LoginDATA> dataSetNew;
    private ArrayList<LoginDATA> dataSet;
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView time, answer, share;
        LinearLayout ll;

        public MyViewHolder(View itemView) {

            super(itemView);


            this.time = itemView.findViewById(R.id.time);
            this.answer = itemView.findViewById(R.id.answer);
            this.share = itemView.findViewById(R.id.share);
            this.ll = itemView.findViewById(R.id.ll);

        }
    }


    /**
     * The parameter order is (context, list), the reverse of ExpertAdapter. The copy in dataSetNew
     * is not read by the count or by binding.
     */
    public ExpertAnswerAdapter(Activity context, ArrayList<LoginDATA> listdata) {
        this.dataSet = listdata;
        this.context = context;
        this.dataSetNew = new ArrayList<LoginDATA>();
        this.dataSetNew.addAll(dataSet);
    }

    @Override
    public ExpertAnswerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.expert_answer, parent, false);

        return new ExpertAnswerAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ExpertAnswerAdapter.MyViewHolder holder, final int listPosition) {

        try {

            holder.answer.setText(dataSet.get(listPosition).getAnswer().trim());

            long now = System.currentTimeMillis();

            // The timestamp is parsed with no time zone set, so the device's default zone applies.
            // A ParseException jumps to the catch. That leaves the time label as it was and the
            // row click never attached, because the listener is set after this line.
            long time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss").parse(dataSet.get(listPosition).getCreatedOn()).getTime();
            final long diff = now - time;
            CharSequence out = null;
            // With integer division, a diff of 150,000 ms gives 150000/60000 = 2, so "2 minutes
            // ago". Anything from 50 to under 90 minutes reads "an hour ago". 3 h 10 min gives "3
            // hours ago", 30 h gives "yesterday" and 72 h gives "3 days ago". A negative diff,
            // from a timestamp ahead of the device clock, falls into "just now".
            if (diff < MINUTE_MILLIS) {
                out = "just now";
            } else if (diff < 2 * MINUTE_MILLIS) {
                out = "a minute ago";
            } else if (diff < 50 * MINUTE_MILLIS) {
                out = diff / MINUTE_MILLIS + " minutes ago";
            } else if (diff < 90 * MINUTE_MILLIS) {
                out = "an hour ago";
            } else if (diff < 24 * HOUR_MILLIS) {
                out = diff / HOUR_MILLIS + " hours ago";
            } else if (diff < 48 * HOUR_MILLIS) {
                out = "yesterday";
            } else {
                out = diff / DAY_MILLIS + " days ago";
            }

            holder.time.setText("Answered " + out);
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ViewQuestion.class);
                    intent.putExtra("questionID", dataSet.get(listPosition).getQueID().trim());
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each position gets its own view type, so a holder is reused only for its own row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
