/*
 * Read-only queries for available memory, total memory and a low-memory flag.
 */
package com.moloco.sdk.internal.services;

// 内存信息服务。
public interface MemoryInfoService {
    int getAvailableMemory();

    boolean isLowMemory();

    int getTotalMemory();
}
