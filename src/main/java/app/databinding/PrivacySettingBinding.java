/*
 * Finds the privacy settings screen's back icon and switch image once by id. The switch is an
 * ImageView, so it has no checked state of its own; any on or off look comes from its image.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.welvitor.bear.R;

/** Views of activity_privacy_setting. The mapper builds ActivityPrivacySettingBinding. */
public abstract class PrivacySettingBinding extends BaseBinding {
  public final View backIcon;
  public final ImageView switchIcon;

  protected PrivacySettingBinding(DataBindingComponent component, View root) {
    super(component, root);
    backIcon = root.findViewById(R.id.iv_back);
    switchIcon = root.findViewById(R.id.iv_cb);
  }
}
