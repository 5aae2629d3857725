/*
 * Clock backed by System.currentTimeMillis, shared as one instance that getInstance creates on its
 * first call and returns thereafter.
 */
package Brileren;

public class SystemClock
        implements Clock {

    private static SystemClock instance;

    private SystemClock() {
    }

    public static SystemClock getInstance() {
        if (instance == null) {
            instance = new SystemClock();
        }
        return instance;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
