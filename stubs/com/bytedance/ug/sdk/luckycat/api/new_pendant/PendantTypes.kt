// Stands in for the LuckyCat SDK's pendant types (PendantConfig, IPendantView; not served here), types only.
package com.bytedance.ug.sdk.luckycat.api.new_pendant

import android.content.Context

abstract class PendantConfig(open val context: Context)

interface IPendantView
