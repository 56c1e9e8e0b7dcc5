package validator

import app.privobex.nav.Validators
import com.xuexiang.xui.widget.edittext.materialedittext.validation.METValidator

/** An ID card field's rule: a valid 18- (check digit) or 15-digit number, else [errorMessage]. */
class IdcardErrorValidator(errorMessage: String) : METValidator(errorMessage) {
    override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean =
        !isEmpty && Validators.isValidIdCard(text.toString()) {}
}
