package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Named by the mapper for fragment_hotvideo, which no screen inflates: no views. */
public class FragmentHotvideoBinding extends BaseBinding {
  public FragmentHotvideoBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
