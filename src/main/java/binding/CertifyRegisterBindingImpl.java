/*
 * Concrete binding for the CertifyRegisterBinding layout. It looks up twenty-five child views by
 * resource id, casts each one to its widget type and passes them to the base constructor. It then
 * tags the root with itself and schedules a bind. No variables or observed fields exist, so each
 * bind pass just clears mDirtyFlags. That flag is the only state shared across the constructor and
 * the rebind methods, and every access to it holds this object's monitor.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.beltadex.guigangyibao.R;

public class CertifyRegisterBindingImpl extends CertifyRegisterBinding {

  /**
   * Resource id to array slot, numbered 1 to 25. Slot 0 is left for the root ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The slot numbers follow the order in which the views are listed here, not the order of the
    // constructor parameters. The casts below bridge the two orders.
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.constraint_certify_fail, 2);
    sViewsWithIds.put(R.id.img_fail, 3);
    sViewsWithIds.put(R.id.tv_fail_tip, 4);
    sViewsWithIds.put(R.id.btn_fail_return, 5);
    sViewsWithIds.put(R.id.constraint_certify_register, 6);
    sViewsWithIds.put(R.id.tv_tip_idcard_front, 7);
    sViewsWithIds.put(R.id.tv_tip_idcard, 8);
    sViewsWithIds.put(R.id.edit_idcard, 9);
    sViewsWithIds.put(R.id.tv_tip_name_front, 10);
    sViewsWithIds.put(R.id.tv_tip_name, 11);
    sViewsWithIds.put(R.id.edit_name, 12);
    sViewsWithIds.put(R.id.constraint_sms, 13);
    sViewsWithIds.put(R.id.tv_tip_phone_front, 14);
    sViewsWithIds.put(R.id.tv_tip_phone_sms, 15);
    sViewsWithIds.put(R.id.edit_phone_sms, 16);
    sViewsWithIds.put(R.id.tv_tip_valid_sms_front, 17);
    sViewsWithIds.put(R.id.tv_tip_valid_sms, 18);
    sViewsWithIds.put(R.id.edit_valid_sms, 19);
    sViewsWithIds.put(R.id.btn_phone_valid, 20);
    sViewsWithIds.put(R.id.btn_commit, 21);
    sViewsWithIds.put(R.id.constraint_certify_success, 22);
    sViewsWithIds.put(R.id.img_success, 23);
    sViewsWithIds.put(R.id.tv_certify_success, 24);
    sViewsWithIds.put(R.id.btn_certify_return, 25);
  }

  /**
   * Nonzero means a bind is pending. The -1 initial value is overwritten with 1 before the
   * constructor returns.
   */
  public long mDirtyFlags = -1L;

  public CertifyRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // The size of 26 covers slots 1 to 25 plus the root at index 0. Adding a view to sViewsWithIds
    // without raising this count would leave its slot outside the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
  }
  private CertifyRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts reorder slots into parameter order. For example, btn_certify_return is slot 25 but
    // becomes the first view argument, and btn_commit is slot 21 but becomes the second.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[25]
        , (android.widget.Button) bindings[21]
        , (android.widget.Button) bindings[5]
        , (android.widget.Button) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText) bindings[9]
        , (com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText) bindings[12]
        , (com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText) bindings[16]
        , (com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText) bindings[19]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[23]
        , (com.wy.gxyibaoapplication.customView.TitleView) bindings[1]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[17]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Attaches this binding to the root under the dataBinding tag, so the binding can be retrieved
    // from the view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Marks the binding dirty so that the rebind requested next actually runs.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With nothing bound, the pass consists only of clearing the flag.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The single bit 0x1 is the only dirty state this binding uses.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any variable id is answered with true, and the value is not stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
