// TEMPORARY COMPILE SHIM, never to be merged into main: the in-tree tab page
// com/Free/Drama/page_ui/discover/DiscoverFragment (its own issue), an empty page, so HomeActivity's pager builds until that file does.
package com.Free.Drama.page_ui.discover;

import androidx.fragment.app.Fragment;

public class DiscoverFragment extends Fragment {
}
