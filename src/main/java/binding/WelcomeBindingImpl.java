/*
 * Concrete binding for WelcomeBinding that maps the pager by id, tags the root with itself and
 * schedules a bind. With no variables, each pass only resets mDirtyFlags, which is read and
 * written under this object's monitor.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.beltadex.guigangyibao.R;

public class WelcomeBindingImpl extends WelcomeBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The pager takes slot 1. Slot 0 is the root ConstraintLayout.
    sViewsWithIds.put(R.id.wellcome_vp, 1);
  }

  public long mDirtyFlags = -1L;

  public WelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // A size of 2 holds the root plus the single mapped pager.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private WelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Overwrites the initial -1 so that hasPendingBindings reports true until the scheduled pass
      // clears it.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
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
      // Setting the one dirty bit makes the rebind requested next run a pass.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable is stored, and true is returned for any id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
