/*
 * Builds tracking extra data from a map and typed puts and reads fields back from the protobuf
 * Struct, then checks a bare TrackingBase subclass's key and its missing URLs.
 */
package io.bidmachine.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.protobuf.Struct;

import io.bidmachine.TrackEventType;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** A tracked event's extra data: what ExtraDataBuilder puts in the struct, and a tracking object's defaults. */
public class ExtraDataBuilderTest {

    @Test
    public void extrasAreBuiltIntoAStruct() {
        // A builder given only a label builds null rather than a struct.
        assertNull(new ExtraDataBuilder().withLabel("l").build());

        Map<String, Object> map = new HashMap<>();
        map.put("count", 3);
        map.put("skipped", null);
        Struct struct = new ExtraDataBuilder()
                .withStruct(map)
                .putString("placement", "rewarded")
                .putBoolean("muted", true)
                .withNumeric(1.5)
                .build();
        // The map's Integer 3 is read back as 3.0, because a protobuf Struct stores every number
        // as a double.
        assertEquals(3.0, struct.getFieldsOrThrow("count").getNumberValue(), 0);
        assertEquals("rewarded", struct.getFieldsOrThrow("placement").getStringValue());
        assertEquals(true, struct.getFieldsOrThrow("muted").getBoolValue());

        // An anonymous subclass with no overrides shows TrackingBase's defaults: the key as given,
        // and null tracking URLs for Show.
        TrackingBase object = new TrackingBase("key") { };
        assertEquals("key", object.getTrackingKey());
        assertNull(object.getTrackingUrls(TrackEventType.Show));
    }
}
