/*
 * Abstract holder of one banner card's cover, score, title, follow count, description, four tag
 * labels and collect icon, looked up by id from the card's root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welvitor.bear.R;

/** Views of item_tv_banner. The mapper builds ItemTvBannerBinding. */
public abstract class BannerItemBinding extends BaseBinding {
  public final ImageView cover;
  public final TextView score;
  public final TextView title;
  public final TextView followInfo;
  public final TextView desc;
  public final TextView tag1;
  public final TextView tag2;
  public final TextView tag3;
  public final TextView tag4;
  public final ImageView collect;

  /**
   * Protected; a concrete subclass calls it with the inflated card root, and the base tags that
   * root before the lookups.
   */
  protected BannerItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    // Field names differ from ids: cover is image, score is tv_score_value, followInfo is
    // tv_follow_num.
    cover = root.findViewById(R.id.image);
    score = root.findViewById(R.id.tv_score_value);
    title = root.findViewById(R.id.tv_title);
    followInfo = root.findViewById(R.id.tv_follow_num);
    desc = root.findViewById(R.id.tv_desc);
    tag1 = root.findViewById(R.id.tv_tag1);
    tag2 = root.findViewById(R.id.tv_tag2);
    tag3 = root.findViewById(R.id.tv_tag3);
    tag4 = root.findViewById(R.id.tv_tag4);
    collect = root.findViewById(R.id.iv_collect);
  }
}
