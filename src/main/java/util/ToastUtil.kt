/*
 * Call init before show, or the lateinit context throws; init keeps the application context, not
 * the one passed in.
 */
package util

import android.content.Context
import android.widget.Toast

object ToastUtil {

    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun show(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
