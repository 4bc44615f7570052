/*
 * Gives every screen one set of shared helpers, set up in onCreate, plus the toolbar, keyboard,
 * dialogs, connectivity and routing that the screens call. Most public methods are aliases that
 * funnel into a single implementation, so changing the target changes every alias. Back navigation
 * runs down a chain of overridable methods before it reaches the back dispatcher. Routing replaces
 * the whole task with the next screen, and the offline and location dialogs are kept in fields so
 * that at most one of each is shown.
 */
package com.zalranix.taxi;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalranix.taxi.components.BigLabelDialog;
import com.zalranix.taxi.models.singleton.CurrentTrip;

import app.helper.ResponseHandler;
import common.AppCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.listener.ConnectionListener;
import app.util.AppUtils;
import app.util.AppSettings;
import app.util.CurrencyFormatter;
import app.util.NetworkMonitor;

import java.util.Locale;

/**
 * The base of the app's screens: the toolbar, the keyboard, the loading and offline views, the
 * connectivity callbacks and the routing between sign-in, the sign-up steps and home.
 * <p>
 * The screens were written against several names for the same things; each name is kept and
 * leads to the one implementation. The hooks (onRetry, onStatusEnabled, ...) do nothing unless a
 * screen overrides them.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener, ConnectionListener {

    /**
     * The runtime subclass's simple name, so each screen's tag names that screen.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Null until initToolbar runs, so setToolbarState and setNavigationIcon need it called first.
     */
    protected Toolbar toolbar;

    /** The preference store, under the names the screens use. */
    public AppSettings preferenceHelper;
    /**
     * appConfig and session are the same object as preferenceHelper, set in onCreate; none of them
     * is set before onCreate.
     */
    public AppSettings appConfig;
    public AppSettings session;

    /** The reply checker and store, under the names the screens use. */
    public ResponseHandler responseHandler;
    /**
     * All four names point to the one ResponseHandler instance that onCreate initialises.
     */
    public ResponseHandler responseChecker;
    public ResponseHandler parseContent;
    public ResponseHandler apiHelper;
    public ResponseHandler responseParser;

    /** The trip being booked or ridden, under the names the screens use. */
    public CurrentTrip currentTrip;
    /**
     * trip and tripHolder are the same CurrentTrip instance as currentTrip.
     */
    public CurrentTrip trip;
    public CurrentTrip tripHolder;

    /** Amounts in the user's currency, under the names the screens use. */
    public CurrencyFormatter currencyFormats;
    /**
     * Same formatter instance as currencyFormats.
     */
    public CurrencyFormatter currencyFormatter;
    public CurrencyFormatter currencyHelper;

    /**
     * Also the CurrentTrip instance, so addresses stored through it are the trip's own.
     */
    public CurrentTrip addressHolder;

    /** The app's settings cache; the graph sets it on the screens that pay through OmPay. */
    public AppCache appCache;

    /**
     * Each dialog field is null while its dialog is not shown; the show and hide methods rely on
     * that to keep one at a time.
     */
    private Dialog noConnectionDialog;
    private Dialog serviceDialog;

    /** The screens show the language the user chose in the settings. */
    @Override
    protected void attachBaseContext(Context base) {
        // Copies the incoming configuration so only the locale changes and the base's own stays as
        // it was.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(new Locale(AppSettings.getInstance(base).getLanguageCode()));
        // The screen's resources come from this new context, so strings resolve in the chosen
        // language.
        super.attachBaseContext(base.createConfigurationContext(configuration));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceHelper = AppSettings.getInstance(this);
        appConfig = preferenceHelper;
        session = preferenceHelper;
        // init must run before the instance is handed out below; it is given the application
        // context.
        ResponseHandler.getInstance().init(getApplicationContext());
        responseHandler = ResponseHandler.getInstance();
        responseChecker = responseHandler;
        parseContent = responseHandler;
        apiHelper = responseHandler;
        responseParser = responseHandler;
        currentTrip = CurrentTrip.getInstance();
        trip = currentTrip;
        tripHolder = currentTrip;
        currencyFormats = CurrencyFormatter.getInstance(this);
        currencyFormatter = currencyFormats;
        currencyHelper = currencyFormats;
        addressHolder = currentTrip;
        // Registers with the application context, not this screen; it runs on every screen's
        // creation.
        NetworkMonitor.getInstance().register(getApplicationContext());
    }

    /**
     * No-op; screens that pass themselves as a click listener override it.
     */
    @Override
    public void onClick(View v) {
    }

    // ---------------------------------------------------------------- toolbar

    /** Takes the toolbar of the screen's layout, with a back arrow that leads to goBack(). */
    public void initToolbar() {
        // The layout must already be set and must contain R.id.toolbar, or the next line fails on
        // null.
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.left_arrow));
        // The back arrow enters the back chain at its top, so overriding any later link still
        // catches it.
        toolbar.setNavigationOnClickListener(v -> goBack());
    }

    public void setupViews() {
        initToolbar();
    }

    public void initToolBar() {
        initToolbar();
    }

    public void setupToolbar() {
        initToolbar();
    }

    public void setToolbarTitle(String title) {
        // The layout must contain tvToolbarTitle; the title is made visible even if
        // setToolbarState hid it.
        TextView titleView = findViewById(R.id.tvToolbarTitle);
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void setTitleOnToolbar(String title) {
        setToolbarTitle(title);
    }

    public void setTitleOnToolBar(String title) {
        setToolbarTitle(title);
    }

    /** Shows an icon at the toolbar's end; the listener gets the click. */
    public void setToolbarIcon(Drawable icon, View.OnClickListener listener) {
        ImageView iconView = findViewById(R.id.ivToolbarIcon);
        iconView.setImageDrawable(icon);
        iconView.setOnClickListener(listener);
        iconView.setVisibility(View.VISIBLE);
    }

    public void setToolbarRightSideButton(Drawable icon, View.OnClickListener listener) {
        setToolbarIcon(icon, listener);
    }

    public void setToolbarAction(Drawable icon, View.OnClickListener listener) {
        setToolbarIcon(icon, listener);
    }

    /** Shows a text button at the toolbar's end. */
    public void setToolbarButton(String text, View.OnClickListener listener) {
        TextView button = findViewById(R.id.tvToolbarButton);
        button.setText(text);
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
    }

    /**
     * The toolbar's background (a colour or drawable resource) and elevation (a dimension
     * resource, 0 for none); the title shows when asked or once one is set.
     */
    public void setToolbarState(boolean showTitle, int background, int elevation) {
        toolbar.setBackgroundResource(background);
        // Elevation is a resource id, or 0 for none; any other value is resolved to pixels through
        // getDimension.
        toolbar.setElevation(elevation == 0 ? 0 : getResources().getDimension(elevation));
        // INVISIBLE, not GONE, so the title keeps its space in the toolbar.
        findViewById(R.id.tvToolbarTitle).setVisibility(showTitle ? View.VISIBLE : View.INVISIBLE);
    }

    public void setToolbarBackground(boolean showTitle, int background, int elevation) {
        setToolbarState(showTitle, background, elevation);
    }

    public void setToolbarStyle(boolean showTitle, int background, int elevation) {
        setToolbarState(showTitle, background, elevation);
    }

    /** The toolbar's navigation icon. */
    public void setNavigationIcon(int icon) {
        // Takes a drawable resource id and needs initToolbar to have run.
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, icon));
    }

    public void setStatusBarColor(int color) {
        // Takes a colour resource id, not a colour value.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, color));
    }

    // ------------------------------------------------ back arrow (one hook per screen's name)

    public void goBack() {
        // Each link in this chain calls the next; overriding any one of them ends the chain there,
        // so every earlier link takes on the override.
        navigateBack();
    }

    public void navigateBack() {
        onBackNavigation();
    }

    public void onBackNavigation() {
        onBackClicked();
    }

    public void onBackClicked() {
        onNavigateBack();
    }

    public void onNavigateBack() {
        onBackArrowClicked();
    }

    public void onBackArrowClicked() {
        // The dispatcher runs any registered back callbacks and otherwise does the system back,
        // which finishes the screen.
        getOnBackPressedDispatcher().onBackPressed();
    }

    // ---------------------------------------------------------------- keyboard and misc

    public void hideKeyboard() {
        // Without a focused view there is no window token to close the keyboard from, so nothing
        // happens.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public String getAppVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string stands for a version that could not be read.
            return "";
        }
    }

    /** The system screen of this app's settings, where refused permissions can be granted. */
    public Intent getAppSettingsIntent() {
        // The package scheme names this app, so the settings screen opens on its details.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
    }

    public void hideOpenDialogs() {
        // Closes the loading dialog and the offline dialog together.
        AppUtils.dismissProgress();
        hideNoConnection();
    }

    /** Asks before closing the app. */
    public void showExitDialog(Activity activity) {
        new BigLabelDialog(activity, getString(R.string.text_exit_caps), getString(R.string.msg_are_you_sure_exit),
                getString(R.string.text_yes), getString(R.string.text_no), false) {
            @Override
            public void onYesClicked() {
                dismiss();
                // Finishes this activity and the ones below it in the task that share its
                // affinity.
                activity.finishAffinity();
            }

            @Override
            public void onNoClicked() {
                dismiss();
            }
        }.show();
    }

    // ---------------------------------------------------------------- routing

    private void startScreen(Intent intent) {
        // NEW_TASK with CLEAR_TASK makes the started screen the only one in a new task; finish()
        // also closes this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void navigateToHome() {
        startScreen(new Intent(this, MainDrawerActivity.class));
    }

    public void navigateToLogin() {
        startScreen(new Intent(this, MainActivity.class));
    }

    /**
     * The next step after signing in or up: the referral screen where the user's country offers
     * referral and the user has not used it, the documents where they are not all uploaded,
     * else home.
     */
    public void moveToNextScreen() {
        // Referral comes first; the documents are checked only when referral is off for the
        // country or already used.
        if (preferenceHelper.isCountryReferral() && preferenceHelper.getIsReferral() == 0) {
            startScreen(new Intent(this, ReferralEnterActivity.class));
        } else if (preferenceHelper.getIsDocumentUploaded() == 0) {
            // The flag tells the documents screen it was opened from the sign-up flow, not from
            // the drawer.
            startScreen(new Intent(this, DocumentActivity.class).putExtra("is_click_inside_drawer", false));
        } else {
            navigateToHome();
        }
    }

    public void proceedAfterSignIn() {
        moveToNextScreen();
    }

    public void openNextScreen() {
        moveToNextScreen();
    }

    /** Closes this sign-in screen; the ones below it went with the task the next screen cleared. */
    public void finishSignInScreens() {
        // Only this screen closes here; the others were cleared with the task when the next screen
        // started.
        finish();
    }

    public void notifyLoginSuccess() {
        finishSignInScreens();
    }

    /** Back to the sign-in screen that is already open. */
    public void goToSignInActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP closes the screens above an open LoginActivity, and SINGLE_TOP hands it the
        // intent instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /** Forgets the session and the trip and returns to the pre-sign-in screen. */
    public void logout(boolean isSessionExpired) {
        // The token and the trip id are cleared before the in-memory trip, so the stored and
        // in-memory state agree before the task is replaced.
        preferenceHelper.putSessionToken(null);
        preferenceHelper.putTripId(null);
        CurrentTrip.getInstance().clear();
        startScreen(new Intent(this, MainActivity.class));
    }

    public void performLogout(boolean isSessionExpired) {
        logout(isSessionExpired);
    }

    public void goToHomeScreen() {
        navigateToHome();
    }

    /** The step after this one of the sign-up; the flag is the screens' own and changes nothing here. */
    public void goToNextScreen(boolean isFromDrawer) {
        moveToNextScreen();
    }

    /** Asks before leaving the app from its home screen. */
    public void handleExit(Activity activity) {
        showExitDialog(activity);
    }

    /** Help is the support's contact screen. */
    public void openHelp(boolean isClickInsideDrawer) {
        startActivity(new Intent(this, ContactUsActivity.class).putExtra("is_click_inside_drawer", isClickInsideDrawer));
    }

    /** A mail to the admin, from the user's email app. */
    public void openEmailApp() {
        // A mailto URI with SENDTO limits the choice to email apps, addressed to the stored admin
        // email.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + preferenceHelper.getAdminEmail()));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app can take the intent, the user sees a toast instead of the app crashing.
            AppUtils.showToast(getString(R.string.text_no_email_app), this);
        }
    }

    /** The merchant's payment settings the card screens send. */
    public AppCache getPaymentSession() {
        // Null until the graph sets appCache on the screen.
        return appCache;
    }

    /** An alert whose buttons hand the dialog to their actions. */
    public void showAlertDialog(String title, String message, String okText, boolean cancelable,
                                Function1<AlertDialog, Unit> onOk, Function1<AlertDialog, Unit> onCancel) {
        // The positive button gets no listener here, so it does not close the dialog by itself.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(okText, null)
                .create();
        // Runs on back or an outside tap when cancelable, or on cancel(); a plain dismiss does not
        // call it.
        dialog.setOnCancelListener(d -> onCancel.invoke(dialog));
        // The button's own listener is set once the dialog is shown, so a click calls onOk and the
        // dialog stays open until onOk dismisses it.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(v -> onOk.invoke(dialog)));
        dialog.show();
    }

    public void loadUserData() {
    }

    /** Starts the app again from the splash screen, e.g. in a new language. */
    public void restartApp() {
        // The task is cleared, so the splash screen starts fresh and is read again in the current
        // locale.
        startScreen(new Intent(this, SplashScreenActivity.class));
    }

    // ---------------------------------------------------------------- connectivity

    public void attachNetworkMonitor(Context context) {
        NetworkMonitor.getInstance().register(context.getApplicationContext());
    }

    /** The listener hears of every change of the network on the main thread. */
    public void attachConnectivityCallback(ConnectionListener listener) {
        // Whatever thread the monitor reports on, the listener runs on the main thread, where it
        // may touch views.
        NetworkMonitor.getInstance().setConnectionListener(
                isConnected -> runOnUiThread(() -> listener.onConnectionChanged(isConnected)));
    }

    public void registerNetworkReceiver(ConnectionListener listener) {
        attachConnectivityCallback(listener);
    }

    public void setConnectivityListener(ConnectionListener listener) {
        attachConnectivityCallback(listener);
    }

    public void setNetworkListener(ConnectionListener listener) {
        attachConnectivityCallback(listener);
    }

    public void registerNetworkListener(ConnectionListener listener) {
        attachConnectivityCallback(listener);
    }

    /** The network came or went; handed on to the screen's own hook. */
    @Override
    public void onConnectionChanged(boolean isConnected) {
        // The two hooks always run in this order, so a screen overriding both sees
        // onConnectionChecked first.
        onConnectionChecked(isConnected);
        onNetworkStateChanged(isConnected);
    }

    public void onConnectionChecked(boolean connected) {
    }

    public void onNetworkStateChanged(boolean isConnected) {
    }

    /** The screen hears whether it is online now, and of every later change. */
    public void checkNetworkState(Context context) {
        // The callback is attached before the current state is read, so a change that lands after
        // the read still reaches the screen.
        attachConnectivityCallback(this);
        // Reports the current state straight away, so the screen does not wait for the first
        // change.
        onConnectionChanged(NetworkMonitor.getInstance().isOnline());
    }

    public void checkNetworkStatus(Context context) {
        checkNetworkState(context);
    }

    public boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts; network location being on does not make this true.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** The screen hears whether the location service is on. */
    public void checkGpsState(Context context) {
        // Calls the hook with the state as it is now; later changes are not followed.
        onServiceAvailabilityChanged(isGpsEnabled(context));
    }

    public void checkGpsStatus(Context context) {
        checkGpsState(context);
    }

    public void onServiceAvailabilityChanged(boolean isServiceAvailable) {
    }

    public void onLocationServiceConnected() {
    }

    public void onLocationServiceSuspended() {
    }

    public void openServiceDialog() {
        // Only one location dialog at a time, and none once the screen is finishing.
        if (serviceDialog == null && !isFinishing()) {
            serviceDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.msg_location_service_off)
                    .show();
        }
    }

    public void closeServiceDialog() {
        if (serviceDialog != null) {
            serviceDialog.dismiss();
            // Reset to null so the next openServiceDialog builds a new dialog.
            serviceDialog = null;
        }
    }

    public void showContent() {
        hideNoConnection();
    }

    public void hideContent() {
        showNoConnection();
    }

    public void showNoConnection() {
        // Not cancelable, so only hideNoConnection or one of its aliases closes it; a second call
        // while it shows does nothing.
        if (noConnectionDialog == null && !isFinishing()) {
            noConnectionDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.msg_no_internet)
                    .setCancelable(false)
                    .show();
        }
    }

    public void hideNoConnection() {
        if (noConnectionDialog != null) {
            noConnectionDialog.dismiss();
            // Clearing the field lets the next showNoConnection create a fresh dialog.
            noConnectionDialog = null;
        }
    }

    public void showOfflineView() {
        showNoConnection();
    }

    public void hideOfflineView() {
        hideNoConnection();
    }

    public void openNoConnectionDialog() {
        showNoConnection();
    }

    public void closeNoConnectionDialog() {
        hideNoConnection();
    }

    public void openInternetDialog() {
        showNoConnection();
    }

    public void closeInternetDialog() {
        hideNoConnection();
    }

    // ---------------------------------------------------------------- loading

    public void showLoading() {
        // Every show alias below leads here, and every hide alias to AppUtils.dismissProgress.
        AppUtils.showProgressForActivity(this, getString(R.string.msg_loading), false, null);
    }

    public void hideLoading() {
        AppUtils.dismissProgress();
    }

    public void showLoadingView() {
        showLoading();
    }

    public void hideLoadingView() {
        hideLoading();
    }

    public void showProgressView() {
        showLoading();
    }

    public void hideProgressView() {
        hideLoading();
    }

    public void showStatusDialog() {
        showLoading();
    }

    public void hideStatusDialog() {
        hideLoading();
    }

    public void showLoadingState() {
        showLoading();
    }

    public void hideLoadingState() {
        hideLoading();
    }

    // ------------------------------------- listener registrations and the screens' hooks

    public void registerLoadingListener(Activity listener) {
    }

    public void setProgressListener(Activity listener) {
    }

    public void setLoadingListener(Activity listener) {
    }

    public void registerActionListener(Activity listener) {
    }

    public void registerRetryListener(Activity listener) {
    }

    public void registerSessionReceiver(Activity listener) {
    }

    public void registerStatusListener(Activity listener) {
    }

    public void setStatusListener(Activity listener) {
    }

    public void setApprovalListener(Activity listener) {
    }

    public void setStateListener(Activity listener) {
    }

    public void setAppStatusListener(Activity listener) {
    }

    public void setRefreshListener(Activity listener) {
    }

    /**
     * The hooks from here down do nothing in this class; a screen reacts only by overriding the
     * ones it needs.
     */
    public void onLoadingChanged(boolean isLoading) {
    }

    public void setLoading(boolean loading) {
    }

    public void showProgress(boolean isShowing) {
    }

    public void setProgressVisible(boolean visible) {
    }

    public void onDialogCancelled() {
    }

    public void setEmptyState(boolean isEmpty) {
    }

    public void onFullScreenChanged(boolean isFullScreen) {
    }

    public void enterFullScreen() {
    }

    public void exitFullScreen() {
    }

    public void retryLoad() {
    }

    public void onRetry() {
    }

    public void onRetryClicked() {
    }

    public void onNetworkRetry() {
    }

    /**
     * Refresh hooks are separate methods, so overriding one does not cover the others.
     */
    public void onRefresh() {
    }

    public void onRefreshRequested() {
    }

    public void onDataRefreshed() {
    }

    public void onScreenRefresh() {
    }

    public void onHide() {
    }

    public void onCancel() {
    }

    public void onErrorDismissed() {
    }

    public void onPrimaryAction() {
    }

    public void onSecondaryAction() {
    }

    public void onStateAccepted() {
    }

    public void onStateRejected() {
    }

    public void onStatusEnabled() {
    }

    public void onStatusDisabled() {
    }

    public void onApproved() {
    }

    public void onDeclined() {
    }

    public void proceedPrimary() {
    }

    public void proceedSecondary() {
    }

    /**
     * Request hooks do nothing here, so calling them from a base reference has an effect only
     * where a screen overrides them.
     */
    public void retryRequest() {
    }

    public void cancelRequest() {
    }

    public void refreshContent() {
    }

    public void refreshData() {
    }

    public void reloadView() {
    }

    public void hideErrorView() {
    }

    public void handleRetry() {
    }

    public void handleRefresh() {
    }

    public void handleStatusEnabled() {
    }

    public void handleStatusDisabled() {
    }

    /**
     * Nothing happens on a refused permission unless the screen overrides this;
     * getAppSettingsIntent leads to where it can be granted.
     */
    public void handlePermissionRefused() {
    }

    public void handleApproved() {
    }

    public void handleDeclined() {
    }

    public void handleStateAccepted() {
    }

    public void handleStateRejected() {
    }

    public void retryConnection() {
    }

    /**
     * The last hook, empty like the others.
     */
    public void retryLastAction() {
    }
}
