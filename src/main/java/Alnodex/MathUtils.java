/*
 * Static float and int helpers for corner distances, interpolation, reach checks and floored
 * remainders. Each method is pure, and the private constructor prevents instances.
 */
package Alnodex;

/**
 * Common math utilities.
 */
public final class MathUtils {
    public static final float EPSILON = 0.0001F;

    private MathUtils() {
    }

    /**
     * A circle centred at (x, y) with this radius covers all four corners, and so the whole
     * rectangle.
     */
    public static float maxCornerDistance(float x, float y, float rectLeft, float rectTop,
                                           float rectRight, float rectBottom) {
        return max4(distance(x, y, rectLeft, rectTop),
                distance(x, y, rectRight, rectTop),
                distance(x, y, rectRight, rectBottom),
                distance(x, y, rectLeft, rectBottom));
    }

    public static float lerp(float start, float stop, float amount) {
        // An amount of 0 gives start and 1 gives stop, so lerp(10, 20, 0.25) = 12.5.
        return (1.0F - amount) * start + amount * stop;
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }


    public static boolean canReach(float a, float b, float amount) {
        return a + amount >= b;
    }

    /**
     * Find the largest of four float numbers.
     */
    private static float max4(float a, float b, float c, float d) {
        // Ties fall through to a later branch that returns the same value, so max4(3, 3, 1, 2)
        // returns b, which is 3.
        if (a > b && a > c && a > d) {
            return a;
        }
        if (b > c && b > d) {
            return b;
        }
        if (c > d) {
            return c;
        }
        return d;
    }

    public static float floorMod(float x, int y) {
        // Floored remainder of the float number x divided by y.
        float divisor = y;
        int quotient = (int) (x / divisor);
        // For -7.5 and 3, the truncated quotient -2 is stepped down to -3, giving -7.5 + 9 = 1.5.
        return x - (Math.signum(x) * divisor < 0.0F && quotient * y != x ? quotient - 1 : quotient) * y;
    }

    public static int floorMod(int x, int y) {
        // Same result as Math.floorMod.
        int quotient = x / y;
        // For -7 and 3 the signs differ and -6 != -7, so the quotient -2 becomes -3 and the result
        // is 2.
        return x - ((x ^ y) < 0 && quotient * y != x ? quotient - 1 : quotient) * y;
    }
}
