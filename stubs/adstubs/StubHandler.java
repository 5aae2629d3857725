package adstubs;

/**
 * Shared by the Mintegral handler stand-ins (reward video and new interstitial, bid and non-bid):
 * the unit, the ready flag and the request id the ad SDK reads.
 */
public class StubHandler {
    protected final String unitId;
    protected boolean ready;

    protected StubHandler(String unitId) {
        this.unitId = unitId;
    }

    public String getRequestId() {
        return "mtg-" + unitId;
    }
}
