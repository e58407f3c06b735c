// Stands in for the drama SDK's start configuration com.bytedance.sdk.dp.DPSdkConfig (not served here).
package com.bytedance.sdk.dp;

public final class DPSdkConfig {
    public static final class Builder {
        public Builder debug(boolean debug) {
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig();
        }
    }
}
