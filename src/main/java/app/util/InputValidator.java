/*
 * Each check returns a Validator holding a pass flag and, on failure, the message from string
 * resources that the caller shows.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.zalranix.taxi.R;
import com.zalranix.taxi.models.validations.Validator;

/**
 * Checks of the passwords and emails the user types.
 */
public abstract class InputValidator {

    /** The shortest password the app accepts. */
    private static final int PASSWORD_MIN_LENGTH = 6;

    public static Validator validatePassword(Context context, String password) {
        // Empty or null input is checked first, so it gets the enter-password message rather than
        // the too-short one.
        if (TextUtils.isEmpty(password)) {
            return new Validator(false, context.getString(R.string.msg_enter_password));
        }
        // For example, "abc12" has 5 characters, fewer than 6, so it fails with the valid-password
        // message.
        if (password.length() < PASSWORD_MIN_LENGTH) {
            return new Validator(false, context.getString(R.string.msg_enter_valid_password));
        }
        return new Validator(true, null);
    }

    public static Validator validateEmail(Context context, String email) {
        if (!AppUtils.isValidEmail(email)) {
            return new Validator(false, context.getString(R.string.msg_enter_valid_email));
        }
        return new Validator(true, null);
    }
}
