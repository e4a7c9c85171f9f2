// Replacement for the BoomMenu library, which no registry serves: told which button was clicked.
package com.nightonke.boommenu.BoomButtons;

public interface OnBMClickListener {
    void onBoomButtonClick(int index);
}
