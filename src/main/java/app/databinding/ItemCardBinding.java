package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of item_drama_list; its views are in ItemCardBaseBinding. */
public class ItemCardBinding extends ItemCardBaseBinding {
  public ItemCardBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
