package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of activity_history; its views are in TitleBarBaseBinding. */
public class TitleBarBinding2 extends TitleBarBaseBinding {
  public TitleBarBinding2(DataBindingComponent component, View root) {
    super(component, root);
  }
}
