/*
 * Finds the web screen's back icon, title and WebView by id once at construction. Unlike most
 * bindings here, it is concrete and has a public constructor, with no separate subclass.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welvitor.bear.R;

/** Views of activity_web. */
public class WebPageBinding extends BaseBinding {
  public final View ivBack;
  public final TextView tvTitle;
  public final WebView webView;

  public WebPageBinding(DataBindingComponent component, View root) {
    super(component, root);
    ivBack = root.findViewById(R.id.iv_back);
    tvTitle = root.findViewById(R.id.tv_title);
    webView = root.findViewById(R.id.webView);
  }
}
