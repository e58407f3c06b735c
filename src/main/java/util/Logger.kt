/*
 * Wraps android.util.Log: log and d both write at debug level, and e writes at error level.
 */
package util

import android.util.Log

object Logger {

    fun log(target: String, message: String) {
        Log.d(target, message)
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
