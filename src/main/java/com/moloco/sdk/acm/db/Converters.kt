/*
 * Room type converters storing an EventType by its enum name and tags as one comma-joined string,
 * both reversed on read.
 */
package com.moloco.sdk.acm.db

import androidx.room.TypeConverter

class Converters {
    @TypeConverter
    fun fromEventType(eventType: EventType): String {
        return eventType.name
    }

    @TypeConverter
    fun toEventType(eventType: String): EventType {
        return EventType.valueOf(eventType)
    }

    @TypeConverter
    fun fromTags(tags: List<String>): String {
        return tags.joinToString(separator = ",")
    }

    @TypeConverter
    fun toTags(tagsString: String): List<String> {
        // Empty input yields no tags, since split would return one empty tag.
        return if (tagsString.isEmpty()) emptyList() else tagsString.split(",")
    }
}
