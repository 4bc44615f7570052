/*
 * Shows the user's saved cards and wallet balance, and lets them add a card, choose a default
 * card, delete a card, turn wallet use on or off, and top up the wallet. onCreate builds the card
 * list and the gateway spinner, then loadCards fetches cards, gateways and wallet data from the
 * server in a single request. Most other actions post a JSON request and, on success, either patch
 * local state or call loadCards again. Top-ups, deletes and default-card changes use the id of the
 * first entry in gatewayList. Screens started for a result return through onActivityResult, which
 * acts on request codes 33, 34, 334, 335 and 336 and also passes every result to the Stripe handle
 * when one exists.
 */
package com.zalranix.taxi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.CardAdapter;
import adapters.PaymentGatewayAdapter;

import app.booking.FeedbackFragment;

import app.helper.ApiClient;
import app.helper.ApiService;
import app.helper.ResponseHandler;

import app.util.AppUtils;
import app.util.ErrorLogger;

import com.stripe.android.model.StripeIntent;
import com.zalranix.refactor.taxi.ui.ompay.OmpayCardActivity;
import com.zalranix.refactor.taxi.ui.ompay.OmpayVerificationOtpActivity;
import com.zalranix.taxi.components.AddBankCardDialog;
import com.zalranix.taxi.components.BigLabelDialog;
import com.zalranix.taxi.components.NotificationDialog;
import com.zalranix.taxi.components.RequiredParamDialog;
import com.zalranix.taxi.components.WalletAmountDialog;
import com.zalranix.taxi.models.datamodels.Card;
import com.zalranix.taxi.models.datamodels.PaymentGateway;
import com.zalranix.taxi.models.responsemodels.AddWalletResponse;
import com.zalranix.taxi.models.responsemodels.CardsResponse;
import com.zalranix.taxi.models.responsemodels.IsSuccessResponse;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentAuthConfig;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.core.model.StripeModel;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;

import java.util.ArrayList;
import java.util.HashMap;


import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the skip, add-card, top-up, wallet-history and wallet-switch
 * views, and dispatches in onClick by view id.
 */
public class PaymentActivity extends BaseActivity {

    /**
     * Hidden when the screen is opened from the drawer or an invoice; updateEmptyState relabels it
     * as continue once at least one card is listed.
     */
    private AppCompatButton btnSkipPayment;

    /**
     * Shown in place of the card list when no cards are loaded; updateEmptyState toggles it
     * against cardRecyclerView.
     */
    private LinearLayoutCompat noItemLayout;

    /**
     * Both add-card controls are hidden by loadCards when the server reports payment gateway type
     * 9.
     */
    private AppCompatTextView creditCardText;
    private AppCompatButton btnAddCard;

    /**
     * walletAmountText and walletCurrencyText are rewritten after every successful load or top-up;
     * submitWalletAmountText opens the top-up dialog.
     */
    private AppCompatTextView walletAmountText, walletCurrencyText, submitWalletAmountText;

    /**
     * Mirrors the server's is_use_wallet flag; a tap sends the new checked state to the server
     * through setUseWallet.
     */
    private SwitchCompat walletSwitch;

    private Spinner gatewaySpinner;

    private AppCompatImageView walletHistoryImage;

    private RecyclerView cardRecyclerView;

    /**
     * Holds Card objects, cast at each use. The same list object is handed to CardAdapter in
     * setupCardList, so loadCards and deleteCard change it in place instead of assigning a new
     * list.
     */
    private ArrayList cardList;
    private CardAdapter cardAdapter;

    private LinearLayoutManager cardLayoutManager;

    /**
     * Set only by selectCard; stays null until a card flagged as default has been selected. The
     * top-up dialog picks its branch on whether this is null.
     */
    private Card selectedCard;
    /**
     * Written before setDefaultCard is called, because that method's success callback marks the
     * card at this index, not the card with the id it sent.
     */
    private int selectedCardIndex = 0;

    /**
     * Both come from intent extras. Either one hides the skip button and makes back press close
     * the screen. isFromInvoice also closes the screen once a default card has been set.
     */
    private boolean isClickInsideDrawer, isFromInvoice = false;

    /**
     * Kept so that showWalletAmountDialog does not open a second dialog while one is showing;
     * dismissWalletDialog clears it.
     */
    private WalletAmountDialog walletDialog;

    /**
     * Stripe handle. It is created only when a publishable key is stored; while it is null,
     * top-ups through gateway 10 show an error dialog and onActivityResult skips the SDK callback.
     */
    private Stripe paymentHelper;

    /**
     * Filled from the loadCards response. Top-ups, card deletion and default-card changes read the
     * id of its first entry, while the add-card button walks it in order.
     */
    private ArrayList gatewayList;
    private PaymentGatewayAdapter gatewayAdapter;
    private LinearLayout addButtonLayout;

    @Override
    public void navigateBack() {
        // Goes through onBackPressed so that the drawer and invoice check there also applies to
        // this path.
        onBackPressed();
    }

    @Override
    public void setLoading(boolean loading) {
        // Maps the loading flag onto the base activity's show and hide helpers.
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void onRetry() {
        retryRequest();
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        initToolBar();

        setToolbarStyle(false, R.color.color_gray_11, 0);
        setStatusBarColor(R.color.color_gray_11);

        btnSkipPayment = findViewById(R.id.btnSkipPayment);
        // The activity is the listener here; onClick below tells the views apart by their id.
        btnSkipPayment.setOnClickListener(this);

        noItemLayout = findViewById(R.id.tvNoItem);

        creditCardText = findViewById(R.id.tvCreditCard);

        btnAddCard = findViewById(R.id.btnAddCard);
        btnAddCard.setOnClickListener(this);

        walletAmountText = findViewById(R.id.tvWalletAmount);
        walletCurrencyText = findViewById(R.id.tvWalletCurrency);
        submitWalletAmountText = findViewById(R.id.tvSubmitWalletAmount);
        submitWalletAmountText.setOnClickListener(this);

        walletSwitch = findViewById(R.id.switchWalletUsed);

        gatewaySpinner = findViewById(R.id.spinnerPaymentGateWay);

        walletHistoryImage = findViewById(R.id.img_wallet_history);

        addButtonLayout = findViewById(R.id.llAddButton);

        walletHistoryImage.setOnClickListener(this);
        walletSwitch.setOnClickListener(this);

        // The list must exist before setupCardList passes it to the adapter.
        cardList = new ArrayList();

        // getBoolean returns false for a missing key, so an intent without these extras keeps the
        // default payment-step behaviour.
        if (getIntent() != null) {
            isClickInsideDrawer = getIntent().getExtras().getBoolean("is_click_inside_drawer");
            isFromInvoice = getIntent().getExtras().getBoolean("is_from_invoice");
            // Opened from the drawer or an invoice, the screen acts as a wallet page: it gets the
            // wallet title and has no skip button.
            if (isClickInsideDrawer || isFromInvoice) {
                setTitleOnToolbar(getResources().getString(R.string.text_your_wallet));
                btnSkipPayment.setVisibility(View.GONE);
            }
        }

        // setupCardList and setupGatewayList must run before loadCards, because the load callback
        // fills cardList and gatewayList and notifies gatewayAdapter.
        setupCardList();
        setupGatewayList();
        loadCards();
        // With no stored publishable key the Stripe SDK is never set up and paymentHelper stays
        // null.
        if (!TextUtils.isEmpty(preferenceHelper.getStripePublishableKey())) {
            initPaymentSdk();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume, so the network and status listeners follow the activity's
        // visible lifetime.
        registerNetworkListener(PaymentActivity.this);
        registerStatusListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_wallet_history: {
                openWalletHistory();
                break;
            }
            case R.id.switchWalletUsed: {
                // The switch has already flipped when the click arrives, so its new state is sent
                // as 1 or 0. If the request fails, setUseWallet's failure handler flips it back.
                if (walletSwitch.isChecked()) {
                    setUseWallet(1);
                } else {
                    setUseWallet(0);
                }
                break;
            }
            case R.id.tvSubmitWalletAmount: {
                showWalletAmountDialog();
                break;
            }
            case R.id.btnSkipPayment: {
                // A stored skip action of 1 sends the user home; any other value moves on to the
                // next screen with false.
                if (preferenceHelper.getSkipPaymentAction() == 1) {
                    goToHomeScreen();
                } else {
                    goToNextScreen(false);
                }
                break;
            }
            case R.id.btnAddCard: {
                // Walks the gateways in list order and starts the add-card flow for the first one
                // whose id is 10, 11, 12, 13 or 14. Each break leaves the loop, so only one flow
                // starts. If the list is empty or no id matches, nothing happens.
                if (!gatewayList.isEmpty()) {
                    for (PaymentGateway data : (ArrayList<PaymentGateway>) gatewayList) {
                        Intent intent;
                        // Ids 10 and 12 open their own card screens with request code 33, which
                        // reloads the cards on RESULT_OK.
                        if (data.getId() == 10) {
                            intent = new Intent(PaymentActivity.this, AddCardActivity.class);
                            startActivityForResult(intent, 33);
                            break;
                        } else if (data.getId() == 11) {
                            // Id 11 first asks the server for an authorization URL;
                            // addPaystackCard opens the card screen only after that reply arrives.
                            addPaystackCard();
                            break;
                        } else if (data.getId() == 13 || data.getId() == 14) {
                            // Gateway 14 returns with 34, which shows the bank card dialog afterwards
                            int addCardRequestCode = 33;
                            if (data.getId() == 14) {
                                addCardRequestCode = 34;
                            }
                            openMuscatPaymentForResult(addCardRequestCode);
                            break;

                        } else if (data.getId() == 12) {
                            intent = new Intent(PaymentActivity.this, OmpayCardActivity.class);
                            startActivityForResult(intent, 33);
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Fetches cards, gateways, wallet balance, currency, wallet-use flag and gateway type in one
     * request. The result replaces the local lists and picks the default card. It runs on create
     * and again after any add-card or top-up screen returns successfully.
     */
    private void loadCards() {
        AppUtils.showProgressForActivity(PaymentActivity.this, getResources().getString(R.string.msg_waiting_for_getting_credit_cards), false, null);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 10);
            jsonObject.put("user_id", preferenceHelper.getUserId());
            jsonObject.put("token", preferenceHelper.getSessionToken());
            ApiClient.getClient().create(ApiService.class).getCards(ApiClient.toRequestBody(jsonObject)).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (responseHandler.checkResponse(response)) {
                        CardsResponse cardsResponse = (CardsResponse) response.body();
                        if (cardsResponse.isSuccess()) {
                            // Cleared and refilled rather than reassigned, so the adapter keeps
                            // working on the same list object.
                            cardList.clear();
                            cardList.addAll(cardsResponse.getCard());

                            gatewayList.clear();
                            gatewayList.addAll(cardsResponse.getPaymentGateway());
                            gatewayAdapter.notifyDataSetChanged();

                            // Top-up responses format the balance with price3Format; this load
                            // uses price2Format.
                            String amount = responseHandler.price2Format.format(cardsResponse.getWallet());
                            walletAmountText.setText(amount);
                            walletCurrencyText.setText(cardsResponse.getWalletCurrencyCode());

                            // A wallet-use value of 1 checks the switch; any other value unchecks
                            // it.
                            walletSwitch.setChecked(cardsResponse.getIsUseWallet() == 1 ? true : false);

                            int size = cardList.size();
                            // Picks the first card flagged as default. For example, flags [0, 1,
                            // 1] select index 1. If no card is flagged, selectedCard keeps its
                            // previous value, which is null on the first load.
                            if (size > 0) {
                                updateEmptyState(true);
                                for (int i = 0; i < size; i++) {
                                    if (1 == ((Card) cardList.get(i)).getIsDefault()) {
                                        selectCard(i);
                                        break;
                                    }
                                }
                            } else {
                                updateEmptyState(false);
                            }

                            // Gateway type 9 hides the add-card controls. The top-up dialog still
                            // accepts gateway 9 when no card is selected.
                            if (cardsResponse.getPaymentGatewayType() == 9) {
                                btnAddCard.setVisibility(View.GONE);
                                creditCardText.setVisibility(View.GONE);
                            }

                        }

                        // Runs after any response that passes the check, whether or not isSuccess
                        // was true.
                        AppUtils.dismissProgress();
                    }

                }

                @Override
                public void onFailure(Call call, Throwable throwable) {
                    ErrorLogger.logException(PaymentActivity.class.getSimpleName(), throwable);
                    AppUtils.dismissProgress();
                }
            });
        } catch (JSONException e) {
            // Failures while building the JSON are only logged, and no request is sent.
            ErrorLogger.logException("ViewPaymentActivity", e);
        }
    }

    private void openWalletHistory() {
        // Opened without a request code, so returning from the history screen reloads nothing.
        Intent intent = new Intent(PaymentActivity.this, WalletHistoryActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void setupCardList() {
        cardLayoutManager = new LinearLayoutManager(this);
        cardRecyclerView = findViewById(R.id.card_recycler_view);
        // Fixed size only tells the RecyclerView that item changes do not resize the list view
        // itself.
        cardRecyclerView.setHasFixedSize(true);
        cardRecyclerView.setLayoutManager(cardLayoutManager);

        cardAdapter = new CardAdapter(PaymentActivity.this, cardList, false,
                false) {
            @Override
            public void onDeleteClick(int from) {
                // Deletion is refused with a toast while currentTrip reports a non-null trip
                // number.
                if (currentTrip.getTripNumber() != null) {
                    AppUtils.showToast(PaymentActivity.this.getResources().getString(R.string.error_delete_card), PaymentActivity.this);
                } else {
                    confirmDeleteCard(from);
                }
            }

            @Override
            public void onSelect(int from) {
                // Only the index is stored here. The local default flags change after the server
                // accepts the new card, inside setDefaultCard's callback.
                selectedCardIndex = from;
                setDefaultCard(((Card) cardList.get(from)).getId());
            }
        };
        cardRecyclerView.setAdapter(cardAdapter);
    }

    private void setupGatewayList() {
        // Created here and filled later by loadCards. The spinner only displays the list, because
        // its selection listener takes no action.
        gatewayList = new ArrayList();
        gatewayAdapter = new PaymentGatewayAdapter(PaymentActivity.this, gatewayList);
        gatewaySpinner.setAdapter(gatewayAdapter);
        gatewaySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void initPaymentSdk() {
        // The 3DS2 challenge screen uses the SDK's default UI settings, with a timeout of 5 in the
        // SDK's own unit.
        final PaymentAuthConfig.Stripe3ds2UiCustomization options = new PaymentAuthConfig.Stripe3ds2UiCustomization.Builder().build();
        PaymentAuthConfig.init(new PaymentAuthConfig.Builder()
                .set3ds2Config(
                        new PaymentAuthConfig.Stripe3ds2Config.Builder()
                                .setTimeout(5)
                                .setUiCustomization(options)
                                .build()
                )
                .build());
        // The SDK configuration is set up with the stored key, and the Stripe instance is built
        // from the key read back from that configuration.
        PaymentConfiguration.init(this, preferenceHelper.getStripePublishableKey());
        paymentHelper = new Stripe(this, PaymentConfiguration.getInstance(this).getPublishableKey());
    }

    private void showWalletAmountDialog() {
        // A new dialog is built only when none exists or the previous one is no longer showing, so
        // repeated taps do not stack dialogs.
        if (walletDialog == null || !walletDialog.isShowing()) {
            walletDialog = new WalletAmountDialog(PaymentActivity.this) {
                @Override
                public void onAddAmountClick(int amount) {
                    PaymentActivity.this.hideKeyboard();
                    dismissWalletDialog();
                    try {
                        // With a selected card, the first gateway's id picks the flow. 10 needs
                        // the Stripe handle and confirms through the SDK. 11 lets the server
                        // charge the card directly. 13 opens openMuscatPayment. 12 and 14 use
                        // their own top-up methods. Any other id does nothing.
                        if (selectedCard != null) {
                            if (!gatewayList.isEmpty() && ((PaymentGateway) gatewayList.get(0)).getId() == 10) {
                                if (paymentHelper != null) {
                                    addWalletAmount(amount, 10);
                                } else {
                                    new NotificationDialog(PaymentActivity.this, getString(R.string.msg_error_stripe)) {
                                        @Override
                                        public void onCloseClick() {
                                            dismiss();
                                        }
                                    }.show();
                                }
                            } else if (!gatewayList.isEmpty() && ((PaymentGateway) gatewayList.get(0)).getId() == 11) {
                                addWalletAmount(amount, 11);
                            } else if (!gatewayList.isEmpty() && ((PaymentGateway) gatewayList.get(0)).getId() == 13) {
                                openMuscatPayment(amount);
                            } else if (!gatewayList.isEmpty() && ((PaymentGateway) gatewayList.get(0)).getId() == 12) {
                                topUpWalletWithGateway12(amount);
                            } else if (!gatewayList.isEmpty() && ((PaymentGateway) gatewayList.get(0)).getId() == 14) {
                                topUpWalletWithGateway14(amount);
                            }
                        } else {
                            // Without a selected card, only gateways 13 and 9 can top up, because
                            // both collect payment on their own screens. Every other case asks the
                            // user to add a card.
                            if (!gatewayList.isEmpty() && ((PaymentGateway) gatewayList.get(0)).getId() == 13) {
                                openMuscatPayment(amount);
                            } else if (!gatewayList.isEmpty() && ((PaymentGateway) gatewayList.get(0)).getId() == 9) {
                                addWalletAmount(amount, 9);
                            } else {
                                AppUtils.showToast(PaymentActivity.this.getResources().getString(R.string.msg_plz_add_credit_card), getContext());
                            }
                        }
                    } catch (NumberFormatException error) {
                        AppUtils.showToast(PaymentActivity.this.getResources().getString(R.string.msg_plz_enter_valid), getContext());
                    }
                }
            };
            walletDialog.show();
        }
    }

    /**
     * Deletes only after confirmation. onYesClicked starts deleteCard before it dismisses the
     * dialog.
     */
    private void confirmDeleteCard(final int from) {
        BigLabelDialog logoutWarningDialog = new BigLabelDialog(PaymentActivity.this, getResources().getString(R.string.text_delete_card),
                getResources().getString(R.string.msg_are_you_sure), getResources().getString(R.string.text_ok), getResources().getString(R.string.text_cancel), false) {
            @Override
            public void onNoClicked() {
                dismiss();
            }

            @Override
            public void onYesClicked() {
                deleteCard(from);
                dismiss();
            }
        };
        logoutWarningDialog.show();
    }

    /**
     * Removes the card on the server and then patches the local list without a reload. The
     * position is captured when the user taps, so the list must not be reordered while the request
     * is in flight.
     */
    private void deleteCard(final int position) {
        AppUtils.showProgressForActivity(PaymentActivity.this, getResources().getString(R.string.msg_waiting_for_delete_card), false, null);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 10);
            jsonObject.put("card_id", ((Card) cardList.get(position)).getId());
            jsonObject.put("token", preferenceHelper.getSessionToken());
            jsonObject.put("user_id", preferenceHelper.getUserId());
            // The first gateway's id is sent only when gateways have been loaded; otherwise the
            // request goes without it.
            if (!gatewayList.isEmpty()) {
                jsonObject.put("payment_gateway_type", ((PaymentGateway) gatewayList.get(0)).getId());
            }

            ApiClient.getClient().create(ApiService.class).deleteCard(ApiClient.toRequestBody(jsonObject)).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (responseHandler.checkResponse(response)) {
                        if (((IsSuccessResponse) response.body()).isSuccess()) {
                            // The default flag is read before the removal, because afterwards the
                            // same position holds a different card or is out of range.
                            boolean isDefault = ((Card) cardList.get(position)).getIsDefault() == 1 ? true : false;
                            cardList.remove(position);
                            cardAdapter.notifyItemRemoved(position);
                            // The empty state is recomputed from the list after the removal;
                            // removing the last card shows the empty layout.
                            updateEmptyState(cardList.isEmpty() ? false : true);
                            AppUtils.dismissProgress();

                            // If the deleted card was the default and others remain, the card now
                            // first in the list is made default through the server. For example,
                            // deleting the default at index 2 of three cards makes index 0 the
                            // default once the server confirms.
                            if (isDefault && !cardList.isEmpty()) {
                                selectedCardIndex = 0;
                                setDefaultCard(((Card) cardList.get(selectedCardIndex)).getId());
                            }
                        } else {
                            AppUtils.dismissProgress();
                            // Error code 464 opens a payment-pending dialog with an email option
                            // instead of the generic error message.
                            if (((IsSuccessResponse) response.body()).getErrorCode() == 464) {
                                showPaymentPendingDialog();
                            } else {
                                AppUtils.showErrorCode(((IsSuccessResponse) response.body()).getErrorCode(), PaymentActivity.this);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Throwable throwable) {
                    ErrorLogger.logException(PaymentActivity.class.getSimpleName(), throwable);
                    AppUtils.dismissProgress();
                }
            });
        } catch (JSONException e) {
            ErrorLogger.logException("ViewPaymentActivity", e);
        }
    }

    /**
     * Opened when the server answers a top-up with required parameters. The submitted values go to
     * addWalletWithParams, whose failure path can open this dialog again if the server asks for
     * more.
     */
    private void showRequiredParamDialog(final String requiredParams, final String reference) {
        new RequiredParamDialog(PaymentActivity.this, requiredParams, reference) {
            @Override
            public void onSubmit(HashMap params) {
                dismiss();
                addWalletWithParams(params);
            }
        }.show();
    }

    /**
     * Adds identity fields and fixes gateway 11 on the map that the dialog built. On success the
     * balance and currency code are written together into walletAmountText. A failure is reported
     * using the first non-empty source, in this order: required params, error, error message,
     * error code.
     */
    private void addWalletWithParams(HashMap<String, Object> params) {
        params.put("user_id", preferenceHelper.getUserId());
        params.put("token", preferenceHelper.getSessionToken());
        params.put("type", 10);
        params.put("payment_gateway_type", 11);

        AppUtils.showProgressForActivity(this, "", false, null);
        ApiClient.getClient().create(ApiService.class).sendPaystackRequiredDetail(params)
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        if (ResponseHandler.getInstance().checkResponse(response)) {
                            boolean isResponse = ((CardsResponse) response.body()).isSuccess();

                            AppUtils.dismissProgress();

                            if (isResponse) {
                                walletAmountText.setText(responseHandler.price3Format.format(((CardsResponse) response.body()).getWallet()) + " " + ((CardsResponse) response.body()).getWalletCurrencyCode());

                                AppUtils.showMessageCode(((CardsResponse) response.body()).getMessage(), PaymentActivity.this);

                            } else {

                                if (!TextUtils.isEmpty(((CardsResponse) response.body()).getRequiredParam())) {
                                    showRequiredParamDialog(((CardsResponse) response.body()).getRequiredParam(), ((CardsResponse) response.body()).getReference());
                                } else if (!TextUtils.isEmpty(((CardsResponse) response.body()).getError())) {
                                    AppUtils.showToast(((CardsResponse) response.body()).getError(), PaymentActivity.this);
                                } else if (!TextUtils.isEmpty(((CardsResponse) response.body()).getErrorMessage())) {
                                    AppUtils.showToast(((CardsResponse) response.body()).getErrorMessage(), PaymentActivity.this);
                                } else {
                                    AppUtils.showErrorCode(((CardsResponse) response.body()).getErrorCode(), PaymentActivity.this);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable throwable) {
                        // This failure is logged under FeedbackFragment's class name, not this
                        // activity's.
                        ErrorLogger.logException(FeedbackFragment.class.getSimpleName(), throwable);
                        AppUtils.dismissProgress();

                    }
                });
    }

    /**
     * Starts the add-card mode of MuscatPaymentActivity with a fixed amount of 0.150. The id is
     * used as the request code, 33 or 34, which tells onActivityResult whether to also show
     * AddBankCardDialog.
     */
    private void openMuscatPaymentForResult(int id) {
        Intent intent = new Intent(PaymentActivity.this, MuscatPaymentActivity.class);
        intent.putExtra("action_type", MuscatPaymentActivity.ACTION_ADD_CARD);
        intent.putExtra("amount", 0.150);
        startActivityForResult(intent, id);
    }

    /**
     * Starts the select-card mode with the entered amount. The selected card's id is added only
     * when both the card and its card id are non-null. The request code 335 later gives a success
     * or cancel toast and, on success, a reload.
     */
    private void openMuscatPayment(double amount) {
        Intent intent = new Intent(PaymentActivity.this, MuscatPaymentActivity.class);
        intent.putExtra("action_type", MuscatPaymentActivity.ACTION_SELECT_CARD);
        intent.putExtra("amount", amount);
        if (selectedCard != null && selectedCard.getCardId() != null) {
            intent.putExtra("customer_card_id", selectedCard.getCardId());
        }
        startActivityForResult(intent, 335);
    }

    /**
     * Asks the server for an authorization URL with gateway 11, then opens PaystackPaymentActivity
     * with code 33 so that a successful return reloads the cards. This method checks
     * response.isSuccessful directly, and any failed reply only dismisses the progress.
     */
    private void addPaystackCard() {
        AppUtils.showProgressForActivity(PaymentActivity.this, getResources().getString(R.string.msg_waiting_for_add_card), false, null);

        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", preferenceHelper.getUserId());
        map.put("token", preferenceHelper.getSessionToken());
        map.put("payment_gateway_type", 11);
        map.put("type", 10);

        ApiClient.getClient().create(ApiService.class).getStripeAddCardIntent(map).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && ((CardsResponse) response.body()).isSuccess()) {
                    AppUtils.dismissProgress();
                    Intent intent = new Intent(PaymentActivity.this, PaystackPaymentActivity.class);
                    intent.putExtra("authorization_url", ((CardsResponse) response.body()).getAuthorizationUrl());
                    startActivityForResult(intent, 33);
                } else {
                    AppUtils.dismissProgress();
                }
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
                AppUtils.dismissProgress();
                ErrorLogger.logException(PaymentActivity.class.getSimpleName(), throwable);
            }
        });
    }

    /**
     * Sends the chosen card id to the server. On success every local card is unflagged and the
     * card at selectedCardIndex is flagged as default, so callers must set that index first. On
     * failure the local flags are left as they were.
     */
    private void setDefaultCard(String cardId) {
        AppUtils.showProgressForActivity(this, getResources().getString(R.string.msg_loading), false, null);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 10);
            jsonObject.put("user_id", preferenceHelper.getUserId());
            jsonObject.put("card_id", cardId);
            if (!gatewayList.isEmpty()) {
                jsonObject.put("payment_gateway_type", ((PaymentGateway) gatewayList.get(0)).getId());
            }
            jsonObject.put("token", preferenceHelper.getSessionToken());
            ApiClient.getClient().create(ApiService.class).selectCard(ApiClient.toRequestBody(jsonObject))
                    .enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            if (responseHandler.checkResponse(response)) {
                                // An unsuccessful reply returns early after dismissing the
                                // progress, so the local default flags do not change.
                                if (!((IsSuccessResponse) response.body()).isSuccess()) {
                                    AppUtils.dismissProgress();
                                    AppUtils.showErrorCode(((IsSuccessResponse) response.body()).getErrorCode(), PaymentActivity.this);
                                    return;
                                }
                                for (Card card : (ArrayList<Card>) cardList) {
                                    card.setIsDefault(0);
                                }
                                ((Card) cardList.get(selectedCardIndex)).setIsDefault(1);
                                selectCard(selectedCardIndex);
                                // When opened from an invoice, the screen closes as soon as a
                                // default card is confirmed.
                                if (isFromInvoice) {
                                    onBackPressed();
                                }
                            }
                            // Dismisses the progress after a success or after a response that
                            // fails the check.
                            AppUtils.dismissProgress();
                        }

                        @Override
                        public void onFailure(Call call, Throwable throwable) {
                            ErrorLogger.logException(PaymentActivity.class.getSimpleName(), throwable);
                            AppUtils.dismissProgress();
                        }
                    });
        } catch (JSONException e) {
            ErrorLogger.logException("ViewPaymentActivity", e);
        }
    }

    /**
     * Stores the card and redraws the whole list so the adapter can show the new selection.
     */
    private void selectCard(int from) {
        this.selectedCard = (Card) this.cardList.get(from);
        cardAdapter.notifyDataSetChanged();
    }

    /**
     * Asks the server to start a top-up. What the reply carries depends on the gateway: 10 returns
     * a payment method and client secret for the Stripe SDK, 11 returns the new balance after a
     * direct charge, and 9 returns an HTML form to show on a separate screen.
     */
    private void addWalletAmount(final int value, int paymentGateType) {
        AppUtils.showProgressForActivity(this, "", false, null);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 10);
            jsonObject.put("amount", value);
            jsonObject.put("user_id", preferenceHelper.getUserId());
            jsonObject.put("token", preferenceHelper.getSessionToken());
            jsonObject.put("payment_gateway_type", paymentGateType);
            ApiClient.getClient().create(ApiService.class).getStripePaymentIntent(ApiClient.toRequestBody(jsonObject))
                    .enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            if (responseHandler.checkResponse(response)) {
                                if (((CardsResponse) response.body()).isSuccess()) {
                                    if (paymentGateType == 10) {
                                        ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams.createWithPaymentMethodId(((CardsResponse) response.body()).getPaymentMethod(), ((CardsResponse) response.body()).getClientSecret());
                                        // The progress stays up on purpose. The SDK delivers the
                                        // outcome through onActivityResult, where every status
                                        // either dismisses it or continues to
                                        // addWalletWithPaymentIntent.
                                        paymentHelper.confirmPayment(PaymentActivity.this, confirmParams);
                                    } else if (paymentGateType == 11) {
                                        AppUtils.dismissProgress();

                                        walletAmountText.setText(responseHandler.price3Format.format(((CardsResponse) response.body()).getWallet()));
                                        walletCurrencyText.setText(((CardsResponse) response.body()).getWalletCurrencyCode());
                                        AppUtils.showMessageCode(((CardsResponse) response.body()).getMessage(), PaymentActivity.this);

                                    } else if (paymentGateType == 9) {
                                        if (!TextUtils.isEmpty(((CardsResponse) response.body()).getHtmlForm())) {
                                            AppUtils.dismissProgress();
                                            Intent intent = new Intent(PaymentActivity.this, PaystackPaymentActivity.class);
                                            intent.putExtra("payu_html", ((CardsResponse) response.body()).getHtmlForm());
                                            // Request code 334 gives a success toast and a reload,
                                            // or a cancel toast, when the form screen closes.
                                            startActivityForResult(intent, 334);
                                        } else {
                                            AppUtils.dismissProgress();
                                            AppUtils.showToast(getString(R.string.something_went_wrong), PaymentActivity.this);
                                        }
                                    } else {
                                        AppUtils.dismissProgress();
                                        AppUtils.showToast(getString(R.string.something_went_wrong), PaymentActivity.this);
                                    }

                                } else {
                                    AppUtils.dismissProgress();

                                    // Failures are reported in priority order: a required-params
                                    // dialog, then the error text, then the error code.
                                    if (!TextUtils.isEmpty(((CardsResponse) response.body()).getRequiredParam())) {
                                        showRequiredParamDialog(((CardsResponse) response.body()).getRequiredParam(), ((CardsResponse) response.body()).getReference());
                                    } else if (!TextUtils.isEmpty(((CardsResponse) response.body()).getError())) {
                                        AppUtils.showToast(((CardsResponse) response.body()).getError(), PaymentActivity.this);
                                    } else {
                                        AppUtils.showErrorCode(((CardsResponse) response.body()).getErrorCode(), PaymentActivity.this);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call call, Throwable throwable) {
                            AppUtils.dismissProgress();
                            ErrorLogger.logException(PaymentActivity.class.getSimpleName(), throwable);
                        }
                    });
        } catch (JSONException e) {
            ErrorLogger.logException("ViewPaymentActivity", e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 33 means a card was added, and 34 means a card was added that also needs
        // AddBankCardDialog. Codes 334, 335 and 336 are top-up screens: RESULT_OK reloads the
        // balance, and any other result counts as a cancelled payment.
        if (requestCode == 33 && resultCode == RESULT_OK) {
            loadCards();
        } else if (requestCode == 34 && resultCode == RESULT_OK) {
            new AddBankCardDialog(PaymentActivity.this).show();
            loadCards();
        } else if (requestCode == 334 || requestCode == 335 || requestCode == 336) {
            if (resultCode == RESULT_OK) {
                AppUtils.showToast(getString(R.string.message_code_107), PaymentActivity.this);
                loadCards();
            } else {
                AppUtils.showToast(getString(R.string.error_payment_cancel), PaymentActivity.this);
            }
        }

        // Every request code is also passed to the Stripe handle. Its callbacks only run for
        // results the SDK reports as its own payment results.
        if (paymentHelper != null) {
            paymentHelper.onPaymentResult(requestCode, data, new ApiResultCallback() {
                @Override
                public void onSuccess(StripeModel result) {
                    PaymentIntentResult paymentResult = (PaymentIntentResult) result;
                    handlePaymentResult(paymentResult);
                }

                @Override
                public void onError(final Exception e) {
                    AppUtils.dismissProgress();
                    AppUtils.showToast(e.getMessage(), PaymentActivity.this);
                }

                public void handlePaymentResult(PaymentIntentResult paymentResult) {
                    final PaymentIntent intent = paymentResult.getIntent();
                    final StripeIntent.Status status = intent.getStatus();
                    // Only a succeeded intent credits the wallet, through a second server call
                    // that sends the intent id. Cancelled, processing and requires-payment-method
                    // statuses end the progress with their own toast.
                    if (status == StripeIntent.Status.Succeeded) {
                        addWalletWithPaymentIntent(intent.getId());
                    } else if (status == StripeIntent.Status.Canceled) {
                        AppUtils.dismissProgress();
                        AppUtils.showToast(getString(R.string.error_payment_cancel), PaymentActivity.this);
                    } else if (status == StripeIntent.Status.Processing) {
                        AppUtils.dismissProgress();
                        AppUtils.showToast(getString(R.string.error_payment_processing), PaymentActivity.this);
                    } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                        AppUtils.dismissProgress();
                        AppUtils.showToast(getString(R.string.error_payment_auth), PaymentActivity.this);
                    }
                }
            });
        }
    }

    /**
     * Last step of a gateway-10 top-up: the server credits the wallet for the confirmed intent,
     * and the new balance is shown using price3Format.
     */
    private void addWalletWithPaymentIntent(String paymentIntentId) {
        AppUtils.showProgressForActivity(this, "", false, null);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 10);
            jsonObject.put("payment_intent_id", paymentIntentId);
            jsonObject.put("user_id", preferenceHelper.getUserId());
            jsonObject.put("token", preferenceHelper.getSessionToken());
            ApiClient.getClient().create(ApiService.class).addWalletAmount(ApiClient.toRequestBody(jsonObject))
                    .enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            if (responseHandler.checkResponse(response)) {
                                boolean isSuccess = ((AddWalletResponse) response.body()).isSuccess();
                                AppUtils.dismissProgress();
                                if (isSuccess) {
                                    walletAmountText.setText(responseHandler.price3Format.format(((AddWalletResponse) response.body()).getWallet()));
                                    walletCurrencyText.setText(((AddWalletResponse) response.body()).getWalletCurrencyCode());

                                    AppUtils.showMessageCode(((AddWalletResponse) response.body()).getMessage(), PaymentActivity.this);

                                } else {
                                    AppUtils.showErrorCode(((AddWalletResponse) response.body()).getErrorCode(), PaymentActivity.this);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call call, Throwable throwable) {
                            ErrorLogger.logException(PaymentActivity.class.getSimpleName(), throwable);
                            AppUtils.dismissProgress();
                        }
                    });
        } catch (JSONException e) {
            ErrorLogger.logException("ViewPaymentActivity", e);
        }
    }

    /**
     * Starts a gateway-12 top-up. If the reply carries an OTP redirect URL, the verification
     * screen opens with code 336. Otherwise the top-up has finished and the balance is reloaded.
     */
    private void topUpWalletWithGateway12(int amount) {
        AppUtils.showProgressForActivity(this, "", false, null);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 10);
            jsonObject.put("amount", amount);
            jsonObject.put("payment_gateway_type", 12);
            jsonObject.put("user_id", preferenceHelper.getUserId());
            jsonObject.put("token", preferenceHelper.getSessionToken());
            ApiClient.getClient().create(ApiService.class).addWalletAmount(ApiClient.toRequestBody(jsonObject))
                    .enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            // The progress is dismissed before the response is checked, so every
                            // outcome below runs with no spinner.
                            AppUtils.dismissProgress();
                            if (responseHandler.checkResponse(response)) {
                                if (((AddWalletResponse) response.body()).isSuccess()) {
                                    if (((AddWalletResponse) response.body()).getOtpRedirectUrl() != null) {
                                        Intent intent = new Intent(PaymentActivity.this, OmpayVerificationOtpActivity.class);
                                        intent.putExtra("ompay_verification_url_key", ((AddWalletResponse) response.body()).getOtpRedirectUrl());
                                        startActivityForResult(intent, 336);
                                    } else {
                                        loadCards();
                                    }
                                } else {
                                    // An error code of 0 means the server gave no specific code,
                                    // so the top-up is reported as cancelled.
                                    if (((AddWalletResponse) response.body()).getErrorCode() != 0) {
                                        AppUtils.showErrorCode(((AddWalletResponse) response.body()).getErrorCode(), PaymentActivity.this);
                                    } else {
                                        AppUtils.showToast(getString(R.string.error_payment_cancel), PaymentActivity.this);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call call, Throwable throwable) {
                            ErrorLogger.logException(PaymentActivity.class.getSimpleName(), throwable);
                            AppUtils.dismissProgress();
                        }
                    });
        } catch (JSONException e) {
            ErrorLogger.logException(TAG, e);
        }
    }

    /**
     * Starts a gateway-14 top-up. It works like the gateway-12 path but has no OTP step: success
     * reloads the balance at once.
     */
    private void topUpWalletWithGateway14(int amount) {
        AppUtils.showProgressForActivity(this, "", false, null);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 10);
            jsonObject.put("amount", amount);
            jsonObject.put("payment_gateway_type", 14);
            jsonObject.put("user_id", preferenceHelper.getUserId());
            jsonObject.put("token", preferenceHelper.getSessionToken());
            ApiClient.getClient().create(ApiService.class).addWalletAmount(ApiClient.toRequestBody(jsonObject))
                    .enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            AppUtils.dismissProgress();
                            if (responseHandler.checkResponse(response)) {
                                if (((AddWalletResponse) response.body()).isSuccess()) {
                                    loadCards();
                                } else {
                                    if (((AddWalletResponse) response.body()).getErrorCode() != 0) {
                                        AppUtils.showErrorCode(((AddWalletResponse) response.body()).getErrorCode(), PaymentActivity.this);
                                    } else {
                                        AppUtils.showToast(getString(R.string.error_payment_cancel), PaymentActivity.this);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call call, Throwable throwable) {
                            ErrorLogger.logException(PaymentActivity.class.getSimpleName(), throwable);
                            AppUtils.dismissProgress();
                        }
                    });
        } catch (JSONException e) {
            ErrorLogger.logException(TAG, e);
        }
    }

    /**
     * Sends the wallet-use flag. A rejected reply only shows the error code. A network failure
     * flips the switch back to the opposite of value, for example value 1 leaves it unchecked.
     */
    private void setUseWallet(int value) {
        AppUtils.showProgressForActivity(this, "", false, null);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", preferenceHelper.getUserId());
            jsonObject.put("token", preferenceHelper.getSessionToken());
            jsonObject.put("is_use_wallet", value);
            ApiClient.getClient().create(ApiService.class).changeUserWalletStatus(ApiClient.toRequestBody(jsonObject))
                    .enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            if (responseHandler.checkResponse(response)) {
                                boolean isSuccess = ((IsSuccessResponse) response.body()).isSuccess();
                                AppUtils.dismissProgress();
                                if (!isSuccess) {
                                    AppUtils.showErrorCode(((IsSuccessResponse) response.body()).getErrorCode(), PaymentActivity.this);
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call call, Throwable throwable) {
                            ErrorLogger.logException(PaymentActivity.class.getSimpleName(), throwable);
                            AppUtils.dismissProgress();
                            // the server kept the wallet as it was
                            walletSwitch.setChecked(value == 0);
                        }
                    });
        } catch (JSONException e) {
            ErrorLogger.logException("ViewPaymentActivity", e);
        }

    }

    /**
     * Clears the reference after dismissing, so the next tap builds a fresh dialog.
     */
    private void dismissWalletDialog() {
        if (walletDialog != null && walletDialog.isShowing()) {
            walletDialog.dismiss();
            walletDialog = null;
        }
    }

    /**
     * true shows the card list and relabels the skip button as continue; false shows the empty
     * layout. Both branches also call the base activity's setEmptyState with the opposite flag.
     */
    private void updateEmptyState(boolean isCard) {
        if (isCard) {
            noItemLayout.setVisibility(View.GONE);
            cardRecyclerView.setVisibility(View.VISIBLE);
            btnSkipPayment.setText(getResources().getString(R.string.text_continue_or_next));
            setEmptyState(false);
        } else {
            noItemLayout.setVisibility(View.VISIBLE);
            cardRecyclerView.setVisibility(View.GONE);
            setEmptyState(true);
        }
    }

    /**
     * Used for error code 464 from deleteCard. The confirm button dismisses the dialog and then
     * opens the email app.
     */
    private void showPaymentPendingDialog() {
        new BigLabelDialog(PaymentActivity.this, getResources().getString(R.string.text_payment_pending),
                getResources().getString(R.string.error_code_464), getResources().getString(R.string.text_email),
                getResources().getString(
                        R.string.text_cancel), false) {
            @Override
            public void onNoClicked() {
                dismiss();
            }

            @Override
            public void onYesClicked() {
                dismiss();
                PaymentActivity.this.openEmailApp();
            }

        }.show();
    }

    @Override
    public void onBackPressed() {
        // As a wallet page, back closes the screen with a slide animation. As a payment step, it
        // asks through the exit dialog instead. navigateBack takes the same route.
        if (isClickInsideDrawer || isFromInvoice) {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            showExitDialog(PaymentActivity.this);
        }
    }

}
