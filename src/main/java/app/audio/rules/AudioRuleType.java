/*
 * Names each rule kind and the base name of its .rbn file, which AudioRuleFactory.openRuleStream
 * puts into the asset path.
 */
package app.audio.rules;

/**
 * <code>AudioRuleType</code> identifies audio rules.
 * 
 */
public enum AudioRuleType {
    distance("distance"),
    navAction("nav_action"),
    navInfo("nav_info"),
    navTightTurn("nav_tight_turn"),
    navAdi("nav_adi_go"),
    /**
     * Shares its file name with navAdi, so both types load the same rule asset.
     */
    navAdiTurn("nav_adi_go"),
    trafficIncident("traffic_incident"),
    navDestination("route_destination"),
    speedTrap("traffic_speed_trap");

    public String fileName;

    private AudioRuleType(String name) {
        this.fileName = name;
    }

    public String file() {
        return fileName;
    }
}
