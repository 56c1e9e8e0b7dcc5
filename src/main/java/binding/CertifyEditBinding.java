/*
 * Declares the base binding type for a layout with ID-card and name inputs, a commit button, two
 * return buttons and three panels. Its subclass resolves the fifteen child views and passes them
 * into this constructor in a fixed order.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.wy.gxyibaoapplication.customView.TitleView;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

public abstract class CertifyEditBinding extends ViewDataBinding {
  /**
   * The argument order must match the casts in CertifyEditBindingImpl, because several arguments
   * share a type. Swapping two Buttons or two TextViews would still compile but would wire the
   * wrong widget.
   */
  public CertifyEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCommit, Button btnFailReturn, Button btnSupplementReturn,
      ConstraintLayout constraintCertifyFail, ConstraintLayout constraintEditInfo,
      ConstraintLayout constraintSupplementSuccess, MaterialEditText editIdcard,
      MaterialEditText editName, ImageView imgFail, ImageView imgSuccess, TitleView titleView,
      TextView tvFailTip, TextView tvSupplementSuccess, TextView tvTipIdcard, TextView tvTipName) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
