/*
 * Divides px by density and rounds: 45 px at density 3.0 gives 15.
 */
package util

import android.content.Context

object DimenUtil {

    fun pxToDp(context: Context, px: Int): Int {
        return (px / context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
