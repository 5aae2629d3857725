// TEMPORARY COMPILE SHIM, never to be merged into main: the members of the in-tree
// com/Free/Drama/page_ui/pop/DialogHelper that the home and discover screens call, while the
// dialogs helper brings DialogHelper in. Each shows a plain dialog of its content.
package com.Free.Drama.page_ui.pop;

import android.content.Context;

import com.Free.Drama.common.refit.callback.SimpleCallBack;

import android.app.Dialog;

import com.torlerel.drama.page_ui.home.entry.PlayVideoEntry;

import Alnevia.DialogWelcomeBinding;
import Norvonix.HistoryDao;

public class DialogHelper {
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
