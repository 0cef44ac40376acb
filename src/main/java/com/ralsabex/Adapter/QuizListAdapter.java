/*
 * Lists quizzes: each row shows title, description, a fixed reward label, how long ago the quiz
 * was created and a circular image. Tapping Attempt opens the Quiz screen with the quiz's ID, name
 * and image path. Rows are read from the list passed to the constructor, and each position has its
 * own view type.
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

import com.bumptech.glide.Glide;
import com.ralsabex.Activity.Quiz;
import com.ralsabex.R;
import com.ralsabex.Utils.ApplicationConstant;
import com.ralsabex.Utils.LoginDATA;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class QuizListAdapter extends RecyclerView.Adapter<QuizListAdapter.MyViewHolder> {

    String charText = "";
    private ArrayList<LoginDATA> dataSet, dataSetNew;
    Activity context;
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

    /**
     * Keeps the row's views, looked up once when its layout is inflated.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView time;
        TextView quiz_desc;
        TextView reward;
        TextView Attempt;
        CircleImageView imageview;
        LinearLayout ll;


        public MyViewHolder(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.name);
            this.time = itemView.findViewById(R.id.time);
            this.quiz_desc = itemView.findViewById(R.id.quiz_desc);
            this.reward = itemView.findViewById(R.id.reward);
            this.Attempt = itemView.findViewById(R.id.Attempt);
            this.imageview = itemView.findViewById(R.id.imageview);
            this.ll = itemView.findViewById(R.id.ll);

        }
    }

    /**
     * dataSet keeps the caller's list itself, so later changes to that list appear when rows are
     * rebound.
     */
    public QuizListAdapter(ArrayList<LoginDATA> dataSet, Activity context) {
        this.dataSet = dataSet;
        this.context = context;

        /*****  for get complete list *****/
        this.dataSetNew = new ArrayList<LoginDATA>();
        this.dataSetNew.addAll(this.dataSet);
    }


    @Override
    public QuizListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.quiz_liat_adapter, parent, false);
        return new QuizListAdapter.MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final QuizListAdapter.MyViewHolder holder, final int listPosition) {

        try {
            // A null title or description throws on trim, and the outer catch skips the rest of
            // the row, including the Attempt listener and the image.
            holder.name.setText(dataSet.get(listPosition).getTitle().trim());
            holder.quiz_desc.setText(dataSet.get(listPosition).getDescription().trim());
            // Every quiz shows the same "10 Points " label; no reward is read from the row's data.
            holder.reward.setText("10 Points ");

            /**********  time formatting **************/


            // A null or non-matching CreatedOn makes parse throw. This catch then skips only the
            // time text of this row.
            try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss");

            String  createdDate = dataSet.get(listPosition).getCreatedOn();

            long time = sdf.parse(createdDate).getTime();
            // A creation time in the future gives a negative diff, which falls under "just now".
            long diff = System.currentTimeMillis() - time;

            // The buckets are checked in order, and the divisions cut off any remainder. 30
            // seconds gives "just now", 75 minutes "an hour ago", 3 h 10 min "3 hours ago", 30
            // hours "yesterday" and 100 hours "4 days ago". 50 to 89 minutes all read "an hour
            // ago".
            String ago = diff < MINUTE_MILLIS ?
                    "just now" :
                    diff < 2 * MINUTE_MILLIS ?
                            "a minute ago" :
                            diff < 50 * MINUTE_MILLIS ?
                                    diff / MINUTE_MILLIS + " minutes ago" :
                                    diff < 90 * MINUTE_MILLIS ?
                                            "an hour ago" :
                                            diff < 24 * HOUR_MILLIS ?
                                                    diff / HOUR_MILLIS + " hours ago" :
                                                    diff < 48 * HOUR_MILLIS ?
                                                            "yesterday" :
                                                            diff / DAY_MILLIS + " days ago";
            holder.time.setText("Answered "+ago);
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.Attempt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent  = new Intent(context, Quiz.class);
                    // The extras are trimmed when the button is tapped, so a null ID, title or
                    // image path throws at that point.
                    intent.putExtra("QuizID",dataSet.get(listPosition).getID().trim());
                    intent.putExtra("Quizname",dataSet.get(listPosition).getTitle().trim());
                    intent.putExtra("QuizImage",dataSet.get(listPosition).getQuizImage().trim());
                    context.startActivity(intent);


                }
            });

            // The image address is the base URL, a slash and the trimmed image path, the same path
            // passed to the Quiz screen as QuizImage.
            Glide.with(context)
                    .load(ApplicationConstant.INSTANCE.baseUrl +"/"+dataSet.get(listPosition).getQuizImage().trim())
                    .into(holder.imageview);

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
        // Giving each position its own type stops holders from being shared between rows.
        return position;
    }
}
