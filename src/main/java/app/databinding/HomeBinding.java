/*
 * Abstract holder of the series home screen's search area, banner, change button, hot list, tab
 * strip and pager, each looked up once by id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welvitor.bear.R;
import com.youth.banner.Banner;

/** Views of fragment_tvseries. The mapper builds HomeBindingImpl. */
public abstract class HomeBinding extends BaseBinding {
  public final View searchLayout;
  public final Banner bannerView;
  public final View changeText;
  public final RecyclerView hotList;
  public final TabLayout tabs;
  public final ViewPager2 pager;

  protected HomeBinding(DataBindingComponent component, View root) {
    super(component, root);
    searchLayout = root.findViewById(R.id.layout_search);
    bannerView = root.findViewById(R.id.banner);
    changeText = root.findViewById(R.id.tv_change);
    // hotList is the view with id recyclerView, and tabs and pager use tabLayout and viewPager2;
    // nothing here links the tabs to the pager.
    hotList = root.findViewById(R.id.recyclerView);
    tabs = root.findViewById(R.id.tabLayout);
    pager = root.findViewById(R.id.viewPager2);
  }
}
