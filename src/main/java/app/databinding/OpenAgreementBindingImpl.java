package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of activity_adolescent_model; its views are in OpenAgreementBinding. */
public class OpenAgreementBindingImpl extends OpenAgreementBinding {
  public OpenAgreementBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
