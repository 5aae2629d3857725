package Pelralia;

public final class Utils {

    /**
     * Private constructor; the class has no members.
     */
    private Utils() {
        //no instance !
    }
}
