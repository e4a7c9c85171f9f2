// Replacement for the BoomMenu library, which no registry serves: how many pieces the menu holds.
package com.nightonke.boommenu.Piece;

public enum PiecePlaceEnum {
    DOT_9_1(9);

    private final int pieceNumber;

    PiecePlaceEnum(int pieceNumber) {
        this.pieceNumber = pieceNumber;
    }

    public int pieceNumber() {
        return pieceNumber;
    }
}
