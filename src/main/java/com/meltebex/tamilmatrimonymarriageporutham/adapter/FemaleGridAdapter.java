/*
 * Feeds a grid or list from a list of Message items. Each cell shows the item's
 * getBoy_natchathiram text and its getStar score as "n/12", using the layout id given to the
 * constructor, which must contain text1 and text2. Cells are recycled through a ViewHolder kept in
 * the view's tag.
 */
package com.meltebex.tamilmatrimonymarriageporutham.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.adapter.Message;
import com.meltebex.tamilmatrimonymarriageporutham.R;

import java.util.ArrayList;

public class FemaleGridAdapter extends BaseAdapter {

    Context context;
    int layout1;
    ArrayList<Message> rowItems;

    public FemaleGridAdapter(Context context,int layout1, ArrayList<Message> rowItems) {
        this.context = context;
        this.rowItems = rowItems;
        this.layout1 = layout1;

    }

    /**
     * Caches the two text views so that recycled cells skip findViewById.
     */
    private class ViewHolder {
        TextView title,title1;
    }

    public int getCount() {
        return rowItems.size();
    }

    public Object getItem(int position) {
        return rowItems.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * A null convertView is inflated and tagged with a new holder; a reused one gets its holder
     * back from the tag. Both texts are then set from rowItems at position, so a star value of 8
     * shows "8/12".
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = mInflater.inflate(layout1, null);
            holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.text1);
            holder.title1 = convertView.findViewById(R.id.text2);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        holder.title.setText(rowItems.get(position).getBoy_natchathiram());
        holder.title1.setText(rowItems.get(position).getStar()+"/12");
        return convertView;
    }

}
