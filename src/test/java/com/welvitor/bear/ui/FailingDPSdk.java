package com.welvitor.bear.ui;

import com.bytedance.sdk.dp.DPSdk;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The drama SDK's start failing, for the splash screen's failure path. */
@Implements(DPSdk.class)
public class FailingDPSdk {
    @Implementation
    public static void start(DPSdk.StartListener listener) {
        listener.onStartComplete(false, "failed");
    }
}
