// Part of the short-play SDK stand-in (not the SDK's own API): the dramas it serves, read once from
// stubs/data/dramas.json, which the build copies onto the class path as shortplay/dramas.json. Cover
// and episode paths there are on the local backend host, the system property freedrama.host.
package com.bytedance.sdk.shortplay.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class DramaCatalogue {

    static final class Drama {
        final ShortPlay play;
        final long[] categories;
        /** Episodes from this index on are locked; 0 locks none. */
        final int lockedFrom;
        final int episodeSeconds;
        final long plays;
        final String released;

        Drama(ShortPlay play, long[] categories, int lockedFrom, int episodeSeconds, long plays, String released) {
            this.play = play;
            this.categories = categories;
            this.lockedFrom = lockedFrom;
            this.episodeSeconds = episodeSeconds;
            this.plays = plays;
            this.released = released;
        }

        boolean inAnyCategory(List<Long> ids) {
            for (long category : categories) {
                if (ids.contains(category)) return true;
            }
            return false;
        }

        boolean isLocked(int index) {
            return lockedFrom > 0 && index >= lockedFrom;
        }
    }

    private static List<Drama> dramas;

    private DramaCatalogue() {
    }

    static synchronized List<Drama> all() {
        if (dramas == null) {
            dramas = Collections.unmodifiableList(read());
        }
        return dramas;
    }

    static Drama find(long id) {
        for (Drama drama : all()) {
            if (drama.play.id == id) return drama;
        }
        return null;
    }

    private static List<Drama> read() {
        String host = System.getProperty("freedrama.host", "http://127.0.0.1:8080");
        List<Drama> list = new ArrayList<>();
        try (InputStream in = DramaCatalogue.class.getResourceAsStream("/shortplay/dramas.json")) {
            if (in == null) throw new IOException("shortplay/dramas.json is not on the class path");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            JSONArray items = new JSONObject(bytes.toString(StandardCharsets.UTF_8.name())).getJSONArray("dramas");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                JSONArray categoryIds = item.getJSONArray("categories");
                long[] categories = new long[categoryIds.length()];
                for (int c = 0; c < categories.length; c++) {
                    categories[c] = categoryIds.getLong(c);
                }
                ShortPlay play = new ShortPlay(item.getLong("id"), item.getString("title"), item.getInt("total"), 0,
                        item.getString("description"), host + item.getString("cover"), item.getString("language"));
                list.add(new Drama(play, categories, item.getInt("locked_from"), item.getInt("episode_seconds"),
                        item.getLong("plays"), item.getString("released")));
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the short-play catalogue", e);
        }
        return list;
    }
}
