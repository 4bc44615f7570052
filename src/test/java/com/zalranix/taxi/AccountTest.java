/*
 * Drives the account screens under Robolectric against TestApp's in-process backend, checking the
 * backend's Store records and AppSettings after each UI step. Every test signs in a new user with
 * a number taken from a shared counter, so no stored account, code or contact is shared between
 * tests. Asynchronous work is awaited with TestApp.waitFor on a condition, or with TestApp.settle
 * before state is checked. Failure paths take the backend away with TestApp.offline and check that
 * no progress indicator is left showing.
 */
package com.zalranix.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.theartofdev.edmodo.cropper.CropImageActivity;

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
import java.util.concurrent.atomic.AtomicInteger;

import app.util.AppSettings;
import backend.Backend;
import backend.Store;

/** The account screens: profile, settings, contact us, referral share. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The counter is static, so it counts across all tests of the class. Each incrementAndGet
     * gives a number not yet used in this run, for sign-in and for phone changes.
     */
    private static final AtomicInteger numbers = new AtomicInteger(92000000);
    private Backend backend;
    private AppSettings prefs;
    private Store.User user;

    /**
     * Runs before each test and gives it a freshly signed-in user. prefs comes from
     * AppSettings.getInstance on the application, and the assertions use it to read saved values.
     */
    @Before
    public void signIn() {
        backend = TestApp.backend();
        prefs = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        user = TestApp.signIn(backend, String.valueOf(numbers.incrementAndGet()));
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist before
     * findViewById is called.
     */
    private <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Works for EditText fields too, since EditText extends TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileEditsWithPictureAndPasswordConfirmation() throws Exception {
        // The profile starts read-only, filled from the signed-in user.
        ProfileActivity profile = open(ProfileActivity.class);
        assertEquals("Amal", text(profile, R.id.etProfileFirstName));
        assertEquals(user.phone, text(profile, R.id.etProfileContactNumber));
        assertFalse(profile.findViewById(R.id.etProfileFirstName).isEnabled());

        // The toolbar icon toggles editing: this first tap enables the fields, and the next tap
        // saves.
        profile.findViewById(R.id.ivToolbarIcon).performClick();
        assertTrue(profile.findViewById(R.id.etProfileFirstName).isEnabled());
        ((EditText) profile.findViewById(R.id.etProfileFirstName)).setText("Amira");

        // Granting media and camera access up front lets the picture tap open the chooser without
        // a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA);
        profile.findViewById(R.id.ivProfileImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivGallery).performClick();
        // Writes a real 30x20 JPEG in the cache dir, so the crop screen has an image to decode
        // from the returned URI.
        File picture = new File(profile.getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the gallery request with the file URI. The profile then starts the crop screen,
        // whose intent the next line takes.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent toCrop = shadowOf(profile).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, toCrop).setup().get();
        clickCrop(crop);
        // Hands the crop screen's own result code and intent back to the profile, as the system
        // would when it finishes.
        shadowOf(profile).receiveResult(toCrop, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        android.os.SystemClock.sleep(200);
        TestApp.waitFor(() -> true);

        // The second tap saves, which first asks for the current password in a dialog.
        profile.findViewById(R.id.ivToolbarIcon).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((EditText) confirm.findViewById(R.id.etCurrentPassword)).setText("secret1");
        confirm.findViewById(R.id.btnEnablePassword).performClick();
        // The profile finishes once the update succeeds, so waiting on isFinishing waits for the
        // save.
        TestApp.waitFor(profile::isFinishing);
        assertEquals("Amira", user.firstName);
        // The backend stores the uploaded picture under an uploads/ path, which shows the upload
        // went through with the save.
        assertTrue(user.picture.startsWith("uploads/"));
        // The name is also written to local settings, not only to the backend.
        assertEquals("Amira", prefs.getFirstName());
    }

    /**
     * Reaches the crop button by position, as the second child of the content's first view, since
     * the test finds it without an id. A change in that layout's order breaks this.
     */
    private static void clickCrop(CropImageActivity crop) {
        android.view.ViewGroup layout = (android.view.ViewGroup)
                ((android.view.ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        layout.getChildAt(1).performClick();
    }

    @Test
    public void profileChecksPhoneLengthAndVerifiesANewPhone() {
        ProfileActivity profile = open(ProfileActivity.class);
        profile.findViewById(R.id.ivToolbarIcon).performClick();
        EditText phone = profile.findViewById(R.id.etProfileContactNumber);
        // Three digits fail the length check, so the save stops with the field's error set.
        phone.setText("123");
        profile.findViewById(R.id.ivToolbarIcon).performClick();
        assertEquals(profile.getString(R.string.msg_enter_valid_number), phone.getError().toString());

        String newPhone = String.valueOf(numbers.incrementAndGet());
        phone.setText(newPhone);
        profile.findViewById(R.id.ivToolbarIcon).performClick();
        // A new number is verified by code before it is saved. The store keeps codes keyed as
        // "+968 " plus the number.
        TestApp.waitFor(() -> backend.store.codes.containsKey("+968 " + newPhone));
        Dialog verify = ShadowDialog.getLatestDialog();
        ((EditText) verify.findViewById(R.id.etSMSVerify)).setText("x");
        // A wrong code is refused with the msg_otp_wrong toast, and the same dialog is used again
        // below.
        verify.findViewById(R.id.btnVerify).performClick();
        TestApp.waitFor(() -> profile.getString(R.string.msg_otp_wrong).equals(ShadowToast.getTextOfLatestToast()));

        // the server checks the code: one sent again takes the place of the first
        backend.store.sendCode("+968 " + newPhone);
        ((EditText) verify.findViewById(R.id.etSMSVerify)).setText(backend.store.codes.get("+968 " + newPhone));
        verify.findViewById(R.id.btnVerify).performClick();
        // Verifying closes this dialog and opens the password confirmation, so the test waits
        // until the latest dialog is a different one.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != verify);
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((EditText) confirm.findViewById(R.id.etCurrentPassword)).setText("secret1");
        confirm.findViewById(R.id.btnEnablePassword).performClick();
        TestApp.waitFor(profile::isFinishing);
        // After confirmation the account holds the new number.
        assertEquals(newPhone, user.phone);
    }

    @Test
    public void profileOffersSettingsForARefusedCameraAndLetsGoOfProgressWhenTheNetworkFails() {
        ProfileActivity profile = open(ProfileActivity.class);
        // Feeds the screen a permission result in which only the camera is refused, as if the user
        // had answered the system prompt.
        profile.onRequestPermissionsResult(3, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // No second request is made. Instead a dialog with msg_permission_notification is shown,
        // and it is dismissed before the next part.
        assertNull(shadowOf(profile).getLastRequestedPermission());
        assertTrue(TestApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(profile.getString(R.string.msg_permission_notification)));
        ShadowDialog.getLatestDialog().dismiss();

        profile.findViewById(R.id.ivToolbarIcon).performClick();
        ((EditText) profile.findViewById(R.id.etProfileFirstName)).setText("Amira");
        profile.findViewById(R.id.ivToolbarIcon).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((EditText) confirm.findViewById(R.id.etCurrentPassword)).setText("secret1");
        // The test goes offline here, so the save request sent by the password confirmation fails.
        TestApp.offline();
        confirm.findViewById(R.id.btnEnablePassword).performClick();
        TestApp.settle();
        // After the failure, no progress indicator may remain on screen.
        assertFalse(TestApp.progressShown());

        ((EditText) profile.findViewById(R.id.etProfileContactNumber)).setText(String.valueOf(numbers.incrementAndGet()));
        // A phone change made offline fails at the code request, and the screen must release its
        // progress and stay open.
        profile.findViewById(R.id.ivToolbarIcon).performClick();
        TestApp.settle();
        assertFalse(TestApp.progressShown());
        assertFalse(profile.isFinishing());
    }

    /** A contacts provider with one person, for the contact picker's answer. */
    public static class ContactsProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports that the provider started; there is nothing to set up.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query gets this one-row cursor, whatever URI, projection or selection it asks
            // for, and the write methods below change nothing.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.HAS_PHONE_NUMBER, ContactsContract.CommonDataKinds.Phone.DATA1});
            cursor.addRow(new Object[]{"Mona", "1", "9123-4567"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void settingsStoreSoundsAndLanguageAndKeepEmergencyContacts() {
        SettingActivity settings = open(SettingActivity.class);
        // Strips everything but digits and dots from the shown version, so any label around it is
        // ignored.
        assertEquals(settings.getAppVersion(), text(settings, R.id.tvVersion).replaceAll("[^0-9.]", ""));
        SwitchCompat tripSound = settings.findViewById(R.id.switchTripStatusSound);
        // Flipping the switch writes the preference at once, with no save button involved.
        tripSound.setChecked(!tripSound.isChecked());
        assertEquals(tripSound.isChecked(), prefs.isTripStatusSoundOn());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts");
        settings.findViewById(R.id.btnAddContact).performClick();
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/contacts/1")));
        RecyclerView contacts = settings.findViewById(R.id.rcvEmergencyContact);
        // Waits for both the backend and the list adapter to hold the new contact.
        TestApp.waitFor(() -> user.emergencyContacts.size() == 1 && contacts.getAdapter().getItemCount() == 1);
        // The provider's "9123-4567" is saved as "91234567", with the dash dropped.
        assertEquals("91234567", user.emergencyContacts.get(0).phone);
        // Measure and layout make the RecyclerView create its row views; without them
        // getChildAt(0) is null.
        contacts.measure(0, 0);
        contacts.layout(0, 0, 1000, 1000);
        contacts.getChildAt(0).findViewById(R.id.switchShareDetails).performClick();
        // The wait ends when the flag reads 0 and the latest dialog is no longer showing.
        TestApp.waitFor(() -> user.emergencyContacts.get(0).isAlwaysShareRideDetail == 0
                && !ShadowDialog.getLatestDialog().isShowing());
        contacts.getChildAt(0).findViewById(R.id.ivDeleteContact).performClick();
        TestApp.waitFor(() -> user.emergencyContacts.isEmpty());

        settings.findViewById(R.id.llLanguage).performClick();
        RecyclerView languages = ShadowDialog.getLatestDialog().findViewById(R.id.rcvCountryCode);
        // Row 1 of the language list is the one that stores "ar".
        TestApp.tap(languages, 1);
        TestApp.waitFor(() -> "ar".equals(prefs.getLanguageCode()));
        // Changing the language restarts the app at the splash screen.
        assertEquals(SplashScreenActivity.class.getName(), TestApp.nextScreen(settings).getComponent().getClassName());
        // Sets English back in the settings this test changed.
        prefs.putLanguageCode("en");
    }

    @Test
    public void emergencyContactsLetGoOfTheProgressWhenTheNetworkFails() {
        // The contact is placed straight in the store, so the list has one row without going
        // through the picker.
        Store.EmergencyContact kept = new Store.EmergencyContact();
        kept.id = "c1";
        kept.name = "Sara";
        kept.phone = "91234567";
        user.emergencyContacts.add(kept);
        SettingActivity settings = open(SettingActivity.class);
        RecyclerView contacts = settings.findViewById(R.id.rcvEmergencyContact);
        TestApp.waitFor(() -> contacts.getAdapter().getItemCount() == 1);
        contacts.measure(0, 0);
        contacts.layout(0, 0, 1000, 1000);
        // The test is offline from here on, so the toggle, delete, add and reload all fail, and
        // each must hide the progress.
        TestApp.offline();
        contacts.getChildAt(0).findViewById(R.id.switchShareDetails).performClick();
        TestApp.settle();
        assertFalse(TestApp.progressShown());
        contacts.getChildAt(0).findViewById(R.id.ivDeleteContact).performClick();
        TestApp.settle();
        assertFalse(TestApp.progressShown());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts");
        settings.findViewById(R.id.btnAddContact).performClick();
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/contacts/1")));
        TestApp.settle();
        assertFalse(TestApp.progressShown());
        // The failed add and delete leave the store as it was, still holding only the contact
        // placed above.
        assertEquals(1, user.emergencyContacts.size());

        // A second settings screen opened offline fails to load the contacts, and its progress
        // must still go away.
        open(SettingActivity.class);
        TestApp.settle();
        assertFalse(TestApp.progressShown());
    }

    @Test
    public void sixthEmergencyContactIsRefused() {
        // Puts five contacts in the store before the screen opens, the most it accepts.
        for (int i = 0; i < 5; i++) {
            Store.EmergencyContact contact = new Store.EmergencyContact();
            contact.id = "c" + i;
            contact.name = "Contact " + i;
            contact.phone = "9000000" + i;
            user.emergencyContacts.add(contact);
        }
        SettingActivity settings = open(SettingActivity.class);
        RecyclerView contacts = settings.findViewById(R.id.rcvEmergencyContact);
        TestApp.waitFor(() -> contacts.getAdapter().getItemCount() == 5);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        settings.findViewById(R.id.btnAddContact).performClick();
        assertEquals(settings.getString(R.string.msg_add_max_5_contact), ShadowToast.getTextOfLatestToast());
        // At the limit the picker is not started at all; only the msg_add_max_5_contact toast
        // appears.
        assertEquals(null, shadowOf(settings).getNextStartedActivityForResult());
    }

    @Test
    public void contactUsMailsAndDialsTheAdmin() {
        ContactUsActivity contact = open(ContactUsActivity.class);
        // The email and phone shown come from the backend's settings.
        assertEquals(backend.store.settings.contactUsEmail, text(contact, R.id.etAdminEmail));
        contact.findViewById(R.id.etAdminPhoneNo).performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        // Tapping the phone starts an ACTION_DIAL intent with a tel: URI of the admin number.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + backend.store.settings.adminPhone, dial.getDataString());

        // With checkActivities on, Robolectric throws ActivityNotFoundException for intents no
        // installed activity handles, so the dial and mail taps fall back to their toasts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        contact.findViewById(R.id.etAdminPhoneNo).performClick();
        assertEquals(contact.getString(R.string.text_no_phone_app), ShadowToast.getTextOfLatestToast());
        contact.findViewById(R.id.etAdminEmail).performClick();
        assertEquals(contact.getString(R.string.text_no_email_app), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void referralScreenShowsCodeAndCreditAndShares() {
        // The credit is set in the backend before the screen opens, so the screen has to fetch it.
        // The wait checks that the shown amount starts with 15.
        user.referralCredit = 15;
        // The language is English, so the shared text must start with the English referral text.
        prefs.putLanguageCode("en");
        ReferralDisplayActivtiy referral = open(ReferralDisplayActivtiy.class);
        assertEquals(user.referralCode, text(referral, R.id.tvUserReferralCode));
        TestApp.waitFor(() -> text(referral, R.id.tvUserReferralCradit).startsWith("15"));

        referral.findViewById(R.id.btnShareReferralCode).performClick();
        Intent chooser = shadowOf(referral).getNextStartedActivity();
        // The share goes out through a chooser, which carries the actual share intent in
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith(backend.store.settings.referralTextEn) && text.contains(user.referralCode));
    }

    @Test
    public void favouriteDriversOpenFromTheDrawerAndAreSearchedAddedListedAndRemoved() {
        MainDrawerActivity home = open(MainDrawerActivity.class);
        // Drawer row 8 opens the favourites screen, and the intent is kept so that screen can be
        // built from it below.
        TestApp.tap(home.findViewById(R.id.listViewDrawer), 8);
        Intent tile = TestApp.nextScreen(home);
        assertEquals(FavouriteDriverActivity.class.getName(), tile.getComponent().getClassName());

        AddFavouriteDriverActivity search = open(AddFavouriteDriverActivity.class);
        ((EditText) search.findViewById(R.id.etSearchDriver)).setText("sal");
        // Searching "sal" matches exactly one driver in the backend's data.
        search.findViewById(R.id.btnSearchDriver).performClick();
        RecyclerView found = search.findViewById(R.id.rcvFavouriteDriver);
        TestApp.waitFor(() -> found.getAdapter().getItemCount() == 1);
        found.measure(0, 0);
        found.layout(0, 0, 1000, 2000);
        // Adding stores the driver's id in the user's favourites.
        found.getChildAt(0).findViewById(R.id.ivAction).performClick();
        TestApp.waitFor(() -> user.favouriteDrivers.contains("drv-2"));

        // The screen is built from the intent the drawer started, as the app would launch it.
        FavouriteDriverActivity favourites = Robolectric.buildActivity(FavouriteDriverActivity.class, tile).setup().get();
        RecyclerView list = favourites.findViewById(R.id.rcvFavouriteDriver);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(TestApp.texts(list).contains("Salim Balushi"));
        // Removing the only favourite empties the store and shows the empty-state text.
        list.getChildAt(0).findViewById(R.id.ivAction).performClick();
        TestApp.waitFor(() -> user.favouriteDrivers.isEmpty());
        TestApp.waitFor(() -> favourites.findViewById(R.id.tvNoFavourite).getVisibility() == android.view.View.VISIBLE);
    }
}
