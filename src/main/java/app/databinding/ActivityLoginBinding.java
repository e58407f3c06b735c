package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of activity_login; its views are in LoginBinding. */
public class ActivityLoginBinding extends LoginBinding {
  public ActivityLoginBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
