/*
 * Abstract holder of one episode item's label text and play image, found by id in the item root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welvitor.bear.R;

/** Views of item_episodes. The mapper builds EpisodeBinding. */
public abstract class EpisodeBaseBinding extends BaseBinding {
  public final TextView text;
  public final ImageView imageView;

  protected EpisodeBaseBinding(DataBindingComponent component, View root) {
    super(component, root);
    text = root.findViewById(R.id.textView);
    // imageView uses id iv_play and is null if the item layout lacks it.
    imageView = root.findViewById(R.id.iv_play);
  }
}
