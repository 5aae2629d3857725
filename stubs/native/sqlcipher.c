/*
 * Stands in for libsqlcipher.so, SQLCipher for Android's native library (not served), which
 * LogDatabase loads with System.loadLibrary("sqlcipher"). Nothing is called through it: the Java
 * stand-in net.zetetic.database.sqlcipher.SupportOpenHelperFactory opens plain SQLite, so the
 * library is empty and only has to be found.
 */
