// Stands in for the drama SDK's detail configuration com.bytedance.sdk.dp.DPDramaDetailConfig (not served
// here); keeps what the widgets use: free episodes, infinite scroll, enter delegate and listener.
package com.bytedance.sdk.dp;

public final class DPDramaDetailConfig {
    /** Episodes after these stay locked; -1 means all are free. */
    int freeSet = -1;
    boolean infiniteScroll;
    IDramaDetailEnterDelegate enterDelegate;
    IDPDramaListener listener;

    public static DPDramaDetailConfig obtain(String mode) {
        return new DPDramaDetailConfig();
    }

    public DPDramaDetailConfig freeSet(int count) {
        freeSet = count;
        return this;
    }

    public DPDramaDetailConfig lockSet(int count) {
        return this;
    }

    public DPDramaDetailConfig hideMore(boolean hide) {
        return this;
    }

    public DPDramaDetailConfig hideLeftTopTips(boolean hide, Integer color) {
        return this;
    }

    public DPDramaDetailConfig bottomOffset(int offset) {
        return this;
    }

    public DPDramaDetailConfig infiniteScrollEnabled(boolean enabled) {
        infiniteScroll = enabled;
        return this;
    }

    public DPDramaDetailConfig scriptTipsTopMargin(int margin) {
        return this;
    }

    public DPDramaDetailConfig showCellularToast(boolean show) {
        return this;
    }

    public DPDramaDetailConfig setEnterDelegate(IDramaDetailEnterDelegate delegate) {
        enterDelegate = delegate;
        return this;
    }

    public DPDramaDetailConfig listener(IDPDramaListener listener) {
        this.listener = listener;
        return this;
    }

    public DPDramaDetailConfig adListener(IDPAdListener listener) {
        return this;
    }
}
