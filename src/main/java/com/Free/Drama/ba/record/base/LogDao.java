/*
 * Room access to the log table: rows are inserted, read back in capped batches filtered by type
 * and status, then updated or deleted, and counted by status across all types.
 */
package com.Free.Drama.ba.record.base;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface LogDao {
    /**
     * A row whose primary key already exists is skipped silently rather than replaced.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Log... logs);

    @Query("SELECT * FROM log WHERE type = :type AND status = :status LIMIT :limit")
    List<Log> getLogs(int type, int status, int limit);

    @Update
    void update(List<Log> logs);

    @Delete
    void delete(List<Log> logs);

    @Query("SELECT count(*) FROM log WHERE status = :status")
    int countByStatus(int status);
}
