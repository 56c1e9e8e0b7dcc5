/*
 * Holds the shareable constant state for a wrapping drawable: its own changing configurations, the
 * wrapped drawable's constant state, a tint list and a tint mode. The copy constructor takes all
 * four fields from another state, and both newDrawable overloads build an e_2 from this state, one
 * passing null resources.
 */
package e3;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class f_2 extends Drawable.ConstantState {

    // changing configurations of this state itself
    public int a;

    // constant state of the wrapped drawable
    public Drawable.ConstantState b;

    // tint list
    public ColorStateList c = null;

    // tint mode
    public PorterDuff.Mode d = d_2.g;

    /**
     * A null argument leaves a at zero, b and c null, and d at its default.
     */
    public f_2(f_2 state) {
        if (state != null) {
            this.a = state.a;
            this.b = state.b;
            this.c = state.c;
            this.d = state.d;
        }
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        int i = this.a;
        Drawable.ConstantState constantState = this.b;
        // Ors the wrapped state's flags into this state's own, e.g. a = 0x1 and wrapped flags 0x4
        // give 0x5; with no wrapped state only a is returned.
        return (constantState != null ? constantState.getChangingConfigurations() : 0) | i;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        return new e_2(this, null);
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        return new e_2(this, resources);
    }
}
