package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of activity_privacy_setting; its views are in PrivacySettingBinding. */
public class ActivityPrivacySettingBinding extends PrivacySettingBinding {
  public ActivityPrivacySettingBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
