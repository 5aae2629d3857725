// TEMPORARY COMPILE SHIM, never to be merged into main: the in-tree tab page
// com/Free/Drama/page_ui/profile/ProfileFragment (its own issue), an empty page, so HomeActivity's pager builds until that file does.
package com.Free.Drama.page_ui.profile;

import androidx.fragment.app.Fragment;

public class ProfileFragment extends Fragment {
}
