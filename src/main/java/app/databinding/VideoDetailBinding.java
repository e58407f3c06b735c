package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Named by the mapper for fragment_video, which no screen inflates: no views. */
public class VideoDetailBinding extends BaseBinding {
  public VideoDetailBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
