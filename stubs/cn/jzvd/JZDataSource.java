// Stand-in for JZVideo's JZDataSource (cn.jzvd, not served): the named URLs of one video, the one
// in use and the looping flag.
package cn.jzvd;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class JZDataSource {
    public LinkedHashMap urlsMap = new LinkedHashMap();
    public String title = "";
    public int currentUrlIndex;
    public boolean looping = false;

    public JZDataSource(LinkedHashMap urlsMap, String title) {
        this.urlsMap.putAll(urlsMap);
        this.title = title;
    }

    public JZDataSource(String url) {
        urlsMap.put("URL_KEY_DEFAULT", url);
    }

    public Object getCurrentUrl() {
        ArrayList<Object> values = new ArrayList<>(urlsMap.values());
        return values.isEmpty() ? null : values.get(Math.min(currentUrlIndex, values.size() - 1));
    }
}
