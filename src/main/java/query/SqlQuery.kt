package query

/**
 * A [Query] backed by a plain SQL string; binding adds no arguments to the statement.
 *
 * @property query the sql query string.
 */
class SqlQuery(private val query: String) : Query {

    override fun getQuery(): String = query
    /**
     * Left empty: the SQL string is used as given, with no arguments bound.
     */
    override fun bind(statement: SqlStatement) {
    }

    private class Placeable
}
