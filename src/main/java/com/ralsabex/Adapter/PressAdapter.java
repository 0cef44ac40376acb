package com.ralsabex.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsabex.R;
import com.ralsabex.Utils.ApplicationConstant;

/**
 * The "Press Media Gallery" items, shown in a two-column grid by ViewPress: one picture per item.
 * An item is a picture path on the web service ("../img/a.jpg")
 * or a whole address.
 */
public class PressAdapter extends RecyclerView.Adapter<PressAdapter.MyViewHolder> {
    private final String[] items;
    private final Activity context;

    public PressAdapter(String[] items, Activity context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String item = items[position].trim();
        String url = item.startsWith("http") ? item : ApplicationConstant.INSTANCE.baseUrl_staging + item.replace("../", "");
        Glide.with(context).load(url).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.length;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
