/*
 * Single-method supplier: get() takes no arguments and returns one value.
 */
package annotation;

public interface Getter<T> {
    T get();
}
