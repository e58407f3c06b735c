// Stands in for the drama SDK's widget handle com.bytedance.sdk.dp.IDPWidget (not served here).
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    /** Plays the given episode (1-based) of the current drama. */
    void setCurrentDramaIndex(int index);
}
