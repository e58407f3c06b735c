package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of activity_drama_detail; its views are in ActivityDramaDetailBinding. */
public class VideoInfoBinding extends ActivityDramaDetailBinding {
  public VideoInfoBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
