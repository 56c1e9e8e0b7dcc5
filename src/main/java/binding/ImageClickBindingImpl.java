/*
 * Concrete binding for ImageClickBinding that keeps the root ConstraintLayout and binds
 * clickListener onto it. Bit 0x1 of mDirtyFlags marks a new listener and bit 0x2 marks a full
 * invalidation. executeBindings reapplies the listener when either bit is set. setClickListener,
 * setVariable and invalidateAll set bits and request a rebind, and every access to the flags holds
 * this object's monitor.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.beltadex.guigangyibao.R;

public class ImageClickBindingImpl extends ImageClickBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the image gets a slot. The root takes index 0.
    sViewsWithIds.put(R.id.img_wellcome, 1);
  }
  // views
  public final ConstraintLayout rootLayout;

  /**
   * The constructor replaces -1 with 0x2 so that the first pass counts as a full bind.
   */
  public long mDirtyFlags = -1L;

  public ImageClickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private ImageClickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    // Kept as a field because executeBindings attaches the listener to this root layout, not to
    // the image.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // 0x2 & 0x3 = 0x2, which is nonzero, so the first pass applies the current listener, or null
      // if none has been set yet.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so a change made during the pass sets fresh bits
    // for the next rebind.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;

    // Example: after setClickListener on a clean binding, the flags are 0x1, and 0x1 & 0x3 = 0x1,
    // so the root gets the new listener.
    if ((dirtyFlags & 0x3L) != 0) {
      this.rootLayout.setOnClickListener(clickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void setClickListener(View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      // ORs in the bit so that a pending full invalidation (0x2) is kept alongside it.
      mDirtyFlags |= 0x1L;
    }
    // the lock is taken and released with nothing done inside
    synchronized(this) {}
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the clickListener id is accepted. A value of any other type passed with that id fails
    // the cast with a ClassCastException.
    if (com.beltadex.guigangyibao.BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else {
      // For any other id, nothing is stored and false is returned.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
