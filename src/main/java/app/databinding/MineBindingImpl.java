package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_profile_v2; its views are in MineBinding. */
public class MineBindingImpl extends MineBinding {
  public MineBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
