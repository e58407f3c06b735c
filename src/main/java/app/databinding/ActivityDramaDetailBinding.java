/*
 * Abstract holder of the drama detail screen's title, like and collect controls and episode
 * buttons; a concrete subclass supplies the public constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welvitor.bear.R;

/** Views of activity_drama_detail. The mapper builds VideoInfoBinding. */
public abstract class ActivityDramaDetailBinding extends BaseBinding {
  public final TextView tvTitle;
  public final ImageView ivLike;
  public final TextView tvLikeNum;
  public final ImageView ivCollect;
  public final TextView tvCollect;
  public final View chooseEpisode;
  public final View nextEpisode;

  /**
   * Protected, so only subclasses build it; super runs first and tags the root before the lookups.
   */
  protected ActivityDramaDetailBinding(DataBindingComponent component, View root) {
    super(component, root);
    tvTitle = root.findViewById(R.id.tv_title);
    ivLike = root.findViewById(R.id.iv_like);
    tvLikeNum = root.findViewById(R.id.tv_like_num);
    ivCollect = root.findViewById(R.id.iv_collect);
    tvCollect = root.findViewById(R.id.tv_collect);
    // Field names differ from ids: chooseEpisode is tv_episodes and nextEpisode is tv_next.
    chooseEpisode = root.findViewById(R.id.tv_episodes);
    nextEpisode = root.findViewById(R.id.tv_next);
  }
}
