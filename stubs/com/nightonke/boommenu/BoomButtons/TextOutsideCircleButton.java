// Replacement for the BoomMenu library, which no registry serves: a button with an image and the
// text under it.
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.widget.TextView;

public class TextOutsideCircleButton {
    public static class Builder {
        private int normalImageRes;
        private String normalText;
        private Rect imagePadding = new Rect();
        private int textSize = 14;
        private OnBMClickListener listener;

        public Builder normalImageRes(int normalImageRes) {
            this.normalImageRes = normalImageRes;
            return this;
        }

        public Builder normalText(String normalText) {
            this.normalText = normalText;
            return this;
        }

        public Builder imagePadding(Rect imagePadding) {
            this.imagePadding = imagePadding;
            return this;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder listener(OnBMClickListener listener) {
            this.listener = listener;
            return this;
        }

        /** The button's view: the image with the text under it. */
        public TextView build(Context context) {
            TextView button = new TextView(context);
            button.setCompoundDrawablesWithIntrinsicBounds(0, normalImageRes, 0, 0);
            button.setText(normalText);
            button.setTextSize(textSize);
            button.setGravity(Gravity.CENTER);
            button.setPadding(imagePadding.left, imagePadding.top, imagePadding.right, imagePadding.bottom);
            return button;
        }

        /** Tells the listener that the button at this index was clicked. */
        public void click(int index) {
            if (listener != null) {
                listener.onBoomButtonClick(index);
            }
        }
    }
}
