/*
 * Hands out boom menu button builders, each pairing a drawable and a title taken from two parallel
 * static arrays. Each builder call advances two static cursors by one, so the n-th button gets the
 * n-th icon and title, and both cursors wrap back to the start after nine buttons.
 */
package com.meltebex.tamilmatrimonymarriageporutham.activity;

import android.graphics.Rect;

import com.nightonke.boommenu.BoomButtons.TextOutsideCircleButton;
import com.meltebex.tamilmatrimonymarriageporutham.R;

public class BuilderManager {
    /**
     * Titles and images are matched by position. Both arrays hold nine entries and must keep the
     * same length and order, or labels and icons fall out of step.
     */
    static String[] titles = {"அமைப்பு", " மதிப்பீடு ", "பகிர்வும்", "முகநூல்", "   எங்களை பற்றி  ", "காப்பீட்டு ஆவணம்", "விதிகளும் கட்டுப்பாடுகளும்", "WhatsApp","More Apps"};
    private static int[] imageResources = new int[]{
            R.drawable.ic_round_settings_24px,
            R.drawable.ic_round_rate_review_24px,
            R.drawable.ic_round_share_24px,
            R.drawable.ic_facebook,
            R.drawable.ic_round_account_circle_24px,
            R.drawable.ic_round_https_24px,
            R.drawable.terms_and_conditions,
            R.drawable.ic_whatsapp,
            R.drawable.ic_otherapps
    };
    /**
     * These cursors are shared by all callers for the life of the process. Calling
     * getImageResource or getText on its own moves one cursor without the other.
     */
    private static int imageResourceIndex = 0;
    private static int textResourceIndex = 0;

    private BuilderManager() {
    }

    static int getImageResource() {
        // The cursor wraps before it is read. After index 8 has been returned the counter is 9, so
        // the tenth call resets it to 0 and returns the first icon.
        if (imageResourceIndex >= imageResources.length) imageResourceIndex = 0;
        return imageResources[imageResourceIndex++];
    }

    static String getText() {
        if (textResourceIndex >= titles.length) {
            textResourceIndex = 0;
        }
        return titles[textResourceIndex++];
    }

    static TextOutsideCircleButton.Builder getTextOutsideCircleButtonBuilder() {
        return new TextOutsideCircleButton.Builder()
                .normalImageRes(getImageResource())
                .normalText(getText())
                .imagePadding(new Rect(12, 12, 12, 12))
                .textSize(14);
    }
}
