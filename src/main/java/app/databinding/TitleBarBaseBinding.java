/*
 * Finds only the back icon of the history layout, once by id at construction; any other views in
 * that layout need their own lookups.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welvitor.bear.R;

/** Views of activity_history. The mapper builds TitleBarBaseBindingImpl. */
public abstract class TitleBarBaseBinding extends BaseBinding {
  public final View ivBack;

  protected TitleBarBaseBinding(DataBindingComponent component, View root) {
    super(component, root);
    ivBack = root.findViewById(R.id.iv_back);
  }
}
