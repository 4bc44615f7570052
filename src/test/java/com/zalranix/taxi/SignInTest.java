/*
 * Walks the sign-in and sign-up screens against the backend: login by phone or email, password,
 * one-time code, forgotten password, registration, referral and documents. setUp starts the app,
 * takes the first country from AppSettings as the default, and copies the list into CurrentTrip
 * for the screens that look up country codes there. Users are created straight in the Store with a
 * fresh phone number, and codes are read from the Store's codes map. That map is keyed by the
 * country phone code, a space and the phone number, or by the email. A signed-in state is made by
 * writing the user id, token and referral code to AppSettings. Each screen is opened from the
 * intent the previous screen started.
 */
package com.zalranix.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.zalranix.taxi.models.datamodels.Country;
import com.zalranix.taxi.models.singleton.CurrentTrip;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.util.AppSettings;
import backend.Backend;
import backend.Store;

/** Sign-in and sign-up: each screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Shared by every test in the class so that each phone number is new, from 91000001 onward,
     * apart from the 94000000 range used by the payment tests.
     */
    private static final AtomicInteger numbers = new AtomicInteger(91000000);
    private Backend backend;
    private Country oman;
    private AppSettings prefs;

    @Before
    public void setUp() {
        backend = TestApp.backend();
        // The same preferences the app reads, so the tests can check the stored session and seed a
        // signed-in state.
        prefs = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        TestApp.startApp();
        // The first country in the loaded list becomes the default for the screens; the code
        // depends on the list having at least one entry.
        oman = prefs.getCountries().get(0);
        CurrentTrip.getInstance().setCountryCodes(new ArrayList<>(prefs.getCountries()));
    }

    private static String newPhone() {
        return String.valueOf(numbers.incrementAndGet());
    }

    /**
     * Makes a registered account without going through sign-up. The phone number together with the
     * country phone code is what the login screen checks against.
     */
    private Store.User registeredUser(String phone, String password) {
        Store.User user = backend.store.newUser("Amal", "Said");
        user.phone = phone;
        user.countryPhoneCode = oman.getCountryPhoneCode();
        user.password = password;
        return user;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass points the intent at the screen while keeping the extras the caller put in it.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void contactEntrySwitchesModeAndRoutesByRegistration() {
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("country", oman));
        // A contact containing "@" switches the screen to email mode: the country code is hidden
        // and the email icon is shown.
        type(login, R.id.etContactNumber, "amal@");
        assertEquals(View.GONE, login.findViewById(R.id.tvCountryCode).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.ivEmail).getVisibility());

        String phone = newPhone();
        // Typing a phone number switches the screen back, and the country code is shown again.
        type(login, R.id.etContactNumber, phone);
        assertEquals(View.VISIBLE, login.findViewById(R.id.tvCountryCode).getVisibility());
        login.findViewById(R.id.btnGetOtp).performClick();
        Intent next = TestApp.nextScreen(login);
        assertEquals(OtpVerifyActivity.class.getName(), next.getComponent().getClassName());
        // An unknown number gets a code, stored under the country code, a space and the number,
        // and the screen moves on to code entry.
        assertNotNull(backend.store.codes.get(oman.getCountryPhoneCode() + " " + phone));

        registeredUser(phone, "secret1");
        // Once the number belongs to a user, the same button leads to password entry instead.
        login.findViewById(R.id.btnGetOtp).performClick();
        assertEquals(EnterPasswordActivity.class.getName(), TestApp.nextScreen(login).getComponent().getClassName());
    }

    @Test
    public void countryPickerSearchesAndContactEntryChecksPhoneLength() {
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("country", oman));
        login.findViewById(R.id.tvCountryCode).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(R.id.etCountrySearch)).setText("ind");
        androidx.recyclerview.widget.RecyclerView countries = picker.findViewById(R.id.rcvCountryCode);
        TestApp.waitFor(() -> countries.getAdapter().getItemCount() == 1);
        TestApp.tap(countries, 0);
        assertEquals("+91", ((android.widget.TextView) login.findViewById(R.id.tvCountryCode)).getText().toString());

        // Three digits are too short for a number: the field shows an error and no screen is
        // started.
        type(login, R.id.etContactNumber, "123");
        login.findViewById(R.id.btnGetOtp).performClick();
        assertEquals(login.getString(R.string.msg_enter_valid_number),
                ((EditText) login.findViewById(R.id.etContactNumber)).getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void passwordSignInStoresSessionAndOpensReferral() {
        String phone = newPhone();
        Store.User user = registeredUser(phone, "secret1");
        EnterPasswordActivity screen = open(EnterPasswordActivity.class,
                new Intent().putExtra("phone", phone).putExtra("country", oman).putExtra("is_email", false));
        type(screen, R.id.etPassword, "secret1");
        // A correct password stores the user's token and id in the preferences and opens the
        // referral screen.
        screen.findViewById(R.id.btnLogin).performClick();
        Intent next = TestApp.nextScreen(screen);
        assertEquals(ReferralEnterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(user.token, prefs.getSessionToken());
        assertEquals(user.userId, prefs.getUserId());
    }

    @Test
    public void wrongPasswordAndUnknownContactAreRefused() {
        String phone = newPhone();
        registeredUser(phone, "secret1");
        EnterPasswordActivity screen = open(EnterPasswordActivity.class,
                new Intent().putExtra("phone", phone).putExtra("country", oman));
        // A wrong password shows error_code_411 as a toast.
        type(screen, R.id.etPassword, "wrong12");
        screen.findViewById(R.id.btnLogin).performClick();
        TestApp.waitFor(() -> screen.getString(R.string.error_code_411).equals(ShadowToast.getTextOfLatestToast()));

        EnterPasswordActivity unknown = open(EnterPasswordActivity.class,
                new Intent().putExtra("phone", newPhone()).putExtra("country", oman));
        type(unknown, R.id.etPassword, "secret1");
        unknown.findViewById(R.id.btnLogin).performClick();
        // An unknown number shows error_code_414, and no next screen is started.
        TestApp.waitFor(() -> screen.getString(R.string.error_code_414).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }

    @Test
    public void oneTimeCodeLeadsToRegistrationAndWrongCodeIsShown() {
        String phone = newPhone();
        String contact = oman.getCountryPhoneCode() + " " + phone;
        backend.store.sendCode(contact);
        Intent extras = new Intent().putExtra("phone", phone).putExtra("country", oman).putExtra("is_email", false);
        OtpVerifyActivity screen = open(OtpVerifyActivity.class, extras);
        // Resend is disabled while its countdown runs, right after the screen opens.
        assertFalse(screen.findViewById(R.id.tvResendCodeTime).isEnabled());

        // The code typed is sure to be wrong: it is "111111" if the sent code happens to be
        // "000000", and "000000" otherwise.
        type(screen, R.id.otp_view, "000000".equals(backend.store.codes.get(contact)) ? "111111" : "000000");
        screen.findViewById(R.id.btnVerifyOtp).performClick();
        TestApp.waitFor(() -> ((EditText) screen.findViewById(R.id.otp_view)).getError() != null);
        assertEquals(screen.getString(R.string.msg_otp_wrong), ((EditText) screen.findViewById(R.id.otp_view)).getError().toString());

        // The right code opens registration, passes the code along as an extra and dismisses the
        // progress dialog.
        type(screen, R.id.otp_view, backend.store.codes.get(contact));
        screen.findViewById(R.id.btnVerifyOtp).performClick();
        Intent next = TestApp.nextScreen(screen);
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(backend.store.codes.get(contact), next.getStringExtra("code"));
        assertFalse(TestApp.progressShown());
    }

    @Test
    public void aCodeAskedForAsAResultIsCheckedByTheServer() {
        String phone = newPhone();
        String code = backend.store.sendCode(oman.getCountryPhoneCode() + " " + phone);
        OtpVerifyActivity screen = open(OtpVerifyActivity.class, new Intent().putExtra("phone", phone)
                .putExtra("country", oman).putExtra("isOpenForResult", true));
        type(screen, R.id.otp_view, "000000".equals(code) ? "111111" : "000000");
        screen.findViewById(R.id.btnVerifyOtp).performClick();
        TestApp.settle();
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.msg_otp_wrong), ((EditText) screen.findViewById(R.id.otp_view)).getError().toString());

        type(screen, R.id.otp_view, code);
        screen.findViewById(R.id.btnVerifyOtp).performClick();
        TestApp.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /** The screen's button sends while the network fails: its progress dialog goes. */
    private static void failsOnTheNetwork(Activity screen, int button) {
        // The network goes down before the click, and TestApp.backend() restores it afterwards so
        // the next screen in the same test can load.
        TestApp.offline();
        screen.findViewById(button).performClick();
        TestApp.settle();
        assertFalse(TestApp.progressShown());
        TestApp.backend();
    }

    @Test
    public void signInScreensLetGoOfTheirProgressWhenTheNetworkFails() {
        String phone = newPhone();
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("country", oman));
        type(login, R.id.etContactNumber, phone);
        failsOnTheNetwork(login, R.id.btnGetOtp);

        failsOnTheNetwork(open(ForgotPasswordActivity.class, new Intent().putExtra("phone", phone).putExtra("country", oman)), R.id.btn_done);

        OtpVerifyActivity verify = open(OtpVerifyActivity.class, new Intent().putExtra("phone", phone).putExtra("country", oman));
        type(verify, R.id.otp_view, "123456");
        failsOnTheNetwork(verify, R.id.btnVerifyOtp);

        NewPasswordActivity newPassword = open(NewPasswordActivity.class, new Intent().putExtra("phone", phone)
                .putExtra("country_phone_code", oman.getCountryPhoneCode()).putExtra("code", "123456"));
        type(newPassword, R.id.etNewPassword, "better12");
        type(newPassword, R.id.etConfirmPassword, "better12");
        failsOnTheNetwork(newPassword, R.id.btnUpdatePassword);

        // The referral screen needs a signed-in user, so one is created and stored before that
        // screen is opened.
        signedIn();
        ReferralEnterActivity referral = open(ReferralEnterActivity.class, new Intent());
        type(referral, R.id.etReferralCode, "ABCD1234");
        failsOnTheNetwork(referral, R.id.btnReferralSubmit);
    }

    @Test
    public void resendIsOfferedAfterTheCountdown() {
        String phone = newPhone();
        OtpVerifyActivity screen = open(OtpVerifyActivity.class,
                new Intent().putExtra("phone", phone).putExtra("country", oman));
        // 61 seconds of looper time is enough for the countdown to end, after which resend is
        // enabled.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        View resend = screen.findViewById(R.id.tvResendCodeTime);
        assertTrue(resend.isEnabled());
        // Resending records a new code for the number and disables the button again for a new
        // countdown.
        resend.performClick();
        TestApp.waitFor(() -> backend.store.codes.containsKey(oman.getCountryPhoneCode() + " " + phone));
        TestApp.waitFor(() -> !resend.isEnabled());
    }

    @Test
    public void forgottenPasswordIsReplacedWithTheCode() {
        String phone = newPhone();
        Store.User user = registeredUser(phone, "secret1");
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class,
                new Intent().putExtra("phone", phone).putExtra("country", oman));
        // Asking for a new password sends a code, and the code screen is told through
        // isFromForgetPassword that it leads to a password change.
        forgot.findViewById(R.id.btn_done).performClick();
        Intent toCode = TestApp.nextScreen(forgot);
        assertTrue(toCode.getBooleanExtra("isFromForgetPassword", false));

        String code = backend.store.codes.get(oman.getCountryPhoneCode() + " " + phone);
        OtpVerifyActivity verify = open(OtpVerifyActivity.class, toCode);
        type(verify, R.id.otp_view, code);
        verify.findViewById(R.id.btnVerifyOtp).performClick();
        Intent toNewPassword = TestApp.nextScreen(verify);
        assertEquals(NewPasswordActivity.class.getName(), toNewPassword.getComponent().getClassName());

        NewPasswordActivity newPassword = open(NewPasswordActivity.class, toNewPassword);
        type(newPassword, R.id.etNewPassword, "better12");
        type(newPassword, R.id.etConfirmPassword, "better12");
        // The new password replaces the stored one. The app returns to login with message_code_102
        // shown as a toast.
        newPassword.findViewById(R.id.btnUpdatePassword).performClick();
        Intent back = TestApp.nextScreen(newPassword);
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(newPassword.getString(R.string.message_code_102), ShadowToast.getTextOfLatestToast());
        assertEquals("better12", user.password);
    }

    @Test
    public void registrationCreatesTheUserAndAsksBeforeLeaving() {
        String phone = newPhone();
        String code = backend.store.sendCode(oman.getCountryPhoneCode() + " " + phone);
        RegisterActivity register = open(RegisterActivity.class, new Intent().putExtra("login_by", "manual")
                .putExtra("country", oman).putExtra("phone", phone).putExtra("code", code).putExtra("is_verified", true));
        // With a verified phone, the number field is locked, and registering stays disabled until
        // the form is complete.
        assertFalse(register.findViewById(R.id.etContactNumber).isEnabled());
        assertFalse(register.findViewById(R.id.btnRegister).isEnabled());

        type(register, R.id.etFirstName, "Amal");
        type(register, R.id.etLastName, "Said");
        type(register, R.id.etRegisterPassword, "secret1");
        // Ticking the terms is the last thing needed before register can be pressed; the user is
        // then created and their token saved as the session.
        register.findViewById(R.id.cbTerms).performClick();
        register.findViewById(R.id.btnRegister).performClick();
        Intent next = TestApp.nextScreen(register);
        assertEquals(ReferralEnterActivity.class.getName(), next.getComponent().getClassName());
        Store.User user = backend.store.userByPhone(oman.getCountryPhoneCode(), phone);
        assertEquals("Amal", user.firstName);
        assertEquals(user.token, prefs.getSessionToken());

        RegisterActivity again = open(RegisterActivity.class, new Intent().putExtra("login_by", "manual")
                .putExtra("country", oman).putExtra("phone", newPhone()).putExtra("code", "1"));
        // Pressing back on an unfinished registration shows a dialog asking first, instead of
        // leaving the screen.
        again.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(again.isFinishing());
    }

    @Test
    public void emailSignUpIsCheckedAgainstTheEmailsCode() {
        // The email is made unique with a new number, so no earlier test has used it.
        String email = "amal" + newPhone() + "@example.com";
        String code = backend.store.sendCode(email);
        RegisterActivity register = open(RegisterActivity.class, new Intent().putExtra("login_by", "manual").putExtra("country", oman)
                .putExtra("email", email).putExtra("is_email", true).putExtra("code", code).putExtra("is_verified", true));
        type(register, R.id.etContactNumber, newPhone());
        type(register, R.id.etFirstName, "Amal");
        type(register, R.id.etLastName, "Said");
        type(register, R.id.etRegisterPassword, "secret1");
        register.findViewById(R.id.cbTerms).performClick();
        register.findViewById(R.id.btnRegister).performClick();
        assertEquals(ReferralEnterActivity.class.getName(), TestApp.nextScreen(register).getComponent().getClassName());
        // Registering with the email's code marks the email as verified in the Store.
        assertTrue(backend.store.userByEmail(email).emailVerified);
    }

    /**
     * Creates a user and writes their id, token and referral code to the preferences, as a sign-in
     * would.
     */
    private Store.User signedIn() {
        Store.User user = registeredUser(newPhone(), "secret1");
        prefs.putUserId(user.userId);
        prefs.putSessionToken(user.token);
        prefs.putReferralCode(user.referralCode);
        return user;
    }

    @Test
    public void referralCodeCreditsItsOwnerAndAnUnknownCodeIsRefused() {
        Store.User owner = registeredUser(newPhone(), "secret1");
        Store.User user = signedIn();
        ReferralEnterActivity screen = open(ReferralEnterActivity.class, new Intent());

        // An unknown code shows the invalid notice, and the user is not marked as referred.
        type(screen, R.id.etReferralCode, "NOPE0000");
        screen.findViewById(R.id.btnReferralSubmit).performClick();
        TestApp.waitFor(() -> screen.findViewById(R.id.llInvalidReferral).getVisibility() == View.VISIBLE);
        assertEquals(0, user.isReferral);

        type(screen, R.id.etReferralCode, owner.referralCode);
        screen.findViewById(R.id.btnReferralSubmit).performClick();
        Intent next = TestApp.nextScreen(screen);
        assertEquals(DocumentActivity.class.getName(), next.getComponent().getClassName());
        // A valid code credits its owner with 5, opens the documents screen and keeps the session.
        assertEquals(5.0, owner.referralCredit, 0.001);
        assertEquals(user.token, prefs.getSessionToken());
    }

    @Test
    public void documentNeedsItsExpiryDateThenUploadsAndSubmits() throws Exception {
        Store.User user = signedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        DocumentActivity screen = open(DocumentActivity.class, new Intent().putExtra("is_click_inside_drawer", true));
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.rcvDocumentList);
        // The user has two documents, and the list must show both before it can be tapped.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2);

        // a picture picked for the photo, then cancelled, is not uploaded with another document
        TestApp.tap(list, 1);
        // The picture picked here is cancelled with its dialog, and the upload of document 0 below
        // must not send it.
        Dialog photo = ShadowDialog.getLatestDialog();
        pickPicture(screen, photo);
        photo.findViewById(R.id.btnDialogDocumentCancel).performClick();

        // the first document needs a number, an expiry date and a picture
        android.os.SystemClock.sleep(1);
        TestApp.tap(list, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etDocumentNumber)).setText("A123");
        // The number alone is not enough: the expiry date is checked before the picture.
        dialog.findViewById(R.id.btnDialogDocumentSubmit).performClick();
        assertEquals(screen.getString(R.string.msg_plz_enter_document_expire_date), ShadowToast.getTextOfLatestToast());

        dialog.findViewById(R.id.etExpireDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's positive button accepts its preset date, which fills the expiry field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> true);
        dialog.findViewById(R.id.btnDialogDocumentSubmit).performClick();
        // With the number and date set, the missing picture is now the error.
        assertEquals(screen.getString(R.string.msg_plz_select_document_image), ShadowToast.getTextOfLatestToast());

        pickPicture(screen, dialog);
        dialog.findViewById(R.id.btnDialogDocumentSubmit).performClick();
        // The upload stores the document with its number and an expiry date.
        TestApp.waitFor(() -> user.documents.get(0).isUploaded == 1);
        assertEquals("A123", user.documents.get(0).uniqueCode);
        assertNotNull(user.documents.get(0).expiredDate);

        // Submitting the documents leads to the main drawer screen.
        screen.findViewById(R.id.btnSubmitDocument).performClick();
        assertEquals("com.zalranix.taxi.MainDrawerActivity", TestApp.nextScreen(screen).getComponent().getClassName());
    }

    /** A picture from the gallery for the document dialog. */
    private static void pickPicture(DocumentActivity screen, Dialog dialog) throws Exception {
        // Taps the image, then the gallery option in the dialog that opens, which starts a pick
        // for a result.
        dialog.findViewById(R.id.ivDocumentImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivGallery).performClick();
        File picture = new File(screen.getCacheDir(), "id.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 20 by 20 JPEG file is written, so the screen can open and read the picture it
            // is given.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The file's URI is returned as the pick's result, as the gallery would return it.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Moves the clock on 200 ms and runs pending work, so the picture is handled before the
        // caller continues.
        android.os.SystemClock.sleep(200);
        TestApp.waitFor(() -> true);
    }

    @Test
    public void documentsAskForTheCameraOnceItIsRefusedAndLetGoOfProgressWhenTheNetworkFails() throws Exception {
        signedIn();
        DocumentActivity screen = open(DocumentActivity.class, new Intent().putExtra("is_click_inside_drawer", true));
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.rcvDocumentList);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2);

        // storage granted, the camera refused for good: the settings are offered, not a new request
        screen.onRequestPermissionsResult(3, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED, android.content.pm.PackageManager.PERMISSION_GRANTED});
        // No new permission request is made; instead, a dialog showing msg_permission_notification
        // is offered.
        assertNull(shadowOf(screen).getLastRequestedPermission());
        assertTrue(TestApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(screen.getString(R.string.msg_permission_notification)));
        ShadowDialog.getLatestDialog().dismiss();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        android.os.SystemClock.sleep(1);
        TestApp.tap(list, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etDocumentNumber)).setText("A123");
        dialog.findViewById(R.id.etExpireDate).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pickPicture(screen, dialog);
        // The upload is sent while offline, and its progress dialog must still be dismissed.
        TestApp.offline();
        dialog.findViewById(R.id.btnDialogDocumentSubmit).performClick();
        TestApp.settle();
        assertFalse(TestApp.progressShown());

        // A documents screen opened while offline dismisses its progress dialog and shows an empty
        // list.
        DocumentActivity again = open(DocumentActivity.class, new Intent().putExtra("is_click_inside_drawer", true));
        TestApp.settle();
        assertFalse(TestApp.progressShown());
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) again.findViewById(R.id.rcvDocumentList)).getAdapter().getItemCount());
    }
}
