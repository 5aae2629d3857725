/*
 * Declares the native method that receives the pid and tid pair.
 */
package com.ss.vcbkit;

@NativeKeep
class Native {

    static native void setHubbleTrace(long pid,long tid);

}
