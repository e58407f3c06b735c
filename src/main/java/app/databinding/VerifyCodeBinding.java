/*
 * Finds the code screen's back icon, title, code input and forgot-password view once by id. The
 * input is typed as VerifyEditText, so its completion listener can be set from this field
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welvitor.bear.R;
import com.welvitor.bear.ui.widget.VerifyEditText;

/** Views of activity_adolescent_psd. The mapper builds VerifyCodeBindingImpl. */
public abstract class VerifyCodeBinding extends BaseBinding {
  public final View ivBack;
  public final TextView tvTitle;
  public final VerifyEditText verifyEditText;
  public final View tvForgetPsd;

  protected VerifyCodeBinding(DataBindingComponent component, View root) {
    super(component, root);
    ivBack = root.findViewById(R.id.iv_back);
    tvTitle = root.findViewById(R.id.tv_title);
    // Java inserts a cast here, so if the view with id verifyEdittext is not a VerifyEditText,
    // construction fails with a ClassCastException.
    verifyEditText = root.findViewById(R.id.verifyEdittext);
    tvForgetPsd = root.findViewById(R.id.tv_forget_psd);
  }
}
