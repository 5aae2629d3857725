/*
 * Empty marker subtype of Element that Branch extends.
 */
package Renritro;

public interface Node extends Element {

}
