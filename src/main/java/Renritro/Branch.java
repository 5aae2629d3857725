/*
 * Empty marker subtype of Node, and through it of Element.
 */
package Renritro;

public interface Branch extends Node {

}
