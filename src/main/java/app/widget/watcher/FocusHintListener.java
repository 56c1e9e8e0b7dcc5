package app.widget.watcher;

import android.view.View;

import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

/**
 * This type of an {@link View.OnFocusChangeListener} animates the {@link MaterialEditText}
 * on focus changes and forwards the event to its own focus listener.
 */
public class FocusHintListener implements View.OnFocusChangeListener {

    public final MaterialEditText editText;

    public FocusHintListener(MaterialEditText editText) {
        this.editText = editText;
    }

    /**
     * The animation runs only when both m and n are set. n() runs on losing focus when p0 is set.
     * J0, if set, is called last, after this view's own handling.
     */
    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {
        if (editText.floatingLabelEnabled && editText.highlightFloatingLabel) {
            if (hasFocus) {
                editText.getLabelFocusAnimator().start();
            } else {
                editText.getLabelFocusAnimator().reverse();
            }
        }

        if (editText.validateOnFocusLost && !hasFocus) {
            editText.validate();
        }

        if (editText.outerFocusChangeListener != null) {
            editText.outerFocusChangeListener.onFocusChange(view, hasFocus);
        }
    }
}
