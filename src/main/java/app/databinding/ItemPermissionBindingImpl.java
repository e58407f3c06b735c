package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of item_permission; its views are in ItemPermissionBinding. */
public class ItemPermissionBindingImpl extends ItemPermissionBinding {
  public ItemPermissionBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
