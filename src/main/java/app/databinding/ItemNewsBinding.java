package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Named by the mapper for item_news, which no screen inflates: no views. */
public class ItemNewsBinding extends BaseBinding {
  public ItemNewsBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
