/*
 * Lists the user's favourite drivers, lets the user remove one from the list, and opens another
 * screen to add one. The `drivers` list is shared with the adapter: the load and remove responses
 * change it in place, notify the adapter, and then switch between the list and the empty-state
 * text. The list is loaded in onCreate and loaded again when the add screen returns RESULT_OK for
 * request code 31. Each request sends user_id and the session token from preferenceHelper, and it
 * shows a progress dialog that the response and failure callbacks dismiss.
 */
package com.zalranix.taxi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.FavouriteDriverAdapter;
import app.booking.FeedbackFragment;
import app.helper.ApiClient;
import app.helper.ApiService;
import app.helper.ResponseHandler;
import app.util.AppUtils;
import app.util.ErrorLogger;

import com.zalranix.taxi.models.datamodels.FavouriteDriver;
import com.zalranix.taxi.models.responsemodels.FavouriteDriverResponse;
import com.zalranix.taxi.models.responsemodels.IsSuccessResponse;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavouriteDriverActivity extends BaseActivity {
    /**
     * Created in setupDriverList over `drivers`. It must exist before any load response arrives,
     * because that response calls notifyDataSetChanged on it.
     */
    private FavouriteDriverAdapter driverAdapter;
    private RecyclerView driverList;
    /**
     * Final because the adapter holds this same instance; its contents are replaced, and the field
     * is never reassigned.
     */
    private final ArrayList<FavouriteDriver> drivers = new ArrayList<>();
    private TextView emptyView;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAddDriver:
                // This request code must match the check in onActivityResult, or the list will not
                // reload after a driver is added.
                startActivityForResult(new Intent(this, AddFavouriteDriverActivity.class),
                        31);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
        }
    }

    private void loadFavouriteDrivers() {
        AppUtils.showProgressForActivity(this, getResources()
                .getString(R.string.msg_waiting_for_ratting), false, null);
        final JSONObject object = new JSONObject();

        try {
            object.put("user_id", preferenceHelper.getUserId());
            object.put("token", preferenceHelper.getSessionToken());
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            Call<FavouriteDriverResponse> apiCall = apiService.getFavouriteDriver(ApiClient.toRequestBody(object));
            apiCall.enqueue(new Callback<FavouriteDriverResponse>() {
                @Override
                public void onResponse(Call<FavouriteDriverResponse> apiCall, Response<FavouriteDriverResponse> apiResponse) {
                    // Dismissed before the response is checked, so the dialog closes whether the
                    // call succeeded or not.
                    AppUtils.dismissProgress();

                    if (ResponseHandler.getInstance().checkResponse(apiResponse)) {
                        if (apiResponse.body().isSuccess()) {
                            // Clearing and then adding replaces the contents in place. For
                            // example, with 3 drivers shown and 2 returned by the server, the list
                            // ends up holding exactly those 2.
                            drivers.clear();
                            drivers.addAll(apiResponse.body().getProviderList());
                            driverAdapter.notifyDataSetChanged();

                            // With no drivers the empty-state text is shown and the list hidden;
                            // otherwise the list is shown and the text hidden.
                            if (drivers.isEmpty()) {
                                emptyView.setVisibility(View.VISIBLE);
                                driverList.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                driverList.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // The server reported a failure; the current list is left unchanged
                            // and the error code is shown.
                            AppUtils.showErrorCode(apiResponse.body().getErrorCode(), FavouriteDriverActivity.this);
                        }
                    }
                }

                @Override
                public void onFailure(Call<FavouriteDriverResponse> apiCall, Throwable t) {
                    ErrorLogger.logException(FeedbackFragment.class.getSimpleName(), t);
                    AppUtils.dismissProgress();
                }
            });

        } catch (JSONException e) {
            ErrorLogger.logException(FavouriteDriverActivity.class.getSimpleName(), e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_driver);
        initToolbar();
        setToolbarTitle(getResources().getString(R.string.text_favourite_driver));
        emptyView = (TextView) findViewById(R.id.tvNoFavourite);
        Button addFavouriteDriver = (Button) findViewById(R.id.btnAddDriver);
        addFavouriteDriver.setOnClickListener(this);
        // The list and adapter are set up before loadFavouriteDrivers runs, so the adapter exists
        // when the response arrives.
        setupDriverList();
        loadFavouriteDrivers();
    }

    private void setupDriverList() {
        driverList = (RecyclerView) findViewById(R.id.rcvFavouriteDriver);
        driverList.setLayoutManager(new LinearLayoutManager(this));
        // An anonymous subclass sends the adapter's action click to removeFavouriteDriver, using
        // the row position as an index into `drivers`.
        driverAdapter = new FavouriteDriverAdapter(drivers) {
            @Override
            public void onActionClick(int position) {
                removeFavouriteDriver(position);
            }
        };
        driverList.setAdapter(driverAdapter);
    }

    /**
     * The position must be a valid index into `drivers` at call time, otherwise get throws
     * IndexOutOfBoundsException before any request is sent. On success the same index is removed
     * locally and the server message is shown.
     */
    public void removeFavouriteDriver(final int position) {
        AppUtils.showProgressForActivity(this,
                getResources().getString(R.string.msg_waiting_for_ratting), false, null);
        final JSONObject object = new JSONObject();

        try {
            object.put("user_id", preferenceHelper.getUserId());
            object.put("token", preferenceHelper.getSessionToken());
            object.put("provider_id", drivers.get(position).getId());
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            Call<IsSuccessResponse> apiCall = apiService.removeFavouriteDriver(ApiClient.toRequestBody(object));
            apiCall.enqueue(new Callback<IsSuccessResponse>() {
                @Override
                public void onResponse(Call<IsSuccessResponse> apiCall, Response<IsSuccessResponse> apiResponse) {
                    AppUtils.dismissProgress();

                    if (ResponseHandler.getInstance().checkResponse(apiResponse)) {
                        if (apiResponse.body().isSuccess()) {
                            // Removes by the index captured when the request was made. For
                            // example, removing position 1 from [A, B, C] leaves [A, C].
                            drivers.remove(position);
                            driverAdapter.notifyDataSetChanged();

                            if (drivers.isEmpty()) {
                                emptyView.setVisibility(View.VISIBLE);
                                driverList.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                driverList.setVisibility(View.VISIBLE);
                            }

                            // Shown after the list and the empty-state view are updated, so the
                            // message appears over the refreshed list.
                            AppUtils.showMessageCode(apiResponse.body().getMessage(), FavouriteDriverActivity.this);
                        } else {
                            AppUtils.showErrorCode(apiResponse.body().getErrorCode(), FavouriteDriverActivity.this);
                        }
                    }
                }

                @Override
                public void onFailure(Call<IsSuccessResponse> apiCall, Throwable t) {
                    ErrorLogger.logException(FeedbackFragment.class.getSimpleName(), t);
                    AppUtils.dismissProgress();
                }
            });

        } catch (JSONException e) {
            ErrorLogger.logException(FavouriteDriverActivity.class.getSimpleName(), e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // reload the list after a driver was added
        if (requestCode == 31
                && resultCode == RESULT_OK) {
            loadFavouriteDrivers();
        }
    }

    @Override
    public void showProgress(boolean isShowing) {
        if (isShowing) {
            showProgressView();
        } else {
            hideProgressView();
        }
    }

    @Override
    public void onStateAccepted() {
        // Delegates to the shared handler of the base activity.
        handleStateAccepted();
    }

    @Override
    public void onBackNavigation() {
        onBackPressed();
    }

    @Override
    public void onStateRejected() {
        // Delegates to the shared handler of the base activity.
        handleStateRejected();
    }

    /**
     * onBackNavigation also goes through this method, so both the toolbar back and the system back
     * play the reverse of the slide used when opening the add screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume, so the progress and state callbacks reach this activity
        // again after it returns from the add screen.
        setProgressListener(this);
        setStateListener(this);
    }
}
