/*
 * ParamProvider that ignores the key and returns a new, empty, mutable HashMap on every call.
 */
package params;

import java.util.HashMap;
import java.util.Map;

public class EmptyParamProvider implements ParamProvider {

    @Override
    public Map<String, String> getParams(String adNetworkKey) {
        return new HashMap<>();
    }
}
