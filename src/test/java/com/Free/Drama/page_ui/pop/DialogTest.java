package com.Free.Drama.page_ui.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.Free.Drama.R;
import com.Free.Drama.common.refit.callback.SimpleCallBack;
import com.Free.Drama.common.refit.exception.ApiException;
import com.Free.Drama.page_ui.home.util.HomeDataHelper;
import com.torlerel.drama.utils.AssetReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import Alnevia.DialogPrivacyBinding;

/**
 * DialogHelper itself is still out of the build; these cover what its dialogs stand on.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogTest {

    @Test
    public void baseDialogWithTheConsentLayoutShowsAndDismisses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BaseDialog dialog = new BaseDialog(activity, R.style.BaseDialog);
        DialogPrivacyBinding binding = DialogPrivacyBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        boolean[] dismissed = {false};
        dialog.setOnDismissListener(d -> dismissed[0] = true);

        dialog.show();
        assertTrue(dialog.isShowing());

        binding.tvBtnDesc.setOnClickListener(v -> dialog.dismiss());
        binding.tvBtnDesc.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(dismissed[0]);
    }

    @Test
    public void privacyTextIsPackedAndReadThroughAssetReader() {
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        String text = AssetReader.readAsset("privacy2.txt");
        assertTrue(text, text.startsWith("We and our partners"));
    }

    @Test
    public void extractInfoAnswersFromTheCacheUnlessForced() {
        HomeDataHelper.cachedExtractInfo = "{\"code\":1}";
        String[] got = {null};
        HomeDataHelper.requestExtractInfo(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String s) {
                got[0] = s;
            }
        }, false);
        assertEquals("{\"code\":1}", got[0]);
        HomeDataHelper.cachedExtractInfo = "";
    }
}
