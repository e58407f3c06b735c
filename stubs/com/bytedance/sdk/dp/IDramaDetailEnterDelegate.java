// Stands in for the drama SDK's com.bytedance.sdk.dp.IDramaDetailEnterDelegate (not served here): called when
// the viewer enters a drama from the draw feed.
package com.bytedance.sdk.dp;

import android.content.Context;

public interface IDramaDetailEnterDelegate {
    void onEnter(Context context, DPDrama drama, int index);
}
