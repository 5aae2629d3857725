package Quavivik;

/**
 * The class that ProcessedBy names as its handler; it holds no members, since nothing calls it.
 */
public final class TypeUseHandler {

    private TypeUseHandler() {
    }
}
