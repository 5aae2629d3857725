/*
 * Adds a parameterless onLoad callback to the five AdEventListener callbacks.
 */
package Zaldeto;

public interface ExtendedAdEventListener extends Garvemex.AdEventListener {
    void onLoad();
}
