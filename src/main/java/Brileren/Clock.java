/*
 * Supplies the current time in milliseconds behind a replaceable interface.
 */
package Brileren;

public interface Clock {

    long currentTimeMillis();

}
