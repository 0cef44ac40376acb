/*
 * Lists redeem requests, showing the type, points, status, account details for that type and how
 * long ago the request was made. onBindViewHolder handles the end-of-list signal to the bottom
 * listener and leaves the fields to bindTransaction. Rows come from the response list given to the
 * constructor, which the adapter keeps as the same list object.
 */
package com.ralsabex.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsabex.R;
import com.ralsabex.Utils.LoginDATA;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class TrsnDataAdapterFull extends RecyclerView.Adapter<TrsnDataAdapterFull.MyViewHolder> {

    String charText = "";
    Activity context;
    int flag = 0;
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;
    OnTopReachedListener onTopReachedListener;
    int position;
    /**
     * Holds the row's text views, found once when the transaction layout is inflated.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_RedeemPoint,tv_RedeemType,tv_CreatedOn,tv_Status,tv_Acc;
        LinearLayout ll2;
        public MyViewHolder(View itemView) {
            super(itemView);
            this.tv_RedeemType = itemView.findViewById(R.id.tv_RedeemType);
            this.tv_RedeemPoint = itemView.findViewById(R.id.tv_RedeemPoint);
            this.tv_CreatedOn = itemView.findViewById(R.id.tv_CreatedOn);
            this.tv_Status = itemView.findViewById(R.id.tv_Status);
            this.tv_Acc = itemView.findViewById(R.id.tv_Acc);
        }
    }
    /**
     * Has to be called before the list's last row is bound.
     */
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){
        this.onBottomReachedListener = onBottomReachedListener;
    }
    /**
     * The list is stored as given, so getItemCount and binding follow changes the caller makes to
     * it.
     */
    public TrsnDataAdapterFull(Activity context, ArrayList<LoginDATA> response)
    {
        this.context = context;
        this.response = response;
    }
    OnBottomReachedListener onBottomReachedListener;
    ArrayList<LoginDATA> response;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tran_data, parent, false);

        return new MyViewHolder(view);
    }



    @Override
    public void onBindViewHolder(final MyViewHolder holder,final int listPosition) {
        try {

            // Same end-of-list rule as the question list: with no listener set, this throws, the
            // catch skips bindTransaction, and the row stays unbound.
            if (listPosition == response.size()-1){
                onBottomReachedListener.onBottomReached(listPosition);
            }

            bindTransaction(holder,listPosition);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindTransaction(MyViewHolder holder, int listPosition) {

        try {

            // Type, points and status are set first, so they still show if a later step throws.
            holder.tv_RedeemType.setText(response.get(listPosition).getRedeemType());

            holder.tv_RedeemPoint.setText(response.get(listPosition).getRedeemPoint());

            holder.tv_Status.setText(response.get(listPosition).getStatus());

            // Account text is picked by a case-insensitive type match: the bank type shows bank
            // name and account number on two lines, the second type a mobile number, and the
            // shopping type the others field. Any other type leaves tv_Acc as it was, and a null
            // type throws here.
            if (response.get(listPosition).getRedeemType().equalsIgnoreCase("bank")){
                holder.tv_Acc.setText(response.get(listPosition).getBankName()+"\n"+response.get(listPosition).getAccountNo());
            }else if (response.get(listPosition).getRedeemType().equalsIgnoreCase("Paytm")){
                holder.tv_Acc.setText(response.get(listPosition).getPaytmMobileNo());
            }else if (response.get(listPosition).getRedeemType().equalsIgnoreCase("Shopping")){
                holder.tv_Acc.setText(response.get(listPosition).getOthers());
            }


            // The date is parsed last, so a null or non-matching CreatedOn stops only the date
            // text.
            long time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss")
                    .parse(response.get(listPosition).getCreatedOn()).getTime();
            long diff = System.currentTimeMillis() - time;

            // Same buckets as the quiz list, with remainders cut off: 45 minutes gives "45 minutes
            // ago", 5 hours "5 hours ago" and 72 hours "3 days ago".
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

            holder.tv_CreatedOn.setText("Requested On : "+ago);

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // The count comes from response, the same list used to detect the last row.
        return response.size();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own type, so holders are not shared between rows.
        return position;
    }
}
