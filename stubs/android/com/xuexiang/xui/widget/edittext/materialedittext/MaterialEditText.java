package com.xuexiang.xui.widget.edittext.materialedittext;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.xuexiang.xui.widget.edittext.materialedittext.validation.METValidator;

import java.util.ArrayList;
import java.util.List;

import app.widget.watcher.EditTextValidator;
import app.widget.watcher.FloatingLabelWatcher;
import app.widget.watcher.FocusHintListener;

/**
 * Stand-in for XUI's MaterialEditText (XUI is not served): Android's EditText with XUI's
 * validators, wired to the app's copies of XUI's own listeners (app.widget.watcher). A failed
 * rule shows its message through EditText's error. The floating label is off, as in the app's
 * layouts, so the label animators only move their fractions.
 */
public class MaterialEditText extends EditText {
    public boolean floatingLabelEnabled;
    public boolean floatingLabelShown;
    public boolean highlightFloatingLabel;
    public boolean autoValidate;
    public boolean validateOnFocusLost;
    public boolean charactersCountValid = true;
    public OnFocusChangeListener outerFocusChangeListener;
    private OnFocusChangeListener innerFocusChangeListener;
    private final List<METValidator> validators = new ArrayList<>();
    private float floatingLabelFraction;
    private float focusFraction;
    private ObjectAnimator labelAnimator;
    private ObjectAnimator labelFocusAnimator;

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new EditTextValidator(this));
        addTextChangedListener(new FloatingLabelWatcher(this));
        innerFocusChangeListener = new FocusHintListener(this);
        super.setOnFocusChangeListener(innerFocusChangeListener);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        if (innerFocusChangeListener == null) {
            super.setOnFocusChangeListener(listener);
        } else {
            outerFocusChangeListener = listener;
        }
    }

    public MaterialEditText addValidator(METValidator validator) {
        validators.add(validator);
        return this;
    }

    public String getEditValue() {
        return getEditableText().toString().trim();
    }

    /** No minimum or maximum length is set in the app's layouts, so any count is valid. */
    public void checkCharactersCount() {
        charactersCountValid = true;
    }

    /** Runs the validators in order; the first that fails shows its message. */
    public boolean validate() {
        Editable text = getText();
        boolean empty = TextUtils.isEmpty(text);
        for (METValidator validator : validators) {
            if (!validator.isValid(text, empty)) {
                setError(validator.getErrorMessage());
                postInvalidate();
                return false;
            }
        }
        setError(null);
        postInvalidate();
        return true;
    }

    public boolean isValid() {
        return validate();
    }

    public void setFloatingLabelFraction(float fraction) {
        floatingLabelFraction = fraction;
        invalidate();
    }

    public void setFocusFraction(float fraction) {
        focusFraction = fraction;
        invalidate();
    }

    public ObjectAnimator getLabelAnimator() {
        if (labelAnimator == null) {
            labelAnimator = ObjectAnimator.ofFloat(this, "floatingLabelFraction", 0f, 1f);
        }
        return labelAnimator;
    }

    public ObjectAnimator getLabelFocusAnimator() {
        if (labelFocusAnimator == null) {
            labelFocusAnimator = ObjectAnimator.ofFloat(this, "focusFraction", 0f, 1f);
        }
        return labelFocusAnimator;
    }
}
