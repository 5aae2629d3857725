/*
 * Creates and migrates a SQLite database holding one table of saved plays, keyed by an integer
 * play id. A fresh install runs the full CREATE TABLE with every column. An existing version-1
 * database instead gets the two newer columns added in onUpgrade, so both paths end with the same
 * column set.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PlayCollectionDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "play_collection.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored old version on the
     * next open, so it must move together with a new step in onUpgrade.
     */
    private static final int DATABASE_VERSION = 2; // 增加到2版本

    // Table name
    public static final String TABLE_NAME = "collection";

    // Column names
    public static final String COLUMN_SHORT_PLAY_ID = "short_play_id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_TOTAL = "total";
    public static final String COLUMN_PROGRESS_STATE = "progress_state";
    public static final String COLUMN_DESCRIPTION = "description";
    public static final String COLUMN_COVER_IMAGE = "cover_image";
    public static final String COLUMN_LANGUAGE = "language";
    /**
     * Stored as a 0/1 integer because SQLite has no boolean type; inserts that omit it get 1.
     */
    public static final String COLUMN_IS_TEST = "is_test"; // 新增：是否为测试剧集
    public static final String COLUMN_SKIT_ID = "skit_id"; // 新增：剧集ID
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
            COLUMN_IS_TEST + " INTEGER NOT NULL DEFAULT 1," +
            COLUMN_SKIT_ID + " TEXT," +  // 添加skit_id字段
            COLUMN_TIMESTAMP + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP" +
            ")";

    public PlayCollectionDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file has no schema yet; upgraded databases never pass
        // through here, so any new column must also be added in onUpgrade.
        db.execSQL(CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 处理数据库版本升级
        if (oldVersion < 2) {
            // 添加is_test列，默认值1（true）
            String addIsTestColumn = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_IS_TEST + " INTEGER NOT NULL DEFAULT 1";
            // Existing rows receive 1 here, since a NOT NULL column added by ALTER TABLE needs a
            // non-null default.
            db.execSQL(addIsTestColumn);

            // 添加skit_id列
            String addSkitIdColumn = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_SKIT_ID + " TEXT";
            // No default, so rows that existed before the upgrade hold NULL here.
            db.execSQL(addSkitIdColumn);
        }
    }
}
