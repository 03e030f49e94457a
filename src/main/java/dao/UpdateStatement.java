package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared delete statement of a DAO: kind 0 deletes the progress of one work spec, kind 1 all of it.
 */
public final class UpdateStatement extends SharedSQLiteStatement {
    public final Object owner;
    public final int kind;

    public UpdateStatement(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Kind 0 needs the work spec id bound at index 1. Every other kind, not just 1, deletes
        // all rows.
        switch (kind) {
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}
