/*
 * Lets the user search drivers and act on a listed driver through the driver API. Search text from
 * the button or the keyboard's search action goes to getAllDriverList. Its result replaces the
 * drivers list the adapter shows, and an empty label appears when nothing matched. Tapping a row's
 * action posts that driver's id to addFavouriteDriver and, on success, removes the row. Leaving
 * through onBackPressed, which navigateBack also uses, returns RESULT_OK.
 */
package com.zalranix.taxi;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.FavouriteDriverAdapter;

import app.booking.FeedbackFragment;

import com.zalranix.taxi.models.datamodels.FavouriteDriver;
import com.zalranix.taxi.models.responsemodels.FavouriteDriverResponse;
import com.zalranix.taxi.models.responsemodels.IsSuccessResponse;

import app.helper.ApiClient;
import app.helper.ApiService;
import app.helper.ResponseHandler;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;
import app.util.ErrorLogger;

public class AddFavouriteDriverActivity extends BaseActivity {

    /**
     * Passed to the adapter and changed in place by search and removal, each change followed by
     * notifyDataSetChanged so the rows match.
     */
    private final ArrayList<FavouriteDriver> drivers = new ArrayList<>();
    private FavouriteDriverAdapter adapter;
    private TextView emptyView;
    private EditText searchInput;

    @Override
    public void navigateBack() {
        onBackPressed();
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) showLoadingState();
        else hideLoadingState();
    }

    @Override
    public void onRetry() {
        retryLastAction();
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    private void setupRecyclerView() {
        RecyclerView rcvDriver = (RecyclerView) findViewById(R.id.rcvFavouriteDriver);
        rcvDriver.setLayoutManager(new LinearLayoutManager(this));
        // The row action is routed to deleteFavouriteDriver with the tapped row's position.
        adapter = new FavouriteDriverAdapter(drivers) {
            @Override
            public void onActionClick(int position) {
                deleteFavouriteDriver(position);
            }
        };
        adapter.setAddMode(true);
        rcvDriver.setAdapter(adapter);
    }

    /**
     * Every back press finishes with RESULT_OK, whether or not a request succeeded on this screen.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_favourite_driver);
        initToolBar();
        setTitleOnToolBar(getResources().getString(R.string.text_add_fav_driver));
        setupRecyclerView();
        emptyView = (TextView) findViewById(R.id.tvNoDriver);

        searchInput = (EditText) findViewById(R.id.etSearchDriver);
        ((Button) findViewById(R.id.btnSearchDriver)).setOnClickListener(this);
        // The keyboard's search action runs the same trimmed search as the button. Other editor
        // actions return false, so the default handling still applies.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchDrivers(searchInput.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        setLoadingListener(this);
        setRefreshListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSearchDriver) {
            searchDrivers(searchInput.getText().toString().trim());
        }
    }

    /**
     * The driver id is read from drivers at the tapped position when the request is built. The
     * same position is removed only after the server reports success.
     */
    private void deleteFavouriteDriver(int position) {
        AppUtils.showProgressForActivity(this, getResources().getString(R.string.msg_waiting_for_ratting), false, null);
        JSONObject object = new JSONObject();

        try {
            object.put("user_id", preferenceHelper.getUserId());
            object.put("token", preferenceHelper.getSessionToken());
            object.put("provider_id", drivers.get(position).getId());
            ApiService apiService = (ApiService) ApiClient.getClient().create(ApiService.class);
            apiService.addFavouriteDriver(ApiClient.toRequestBody(object))
                    .enqueue(new Callback<IsSuccessResponse>() {
                @Override
                public void onResponse(Call<IsSuccessResponse> call, Response<IsSuccessResponse> response) {
                    // The progress is dismissed before the response is checked, so it closes on
                    // every reply.
                    AppUtils.dismissProgress();
                    if (ResponseHandler.getInstance().checkResponse(response)) {
                        if (response.body().isSuccess()) {
                            // position is an int, so remove deletes by index rather than by
                            // object.
                            drivers.remove(position);
                            adapter.notifyDataSetChanged();
                            AppUtils.showMessageCode(response.body().getMessage(), AddFavouriteDriverActivity.this);
                        } else {
                            AppUtils.showErrorCode(response.body().getErrorCode(), AddFavouriteDriverActivity.this);
                        }
                    }
                }

                @Override
                public void onFailure(Call<IsSuccessResponse> call, Throwable t) {
                    ErrorLogger.logException(FeedbackFragment.class.getSimpleName(), t);
                    AppUtils.dismissProgress();
                }
            });

        } catch (JSONException e) {
            ErrorLogger.logException("FeedbackFragment", e);
        }
    }

    /**
     * Callers pass trimmed text, and an empty query is still sent to the server. The progress is
     * dismissed when any reply or failure arrives.
     */
    public void searchDrivers(String query) {
        AppUtils.showProgressForActivity(this, getResources().getString(R.string.msg_waiting_for_ratting), false, null);
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", preferenceHelper.getUserId());
            object.put("token", preferenceHelper.getSessionToken());
            object.put("search_value", query);

            ApiService apiService = (ApiService) ApiClient.getClient().create(ApiService.class);
            apiService.getAllDriverList(ApiClient.toRequestBody(object)).enqueue(new Callback<FavouriteDriverResponse>() {
                @Override
                public void onResponse(Call<FavouriteDriverResponse> call, Response<FavouriteDriverResponse> response) {
                    AppUtils.dismissProgress();
                    if(ResponseHandler.getInstance().checkResponse(response)) {
                        if (response.body().isSuccess()) {
                            // A successful search replaces the whole list rather than appending.
                            // The empty label then reflects the new size: zero drivers shows it,
                            // any other count hides it.
                            drivers.clear();
                            drivers.addAll(response.body().getProviderList());
                            adapter.notifyDataSetChanged();

                            if(drivers.isEmpty()){
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }

                        } else {
                            // On a server-side failure, the previous results stay on screen and
                            // only the error code is shown.
                            AppUtils.showErrorCode(response.body().getErrorCode(), AddFavouriteDriverActivity.this);
                        }
                    }
                }

                @Override
                public void onFailure(Call<FavouriteDriverResponse> call, Throwable t) {
                    // Network failures are only logged and leave the list unchanged.
                    ErrorLogger.logException(FeedbackFragment.class.getSimpleName(),t);
                    AppUtils.dismissProgress();
                }
            });
        } catch (JSONException e) {
            ErrorLogger.logException(FavouriteDriverActivity.class.getSimpleName(), e);
        }
    }
}
