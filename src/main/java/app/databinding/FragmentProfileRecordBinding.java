package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_profile_record; its views are in ProfileRecordBinding. */
public class FragmentProfileRecordBinding extends ProfileRecordBinding {
  public FragmentProfileRecordBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
