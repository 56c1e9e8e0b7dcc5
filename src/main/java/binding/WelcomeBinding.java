/*
 * Declares the base binding for a layout whose only exposed child is a ViewPager2, kept as a
 * public final field.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class WelcomeBinding extends ViewDataBinding {
  public final ViewPager2 viewPager;

  public WelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }
}
