/*
 * Read-write contract for the long start time of ad object creation.
 */
package com.moloco.sdk.internal.publisher;

public interface CreateAdTimer {
   long getCreateAdObjectStartTime();

   void setCreateAdObjectStartTime(long startTime);
}
