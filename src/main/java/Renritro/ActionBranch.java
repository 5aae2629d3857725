/*
 * Empty marker subtype of Branch, so it is also a Node and an Element.
 */
package Renritro;

public interface ActionBranch extends Branch {

}
