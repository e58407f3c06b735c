package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of item_today_hot; its views are in TodayHotItemBinding. */
public class ItemTodayHotBinding extends TodayHotItemBinding {
  public ItemTodayHotBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
