/*
 * Gives the profile screen typed access to its avatar, nickname, id text, login entry, settings
 * icon, tab strip and pager, each resolved once by id from the root in the constructor. Nothing
 * here links the TabLayout to the ViewPager2; they are exposed as two separate fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welvitor.bear.R;

/** Views of fragment_profile_v2. The mapper builds MineBindingImpl. */
public abstract class MineBinding extends BaseBinding {
  public final ImageView avatarImage;
  public final TextView nicknameText;
  public final TextView idText;
  public final View loginText;
  public final View settingsIcon;
  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;

  protected MineBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The layout id is spelled iv_avator while the field is avatarImage, so search by the id when
    // changing the layout.
    avatarImage = root.findViewById(R.id.iv_avator);
    nicknameText = root.findViewById(R.id.tv_nickname);
    idText = root.findViewById(R.id.tv_id);
    loginText = root.findViewById(R.id.tv_login);
    settingsIcon = root.findViewById(R.id.iv_settings);
    tabLayout = root.findViewById(R.id.tabLayout);
    viewPager = root.findViewById(R.id.viewPager2);
  }
}
