// Stands in for the drama SDK's ad listener com.bytedance.sdk.dp.IDPAdListener (not served here); no ads here.
package com.bytedance.sdk.dp;

public abstract class IDPAdListener {
}
