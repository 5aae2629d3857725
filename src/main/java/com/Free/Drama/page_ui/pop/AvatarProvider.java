package com.Free.Drama.page_ui.pop;

import com.Free.Drama.R;

/**
 * The avatar shown beside a barrage notice.
 */
public class AvatarProvider {
    public static int getAvatarRes() {
        return R.drawable.avatar_default;
    }
}
