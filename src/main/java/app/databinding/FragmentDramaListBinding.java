/*
 * Binds the drama list fragment's single RecyclerView by id from the inflated root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.welvitor.bear.R;

/** Views of fragment_drama_list. */
public class FragmentDramaListBinding extends BaseBinding {
  public final RecyclerView recyclerView;

  public FragmentDramaListBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The field is null if the layout has no view with id recyclerView.
    recyclerView = root.findViewById(R.id.recyclerView);
  }
}
