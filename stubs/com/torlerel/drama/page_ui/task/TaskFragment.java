// TEMPORARY COMPILE SHIM, never to be merged into main: the in-tree tab page
// com/torlerel/drama/page_ui/task/TaskFragment (its own issue), an empty page, so HomeActivity's pager builds until that file does.
package com.torlerel.drama.page_ui.task;

import androidx.fragment.app.Fragment;

public class TaskFragment extends Fragment {
}
