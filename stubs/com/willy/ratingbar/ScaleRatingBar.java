// Replacement for the ScaleRatingBar library, which no registry serves: a row of numStars stars,
// the first ones filled up to the rating.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ScaleRatingBar extends LinearLayout {
    private static final int FILLED = Color.rgb(0xFF, 0xA0, 0x00);
    private static final int EMPTY = Color.LTGRAY;

    private int numStars = 5;
    private float rating;
    private float minimumStars;
    private float stepSize = 1;
    private int starPadding;

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumStars(int numStars) {
        this.numStars = numStars;
        showStars();
    }

    /** The rating is kept between the minimum and numStars, in whole steps. */
    public void setRating(float rating) {
        float stepped = Math.round(rating / stepSize) * stepSize;
        this.rating = Math.max(minimumStars, Math.min(numStars, stepped));
        showStars();
    }

    public void setMinimumStars(float minimumStars) {
        this.minimumStars = minimumStars;
        setRating(rating);
    }

    public void setStarPadding(int starPadding) {
        this.starPadding = starPadding;
        showStars();
    }

    public void setStepSize(float stepSize) {
        this.stepSize = stepSize;
    }

    private void showStars() {
        removeAllViews();
        for (int i = 0; i < numStars; i++) {
            TextView star = new TextView(getContext());
            // Stars here are coloured text glyphs, and a partly reached star is filled whole
            // (rating 2.5 fills three); the library draws filled and empty star drawables instead.
            star.setText("★");
            star.setPadding(starPadding, 0, 0, 0);
            boolean filled = i < rating;
            star.setSelected(filled);
            star.setTextColor(filled ? FILLED : EMPTY);
            addView(star);
        }
    }
}
