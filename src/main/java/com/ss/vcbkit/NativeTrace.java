/*
 * Passes the pid and tid pair unchanged to Native.setHubbleTrace.
 */
package com.ss.vcbkit;

public class NativeTrace {
    public static void setTrace(long pid, long tid) {
        Native.setHubbleTrace(pid, tid);
    }
}
