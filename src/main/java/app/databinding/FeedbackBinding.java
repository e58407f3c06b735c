package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of activity_feedback; its views are in FeedbackBaseBinding. */
public class FeedbackBinding extends FeedbackBaseBinding {
  public FeedbackBinding(DataBindingComponent component, View root) {
    super(component, root);
  }
}
