package query

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery as Query

/**
 * A [Query] backed by a plain SQL string; binding adds no arguments to the statement.
 *
 * @property query the sql query string.
 */
class SqlQuery(private val query: String) : Query {

    override val sql: String get() = query

    override val argCount: Int get() = 0
    /**
     * Left empty: the SQL string is used as given, with no arguments bound.
     */
    override fun bindTo(statement: SupportSQLiteProgram) {
    }

    private class Placeable
}
