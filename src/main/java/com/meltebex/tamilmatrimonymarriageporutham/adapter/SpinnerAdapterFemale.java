package com.meltebex.tamilmatrimonymarriageporutham.adapter;

import android.content.Context;

import com.adapter.Message;

import java.util.ArrayList;

/**
 * Spinner adapter that shows each entry's getGirl_natchathiram, as BoySpinnerAdapter shows the
 * boy's.
 */
public class SpinnerAdapterFemale extends BoySpinnerAdapter {

    public SpinnerAdapterFemale(Context context, int layout, ArrayList<Message> messages) {
        super(context, layout, messages);
    }

    @Override
    protected String getStar(Message message) {
        return message.getGirl_natchathiram();
    }
}
