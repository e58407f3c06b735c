package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Named by the mapper for fragment_profile, which no screen inflates: no views. */
public class FragmentProfileBinding extends BaseBinding {
  public FragmentProfileBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
