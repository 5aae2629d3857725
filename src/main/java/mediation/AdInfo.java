/*
 * Mutable record of one ad load: its slot, network source, price, identifiers, and the reporting
 * and bidding fields filled in as the ad is loaded and shown. Only slotId, uuid and the blank
 * appId and adn constants are fixed at construction, and uuid is random, so two records for the
 * same slot still differ. The PAG factories also copy the request and tag ids out of the ad's
 * media extra map.
 */
package mediation;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;

import java.util.UUID;

import org.json.JSONObject;

public final class AdInfo {


    /**
     * AdHolder.isValid passes this to AdLoader.getAdType to pick which ad object to check.
     */
    public final long slotId;
    public String source;
    public double price;
    public String tagId;
    public String extra = "";
    public double basePrice;
    public String unitId;//广告位id
    public final String appId = "";
    public String placementId = "";
    public String adnName = "";
    public final String adnAppId = "";
    public String adnUnitId = "";
    public final String adnExtra = "";
    public String message = "";
    public String loadTime = "0";
    public String showTime = "0";
    /**
     * "-1" stays the code that AdHolder.getCode returns until a load sets another.
     */
    public String code = "-1";
    public long expireTime = -1;
    public int sdkType; //sdk type
    public String bidResult;
    public String requestId;//广告请求id
    public long cacheTime;

    public final String uuid;


    public int priceLevel;
    public int renderStyle;
    public int status;
    public double cpm;
    public double ecpm;

    public String bidInfo;


    public long limitTime;

    public boolean active;
    /**
     * Milliseconds; AdHolder.isValid uses it as the validity window when it is positive and ten
     * minutes otherwise.
     */
    public long validDuration;

    /**
     * Report fields: set by the load and show paths, sent with every ad event.
     */
    public long reportTime;
    public long eachReportTime;
    public int showIndex;
    public int requestIndex;
    public int priority;
    public String trackingValue;
    public String trackingLabel;
    public String mode;
    public String style;
    public String creativeType;
    public String channel;
    public String groupId;
    public String waterfallState;
    public int level;
    public boolean preloaded;
    public double bidPrice;
    public String networkValue;
    public double preRevenue;
    public String detail;
    public String dspName;
    public double revenue;
    public String networkPlacement;
    public double cpmRevenue;
    public String creativeId;
    public long requestDuration;
    public long loadDuration;

    /**
     * Bidding state: price type "2" is a bid; a winner taken from another slot is marked cross-unit
     * with that slot's id and the loser's price.
     */
    public String priceType;
    public int showFlag;
    public boolean crossUnit;
    public double crossUnitPrice;
    public long crossUnitId;


    public AdInfo(long slotId, String unitId) {
        this.slotId = slotId;
        this.unitId = unitId;
        // A fresh random UUID per instance gives each load its own identifier, even for repeated
        // loads of one slot.
        uuid = UUID.randomUUID().toString();
    }

    public static AdInfo create(long sid, String unitId,
                                     PAGInterstitialAd pagInterstitialAd, String source) {

        AdInfo info = new AdInfo(sid, unitId);
        info.source = source;
        // Both PAG factories tag the record with sdkType 3.
        info.sdkType = 3;
        try {
            if (pagInterstitialAd != null && pagInterstitialAd.getMediaExtraInfo() != null) {
                // The two values are cast to String; a different type throws, so requestId may
                // already be set when tagId is not. The exception is printed and the record is
                // still returned.
                info.requestId = (String) pagInterstitialAd.getMediaExtraInfo().get("request_id");
                info.tagId = (String) pagInterstitialAd.getMediaExtraInfo().get("tag_id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    public static AdInfo create(long sid, String unitId,
                                  PAGRewardedAd pagRewardedAd, String source) {

        AdInfo info = new AdInfo(sid, unitId);
        info.source = source;

        info.sdkType = 3;
        try {
            if (pagRewardedAd != null && pagRewardedAd.getMediaExtraInfo() != null) {
                // Handled as in the interstitial factory: a failed lookup or cast is printed and
                // leaves the ids it had not yet reached unset.
                info.requestId = (String) pagRewardedAd.getMediaExtraInfo().get("request_id");
                info.tagId = (String) pagRewardedAd.getMediaExtraInfo().get("tag_id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return info;
    }

    @Override
    public final String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only slotId, source and unitId are written; org.json drops a key whose value is
            // null, so a record without a source prints without that key.
            jsonObject.put("slotId", slotId);
            jsonObject.put("source", source);
            jsonObject.put("unitId", unitId);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return jsonObject.toString();
    }


}
