package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of dialog_series_choose; its views are in DialogSeriesChooseBinding. */
public class DialogSeriesChooseBindingImpl extends DialogSeriesChooseBinding {
  public DialogSeriesChooseBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
