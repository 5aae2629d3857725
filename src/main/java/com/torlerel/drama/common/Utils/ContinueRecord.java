package com.torlerel.drama.common.Utils;

/**
 * The drama to continue after install: the ids IdParser took from the attribution or the GY check
 * ([drama] or [drama, episode]) and their source type, read once at start.
 */
public class ContinueRecord {
    public static int recordType;
    private static boolean inited;

    public static boolean isInited() {
        return inited;
    }

    public static void init() {
        recordType = IdParser.resultType;
        inited = true;
    }

    public static String[] getRecord() {
        return IdParser.getParsedIds();
    }

    public static void clear() {
        IdParser.clearParsedIds();
    }
}
