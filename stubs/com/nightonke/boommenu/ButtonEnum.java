// Replacement for the BoomMenu library, which no registry serves: the kinds of boom button.
package com.nightonke.boommenu;

public enum ButtonEnum {
    TextOutsideCircle
}
