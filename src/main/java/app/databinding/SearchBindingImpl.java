package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of activity_search; its views are in SearchBinding. */
public class SearchBindingImpl extends SearchBinding {
  public SearchBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
