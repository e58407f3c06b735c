/*
 * Holds just the series screen's back icon, found by iv_back when constructed; it is typed as
 * View, so only View methods apply without a cast.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welvitor.bear.R;

/** Views of activity_series. The mapper builds TitleBarBindingImpl. */
public abstract class TitleBarBinding extends BaseBinding {
  public final View backIcon;

  protected TitleBarBinding(DataBindingComponent component, View root) {
    super(component, root);
    backIcon = root.findViewById(R.id.iv_back);
  }
}
