/*
 * Exposes the record list's refresh wrapper, RecyclerView, empty placeholder and login placeholder
 * with its button, all found once by id from the root. This class sets no visibility, so choosing
 * between the list and the two placeholders is left to whatever uses the binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welvitor.bear.R;

/** Views of fragment_profile_record. The mapper builds FragmentProfileRecordBinding. */
public abstract class ProfileRecordBinding extends BaseBinding {
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView recyclerView;
  public final View emptyView;
  public final View loginView;
  public final View loginButton;

  protected ProfileRecordBinding(DataBindingComponent component, View root) {
    super(component, root);
    refreshLayout = root.findViewById(R.id.refreshLayout);
    recyclerView = root.findViewById(R.id.recyclerView);
    emptyView = root.findViewById(R.id.layout_empty);
    loginView = root.findViewById(R.id.layout_login);
    loginButton = root.findViewById(R.id.tv_login);
  }
}
