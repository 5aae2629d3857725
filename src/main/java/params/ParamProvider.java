/*
 * Supplies a map of string parameters for a single string key.
 */
package params;

import java.util.Map;

public interface ParamProvider {

    public Map<String, String> getParams(String kid);
}
