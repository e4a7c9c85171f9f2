// Replacement for the BoomMenu library, which no registry serves: where the buttons stand.
package com.nightonke.boommenu.BoomButtons;

public enum ButtonPlaceEnum {
    SC_9_1
}
