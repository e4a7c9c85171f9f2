package com.meltebex.tamilmatrimonymarriageporutham.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.adapter.Message;

import java.util.ArrayList;

/**
 * Spinner adapter that shows each entry's getBoy_natchathiram in the given row layout, both in the
 * closed spinner and in its drop-down. Positions are the list's.
 */
public class BoySpinnerAdapter extends ArrayAdapter<Message> {

    private final LayoutInflater inflater;
    private final int layout;

    public BoySpinnerAdapter(Context context, int layout, ArrayList<Message> messages) {
        super(context, layout, messages);
        this.inflater = LayoutInflater.from(context);
        this.layout = layout;
    }

    /** The star that a row shows. */
    protected String getStar(Message message) {
        return message.getBoy_natchathiram();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView : inflater.inflate(layout, parent, false));
        row.setText(getStar(getItem(position)));
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
