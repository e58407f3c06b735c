/*
 * Binds one row's cover image, score and title, each found by id once in the constructor. It uses
 * the same three ids as ViewedByItemBinding, which adds tv_status and declares its fields in a
 * different order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welvitor.bear.R;

/** Views of item_today_hot. The mapper builds ItemTodayHotBinding. */
public abstract class TodayHotItemBinding extends BaseBinding {
  public final ImageView cover;
  public final TextView score;
  public final TextView title;

  protected TodayHotItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    cover = root.findViewById(R.id.image);
    score = root.findViewById(R.id.tv_score_value);
    title = root.findViewById(R.id.tv_title);
  }
}
