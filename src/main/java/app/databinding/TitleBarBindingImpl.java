package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of activity_series; its views are in TitleBarBinding. */
public class TitleBarBindingImpl extends TitleBarBinding {
  public TitleBarBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
