/*
 * Abstract holder of the episode chooser dialog's title, close icon and two RecyclerViews with ids
 * recyclerView_range and recyclerView_list.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.welvitor.bear.R;

/** Views of dialog_series_choose. The mapper builds DialogSeriesChooseBindingImpl. */
public abstract class DialogSeriesChooseBinding extends BaseBinding {
  public final TextView tvTitle;
  public final View ivClose;
  public final RecyclerView rvEpisodeRange;
  public final RecyclerView rvEpisode;

  /**
   * Protected; subclasses pass the inflated dialog root, and each RecyclerView still needs its own
   * adapter and layout manager.
   */
  protected DialogSeriesChooseBinding(DataBindingComponent component, View root) {
    super(component, root);
    tvTitle = root.findViewById(R.id.tv_title);
    ivClose = root.findViewById(R.id.iv_close);
    rvEpisodeRange = root.findViewById(R.id.recyclerView_range);
    rvEpisode = root.findViewById(R.id.recyclerView_list);
  }
}
