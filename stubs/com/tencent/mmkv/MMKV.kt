// Stands in for MMKV (com.tencent:mmkv, whose native library cannot load here): the key-value store the app
// calls, kept in SharedPreferences; a Parcelable is stored as Base64 of its marshalled Parcel.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun encode(key: String, value: Boolean): Boolean = put { putBoolean(key, value) }

    fun encode(key: String, value: String?): Boolean = put { putString(key, value) }

    fun encode(key: String, value: Parcelable?): Boolean {
        if (value == null) return put { remove(key) }
        val parcel = Parcel.obtain()
        parcel.writeParcelable(value, 0)
        val text = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)
        parcel.recycle()
        return put { putString(key, text) }
    }

    fun decodeBool(key: String, defaultValue: Boolean = false): Boolean = prefs.getBoolean(key, defaultValue)

    fun decodeString(key: String): String? = prefs.getString(key, null)

    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        val bytes = Base64.decode(prefs.getString(key, null) ?: return null, Base64.NO_WRAP)
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
        @Suppress("DEPRECATION")
        val value = parcel.readParcelable<T>(tClass.classLoader)
        parcel.recycle()
        return value
    }

    fun remove(key: String) {
        put { remove(key) }
    }

    fun clearAll() {
        put { clear() }
    }

    /**
     * Returns true without waiting, since apply() only queues the disk write; the real MMKV's
     * encode returns whether its native write succeeded.
     */
    private fun put(edit: SharedPreferences.Editor.() -> Unit): Boolean {
        prefs.edit().apply(edit).apply()
        return true
    }

    companion object {
        private lateinit var context: Context

        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE))
    }
}
