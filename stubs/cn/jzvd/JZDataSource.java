// Stand-in for JiaoZiVideoPlayer's JZDataSource (cn.jzvd, not served): the named play urls of one
// video, the current one, a title and the looping flag.
package cn.jzvd;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class JZDataSource {
    public int currentUrlIndex;
    public LinkedHashMap<String, Object> urlsMap = new LinkedHashMap<>();
    public String title = "";
    public boolean looping = false;

    public JZDataSource(LinkedHashMap<String, ?> urls, String title) {
        urlsMap.putAll(urls);
        this.title = title;
    }

    public Object getCurrentUrl() {
        return new ArrayList<>(urlsMap.values()).get(currentUrlIndex);
    }
}
