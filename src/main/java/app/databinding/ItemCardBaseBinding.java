/*
 * Abstract holder of one drama list card's cover, score, title, follow count, description, four
 * tags and collect icon, found by id in the card root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welvitor.bear.R;

/** Views of item_drama_list. The mapper builds ItemCardBinding. */
public abstract class ItemCardBaseBinding extends BaseBinding {
  public final ImageView imageView;
  public final TextView scoreView;
  public final TextView titleView;
  public final TextView followView;
  public final TextView descView;
  public final TextView tg1;
  public final TextView tg2;
  public final TextView tg3;
  public final TextView tg4;
  public final ImageView collectImageView;

  protected ItemCardBaseBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The ids match those in BannerItemBinding, though the two classes share no type beyond
    // BaseBinding, so code must handle them separately.
    imageView = root.findViewById(R.id.image);
    scoreView = root.findViewById(R.id.tv_score_value);
    titleView = root.findViewById(R.id.tv_title);
    followView = root.findViewById(R.id.tv_follow_num);
    descView = root.findViewById(R.id.tv_desc);
    // tg1 to tg4 map to tv_tag1 to tv_tag4, and each is null if the layout lacks it.
    tg1 = root.findViewById(R.id.tv_tag1);
    tg2 = root.findViewById(R.id.tv_tag2);
    tg3 = root.findViewById(R.id.tv_tag3);
    tg4 = root.findViewById(R.id.tv_tag4);
    collectImageView = root.findViewById(R.id.iv_collect);
  }
}
