/*
 * Empty Branch subtype and a sibling of ActionBranch under Branch.
 */
package Renritro;

public interface SpecialBranch extends Branch {

}
