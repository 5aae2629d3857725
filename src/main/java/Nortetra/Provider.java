/*
 * Yields a value of type T on demand through get.
 */
package Nortetra;

public interface Provider<T> {

    T get();

}
