package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of activity_setting; its views are in SettingsBinding. */
public class SettingsBindingImpl extends SettingsBinding {
  public SettingsBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
