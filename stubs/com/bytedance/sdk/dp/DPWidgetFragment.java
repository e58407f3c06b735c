// Stands in for the drama SDK's player widgets (draw feed and drama detail; not served here): a Fragment that
// shows the current drama and episode. Playing a free episode fires onDPVideoPlay; a tap ends it (onDPVideoOver)
// and plays the next one. Episodes after the free ones stay locked: shown as locked, no onDPVideoPlay.
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DPWidgetFragment extends Fragment implements IDPWidget {
    private final boolean draw;
    private final DPDramaDetailConfig config;
    private final IDPDramaListener listener;
    private int position;
    private int index;
    private TextView title;
    private TextView episode;

    DPWidgetFragment(boolean draw, DPDramaDetailConfig config, IDPDramaListener listener, int position, int index) {
        this.draw = draw;
        this.config = config;
        this.listener = listener;
        this.position = position;
        this.index = index;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        DPDrama drama = drama();
        if (drama != null && index >= 1 && index <= drama.total) play(index);
    }

    /**
     * Unlike the SDK's widget, which plays video, this stub shows two text views, and a tap on the
     * root stands for the episode ending.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);
        title = new TextView(inflater.getContext());
        episode = new TextView(inflater.getContext());
        title.setTextColor(Color.WHITE);
        episode.setTextColor(Color.WHITE);
        root.addView(title);
        root.addView(episode);
        root.setOnClickListener(v -> endEpisode());
        if (draw) title.setOnClickListener(v -> {
            if (drama() != null && config != null && config.enterDelegate != null) {
                config.enterDelegate.onEnter(getContext(), drama(), index);
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        play(index);
    }

    private DPDrama drama() {
        List<DPDrama> all = DPSdk.catalog();
        return position >= 0 && position < all.size() ? all.get(position) : null;
    }

    private boolean locked(int i) {
        return config != null && config.freeSet >= 0 && i > config.freeSet;
    }

    private void play(int i) {
        index = i;
        DPDrama drama = drama();
        if (title == null) return;
        if (drama == null) {
            title.setText("Drama not found");
            return;
        }
        title.setText(drama.title);
        episode.setText("Episode " + i + "/" + drama.total + (locked(i) ? " (locked)" : ""));
        if (!locked(i) && listener != null) listener.onDPVideoPlay(map(drama, i));
    }

    /** The viewer's tap ends the playing episode; the feed moves to the next drama instead of a locked one. */
    private void endEpisode() {
        DPDrama drama = drama();
        if (drama == null || locked(index)) return;
        if (listener != null) listener.onDPVideoOver(map(drama, index));
        int next = index + 1;
        if (next <= drama.total && !(draw && locked(next))) {
            play(next);
        } else if (draw || (config != null && config.infiniteScroll)) {
            position = (position + 1) % DPSdk.catalog().size();
            if (listener != null) listener.onDramaSwitch(map(drama(), 1));
            play(1);
        }
    }

    private static Map<String, Object> map(DPDrama drama, int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("drama_id", drama.id);
        map.put("index", index);
        map.put("title", drama.title);
        map.put("total", drama.total);
        map.put("status", drama.status);
        return map;
    }
}
