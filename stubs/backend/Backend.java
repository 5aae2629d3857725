// Stands in for the app's backend servers, which can't be reached here: the main API that RetrofitHttpManager
// posts to (giutil/ApiConfig paths on the freedrama.host host) and the "confme" service (common/network/ApiPaths).
// A JDK HttpServer on a free port of 127.0.0.1. It reads a body the way the interceptors write it: text/plain,
// (encrypted or plain) JSON {yid, device_id, cy, business_data: (encrypted or plain) JSON of l_params and the
// business keys}; confme bodies carry their keys at the top and the device id in "query". An encrypted body (not
// starting with '{') is opened with aesparser.AesParser (key setting freedrama.aes.key) and answered encrypted.
// Answers: {"code":1,"message":"ok","data":...}; a refusal is code 0 with a message; an unknown path is HTTP 404.
// Also the log service (ba/record/base/ApiClient): the SDK config /enorm/ and the ad, core and app event uploads.
// State is kept per device_id in memory; the dramas are those of stubs/data/dramas.json (shortplay/dramas.json).
// Amounts are in the app's unit (IpRegionHelper.convertMoney divides them by 100 outside Indonesia): cents, or
// rupiah under backend.region=ID. Settings: backend.region, backend.ab and backend.params (key=value,... over the
// A/B switches and the parameter config), backend.forbid (regions where playing is forbidden), backend.ban (device ids).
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
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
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
    /** Cash in cents (money() gives the app's unit): a sign-in day's, a rewarded ad's (doubled by force_type 1), a ring circle's. */
    private static final int[] SIGN_REWARDS = {10, 20, 30, 40, 50, 60, 100};
    private static final int AD_CASH = 10, CIRCLE_CASH = 10;
    /** Withdrawal tiers: tx_id, cents, condition (0 balance alone, 1 plays, 2 sign days: the parameter sign_limit) and plays needed. */
    private static final String[] TIER_IDS = {"1", "2", "3", "4"};
    private static final int[] TIER_MONEY = {30, 100, 500, 1000}, TIER_STATUS = {0, 1, 2, 0}, TIER_PLAYS = {0, 10, 0, 0};
    /** The limited-time tier: offered while an account is new, once it has played enough ring circles. */
    private static final String LIMITED_ID = "L1";
    private static final int LIMITED_MONEY = 30, LIMITED_CIRCLES = 3, LIMITED_MINUTES = 30;
    /** Coin withdrawal tiers: tx_id, cents, plays needed, sign days needed; each costs 100 coins a cent. */
    private static final String[] GOLD_IDS = {"g1", "g2", "g3"};
    private static final int[] GOLD_MONEY = {10, 50, 100};
    private static final int[] GOLD_PLAYS = {0, 5, 10}, GOLD_SIGN_DAYS = {0, 0, 3};
    /**
     * Tasks: id, kind, count needed (stage thresholds for a staged kind, 0 for an entry that is never claimed), cents a
     * stage; progress comes from Device.progress. Task page of task_ab s0 (torlerel): ad, episode, unlock, drama; the
     * other: the ad entry as its header, star, notice, minute and episode by stages.
     */
    private static final Object[][] TASKS = {{1, "episode", 5, 50}, {2, "ad", 3, 30}, {3, "unlock", 1, 20}, {4, "drama", 2, 40}};
    private static final Object[][] STAGED_TASKS = {{10, "ad", 0, AD_CASH}, {11, "star", 1, 100}, {12, "notice", 1, 50},
            {13, "minute", new int[]{10, 20, 30, 40, 50, 60, 70, 80}, 20}, {14, "episode", new int[]{3, 8, 13, 18, 23, 28, 33, 38}, 30}};
    /** The parameter config the app reads (parameter_conf), with defaults; the setting backend.params overrides them. */
    private static final String[] PARAMS = {"time", "30", "first_time", "15", "time_round", "5", "time_auto", "5",
            "show_gold_reward", "100", "sign_limit", "3", "single_coin_low", "10", "rv_unlock", "1", "force_drama", "0",
            "force_drama_time", "30", "discover_express_interval", "0", "discover_express_interval2", "0",
            "discover_express_time", "0", "discover_ad_show_time", "0", "resolution_default_new", "720p", "home_count", "1",
            "popup_state", "0"};
    /** The texts the app reads (text_conf); a %s takes what the reader passes. */
    private static final String[] TEXTS = {"hotrank_today_title", "Today", "hotrank_week_title", "This week",
            "draw_speed_title", "Speed", "draw_quality_title", "Quality", "draw_pop_title", "Comments",
            "toast_undone1", "Your balance is below this amount", "toast_undone2", "Watch more episodes for this amount",
            "toast_undone2_1", "Watch more ads for this amount", "toast_undone3", "Check in more days for this amount",
            "toast_undone3_1", "Check in more days for this amount", "toast_undone4", "Your level is too low for this amount",
            "toast_undone6", "Play more coin circles for this amount", "txtc_succeed", "Withdrawal submitted",
            "withdraw_intro_title", "How to withdraw", "withdraw_intro_text1", "Withdraw from %s",
            "withdraw_intro_text2", "Some amounts open after episodes or check-ins",
            "withdraw_intro_text3", "Sign passes: %1$s of %2$s", "withdraw_progress1_1", "You can withdraw now",
            "withdraw_progress1", "%1$s more to withdraw %2$s", "withdraw_progress2", "%1$s more episodes to withdraw %2$s",
            "withdraw_progress3", "%1$s more check-in days to withdraw %2$s",
            "withdraw_progress3_1", "Checked in %1$s of %2$s days to withdraw %3$s", "withdraw_progress4", "Level up to withdraw",
            "withdraw2_intro_text1", "Coins turn into cash", "withdraw2_intro_text2", "Coin withdrawals from %s",
            "withdraw_condition_yes", "You can withdraw now", "withdraw_condition_2_drama", "%1$s more episodes to withdraw %2$s",
            "withdraw_condition_2_day", "%1$s more check-in days to withdraw %2$s", "withdraw_condition_3_ad1", "%s more sign passes to withdraw",
            "withdraw_condition_3_ad", "%s more sign passes to withdraw", "withdraw_condition_3_day1", "Checked in %1$s of %2$s days",
            "withdraw_condition_3_day", "%1$s more check-in days to withdraw %2$s", "withdraw_bubble2", "%1$s more episodes to %2$s",
            "double_reward1", "Double it with coins", "only1", "Claim only %s",
            "coin_limit_text2", "This amount is below the coin withdrawal minimum", "coin_choose_1", "%s more episodes for this amount",
            "coin_choose_2", "%1$s more check-in days for %2$s", "coin_choose_3", "Activity level %1$s for %2$s",
            "coin_transfer_tip1", "Coins saved: %s", "coin_transfer_tip2", "Episodes watched: %1$s\\nNext: %2$s"};
    /** Texts under keys the app builds on ViewUtils.getWithdrawKey(): the key's ending and the text. */
    private static final String[] PREFIXED_TEXTS = {"_title", "Coins to cash", "_btn3", "Cash out",
            "_condition_1_own1", "%s more to cash out", "_condition_1_own", "%1$s more to cash out %2$s",
            "_condition_2_ad1", "%s more ads to cash out", "_condition_2_ad", "%1$s more ads to cash out %2$s",
            "_condition_2_level1", "Level %s to cash out", "_condition_2_level", "Level %1$s to cash out %2$s"};

    private static final Comparator<JSONObject> BY_PLAYS = Comparator.comparingLong(drama -> -drama.optLong("plays"));
    private static final Comparator<JSONObject> BY_RELEASE = Comparator.comparing((JSONObject drama) -> drama.optString("released")).reversed();
    private static final DateTimeFormatter RECORD_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private interface Route {
        Object answer(Device d, JSONObject in) throws Exception;
    }

    private static final class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    private static final class Device {
        final String id;
        final int userId;
        final long created = System.currentTimeMillis();
        int coins, plays, adViews, unlocks, watchSeconds, signDays, signCount, circles;
        /** Cash in the app's unit; a ring round's cash waits in pendingCircle until the round-end dialog settles it. */
        long cash, pendingCircle;
        boolean guided, skitsUploaded;
        LocalDate signedOn;
        long currentSkit;
        String pickChannel = "", firebaseToken = "", referrer;
        /** task id -> stages claimed (one for a task of one stage). */
        final Map<Integer, Integer> claimed = new HashMap<>();
        final Set<Long> dramasPlayed = new HashSet<>();
        final Map<Long, Set<Integer>> unlocked = new HashMap<>();
        /** channel -> tx_info as sent to /behaviors/bangdtx (a string or an array). */
        final JSONObject accounts = new JSONObject();
        final JSONArray bindInfo = new JSONArray();
        final JSONArray withdrawals = new JSONArray();

        Device(String id, int userId) {
            this.id = id;
            this.userId = userId;
        }

        double progress(String task) {
            switch (task) {
                case "episode": return plays;
                case "ad": return adViews;
                case "unlock": return unlocks;
                case "drama": return dramasPlayed.size();
                case "minute": return watchSeconds / 60.0;
                case "notice": return firebaseToken.isEmpty() ? 0 : 1; // a push token registered: notices reach it
                default: return 1; // star: rated on the device
            }
        }

        boolean signedToday() {
            return LocalDate.now().equals(signedOn);
        }

        /** Days signed in a row, 0 once a day is missed. */
        int streak() {
            return signedToday() || LocalDate.now().minusDays(1).equals(signedOn) ? signDays : 0;
        }
    }

    private final HttpServer server;
    private final String url;
    private final List<JSONObject> dramas = new ArrayList<>();
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Integer> hits = new HashMap<>();
    /** drama id -> plays reported (/video/play_video) by day, for the rankings. */
    private final Map<Long, Map<LocalDate, Integer>> playsByDay = new HashMap<>();

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        readDramas();
        routes.put("/login/youkdl", this::account);
        routes.put("/login/ziddl", this::account);
        routes.put("/behaviors/yonghxx", this::userInfo);
        routes.put("/behaviors/peiz", (d, in) -> o("ban_flag", setting("backend.ban").contains(d.id) ? 1 : 0,
                "update_skits_flag", d.skitsUploaded ? 0 : 1, "time", paramInt("time")));
        routes.put("/video/video_types", (d, in) -> channels());
        routes.put("/video/choice_skits", this::choiceSkits);
        routes.put("/video/discover", (d, in) -> page(d, "res_data", dramas, in));
        routes.put("/video/search", this::search);
        routes.put("/video/video", (d, in) -> { JSONObject drama = drama(d, in); d.currentSkit = drama.optLong("id"); return o("res_data", skit(d, drama)); });
        routes.put("/video/unlock_pup", this::unlock);
        routes.put("/video/play_video", this::played);
        routes.put("/behaviors/renwxx", this::tasks);
        routes.put("/behaviors/qiand", (d, in) -> { long reward = signIn(d); d.cash += reward; return o("reward", reward, "sign_in", 1, "bubble_balance", d.coins); });
        routes.put("/behaviors/renwjl", this::claimTask);
        routes.put("/video/circle_report", this::circleReport);
        routes.put("/video/circle_submit", (d, in) -> { long cash = settle(d); d.cash += cash; return counters(d).put("cash_reward", cash); });
        routes.put("/game/get_red", this::reward);
        routes.put("/game/get_ad_red", this::reward);
        routes.put("/game/kuaissj", (d, in) -> o("show_force_video", forceVideo(d)));
        routes.put("/behaviors/sync_flag", (d, in) -> { if ("times".equals(in.optString("type"))) d.watchSeconds += in.optInt("num");
            return o("type", in.optString("type"), "num", in.optInt("num")); });
        routes.put("/update_skit", (d, in) -> { d.skitsUploaded |= in.has("popular_skits");
            return o("popular_skits", in.optJSONArray("popular_skits"), "new_skits", in.optJSONArray("new_skits")); });
        routes.put("/behaviors/tixxx", this::extractInfo);
        routes.put("/behaviors/xianjtx", this::withdraw);
        routes.put("/behaviors/gold_extract_info", this::goldExtractInfo);
        routes.put("/behaviors/cash_extract", this::withdraw);
        routes.put("/behaviors/tixjl", this::records);
        routes.put("/behaviors/bangdtx", this::bind);
        routes.put("/behaviors/bangdtx_new", this::bindNew);
        routes.put("/behaviors/check_tx_info", (d, in) -> o("is_bind", bound(d, in.optString("channel")) ? 1 : 0,
                "tx_info", txInfo(d), "tx_bind_info", d.bindInfo.toString()));
        routes.put("/behaviors/pick_channel", (d, in) -> o("pick_channel", d.pickChannel = in.optString("channel")));
        routes.put("/behaviors/save_firebase_token", (d, in) -> o("firebase_token", d.firebaseToken = in.optString("firebase_token")));
        routes.put("/toastmistresses/", (d, in) -> region(query(in, "cy", System.getProperty("backend.region", "US"))));
        routes.put("/afaf/c_l", (d, in) -> o("channel_list", new JSONArray().put(o("channel", "paypal", "sub_channel", "paypal",
                "show_channel", "PayPal", "channel_pic", "", "min_amount", money(TIER_MONEY[0]), "tax_min_amount", 0, "tax_desc", "",
                "need_field", new JSONArray().put(o("field_value", "account", "field_desc", "PayPal account (e-mail)",
                        "fail_desc", "Enter a valid e-mail", "field_value_translate", "PayPal account", "show_list", new JSONArray()))))));
        routes.put("/afaf/ck_i", this::checkFields);
        // the attribution the device reported first (confme bodies carry its install referrer)
        routes.put("/floggings/", (d, in) -> o("referrer_url", d.referrer == null ? d.referrer = in.optString("referrer_url") : d.referrer));
        routes.put("/enorm/", (d, in) -> o("is_active", true, "sdk_key", "log-sdk-key", "url_strategy", "", "fb_app_id", "",
                "is_init_firebase", false, "interval_seconds", 30));
        for (String path : new String[]{"/bhisties/", "/backbone/", "/redemanding/"}) {
            routes.put(path, (d, in) -> o("received", in.getJSONArray("payload").length()));
        }
        // The ad SDK's config (its config URL, AdSdkManager.getAppId): the slots' networks, waterfalls and bid sources of data/ad_config.json.
        routes.put("/oversea_nconf/m_config", (d, in) -> new JSONObject(resource("/shortplay/ad_config.json")));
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
        return devices.computeIfAbsent(id, key -> new Device(key, 10001 + devices.size()));
    }

    /** The region of an IP: consent (UMP) is asked in the EEA and the UK; playing is forbidden where backend.forbid lists it. */
    private static JSONObject region(String cy) {
        boolean ump = java.util.Arrays.asList("AT", "BE", "BG", "CY", "CZ", "DE", "DK", "EE", "ES", "FI", "FR", "GR", "HR", "HU",
                "IE", "IS", "IT", "LI", "LT", "LU", "LV", "MT", "NL", "NO", "PL", "PT", "RO", "SE", "SI", "SK", "GB").contains(cy);
        boolean forbid = setting("backend.forbid").contains(cy);
        return o("forbid_pai", forbid, "is_forbid", forbid, "is_ump", ump, "recog_ire", true, "recog_tf", false, "region", cy);
    }

    /** A comma-separated setting as a list. */
    private static List<String> setting(String name) {
        return List.of(System.getProperty(name, "").split(","));
    }

    /** The defaults (key, value, ...) with a setting's key=value pairs over them; wrapped as {para_value} for the app's configs. */
    private static JSONObject pairs(String setting, String[] defaults, boolean wrap) throws JSONException {
        JSONObject pairs = new JSONObject();
        for (int i = 0; i < defaults.length; i += 2) pairs.put(defaults[i], wrap ? o("para_value", defaults[i + 1]) : defaults[i + 1]);
        for (String set : setting == null ? List.<String>of() : setting(setting)) {
            if (!set.contains("=")) continue;
            String value = set.substring(set.indexOf('=') + 1);
            pairs.put(set.substring(0, set.indexOf('=')), wrap ? o("para_value", value) : value);
        }
        return pairs;
    }

    private static int paramInt(String key) throws JSONException {
        return (int) Double.parseDouble(pairs("backend.params", PARAMS, true).getJSONObject(key).getString("para_value"));
    }

    /** An A/B switch: s0 but onboarding (middle_ab s1), as the setting backend.ab sets them. */
    private static String ab(String key) throws JSONException {
        return abInfo().optString(key, "s0");
    }

    private static JSONObject abInfo() throws JSONException {
        String[] abKeys = {"ad", "switch_skit", "scroll", "task_reward", "push", "cash_extract", "carry_on", "carry_on2",
                "discover_ad", "cash_extract3", "line", "play_speed", "retention_popup", "popup_only", "task",
                "hide_task_reward", "double_reward_times", "skip_episode", "push_ad", "no_banner", "ad_1111", "gold_extract", "force", "middle"};
        String[] defaults = new String[abKeys.length * 2];
        for (int i = 0; i < abKeys.length; i++) {
            defaults[2 * i] = abKeys[i] + "_ab";
            defaults[2 * i + 1] = abKeys[i].equals("middle") ? "s1" : "s0";
        }
        return pairs("backend.ab", defaults, false);
    }

    /** Cents in the app's unit: IpRegionHelper.convertMoney divides by 100 outside Indonesia, by 1 there (rupiah, 100 a cent). */
    private static long money(int cents) {
        return "ID".equals(System.getProperty("backend.region", "US")) ? cents * 100L : cents;
    }

    /** A value of the confme body's "query" (k=v&k=v). */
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

    private static String resource(String path) throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream(path)) {
            if (in == null) throw new IOException(path + " is not on the class path");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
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

    /** Plays in the last days (1: today): the catalogue's daily_plays and those reported here. */
    private long playsIn(JSONObject drama, int days) {
        JSONArray daily = drama.optJSONArray("daily_plays");
        long plays = 0;
        for (int i = 0; i < days; i++) {
            plays += daily.optLong(daily.length() - 1 - i) + playsByDay.getOrDefault(drama.optLong("id"), Map.of()).getOrDefault(LocalDate.now().minusDays(i), 0);
        }
        return plays;
    }

    /** The list a channel key shows: the rankings by plays today or this week, popular by plays, new by release date, categories, or all. */
    private List<JSONObject> channel(String key, String subType) {
        if ("today".equals(subType) || "week".equals(subType)) {
            int days = "today".equals(subType) ? 1 : 7;
            return sorted(Comparator.comparingLong(drama -> -playsIn(drama, days)));
        }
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
        d.dramasPlayed.add(d.currentSkit);
        playsByDay.computeIfAbsent(d.currentSkit, id -> new HashMap<>()).merge(LocalDate.now(), 1, Integer::sum);
        return counters(d);
    }

    // ---- account, sign-in, tasks, rewards ----

    private Object account(Device d, JSONObject in) throws JSONException {
        return o("yid", "yid-" + d.userId, "user_name", "Guest " + d.userId, "user_id", String.valueOf(d.userId), "is_tourist", true);
    }

    /** The task page the device's task_ab shows: task_ab s0 opens torlerel's. */
    private static Object[][] tasks() throws JSONException {
        return "s0".equals(ab("task_ab")) ? TASKS : STAGED_TASKS;
    }

    private static int[] stages(Object[] task) {
        return task[2] instanceof int[] ? (int[]) task[2] : (Integer) task[2] == 0 ? new int[0] : new int[]{(Integer) task[2]};
    }

    private static int reached(Device d, Object[] task) {
        int reached = 0;
        for (int need : stages(task)) reached += d.progress((String) task[1]) >= need ? 1 : 0;
        return reached;
    }

    /** 2 when every stage is claimed, 1 when a reached stage is not, else 0. */
    private static int taskStatus(Device d, Object[] task) {
        int claimed = d.claimed.getOrDefault((Integer) task[0], 0);
        return claimed >= stages(task).length ? 2 : reached(d, task) > claimed ? 1 : 0;
    }

    /** Counters shared by user info, reward and play answers. task_point_num counts tasks ready to claim. */
    private JSONObject counters(Device d) throws JSONException {
        int ready = 0;
        for (Object[] task : tasks()) ready += taskStatus(d, task) == 1 ? 1 : 0;
        return o("task_point_num", ready, "play_count", d.plays, "total_video_count", d.plays, "cash1_video_count", d.adViews,
                "user_level", 1, "sign_in", d.signedToday() ? 1 : 0, "sign_days", d.streak(), "sign_pass_count", 0,
                "circle_count", d.circles, "current_circle_count", currentCircle(d),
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

    /** text_conf: the texts, each as {para_value}; keys that the app builds on ViewUtils.getWithdrawKey() are built alike. */
    private static JSONObject texts() throws JSONException {
        JSONObject texts = pairs(null, TEXTS, true);
        for (int i = 0; i < PREFIXED_TEXTS.length; i += 2) {
            texts.put(com.torlerel.drama.utils.ViewUtils.getWithdrawKey() + PREFIXED_TEXTS[i], o("para_value", PREFIXED_TEXTS[i + 1]));
        }
        return texts;
    }

    private Object userInfo(Device d, JSONObject in) throws JSONException {
        return counters(d).put("notice_flag", 0)
                .put("user_name", "Guest " + d.userId).put("nickname", "").put("gender", "").put("is_tourists", true)
                .put("create_time", time(d.created))
                .put("tx_info", txInfo(d)).put("tx_bind_info", d.bindInfo.toString())
                .put("scroll_list", new JSONArray()).put("retention_skit_id", new JSONArray())
                .put("firebase_token", d.firebaseToken).put("ab_info", abInfo())
                .put("conf", o("country_conf", o("1", o("country_name", "Indonesia", "language_name", "Bahasa Indonesia", "flag_url", ""),
                                "2", o("country_name", "United States", "language_name", "English", "flag_url", "")),
                        "parameter_conf", pairs("backend.params", PARAMS, true), "text_conf", texts(),
                        "cash_extract_conf", o("1", tier(d, 0).toString())));
    }

    /** Once a day; consecutive days count up the streak, which picks the reward (cash, booked by the caller). */
    private long signIn(Device d) {
        if (d.signedToday()) throw new Refusal("already signed in today");
        d.signDays = d.streak() + 1;
        d.signedOn = LocalDate.now();
        d.signCount++;
        return money(SIGN_REWARDS[(d.signDays - 1) % SIGN_REWARDS.length]);
    }

    private Object tasks(Device d, JSONObject in) throws JSONException {
        JSONArray signList = new JSONArray();
        for (int i = 0; i < SIGN_REWARDS.length; i++) {
            signList.put(o("id", String.valueOf(i + 1), "amount", money(SIGN_REWARDS[i]), "sign_in_days", i + 1));
        }
        JSONArray taskList = new JSONArray();
        for (Object[] task : tasks()) {
            int[] stages = stages(task);
            int claimed = d.claimed.getOrDefault((Integer) task[0], 0);
            double progress = d.progress((String) task[1]);
            JSONObject row = o("id", task[0], "task", task[1], "task_reward", money((Integer) task[3]), "if_daily", 1,
                    "status", taskStatus(d, task), "receive_count", String.valueOf(claimed), "point_num", reached(d, task) - claimed);
            if (task[2] instanceof int[]) {
                row.put("task_num", stages[Math.min(claimed, stages.length - 1)]).put("finished_num", progress).put("task_list", new JSONArray(stages));
            } else {
                row.put("task_num", task[2]).put("finished_num", Math.min(progress, (Integer) task[2]));
            }
            taskList.put(row);
        }
        // the first sign-in is free (/behaviors/qiand), later ones go through an ad (video_type sign)
        return o("is_sign_in", d.signedToday() ? 1 : 0, "sign_in_days", d.streak(), "all_sign_in_count", d.signCount,
                "point_reward", 0, "play_video_count", d.plays, "sign_in_list", signList, "task_list", taskList);
    }

    /** Claims a ready task once, a staged one stage by stage (index_id, when sent, names the stage); returns its cash, not booked. */
    private long claim(Device d, JSONObject in) throws JSONException {
        for (Object[] task : tasks()) {
            if (String.valueOf(task[0]).equals(in.optString("task_id"))) {
                int status = taskStatus(d, task), claimed = d.claimed.getOrDefault((Integer) task[0], 0);
                String stage = in.optString("index_id");
                if (status == 2 || !stage.isEmpty() && Integer.parseInt(stage) != claimed) throw new Refusal("task already claimed");
                if (status == 0) throw new Refusal("task not finished");
                d.claimed.put((Integer) task[0], claimed + 1);
                return money((Integer) task[3]);
            }
        }
        throw new Refusal("no such task");
    }

    private Object claimTask(Device d, JSONObject in) throws JSONException {
        long reward = claim(d, in);
        d.cash += reward;
        return counters(d).put("reward", reward);
    }

    /** The ring's round-end settlement: its cash, once. */
    private static long settle(Device d) {
        if (d.pendingCircle == 0) throw new Refusal("no round to settle");
        long cash = d.pendingCircle;
        d.pendingCircle = 0;
        return cash;
    }

    /** Forced ads at the unlock dialog and the round-end settling: under a forced mode (force_ab), once force_drama episodes are played. */
    private static boolean forceVideo(Device d) throws JSONException {
        return !"s0".equals(ab("force_ab")) && d.plays >= paramInt("force_drama");
    }

    /**
     * A watched rewarded ad, booked as cash: "sign" signs in and pays the day, "task" claims a ready task and pays twice
     * its reward, "big_red" settles the ring's round (twice, and show_gold_reward coins when gold_extract_ab is on, by
     * force_type 1), "unlock_skit" unlocks the episode index_id of skit task_id; others pay an ad's cash, twice by force_type 1.
     */
    private Object reward(Device d, JSONObject in) throws JSONException {
        String type = in.optString("video_type");
        int times = in.optInt("force_type") == 1 ? 2 : 1, gold = 0;
        long cash;
        if ("sign".equals(type)) {
            cash = signIn(d);
        } else if ("task".equals(type)) {
            cash = 2 * claim(d, in);
        } else if ("big_red".equals(type)) {
            cash = times * settle(d);
            gold = times == 2 && !"s0".equals(ab("gold_extract_ab")) ? paramInt("show_gold_reward") : 0;
        } else {
            cash = "unlock_skit".equals(type) ? 0 : times * money(AD_CASH);
        }
        JSONArray unlocked = new JSONArray();
        if ("unlock_skit".equals(type)) {
            JSONObject drama = drama(d, o("skit_id", in.optString("task_id")));
            int episode = in.optInt("index_id");
            if (d.unlocked.computeIfAbsent(drama.optLong("id"), id -> new TreeSet<>()).add(episode)) unlocked.put(episode);
        }
        d.unlocks += "unlock_skit".equals(type) ? 1 : 0;
        d.adViews++;
        d.cash += cash;
        d.coins += gold;
        return counters(d).put("cash_reward", cash).put("gold_reward", gold).put("unlock_counts", unlocked);
    }

    // ---- the coin ring ----

    private static int currentCircle(Device d) throws JSONException {
        return d.circles == 0 ? 0 : (d.circles - 1) % Math.max(1, paramInt("time_round"));
    }

    /**
     * A full circle of the ring. The first is the guide's (first_circle_flag); then every time_round circles end a round:
     * its cash waits for the round-end dialog (circle_pop_flag 1, settled by /video/circle_submit or a big_red ad); the
     * other circles' cash is booked at once. Once the account has played the limited-time tier's circles, guide_extract_id
     * (the number of limited-time tiers) leads to it, once.
     */
    private Object circleReport(Device d, JSONObject in) throws JSONException {
        d.circles++;
        long cash = money(CIRCLE_CASH);
        boolean first = d.circles == 1, round = !first && currentCircle(d) == 0;
        if (round) d.pendingCircle = cash; else d.cash += cash;
        boolean guide = !d.guided && d.circles >= LIMITED_CIRCLES && newFor(d) > 0 && withdrawn(d, LIMITED_ID) == 0;
        d.guided |= guide;
        long target = money(TIER_MONEY[0]);
        long left = Math.max(0, (target - d.cash - d.pendingCircle + cash - 1) / cash);
        return counters(d).put("level_cash", cash).put("first_circle_flag", first).put("circle_pop_flag", round ? 1 : 0)
                .put("show_force_video", forceVideo(d)).put("switch_reward", money(AD_CASH)).put("guide_extract_id", guide ? 1 : 0)
                .put("show_big_red_info", o("only_level_cash", cash, "video_level_cash", 2 * cash))
                .put("progress_info", o("desc", "%1$s more circles to withdraw %2$s", "type", 1, "finish", d.circles,
                        "limit", d.circles + left, "extract_amount", target));
    }

    // ---- withdrawal ----

    private static int withdrawn(Device d, String id) throws JSONException {
        int count = 0;
        for (int w = 0; w < d.withdrawals.length(); w++) {
            if (id.equals(d.withdrawals.getJSONObject(w).optString("id"))) count++;
        }
        return count;
    }

    /** Why a tier can't be withdrawn yet (its cash, and plays or sign days by its status), or null. */
    private static String lacking(Device d, int i) throws JSONException {
        if (d.cash < money(TIER_MONEY[i])) return "not enough balance";
        if (TIER_STATUS[i] == 1 && d.plays < TIER_PLAYS[i]) return "watch more episodes first";
        if (TIER_STATUS[i] == 2 && d.streak() < paramInt("sign_limit")) return "check in more days first";
        return null;
    }

    private JSONObject tier(Device d, int i) throws JSONException {
        return o("id", TIER_IDS[i], "money", money(TIER_MONEY[i]), "if_withdraw", lacking(d, i) == null ? 1 : 0, "status", TIER_STATUS[i],
                "extract_count", withdrawn(d, TIER_IDS[i]), "play_count", d.plays, "play_count1_limit", TIER_PLAYS[i],
                "cash1_video_count", d.adViews, "sign_in", d.streak(), "sign_in_limit", paramInt("sign_limit"), "sign_days", d.streak(),
                "sign_limit", paramInt("sign_limit"), "sign_pass_count", 0, "sign_pass_limit", 0, "level", 1, "level_limit", 0);
    }

    /** Seconds the account still counts as new. */
    private static long newFor(Device d) {
        return LIMITED_MINUTES * 60L - (System.currentTimeMillis() - d.created) / 1000;
    }

    /** The limited-time tier while the account is new: status 0 until it is withdrawn. */
    private static JSONArray limited(Device d) throws JSONException {
        if (newFor(d) <= 0) return new JSONArray();
        return new JSONArray().put(o("id", LIMITED_ID, "mey", money(LIMITED_MONEY), "round_count", d.circles,
                "round_count_limit", LIMITED_CIRCLES, "status", withdrawn(d, LIMITED_ID) > 0 ? 1 : 0));
    }

    private Object extractInfo(Device d, JSONObject in) throws JSONException {
        JSONArray info = new JSONArray();
        for (int i = 0; i < TIER_IDS.length; i++) info.put(tier(d, i));
        return o("cash_balance", d.cash, "info", info, "inlimitedtime_info", limited(d), "extract_detail", d.withdrawals,
                "extract_ratio", 1, "play_count", d.plays, "day_sign_in", d.signedToday() ? 1 : 0, "day_age", 1,
                "game_level", 1, "user_level", 1, "remaining_time", Math.max(0, newFor(d)));
    }

    /** /behaviors/tixjl: the withdrawals as records (status 0: under review). */
    private Object records(Device d, JSONObject in) throws JSONException {
        JSONArray records = new JSONArray();
        for (int w = d.withdrawals.length() - 1; w >= 0; w--) {
            JSONObject withdrawal = d.withdrawals.getJSONObject(w);
            records.put(o("status", withdrawal.getInt("status"), "withdraw_num", withdrawal.getLong("money"),
                    "withdraw_time", time(withdrawal.getLong("time") * 1000)));
        }
        return o("records", records);
    }

    private static String time(long millis) {
        return RECORD_TIME.format(LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(millis), java.time.ZoneId.systemDefault()));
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
            int cost = GOLD_MONEY[i] * 100;
            info.put(o("id", GOLD_IDS[i], "title", cost + " coins", "amount", money(GOLD_MONEY[i]), "grade", GOLD_PLAYS[i],
                    "play_video_count", d.plays, "sign_limit", GOLD_SIGN_DAYS[i], "sign_days", d.streak(), "active_level", 1,
                    "active_level_limit", 0, "withdraw_percent", Math.min(1.0, d.coins / (double) cost)));
        }
        return o("level", 1, "info", info, "gold_balance", d.coins);
    }

    /**
     * /behaviors/xianjtx and /behaviors/cash_extract: a tier (a coin tier out of coins, the limited-time one while offered),
     * paid to the channel's account; an account the request carries (tx_info) becomes the channel's.
     */
    private Object withdraw(Device d, JSONObject in) throws JSONException {
        String id = in.optString("tx_id"), channel = in.optString("channel");
        int g = List.of(GOLD_IDS).indexOf(id), i = List.of(TIER_IDS).indexOf(id);
        if (g < 0 && i < 0 && !LIMITED_ID.equals(id)) throw new Refusal("no such withdrawal");
        if (!channel.isEmpty() && !accountText(in.opt("tx_info")).isEmpty()) d.accounts.put(channel, in.opt("tx_info"));
        if (!bound(d, channel)) throw new Refusal("bind an account first");
        long money;
        if (g >= 0) {
            int cost = GOLD_MONEY[g] * 100;
            if (d.coins < cost) throw new Refusal("not enough coins");
            if (d.plays < GOLD_PLAYS[g] || d.streak() < GOLD_SIGN_DAYS[g]) throw new Refusal("this amount is not open yet");
            d.coins -= cost;
            money = money(GOLD_MONEY[g]);
        } else {
            JSONArray limited = limited(d);
            String lacking = i >= 0 ? lacking(d, i) : limited.length() == 0 || limited.getJSONObject(0).getInt("status") != 0 ? "the offer has ended"
                    : d.cash < money(LIMITED_MONEY) ? "not enough balance" : d.circles < LIMITED_CIRCLES ? "play more coin circles first" : null;
            if (lacking != null) throw new Refusal(lacking);
            money = i >= 0 ? money(TIER_MONEY[i]) : money(LIMITED_MONEY);
            d.cash -= money;
        }
        d.withdrawals.put(o("id", id, "money", money, "channel", channel, "status", 0, "time", System.currentTimeMillis() / 1000));
        return o("amount", String.valueOf(money), "cash_balance", d.cash, "gold_balance", d.coins);
    }

    private static String accountText(Object account) {
        return (account instanceof JSONArray ? ((JSONArray) account).optString(0) : account == null ? "" : account.toString()).trim();
    }

    private Object bind(Device d, JSONObject in) throws JSONException {
        String channel = in.optString("channel");
        Object account = in.opt("tx_info");
        if (channel.isEmpty() || accountText(account).isEmpty()) throw new Refusal("account is empty");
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
