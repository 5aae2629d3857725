/*
 * Shows a bottom-sheet dialog with a title, a subtitle and one row per action from
 * PrivacySheetParams. The create factory checks the dialog held in a weak reference: a showing one
 * with equal params is returned as is, and a showing one with different params is dismissed before
 * a new dialog is recorded and shown. onCreate installs the lazy sheet view, sizes the window edge
 * to edge and fills the rows. Tapping a row opens or copies that action's payload.
 */
package io.bidmachine.rendering.view

import android.app.Dialog
import android.content.ClipData
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import io.bidmachine.rendering.internal.RenderingLogger
import io.bidmachine.rendering.internal.view.privacy.PrivacySheetView
import io.bidmachine.rendering.model.PrivacySheetParams
import io.bidmachine.util.clipboardManager
import io.bidmachine.util.openLink

import java.lang.ref.WeakReference

import Mellera.R

class PrivacySheetDialog private constructor(context: Context, private val params: PrivacySheetParams) :
    Dialog(context, R.style.Bm_BottomSheetDialog) {

    private val sheetView: PrivacySheetView by lazy { PrivacySheetView(context) }

    init {
        // Title suppression must be requested before any content view is set, so it runs here
        // ahead of onCreate.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    companion object {
        @JvmStatic
        fun create(context: Context, privacySheetParams: PrivacySheetParams): PrivacySheetDialog {
            val dialog = currentDialog.get()
            if (dialog?.isShowing == true) {
                // A dialog that is not showing is neither reused nor dismissed; it is simply
                // replaced.
                if (dialog.params == privacySheetParams) return dialog else dialog.dismiss()
            }

            return PrivacySheetDialog(context, privacySheetParams)
                .also { currentDialog = WeakReference(it) }
                .also {
                    // A failed show is only logged; the dialog is still returned and kept as
                    // current.
                    try {
                        it.show()
                    } catch (e: Throwable) {
                        RenderingLogger.logThrowable(e)
                    }
                }
        }

        // Only one sheet is shown at a time; a request with equal params reuses the visible one.
        private var currentDialog = WeakReference<PrivacySheetDialog>(null)
    }

    @Suppress("DEPRECATION")
    private fun Window.applyEdgeToEdge() {
        // API 30 and above use the window insets API; older levels set layout flags on the decor
        // view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setDecorFitsSystemWindows(false)
        } else {
            decorView.systemUiVisibility = (decorView.systemUiVisibility
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sheetView.apply {
            setOnCloseClickListener { dismiss() }
            setContentView(this)
        }

        window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            applyEdgeToEdge()
        }

        populate(params)
    }

    private fun populate(params: PrivacySheetParams) = with(sheetView) {
        // Earlier rows are removed first so actions are not added twice.
        clear()

        setTitle(params.title)
        setSubtitle(params.subtitle)

        for (action in params.actions) {
            val icon = action.icon?.let { BitmapDrawable(resources, it) }

            addAction(action.text, icon) {
                handleAction(action)
            }
        }
    }

    private fun handleAction(action: PrivacySheetParams.Action) {
        val payload = action.payload

        // Action types other than these two do nothing when tapped.
        when (action.type) {
            PrivacySheetParams.ActionType.REDIRECT -> redirect(payload)
            PrivacySheetParams.ActionType.COPY_TO_CLIPBOARD -> copyToClipboard(payload)
            else -> Unit
        }
    }

    /**
     * A null clipboard manager skips the copy; thrown errors are caught by runCatching.
     */
    private fun copyToClipboard(payload: String) = runCatching {
        context.clipboardManager()?.setPrimaryClip(ClipData.newPlainText("", payload))
    }

    private fun redirect(deeplink: String) = runCatching { context.openLink(deeplink) }
}
