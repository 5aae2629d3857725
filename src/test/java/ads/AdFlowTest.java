package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import mediation.MediationConfig;
import mediation.SlotConfig;

import java.util.Scanner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad SDK's flow through the app's own config and calls. */
@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {

    @Test
    public void localConfigParses() throws Exception {
        String text;
        try (Scanner in = new Scanner(RuntimeEnvironment.getApplication().getAssets().open("ad_local.txt"), "UTF-8")) {
            text = in.useDelimiter("\\A").next();
        }
        MediationConfig config = MediationConfig.parse(new JSONObject(text).optJSONObject("data"));
        assertNotNull(config);
        assertEquals("local-max-key", config.appIds.get("mx"));
        Sl slot = (Sl) config.soList.get(0);
        assertEquals(9522100L, slot.sid.longValue());
        assertEquals("mx", ((SlotConfig) slot.so.get(0)).id);
    }
}
