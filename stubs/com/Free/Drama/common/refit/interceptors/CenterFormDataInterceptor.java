// TEMPORARY COMPILE SHIM, never to be merged into main: the in-tree
// com/Free/Drama/common/refit/interceptors/CenterFormDataInterceptor (network issue) as the bind check calls it:
// the business values of the next confme match request (not signed into the body in this build).
package com.Free.Drama.common.refit.interceptors;

import java.util.Map;

public class CenterFormDataInterceptor {
    static String cMatchUrl;
    static Map<String, Object> cMap;

    public static void addBusinessParams(String matchUrl, Map<String, Object> inputMap) {
        cMatchUrl = matchUrl;
        cMap = inputMap;
    }
}
