package audit;

/**
 * Store-review (audit) mode: while on, screens show neutral content, e.g. the withdrawal result's
 * first channel icon whatever the region.
 */
public class AuditState {
    private static boolean auditMode = false;

    public static boolean isAuditMode() {
        return auditMode;
    }
}
