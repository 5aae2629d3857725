package com.torlerel.drama.page_ui.task;

/**
 * Whether the task page still owes its first sign-in highlight this process; TaskFragment clears it
 * when it posts the guide, and GuideUtils.showTaskGuide keeps it to once per install.
 */
public class TaskGuideHelper {
    public static boolean needShow = true;
}
