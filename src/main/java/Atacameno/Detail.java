package Atacameno;

import java.io.Serializable;

/**
 * The detail record of the Melmezo.Nonblank config model. Nothing reads a member of it yet; it is
 * Serializable so that a Nonblank holding one can be written.
 */
public class Detail implements Serializable {
}
