package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of activity_identification_list; its views are in IdentificationListBinding. */
public class ActivityIdentificationListBinding extends IdentificationListBinding {
  public ActivityIdentificationListBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
