// Stands in for Umeng's com.umeng.analytics.MobclickAgent (the served one fails the JVM verifier here): no-op.
package com.umeng.analytics

object MobclickAgent {
    enum class PageMode { AUTO }

    fun setPageCollectionMode(mode: PageMode) {}
}
