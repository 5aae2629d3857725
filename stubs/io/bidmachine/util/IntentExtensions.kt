// Stands in for BidMachine's intent and link helpers (not in the tree): what util/PlayStoreUtils.kt
// and rendering/view/PrivacySheetDialog.kt call: view intents for links, whether something on the
// device opens them, opening them, the clipboard.
package io.bidmachine.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import io.bidmachine.Executable

fun Uri.toIntent(): Intent = Intent(Intent.ACTION_VIEW, this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

fun Context.resolveActivityComponent(intent: Intent): ComponentName? =
    packageManager.resolveActivity(intent, 0)?.activityInfo?.let { ComponentName(it.packageName, it.name) }

fun Context.canResolveIntent(intent: Intent): Boolean =
    runCatching { packageManager.queryIntentActivities(intent, 0).isNotEmpty() }.getOrDefault(false)

fun Context.canOpenUrl(url: String?): Boolean =
    !url.isNullOrEmpty() && canResolveIntent(Uri.parse(url).toIntent())

/** Starts the link's view intent; the callback hears whether it started. */
fun Context.openUrl(url: String?, callback: Executable<Boolean>?): Boolean {
    val opened = !url.isNullOrEmpty() && runCatching { startActivity(Uri.parse(url).toIntent()) }.isSuccess
    callback?.execute(opened)
    return opened
}

fun Context.clipboardManager(): android.content.ClipboardManager? =
    getSystemService(Context.CLIPBOARD_SERVICE) as? android.content.ClipboardManager

/** Starts the link's view intent; a failure is thrown to the caller. */
fun Context.openLink(link: String) {
    startActivity(Uri.parse(link).toIntent())
}
