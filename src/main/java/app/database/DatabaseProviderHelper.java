/*
 * Deprecated subclass that passes its context, name, cursor factory and version unchanged to
 * SessionServerTimeHandler2 and adds nothing else.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

@Deprecated
public final class DatabaseProviderHelper extends SessionServerTimeHandler2 {

    public DatabaseProviderHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
