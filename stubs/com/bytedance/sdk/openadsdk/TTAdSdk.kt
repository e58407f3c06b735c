// Stands in for the ad SDK's entry point com.bytedance.sdk.openadsdk.TTAdSdk (not served here): init reports
// success at once.
package com.bytedance.sdk.openadsdk

import android.content.Context

object TTAdSdk {
    interface InitCallback {
        fun success()

        fun fail(code: Int, msg: String?)
    }

    fun init(context: Context, config: TTAdConfig, callback: InitCallback) {
        callback.success()
    }
}
