/*
 * Startup screen that, once the network is up, posts the stored token, user id and app version to
 * the settings endpoint and saves the returned settings. It then chooses between an update prompt
 * and the next screen. After a good response it asks Play for update info. An allowed immediate
 * update shows the prompt with that info; otherwise the server's version string is compared with
 * the installed one, and a newer one shows the prompt without info. With no update, a stored token
 * leads to home and no token leads to login.
 */
package com.zalranix.taxi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.helper.ApiClient;
import app.helper.ApiService;
import app.util.ApiUrls;
import app.util.ErrorLogger;
import app.util.NetworkMonitor;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.zalranix.taxi.components.BigLabelDialog;
import com.zalranix.taxi.models.datamodels.AdminSettings;
import com.zalranix.taxi.models.responsemodels.SettingsDetailsResponse;
import com.zalranix.taxi.models.singleton.CurrentTrip;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreenActivity extends BaseActivity {

    /**
     * Guard for fetchAdminSettings: 0 means a settings request may be sent, and 1 means one has
     * been sent and has not failed.
     */
    int settingsRequested;
    /**
     * Kept in a field so the anonymous dialog subclass is reachable after it is shown.
     */
    private BigLabelDialog updateDialog;

    private AppUpdateManager appUpdateManager;
    /**
     * Request code passed to the Play update flow and checked again in onActivityResult.
     */
    private static final int REQ_CODE_VERSION_UPDATE = 9;

    /**
     * Builds and shows the two-button update dialog. A non-null info means Play offered an
     * immediate update, so Yes starts the in-app flow; a null info means only the server version
     * was newer, so Yes opens the store page. forceUpdate makes the No button read as exit and
     * close the app instead of moving on.
     */
    private void showUpdatePrompt(AppUpdateInfo info, boolean forceUpdate) {
        String skipText = forceUpdate ?
                getResources().getString(R.string.text_exit_caps) :
                getResources().getString(R.string.text_not_now);

        updateDialog = new BigLabelDialog(
                this,
                getResources().getString(R.string.text_update_app),
                getResources().getString(R.string.meg_update_app),
                getResources().getString(R.string.text_update),
                skipText,
                false
        ) {
            @Override
            public void onYesClicked() {
                if (info != null) {
                    try {
                        // Immediate update flow; its outcome returns to onActivityResult with
                        // REQ_CODE_VERSION_UPDATE.
                        appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, SplashScreenActivity.this, REQ_CODE_VERSION_UPDATE);
                    } catch (IntentSender.SendIntentException e) {
                        ErrorLogger.logException(SplashScreenActivity.class.getSimpleName(), e);
                    }
                    dismiss();
                } else {
                    // The market: scheme opens the store app. If no activity handles it, the same
                    // listing is opened as a web page, and the app then closes so the old version
                    // is not used.
                    try {
                        startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getPackageName())
                        ));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())
                        ));
                    }
                    dismiss();
                    finishAffinity();
                }
            }

            @Override
            public void onNoClicked() {
                dismiss();
                // A forced update cannot be skipped, so No closes this activity and those under it
                // in the task. Otherwise the same token test as after a normal check picks home or
                // login.
                if (forceUpdate) {
                    finishAffinity();
                } else {
                    if (!TextUtils.isEmpty(appConfig.getToken()))
                        navigateToHome();
                    else
                        navigateToLogin();
                }
            }
        };

        // A dialog shown on a finishing activity would fail to attach to its window, so it is
        // skipped then.
        if (!isFinishing()) {
            updateDialog.show();
        }
    }

    // True when the server version is higher than the installed one or has a different number of parts
    private boolean isNewerVersion(String serverVersion) {
        // Example, installed 1.2.9: "1.2.10" compares 1=1, 2=2, 10>9 and returns true; "1.1.9"
        // stops at 1<2 and returns false; "1.3" has two parts and returns true. A part that is not
        // an integer makes valueOf throw NumberFormatException.
        String[] serverParts = serverVersion.split("\\.");
        String[] installedParts = getAppVersion().split("\\.");

        int length = serverParts.length;
        if (length == installedParts.length) {
            for (int i = 0; i < length; i++) {
                if (Double.valueOf(serverParts[i]) > Double.valueOf(installedParts[i])) {
                    return true;
                }
                // Equal parts let the loop go on to the next part. The first unequal part here is
                // a lower server part, because a higher one already returned true, so the break
                // leads to false.
                if (!Integer.valueOf(serverParts[i]).equals(Integer.valueOf(installedParts[i]))) {
                    break;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Runs once from onCreate. Later online or offline changes arrive through onConnectionChecked,
     * which does the same two branches.
     */
    private void checkConnectivityAndProceed() {
        if (NetworkMonitor.getInstance().isOnline()) {
            hideNoConnection();
            fetchAdminSettings();
        } else {
            showNoConnection();
        }
    }

    private void fetchAdminSettings() {
        // settingsRequested is reset only when the request fails, so one settings request at a
        // time leaves, whether onCreate or onConnectionChecked gets here first.
        if (settingsRequested == 0) {
            settingsRequested++;

            JSONObject jsonObject = new JSONObject();
            try {
                // With no token, user_id is put as null, which org.json treats as removing the
                // key, so the body carries no user_id.
                jsonObject.put("user_id", !TextUtils.isEmpty(appConfig.getToken()) ? appConfig.getUserId() : null);
                jsonObject.put("token", appConfig.getToken());
                jsonObject.put("app_version", getAppVersion());
                jsonObject.put("device_type", "android");

                ApiService service = ApiClient.getClient().create(ApiService.class);
                service.getUserSettings(ApiClient.toRequestBody(jsonObject)).enqueue(new Callback<SettingsDetailsResponse>() {
                    @Override
                    public void onResponse(Call<SettingsDetailsResponse> call,
                                           Response<SettingsDetailsResponse> resp) {

                        // checkResponse decides whether the body is usable; only then are settings
                        // saved and the update check made.
                        if (responseHandler.checkResponse(resp)) {

                            responseHandler.saveSettings(resp.body());

                            // IN_APP update
                            final AdminSettings admin = resp.body().getAdminSettings();

                            // Asynchronous Play query; exactly one of the two listeners runs, and
                            // each ends by showing the prompt or navigating.
                            appUpdateManager.getAppUpdateInfo()
                                    .addOnSuccessListener(appUpdateInfo -> handleUpdateCheck(admin, appUpdateInfo))
                                    .addOnFailureListener(e -> handleUpdateCheckFailure(admin, e));
                        } else {
                            // checkResponse has shown the error; the next connection asks again.
                            settingsRequested = 0;
                        }
                    }

                    @Override
                    public void onFailure(Call<SettingsDetailsResponse> call, Throwable t) {
                        ErrorLogger.logException(BaseActivity.class.getSimpleName(), t);
                        // The network is waited for, and its return asks again.
                        settingsRequested = 0;
                        showNoConnection();
                    }

                    // Play's own offer takes precedence. Only when Play has no allowed immediate
                    // update does the server's version string decide, and then the prompt gets
                    // null info.
                    private void handleUpdateCheck(AdminSettings admin, AppUpdateInfo info) {
                        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                                && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            showUpdatePrompt(info, admin.isAndroidUserAppForceUpdate());
                        } else if (isNewerVersion(admin.getAndroidUserAppVersionCode())) {
                            showUpdatePrompt(null, admin.isAndroidUserAppForceUpdate());
                        } else {
                            if (TextUtils.isEmpty(appConfig.getToken()))
                                navigateToLogin();
                            else
                                navigateToHome();
                        }
                    }

                    // Without Play's info, only the server's version string and force flag decide
                    // between the store-page prompt and navigation.
                    private void handleUpdateCheckFailure(AdminSettings admin, Exception e) {
                        ErrorLogger.logException(SplashScreenActivity.class.getSimpleName(), e);
                        if (isNewerVersion(admin.getAndroidUserAppVersionCode())) {
                            showUpdatePrompt(null, admin.isAndroidUserAppForceUpdate());
                        } else {
                            if (TextUtils.isEmpty(appConfig.getToken()))
                                navigateToLogin();
                            else
                                navigateToHome();
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /* -------------------------------------------------------------------------
     *  NETWORK ACTIONS
     * ------------------------------------------------------------------------- */

    @Override
    public void onConnectionChecked(boolean connected) {
        // Reconnecting retries the settings request; the settingsRequested guard drops it if one
        // is already out.
        if (connected) {
            hideNoConnection();
            fetchAdminSettings();
        } else {
            showNoConnection();
        }
    }

    /* -------------------------------------------------------------------------
     *  OPTIONAL HOOKS
     * ------------------------------------------------------------------------- */

    @Override
    public void onBackNavigation() {
    }

    @Override
    public void onPrimaryAction() {
        // Passes the base class's primary action hook through unchanged.
        proceedPrimary();
    }

    @Override
    public void onSecondaryAction() {
        proceedSecondary();
    }

    /* -------------------------------------------------------------------------
     *  ACTIVITY RESULT
     * ------------------------------------------------------------------------- */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result but RESULT_OK, such as the user backing out of the immediate flow, closes the
        // app, whatever the force flag was.
        if (requestCode == REQ_CODE_VERSION_UPDATE && resultCode != RESULT_OK) {
            finishAffinity();
        }
    }

    /* -------------------------------------------------------------------------
     *  LIFECYCLE
     * ------------------------------------------------------------------------- */

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Places is initialised with the string resource key before any screen that uses
        // autocomplete opens. A fresh session token is stored on the CurrentTrip singleton.
        Places.initialize(this, getResources().getString(R.string.GOOGLE_ANDROID_API_KEY));
        CurrentTrip.getInstance().setAutocompleteSessionToken(AutocompleteSessionToken.newInstance());
        // Created before the settings request, because its success callback uses appUpdateManager.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        setContentView(R.layout.activity_splash_screen);

        // ApiUrls is set up before checkConnectivityAndProceed, so it precedes the first settings
        // request.
        ApiUrls.initialize(this);
        checkConnectivityAndProceed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The monitor and callback are attached on every resume, so coming back online can restart
        // the settings request.
        super.onResume();
        // Attach connectivity monitor when page is resumed
        attachNetworkMonitor(this);
        // A later connection callback also calls fetchAdminSettings; the settingsRequested guard
        // keeps it to one request unless the last one failed.
        attachConnectivityCallback(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
