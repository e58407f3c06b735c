/*
 * Finds the reset screen's back icon and title once by id in the constructor; only the title is a
 * TextView, so its text can be set without a cast.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welvitor.bear.R;

/** Views of activity_reset_psd. The mapper builds ActivityResetPsdBinding. */
public abstract class ResetPsdBinding extends BaseBinding {
  public final View backIcon;
  public final TextView titleText;

  protected ResetPsdBinding(DataBindingComponent component, View root) {
    super(component, root);
    backIcon = root.findViewById(R.id.iv_back);
    titleText = root.findViewById(R.id.tv_title);
  }
}
