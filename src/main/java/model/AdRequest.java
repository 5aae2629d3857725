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

    @Override
    public final AdRequest clone() {
        try {
            return (AdRequest) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError("Clone not supported", e);
        }
    }
}
