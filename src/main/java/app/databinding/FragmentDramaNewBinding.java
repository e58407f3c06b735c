package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Named by the mapper for fragment_drama_new, which no screen inflates: no views. */
public class FragmentDramaNewBinding extends BaseBinding {
  public FragmentDramaNewBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
