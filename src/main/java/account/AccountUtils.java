package account;

import com.Free.Drama.autil.UserAccountManager;

/**
 * Whether a withdrawal must carry the account itself: only while no payout account is saved for the
 * user; once one is bound, the backend pays to the bound account.
 */
public class AccountUtils {
    public static boolean isTxInfoRequired() {
        return UserAccountManager.getInstance().getTxBindInfoList() == null
                || UserAccountManager.getInstance().getTxBindInfoList().isEmpty();
    }
}
