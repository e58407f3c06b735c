/*
 * Binds the main screen's three tab labels by id from the inflated root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welvitor.bear.R;

/** Views of activity_main. */
public class ActivityMainBinding extends BaseBinding {
  public final TextView tvRecommend;
  public final TextView tvSeries;
  public final TextView tvProfile;

  public ActivityMainBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The tabs map in order: tv_tab1 to recommend, tv_tab2 to series, tv_tab3 to profile; a
    // missing id leaves its field null.
    tvRecommend = root.findViewById(R.id.tv_tab1);
    tvSeries = root.findViewById(R.id.tv_tab2);
    tvProfile = root.findViewById(R.id.tv_tab3);
  }
}
