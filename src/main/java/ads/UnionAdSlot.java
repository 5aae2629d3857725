/*
 * Mutable record of one ad slot's settings, with string defaults for the waterfall fields, a
 * shallow clone and a debug string.
 */
package ads;

public final class UnionAdSlot implements Cloneable {
    public long slotId;
    public int slotType;
    public boolean isForce;
    public String source;
    public String unitId;
    public double cpm;
    public String wfAvg = "0";
    public String wfSwitch = "0";
    public String cacheTime = "0";
    public String wfSort = "-1";
    public long validTime;
    public long waitTime;
    public long lastUpdate;
    public String extra;
    public long expireTime;
    
    @Override
    public final UnionAdSlot clone() {
        try {
            // Shallow copy through Object.clone; every field is a primitive or an immutable
            // String, so the copy shares no mutable state. The catch branch is not reached because
            // the class implements Cloneable.
            return (UnionAdSlot) super.clone();
        } catch (CloneNotSupportedException e) {
            return this;
        }
    }

    @Override
    public final String toString() {
        // Leaves out wfAvg, lastUpdate, extra and expireTime.
        return "UnionAdSlot{slotId=" + slotId +
                ", slotType=" + slotType +
                ", isForce=" + isForce +
                ", source='" + source + '\'' +
                ", unitId='" + unitId + '\'' +
                ", cpm=" + cpm +
                ", wf_switch='" + wfSwitch + '\'' +
                ", cache_time='" + cacheTime + '\'' +
                ", wf_sort='" + wfSort + '\'' +
                ", valid_time=" + validTime +
                ", wait_time=" + waitTime +
                '}';
    }
}
