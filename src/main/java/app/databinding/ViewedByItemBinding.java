/*
 * Binds a viewed-item row's cover, title, score and status, each found by id once in the
 * constructor; tv_status is the one view that TodayHotItemBinding does not have.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welvitor.bear.R;

/** Views of item_viewed_by. The mapper builds ItemViewedByBinding. */
public abstract class ViewedByItemBinding extends BaseBinding {
  public final ImageView cover;
  public final TextView title;
  public final TextView score;
  public final TextView status;

  protected ViewedByItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    cover = root.findViewById(R.id.image);
    title = root.findViewById(R.id.tv_title);
    score = root.findViewById(R.id.tv_score_value);
    status = root.findViewById(R.id.tv_status);
  }
}
