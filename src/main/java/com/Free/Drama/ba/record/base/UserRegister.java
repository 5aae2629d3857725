package com.Free.Drama.ba.record.base;

import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.giutil.AppConfig;

/**
 * The splash's registration step. A device without a valid account asks for a tourist account,
 * which then requests the user info; a device with one requests the user info at once. Either way
 * the first user info request starts here, and the callback waits for it to end (answered or
 * failed, as UserAccountManager.runAfterInit does), so the account's user id is known by then.
 */
public class UserRegister {

    public interface Callback {
        /**
         * @param isReg true when the device already had an account
         */
        void onResult(boolean isReg);
    }

    public static void register(Callback callback) {
        UserAccountManager manager = UserAccountManager.getInstance();
        boolean isReg = manager.isYidValid();
        if (isReg) {
            manager.fetchUserInfo(null);
        } else {
            manager.fetchAccountIfNeeded(null);
        }
        if (callback != null) {
            manager.runAfterInit(() -> callback.onResult(isReg));
        }
    }

    /**
     * A device the startup config bans (ban_flag 1); read after StartupRequest has answered.
     */
    public static boolean isRubbishUser() {
        return AppConfig.banFlag == 1;
    }
}
