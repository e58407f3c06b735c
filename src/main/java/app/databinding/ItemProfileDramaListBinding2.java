package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of item_profile_drama_list; its views are in ItemProfileDramaListBinding. */
public class ItemProfileDramaListBinding2 extends ItemProfileDramaListBinding {
  public ItemProfileDramaListBinding2(DataBindingComponent component, View root) {
    super(component, root);
  }
}
