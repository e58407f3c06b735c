package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of activity_history; its views are in TitleBarBaseBinding. */
public class TitleBarBaseBindingImpl extends TitleBarBaseBinding {
  public TitleBarBaseBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
