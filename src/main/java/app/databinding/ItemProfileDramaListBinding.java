/*
 * Abstract holder of one profile drama row's cover image, title and info text, found by id in the
 * row root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welvitor.bear.R;

/** Views of item_profile_drama_list. The mapper builds ItemProfileDramaListBindingImpl. */
public abstract class ItemProfileDramaListBinding extends BaseBinding {
  public final ImageView imageView;
  public final TextView titleView;
  public final TextView infoView;

  /**
   * Protected, so only a subclass builds it; super tags the root before the three lookups run.
   */
  protected ItemProfileDramaListBinding(DataBindingComponent component, View root) {
    super(component, root);
    imageView = root.findViewById(R.id.image);
    titleView = root.findViewById(R.id.tv_title);
    infoView = root.findViewById(R.id.tv_info);
  }
}
