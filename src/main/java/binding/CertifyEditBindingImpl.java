/*
 * Concrete binding for the CertifyEditBinding layout. It finds the child views by resource id,
 * hands them to the base class, tags the root with itself and schedules a first bind. The layout
 * binds no variables or observed fields, so a bind pass only clears the dirty flag. The
 * constructor, invalidateAll, executeBindings and hasPendingBindings share mDirtyFlags, and every
 * read and write of it holds this object's monitor.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.beltadex.guigangyibao.R;

public class CertifyEditBindingImpl extends CertifyEditBinding {

  /**
   * Maps each child view's resource id to its slot in the array that mapBindings fills. The slots
   * run from 1 to 15, so slot 0 stays free for the root layout.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.constraint_certify_fail, 2);
    sViewsWithIds.put(R.id.img_fail, 3);
    sViewsWithIds.put(R.id.tv_fail_tip, 4);
    sViewsWithIds.put(R.id.btn_fail_return, 5);
    sViewsWithIds.put(R.id.constraint_supplement_success, 6);
    sViewsWithIds.put(R.id.img_success, 7);
    sViewsWithIds.put(R.id.tv_supplement_success, 8);
    sViewsWithIds.put(R.id.btn_supplement_return, 9);
    sViewsWithIds.put(R.id.constraint_edit_info, 10);
    sViewsWithIds.put(R.id.tv_tip_idcard, 11);
    sViewsWithIds.put(R.id.edit_idcard, 12);
    sViewsWithIds.put(R.id.tv_tip_name, 13);
    sViewsWithIds.put(R.id.edit_name, 14);
    sViewsWithIds.put(R.id.btn_commit, 15);
  }

  /**
   * A nonzero value means a bind is pending. The constructor replaces the starting -1 with 1, and
   * executeBindings resets it to 0.
   */
  public long mDirtyFlags = -1L;

  public CertifyEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // The count of 16 is one more than the highest slot in sViewsWithIds, so the fifteen mapped
    // views and the root at index 0 all fit.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }
  private CertifyEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast depends on the slot numbers above. For example, btn_commit maps to 15, so
    // bindings[15] becomes the btnCommit argument.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[15]
        , (android.widget.Button) bindings[5]
        , (android.widget.Button) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText) bindings[12]
        , (com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText) bindings[14]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[7]
        , (com.wy.gxyibaoapplication.customView.TitleView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view under the dataBinding tag, so it can be found from that
    // view later.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    // Schedules executeBindings now that the dirty flag is set.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Nothing in this layout is bound to data, so a pass only marks the binding clean.
    synchronized(this) {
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
      // Sets the single dirty bit so that the rebind requested next will run again.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables. The id and value are ignored, and true is returned for any
    // id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
