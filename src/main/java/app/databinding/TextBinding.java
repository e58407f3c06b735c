package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of item_episodes_range; its views are in TextBaseBinding. */
public class TextBinding extends TextBaseBinding {
  public TextBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
