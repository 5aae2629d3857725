/*
 * Process-wide static flags; initialized starts false and status defaults to 0.
 */
package mediation;

public abstract class SdkState {
    public static boolean initialized = false;
    public static int status;
}
