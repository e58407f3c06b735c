/*
 * Abstract holder of a single view with id image, looked up from the inflated root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welvitor.bear.R;

/** Views of activity_identification_1. The mapper builds ActivityIdentification1Binding. */
public abstract class ImageTitleBaseBinding extends BaseBinding {
  public final View imageView;

  protected ImageTitleBaseBinding(DataBindingComponent component, View root) {
    super(component, root);
    // The field is typed as a plain View, so any widget at that id is accepted.
    imageView = root.findViewById(R.id.image);
  }
}
