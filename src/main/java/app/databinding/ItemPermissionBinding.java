/*
 * Abstract holder of one permission row's name and description text views, found by id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welvitor.bear.R;

/** Views of item_permission. The mapper builds ItemPermissionBindingImpl. */
public abstract class ItemPermissionBinding extends BaseBinding {
  public final TextView permissionName;
  public final TextView permissionDes;

  protected ItemPermissionBinding(DataBindingComponent component, View root) {
    super(component, root);
    permissionName = root.findViewById(R.id.tv_name);
    // permissionDes maps to tv_desc; both fields are TextViews, so another view type at either id
    // throws when the binding is built.
    permissionDes = root.findViewById(R.id.tv_desc);
  }
}
