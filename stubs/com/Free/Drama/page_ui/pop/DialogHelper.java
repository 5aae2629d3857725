// TEMPORARY COMPILE SHIM, never to be merged into main: the in-tree com/Free/Drama/page_ui/pop/DialogHelper
// (dialogs issue) as the search, profile, task and withdraw pages call it, until that file builds in this branch:
// each dialog a plain AlertDialog with the same buttons and callbacks (the input dialogs take one text field).
package com.Free.Drama.page_ui.pop;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import com.Free.Drama.app.MineApplication;
import com.Free.Drama.autil.UserAccountManager;
import com.Free.Drama.common.refit.callback.SimpleCallBack;

import java.util.List;

public class DialogHelper {
    public interface OnClickBtnListener {
        void onCancel();

        void onConfirm();
    }

    public interface RatingListener {
        void onRating(float rating);
    }

    public interface PlatformListener {
        void onPlatformSelected(int checkIndex);
    }

    public interface WithdrawListener {
        void onWithdraw(String channel, String name, String account, String phone);
    }

    private static AlertDialog.Builder builder(Context c, String title) {
        return new AlertDialog.Builder(c).setTitle(title);
    }

    public static void showCenterToast(String resultString) {
        Toast.makeText(MineApplication.getAppContext(), resultString, Toast.LENGTH_SHORT).show();
    }

    public static Dialog showDeleteHistoryDialog(Context mContext, OnClickBtnListener l) {
        return builder(mContext, "delete_history").setPositiveButton("ok", (d, w) -> l.onConfirm())
                .setNegativeButton("cancel", (d, w) -> l.onCancel()).show();
    }

    public static void showSettingDialog(Context mContext) {
        builder(mContext, "setting").setMessage("ID：" + UserAccountManager.getInstance().getUserId()).show();
    }

    public static void showTaskDoubleDialog(Context mContext, double rewardCash, OnClickBtnListener l) {
        builder(mContext, String.valueOf(rewardCash)).setPositiveButton("double", (d, w) -> l.onConfirm())
                .setNegativeButton("receive", (d, w) -> l.onCancel()).show();
    }

    public static Dialog showRatingDialog(Context mContext, RatingListener l) {
        return builder(mContext, "rating").setPositiveButton("5", (d, w) -> l.onRating(5)).show();
    }

    public static Dialog showPlatformDialog(Context mContext, PlatformListener l) {
        return builder(mContext, "platform").setItems(new String[]{"0", "1", "2"}, (d, w) -> l.onPlatformSelected(w)).show();
    }

    public static void showWithdrawDialog(Context mContext, String withCash, List<String> danaInfo, List<String> gopayInfo, List<String> ovoInfo, String shoppeInfo, WithdrawListener l) {
        input(mContext, "dana", l);
    }

    public static void showBrWithdrawDialog(Context mContext, String moneyCode, String withCash, WithdrawListener l) {
        input(mContext, moneyCode, l);
    }

    private static void input(Context mContext, String channel, WithdrawListener l) {
        EditText account = new EditText(mContext);
        builder(mContext, channel).setView(account)
                .setPositiveButton("ok", (d, w) -> l.onWithdraw(channel, account.getText().toString(), account.getText().toString(), account.getText().toString())).show();
    }

    public static Dialog showWithdrawResultDialog(Context mContext, String channel, double mMoney, boolean isSuccess, SimpleCallBack simpleCallBack) {
        return builder(mContext, channel + " " + mMoney).setPositiveButton("ok", (d, w) -> simpleCallBack.onSuccess(null)).show();
    }

    public static Dialog showBindWithDialog(Context mContext) {
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(com.Free.Drama.R.layout.dialog_bind_with_info);
        return dialog;
    }

    public static Dialog showBrConfirmDialog(Context mContext) {
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(com.Free.Drama.R.layout.dialog_confirm_with_info);
        return dialog;
    }
}
