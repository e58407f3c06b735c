// Stands in for the drama SDK's draw feed listener com.bytedance.sdk.dp.IDPDrawListener (not served here);
// it gets the same play callbacks as the detail listener.
package com.bytedance.sdk.dp;

public abstract class IDPDrawListener extends IDPDramaListener {
}
