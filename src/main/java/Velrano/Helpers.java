/*
 * Non-instantiable holder: a private constructor and no members.
 */
package Velrano;

public final class Helpers {

    private Helpers() {}
}
