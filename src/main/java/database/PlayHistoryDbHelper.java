/*
 * Creates and migrates a SQLite database of watch history, one row per play keyed by its integer
 * id, with a current and a maximum video index, seconds and a completion flag. New installs get
 * the whole schema from onCreate. Older databases are brought forward by onUpgrade, whose version
 * checks are independent ifs, so a version-1 database runs both blocks in order and a version-2
 * database runs only the second.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PlayHistoryDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "play_history.db";
    /**
     * At 3, opening a version-1 or version-2 file triggers onUpgrade with that old version.
     */
    private static final int DATABASE_VERSION = 3; // 增加到3版本

    // Table name
    public static final String TABLE_NAME = "history";

    // Column names
    public static final String COLUMN_SHORT_PLAY_ID = "short_play_id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_TOTAL = "total";
    public static final String COLUMN_PROGRESS_STATE = "progress_state";
    public static final String COLUMN_DESCRIPTION = "description";
    public static final String COLUMN_COVER_IMAGE = "cover_image";
    public static final String COLUMN_LANGUAGE = "language";
    public static final String COLUMN_VIDEO_INDEX = "video_index";
    public static final String COLUMN_VIDEO_MAX_INDEX = "video_max_index";
    public static final String COLUMN_SECONDS = "seconds";
    public static final String COLUMN_IS_COMPLETED = "is_completed";
    /**
     * Defaults to 1 in both the create and the upgrade path.
     */
    public static final String isTestColumn = "is_test";
    public static final String COLUMN_SKIT_ID = "skit_id";
    public static final String COLUMN_TIMESTAMP = "timestamp";

    // SQL to create table
    private static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + " (" +
            COLUMN_SHORT_PLAY_ID + " INTEGER PRIMARY KEY," +
            COLUMN_TITLE + " TEXT," +
            COLUMN_TOTAL + " INTEGER," +
            COLUMN_PROGRESS_STATE + " INTEGER," +
            COLUMN_DESCRIPTION + " TEXT," +
            COLUMN_COVER_IMAGE + " TEXT," +
            COLUMN_LANGUAGE + " TEXT," +
            COLUMN_VIDEO_INDEX + " INTEGER NOT NULL," +
            COLUMN_VIDEO_MAX_INDEX + " INTEGER NOT NULL," +
            COLUMN_SECONDS + " INTEGER NOT NULL," +
            COLUMN_IS_COMPLETED + " INTEGER NOT NULL," +
            isTestColumn + " INTEGER NOT NULL DEFAULT 1," +
            COLUMN_SKIT_ID + " TEXT," +  // 添加skit_id字段
            COLUMN_TIMESTAMP + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP" +
            ")";

    public PlayHistoryDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only for a new database file; it already includes every column that the upgrade steps
        // add.
        db.execSQL(CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 版本1升级到版本2
        if (oldVersion < 2) {
            // 添加video_max_index列
            String addMaxIndexColumn = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_VIDEO_MAX_INDEX + " INTEGER NOT NULL DEFAULT 0";
            // The DEFAULT 0 is required for a NOT NULL column added to a table that may already
            // hold rows.
            db.execSQL(addMaxIndexColumn);

            // 更新现有记录的max_index为当前的video_index
            String updateMaxIndex = "UPDATE " + TABLE_NAME + " SET " + COLUMN_VIDEO_MAX_INDEX + " = " + COLUMN_VIDEO_INDEX;
            // Back-fills the new column from video_index, e.g. a row at index 4 gets max 4 instead
            // of the default 0.
            db.execSQL(updateMaxIndex);
        }

        // 版本3升级
        if (oldVersion < 3) {
            // 添加is_test列，默认值1（true）
            String addIsTestColumn = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + isTestColumn + " INTEGER NOT NULL DEFAULT 1";
            // Reached by both version-1 and version-2 databases; existing rows get is_test 1.
            db.execSQL(addIsTestColumn);

            // 添加skit_id列
            String addSkitIdColumn = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_SKIT_ID + " TEXT";
            // No default, so rows that existed before the upgrade hold NULL skit_id.
            db.execSQL(addSkitIdColumn);
        }
    }
}
