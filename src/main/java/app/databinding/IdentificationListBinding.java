/*
 * Abstract holder of the identification list screen's back button and two entry buttons, found by
 * id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welvitor.bear.R;

/** Views of activity_identification_list. The mapper builds ActivityIdentificationListBinding. */
public abstract class IdentificationListBinding extends BaseBinding {
  public final View ivBack;
  public final View btnIdentification;
  public final View btnIdentification1;

  protected IdentificationListBinding(DataBindingComponent component, View root) {
    super(component, root);
    ivBack = root.findViewById(R.id.iv_back);
    // btnIdentification maps to tv_1 and btnIdentification1 to tv_2; both are plain Views, so any
    // view type at those ids is accepted.
    btnIdentification = root.findViewById(R.id.tv_1);
    btnIdentification1 = root.findViewById(R.id.tv_2);
  }
}
