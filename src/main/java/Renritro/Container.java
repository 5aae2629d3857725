/*
 * Element marker whose inner Nested marker extends Element, not Container.
 */
package Renritro;

public interface Container extends Element {
    public interface Nested extends Element {
        
    }
}
