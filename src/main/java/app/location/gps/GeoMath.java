package app.location.gps;

/**
 * Fixed-point geometry for the route simulator. Coordinates are degrees scaled by 100000.
 * Lengths come out in the simulator's map units (degrees × 1000000, about 0.11 m), ten per
 * coordinate unit.
 */
public final class GeoMath
{
    /**
     * 10·√(1 + (i/64)²) scaled by 2^22, for i = 0..65: the length of a step whose smaller
     * delta is i/64 of the larger one, per unit of the larger delta.
     */
    public static final int[] lookupTable = new int[66];

    static
    {
        for (int i = 0; i < lookupTable.length; i++)
        {
            double ratio = i / 64.0;
            lookupTable[i] = (int) Math.round(10.0 * Math.sqrt(1.0 + ratio * ratio) * (1 << 22));
        }
    }

    private GeoMath()
    {
    }

    /** Product of a and b with 12 fractional bits dropped. */
    public static int fixedMultiply(int a, int b)
    {
        return (int) (((long) a * b) >> 12);
    }

    /**
     * The ratio small/large scaled by 65536 (0 to 65536); the top bits index lookupTable and the
     * low 10 bits weigh two neighbouring entries. large must not be 0.
     */
    public static int atan2Index(int small, int large)
    {
        return (int) (((long) small << 16) / large);
    }

    /** value × cos(latitudeDegrees), e.g. 8192 at 60° gives 4096. */
    public static long scaleDistance(long value, int latitudeDegrees)
    {
        return Math.round(value * Math.cos(Math.toRadians(latitudeDegrees)));
    }

    /**
     * Compass bearing in whole degrees (0 north, 90 east) from the first point to the second,
     * both in degrees × 100000.
     */
    public static int computeBearing(int lat1, int lon1, int lat2, int lon2)
    {
        double dy = lat2 - lat1;
        double dx = (lon2 - lon1) * Math.cos(Math.toRadians(lat1 / 100000.0));
        if (dx == 0 && dy == 0)
        {
            return 0;
        }
        int bearing = (int) Math.round(Math.toDegrees(Math.atan2(dx, dy)));
        return (bearing + 360) % 360;
    }
}
