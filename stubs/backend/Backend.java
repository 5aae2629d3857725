// Stands in for the app's backend servers, which can't be reached here: the main API that RetrofitHttpManager
// posts to (giutil/ApiConfig paths on the freedrama.host host) and the "confme" service (common/network/ApiPaths).
// A JDK HttpServer on a free port of 127.0.0.1. It reads a body the way the interceptors write it: text/plain,
// (encrypted or plain) JSON {yid, device_id, cy, business_data: (encrypted or plain) JSON of l_params and the
// business keys}; confme bodies carry their keys at the top and the device id in "query". An encrypted body (not
// starting with '{') is opened with aesparser.AesParser (key setting freedrama.aes.key) and answered encrypted.
// Answers: {"code":1,"message":"ok","data":...}; a refusal is code 0 with a message; an unknown path is HTTP 404.
// Also the log service (ba/record/base/ApiClient): the SDK config /enorm/ and the ad, core and app event uploads.
// State is kept per device_id in memory; the dramas are those of stubs/data/dramas.json (shortplay/dramas.json).
package backend;

import aesparser.AesParser;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class Backend {

    private static final int PAGE = 6;
    private static final int[] SIGN_REWARDS = {10, 20, 30, 40, 50, 60, 100};
    /** Withdrawal tiers: tx_id and amount of cash. */
    private static final String[] TIER_IDS = {"1", "2", "3", "4"};
    private static final double[] TIER_MONEY = {0.3, 1, 5, 10};
    /** Coin withdrawal tiers: tx_id, amount of cash, plays needed, sign days needed; each costs 1000 coins per 1 of cash. */
    private static final String[] GOLD_IDS = {"g1", "g2", "g3"};
    private static final double[] GOLD_MONEY = {0.1, 0.5, 1};
    private static final int[] GOLD_PLAYS = {0, 5, 10}, GOLD_SIGN_DAYS = {0, 0, 3};
    /** Tasks: id, name, count needed, coin reward; progress comes from Device.progress. */
    private static final Object[][] TASKS = {{2, "ad", 3, 50}, {1, "episode", 5, 100}};

    private static final Comparator<JSONObject> BY_PLAYS = Comparator.comparingLong(drama -> -drama.optLong("plays"));
    private static final Comparator<JSONObject> BY_RELEASE = Comparator.comparing((JSONObject drama) -> drama.optString("released")).reversed();

    private interface Route {
        Object answer(Device d, JSONObject in) throws Exception;
    }

    private static final class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    private static final class Device {
        final int userId;
        int coins, plays, adViews, signDays, circles;
        double cash;
        LocalDate signedOn;
        long currentSkit;
        String pickChannel = "", firebaseToken = "";
        final Set<Integer> claimed = new HashSet<>();
        final Map<Long, Set<Integer>> unlocked = new HashMap<>();
        /** channel -> tx_info as sent to /behaviors/bangdtx (a string or an array). */
        final JSONObject accounts = new JSONObject();
        final JSONArray bindInfo = new JSONArray();
        final JSONArray withdrawals = new JSONArray();

        Device(int userId) {
            this.userId = userId;
        }

        int progress(String task) {
            return "episode".equals(task) ? plays : adViews;
        }

        boolean signedToday() {
            return LocalDate.now().equals(signedOn);
        }
    }

    private final HttpServer server;
    private final String url;
    private final List<JSONObject> dramas = new ArrayList<>();
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Integer> hits = new HashMap<>();

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        readDramas();
        routes.put("/login/youkdl", this::account);
        routes.put("/login/ziddl", this::account);
        routes.put("/behaviors/yonghxx", this::userInfo);
        routes.put("/behaviors/peiz", (d, in) -> o("ban_flag", 0, "update_skits_flag", 0, "time", 60));
        routes.put("/video/video_types", (d, in) -> channels());
        routes.put("/video/choice_skits", this::choiceSkits);
        routes.put("/video/discover", (d, in) -> page(d, "res_data", dramas, in));
        routes.put("/video/search", this::search);
        routes.put("/video/video", (d, in) -> { JSONObject drama = drama(d, in); d.currentSkit = drama.optLong("id"); return o("res_data", skit(d, drama)); });
        routes.put("/video/unlock_pup", this::unlock);
        routes.put("/video/play_video", this::played);
        routes.put("/behaviors/renwxx", this::tasks);
        routes.put("/behaviors/qiand", (d, in) -> o("reward", signIn(d), "sign_in", 1, "bubble_balance", d.coins));
        routes.put("/behaviors/renwjl", this::claimTask);
        routes.put("/video/circle_report", (d, in) -> counters(d).put("current_circle_count", d.circles = d.circles % 5 + 1)
                .put("level_cash", 100).put("first_circle_flag", false).put("circle_pop_flag", 1).put("show_force_video", false)
                .put("show_big_red_info", o("only_level_cash", 100, "video_level_cash", 300))
                .put("progress_info", o("desc", "", "limit", 5, "type", 1, "finish", d.circles, "extract_amount", 1)));
        routes.put("/video/circle_submit", (d, in) -> { d.cash = Math.round((d.cash + 0.1) * 100) / 100.0; return counters(d).put("cash_reward", 100); });
        routes.put("/game/get_red", this::reward);
        routes.put("/game/get_ad_red", this::reward);
        routes.put("/game/kuaissj", (d, in) -> o("show_force_video", false));
        routes.put("/behaviors/sync_flag", (d, in) -> o("type", in.optString("type"), "num", in.optInt("num")));
        routes.put("/behaviors/tixxx", this::extractInfo);
        routes.put("/behaviors/xianjtx", this::withdraw);
        routes.put("/behaviors/gold_extract_info", this::goldExtractInfo);
        routes.put("/behaviors/cash_extract", this::withdraw);
        routes.put("/behaviors/bangdtx", this::bind);
        routes.put("/behaviors/bangdtx_new", this::bindNew);
        routes.put("/behaviors/check_tx_info", (d, in) -> o("is_bind", bound(d, in.optString("channel")) ? 1 : 0,
                "tx_info", txInfo(d), "tx_bind_info", d.bindInfo.toString()));
        routes.put("/behaviors/pick_channel", (d, in) -> o("pick_channel", d.pickChannel = in.optString("channel")));
        routes.put("/behaviors/save_firebase_token", (d, in) -> o("firebase_token", d.firebaseToken = in.optString("firebase_token")));
        routes.put("/toastmistresses/", (d, in) -> region(query(in, "cy", System.getProperty("backend.region", "US"))));
        routes.put("/afaf/c_l", (d, in) -> o("channel_list", new JSONArray().put(o("channel", "paypal", "sub_channel", "paypal",
                "show_channel", "PayPal", "channel_pic", "", "min_amount", TIER_MONEY[0], "tax_min_amount", 0, "tax_desc", "",
                "need_field", new JSONArray().put(o("field_value", "account", "field_desc", "PayPal account (e-mail)",
                        "fail_desc", "Enter a valid e-mail", "field_value_translate", "", "show_list", new JSONArray()))))));
        routes.put("/afaf/ck_i", this::checkFields);
        routes.put("/floggings/", (d, in) -> o());
        routes.put("/enorm/", (d, in) -> o("is_active", true, "sdk_key", "log-sdk-key", "url_strategy", "", "fb_app_id", "",
                "is_init_firebase", false, "interval_seconds", 30));
        for (String path : new String[]{"/bhisties/", "/backbone/", "/redemanding/"}) {
            routes.put(path, (d, in) -> o("received", in.getJSONArray("payload").length()));
        }
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a backend on a free port of 127.0.0.1; its base URL is url(). */
    public static Backend start() throws IOException {
        return new Backend();
    }

    public String url() {
        return url;
    }

    /** How many requests reached a path so far. */
    public synchronized int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    public void stop() {
        server.stop(0);
    }

    // ---- transport ----

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        boolean sealed = !body.isEmpty() && !body.startsWith("{");
        Route route = routes.get(exchange.getRequestURI().getPath());
        synchronized (this) {
            hits.merge(exchange.getRequestURI().getPath(), 1, Integer::sum);
        }
        JSONObject answer;
        try {
            if (route == null) throw new Refusal("unknown path");
            JSONObject outer = new JSONObject(body.isEmpty() ? "{}" : sealed ? open(body) : body);
            Object business = outer.opt("business_data");
            JSONObject in = business instanceof String ? new JSONObject(open((String) business))
                    : business instanceof JSONObject ? (JSONObject) business : outer;
            synchronized (this) {
                answer = o("code", 1, "message", "ok", "data", route.answer(device(outer, in), in));
            }
        } catch (Refusal e) {
            answer = o("code", 0, "message", e.getMessage());
        } catch (Exception e) {
            answer = o("code", -1, "message", "bad request: " + e.getMessage());
        }
        String text = answer.toString();
        try {
            byte[] out = (sealed ? AesParser.encrypt(text.getBytes(StandardCharsets.UTF_8)) : text).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(route == null ? 404 : 200, out.length);
            try (OutputStream stream = exchange.getResponseBody()) {
                stream.write(out);
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** Plain JSON stays as it is; anything else is decrypted with the encryption stand-in. */
    private static String open(String text) throws Exception {
        text = text.trim();
        return text.startsWith("{") ? text : new String(AesParser.decrypt(text), StandardCharsets.UTF_8);
    }

    private Device device(JSONObject outer, JSONObject in) {
        JSONObject common = in.optJSONObject("l_params");
        String id = outer.optString("device_id", common == null ? "" : common.optString("device_id"));
        if (id.isEmpty()) id = query(in, "device_id", "anonymous");
        return devices.computeIfAbsent(id, key -> new Device(10001 + devices.size()));
    }

    /** A value of the confme body's "query" (k=v&k=v). */
    /** The region of an IP: consent (UMP) is asked in the EEA and the UK. */
    private static JSONObject region(String cy) {
        boolean ump = java.util.Arrays.asList("AT", "BE", "BG", "CY", "CZ", "DE", "DK", "EE", "ES", "FI", "FR", "GR", "HR", "HU",
                "IE", "IS", "IT", "LI", "LT", "LU", "LV", "MT", "NL", "NO", "PL", "PT", "RO", "SE", "SI", "SK", "GB").contains(cy);
        return o("forbid_pai", false, "is_forbid", false, "is_ump", ump, "recog_ire", true, "recog_tf", false, "region", cy);
    }

    private static String query(JSONObject in, String key, String fallback) {
        for (String pair : in.optString("query").split("&")) {
            if (pair.startsWith(key + "=") && pair.length() > key.length() + 1) return pair.substring(key.length() + 1);
        }
        return fallback;
    }

    private static JSONObject o(Object... keysAndValues) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                object.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        return object;
    }

    // ---- dramas ----

    private void readDramas() throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("/shortplay/dramas.json")) {
            if (in == null) throw new IOException("shortplay/dramas.json is not on the class path");
            JSONArray items = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("dramas");
            for (int i = 0; i < items.length(); i++) {
                dramas.add(items.getJSONObject(i));
            }
        } catch (Exception e) {
            throw new IOException("cannot read the dramas", e);
        }
    }

    private JSONObject drama(Device d, JSONObject in) {
        // a skit id may carry the drama's language after the number ("1009en")
        String skit = in.optString("skit_id").replaceAll("\\D.*$", "");
        long id = skit.isEmpty() ? d.currentSkit : Long.parseLong(skit);
        for (JSONObject drama : dramas) {
            if (drama.optLong("id") == id) return drama;
        }
        throw new Refusal("no such skit: " + in.optString("skit_id"));
    }

    /** Episodes (from 1) the device may play: those before locked_from and those it unlocked. */
    private static Set<Integer> openEpisodes(Device d, JSONObject drama) {
        int lockedFrom = drama.optInt("locked_from");
        Set<Integer> open = new TreeSet<>(d.unlocked.getOrDefault(drama.optLong("id"), Set.of()));
        for (int e = 1; e <= drama.optInt("total") && (lockedFrom == 0 || e < lockedFrom); e++) open.add(e);
        return open;
    }

    /** The skit as the app's beans read it (ChoiceSkitsDTO, VideoPlayData, VideoPlayDataCur.ResDataBeans). */
    private JSONObject skit(Device d, JSONObject drama) {
        long id = drama.optLong("id");
        return o("skit_id", String.valueOf(id), "tv_id", id, "title", drama.optString("title"),
                "desc", drama.optString("description"), "cover_image", url + drama.optString("cover"),
                "total", drama.optInt("total"), "lang", drama.optString("language"), "play_count", drama.optLong("plays"),
                "is_test", 0, "red_count", 0, "video_level_cash", 0, "unlock_list", new JSONArray(),
                "video_unlock_list", new JSONArray(openEpisodes(d, drama)), "tv_type", drama.optJSONArray("categories"),
                "url_prefix", url + drama.optString("episode_url").replace("{index}", "%%"));
    }

    private JSONArray skits(Device d, List<JSONObject> list, int from, int to) {
        JSONArray items = new JSONArray();
        for (int i = Math.max(from, 0); i < Math.min(to, list.size()); i++) items.put(skit(d, list.get(i)));
        return items;
    }

    /** One page (from 0) of list under key, with total_page. */
    private JSONObject page(Device d, String key, List<JSONObject> list, JSONObject in) {
        int page = Math.max(in.optInt("page"), 0);
        return o(key, skits(d, list, page * PAGE, (page + 1) * PAGE), "total_page", (list.size() + PAGE - 1) / PAGE);
    }

    private List<JSONObject> sorted(Comparator<JSONObject> order) {
        List<JSONObject> list = new ArrayList<>(dramas);
        list.sort(order);
        return list;
    }

    private List<JSONObject> inCategory(long category) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject drama : dramas) {
            JSONArray categories = drama.optJSONArray("categories");
            for (int i = 0; i < categories.length(); i++) {
                if (categories.optLong(i) == category) list.add(drama);
            }
        }
        return list;
    }

    /** Home channels: the fixed top tabs HomeFragment knows (top_tab4 and top_tab5 are categories 2 and 1). */
    private static JSONArray channels() {
        String[] titles = {"Home", "Popular", "New", "Revenge", "Romance"};
        JSONArray list = new JSONArray();
        for (int i = 0; i < titles.length; i++) list.put(o("key", "top_tab" + (i + 1), "title", titles[i], "id", i + 1));
        return list;
    }

    /** The list a channel key shows: popular by plays, new by release date, categories, or all. */
    private List<JSONObject> channel(String key, String subType) {
        if ("top_tab2".equals(key) || !subType.isEmpty()) return sorted(BY_PLAYS);
        if ("top_tab3".equals(key)) return sorted(BY_RELEASE);
        if ("top_tab4".equals(key)) return inCategory(2);
        if ("top_tab5".equals(key)) return inCategory(1);
        return dramas;
    }

    private Object choiceSkits(Device d, JSONObject in) throws JSONException {
        JSONObject data = page(d, "choice_skits", channel(in.optString("s_type"), in.optString("sub_type")), in);
        if (in.optInt("page") <= 0) {
            // upper_part_skits: an object is a grid section, an array a group of horizontal sections.
            data.put("upper_part_skits", new JSONArray()
                    .put(o("title", "Popular", "video_list", skits(d, sorted(BY_PLAYS), 0, 3)))
                    .put(new JSONArray()
                            .put(o("title", "New", "para_link", "top_tab3", "video_list", skits(d, sorted(BY_RELEASE), 0, PAGE)))
                            .put(o("title", "Romance", "para_link", "top_tab5", "video_list", skits(d, inCategory(1), 0, PAGE)))));
        }
        return data;
    }

    private Object search(Device d, JSONObject in) throws JSONException {
        String keyword = in.optString("msg").trim().toLowerCase(Locale.ROOT);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject drama : dramas) {
            if (!keyword.isEmpty() && drama.optString("title").toLowerCase(Locale.ROOT).contains(keyword)) found.add(drama);
        }
        return page(d, "skits_li", found, in);
    }

    /** Unlocks the next num locked episodes of the skit; returns the ones unlocked now. */
    private JSONArray unlockNext(Device d, JSONObject drama, int num) {
        Set<Integer> open = openEpisodes(d, drama);
        Set<Integer> mine = d.unlocked.computeIfAbsent(drama.optLong("id"), id -> new TreeSet<>());
        JSONArray now = new JSONArray();
        for (int e = 1; e <= drama.optInt("total") && now.length() < num; e++) {
            if (!open.contains(e)) {
                mine.add(e);
                now.put(e);
            }
        }
        return now;
    }

    private Object unlock(Device d, JSONObject in) throws JSONException {
        if ("play_page".equals(in.optString("type"))) return o("xianjjl", 0); // the play page's reward popup: none
        JSONObject drama = drama(d, in);
        JSONArray now = unlockNext(d, drama, Math.max(in.optInt("num", 1), 1));
        return o("skit_id", drama.optString("id"), "unlock_counts", now, "video_unlock_list", new JSONArray(openEpisodes(d, drama)));
    }

    private Object played(Device d, JSONObject in) throws JSONException {
        d.currentSkit = drama(d, in).optLong("id");
        d.plays++;
        return counters(d);
    }

    // ---- account, sign-in, tasks, rewards ----

    private Object account(Device d, JSONObject in) throws JSONException {
        return o("yid", "yid-" + d.userId, "user_name", "Guest " + d.userId, "user_id", String.valueOf(d.userId), "is_tourist", true);
    }

    private int taskStatus(Device d, Object[] task) {
        return d.claimed.contains((Integer) task[0]) ? 2 : d.progress((String) task[1]) >= (Integer) task[2] ? 1 : 0;
    }

    /** Counters shared by user info, reward and play answers. task_point_num counts tasks ready to claim. */
    private JSONObject counters(Device d) {
        int ready = 0;
        for (Object[] task : TASKS) ready += taskStatus(d, task) == 1 ? 1 : 0;
        return o("task_point_num", ready, "play_count", d.plays, "total_video_count", d.adViews, "cash1_video_count", d.adViews,
                "user_level", 1, "sign_in", d.signedToday() ? 1 : 0, "sign_days", d.signDays, "sign_pass_count", 0,
                "bubble_balance", d.coins, "gold_balance", d.coins, "cash_balance", d.cash,
                "bubble_gold_info", o("need_play_video_count", 5 - d.plays % 5));
    }

    private JSONObject txInfo(Device d) throws JSONException {
        JSONObject tx = o("pick_channel", d.pickChannel);
        for (Iterator<String> channels = d.accounts.keys(); channels.hasNext(); ) {
            String channel = channels.next();
            boolean array = channel.equals("dana") || channel.equals("ovo") || channel.equals("paypal");
            tx.put(channel + (array ? "_tx_info" : "_info"), d.accounts.get(channel));
        }
        return tx;
    }

    private Object userInfo(Device d, JSONObject in) throws JSONException {
        String[] abKeys = {"ad", "switch_skit", "scroll", "task_reward", "push", "cash_extract", "carry_on", "carry_on2",
                "discover_ad", "cash_extract3", "line", "play_speed", "retention_popup", "popup_only", "task",
                "hide_task_reward", "double_reward_times", "skip_episode", "push_ad", "no_banner", "ad_1111", "gold_extract"};
        JSONObject ab = new JSONObject();
        for (String key : abKeys) ab.put(key + "_ab", "s0");
        ab.put("middle_ab", "s1");
        for (String set : System.getProperty("backend.ab", "").split(",")) {
            if (set.contains("=")) ab.put(set.substring(0, set.indexOf('=')), set.substring(set.indexOf('=') + 1));
        }
        JSONObject params = o();
        for (String set : System.getProperty("backend.params", "").split(",")) {
            if (set.contains("=")) params.put(set.substring(0, set.indexOf('=')), o("para_value", set.substring(set.indexOf('=') + 1)));
        }
        return counters(d).put("notice_flag", 0).put("circle_count", 0).put("current_circle_count", 0)
                .put("user_name", "Guest " + d.userId).put("nickname", "").put("gender", "").put("is_tourists", true)
                .put("create_time", "2025-01-01 00:00:00").put("tx_info", txInfo(d)).put("tx_bind_info", d.bindInfo.toString())
                .put("scroll_list", new JSONArray()).put("retention_skit_id", new JSONArray())
                .put("firebase_token", d.firebaseToken).put("ab_info", ab)
                .put("conf", o("country_conf", o("1", o("country_name", "Indonesia", "language_name", "Bahasa Indonesia", "flag_url", ""),
                                "2", o("country_name", "United States", "language_name", "English", "flag_url", "")), "parameter_conf", params, "text_conf", o(),
                        "cash_extract_conf", o("1", tier(d, 0).toString())));
    }

    /** Once a day; consecutive days count up the streak, which picks the reward. */
    private int signIn(Device d) {
        if (d.signedToday()) throw new Refusal("already signed in today");
        d.signDays = LocalDate.now().minusDays(1).equals(d.signedOn) ? d.signDays + 1 : 1;
        d.signedOn = LocalDate.now();
        int reward = SIGN_REWARDS[(d.signDays - 1) % SIGN_REWARDS.length];
        d.coins += reward;
        return reward;
    }

    private Object tasks(Device d, JSONObject in) throws JSONException {
        JSONArray signList = new JSONArray();
        for (int i = 0; i < SIGN_REWARDS.length; i++) {
            signList.put(o("id", String.valueOf(i + 1), "amount", SIGN_REWARDS[i], "sign_in_days", i + 1));
        }
        JSONArray taskList = new JSONArray();
        for (Object[] task : TASKS) {
            // task_list is the ladder of counts the episode row draws, its first step the task's own count.
            JSONArray ladder = new JSONArray();
            for (int step = 1; step <= 6; step++) ladder.put(step * (Integer) task[2]);
            int status = taskStatus(d, task);
            taskList.put(o("id", task[0], "task", task[1], "task_num", task[2], "task_reward", task[3], "if_daily", 1,
                    "finished_num", Math.min(d.progress((String) task[1]), (Integer) task[2]), "status", status,
                    "task_list", ladder, "receive_count", status == 2 ? "1" : "0", "point_num", status == 1 ? 1 : 0));
        }
        return o("is_sign_in", d.signedToday() ? 1 : 0, "sign_in_days", d.signDays, "all_sign_in_count", SIGN_REWARDS.length,
                "point_reward", 0, "play_video_count", d.plays, "sign_in_list", signList, "task_list", taskList);
    }

    private Object claimTask(Device d, JSONObject in) throws JSONException {
        for (Object[] task : TASKS) {
            if (String.valueOf(task[0]).equals(in.optString("task_id"))) {
                int status = taskStatus(d, task);
                if (status != 1) throw new Refusal(status == 2 ? "task already claimed" : "task not finished");
                d.claimed.add((Integer) task[0]);
                d.coins += (Integer) task[3];
                return counters(d).put("reward", task[3]);
            }
        }
        throw new Refusal("no such task");
    }

    /** A watched rewarded ad: 100 coins of cash (0.1); "sign" also signs in, "unlock_skit" unlocks the next episode. */
    private Object reward(Device d, JSONObject in) throws JSONException {
        String type = in.optString("video_type");
        if ("sign".equals(type)) signIn(d);
        JSONArray unlocked = "unlock_skit".equals(type) && d.currentSkit != 0 ? unlockNext(d, drama(d, o()), 1) : new JSONArray();
        d.adViews++;
        d.cash = Math.round((d.cash + 0.1) * 100) / 100.0;
        return counters(d).put("cash_reward", 100).put("gold_reward", 0).put("unlock_counts", unlocked);
    }

    // ---- withdrawal ----

    private JSONObject tier(Device d, int i) throws JSONException {
        int count = 0;
        for (int w = 0; w < d.withdrawals.length(); w++) {
            if (TIER_IDS[i].equals(d.withdrawals.getJSONObject(w).optString("id"))) count++;
        }
        return o("id", TIER_IDS[i], "money", TIER_MONEY[i], "if_withdraw", d.cash >= TIER_MONEY[i] ? 1 : 0, "status", 0,
                "extract_count", count, "play_count", d.plays, "sign_days", d.signDays, "level", 1, "level_limit", 0);
    }

    private Object extractInfo(Device d, JSONObject in) throws JSONException {
        JSONArray info = new JSONArray();
        for (int i = 0; i < TIER_IDS.length; i++) info.put(tier(d, i));
        return o("cash_balance", d.cash, "info", info, "inlimitedtime_info", new JSONArray(), "extract_detail", d.withdrawals,
                "extract_ratio", 1, "play_count", d.plays, "day_sign_in", d.signedToday() ? 1 : 0, "day_age", 1,
                "game_level", 1, "user_level", 1, "remaining_time", 0);
    }

    private static boolean bound(Device d, String channel) throws JSONException {
        if (d.accounts.has(channel)) return true;
        for (int i = 0; i < d.bindInfo.length(); i++) {
            if (channel.equals(d.bindInfo.getJSONObject(i).optString("channel"))) return true;
        }
        return false;
    }

    /** /behaviors/gold_extract_info: the coin tiers with the device's plays and sign days. */
    private Object goldExtractInfo(Device d, JSONObject in) throws JSONException {
        JSONArray info = new JSONArray();
        for (int i = 0; i < GOLD_IDS.length; i++) {
            int cost = (int) Math.round(GOLD_MONEY[i] * 1000);
            info.put(o("id", GOLD_IDS[i], "title", String.valueOf(GOLD_MONEY[i]), "amount", GOLD_MONEY[i], "grade", GOLD_PLAYS[i],
                    "play_video_count", d.plays, "sign_limit", GOLD_SIGN_DAYS[i], "sign_days", d.signDays, "active_level", 1,
                    "active_level_limit", 0, "withdraw_percent", Math.min(1.0, d.coins / (double) cost)));
        }
        return o("level", 1, "info", info, "gold_balance", d.coins);
    }

    /** /behaviors/xianjtx and /behaviors/cash_extract: a tier, paid to a bound account, out of enough cash (or coins for a coin tier). */
    private Object withdraw(Device d, JSONObject in) throws JSONException {
        int g = List.of(GOLD_IDS).indexOf(in.optString("tx_id"));
        if (g >= 0) {
            if (!bound(d, in.optString("channel"))) throw new Refusal("bind an account first");
            int cost = (int) Math.round(GOLD_MONEY[g] * 1000);
            if (d.coins < cost || d.plays < GOLD_PLAYS[g] || d.signDays < GOLD_SIGN_DAYS[g]) throw new Refusal("not enough coins");
            d.coins -= cost;
            d.withdrawals.put(o("id", GOLD_IDS[g], "money", GOLD_MONEY[g], "channel", in.optString("channel"), "status", 0,
                    "time", System.currentTimeMillis() / 1000));
            return o("amount", String.valueOf(GOLD_MONEY[g]), "gold_balance", d.coins);
        }
        int i = List.of(TIER_IDS).indexOf(in.optString("tx_id"));
        if (i < 0) throw new Refusal("no such withdrawal");
        String channel = in.optString("channel");
        if (!bound(d, channel)) throw new Refusal("bind an account first");
        if (d.cash < TIER_MONEY[i]) throw new Refusal("not enough balance");
        d.cash = Math.round((d.cash - TIER_MONEY[i]) * 100) / 100.0;
        d.withdrawals.put(o("id", TIER_IDS[i], "money", TIER_MONEY[i], "channel", channel, "status", 0,
                "time", System.currentTimeMillis() / 1000));
        return o("amount", String.valueOf(TIER_MONEY[i]), "cash_balance", d.cash);
    }

    private Object bind(Device d, JSONObject in) throws JSONException {
        String channel = in.optString("channel");
        Object account = in.opt("tx_info");
        String text = account instanceof JSONArray ? ((JSONArray) account).optString(0) : account == null ? "" : account.toString();
        if (channel.isEmpty() || text.trim().isEmpty()) throw new Refusal("account is empty");
        d.accounts.put(channel, account);
        return o("channel", channel, "tx_info", account);
    }

    private Object bindNew(Device d, JSONObject in) throws JSONException {
        String channel = in.optString("channel");
        if (channel.isEmpty() || in.optString("account").trim().isEmpty()) throw new Refusal("account is empty");
        JSONObject entry = o("user_id", String.valueOf(d.userId), "status", 1);
        for (String key : new String[]{"channel", "sub_channel", "show_channel", "account", "kind", "name", "id_num", "payee_name", "cpf"}) {
            entry.put(key, in.optString(key));
        }
        for (int i = d.bindInfo.length() - 1; i >= 0; i--) {
            if (channel.equals(d.bindInfo.getJSONObject(i).optString("channel"))) d.bindInfo.remove(i);
        }
        d.bindInfo.put(entry);
        return o("tx_bind_info", d.bindInfo.toString());
    }

    /** confme /afaf/ck_i: each field of info must be filled, and an account or email must look like an e-mail. */
    private Object checkFields(Device d, JSONObject in) throws JSONException {
        JSONObject info = new JSONObject(in.optString("info", "{}"));
        JSONObject verdict = new JSONObject();
        for (Iterator<String> fields = info.keys(); fields.hasNext(); ) {
            String field = fields.next();
            String value = info.optString(field).trim();
            verdict.put(field, !value.isEmpty() && (!field.equals("account") && !field.equals("email") || value.contains("@")));
        }
        return o("check_info", verdict.toString(), "channel", in.optString("channel"), "sub_channel", in.optString("sub_channel"), "extra", "");
    }
}
