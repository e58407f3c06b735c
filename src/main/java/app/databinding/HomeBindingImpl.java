package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_tvseries; its views are in HomeBinding. */
public class HomeBindingImpl extends HomeBinding {
  public HomeBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
