/*
 * TextWatcher that shows the floating label when the text becomes non-empty and hides it when the
 * text becomes empty. It does nothing while the label is disabled.
 */
package app.widget.watcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

/**
 * This type of a {@link TextWatcher} toggles the floating label depending on the length of the text.
 */
public class FloatingLabelWatcher implements TextWatcher {

    public final MaterialEditText editText;

    public FloatingLabelWatcher(MaterialEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editText.floatingLabelEnabled) {
            if (s.length() == 0) {
                // The floatingLabelShown flag makes each animation run only on a transition.
                // Typing "a" then "ab" starts the animator once, and the reverse plays only when
                // the text returns to empty.
                if (editText.floatingLabelShown) {
                    editText.floatingLabelShown = false;
                    editText.getLabelAnimator().reverse();
                }
            } else {
                if (!editText.floatingLabelShown) {
                    editText.floatingLabelShown = true;
                    editText.getLabelAnimator().start();
                }
            }
        }
    }
}
