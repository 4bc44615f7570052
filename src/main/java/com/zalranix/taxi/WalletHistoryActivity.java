/*
 * Lists the user's wallet transactions and opens the detail screen for a tapped row. onCreate
 * binds the RecyclerView, and setupRecyclerView then creates the backing list and an adapter over
 * that same list. After that, loadWalletHistory posts the session token, the user id and a type
 * field, and appends the returned entries to the list. The request must start after setup, because
 * its callback writes into walletHistoryList and walletAdapter. A tap sends the chosen
 * WalletHistory under the "BUNDLE" key that the detail screen reads.
 */
package com.zalranix.taxi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import adapters.WalletHistoryAdapter;

import com.zalranix.taxi.models.datamodels.WalletHistory;
import com.zalranix.taxi.models.responsemodels.WalletHistoryResponse;

import java.util.ArrayList;

import listeners.ClickListener;
import listeners.RecyclerTouchListener;

import app.helper.ApiClient;
import app.helper.ApiService;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import app.util.ErrorLogger;

public class WalletHistoryActivity extends BaseActivity {

    public static final String TAG = WalletHistoryActivity.class.getName();

    /**
     * Raw list holding WalletHistory items, shared by reference with the adapter. Rows are
     * therefore cast back to WalletHistory when they are tapped.
     */
    private ArrayList walletHistoryList;

    private WalletHistoryAdapter walletAdapter;

    private RecyclerView walletRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_history);
        initToolBar();
        setTitleOnToolbar(getResources().getString(R.string.text_wallet_history));
        walletRecyclerView = (RecyclerView) findViewById(R.id.rcvWalletData);
        setupRecyclerView();
        // Comes after setupRecyclerView so that the list and adapter exist before any reply
        // arrives.
        loadWalletHistory();
    }

    private void loadWalletHistory() {
        // The progress dialog is not cancellable; it is dismissed with the reply or the failure.
        AppUtils.showProgressForActivity(WalletHistoryActivity.this, getResources().getString(R.string.msg_loading), false, null);
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", appConfig.getSessionToken());
            jsonObject.put("user_id", appConfig.getUserId());
            jsonObject.put("type", 10);
            ApiService api = ApiClient.getClient().create(ApiService.class);
            api.getWalletHistory(ApiClient.toRequestBody(jsonObject)).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // The Callback is raw, so the body has to be cast to WalletHistoryResponse
                    // each time it is read.
                    if (responseHandler.checkResponse(response)) {
                        AppUtils.dismissProgress();
                        if (((WalletHistoryResponse) response.body()).isSuccess()) {
                            // The list was created empty in setupRecyclerView, so after a single
                            // load it holds exactly the returned entries. notifyDataSetChanged
                            // then redraws every row.
                            walletHistoryList.addAll(((WalletHistoryResponse) response.body()).getWalletHistory());
                            walletAdapter.notifyDataSetChanged();
                        } else {
                            // A reply marked unsuccessful shows its error code and leaves the list
                            // empty.
                            AppUtils.showErrorCode(((WalletHistoryResponse) response.body()).getErrorCode(), WalletHistoryActivity.this);
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // A network failure is logged, and the list stays as it was.
                    ErrorLogger.logException(WalletHistoryActivity.class.getSimpleName(), t);
                    AppUtils.dismissProgress();
                }
            });
        } catch (JSONException e) {
            // When building the JSON fails, the request is never sent.
            ErrorLogger.logException(TAG, e);
        }
    }

    @Override
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible)
            showProgressView();
        else
            hideProgressView();
    }

    @Override
    public void onRefresh() {
        refreshContent();
    }

    @Override
    public void onNetworkRetry() {
        retryConnection();
    }

    @Override
    public void onClick(View view) {

    }

    private void startWalletDetail(WalletHistory walletHistory) {
        Intent walletDetail = new Intent(WalletHistoryActivity.this, WalletDetailActivity.class);
        // The extra key must stay "BUNDLE" to match the key WalletDetailActivity reads.
        walletDetail.putExtra("BUNDLE", walletHistory);
        startActivity(walletDetail);
        // Slides in from the right; the detail screen reverses this when the user goes back.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the reverse of the opening slide when leaving this screen.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void setupRecyclerView() {
        walletHistoryList = new ArrayList();
        walletRecyclerView.setLayoutManager(new LinearLayoutManager(WalletHistoryActivity.this));
        walletAdapter = new WalletHistoryAdapter(WalletHistoryActivity.this, walletHistoryList);
        walletRecyclerView.setAdapter(walletAdapter);
        // The tapped position indexes walletHistoryList directly, which works because the adapter
        // was built over this same list. A long press does nothing.
        walletRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(WalletHistoryActivity.this, walletRecyclerView, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                startWalletDetail((WalletHistory)walletHistoryList.get(position));
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }
}
