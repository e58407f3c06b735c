/*
 * Abstract holder of the feedback screen's back button, content and contact input fields, and
 * submit button, each looked up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import com.welvitor.bear.R;

/** Views of activity_feedback. The mapper builds FeedbackBinding. */
public abstract class FeedbackBaseBinding extends BaseBinding {
  public final View ivBack;
  public final EditText etContent;
  public final EditText etContact;
  public final View tvSubmit;

  protected FeedbackBaseBinding(DataBindingComponent component, View root) {
    super(component, root);
    ivBack = root.findViewById(R.id.iv_back);
    // Both inputs are typed EditText, so a different view type at these ids throws
    // ClassCastException when the binding is built.
    etContent = root.findViewById(R.id.et_content);
    etContact = root.findViewById(R.id.et_contact);
    tvSubmit = root.findViewById(R.id.tv_submit);
  }
}
