// TEMPORARY COMPILE SHIM, never to be merged into main: the surface of the in-tree
// com/Free/Drama/page_ui/pop/DialogHelper (dialogs issue) that the start flow calls, until that file
// builds: each dialog is a plain one with the same dismiss behaviour.
package com.Free.Drama.page_ui.pop;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.torlerel.drama.page_ui.home.entry.PlayVideoEntry;
import Alnevia.DialogWelcomeBinding;
import Norvonix.HistoryDao;

public class DialogHelper {
    public static Dialog showPrivacyDialog(Context mContext) {
        return new AlertDialog.Builder(mContext).setMessage("privacy").setPositiveButton(android.R.string.ok, null).show();
    }

    public static Dialog showPrivacyAgreeDialog(Context mContext) {
        return new AlertDialog.Builder(mContext).setMessage("privacy agree").setPositiveButton(android.R.string.ok, null).show();
    }

    public static void showNetworkErrorDialog(Context mContext) {}

    // The real one names the ad com.ads.core.AdInfo, which exists nowhere: the ad the app holds is com.adkit.core.AdAdapter.
    public interface ResultListener {
        void onResult(boolean result, com.adkit.core.AdAdapter bannerAd);
        void onDismiss();
    }

    public static void showWelcomeDialog(Context mContext, HistoryDao.HistoryItem item, SimpleCallBack callBack) {
        if (item == null) return;
        BaseDialog dialog = new BaseDialog(mContext);
        DialogWelcomeBinding binding = DialogWelcomeBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        binding.unlockDramaNameTv.setText(item.shortPlay.title);
        binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public static Dialog showRatePromoteDialog(Context mContext, PlayVideoEntry.DataDTO.TxRatioDTO txRatioDTO) {
        BaseDialog dialog = new BaseDialog(mContext);
        dialog.show();
        return dialog;
    }
}
