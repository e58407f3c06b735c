/*
 * Finds the dialog's mode view and OK button by id once at construction; both are typed as plain
 * View, so setting text on them needs a cast.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welvitor.bear.R;

/** Views of dialog_adolenscent. The mapper builds ModeDialogBinding. */
public abstract class ModeDialogBaseBinding extends BaseBinding {
  public final View tvMode;
  public final View tvBtnOk;

  protected ModeDialogBaseBinding(DataBindingComponent component, View root) {
    super(component, root);
    tvMode = root.findViewById(R.id.tv_mode);
    tvBtnOk = root.findViewById(R.id.tv_btn_ok);
  }
}
