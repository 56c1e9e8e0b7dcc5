/*
 * Declares the base binding for a layout made of a TitleView and a content TextView, keeping both
 * as public final fields.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.wy.gxyibaoapplication.customView.TitleView;

public abstract class TitleTextBinding extends ViewDataBinding {
  public final TitleView titleView;

  public final TextView tvContent;

  /**
   * The view order must match the casts in TitleTextBindingImpl: title first, then content.
   */
  public TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleView titleView, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.tvContent = tvContent;
  }
}
