// Stands in for the drama SDK's entry point com.bytedance.sdk.dp.DPSdk (not served here): init reads the
// settings file from the app's assets, start reports whether it was read, and the factory serves widgets and
// the drama catalog (dramas.json beside this class on the class path).
package com.bytedance.sdk.dp;

import android.content.Context;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DPSdk {
    private static boolean settingsRead;
    private static List<DPDrama> catalog;

    public interface StartListener {
        void onStartComplete(boolean success, String msg);
    }

    public static void init(Context context, String settingsFileName, DPSdkConfig config) {
        try (InputStream in = context.getAssets().open(settingsFileName)) {
            settingsRead = in.read() != -1;
        } catch (Exception e) {
            settingsRead = false;
        }
    }

    public static void start(StartListener listener) {
        listener.onStartComplete(settingsRead, settingsRead ? "success" : "settings file not read");
    }

    static synchronized List<DPDrama> catalog() {
        if (catalog == null) {
            InputStream in = DPSdk.class.getResourceAsStream("dramas.json");
            catalog = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<List<DPDrama>>() {}.getType());
        }
        return catalog;
    }

    public static IDPWidgetFactory factory() {
        return new IDPWidgetFactory() {
            @Override
            public IDPWidget createDraw(DPWidgetDrawParams params) {
                return new DPWidgetFragment(true, params.detailConfig, params.listener, 0, 1);
            }

            @Override
            public IDPWidget createDramaDetail(DPWidgetDramaDetailParams params) {
                int position = -1;
                for (int i = 0; i < catalog().size(); i++) {
                    if (catalog().get(i).id == params.id) position = i;
                }
                DPDramaDetailConfig config = params.detailConfig;
                return new DPWidgetFragment(false, config, config == null ? null : config.listener, position, params.index);
            }

            @Override
            public void requestAllDrama(int page, int count, boolean order, DramaCallback callback) {
                // Unlike the SDK, which requests pages from its server, this stub slices the
                // bundled dramas.json and calls back at once. Page 0 acts as page 1, and page 2
                // with count 3 gives indices 3 to 5.
                List<DPDrama> all = catalog();
                int from = Math.min(Math.max(page - 1, 0) * count, all.size());
                callback.onSuccess(new ArrayList<>(all.subList(from, Math.min(from + count, all.size()))), new HashMap<>());
            }

            @Override
            public void requestDrama(List<Long> ids, DramaCallback callback) {
                List<DPDrama> found = new ArrayList<>();
                for (DPDrama drama : catalog()) {
                    if (ids.contains(drama.id)) found.add(drama);
                }
                if (found.isEmpty()) callback.onError(-1, "drama not found");
                else callback.onSuccess(found, new HashMap<>());
            }
        };
    }
}
