package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of item_episodes; its views are in EpisodeBaseBinding. */
public class EpisodeBinding extends EpisodeBaseBinding {
  public EpisodeBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
