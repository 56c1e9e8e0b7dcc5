/*
 * Concrete binding for TitleTextBinding that maps the two child views by id, tags the root with
 * itself and schedules a bind. No variables exist, so each pass only clears mDirtyFlags, which is
 * guarded by this object's monitor.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.beltadex.guigangyibao.R;

public class TitleTextBindingImpl extends TitleTextBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 hold the title and content. Slot 0 holds the root.
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.tv_content, 2);
  }

  public long mDirtyFlags = -1L;

  public TitleTextBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // A size of 3 is one past the highest slot in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private TitleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.wy.gxyibaoapplication.customView.TitleView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Marks the binding dirty so that requestRebind triggers a pass.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // No expressions are bound, so the pass only marks the binding clean.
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The value is ignored and true is returned for every id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
