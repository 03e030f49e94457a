/*
 * Fills Room's insert statement for WorkProgress rows: createQuery supplies the SQL and bind fills
 * its two placeholders from one entity. The query is the same for every kind value, and owner is
 * only stored.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Data;
import androidx.work.impl.model.WorkProgress;

/**
 * Insert statement of a DAO; kind picks the table. Kind 4 writes the progress of a work spec.
 */
public final class InsertAdapter extends EntityInsertionAdapter {
    public final Object owner;
    public final int kind;

    public InsertAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes an insert that conflicts with an existing row on a unique key replace
        // that row.
        return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Placeholders count from 1. Each one gets NULL when its value is null, and the progress
        // Data is stored as its serialized bytes.
        WorkProgress progress = (WorkProgress) entity;
        if (progress.mWorkSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, progress.mWorkSpecId);
        }
        byte[] bytes = Data.toByteArrayInternal(progress.mProgress);
        if (bytes == null) {
            statement.bindNull(2);
        } else {
            statement.bindBlob(2, bytes);
        }
    }
}
