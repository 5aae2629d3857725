/*
 * Forwards report events to the SDK manager's event listener with a fixed redirection field added,
 * and drops them when no listener is set.
 */
package report;

import java.util.HashMap;
import java.util.Map;

public abstract class ReportSender {
    public static void send(String eventName, Map paramsInput) {
        if (com.meltanex.transequatorially.AdSdkManager.getInstance().getEventListener() != null) {
            Map params = paramsInput;
            // A null map is replaced so the fixed field can still be added.
            if (paramsInput == null) {
                params = new HashMap();
            }
            params.put("REDIRECTION-CATEGORY-TYPE-KIND", String.valueOf(0));
            com.meltanex.transequatorially.AdSdkManager.getInstance().getEventListener().logEvent(eventName, params);
        }
    }
}
