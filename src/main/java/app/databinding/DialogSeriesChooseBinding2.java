package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of dialog_series_choose; its views are in DialogSeriesChooseBinding. */
public class DialogSeriesChooseBinding2 extends DialogSeriesChooseBinding {
  public DialogSeriesChooseBinding2(DataBindingComponent component, View root) {
    super(component, root);
  }
}
