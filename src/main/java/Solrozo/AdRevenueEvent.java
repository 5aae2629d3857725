/*
 * Adds factories for impression-level ad-revenue events to Event. Each returns a Builder that is
 * preloaded with the event name and the revenue object, and the caller can add more properties
 * before build().
 */
package Solrozo;

import com.tiktok.appevents.base.EventName;

import org.json.JSONObject;

@SuppressWarnings("unused")
public class AdRevenueEvent extends Event {
    public AdRevenueEvent(String eventName, JSONObject properties, String eventId) {
        super(eventName, properties, eventId);
    }

    public static Event.Builder adRevenue(JSONObject revenueJSONObject, String eventId) {
        // Both factories store the revenue object under "ad_revenue"; only this overload sets an
        // event id.
        Event.Builder builder = Event.newBuilder(EventName.IMPRESSION_LEVEL_AD_REVENUE.toString(), eventId);
        builder.put("ad_revenue", revenueJSONObject);
        return builder;
    }

    public static Event.Builder adRevenue(JSONObject revenueJSONObject) {
        Event.Builder builder = Event.newBuilder(EventName.IMPRESSION_LEVEL_AD_REVENUE.toString());
        builder.put("ad_revenue", revenueJSONObject);
        return builder;
    }
}
