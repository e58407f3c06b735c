package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of activity_reset_psd; its views are in ResetPsdBinding. */
public class ActivityResetPsdBinding extends ResetPsdBinding {
  public ActivityResetPsdBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
