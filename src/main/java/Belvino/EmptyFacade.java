/*
 * Declares a final class with no fields or methods.
 */
package Belvino;

public final class EmptyFacade {
}
