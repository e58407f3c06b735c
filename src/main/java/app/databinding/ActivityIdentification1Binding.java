package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of activity_identification_1; its views are in ImageTitleBaseBinding. */
public class ActivityIdentification1Binding extends ImageTitleBaseBinding {
  public ActivityIdentification1Binding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
