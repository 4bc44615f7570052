package app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import app.listener.ProgressListener;
import com.zalranix.taxi.MainActivity;
import com.zalranix.taxi.components.CustomCircularProgressView;

import java.util.TimeZone;

/**
 * Utility class containing various static helper methods for common UI, logic, and formatting tasks throughout the app.
 *
 * <p>This includes:</p>
 * <ul>
 *     <li>Bitmap image conversions</li>
 *     <li>HTML parsing</li>
 *     <li>Ordinal suffix generation</li>
 *     <li>Progress dialogs</li>
 *     <li>Toast messages by code</li>
 *     <li>Email/text validation</li>
 *     <li>Unit formatting</li>
 *     <li>Version checks</li>
 *     <li>Error and validation handling via string resource codes</li>
 * </ul>
 *
 * <p>Note: This class is not instantiable.</p>
 */
public abstract class AppUtils {

    /**
     * Converts a {@link Drawable} to a {@link Bitmap}.
     *
     * @param drawable The drawable to convert.
     * @return The corresponding {@link Bitmap}, or {@code null} if the drawable is {@code null}.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;

        if (drawable != null) {
            // Returns the drawable's own bitmap object, so changes to the result also show in the
            // drawable.
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                if (bitmapDrawable.getBitmap() != null) {
                    return bitmapDrawable.getBitmap();
                }
            }

            // Drawables with no intrinsic size report -1 (a ColorDrawable, for example). They are
            // drawn into a 1×1 bitmap, because createBitmap rejects zero or negative dimensions.
            if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(
                        drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set before draw, otherwise the drawable paints into an empty
            // rectangle. This also changes the caller's drawable bounds.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            return null;
        }

        return bitmap;
    }

    /**
     * Converts a resource drawable into a Bitmap.
     *
     * @param context    The context.
     * @param drawableId Resource ID of the drawable.
     * @return A Bitmap object of the drawable.
     */
    public static Bitmap drawableResourceToBitmap(Context context, int drawableId) {
        // AppCompatResources lets vector drawables inflate on API levels without native vector
        // support.
        Drawable vectorDrawable = AppCompatResources.getDrawable(context, drawableId);

        Bitmap bitmap = Bitmap.createBitmap(
                vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    /**
     * Converts an HTML string into a formatted {@link Spanned} object.
     *
     * @param html The HTML string.
     * @return A formatted {@link Spanned}.
     */
    public static Spanned fromHtml(String html) {
        // FROM_HTML_MODE_LEGACY gives the same result as the one-argument call, which was
        // deprecated in API 24.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(html);
    }

    /**
     * Returns the ordinal suffix for a given number (e.g., 1st, 2nd, 3rd).
     *
     * @param number The number to compute.
     * @return The ordinal string.
     */
    public static String ordinalSuffix(int number) {
        // 11, 12 and 13 (and 111, 212, ...) take "th" even though they end in 1 to 3. Negative
        // numbers always get "th", because Java's % keeps the sign (-1 % 10 == -1).
        if (number % 100 >= 11 && number % 100 <= 13) return number + "th";

        switch (number % 10) {
            case 1: return number + "st";
            case 2: return number + "nd";
            case 3: return number + "rd";
            default: return number + "th";
        }
    }

    /**
     * Returns the current time zone ID.
     *
     * @return The time zone ID.
     */
    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    // region Progress Dialog Logic

    private static Dialog progressDialog;
    private static CustomCircularProgressView progressView;

    /**
     * Dismisses the currently shown progress dialog, if any.
     */
    public static void dismissProgress() {
        try {
            // The finally block clears both fields even when dismiss throws, so the next
            // showProgress can still build a new dialog.
            if (progressDialog != null && progressView != null) {
                progressDialog.dismiss();
            }
        } catch (Exception ex) {
            ErrorLogger.logException("Utils", ex);
        } finally {
            progressDialog = null;
            progressView = null;
        }
    }

    /**
     * Checks if the device is running an API level above 23.
     *
     * @return {@code true} if API level is 24 or higher.
     */
    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.M;
    }

    /**
     * Validates an email address using Android's built-in patterns.
     *
     * @param email The email string.
     * @return {@code true} if email is valid.
     */
    public static boolean isValidEmail(CharSequence email) {
        // isEmpty also covers null, so a null email returns false without reaching the matcher.
        return !TextUtils.isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Validates that the string length is within the specified range.
     *
     * @param text The string.
     * @param min  Minimum length.
     * @param max  Maximum length.
     * @return {@code true} if within length range.
     */
    public static boolean isLengthInRange(String text, int min, int max) {
        // Leading and trailing spaces do not count: "  ab " has length 2.
        return text.trim().length() >= min && text.trim().length() <= max;
    }

    /**
     * Displays a progress dialog with a circular progress animation.
     *
     * @param context  The context.
     * @param message  The message (unused currently).
     * @param cancelable If the dialog should be cancelable.
     * @param listener Progress listener (unused currently).
     */
    public static void showProgress(Context context, String message, boolean cancelable, ProgressListener listener) {
        // One shared dialog. A call made while it is showing is ignored, including its cancelable
        // value.
        if (progressDialog != null && progressDialog.isShowing()) return;

        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(com.zalranix.taxi.R.layout.circuler_progerss_bar_two);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        progressView = progressDialog.findViewById(com.zalranix.taxi.R.id.ivProgressBarTwo);
        progressView.startAnimation();

        progressDialog.setCancelable(cancelable);
        WindowManager.LayoutParams params = progressDialog.getWindow().getAttributes();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        progressDialog.getWindow().setAttributes(params);
        // The window is full height, transparent and undimmed, so only the spinner shows over the
        // current screen.
        progressDialog.getWindow().setDimAmount(0.0f);
        progressDialog.show();
    }

    public static void showProgressForActivity(AppCompatActivity context,
                                               String message,
                                               boolean cancelable,
                                               ProgressListener listener) {
        if (progressDialog != null && progressDialog.isShowing()) return;

        // Skips the dialog when the activity is finishing, because showing a dialog on a finishing
        // activity's window can fail with BadTokenException.
        if (!context.isFinishing()) {
            progressDialog = new Dialog(context);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(com.zalranix.taxi.R.layout.circuler_progerss_bar_two);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            progressView = progressDialog.findViewById(com.zalranix.taxi.R.id.ivProgressBarTwo);
            progressView.startAnimation();

            progressDialog.setCancelable(cancelable);
            WindowManager.LayoutParams params = progressDialog.getWindow().getAttributes();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            progressDialog.getWindow().setAttributes(params);
            progressDialog.getWindow().setDimAmount(0.0f);
            progressDialog.show();
        }
    }
    // endregion

    /**
     * Displays a toast message based on the error code.
     * For codes 451 and 474 the user token is cleared and {@link MainActivity} is restarted.
     *
     * @param errorCode The error code to resolve.
     * @param context   The context.
     */
    public static void showErrorCode(int errorCode, Context context) {
        // The message is looked up by resource name: code 12 → "error_code_12". For an unknown
        // name getIdentifier returns 0 and getString throws NotFoundException, which is caught, so
        // there is no toast and no logout.
        String tag = "error_code_" + errorCode;
        try {
            String msg = context.getResources().getString(
                    context.getResources().getIdentifier(tag, "string", context.getPackageName()));
            showToast(msg, context);
            // Logout happens only after the toast, and so only when the message resource exists.
            if (errorCode == 451 || errorCode == 474) {
                AppSettings.getInstance(context).putSessionToken(null);
                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // CLEAR_TASK together with NEW_TASK empties the back stack, leaving MainActivity
                // as the only activity. NEW_TASK is also what lets a non-activity context start
                // it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        } catch (Resources.NotFoundException ignored) {
        }
    }

    /**
     * Displays a toast message for an HTTP error code.
     */
    public static void showHttpError(int errorCode, Context context) {
        // Same lookup as showErrorCode, but a missing resource is logged instead of ignored.
        String tag = "http_error_" + errorCode;
        try {
            String msg = context.getResources().getString(
                    context.getResources().getIdentifier(tag, "string", context.getPackageName()));
            showToast(msg, context);
        } catch (Resources.NotFoundException e) {
            ErrorLogger.logException("Utils", e);
        }
    }

    /**
     * Displays a toast message for a custom status code.
     */
    public static void showMessageCode(String code, Context context) {
        String tag = "message_code_" + code;
        try {
            String msg = context.getResources().getString(
                    context.getResources().getIdentifier(tag, "string", context.getPackageName()));
            showToast(msg, context);
        } catch (Resources.NotFoundException e) {
            ErrorLogger.logException("Utils", e);
        }
    }

    /**
     * Displays a short toast.
     *
     * @param msg     The message.
     * @param context The context.
     */
    public static void showToast(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns a localized unit string by code.
     */
    public static String getUnitString(Context context, int unitCode) {
        // Nothing is caught here; a missing unit string throws NotFoundException to the caller.
        String tag = "unit_code_" + unitCode;
        return context.getResources().getString(
                context.getResources().getIdentifier(tag, "string", context.getPackageName()));
    }

    /**
     * Formats a comma-separated string.
     *
     * @param input The input string.
     * @return The trimmed input itself, its first item, or its first two items.
     */
    public static String formatCommaList(String input) {
        // "12,34,56" → "12,34"; "12,34" stays as is; "Main St, City" → "Main St"; "a,b,c" → "a,b".
        // Null or empty input gives "".
        String result = "";

        if (!TextUtils.isEmpty(input)) {
            String[] items = input.split(",");
            // Only the first character decides. "-5,6" counts as non-numeric because "-" fails
            // Integer.valueOf.
            String firstChar = input.substring(0, 1);
            boolean isInteger;

            try {
                //noinspection ResultOfMethodCallIgnored
                Integer.valueOf(firstChar);
                isInteger = true;
            } catch (NumberFormatException e) {
                isInteger = false;
            }

            int itemsCount = items.length;

            if (isInteger) {
                if (itemsCount == 1 || itemsCount == 2) {
                    result = input;
                } else {
                    result = result + items[0] + "," + items[1];
                }
            } else {
                if (itemsCount == 1) {
                    result = input;
                } else if (itemsCount == 2) {
                    result = result + items[0];
                } else {
                    result = result + items[0] + "," + items[1];
                }
            }

        }

        return result.trim();
    }

    /**
     * Builds a text from the {@code text_for_first} string, the amount and the unit.
     */
    public static String formatFirstText(Context context, double fare, String meter) {
        // Below 1 the result is empty. Exactly 1 gives " <text> <meter>" with no number. Above 1
        // the number is joined straight to the unit with an "s": 2.5 and "km" → " <text> 2.5kms".
        // A whole fare prints as "2.0".
        if (fare < 1.0) {
            return "";
        }
        if (fare == 1.0) {
            return " " + context.getResources().getString(com.zalranix.taxi.R.string.text_for_first) + " " + meter;
        }
        return " " + context.getResources().getString(com.zalranix.taxi.R.string.text_for_first) + " " + fare + meter + "s";
    }
}
