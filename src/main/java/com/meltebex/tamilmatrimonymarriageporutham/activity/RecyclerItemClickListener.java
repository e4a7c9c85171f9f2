/*
 * A GestureDetector decides whether a touch sequence is a tap. The intercept hook finds the row
 * under each event and feeds the event to the detector. On a tap it calls the listener with the
 * row and its adapter position, and claims the event. Scrolls and other gestures pass through to
 * the RecyclerView.
 */
package com.meltebex.tamilmatrimonymarriageporutham.activity;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap on a row of a RecyclerView with the row and its adapter position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final OnItemClickListener mListener;
    private final GestureDetector mGestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        mListener = listener;
        // onSingleTapUp returning true makes onTouchEvent return true on the ACTION_UP that ends a
        // tap. The down event returns false because SimpleOnGestureListener's onDown does.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // Events that land on no row never reach the detector. The position can be
        // RecyclerView.NO_POSITION (-1) for a row that is being removed.
        if (row != null && mGestureDetector.onTouchEvent(e)) {
            mListener.onItemClick(row, recyclerView.getChildAdapterPosition(row));
            // Returning true makes the RecyclerView claim this event rather than leave it to the
            // child view.
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
