package com.xuexiang.xui.widget.edittext.materialedittext.validation;

/**
 * Stand-in for XUI's METValidator (XUI is not served): a rule a MaterialEditText checks its text
 * against, with the message it shows when the rule fails.
 */
public abstract class METValidator {
    protected String errorMessage;

    public METValidator(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public abstract boolean isValid(CharSequence text, boolean isEmpty);
}
