/*
 * Adapter that shows a list of strings, each row inflated from activity_stage_listview. The row at
 * index focus is highlighted with black text, 10-pixel padding and the circlefocus background.
 */
package com.obbetix.ArmWorkout.StrongBiceps;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class HorizontalAdapter extends BaseAdapter {

    int focus;
    private Context context;
    private ArrayList<String> numberArrayList;


    public HorizontalAdapter(Context context,
                             ArrayList<String> numberArrayList, int focus) {
        this.focus = focus;
        this.context = context;
        this.numberArrayList = numberArrayList;

    }

    /**
     * Every position is its own view type, so a recycled view is only reused at the same position.
     * getView styles the focus row without resetting the others, so this keeps that styling from
     * appearing on another row.
     */
    @Override
    public int getViewTypeCount() {
        return getCount();
    }

    @Override
    public int getItemViewType(int position) {

        return position;
    }

    @Override
    public int getCount() {
        return numberArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return numberArrayList.get(position);
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Inflates the row only when nothing is recycled and caches its TextView in a ViewHolder
        // tag; recycled rows fetch it back from the tag.
        if (convertView == null) {

            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.activity_stage_listview,
                    null, true);
            holder = new ViewHolder();
            holder.number = convertView.findViewById(R.id.number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.number.setText(numberArrayList.get(position));

        if (position == focus) {

            holder.number.setTextColor(Color.BLACK);
            holder.number.setPadding(10, 10,
                    10, 10);
            holder.number.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.circlefocus));

        }
        return convertView;
    }

    private class ViewHolder {
        protected TextView number;

    }
}
