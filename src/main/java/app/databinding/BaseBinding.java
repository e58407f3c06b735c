package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shared base of the binding classes: views are looked up by id, there are no variables or
 * binding expressions, so the ViewDataBinding hooks do nothing.
 */
public abstract class BaseBinding extends ViewDataBinding {
  protected BaseBinding(DataBindingComponent component, View root) {
    super(component, root, 0);
    setRootTag(root);
  }

  @Override
  protected void executeBindings() {}

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {}
}
