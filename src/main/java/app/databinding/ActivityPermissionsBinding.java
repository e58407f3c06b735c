/*
 * Binds the permissions screen's back button and its RecyclerView by id from the inflated root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.welvitor.bear.R;

/** Views of activity_permissions. */
public class ActivityPermissionsBinding extends BaseBinding {
  public final View ivBack;
  public final RecyclerView recyclerView;

  public ActivityPermissionsBinding(DataBindingComponent component, View root) {
    super(component, root);
    ivBack = root.findViewById(R.id.iv_back);
    // The RecyclerView still needs a layout manager and an adapter from the caller before it shows
    // anything.
    recyclerView = root.findViewById(R.id.recyclerView);
  }
}
