/*
 * Empty marker subtype of Group, and so also an Element.
 */
package Renritro;

public interface Subgroup extends Group {

}
