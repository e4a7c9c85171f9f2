/*
 * Builds one page from a list of MohurthamMessage days that newInstance stores in the fragment
 * arguments. onCreateView turns each day into a multi-line string and shows the strings in a
 * single-text list. Each string starts with the date and weekday, then the Tamil month and date.
 * Five Tamil-labelled lines follow, for thiti, nachithram, yogam, laknam and nalla_neram, then the
 * valpirai field.
 */
package com.meltebex.tamilmatrimonymarriageporutham.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.adapter.MohurthamMessage;
import com.meltebex.tamilmatrimonymarriageporutham.R;

import java.util.ArrayList;

/**
 * One month's page of MohurthamDays: each mohurtham day of the month with its fields.
 */
public class MohurthamFragment extends Fragment {

    private static final String ARG_CONTENT = "content";

    public static MohurthamFragment newInstance(ArrayList<MohurthamMessage> content) {
        MohurthamFragment fragment = new MohurthamFragment();
        Bundle args = new Bundle();
        // Arguments survive the system recreating the fragment through its no-argument
        // constructor. putParcelableArrayList compiles here only because MohurthamMessage is
        // Parcelable.
        args.putParcelableArrayList(ARG_CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list, container, false);
        ArrayList<String> rows = new ArrayList<>();
        // requireArguments throws if the fragment was built without newInstance.
        for (MohurthamMessage day : requireArguments().<MohurthamMessage>getParcelableArrayList(ARG_CONTENT)) {
            // Each getter's value is joined as it is, so a null field shows as the text null.
            rows.add(day.getDay() + " " + day.getMonth() + ", " + day.getWeekday()
                    + "\n" + day.getTamil_month() + " " + day.getTamil_date()
                    + "\nதிதி: " + day.getThiti()
                    + "\nநட்சத்திரம்: " + day.getNachithram()
                    + "\nயோகம்: " + day.getYogam()
                    + "\nலக்னம்: " + day.getLaknam()
                    + "\nநல்ல நேரம்: " + day.getNalla_neram()
                    + "\n" + day.getValpirai());
        }
        ((ListView) view.findViewById(R.id.list)).setAdapter(
                new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
        return view;
    }
}
