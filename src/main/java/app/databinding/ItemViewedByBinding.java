package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of item_viewed_by; its views are in ViewedByItemBinding. */
public class ItemViewedByBinding extends ViewedByItemBinding {
  public ItemViewedByBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
