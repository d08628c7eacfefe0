package app.validation;

import android.content.Context;
import android.widget.EditText;

/**
 * Checks of the entry forms' fields. They only answer; the screens set the errors.
 */
public class FormValidator {
    public Context context;

    public FormValidator(Context context) {
        this.context = context;
    }

    /** true when the field holds more than blanks */
    public boolean isTestDetailTextNotEmpty(EditText field) {
        // trim removes only leading and trailing characters up to U+0020.
        return !field.getText().toString().trim().isEmpty();
    }

    /** true when the field holds a number above zero */
    public boolean isFloatEditValid(EditText field) {
        try {
            // "", "abc", "0" and "-3" give false, and "0.5" gives true. "NaN" gives false, because
            // NaN is never above zero.
            return Float.parseFloat(field.getText().toString().trim()) > 0f;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
