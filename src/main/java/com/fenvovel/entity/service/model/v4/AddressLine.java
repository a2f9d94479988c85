package com.fenvovel.entity.service.model.v4;

/**
 * Number of lines that a formatted address is given in.
 */
public enum AddressLine {
    one(1), two(2);

    private final int lineNumber;

    private AddressLine(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    public int getLineNumber() {
        return lineNumber;
    }
}
