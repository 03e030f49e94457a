package query;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * An SQL statement (t) and the binding of its arguments to a compiled program (d).
 */
public interface SqlQuery {
    String t();

    /**
     * Binds this query's arguments into the program compiled from t().
     */
    void d(SupportSQLiteProgram program);
}
