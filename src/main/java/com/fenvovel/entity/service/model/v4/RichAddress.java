package com.fenvovel.entity.service.model.v4;

import java.util.List;

/**
 * An address given as its display lines.
 */
public class RichAddress {

    private List<String> lines;

    public List<String> getLines() {
        return lines;
    }

    public void setLines(List<String> lines) {
        this.lines = lines;
    }
}
