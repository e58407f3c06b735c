/*
 * Abstract holder of the identification screen's back button, found by id iv_back.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welvitor.bear.R;

/** Views of activity_identification. The mapper builds ActivityIdentificationBinding. */
public abstract class IdentificationBinding extends BaseBinding {
  public final View ivBack;

  protected IdentificationBinding(DataBindingComponent component, View root) {
    super(component, root);
    // This is the only lookup, and super has already tagged the root by the time it runs.
    ivBack = root.findViewById(R.id.iv_back);
  }
}
