/*
 * Lists an expert's questions, each showing "Q." plus the question, its view count and its answer
 * count. Tapping a row opens ViewQuestion with the question's own ID as "questionID".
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

import java.util.ArrayList;

public class ExpertQuesAdapter extends RecyclerView.Adapter<ExpertQuesAdapter.MyViewHolder> {
    Activity context;
    /**
     * Kept by reference, so the count and binding follow the caller's list.
     */
    ArrayList<LoginDATA> response;

    String charText = "";
    int position;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_question, tv_view, tv_ans;
        LinearLayout ll;

        public MyViewHolder(View itemView) {

            super(itemView);


            this.tv_question = itemView.findViewById(R.id.tv_question);
            this.tv_view = itemView.findViewById(R.id.tv_view);
            this.tv_ans = itemView.findViewById(R.id.tv_ans);
            this.ll = itemView.findViewById(R.id.ll);

        }
    }

    public ExpertQuesAdapter(Activity context, ArrayList<LoginDATA> response) {
        this.context = context;
        this.response = response;
    }

    @Override
    public ExpertQuesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ex_question, parent, false);

        return new ExpertQuesAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ExpertQuesAdapter.MyViewHolder holder, final int listPosition) {
        try {
            // Every field is trimmed before display, so " 12 " shows as "12 Views". A null field
            // throws, and the catch leaves any later labels and the row click unset.
            holder.tv_view.setText(response.get(listPosition).getViewCount().trim() + " " + "Views");
            holder.tv_question.setText("Q." + response.get(listPosition).getQuestion().trim());
            holder.tv_ans.setText(response.get(listPosition).getAnswercount().trim() + " " + "Answers");

            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ViewQuestion.class);
                    // Here the ID comes from getID, whereas ExpertAnswerAdapter passes getQueID
                    // under the same extra name.
                    intent.putExtra("questionID", response.get(listPosition).getID().trim());
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * One view type per position, so holders are never shared between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return response.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


}
