// Stands in for the BidMachine rendering library's privacy sheet view (not in the tree): a plain
// vertical sheet with a close button, title, subtitle and one button per action.
package io.bidmachine.rendering.internal.view.privacy

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

class PrivacySheetView(context: Context) : LinearLayout(context) {
    private val close = Button(context).apply { text = "×" }
    private val title = TextView(context)
    private val subtitle = TextView(context)
    private val actions = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        addView(close)
        addView(title)
        addView(subtitle)
        addView(actions)
    }

    fun setOnCloseClickListener(listener: () -> Unit) {
        close.setOnClickListener { listener() }
    }

    fun clear() {
        title.text = null
        subtitle.text = null
        actions.removeAllViews()
    }

    fun setTitle(text: String?) {
        title.text = text
    }

    fun setSubtitle(text: String?) {
        subtitle.text = text
    }

    fun addAction(text: String, icon: Drawable?, onClick: () -> Unit) {
        actions.addView(Button(context).apply {
            this.text = text
            setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            setOnClickListener { onClick() }
        })
    }
}
