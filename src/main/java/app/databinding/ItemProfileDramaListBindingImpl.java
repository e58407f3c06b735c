package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of item_profile_drama_list; its views are in ItemProfileDramaListBinding. */
public class ItemProfileDramaListBindingImpl extends ItemProfileDramaListBinding {
  public ItemProfileDramaListBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
