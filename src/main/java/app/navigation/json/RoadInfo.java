/*
 * Keeps only the isFlagged and label arguments. The constructor does not store its other five
 * parameters.
 */
package app.navigation.json;

public class RoadInfo {
    public boolean flagged;
    public String label;
    public RoadInfo(int id, int tileId, boolean enable, boolean isFlagged, String label, boolean hwyEnable, boolean motorwayEnable) {
        this.flagged = isFlagged;
        this.label = label;
    }
}
