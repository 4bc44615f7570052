/*
 * Runs the add-card screen and turns ViewModel states into UI changes. The constructor prepares a
 * lazily created OmpayCardViewModel and registers the verification launcher. onCreate inflates the
 * binding, sets the title, wires the close and submit buttons and subscribes to four LiveData
 * streams. Each stream feeds one handler: the client-token stream toggles the card fields, and the
 * nonce, redirect and add-card-CVV streams move the chain forward, each handling Loading, Success
 * and Failure. State is shared through binding, the lazy ViewModel and its input LiveData, which
 * keeps the submitted CardNonceRequest until verification returns.
 */
package com.zalranix.refactor.taxi.ui.ompay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.zalranix.refactor.taxi.data.network.requests.ompay.AddCardCvvRequest;
import com.zalranix.refactor.taxi.data.network.requests.ompay.CardNonceRequest;
import com.zalranix.refactor.taxi.data.network.responses.ompay.CardNonce;
import com.zalranix.refactor.taxi.data.network.responses.ompay.CardNonceResponse;
import com.zalranix.refactor.taxi.data.network.responses.ompay.ZalranixAddCardResponse;

import androidx.lifecycle.MutableLiveData;


import kotlin.jvm.functions.Function1;

import com.zalranix.taxi.R;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import databinding.OmpayCardBinding;

import app.util.AppUtils;

import common.UniqueNumberType;
import common.OtpResult;

import util.CardFormatter;

import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Card entry flow. Submit requests a card nonce, and the nonce is sent to zalranixAddCard. The
 * returned redirect URL opens verification. A verified result triggers addCardCvv, and success
 * finishes the screen with RESULT_OK.
 */
public final class OmpayCardActivity extends OmpayCardActivityBase {

    /**
     * Created on the first getViewModel call; the store, factory and extras all come from this
     * activity through ViewModelStoreProvider, DefaultFactoryProvider and CreationExtrasProvider.
     */
    private final Lazy viewModel;
    public static final Companion companion = new Companion(null);

    /**
     * Null until onCreate assigns it. Every read goes through a null check that throws an
     * uninitialized-property exception, so no helper that touches the views may run before
     * onCreate.
     */
    private OmpayCardBinding binding;
    /**
     * Registered once in the constructor and used by openVerificationOtp to start the verification
     * screen.
     */
    private ActivityResultLauncher activityResultLauncher;

    public OmpayCardActivity() {
        Function0 ownerProducer = new ViewModelStoreProvider(this);
        Function0 extrasProducer = new CreationExtrasProvider(null, this);
        Function0 factoryProducer = new DefaultFactoryProvider(this);
        // ViewModelLazy takes the store producer, then the factory producer, then the extras
        // producer, so factoryProducer is passed ahead of extrasProducer here. Passing null to
        // CreationExtrasProvider makes it use the activity's default extras.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OmpayCardViewModel.class), ownerProducer, factoryProducer, extrasProducer);
        // The Activity Result API requires registration before the activity reaches STARTED, which
        // is why this happens in the constructor and not in a click handler; every result is
        // routed through onAddCardResult.
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onAddCardResult(this, (ActivityResult) result));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.activityResultLauncher = launcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OmpayCardBinding inflated = OmpayCardBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }

        this.setContentView(inflated.getRoot());
        // Order matters: binding is assigned above before these three calls, and each of them
        // reads it and would throw if it were still null.
        this.setTitleText();
        this.setupClickListeners();
        this.observeViewModel();
    }

    private final void setTitleText() {
        OmpayCardBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }

        current.toolbar.titleText.setText(this.getString(R.string.text_add_new_card));
    }

    private final void setupClickListeners() {
        OmpayCardBinding current = this.binding;
        OmpayCardBinding checked = null;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }

        OmpayCardActivity activity = this;
        current.toolbar.closeButton.setOnClickListener(view -> onCloseClick(activity, view));
        OmpayCardBinding next = this.binding;
        if (next == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            checked = next;
        }

        checked.submitButton.setOnClickListener(view -> onSubmitClick(activity, view));
    }

    /**
     * Finishing without setResult leaves the result at RESULT_CANCELED, so the caller sees that no
     * card was added.
     */
    private static final void onCloseClick(OmpayCardActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }

    /**
     * Does nothing when validateInputs returns false, since the invalid fields already show their
     * errors. Otherwise the four field values are copied into a CardNonceRequest and stored in the
     * ViewModel before submitCardNonce is called. handleVerificationResult later reads that stored
     * request again for its CVV.
     */
    private static final void onSubmitClick(OmpayCardActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (activity.validateInputs()) {
            OmpayCardBinding current = activity.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                current = null;
            }

            String expYear = current.expiryInput.getYear().toString();
            // Two-digit years are expanded to four digits
            if (expYear.length() < 4) {
                // Example: a year read as "27" has length 2 and becomes "2027"; "2027" has length
                // 4 and is kept.
                expYear = "20" + expYear;
            }

            MutableLiveData cardNonceInput = activity.getViewModel().getCardNonceRequestInput();
            current = activity.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                current = null;
            }

            String cardNumber = String.valueOf(current.cardNumberInput.getText());
            current = activity.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                current = null;
            }

            String expMonth = current.expiryInput.getMonth().toString();
            current = activity.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                current = null;
            }

            String cvv = String.valueOf(current.cvvInput.getText());
            // Only the year is padded; the month, card number and CVV are sent as read from the
            // fields.
            cardNonceInput.setValue(new CardNonceRequest(cardNumber, expMonth, expYear, cvv));
            activity.getViewModel().submitCardNonce();
        }

    }

    /**
     * Subscribes four observers with this activity as lifecycle owner, so LiveData delivers values
     * only while the activity is at least STARTED and drops the observers when it is destroyed.
     * Each local class casts the value to OtpResult and forwards it through a static dispatch
     * method to one private handler.
     */
    private final void observeViewModel() {
        final class ToggleFieldsObserver extends Lambda implements Function1 {
            public final void accept(OtpResult result) {
                OmpayCardActivity activity = OmpayCardActivity.this;
                // A null emission throws here, so the streams must post only non-null states.
                Intrinsics.checkNotNull(result);
                OmpayCardActivity.dispatchSubmitState(activity, result);
            }

            ToggleFieldsObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((OtpResult) o);
                return Unit.INSTANCE;
            }
        }
        ToggleFieldsObserver toggleFieldsObserver = new ToggleFieldsObserver();
        // The client-token stream drives handleSubmitState, which only toggles the card fields,
        // the submit button and the progress layout.
        this.getViewModel().getClientTokenLiveData().observe(this, new ObserverAdapter(toggleFieldsObserver));
        final class CardNonceObserver extends Lambda implements Function1 {
            public final void accept(OtpResult result) {
                OmpayCardActivity activity = OmpayCardActivity.this;
                Intrinsics.checkNotNull(result);
                OmpayCardActivity.dispatchCardNonceState(activity, result);
            }

            CardNonceObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((OtpResult) o);
                return Unit.INSTANCE;
            }
        }
        CardNonceObserver cardNonceObserver = new CardNonceObserver();
        // Nonce states go to handleCardNonceState, which starts zalranixAddCard on success.
        this.getViewModel().getCardNonceLiveData().observe(this, new ObserverAdapter(cardNonceObserver));
        final class RedirectObserver extends Lambda implements Function1 {
            public final void accept(OtpResult result) {
                OmpayCardActivity activity = OmpayCardActivity.this;
                Intrinsics.checkNotNull(result);
                OmpayCardActivity.dispatchRedirectState(activity, result);
            }

            RedirectObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((OtpResult) o);
                return Unit.INSTANCE;
            }
        }
        RedirectObserver redirectObserver = new RedirectObserver();
        // States of the zalranixAddCard request go to handleRedirectState, which opens
        // verification.
        this.getViewModel().getZalranixAddCardLiveData().observe(this, new ObserverAdapter(redirectObserver));
        final class AddCardObserver extends Lambda implements Function1 {
            public final void accept(OtpResult result) {
                OmpayCardActivity activity = OmpayCardActivity.this;
                Intrinsics.checkNotNull(result);
                OmpayCardActivity.dispatchAddCardState(activity, result);
            }

            AddCardObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((OtpResult) o);
                return Unit.INSTANCE;
            }
        }
        AddCardObserver addCardObserver = new AddCardObserver();
        // States of addCardCvv go to handleAddCardState, the last step, which can finish with
        // RESULT_OK.
        this.getViewModel().getAddCardCvvLiveData().observe(this, new ObserverAdapter(addCardObserver));
    }

    private final OmpayCardViewModel getViewModel() {
        return (OmpayCardViewModel) this.viewModel.getValue();
    }

    /**
     * Codes 5 and 400 replace the server message with the generic_error text; any other code shows
     * the message it came with. Example: code 400 toasts generic_error, and code 500 toasts
     * errorMessage.
     */
    private final void showAddCardError(int errorCode, String errorMessage) {
        if (errorCode != 5 && errorCode != 400) {
            AppUtils.showToast(errorMessage, this);
        } else {
            String title = this.getString(R.string.generic_error);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            AppUtils.showToast(title, this);
        }

    }

    /**
     * Success toasts the message_code_91 text and ends the screen with RESULT_OK. Failure hides
     * the progress and keeps the screen open with an error toast, and Loading shows the progress.
     * States of any other type are ignored.
     */
    private final void handleAddCardState(OtpResult state) {
        if (state instanceof OtpResult.Success) {
            this.hideLoading();
            AppUtils.showToast(this.getString(R.string.message_code_91), this);
            // Tells the caller that a card was added.
            this.setResult(RESULT_OK);
            this.finish();
        } else if (state instanceof OtpResult.Failure) {
            this.hideLoading();
            this.showAddCardError(((OtpResult.Failure) state).getCode(), ((OtpResult.Failure) state).getMessage());
        } else if (state instanceof OtpResult.Loading) {
            this.showLoading();
        }
    }

    /**
     * Codes 400, 422 and 1105 open an alert titled with generic_error and an OK button instead of
     * a toast. For 400 and 422 the alert shows the card-invalid text, and for 1105 the server
     * message. Example: 422 gives the card-invalid alert, 1105 an alert with errorMessage, and 500
     * only a toast of errorMessage.
     */
    private final void showCardNonceError(int errorCode, String errorMessage) {
        if (errorCode != 400 && errorCode != 422 && errorCode != 1105) {
            AppUtils.showToast(errorMessage, this);
        } else {
            String title = this.getString(R.string.generic_error);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            // DismissDialogAction and NoOpAction are passed as the two dialog callbacks;
            // showAlertDialog decides how they are assigned.
            this.showAlertDialog(title, errorCode != 400 && errorCode != 422 ? errorMessage : this.getString(R.string.msg_card_invalid), this.getString(R.string.text_ok), false, DismissDialogAction.INSTANCE, NoOpAction.INSTANCE);
        }

    }

    /**
     * A nonce success continues to zalranixAddCard only when both the nonce object and its
     * creditCardNonce are non-null. Otherwise loading is hidden and no further request is made.
     */
    private final void handleCardNonceState(OtpResult state) {
        if (state instanceof OtpResult.Success) {
            // The cast expects this stream's Success to carry a CardNonceResponse; any other
            // payload throws ClassCastException.
            CardNonce cardNonce = ((CardNonceResponse) ((OtpResult.Success) state).getData()).getCardNonce();
            if (cardNonce != null) {
                String creditCardNonce = cardNonce.getCreditCardNonce();
                if (creditCardNonce != null) {
                    this.getViewModel().zalranixAddCard(creditCardNonce);
                }
            }

            // Progress is hidden right after zalranixAddCard is started; if that request then
            // emits Loading, handleRedirectState shows it again.
            this.hideLoading();
        } else if (state instanceof OtpResult.Failure) {
            this.hideLoading();
            this.showCardNonceError(((OtpResult.Failure) state).getCode(), ((OtpResult.Failure) state).getMessage());
        } else if (state instanceof OtpResult.Loading) {
            this.showLoading();
        }

    }

    /**
     * Every failure here becomes a toast of the server message, whatever the code.
     */
    private final void showSubmitError(int errorCode, String errorMessage) {
        AppUtils.showToast(errorMessage, this);
    }

    /**
     * Loading hides the card fields, disables submit and shows the progress layout, and Success
     * restores the fields. Failure only toasts, so the views keep whatever the last Loading or
     * Success set.
     */
    private final void handleSubmitState(OtpResult state) {
        boolean loading;
        if (state instanceof OtpResult.Success) {
            loading = false;
            this.setCardFieldsVisible(loading);
        } else if (state instanceof OtpResult.Failure) {
            this.showSubmitError(((OtpResult.Failure) state).getCode(), ((OtpResult.Failure) state).getMessage());
        } else if (state instanceof OtpResult.Loading) {
            loading = true;
            this.setCardFieldsVisible(loading);
        }

    }

    /**
     * Success reads the redirect URL from a ZalranixAddCardResponse and opens verification, or
     * finishes the screen when the URL is null. Failures reuse showCardNonceError, so codes 400,
     * 422 and 1105 give the same alerts as in the nonce step.
     */
    private final void handleRedirectState(OtpResult state) {
        if (state instanceof OtpResult.Success) {
            String redirectUrl = ((ZalranixAddCardResponse) ((OtpResult.Success) state).getData()).getRedirectUrl();
            Unit opened;
            if (redirectUrl != null) {
                this.openVerificationOtp(redirectUrl);
                opened = Unit.INSTANCE;
            } else {
                opened = null;
            }

            // Without a redirect URL there is nothing to verify
            if (opened == null) {
                this.finish();
            }

            // finish does not stop this method, so hideLoading still runs after it.
            this.hideLoading();
        } else if (state instanceof OtpResult.Failure) {
            this.hideLoading();
            this.showCardNonceError(((OtpResult.Failure) state).getCode(), ((OtpResult.Failure) state).getMessage());
        } else if (state instanceof OtpResult.Loading) {
            this.showLoading();
        }

    }

    /**
     * All four fields are checked and given their error messages before the result is worked out,
     * so every invalid field is marked at once rather than only the first. Returns true only when
     * the card name, number, expiry and CVV are all valid.
     */
    private final boolean validateInputs() {
        OmpayCardBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }

        if (!current.cardNumberInput.isValid()) {
            current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                current = null;
            }

            InputField cardNumberInput = current.cardNumberInput;
            current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                current = null;
            }

            cardNumberInput.setError(current.cardNumberInput.getErrorMessage());
        }

        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }

        if (!current.cardNameInput.isValid()) {
            current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                current = null;
            }

            InputField cardNameInput = current.cardNameInput;
            current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                current = null;
            }

            cardNameInput.setError(current.cardNameInput.getErrorMessage());
        }

        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }

        if (!current.expiryInput.isValid()) {
            current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                current = null;
            }

            InputField expiryInput = current.expiryInput;
            current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                current = null;
            }

            expiryInput.setError(current.expiryInput.getErrorMessage());
        }

        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }

        if (!current.cvvInput.isValid()) {
            current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                current = null;
            }

            InputField cvvInput = current.cvvInput;
            current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                current = null;
            }

            cvvInput.setError(current.cvvInput.getErrorMessage());
        }

        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }

        // The result is decided by calling isValid again, in the order name, number, expiry, CVV,
        // stopping at the first false.
        if (current.cardNameInput.isValid()) {
            current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                current = null;
            }

            if (current.cardNumberInput.isValid()) {
                current = this.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    current = null;
                }

                if (current.expiryInput.isValid()) {
                    OmpayCardBinding last = this.binding;
                    OmpayCardBinding checked = null;
                    if (last == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        checked = last;
                    }

                    if (checked.cvvInput.isValid()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * The URL goes to OmpayVerificationOtpActivity under the extra key ompay_verification_url_key;
     * that screen's result comes back through the constructor's launcher to
     * handleVerificationResult.
     */
    private final void openVerificationOtp(String verificationUrl) {
        Intent intent = new Intent(this, OmpayVerificationOtpActivity.class);
        intent.putExtra("ompay_verification_url_key", verificationUrl);
        this.activityResultLauncher.launch(intent);
    }

    /**
     * Only RESULT_OK continues to addCardCvv. Any other result shows the generic error and
     * keeps this screen open.
     */
    private static final void handleVerificationResult(OmpayCardActivity activity, ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (activityResult.getResultCode() == RESULT_OK) {
            // The AddCardCvvRequest built below is stored in this LiveData before addCardCvv is
            // called.
            MutableLiveData addCardCvvInput = activity.getViewModel().getCardNonceRequestInputLiveData();
            String sdk = activity.getPaymentSession().getSdkId();
            // checkNotNull throws when the payment session has no SDK id or requestor id, so both
            // must be set by the time verification returns RESULT_OK.
            Intrinsics.checkNotNull(sdk);
            String requestorId = activity.getPaymentSession().getRequestorId();
            Intrinsics.checkNotNull(requestorId);
            String clientNumber = String.valueOf(UniqueNumberType.CLIENT_UNIQUE_NUMBER.getValue());
            Intent data = activityResult.getData();
            String cardId;
            if (data != null) {
                // The verification screen must return the card id under card_id_key; missing
                // result data or a missing extra leaves cardId null, and the check below throws.
                cardId = data.getStringExtra("card_id_key");
            } else {
                cardId = null;
            }
            Intrinsics.checkNotNull(cardId);
            // The CVV is taken from the CardNonceRequest stored at submit, so that input must
            // still hold a value when verification returns.
            Object nonceRequest = activity.getViewModel().getCardNonceRequestInput().getValue();
            Intrinsics.checkNotNull(nonceRequest);
            String formattedCvv = CardFormatter.format(((CardNonceRequest) nonceRequest).getCvv(), 0, 1, null);
            addCardCvvInput.setValue(new AddCardCvvRequest(sdk, requestorId, clientNumber, cardId, formattedCvv));
            activity.getViewModel().addCardCvv();
        } else {
            String message = activity.getString(R.string.generic_error);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            AppUtils.showToast(message, activity);
        }

    }

    /**
     * Shows either the card fields with an enabled submit button or the progress layout. Example:
     * loading=true makes groupCardFields GONE, disables submit and makes the progress layout
     * VISIBLE; loading=false does the opposite.
     */
    private final void setCardFieldsVisible(boolean loading) {
        OmpayCardBinding current = this.binding;
        OmpayCardBinding checked = null;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }

        View groupCardFields = current.groupCardFields;
        Intrinsics.checkNotNullExpressionValue(groupCardFields, "groupCardFields");
        groupCardFields.setVisibility(loading ^ true ? View.VISIBLE : View.GONE);
        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }

        current.submitButton.setEnabled(loading ^ true);
        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            checked = current;
        }

        View progressRoot = checked.progressLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(progressRoot, "getRoot(...)");
        progressRoot.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * The four dispatch methods are static entry points for the local observer classes in
     * observeViewModel; each only forwards the state to the matching private handler.
     */
    public static final void dispatchSubmitState(OmpayCardActivity activity, OtpResult state) {
        activity.handleSubmitState(state);
    }

    public static final void dispatchCardNonceState(OmpayCardActivity activity, OtpResult state) {
        activity.handleCardNonceState(state);
    }

    public static final void dispatchRedirectState(OmpayCardActivity activity, OtpResult state) {
        activity.handleRedirectState(state);
    }

    public static final void dispatchAddCardState(OmpayCardActivity activity, OtpResult state) {
        activity.handleAddCardState(state);
    }


    /**
     * Target of the launcher callback registered in the constructor; it forwards every
     * verification result to handleVerificationResult.
     */
    public static void onAddCardResult(OmpayCardActivity activity, ActivityResult result) {
        handleVerificationResult(activity, result);
    }

    /**
     * Has no members; the public constructor that takes a marker only delegates to the private
     * one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

    }
}
