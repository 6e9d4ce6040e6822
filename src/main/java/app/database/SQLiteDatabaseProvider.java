/*
 * Deprecated contract for handing out a readable or a writable SQLite database.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

@Deprecated
public interface SQLiteDatabaseProvider {

    SQLiteDatabase getReadableDatabase();

    SQLiteDatabase getWritableDatabase();
}
