/*
 * Declares the base binding for a layout with ID-card, name, phone and SMS-code inputs, a code
 * button, a commit button, and failure, entry and success panels. Its constructor receives
 * twenty-five views resolved by CertifyRegisterBindingImpl. It exposes thirteen of them as public
 * final fields, which are set once here and never reassigned.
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

public abstract class CertifyRegisterBinding extends ViewDataBinding {
  /**
   * Each public field is fixed at construction and refers to the view instance that mapBindings
   * found in the inflated layout.
   */
  public final Button btnCertifyReturn;

  public final Button btnCommit;

  public final Button btnFailReturn;

  public final Button btnPhoneValid;

  public final ConstraintLayout constraintCertifyFail;

  public final ConstraintLayout constraintCertifyRegister;

  public final ConstraintLayout constraintCertifySuccess;

  /**
   * The four MaterialEditText fields are the only inputs exposed. The binding itself assigns no
   * text to them.
   */
  public final MaterialEditText editIdcard;

  public final MaterialEditText editName;

  public final MaterialEditText editPhoneSms;

  public final MaterialEditText editValidSms;

  public final TitleView titleView;

  public final TextView tvFailTip;

  /**
   * The order of the twenty-five view arguments must match the casts in
   * CertifyRegisterBindingImpl. Most types repeat, so swapping two TextViews or two Buttons would
   * compile yet bind the wrong widget.
   */
  public CertifyRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCertifyReturn, Button btnCommit, Button btnFailReturn, Button btnPhoneValid,
      ConstraintLayout constraintCertifyFail, ConstraintLayout constraintCertifyRegister,
      ConstraintLayout constraintCertifySuccess, ConstraintLayout constraintSms,
      MaterialEditText editIdcard, MaterialEditText editName, MaterialEditText editPhoneSms,
      MaterialEditText editValidSms, ImageView imgFail, ImageView imgSuccess, TitleView titleView,
      TextView tvCertifySuccess, TextView tvFailTip, TextView tvTipIdcard,
      TextView tvTipIdcardFront, TextView tvTipName, TextView tvTipNameFront,
      TextView tvTipPhoneFront, TextView tvTipPhoneSms, TextView tvTipValidSms,
      TextView tvTipValidSmsFront) {
    // Passes the component, the root view and the observed-field count to ViewDataBinding before
    // any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCertifyReturn = btnCertifyReturn;
    this.btnCommit = btnCommit;
    this.btnFailReturn = btnFailReturn;
    this.btnPhoneValid = btnPhoneValid;
    this.constraintCertifyFail = constraintCertifyFail;
    this.constraintCertifyRegister = constraintCertifyRegister;
    this.constraintCertifySuccess = constraintCertifySuccess;
    this.editIdcard = editIdcard;
    this.editName = editName;
    this.editPhoneSms = editPhoneSms;
    this.editValidSms = editValidSms;
    this.titleView = titleView;
    this.tvFailTip = tvFailTip;
  }
}
