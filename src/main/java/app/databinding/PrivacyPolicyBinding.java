package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of dialog_protocol; its views are in PrivacyPolicyBaseBinding. */
public class PrivacyPolicyBinding extends PrivacyPolicyBaseBinding {
  public PrivacyPolicyBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
