package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of dialog_adolenscent; its views are in ModeDialogBaseBinding. */
public class ModeDialogBinding extends ModeDialogBaseBinding {
  public ModeDialogBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
