/*
 * Holds the policy dialog's content text and its agree and disagree views, each found by id once
 * in the constructor. Only the content is a TextView; the two choices are typed as plain View.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welvitor.bear.R;

/** Views of dialog_protocol. The mapper builds PrivacyPolicyBinding. */
public abstract class PrivacyPolicyBaseBinding extends BaseBinding {
  public final TextView tvContent;
  public final View btnAgree;
  public final View btnDisagree;

  protected PrivacyPolicyBaseBinding(DataBindingComponent component, View root) {
    super(component, root);
    tvContent = root.findViewById(R.id.tv_content);
    btnAgree = root.findViewById(R.id.tv_agree);
    btnDisagree = root.findViewById(R.id.tv_disagree);
  }
}
