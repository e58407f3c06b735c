/*
 * Binds the about screen's back icon, version text and six link entries, looking each up once by
 * id in the inflated root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welvitor.bear.R;

/** Views of activity_about. */
public class ActivityAboutBinding extends BaseBinding {
  public final View backIcon;
  public final TextView versionText;
  public final View userAgreement;
  public final View privacyPolicy;
  public final View privacyLight;
  public final View identificationList;
  public final View personalInfoList;
  public final View thirdPartyList;

  public ActivityAboutBinding(DataBindingComponent component, View root) {
    super(component, root);
    // findViewById returns null for an id missing from this layout, and its generic result is cast
    // to the field type, so a wrong view type throws ClassCastException here.
    backIcon = root.findViewById(R.id.iv_back);
    versionText = root.findViewById(R.id.tv_app_version);
    userAgreement = root.findViewById(R.id.tv_1);
    privacyPolicy = root.findViewById(R.id.tv_2);
    privacyLight = root.findViewById(R.id.tv_3);
    identificationList = root.findViewById(R.id.tv_4);
    personalInfoList = root.findViewById(R.id.tv_5);
    thirdPartyList = root.findViewById(R.id.tv_6);
  }
}
