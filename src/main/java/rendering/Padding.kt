/*
 * Holds four insets in left, top, right, bottom order, built from comma-separated text and set on
 * a View through applyPadding.
 */
package rendering

import android.view.View

class Padding(val left: Float, val top: Float, val right: Float, val bottom: Float) {

    companion object {
        @JvmStatic
        fun setPadding(view: View, padding: Padding?) {
            view.applyPadding(padding)
        }

        /**
         * Extra parts past four are ignored, and fewer parts, null input or any unparsable part
         * give null; e.g. "1, 2,3,4,9" gives 1,2,3,4 and "1,2,x,4" gives null.
         */
        @JvmStatic
        fun parse(paddingValues: String?): Padding? {
            val paddings = paddingValues?.split(",")
            return if (paddings != null && paddings.size >= 4) {
                try {
                    Padding(
                        paddings[0].trim().toFloat(),
                        paddings[1].trim().toFloat(),
                        paddings[2].trim().toFloat(),
                        paddings[3].trim().toFloat()
                    )
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        }
    }

    fun isEmpty(): Boolean = left == 0f && top == 0f && right == 0f && bottom == 0f
}
