/*
 * Handler task manager bound to the main looper, so tasks run on the main thread.
 */
package io.bidmachine.util.taskmanager.handler

import android.os.Looper

internal class MainThreadTaskManager : BaseHandlerTaskManager(Looper.getMainLooper())
