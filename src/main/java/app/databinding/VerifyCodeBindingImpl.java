package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of activity_adolescent_psd; its views are in VerifyCodeBinding. */
public class VerifyCodeBindingImpl extends VerifyCodeBinding {
  public VerifyCodeBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
