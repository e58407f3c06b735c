/*
 * Maps each row of the settings screen to a field, looked up once by id from the root, so each row
 * can get its own click handling. The rows are plain View; only statusText is a TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welvitor.bear.R;

/** Views of activity_setting. The mapper builds SettingsBindingImpl. */
public abstract class SettingsBinding extends BaseBinding {
  public final View backIcon;
  public final View cacheItem;
  public final View adSettingItem;
  public final View permissionItem;
  public final View privacyItem;
  public final View adolescentItem;
  public final TextView statusText;
  public final View feedbackItem;
  public final View aboutItem;
  public final View exitButton;
  public final View cancelAccountButton;

  protected SettingsBinding(DataBindingComponent component, View root) {
    super(component, root);
    backIcon = root.findViewById(R.id.iv_back);
    // Field names do not follow the ids: cacheItem is tv_clear, and layout_1 to layout_5 are, in
    // order, the ad, permission, privacy, adolescent and feedback rows.
    cacheItem = root.findViewById(R.id.tv_clear);
    adSettingItem = root.findViewById(R.id.layout_1);
    permissionItem = root.findViewById(R.id.layout_2);
    privacyItem = root.findViewById(R.id.layout_3);
    adolescentItem = root.findViewById(R.id.layout_4);
    statusText = root.findViewById(R.id.tv_state_adolescent);
    feedbackItem = root.findViewById(R.id.layout_5);
    aboutItem = root.findViewById(R.id.tv_about);
    // exitButton is tv_logout and cancelAccountButton is tv_signout; keep this pairing when
    // editing, or the two actions swap.
    exitButton = root.findViewById(R.id.tv_logout);
    cancelAccountButton = root.findViewById(R.id.tv_signout);
  }
}
