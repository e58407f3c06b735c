/*
 * Gives the login screen typed access to its logo, two login triggers, agreement checkbox and
 * agreement text, each found by id once in the constructor and kept in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welvitor.bear.R;

/** Views of activity_login. The mapper builds ActivityLoginBinding. */
public abstract class LoginBinding extends BaseBinding {
  public final ImageView ivLogo;
  public final View btnWechatLogin;
  public final View btnLogin;
  public final CheckBox cbAgreement;
  public final TextView tvAgreement;

  protected LoginBinding(DataBindingComponent component, View root) {
    super(component, root);
    ivLogo = root.findViewById(R.id.iv_logo);
    btnWechatLogin = root.findViewById(R.id.tv_wechat);
    // btnLogin is found under tv_login, the id that MineBinding and ProfileRecordBinding also use;
    // each binding searches only its own root, so the ids do not clash.
    btnLogin = root.findViewById(R.id.tv_login);
    cbAgreement = root.findViewById(R.id.checkbox);
    tvAgreement = root.findViewById(R.id.tv_protocol);
  }
}
