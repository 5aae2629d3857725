/*
 * Builds the Room database that stores Log rows, encrypted through SQLCipher. The native library
 * is loaded before the passphrase-keyed open-helper factory is handed to Room.
 */
package com.Free.Drama.ba.record.base;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

@Database(entities = {Log.class}, exportSchema = false, version = 1)
public abstract class LogDatabase extends RoomDatabase {

    public abstract LogDao logDao();

    // load the native sqlcipher library
    static {
        try {
            System.loadLibrary("sqlcipher");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Each call builds a separate database instance over the file "core-log", so callers should
    // keep one. The same password must be given on every call to open data written earlier.
    public static LogDatabase create(Context context, String password) {
        try {
            System.loadLibrary("sqlcipher");
        } catch (Exception e) {
            e.printStackTrace();
        }

        final byte[] passphrase = password.getBytes();
        final SupportOpenHelperFactory factory = new SupportOpenHelperFactory(passphrase);

        return Room.databaseBuilder(context.getApplicationContext(),
                        LogDatabase.class, "core-log")
                .openHelperFactory(factory)
                .build();
    }
}
