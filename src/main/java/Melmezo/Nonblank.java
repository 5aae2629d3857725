/*
 * Serializable holder that pairs a Detail with an int count.
 */
package Melmezo;

import Atacameno.Detail;

import java.io.Serializable;

public final class Nonblank implements Serializable {

    public Detail detail;

    public int count;

}
