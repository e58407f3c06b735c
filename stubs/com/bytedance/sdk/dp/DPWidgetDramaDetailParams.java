// Stands in for the drama SDK's detail widget parameters com.bytedance.sdk.dp.DPWidgetDramaDetailParams (not
// served here): the drama id, the episode to start at and the detail configuration.
package com.bytedance.sdk.dp;

public final class DPWidgetDramaDetailParams {
    DPDramaDetailConfig detailConfig;
    long id;
    int index = 1;

    public static DPWidgetDramaDetailParams obtain() {
        return new DPWidgetDramaDetailParams();
    }

    public DPWidgetDramaDetailParams detailConfig(DPDramaDetailConfig config) {
        detailConfig = config;
        return this;
    }

    public DPWidgetDramaDetailParams id(long id) {
        this.id = id;
        return this;
    }

    public DPWidgetDramaDetailParams index(int index) {
        this.index = index;
        return this;
    }

    public DPWidgetDramaDetailParams currentDuration(int duration) {
        return this;
    }
}
