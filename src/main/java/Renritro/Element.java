/*
 * Root marker interface of the Node, Group and Container hierarchies; it declares nothing.
 */
package Renritro;

public interface Element {

}
