package io.bidmachine.models;

/**
 * Stands in for the BidMachine SDK core's data-restriction checks (mangled models.Archbishoprics_2;
 * the core is not in the tree): the boolean answers the privacy parameters give (COPPA, GDPR,
 * consent, US privacy and what may be sent).
 */
public interface Archbishoprics_2 {
    boolean Obdanex();

    boolean Liman();

    boolean Gantlope();

    boolean Delicto();

    boolean Consension();

    boolean Obia();

    boolean Freakpot();

    boolean Plaisance();

    boolean Unwieldsome();

    boolean Desalted();

    boolean Ralbetec();

    boolean Flatuosity();
}
