/*
 * Declares the base binding for a layout holding one ImageView, plus a click-listener variable
 * that subclasses apply to the view tree.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageClickBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  public final ImageView imgWellcome;

  /**
   * Written by setClickListener in the subclass and read on each bind pass. A null value is
   * allowed.
   */
  public View.OnClickListener clickListener;

  public ImageClickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgWellcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgWellcome = imgWellcome;
  }

  /**
   * Implementations must store the listener and request a rebind so that it reaches the view.
   */
  public abstract void setClickListener(View.OnClickListener ClickListener);
}
