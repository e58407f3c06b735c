/*
 * Keeps the range row's single TextView, found by id tv_range once in the constructor; it is null
 * if the inflated layout lacks that id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welvitor.bear.R;

/** Views of item_episodes_range. The mapper builds TextBinding. */
public abstract class TextBaseBinding extends BaseBinding {
  public final TextView text;

  protected TextBaseBinding(DataBindingComponent component, View root) {
    super(component, root);
    text = root.findViewById(R.id.tv_range);
  }
}
