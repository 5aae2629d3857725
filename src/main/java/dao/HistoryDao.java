/*
 * Records viewing progress for short plays in the history table opened by PlayHistoryDbHelper,
 * with one database open and close per call and the context taken from MineApplication.
 * saveHistory writes a HistoryItem's ShortPlay fields, video index, seconds, completion flag,
 * isTest and skitId as one row; getRecent, getAll and getLatest read rows back newest timestamp
 * first through readItem. getProgress and isCompleted look only at the newest row for one play id.
 * getProgress merges the stored position with a caller's new one without writing, so persisting
 * the merged result is left to the caller.
 */
package dao;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.Free.Drama.app.MineApplication;
import com.Free.Drama.common.Utils.LogUtils;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.util.ArrayList;

public class HistoryDao {

    /**
     * Immutable result of getProgress: the merged video index and seconds plus the stored
     * videoMaxIndex.
     */
    public static class Progress {
        public final int videoIndex;
        public final int seconds;
        public final int videoMaxIndex;

        public Progress(int videoIndex, int seconds, int videoMaxIndex) {
            this.videoIndex = videoIndex;
            this.seconds = seconds;
            this.videoMaxIndex = videoMaxIndex;
        }
    }

    /**
     * In-memory form of one history row; readItem never sets videoMaxIndex, so items from
     * getRecent, getAll and getLatest keep 0 there, and selected and extra are neither saved nor
     * loaded.
     */
    public static class HistoryItem {
        public ShortPlay shortPlay;
        public int videoIndex;
        public int videoMaxIndex;
        public int seconds;
        public String timestamp;
        public int isCompleted; // 0=未完成, 1=已完成
        public boolean selected;
        public String extra;
        public int isTest = 1; // 默认为测试版本
        public String skitId; // 小剧ID
        
        /**
         * True only when isTest is exactly 1.
         */
        public boolean isTest() {
            return isTest == 1;
        }
    }

    /**
     * Skips the write when there is no context, item or ShortPlay, because most values are read
     * from item.shortPlay.
     */
    public static void saveHistory(HistoryItem item) {
        Context context = MineApplication.getAppContext();
        if (context == null || item == null || item.shortPlay == null) return;
        
        SQLiteDatabase db = new database.PlayHistoryDbHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("short_play_id", item.shortPlay.id);
        values.put("title", item.shortPlay.title);
        values.put("total", item.shortPlay.total);
        values.put("progress_state", item.shortPlay.progressState);
        values.put("description", item.shortPlay.desc);
        values.put("cover_image", item.shortPlay.coverImage);
        values.put("language", item.shortPlay.language);
        values.put("video_index", item.videoIndex);
        values.put("video_max_index", item.videoMaxIndex);
        values.put("seconds", item.seconds);
        values.put("is_completed", item.isCompleted);
        values.put("is_test", item.isTest);
        values.put("skit_id", item.skitId);
        
        // 5 = CONFLICT_REPLACE
        db.insertWithOnConflict("history", null, values, 5);
        db.close();
    }

    /**
     * Returns at most the six newest rows by timestamp, fewer when the table holds fewer, and an
     * empty list for an empty table.
     */
    public static ArrayList<HistoryItem> getRecent() {
        Context context = MineApplication.getAppContext();
        ArrayList<HistoryItem> list = new ArrayList<>();
        
        SQLiteDatabase db = new database.PlayHistoryDbHelper(context).getReadableDatabase();

        String[] columns = {
            "short_play_id", "title", "total", "progress_state",
            "description", "cover_image", "language",
            "video_index", "seconds", "timestamp", "is_completed",
            "is_test", "skit_id"
        };

        Cursor cursor = db.query(
            "history",
            columns,
            null,
            null,
            null,
            null,
            "timestamp DESC",
            "6"
        );

        while (cursor.moveToNext()) {
            list.add(readItem(cursor));
        }
        
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Returns the play's newest row merged with the caller's new position, or null when no row
     * exists or the query throws; newVideoIndex and newSeconds are only compared, never written,
     * so the caller must save the result for it to persist.
     */
    public static Progress getProgress(long shortPlayId, int newVideoIndex, int newSeconds) {
        Context context = MineApplication.getAppContext();
        SQLiteDatabase db = new database.PlayHistoryDbHelper(context).getReadableDatabase();
        String[] columns = {"video_index", "seconds", "video_max_index"};
        String selection = "short_play_id = ?";
        String[] selectionArgs = {String.valueOf(shortPlayId)};
        
        try (Cursor cursor = db.query(
            "history",
            columns,
            selection,
            selectionArgs,
            null,
            null,
            "timestamp DESC",
            "1"
        )) {
            if (cursor.moveToFirst()) {
                int savedIndex = cursor.getInt(cursor.getColumnIndexOrThrow("video_index"));
                // The later index wins and its seconds go with it; on the same index the larger
                // seconds win. A saved (3, 40s) with a new (5, 10s) gives (5, 10s).
                int finalIndex = newVideoIndex > savedIndex ? newVideoIndex : savedIndex;

                int savedSeconds = cursor.getInt(cursor.getColumnIndexOrThrow("seconds"));
                // An earlier new index keeps the saved pair: saved (5, 10s) with new (3, 40s)
                // gives (5, 10s); on the same index, saved (3, 40s) with new (3, 25s) keeps 40s.
                int finalSeconds = newVideoIndex != savedIndex
                        ? (newVideoIndex > savedIndex ? newSeconds : savedSeconds)
                        : (newSeconds > savedSeconds ? newSeconds : savedSeconds);

                // videoMaxIndex passes through from the stored row unchanged; the merge never
                // raises it, even when finalIndex exceeds it.
                int videoMaxIndex = cursor.getInt(cursor.getColumnIndexOrThrow("video_max_index"));

                return new Progress(finalIndex, finalSeconds, videoMaxIndex);
            }
        } catch (Exception e) {
            LogUtils.logWarn("History", "Query error: " + e.getMessage());
        } finally {
            db.close();
        }
        return null;
    }

    /**
     * Loads every history row newest first with no limit, unlike the six-row cap in getRecent.
     */
    public static ArrayList<HistoryItem> getAll() {
        Context context = MineApplication.getAppContext();
        ArrayList<HistoryItem> list = new ArrayList<>();
        SQLiteDatabase db = new database.PlayHistoryDbHelper(context).getReadableDatabase();
        String[] columns = {
                "short_play_id", "title", "total", "progress_state",
                "description", "cover_image", "language", "video_index",
                "seconds", "timestamp", "is_completed", "is_test", "skit_id"
        };
        Cursor cursor = db.query(
                "history", columns, null, null, null,
                null, "timestamp DESC");
        while (cursor.moveToNext()) {
            list.add(readItem(cursor));
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Returns the single newest row of any play, or null when the table is empty.
     */
    public static HistoryItem getLatest() {
        Context context = MineApplication.getAppContext();
        SQLiteDatabase db = new database.PlayHistoryDbHelper(context).getReadableDatabase();
        
        String[] columns = {
            "short_play_id", "title", "total", "progress_state",
            "description", "cover_image", "language",
            "video_index", "seconds", "timestamp", "is_completed",
            "is_test", "skit_id"
        };
        
        Cursor cursor = db.query(
            "history",
            columns,
            null,
            null,
            null,
            null,
            "timestamp DESC",
            "1" // 只获取最新的一条记录
        );
        
        HistoryItem item = null;
        if (cursor.moveToFirst()) {
            item = readItem(cursor);
        }
        
        cursor.close();
        db.close();
        return item;
    }

    // 检查是否已完成
    public static boolean isCompleted(long shortPlayId) {
        // Reads the flag from the play's newest row only; the result is false when there is no
        // context, no row, or the flag holds anything other than 1.
        Context context = MineApplication.getAppContext();
        if (context == null) return false;
        
        SQLiteDatabase db = new database.PlayHistoryDbHelper(context).getReadableDatabase();
        Cursor cursor = db.query(
            "history",
            new String[]{"is_completed"},
            "short_play_id = ?",
            new String[]{String.valueOf(shortPlayId)},
            null,
            null,
            "timestamp DESC",
            "1"
        );
        
        boolean completed = false;
        if (cursor != null && cursor.moveToFirst()) {
            completed = cursor.getInt(cursor.getColumnIndexOrThrow("is_completed")) == 1;
        }
        
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return completed;
    }

    /**
     * The eleven core columns are required and getColumnIndexOrThrow throws
     * IllegalArgumentException if one is missing, while is_test and skit_id fall back to 1 and
     * null when getColumnIndex returns -1; video_max_index is not read even if the cursor carries
     * it.
     */
    private static HistoryItem readItem(Cursor cursor) {
        HistoryItem item = new HistoryItem();
        
        int id = cursor.getColumnIndexOrThrow("short_play_id");
        int title = cursor.getColumnIndexOrThrow("title");
        int total = cursor.getColumnIndexOrThrow("total");
        int progressState = cursor.getColumnIndexOrThrow("progress_state");
        int description = cursor.getColumnIndexOrThrow("description");
        int coverImage = cursor.getColumnIndexOrThrow("cover_image");
        int language = cursor.getColumnIndexOrThrow("language");
        int videoIndex = cursor.getColumnIndexOrThrow("video_index");
        int seconds = cursor.getColumnIndexOrThrow("seconds");
        int timestamp = cursor.getColumnIndexOrThrow("timestamp");
        int isCompleted = cursor.getColumnIndexOrThrow("is_completed");
        
        // 检查列是否存在
        int isTestIndex = cursor.getColumnIndex("is_test");
        int skitIdIndex = cursor.getColumnIndex("skit_id");

        item.shortPlay = new ShortPlay(
            cursor.getLong(id),
            cursor.getString(title),
            cursor.getInt(total),
            cursor.getInt(progressState),
            cursor.getString(description),
            cursor.getString(coverImage),
            cursor.getString(language)
        );
        item.videoIndex = cursor.getInt(videoIndex);
        item.seconds = cursor.getInt(seconds);
        item.timestamp = cursor.getString(timestamp);
        item.isCompleted = cursor.getInt(isCompleted);
        item.isTest = isTestIndex >= 0 ? cursor.getInt(isTestIndex) : 1;
        item.skitId = skitIdIndex >= 0 ? cursor.getString(skitIdIndex) : null;
        return item;
    }
}
