package com.meltebex.tamilmatrimonymarriageporutham.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.adapter.Message;
import com.meltebex.tamilmatrimonymarriageporutham.R;

import java.util.ArrayList;

/**
 * RecyclerView adapter over the given list. Each list_item_1 row shows getBoy_natchathiram and the
 * score out of 12.
 */
public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

    private ArrayList<Message> data;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    Context mycontext;


    // data is passed into the constructor
    public MyRecyclerViewAdapter(Context context, ArrayList<Message> data) {
        this.mInflater = LayoutInflater.from(context);
        this.data = data;
        mycontext = context;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.list_item_1, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the view and textview in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.title.setText(data.get(position).getBoy_natchathiram());
        // A star value of 9 shows "9/12".
        holder.title1.setText(data.get(position).getStar()+"/12");

    }





    // total number of rows
    @Override
    public int getItemCount() {
        return data.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView title,title1;


        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.text1);
            title1 = itemView.findViewById(R.id.text2);
            // The whole row is the click target, and the holder handles the click itself.
            itemView.setOnClickListener(this);
        }



        @Override
        public void onClick(View view) {
            // Clicks are ignored until a listener is set. getAdapterPosition returns NO_POSITION
            // (-1) for a row that was removed or is not yet laid out, so a listener must handle
            // that value.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }

    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        // This is package-private, so only classes in this package can register the listener. A
        // later call replaces the earlier listener.
        this.mClickListener = itemClickListener;
    }

    // implemented by the caller to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
