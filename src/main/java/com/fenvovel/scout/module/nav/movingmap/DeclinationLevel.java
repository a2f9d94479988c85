package com.fenvovel.scout.module.nav.movingmap;

/**
 * Camera declination (tilt, in degrees) of the moving map per zoom level 0..20. The normal
 * level is the configured one; junction view tilts the current zoom level further.
 */
public enum DeclinationLevel {
    normal(new double[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 10, 20, 30, 40, 45, 50, 55, 60, 60, 60}),
    junction(new double[] {65});

    private final double[] values;

    DeclinationLevel(double[] values) {
        this.values = values;
    }

    public double[] value() {
        return values;
    }

    public static DeclinationLevel getDeclination() {
        return normal;
    }
}
