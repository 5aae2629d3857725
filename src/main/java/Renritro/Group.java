/*
 * Empty marker subtype of Element and the parent of Subgroup.
 */
package Renritro;

public interface Group extends Element {

}
