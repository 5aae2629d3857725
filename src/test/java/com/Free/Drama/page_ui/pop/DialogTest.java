/*
 * Two Robolectric checks: a BaseDialog holding the privacy-consent layout shows, is dismissed from
 * a button and fires its dismiss listener, and the privacy2.txt asset read through AssetReader
 * begins with the expected text.
 */
package com.Free.Drama.page_ui.pop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.Free.Drama.R;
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
        // An array lets the lambda record the call.
        boolean[] dismissed = {false};
        dialog.setOnDismissListener(d -> dismissed[0] = true);

        dialog.show();
        assertTrue(dialog.isShowing());

        binding.tvBtnDesc.setOnClickListener(v -> dialog.dismiss());
        binding.tvBtnDesc.performClick();
        // The dismiss listener is delivered through the main looper, so the looper is idled before
        // it is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(dismissed[0]);
    }

    @Test
    public void privacyTextIsPackedAndReadThroughAssetReader() {
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        String text = AssetReader.readAsset("privacy2.txt");
        // The text is passed as the message, so a failure shows what was read.
        assertTrue(text, text.startsWith("We and our partners"));
    }
}
