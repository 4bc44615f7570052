/*
 * Shows the signed-in user's profile from stored preferences and lets the user edit it and send
 * the changes to the server. A click on the toolbar icon switches the screen into editing mode. A
 * second click validates the inputs. If the phone number changed, it asks for an OTP, and for
 * accounts without a social id it asks for the current password before building a multipart update
 * request. The picture flow runs from a permission check to a camera or gallery chooser, then the
 * crop screen, then compression, and leaves the file path that the update uploads. State is shared
 * through fields across these async steps: editing, picUri, picturePath, otpCode, verifiedPhone
 * and oldPassword.
 */
package com.zalranix.taxi;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.FileProvider;

import app.helper.ApiClient;
import app.helper.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;
import app.util.ErrorLogger;
import app.util.ImageCompressTask;
import app.util.ImageFileHelper;
import app.util.InputValidator;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.zalranix.taxi.components.ChoosePictureDialog;
import com.zalranix.taxi.components.CustomCircularProgressView;
import com.zalranix.taxi.components.EnableDisableDialog;
import com.zalranix.taxi.components.MyFontEdittextView;
import com.zalranix.taxi.components.MyFontTextViewMedium;
import com.zalranix.taxi.components.PasswordVerifyDialog;
import com.zalranix.taxi.components.VerifyDetailDialog;
import com.zalranix.taxi.models.datamodels.Country;
import com.zalranix.taxi.models.otp.VerifyOTPResponse;
import com.zalranix.taxi.models.responsemodels.CountriesResponse;
import com.zalranix.taxi.models.responsemodels.UserDataResponse;
import com.zalranix.taxi.models.responsemodels.VerificationResponse;
import com.zalranix.taxi.models.singleton.CurrentTrip;
import com.zalranix.taxi.models.validations.Validator;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.RequestBody;

/**
 * Implements the BaseActivity callbacks (click, loading, retry, cancel, back) so the toolbar, the
 * shared progress UI and the retry UI route into this screen.
 */
public class ProfileActivity extends BaseActivity {

    private MyFontEdittextView emailInput, firstNameInput, lastNameInput, newPasswordInput, addressInput, zipCodeInput, phoneInput, cityInput;
    private Button changePasswordButton;
    private TextInputLayout passwordInputLayout;
    private ImageView profileImage;
    private LinearLayout emailLayout, newPasswordLayout, genderSelectLayout, genderLayout;
    private CustomCircularProgressView progressView;
    private MyFontTextViewMedium countryCodeView;
    private ImageFileHelper imageFileHelper;
    private Uri picUri;
    /**
     * False means view mode. The toolbar click handler reads it to decide between entering edit
     * mode and submitting.
     */
    private boolean editing;
    /**
     * An empty value means no new picture, so submitProfileUpdate sends no image part. After a
     * crop it first holds the cropped file's path, then the compressed file's path.
     */
    private String picturePath = "";
    private EnableDisableDialog permissionDialog;
    private ChoosePictureDialog imageSourceDialog;
    private PasswordVerifyDialog passwordDialog;
    private VerifyDetailDialog otpDialog;
    private Country selectedCountry;
    private ArrayList<Country> countryCodes;
    /**
     * otpCode stays null until an OTP is accepted and is then sent as "code". verifiedPhone is the
     * country code joined directly to the number (for example "+1" and "5550100" give
     * "+15550100"), which lets a repeated save skip a second OTP. oldPassword is filled by the
     * password dialog.
     */
    private String pendingText = "", otpCode, verifiedPhone, oldPassword;
    /**
     * Reset at the start of every validateInputs call. It is non-null only when the last
     * validation failed, and then holds the first error found.
     */
    String validationError = null;

    /**
     * Sends the entered phone and country code with type 1 to the verification endpoint and opens
     * the OTP dialog only on success. The progress is dismissed on network failure or when the
     * response parser accepts the response.
     */
    private void requestOtp() {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("phone", phoneInput.getText());
            jObject.put("country_phone_code", countryCodeView.getText().toString());
            jObject.put("type", 1);
            AppUtils.showProgressForActivity(this, getResources().getString(R.string.msg_loading), false, null);
            ((ApiService) ApiClient.getClient().create(ApiService.class)).verification(ApiClient.toRequestBody(jObject)).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (responseParser.checkResponse(response)) {
                        boolean isSuccess = ((VerificationResponse) response.body()).isSuccess();
                        AppUtils.dismissProgress();
                        if (isSuccess) {
                            showOtpDialog();
                        } else {
                            AppUtils.showErrorCode(((VerificationResponse) response.body()).getErrorCode(), ProfileActivity.this);
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Throwable th) {
                    ErrorLogger.logException(ProfileActivity.class.getSimpleName(), th);
                    AppUtils.dismissProgress();
                }
            });

        } catch (JSONException e) {
            ErrorLogger.logException("RegisterActivity", e);
        }
    }

    /**
     * The crop screen's result comes back through onActivityResult and is handled under request
     * code 203.
     */
    private void startCrop(Uri uri) {
        CropImage.activity(uri).setGuidelines(CropImageView.Guidelines.ON).start(this);
    }

    /**
     * Request code 4 routes the picked image to handleGalleryResult.
     */
    private void startGalleryIntent() {
        startActivityForResult(new Intent("android.intent.action.PICK",
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 4);
    }

    /**
     * Nulls the reference as well as dismissing, so the "already showing" guards in the dialog
     * builders will create a fresh dialog next time.
     */
    private void closePermissionDialog() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
    }

    /**
     * Fetches from the network only when the CurrentTrip singleton has no cached list. It merges
     * the server's phone length limits into the locally loaded countryCodes, selects the country
     * matching the stored phone code, and then caches the list. countryCodes must already be set
     * before this runs, because the callback iterates it.
     */
    private void loadCountryCodes() {
        if (CurrentTrip.getInstance().getCountryCodes() == null) {
            AppUtils.showProgressForActivity(this, "", false, null);
            ((ApiService) ApiClient.getClient().create(ApiService.class)).getCountries().enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (responseParser.checkResponse(response)) {
                        AppUtils.dismissProgress();
                        if (((CountriesResponse) response.body()).isSuccess()) {

                            // Each local country is compared with every server country by phone
                            // code. If several server entries share a code, the last one's lengths
                            // win.
                            for (Country country : countryCodes) {
                                for (Country serverCountry : ((CountriesResponse) response.body()).getCountry()) {
                                    if (TextUtils.equals(serverCountry.getCountryPhoneCode(), country.getCountryPhoneCode())) {
                                        country.setPhoneNumberLength(serverCountry.getPhoneNumberLength());
                                        country.setPhoneNumberMinLength(serverCountry.getPhoneNumberMinLength());
                                    }
                                }
                                // If no country matches the stored code, countryCodeView keeps the
                                // value set by populateFields.
                                if (TextUtils.equals(country.getCountryPhoneCode(), preferenceHelper.getCountryPhoneCode())) {
                                    setSelectedCountry(country);
                                }
                            }
                            // Caching the merged list means later visits take the else branch and
                            // make no request.
                            CurrentTrip.getInstance().setCountryCodes(countryCodes);
                        } else {
                            AppUtils.showErrorCode(((CountriesResponse) response.body()).getErrorCode(), ProfileActivity.this);
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Throwable th) {
                    ErrorLogger.logException(ProfileActivity.class.getSimpleName(), th);
                    AppUtils.dismissProgress();
                }
            });
        } else {
            for (Country country : CurrentTrip.getInstance().getCountryCodes()) {
                if (TextUtils.equals(country.getCountryPhoneCode(), preferenceHelper.getCountryPhoneCode()))
                    break;
            }
        }
    }

    /**
     * Called only for request code 3. If every permission was granted, it re-enters
     * requestImagePermissions, which now finds them and shows the chooser. Otherwise the first
     * result (CAMERA before Android 13, READ_MEDIA_IMAGES after) decides which permission's
     * rationale is checked. When a rationale is still allowed, the retry dialog appears. When it
     * is not, the system will no longer prompt, so the settings dialog is shown.
     */
    private void handlePermissionResult(int[] grantResults) {
        if (Arrays.stream(grantResults).allMatch(result -> result == PackageManager.PERMISSION_GRANTED)) {
            requestImagePermissions();
        } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                showCameraPermissionDialog();
            } else {
                closePermissionDialog();
                showStoragePermissionDialog(3);
            }
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showCameraPermissionDialog();
            } else {
                closePermissionDialog();
                showStoragePermissionDialog(3);
            }
        }
    }

    /**
     * On RESULT_OK the cropped URI is turned into a file path and compressed in the background.
     * Until onCompressed fires, picturePath holds the uncompressed path, so a submit made in that
     * window uploads that file. On result 204 the crop error message is shown as a toast.
     */
    private void handleCropResult(int resultCode, Intent data) {
        final CropImage.ActivityResult result = CropImage.getActivityResult(data);
        if (resultCode == RESULT_OK) {
            picturePath = imageFileHelper.getRealPathFromUri(result.getUri());
            new ImageCompressTask(this).setOnCompressListener(new ImageCompressTask.OnCompressListener() {
                @Override
                public void onCompressed(String path) {
                    // The preview is loaded from the crop URI, while the upload uses the
                    // compressed path.
                    displayPicture(result.getUri());
                    picturePath = path;
                }
            }).execute(picturePath);
        } else if (resultCode == 204) {
            AppUtils.showToast(result.getError().getMessage(), this);
        }
    }

    /**
     * picUri here is the file that openCamera told the camera to write into. It survives activity
     * recreation through onSaveInstanceState.
     */
    private void cropCurrentPicture() {
        startCrop(picUri);
    }

    /**
     * A null intent, as happens when the user backs out of the picker, is ignored.
     */
    private void handleGalleryResult(Intent data) {
        if (data != null) {
            picUri = data.getData();
            startCrop(picUri);
        }
    }

    /**
     * The guard stops a second rationale dialog from stacking. Retry re-requests CAMERA and
     * READ_EXTERNAL_STORAGE with code 3, so the answer comes back to handlePermissionResult.
     */
    private void showCameraPermissionDialog() {
        if (permissionDialog != null && permissionDialog.isShowing())
            return;
        permissionDialog = new EnableDisableDialog(this, getResources().getString(R.string.msg_reason_for_camera_permission),
                getString(R.string.text_i_am_sure), getString(R.string.text_re_try)) {
            @Override
            public void onDisableClicked() {
                closePermissionDialog();
            }

            @Override
            public void onEnableClicked() {
                ActivityCompat.requestPermissions(ProfileActivity.this, new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                closePermissionDialog();
            }
        };

        permissionDialog.show();
    }

    /**
     * The guard prevents duplicate OTP dialogs. On an accepted code it stores otpCode, closes the
     * dialog and continues to confirmChanges. It also records the verified number so the next save
     * with the same number skips a new OTP. A rejected code clears verifiedPhone.
     */
    private void showOtpDialog() {
        if (otpDialog != null && otpDialog.isShowing())
            return;
        otpDialog = new VerifyDetailDialog(this, false, true) {
            @Override
            public void onVerifyCancel() {
                this.dismiss();
            }

            @Override
            public void onVerify(EditText passwordEditText, EditText otpEditText) {
                // The server checks the code here, and again when the profile update carries it.
                JSONObject jObject = new JSONObject();
                try {
                    jObject.put("phone", phoneInput.getText().toString());
                    jObject.put("country_phone_code", countryCodeView.getText().toString());
                    jObject.put("code", otpEditText.getText().toString());
                } catch (JSONException e) {
                    ErrorLogger.logException(ProfileActivity.class.getSimpleName(), e);
                }
                ((ApiService) ApiClient.getClient().create(ApiService.class)).verifyOtp(ApiClient.toRequestBody(jObject)).enqueue(new Callback<VerifyOTPResponse>() {
                    @Override
                    public void onResponse(Call<VerifyOTPResponse> call, Response<VerifyOTPResponse> response) {
                        if (responseParser.checkResponse(response)) {
                            if (response.body().getSuccess()) {
                                // Stored before confirmChanges because submitProfileUpdate reads
                                // otpCode when it builds the request, which can happen at once for
                                // social accounts.
                                otpCode = otpEditText.getText().toString();
                                otpDialog.dismiss();
                                confirmChanges();
                                verifiedPhone = countryCodeView.getText().toString() + phoneInput.getText().toString();
                            } else {
                                AppUtils.showToast(getResources().getString(R.string.msg_otp_wrong), ProfileActivity.this);
                                verifiedPhone = "";
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<VerifyOTPResponse> call, Throwable th) {
                        ErrorLogger.logException(ProfileActivity.class.getSimpleName(), th);
                    }
                });
            }
        };

        otpDialog.show();
    }

    /**
     * Exit calls finishAffinity and closes the whole task. Settings opens the app settings intent
     * with the given request code, so returning lands in onActivityResult. With code 3 that
     * re-runs requestImagePermissions.
     */
    private void showStoragePermissionDialog(int permissionCode) {
        if (permissionDialog != null && permissionDialog.isShowing())
            return;
        permissionDialog = new EnableDisableDialog(this,
                getResources().getString(R.string.msg_permission_notification),
                getResources().getString(R.string.text_exit_caps), getResources().getString(R.string.text_settings)) {
            @Override
            public void onDisableClicked() {
                closePermissionDialog();
                finishAffinity();
            }

            @Override
            public void onEnableClicked() {
                closePermissionDialog();
                startActivityForResult(getAppSettingsIntent(), permissionCode);
            }
        };
        permissionDialog.show();
    }

    /**
     * An empty social id means a password account. For those, the current password is collected
     * first and saved in oldPassword. Accounts with a social id submit directly.
     */
    private void confirmChanges() {
        if (TextUtils.isEmpty(preferenceHelper.getSocialId())) {
            passwordDialog = new PasswordVerifyDialog(this,
                    getResources().getString(R.string.text_verify_account),
                    getResources().getString(R.string.text_yes),
                    getResources().getString(R.string.text_no),
                    getResources().getString(R.string.text_pass_current_hint),
                    false) {
                @Override
                public void onForgotPasswordClick() {
                    this.dismiss();
                }

                @Override
                public void onDisableClick() {
                    this.dismiss();
                }

                @Override
                public void onEnableClick(EditText passwordEditText) {
                    oldPassword = passwordEditText.getText().toString();
                    // An empty password keeps the dialog open and shows a toast, so
                    // submitProfileUpdate never runs without one for password accounts.
                    if (!TextUtils.isEmpty(oldPassword)) {
                        passwordDialog.dismiss();
                        submitProfileUpdate();
                    } else {
                        AppUtils.showToast(getString(R.string.msg_enter_password), ProfileActivity.this);
                    }
                }
            };
            passwordDialog.show();
        } else submitProfileUpdate();
    }

    private void setSelectedCountry(Country country) {
        this.selectedCountry = country;
        countryCodeView.setText(country.getCountryPhoneCode());
    }

    /**
     * Toggles both enabled and touch focus for the editable fields. Email is touched only for
     * accounts without a social id, so the field lockEmailField disabled stays disabled. The
     * new-password field itself is not toggled here; only the change-password button controls it.
     */
    private void setFieldsEditable(boolean setEditable) {
        firstNameInput.setEnabled(setEditable);
        lastNameInput.setEnabled(setEditable);
        addressInput.setEnabled(setEditable);
        phoneInput.setEnabled(setEditable);
        zipCodeInput.setEnabled(setEditable);
        cityInput.setEnabled(setEditable);
        profileImage.setClickable(setEditable);
        countryCodeView.setEnabled(setEditable);

        if (TextUtils.isEmpty(preferenceHelper.getSocialId())) {
            emailInput.setEnabled(setEditable);
            emailInput.setFocusableInTouchMode(setEditable);
        }
        firstNameInput.setFocusableInTouchMode(setEditable);
        lastNameInput.setFocusableInTouchMode(setEditable);
        addressInput.setFocusableInTouchMode(setEditable);
        phoneInput.setFocusableInTouchMode(setEditable);
        zipCodeInput.setFocusableInTouchMode(setEditable);
        cityInput.setFocusableInTouchMode(setEditable);

        // Focus goes to the first name field only when editing begins.
        if (setEditable)
            firstNameInput.requestFocus();

        changePasswordButton.setEnabled(setEditable);
        passwordInputLayout.setEnabled(setEditable);
    }

    /**
     * Fills the fields from stored preferences. The picture is loaded circle-cropped at 200x200
     * with a placeholder. The zip code field is not filled here.
     */
    private void populateFields() {
        firstNameInput.setText(preferenceHelper.getFirstName());
        lastNameInput.setText(preferenceHelper.getLastName());
        addressInput.setText(preferenceHelper.getAddress());
        emailInput.setText(preferenceHelper.getEmail());
        countryCodeView.setText(preferenceHelper.getCountryPhoneCode());
        phoneInput.setText(preferenceHelper.getPhoneNumber());
        cityInput.setText(preferenceHelper.getCity());
        Glide.with(this)
                .load(preferenceHelper.getProfilePicture())
                .circleCrop()
                .placeholder(R.drawable.ellipse)
                .override(200, 200)
                .into(profileImage);
    }

    /**
     * Unlike populateFields, this load has no circle crop or size override, and the placeholder
     * drawable is used only on error.
     */
    private void displayPicture(Uri picUri) {
        Glide.with(this)
                .load(picUri)
                .error(R.drawable.ellipse)
                .into(profileImage);
    }

    /**
     * Creates an empty image file for the camera to write into. On Marshmallow and later it passes
     * a FileProvider content URI, with the package name as authority and read/write grants;
     * earlier versions get a plain file URI. "output" is the MediaStore.EXTRA_OUTPUT key, and the
     * result returns under request code 5.
     */
    private void openCamera() {
        Intent camIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (AppUtils.isMarshmallowOrLater()) {
            picUri = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName(), imageFileHelper.createImageFile());
            camIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            camIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else
            picUri = Uri.fromFile(imageFileHelper.createImageFile().getAbsoluteFile());
        camIntent.putExtra("output", picUri);
        startActivityForResult(camIntent, 5);
    }

    /**
     * Used for accounts with a social id: the email is fixed and the new-password section is
     * hidden.
     */
    private void lockEmailField() {
        emailInput.setEnabled(false);
        newPasswordLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the multipart text fields from the current inputs and stored session values.
     * old_password is sent only for accounts with an empty social id, and otherwise as an empty
     * string. code is otpCode, which stays null when no OTP was needed. The picture part is added
     * only when picturePath is non-empty.
     */
    private void submitProfileUpdate() {
        HashMap<String, RequestBody> mapRequest = new HashMap<>();
        hideKeyboard();
        AppUtils.showProgressForActivity(this,
                getResources().getString(R.string.msg_waiting_for_update_profile), false, null);
        boolean socialAccountUpdate = TextUtils.isEmpty(preferenceHelper.getSocialId());
        mapRequest.put("old_password", ApiClient.makeTextRequestBody(socialAccountUpdate ? oldPassword : ""));
        mapRequest.put("first_name", ApiClient.makeTextRequestBody(firstNameInput.getText().toString()));
        mapRequest.put("last_name", ApiClient.makeTextRequestBody(lastNameInput.getText().toString()));
        mapRequest.put("new_password", ApiClient.makeTextRequestBody(newPasswordInput.getText().toString()));
        mapRequest.put("phone", ApiClient.makeTextRequestBody(phoneInput.getText().toString()));
        mapRequest.put("user_id", ApiClient.makeTextRequestBody(preferenceHelper.getUserId()));
        mapRequest.put("email", ApiClient.makeTextRequestBody(emailInput.getText().toString()));
        mapRequest.put("country_phone_code", ApiClient.makeTextRequestBody(countryCodeView.getText().toString()));
        // Only the city is trimmed; the other text fields are sent as typed.
        mapRequest.put("city", ApiClient.makeTextRequestBody(cityInput.getText().toString().trim()));
        mapRequest.put("token", ApiClient.makeTextRequestBody(preferenceHelper.getSessionToken()));
        mapRequest.put("code", ApiClient.makeTextRequestBody(otpCode));
        Call call;
        if (!TextUtils.isEmpty(picturePath)) {
            call = ((ApiService) ApiClient.getClient().create(ApiService.class)).
                    updateProfile(ApiClient.makeMultipartRequestBody(this, picturePath, "pictureData"), mapRequest);
        } else {
            call = ((ApiService) ApiClient.getClient().create(ApiService.class)).
                    updateProfile(null, mapRequest);
        }
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (responseParser.checkResponse(response)) {
                    AppUtils.dismissProgress();
                    // saveUserData stores the returned user data. The screen closes only when it
                    // returns true, so on any other outcome the user stays on the form in editing
                    // mode.
                    boolean finish = responseParser.saveUserData((UserDataResponse) response.body(), false, true);
                    if (finish) {
                        onBackPressed();
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable th) {
                ErrorLogger.logException(ProfileActivity.class.getSimpleName(), th);
                AppUtils.dismissProgress();
            }
        });
    }

    /**
     * Does nothing when no view has focus, since no window token is available then.
     */
    public void hideKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Checks run in a fixed order: first name, new password (only if one was typed), phone empty,
     * phone length, email. Only the first failure is reported and focused. The phone length uses
     * the stored min and max, not the selected country's limits. For example, with min 8 and max
     * 10, "12345" fails. Email is checked when it is non-empty or the preferences mark it
     * required.
     */
    protected boolean validateInputs() {
        validationError = null;
        Validator emailValidator = InputValidator.validateEmail(this, emailInput.getText().toString().trim());
        Validator passwordValidator = InputValidator.validatePassword(this, newPasswordInput.getText().toString().trim());


        if (TextUtils.isEmpty(firstNameInput.getText().toString().trim())) {
            validationError = getString(R.string.msg_enter_name);
            firstNameInput.requestFocus();
            firstNameInput.setError(validationError);
        } else if (!TextUtils.isEmpty(newPasswordInput.getText().toString().trim()) && !passwordValidator.isValid()) {
            validationError = passwordValidator.getErrorMsg();
            newPasswordInput.setError(validationError);
            newPasswordInput.requestFocus();
            // CLEAR stops the visibility toggle icon from drawing, which leaves room for the error
            // icon. The TextWatcher in onCreate restores MULTIPLY on the next edit.
            passwordInputLayout.setPasswordVisibilityToggleTintMode(PorterDuff.Mode.CLEAR);

        } else if (TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
            validationError = getString(R.string.msg_enter_number);
            phoneInput.setError(validationError);
            phoneInput.requestFocus();
        } else if (!AppUtils.isLengthInRange(phoneInput.getText().toString(), preferenceHelper.getMinPhoneNumberLength(), preferenceHelper.getMaxPhoneNumberLength())) {
            validationError = getString(R.string.msg_enter_valid_number);
            phoneInput.requestFocus();
            phoneInput.setError(validationError);
        } else if ((!TextUtils.isEmpty(emailInput.getText().toString().trim()) || preferenceHelper.isEmailRequired())
                && !emailValidator.isValid()) {
            validationError = emailValidator.getErrorMsg();
            emailInput.requestFocus();
            emailInput.setError(validationError);
        }
        return TextUtils.isEmpty(validationError);
    }

    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading)
            showLoading();
        else
            hideLoading();
    }

    @Override
    public void onRetry() {
        retryRequest();
    }

    /**
     * Android 13 and later ask for the READ_MEDIA_* permissions plus CAMERA; older versions ask
     * for CAMERA and READ_EXTERNAL_STORAGE, all under code 3. The chooser appears only once every
     * listed permission is granted. This runs after a profile image click, after a full grant, and
     * on return from settings.
     */
    protected void requestImagePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_VIDEO,
                                Manifest.permission.CAMERA
                        },
                        3
                );
            } else {
                imageSourceDialog = new ChoosePictureDialog(this) {
                    @Override
                    public void onCameraClick() {
                        imageSourceDialog.dismiss();
                        openCamera();
                    }

                    @Override
                    public void onGalleryClick() {
                        imageSourceDialog.dismiss();
                        startGalleryIntent();
                    }
                };

                imageSourceDialog.show();
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        },
                        3
                );
            else {
                imageSourceDialog = new ChoosePictureDialog(this) {
                    @Override
                    public void onCameraClick() {
                        imageSourceDialog.dismiss();
                        openCamera();
                    }

                    @Override
                    public void onGalleryClick() {
                        imageSourceDialog.dismiss();
                        startGalleryIntent();
                    }
                };

                imageSourceDialog.show();
            }
        }

    }

    @Override
    public void onCancel() {
        cancelRequest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 3 (settings return), 4 (gallery), 5 (camera) and 203 (crop) are each handled and
        // return. Other codes only reach super.
        switch (requestCode) {
            case 3: {
                requestImagePermissions();
                return;
            }

            case 5: {
                if (resultCode == RESULT_OK)
                    cropCurrentPicture();
                return;
            }

            case 4: {
                handleGalleryResult(data);
                return;
            }

            // crop activity request code
            case 203: {
                handleCropResult(resultCode, data);
                return;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the slide transition for every exit, including the one after a successful
        // update.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivToolbarIcon) {
            if (editing) {
                if (validateInputs()) {
                    // An OTP is required only when the preferences demand phone verification and
                    // the phone or country code differs from the stored values. If the exact
                    // combination was already verified earlier in this session, the request goes
                    // straight to confirmChanges.
                    if (preferenceHelper.isPhoneVerificationRequired() && (!TextUtils.equals(phoneInput.getText().toString(), preferenceHelper.getPhoneNumber()) ||
                            !TextUtils.equals(countryCodeView.getText().toString(), preferenceHelper.getCountryPhoneCode()))) {
                        if (!TextUtils.equals(verifiedPhone, countryCodeView.getText().toString() + phoneInput.getText().toString()))
                            requestOtp();
                        else
                            confirmChanges();
                    } else
                        confirmChanges();
                }
            } else {
                setFieldsEditable(true);
                editing = true;
                // The done icon marks edit mode; the next toolbar click takes the validate branch.
                setToolbarIcon(AppCompatResources.getDrawable(this, R.drawable.ic_done_black_24dp), this);
            }
        } else if (id == R.id.ivProfileImage) {
            requestImagePermissions();
        } else if (id == R.id.btnChangePassword) {
            // Cancel clears the typed password, so the update sends an empty new_password and
            // validateInputs skips the password check.
            if (newPasswordInput.isEnabled()) {
                newPasswordInput.setEnabled(false);
                changePasswordButton.setText(getResources().getString(R.string.text_change));
                newPasswordInput.getText().clear();
            } else {
                newPasswordInput.setEnabled(true);
                changePasswordButton.setText(getResources().getString(R.string.text_cancel));
                newPasswordInput.requestFocus();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the views must be bound before populateFields, and countryCodes must be
        // loaded before loadCountryCodes, whose callback iterates it.
        setContentView(R.layout.activity_profile);
        initToolbar();
        setTitleOnToolbar(getResources().getString(R.string.text_profile));
        setToolbarIcon(AppCompatResources.getDrawable(this, R.drawable.ic_mode_edit_black_24dp), this);

        imageFileHelper = new ImageFileHelper(this);
        editing = false;
        emailInput = findViewById(R.id.etProfileEmail);
        firstNameInput = findViewById(R.id.etProfileFirstName);
        lastNameInput = findViewById(R.id.etProfileLastName);
        addressInput = findViewById(R.id.etProfileAddress);
        zipCodeInput = findViewById(R.id.etProfileZipCode);
        phoneInput = findViewById(R.id.etProfileContactNumber);
        newPasswordInput = findViewById(R.id.etNewPassword);
        cityInput = findViewById(R.id.etProfileCity);
        countryCodeView = findViewById(R.id.tvProfileCountryCode);
        countryCodeView.setOnClickListener(this);
        profileImage = findViewById(R.id.ivProfileImage);
        progressView = findViewById(R.id.ivProgressBarProfile);
        emailLayout = findViewById(R.id.llEmail);
        newPasswordLayout = findViewById(R.id.llNewPassword);
        genderSelectLayout = findViewById(R.id.llSelectGender);
        genderLayout = findViewById(R.id.llGender);
        changePasswordButton = findViewById(R.id.btnChangePassword);
        passwordInputLayout = findViewById(R.id.tilPassword);
        changePasswordButton.setOnClickListener(this);
        profileImage.setOnClickListener(this);
        // The new-password field starts disabled and empty until the change-password button
        // enables it.
        newPasswordInput.setEnabled(false);
        newPasswordInput.getText().clear();

        populateFields();
        // The screen opens in view mode, matching editing = false.
        setFieldsEditable(false);
        countryCodes = responseParser.loadCountryList();
        loadCountryCodes();
        // Social accounts get their email locked and the password section hidden.
        if (!TextUtils.isEmpty(preferenceHelper.getSocialId()))
            lockEmailField();

        genderSelectLayout.setVisibility(View.GONE);
        genderLayout.setVisibility(View.GONE);

        // Only afterTextChanged acts: it brings back the toggle icon that validateInputs hid on a
        // password error.
        newPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                passwordInputLayout.setPasswordVisibilityToggleTintMode(PorterDuff.Mode.MULTIPLY);
            }
        });


        // Digits only, and long-click is disabled, which removes the paste menu for the phone
        // field.
        phoneInput.setLongClickable(false);
        phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty results arrive when a permission request is interrupted and are ignored. Only
        // request code 3 is handled.
        if (grantResults.length > 0) {
            if (requestCode == 3) {
                handlePermissionResult(grantResults);
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the camera target URI after recreation. A non-null value means a capture was in
        // progress, so editing mode is re-entered before the camera result is cropped.
        picUri = savedInstanceState.getParcelable("picUri");
        if (picUri != null) {
            setFieldsEditable(true);
            editing = true;
            setToolbarIcon(AppCompatResources.getDrawable(this, R.drawable.ic_done_black_24dp), this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume, so loading and retry events reach this activity while it is
        // in front.
        registerLoadingListener(this);
        registerRetryListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves picUri so a camera result that arrives after recreation can still be found and
        // cropped.
        outState.putParcelable("picUri", picUri);
        super.onSaveInstanceState(outState);
    }
}
