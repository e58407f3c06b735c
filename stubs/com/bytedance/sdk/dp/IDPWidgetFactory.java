// Stands in for the drama SDK's widget factory com.bytedance.sdk.dp.IDPWidgetFactory (not served here):
// widgets and catalog requests.
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

public interface IDPWidgetFactory {
    IDPWidget createDraw(DPWidgetDrawParams params);

    IDPWidget createDramaDetail(DPWidgetDramaDetailParams params);

    /** Page {@code page} (from 1) of {@code count} dramas of the catalog. */
    void requestAllDrama(int page, int count, boolean order, DramaCallback callback);

    void requestDrama(List<Long> ids, DramaCallback callback);

    interface DramaCallback {
        void onError(int code, String msg);

        void onSuccess(List<DPDrama> dramas, Map<String, Object> extra);
    }
}
