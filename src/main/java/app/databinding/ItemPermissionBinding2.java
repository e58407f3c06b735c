package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of item_permission; its views are in ItemPermissionBinding. */
public class ItemPermissionBinding2 extends ItemPermissionBinding {
  public ItemPermissionBinding2(DataBindingComponent component, View root) {
    super(component, root);
  }
}
