/*
 * Shows a list of LoginDATA items, putting each item's getResult() text into the title view of a
 * row inflated from detail_adapter. The constructor also keeps a separate copy of the starting
 * items, but only _data drives the row count and contents.
 */
package com.ralsabex.Adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsabex.R;
import com.ralsabex.Utils.LoginDATA;

import java.util.ArrayList;

public class ListAdapter extends BaseAdapter {
    String charText = "";
    Context context;
    /**
     * The caller's list is held by reference, so later changes to it show up in getCount and
     * getView.
     */
    public ArrayList<LoginDATA> _data;
    ViewHolder viewHolder;
    private ArrayList<LoginDATA> arraylist;

    public ListAdapter(ArrayList<LoginDATA> data, Context context) {
        super();
        this._data = data;
        this.context = context;
        // Snapshot taken once at construction; later edits to _data don't reach it, and a null
        // data list makes addAll throw.
        this.arraylist = new ArrayList<LoginDATA>();
        this.arraylist.addAll(_data);
    }

    @Override
    public int getCount() {
        return _data.size();
    }

    @Override
    public Object getItem(int position) {
        return _data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row id is just the index, so ids shift if items are reordered.
        return position;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled view is offered; otherwise the old row's
        // views are reused.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = mInflater.inflate(R.layout.detail_adapter, null);
        }
        viewHolder = new ViewHolder();
        try {
            viewHolder.title = convertView.findViewById(R.id.title);
            // The "" + prefix turns a null result into the text "null" instead of throwing.
            viewHolder.title.setText("" + _data.get(position).getResult());
            convertView.setTag("");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;

    }

    static class ViewHolder {
        TextView title, salt, price;
        ImageView banner4;
    }
}
