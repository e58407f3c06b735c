/*
 * Resolves the back icon, agreement checkbox, two text lines and the open button's text once, in
 * the constructor, and keeps them in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welvitor.bear.R;

/** Views of activity_adolescent_model. The mapper builds OpenAgreementBindingImpl. */
public abstract class OpenAgreementBinding extends BaseBinding {
  public final View backIcon;
  public final CheckBox checkBox;
  public final TextView text1;
  public final TextView text2;
  public final TextView openButtonText;

  protected OpenAgreementBinding(DataBindingComponent component, View root) {
    super(component, root);
    backIcon = root.findViewById(R.id.iv_back);
    checkBox = root.findViewById(R.id.checkbox);
    text1 = root.findViewById(R.id.tv1);
    text2 = root.findViewById(R.id.tv2);
    // The open button is typed as a TextView, so its label can be set directly; it is null if the
    // layout has no tv_btn_open.
    openButtonText = root.findViewById(R.id.tv_btn_open);
  }
}
