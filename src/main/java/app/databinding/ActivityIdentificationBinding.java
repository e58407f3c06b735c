package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of activity_identification; its views are in IdentificationBinding. */
public class ActivityIdentificationBinding extends IdentificationBinding {
  public ActivityIdentificationBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
