/*
 * Runs the settings screen: three notification-sound switches saved through preferenceHelper, a
 * language picker that restarts the app when the code changes, the app version, and a
 * server-backed list of up to five emergency contacts. onCreate binds the views, calls
 * setupContactsList to create the shared emergencyContacts list and its adapter, and then
 * loadEmergencyContacts fills that list from the server. Adding a contact starts in
 * checkContactsPermission, which asks for READ_CONTACTS when needed and opens the contact picker;
 * onActivityResult reads the picked row and posts it through addEmergencyContact. Each network
 * call shows a progress dialog first and changes emergencyContacts in place only when the server
 * reports success.
 */
package com.zalranix.taxi;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import adapters.EmergencyContactAdapter;
import app.helper.ApiClient;
import app.helper.ApiService;
import app.util.AppUtils;
import app.util.ErrorLogger;
import com.zalranix.taxi.components.MyFontButton;
import com.zalranix.taxi.components.MyFontTextView;
import com.zalranix.taxi.components.EnableDisableDialog;
import com.zalranix.taxi.components.LanguageDialog;
import com.zalranix.taxi.models.datamodels.EmergencyContact;
import com.zalranix.taxi.models.responsemodels.AllEmergencyContactsResponse;
import com.zalranix.taxi.models.responsemodels.EmergencyContactResponse;
import com.zalranix.taxi.models.responsemodels.IsSuccessResponse;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives check changes from the three sound switches, and receives clicks through onClick, which
 * is registered on the add button and on both language views.
 */
public class SettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Also used as the request code when the app settings screen is opened, so one code covers the
     * permission dialog result and the return from settings.
     */
    private static final int REQUEST_PERMISSION_READ_CONTACT = 5;
    /**
     * Request code for the contact picker; its result is read in onActivityResult.
     */
    private static final int REQUEST_PICK_CONTACT = 10;

    SwitchCompat tripStatusSwitch, driverArrivedSwitch, pushNotificationSwitch;
    private MyFontTextView versionText;
    private MyFontButton addContactButton;
    private MyFontTextView languageText;
    private LanguageDialog languageDialog;
    private EnableDisableDialog permissionDialog;
    private RecyclerView contactsRecyclerView;
    private EmergencyContactAdapter contactsAdapter;
    private LinearLayout notificationLayout;
    /**
     * Created once in setupContactsList and handed to the adapter there; afterwards it is only
     * changed in place, and each change is followed by a refresh of the adapter.
     */
    private ArrayList<EmergencyContact> emergencyContacts;
    private MyFontTextView maxContactsText;

    /**
     * Posts a new contact with ride sharing turned on (is_always_share_ride_detail set to 1). On
     * success it appends the contact object that the server returns, not the picked name and
     * number, so the list shows the stored record with its id.
     */
    private void addEmergencyContact(String name, String number) {
        AppUtils.showProgressForActivity(this, getResources().getString(R.string.msg_loading), false, null);
        JSONObject object = new JSONObject();
        try {

            // The user id and session token come from preferenceHelper; every request in this
            // screen sends the same pair.
            object.put("user_id", preferenceHelper.getUserId());
            object.put("phone", number);
            object.put("name", name);
            object.put("token", preferenceHelper.getSessionToken());
            object.put("is_always_share_ride_detail", 1);
            Call call = ApiClient.getClient().create(ApiService.class).addEmergencyContact(ApiClient.toRequestBody(object));
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call apiCall, Response response) {
                    // checkResponse gates all handling, and only a response that passes it is read
                    // as an EmergencyContactResponse.
                    if (responseHandler.checkResponse(response)) {
                        if (((EmergencyContactResponse) response.body()).isSuccess()) {
                            // The contact is appended before updateMaxContactsVisibility runs, so
                            // the notice is judged on the new count: going from 4 to 5 contacts
                            // hides it.
                            emergencyContacts.add(((EmergencyContactResponse) response.body()).getEmergencyContactData());
                            updateMaxContactsVisibility(emergencyContacts);
                            contactsAdapter.notifyDataSetChanged();
                            AppUtils.dismissProgress();
                        } else {
                            AppUtils.dismissProgress();
                            // A refusal from the server is shown by its error code, and the list
                            // stays unchanged.
                            AppUtils.showErrorCode(((EmergencyContactResponse) response.body()).getErrorCode(), SettingActivity.this);
                        }
                    }
                }

                @Override
                public void onFailure(Call apiCall, Throwable t) {
                    // On failure the error is logged and the progress closed; no contact is added.
                    ErrorLogger.logException(SettingActivity.class.getSimpleName(), t);
                    AppUtils.dismissProgress();
                }
            });
        } catch (JSONException e) {
            ErrorLogger.logException("EmergencyContact", e);
        }
    }

//###########################################################################################################################
// RUNTIME PERMISSION >><<
// Method checkContactsPermission() Verify Contacts Permission and call pickContact() method.
// After permission Requested Result handled in onRequestPermissionResult() and call handlePermissionResult() method.
// Show Permission Rationale Dialog by showContactsPermissionRationale() and Disable Dialog by showPermissionSettingsDialog().
//###########################################################################################################################

    private void checkContactsPermission() {
        // If the permission is missing, it is requested and the flow continues in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_PERMISSION_READ_CONTACT);
        } else {
            // With the permission already held, the picker opens only below five contacts: with 4
            // contacts it opens, and with 5 the limit toast is shown. A null list also leads to
            // the toast.
            if (emergencyContacts != null && emergencyContacts.size() < 5) {
                pickContact(REQUEST_PICK_CONTACT);
            } else {
                AppUtils.showToast(getString(R.string.msg_add_max_5_contact), this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The language row and its text view open the same dialog; any other id is ignored.
        switch (v.getId()) {
            case R.id.btnAddContact:
                checkContactsPermission();
                break;

            case R.id.llLanguage:
            case R.id.tvLanguage:
                showLanguageDialog();
                break;
        }

    }

    @Override
    public void onNavigateBack() {
        // Routes toolbar back through onBackPressed so that the slide animation set there also
        // applies.
        onBackPressed();
    }

    /**
     * Clearing the field after dismissing lets the show methods build a new dialog next time;
     * their guard only blocks while a dialog is showing.
     */
    private void dismissPermissionDialog() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
    }

    /**
     * The position is captured when the request is sent and is used to remove that index once
     * success arrives. The server finds the contact by its emergency_contact_detail_id.
     */
    private void deleteEmergencyContact(String id, int position) {
        AppUtils.showProgressForActivity(this, getResources().getString(R.string.msg_loading), false, null);
        JSONObject object = new JSONObject();
        try {
            object.put("emergency_contact_detail_id", id);
            object.put("token", preferenceHelper.getSessionToken());
            object.put("user_id", preferenceHelper.getUserId());
            Call call = ApiClient.getClient().create(ApiService.class).deleteEmergencyContact(ApiClient.toRequestBody(object));
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call apiCall, Response response) {
                    if (responseHandler.checkResponse(response)) {
                        if (((IsSuccessResponse) response.body()).isSuccess()) {
                            // The row is removed only on success, so a failed delete leaves it in
                            // place. Dropping the count from 5 to 4 makes the notice visible
                            // again.
                            emergencyContacts.remove(position);
                            contactsAdapter.notifyDataSetChanged();
                            updateMaxContactsVisibility(emergencyContacts);
                        }
                        AppUtils.dismissProgress();
                    }
                }

                @Override
                public void onFailure(Call apiCall, Throwable t) {
                    ErrorLogger.logException(SettingActivity.class.getSimpleName(), t);
                    AppUtils.dismissProgress();
                }
            });
        } catch (JSONException e) {
            ErrorLogger.logException("EmergencyContact", e);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so backing out of the picker changes nothing. The app settings
        // screen answers RESULT_CANCELED, and coming back from it checks the permission again.
        if (resultCode == RESULT_OK || requestCode == REQUEST_PERMISSION_READ_CONTACT) {
            switch (requestCode) {
                // The app settings screen opened by showPermissionSettingsDialog reuses this
                // request code, so coming back from it runs the permission check again.
                case REQUEST_PERMISSION_READ_CONTACT:
                    checkContactsPermission();
                    break;
                case REQUEST_PICK_CONTACT:
                    // Get the URI that points to the selected contact
                    Uri contactUri = data.getData();
                    // A null projection returns every column of the picked row, including the
                    // name, the has-number flag and the phone data read below.
                    Cursor cursor = getContentResolver().query
                            (contactUri
                                    , null, null, null
                                    , null);
                    // Each returned row is handled in turn, so every row that carries a number
                    // triggers its own addEmergencyContact call.
                    if (cursor.getCount() > 0) {
                        while (cursor.moveToNext()) {
                            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                            // HAS_PHONE_NUMBER is read as a string and parsed. A value of 0 means
                            // the row has no number, and only the empty-contact toast is shown.
                            if (Integer.parseInt(cursor.getString(cursor.getColumnIndex(
                                    ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                                String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                                // Strips every dash and space before the number is sent; for
                                // example "555-123 4567" becomes "5551234567". The first pass
                                // already removes them all, and later passes change nothing.
                                for (int i = 0; i < number.length(); i++) {
                                    number = number.replace("-", "").replace(" ", "");
                                }
                                addEmergencyContact(name, number);
                            } else {
                                AppUtils.showToast(getResources().getString(R.string.msg_selected_contact_is_empty), this);
                            }
                        }
                    }
                    // The cursor is closed after the loop, so it is released whether or not any
                    // rows were found.
                    cursor.close();

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super so that the slide-in-left and slide-out-right pair replaces the default
        // closing transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Each switch writes straight to its own preference, and no server call is made; any other
        // id is ignored.
        switch (compoundButton.getId()) {
            case R.id.switchTripStatusSound:
                preferenceHelper.putTripStatusSoundOn(b);
                break;
            case R.id.switchDriverArrivedSound:
                preferenceHelper.putDriverArrivedSoundOn(b);
                break;
            case R.id.switchPushNotificationSound:
                preferenceHelper.putPushNotificationSoundOn(b);
                break;
        }
    }
    /*  ################################################
    READ CONTACTS PERMISSION HANDLING >><<
    ################################################    */

    private void pickContact(int requestCode) {
        // Setting the type to phone items asks the picker for a phone entry, so the returned row
        // includes the number column that onActivityResult reads.
        Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        i.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(i, requestCode);
    }

    @Override
    public void onConnectionChanged(boolean isOnline) {
        // Shows the no-connection dialog while offline and closes it once the connection returns.
        if (isOnline)
            closeNoConnectionDialog();
        else
            openNoConnectionDialog();
    }

    @Override
    public void onStatusEnabled() {
        // Both status callbacks pass straight to their handle methods; the listener is registered
        // in onResume.
        handleStatusEnabled();
    }

    @Override
    public void onStatusDisabled() {
        handleStatusDisabled();
    }

    private void handlePermissionResult(int[] grantResults) {
        // Only the first result is read, which matches the single permission that was requested.
        // On denial, shouldShowRequestPermissionRationale picks the path: true shows the
        // explanation with a retry, and false leads to the app settings dialog.
        switch (grantResults[0]) {
            case PackageManager.PERMISSION_GRANTED:
                pickContact(REQUEST_PICK_CONTACT);
                break;
            case PackageManager.PERMISSION_DENIED:
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
                    showContactsPermissionRationale();
                } else {
                    showPermissionSettingsDialog(REQUEST_PERMISSION_READ_CONTACT);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initToolbar();
        setToolbarTitle(getResources().getString(R.string.text_settings));

        versionText = findViewById(R.id.tvVersion);
        tripStatusSwitch = findViewById(R.id.switchTripStatusSound);
        driverArrivedSwitch = findViewById(R.id.switchDriverArrivedSound);
        pushNotificationSwitch = findViewById(R.id.switchPushNotificationSound);
        languageText = findViewById(R.id.tvLanguage);

        notificationLayout = findViewById(R.id.llNotification);
        // From Android O (API 26) onward the notification section is hidden; on older versions it
        // is shown.
        int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.O) {
            notificationLayout.setVisibility(View.GONE);
        } else {
            notificationLayout.setVisibility(View.VISIBLE);
        }

        // The listeners are attached before the stored values are applied. A setChecked call that
        // changes a switch therefore triggers onCheckedChanged, which writes the same value back.
        pushNotificationSwitch.setOnCheckedChangeListener(this);
        driverArrivedSwitch.setOnCheckedChangeListener(this);
        tripStatusSwitch.setOnCheckedChangeListener(this);
        languageText.setOnClickListener(this);
        tripStatusSwitch.setChecked(preferenceHelper.isTripStatusSoundOn());
        driverArrivedSwitch.setChecked(preferenceHelper.isDriverArrivedSoundOn());
        pushNotificationSwitch.setChecked(preferenceHelper.isPushNotificationSoundOn());
        versionText.setText(getAppVersion());
        addContactButton = findViewById(R.id.btnAddContact);
        maxContactsText = findViewById(R.id.tvMaxContacts);
        addContactButton.setOnClickListener(this);
        // Order matters: languageText must be bound before loadLanguageName runs, and
        // setupContactsList must create the list and adapter before loadEmergencyContacts, whose
        // callback adds to them.
        findViewById(R.id.llLanguage).setOnClickListener(this);
        loadLanguageName();
        setupContactsList();
        loadEmergencyContacts();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty results array, which Android delivers when the request is interrupted, is
        // ignored.
        if (grantResults.length > 0) {
            switch (requestCode) {
                case REQUEST_PERMISSION_READ_CONTACT:
                    handlePermissionResult(grantResults);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listeners are registered on every resume, so this screen receives connectivity and
        // status callbacks whenever it comes to the front.
        setConnectivityListener(this);
        setStatusListener(this);
    }

//#################################################################################################################
// Permission Dialogs >><<
//#################################################################################################################

    private void setupContactsList() {
        // A new list is built here, and the clear on the next line leaves it empty as it already
        // was.
        emergencyContacts = new ArrayList<>();
        emergencyContacts.clear();
        contactsAdapter = new EmergencyContactAdapter(this, emergencyContacts) {
            @Override
            public void deleteContact(int position) {
                // The delete goes to the server first, and the row disappears only when
                // deleteEmergencyContact succeeds.
                deleteEmergencyContact(emergencyContacts.get(position).getId(), position);
            }

            @Override
            public void onShareToggled(int position, boolean enabled) {
                // Sends the unchanged name, phone and id together with the new share flag: 1 when
                // enabled and 0 when disabled.
                if (enabled) {
                    updateEmergencyContact(emergencyContacts.get(position).getName(), emergencyContacts.get(position).getPhone(), emergencyContacts.get(position).getId(), 1, position);
                } else {
                    updateEmergencyContact(emergencyContacts.get(position).getName(), emergencyContacts.get(position).getPhone(), emergencyContacts.get(position).getId(), 0, position);
                }
            }
        };
        contactsRecyclerView = findViewById(R.id.rcvEmergencyContact);
        contactsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        contactsRecyclerView.setAdapter(contactsAdapter);
        contactsRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        contactsRecyclerView.setNestedScrollingEnabled(false);
    }

    private void showLanguageDialog() {
        // Repeat taps are ignored while the dialog is already open.
        if (languageDialog != null && languageDialog.isShowing()) return;
        languageDialog = new LanguageDialog(this) {
            @Override
            public void onLanguageSelected(String lang, String lanName) {
                // lang is shown as the label, while lanName is compared with and stored as the
                // language code. Only a different code triggers a restart; picking the current
                // language just closes the dialog.
                languageText.setText(lang);
                if (!TextUtils.equals(preferenceHelper.getLanguageCode(), lanName)) {
                    preferenceHelper.putLanguageCode(lanName);
                    // finishAffinity closes the task's activities before restartApp, so the app
                    // returns under the new code.
                    finishAffinity();
                    restartApp();
                }
                dismiss();
            }
        };
        languageDialog.show();
    }

    private void showContactsPermissionRationale() {
        if (permissionDialog != null && permissionDialog.isShowing()) return;
        // onDisableClicked accepts the refusal through handlePermissionRefused. onEnableClicked
        // asks for the permission again, and that answer returns to onRequestPermissionsResult.
        permissionDialog = new EnableDisableDialog(this, getResources().getString(R.string.msg_reason_for_permission_contacts), getString(R.string.text_i_am_sure), getString(R.string.text_re_try)) {
            @Override
            public void onDisableClicked() {
                dismissPermissionDialog();
                handlePermissionRefused();
            }

            @Override
            public void onEnableClicked() {
                ActivityCompat.requestPermissions(SettingActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_PERMISSION_READ_CONTACT);
                dismissPermissionDialog();
            }
        };
        permissionDialog.show();
    }

    private void showPermissionSettingsDialog(final int requestCode) {
        if (permissionDialog != null && permissionDialog.isShowing()) return;
        // onDisableClicked closes every activity in the task with finishAffinity. onEnableClicked
        // opens the app settings with requestCode, so returning from them lands in
        // onActivityResult, which checks the permission again.
        permissionDialog = new EnableDisableDialog(SettingActivity.this, getResources().getString(R.string.msg_permission_notification), getResources().getString(R.string.text_exit_caps), getResources().getString(R.string.text_settings)) {
            @Override
            public void onDisableClicked() {
                dismissPermissionDialog();
                finishAffinity();
            }

            @Override
            public void onEnableClicked() {
                dismissPermissionDialog();
                startActivityForResult(getAppSettingsIntent(), requestCode);
            }
        };
        permissionDialog.show();
    }

    private void loadLanguageName() {
        // The code array and the name array are matched by index: the name at the index of the
        // stored code becomes the label. With no match, the label keeps its existing text.
        TypedArray languagesCode = getResources().obtainTypedArray(R.array.language_code);
        TypedArray languagesName = getResources().obtainTypedArray(R.array.language_name);
        int count = languagesCode.length();
        for (int i = 0; i < count; i++) {
            if (TextUtils.equals(preferenceHelper.getLanguageCode(), languagesCode.getString(i))) {
                languageText.setText(languagesName.getString(i));
                break;
            }
        }
        // Both typed arrays are recycled once the lookup is done, as TypedArray requires.
        languagesCode.recycle();
        languagesName.recycle();
    }
//#################################################################################################################
// Pages Requests >><<
//#################################################################################################################

    private void updateEmergencyContact(String name, String number,
                                        String id, int IsAlwaysShareRideDetail, final int position) {
        // This progress dialog shows an empty message, unlike the other calls.
        AppUtils.showProgressForActivity(this, "", false, null);
        JSONObject object = new JSONObject();
        try {
            object.put("phone", number);
            object.put("name", name);
            object.put("emergency_contact_detail_id", id);
            object.put("user_id", preferenceHelper.getUserId());
            object.put("token", preferenceHelper.getSessionToken());
            object.put("is_always_share_ride_detail", IsAlwaysShareRideDetail);
            Call call = ApiClient.getClient().create(ApiService.class).updateEmergencyContact(ApiClient.toRequestBody(object));
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call apiCall, Response response) {
                    if (responseHandler.checkResponse(response)) {
                        if (((EmergencyContactResponse) response.body()).isSuccess()) {
                            // Only the local item's share flag is updated, taken from the server's
                            // copy, at the position captured when the toggle happened.
                            emergencyContacts.get(position).setIsAlwaysShareRideDetail(((EmergencyContactResponse) response.body()).getEmergencyContactData().getIsAlwaysShareRideDetail());
                            AppUtils.dismissProgress();
                        } else {
                            AppUtils.dismissProgress();
                            AppUtils.showErrorCode(((EmergencyContactResponse) response.body()).getErrorCode(), SettingActivity.this);
                        }
                    }
                }

                @Override
                public void onFailure(Call apiCall, Throwable t) {
                    ErrorLogger.logException(SettingActivity.class.getSimpleName(), t);
                    AppUtils.dismissProgress();
                }
            });
        } catch (JSONException e) {
            ErrorLogger.logException("EmergencyContact", e);
        }
    }

    private void updateMaxContactsVisibility(ArrayList<EmergencyContact> contactList) {
        // Five or more contacts hides the notice: with 4 it stays visible and with 5 it is hidden,
        // which matches the limit in checkContactsPermission.
        if (contactList.size() >= 5) {
            maxContactsText.setVisibility(View.GONE);
        } else {
            maxContactsText.setVisibility(View.VISIBLE);
        }
    }

    private void loadEmergencyContacts() {
        AppUtils.showProgressForActivity(this, getResources().getString(R.string.msg_loading), false, null);
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", preferenceHelper.getUserId());
            object.put("token", preferenceHelper.getSessionToken());
            Call call = ApiClient.getClient().create(ApiService.class).getEmergencyContacts(ApiClient.toRequestBody(object));
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call apiCall, Response response) {
                    if (responseHandler.checkResponse(response)) {
                        if (((AllEmergencyContactsResponse) response.body()).isSuccess()) {
                            // Appends to the current list instead of replacing it, and relies on
                            // the list being empty when this runs from onCreate.
                            emergencyContacts.addAll(((AllEmergencyContactsResponse) response.body()).getEmergencyContactData());
                            contactsAdapter.notifyDataSetChanged();
                            updateMaxContactsVisibility(emergencyContacts);
                        }
                        // The progress is dismissed on both success and refusal; a refused load
                        // leaves the list empty.
                        AppUtils.dismissProgress();
                    }
                }

                @Override
                public void onFailure(Call apiCall, Throwable t) {
                    ErrorLogger.logException(SettingActivity.class.getSimpleName(), t);
                    AppUtils.dismissProgress();
                }
            });
        } catch (JSONException e) {
            ErrorLogger.logException("EmergencyContact", e);
        }
    }

}
