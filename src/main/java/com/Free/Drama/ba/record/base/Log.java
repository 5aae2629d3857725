/*
 * Room entity for one queued event; status is 0 while pending and 1 while its upload is in flight.
 */
package com.Free.Drama.ba.record.base;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Log {
    @PrimaryKey
    @NonNull
    public String id;

    public int type;

    public String message;

    @ColumnInfo(
            defaultValue = "0"
    )
    public int status;

    public int priority;

    public long timestamp;
}
