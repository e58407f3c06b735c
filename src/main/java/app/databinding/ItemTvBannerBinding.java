package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of item_tv_banner; its views are in BannerItemBinding. */
public class ItemTvBannerBinding extends BannerItemBinding {
  public ItemTvBannerBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
