package garraren;

/**
 * Holds only a private constructor, so it can never be instantiated.
 */
public final class Utilities {
    
    /**
     * Private constructor to prevent instantiation.
     */
    private Utilities() {
    }
    
}
