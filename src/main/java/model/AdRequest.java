package model;

/**
 * One ad request: the slot, the network and unit it goes to, and what the load and show paths
 * record on it. Each load works on its own clone().
 */
public final class AdRequest implements Cloneable {
    public long slotId;
    public String unitId;
    public String network;
    public String packageName;
    public String waterfallState;
    public String groupId;
    public double cpm;
    public long requestTime;
    public long loadStartTime;

    public int attempts;
    public boolean finished;
    public String adUnit;
    public String source;
    public long timeout;

    public String cacheTime;
    public String priceType;
    public double ecpm;
    public String placementId;
    public String requestId;
    public String bidType;
    public String group;
    public String strategy;
    public double floorPrice;
    public long requestStartTime;
    public long loadTime;
    public int retryCount;
    public boolean preloaded;
    public int layer;
    public String biddingType;
    public String tag;
    public String traceId;

    @Override
    public final AdRequest clone() {
        try {
            return (AdRequest) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError("Clone not supported", e);
        }
    }
}
