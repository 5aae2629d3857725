/*
 * Empty final class with no fields, methods or declared constructor.
 */
package placeholder;

public final class Placeholder {
}
