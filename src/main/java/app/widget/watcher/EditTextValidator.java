/*
 * TextWatcher that acts only after each text change on its MaterialEditText. It re-counts
 * characters, then validates or clears the error, then requests a redraw.
 */
package app.widget.watcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

/**
 * This type of a {@link TextWatcher} refreshes the {@link MaterialEditText}'s state and error
 * after its text changes.
 */
public class EditTextValidator implements TextWatcher {

    public final MaterialEditText editText;

    public EditTextValidator(MaterialEditText editText) {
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
        editText.checkCharactersCount();
        // With autoValidate off, the error is cleared instead, so a message from an earlier
        // validate call does not stay visible.
        if (editText.autoValidate) {
            editText.validate();
        } else {
            editText.setError(null);
        }
        // postInvalidate queues the redraw, so it can also be called off the UI thread.
        editText.postInvalidate();
    }
}
