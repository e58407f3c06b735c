// Stands in for the drama SDK's player listener com.bytedance.sdk.dp.IDPDramaListener (not served here).
// The maps hold drama_id (Long), index (Integer), title, total (Integer) and status (Integer).
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPDramaListener {
    public void onDPVideoPlay(Map<String, Object> map) {
    }

    public void onDPVideoOver(Map<String, Object> map) {
    }

    public void onDramaSwitch(Map<String, Object> map) {
    }
}
