/*
 * Keeps short-play records in the collection table opened by PlayCollectionDbHelper, using the
 * context from MineApplication. Each public method builds its own helper, opens the database, runs
 * one query, insert or delete, and closes it before returning, so no connection is shared between
 * calls. save flattens a CollectionItem into a row; find, getAll and readItem turn rows back into
 * CollectionRef or CollectionItem objects, newest timestamp first. find and delete log failures
 * and return null or 0 instead of throwing.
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

public class CollectionDao {

    public static class CollectionRef {
        public final long shortPlayId;

        public CollectionRef(long shortPlayId) {
            this.shortPlayId = shortPlayId;
        }
    }

    /**
     * In-memory form of one collection row: save writes only shortPlay, isTest and skitId, and
     * readItem fills shortPlay, timestamp, isTest and skitId, so index, selected and extra are
     * never stored or loaded here.
     */
    public static class CollectionItem {
        public ShortPlay shortPlay;
        public String timestamp;
        public int index;
        public boolean selected;
        public String extra;
        public int isTest = 1; // 默认为测试版本
        public String skitId; // 小剧ID

        /**
         * True only when isTest holds exactly 1; any other value reads as false.
         */
        public boolean isTest() {
            return isTest == 1;
        }
    }

    /**
     * Returns the matching id wrapped in a CollectionRef, or null when no row matches or the query
     * throws; limit 1 with timestamp DESC picks the newest row if the id occurs more than once,
     * and the try-with-resources plus finally close cursor and database even after a caught
     * exception.
     */
    public static CollectionRef find(long shortPlayId) {
        Context context = MineApplication.getAppContext();
        SQLiteDatabase db = new database.PlayCollectionDbHelper(context).getReadableDatabase();
        String[] columns = {"short_play_id"};
        String selection = "short_play_id = ?";
        String[] selectionArgs = {String.valueOf(shortPlayId)};
        
        try (Cursor cursor = db.query(
            "collection",
            columns,
            selection,
            selectionArgs,
            null,
            null,
            "timestamp DESC",
            "1"
        )) {
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("short_play_id"));
                return new CollectionRef(id);
            }
        } catch (Exception e) {
            LogUtils.logWarn("Collection", "Query error: " + e.getMessage());
        } finally {
            db.close();
        }
        return null;
    }

    public static void save(CollectionItem item) {
        Context context = MineApplication.getAppContext();
        // Skips the write when there is no context, item or ShortPlay, because most column values
        // are read from item.shortPlay.
        if (context == null || item == null || item.shortPlay == null) return;
        
        SQLiteDatabase db = new database.PlayCollectionDbHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("short_play_id", item.shortPlay.id);
        values.put("title", item.shortPlay.title);
        values.put("total", item.shortPlay.total);
        values.put("progress_state", item.shortPlay.progressState);
        values.put("description", item.shortPlay.desc);
        values.put("language", item.shortPlay.language);
        values.put("cover_image", item.shortPlay.coverImage);
        values.put("language", item.shortPlay.language);
        values.put("is_test", item.isTest);
        values.put("skit_id", item.skitId);
        
        // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row breaking a uniqueness
        // constraint is removed and this one inserted instead of the insert failing.
        db.insertWithOnConflict("collection", null, values, 5);
        db.close();
    }

    /**
     * A result of 0 covers no matching row, no application context, and a logged failure alike.
     */
    public static int delete(long shortPlayId) {
        Context context = MineApplication.getAppContext();
        if (context == null) return 0;

        SQLiteDatabase db = new database.PlayCollectionDbHelper(context).getWritableDatabase();
        try {
            // 返回删除的记录数
            return db.delete("collection", "short_play_id = ?", new String[]{String.valueOf(shortPlayId)});
        } catch (Exception e) {
            LogUtils.logWarn("Collection", "Delete failed: " + e.getMessage());
            return 0;
        } finally {
            db.close();
        }
    }

    public static ArrayList<CollectionItem> getAll() {
        Context context = MineApplication.getAppContext();
        ArrayList<CollectionItem> list = new ArrayList<>();
        SQLiteDatabase db = new database.PlayCollectionDbHelper(context).getReadableDatabase();
        String[] columns = {
            "short_play_id", "title", "total", "progress_state",
            "description", "cover_image", "language", "timestamp", "is_test", "skit_id"
        };
        Cursor cursor = db.query(
            "collection",
            columns,
            null,
            null,
            null,
            null,
            "timestamp DESC"
        );
        while (cursor.moveToNext()) {
            list.add(readItem(cursor));
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * The eight core columns must be in the cursor or getColumnIndexOrThrow throws
     * IllegalArgumentException; is_test and skit_id are optional, and getColumnIndex gives -1 when
     * they are absent.
     */
    private static CollectionItem readItem(Cursor cursor) {
        CollectionItem item = new CollectionItem();
        
        int id = cursor.getColumnIndexOrThrow("short_play_id");
        int title = cursor.getColumnIndexOrThrow("title");
        int total = cursor.getColumnIndexOrThrow("total");
        int progressState = cursor.getColumnIndexOrThrow("progress_state");
        int description = cursor.getColumnIndexOrThrow("description");
        int coverImage = cursor.getColumnIndexOrThrow("cover_image");
        int language = cursor.getColumnIndexOrThrow("language");
        int timestamp = cursor.getColumnIndexOrThrow("timestamp");
        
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
        item.timestamp = cursor.getString(timestamp);
        // A missing is_test column falls back to 1, matching the field default, and a missing
        // skit_id to null.
        item.isTest = isTestIndex >= 0 ? cursor.getInt(isTestIndex) : 1;
        item.skitId = skitIdIndex >= 0 ? cursor.getString(skitIdIndex) : null;
        return item;
    }
}
