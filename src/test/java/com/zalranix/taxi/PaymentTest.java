/*
 * Drives the payment and wallet screens under Robolectric against an in-process backend. Each test
 * signs in a fresh user whose wallet holds 10, puts cards straight into the backend's Store, opens
 * a screen and clicks its views, then waits until the Store or the screen shows the outcome.
 * Gateway flows are finished by hand: authenticate() runs the card authentication activity and
 * feeds its result back to the screen that started it, and payOnPage() posts the hosted page's
 * form over HTTP and passes the redirect to the WebView client. The code helpers read the code the
 * backend recorded for the payment. The @After method puts the shared Store gateways, payment
 * approval and current trip back, so the next test again starts with payments declined and a
 * single gateway of id 10.
 */
package com.zalranix.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stripe.android.view.AuthenticationActivity;
import com.stripe.android.view.CardMultilineWidget;
import com.zalranix.taxi.models.singleton.CurrentTrip;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import backend.Backend;
import backend.Store;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Payments and the wallet: cards, top-ups through the gateways, adding cards, the bank and gateway pages, history. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Shared by every test in the class, so each sign-in gets a phone number no earlier test used:
     * the first call gives 94000001, the next 94000002, and so on.
     */
    private static final AtomicInteger numbers = new AtomicInteger(94000000);
    /**
     * Taken from TestApp.backend() before every test; its store field is read and changed directly
     * to set up data and to check what the screens sent.
     */
    private Backend backend;
    /**
     * The signed-in user's Store record: changing its fields changes what the server returns, and
     * the assertions read it to see what the app did.
     */
    private Store.User user;

    @Before
    public void signIn() {
        backend = TestApp.backend();
        user = TestApp.signIn(backend, String.valueOf(numbers.incrementAndGet()));
        // Every test starts from a balance of 10, which is why the screens show "10.00" before a
        // top-up and 15 is expected after a top-up of 5.
        user.wallet = 10;
    }

    @After
    public void declineAgain() {
        // Tests switch approval on and replace gateway 0, so both are put back here; otherwise the
        // next test would see an approving backend or the wrong gateway.
        backend.store.approvePayments = false;
        backend.store.gateways.clear();
        backend.store.gateways.add(new Store.Gateway(10, "Stripe"));
        // A trip number left set would make card deletion refused in the next test that deletes a
        // card.
        CurrentTrip.getInstance().setTripNumber(null);
    }

    /**
     * Adds a card directly to the user's Store record, which the card list then loads; isDefault
     * is 1 for the default card and 0 otherwise, as the assertions below read it.
     */
    private Store.Card card(String last4, int isDefault) {
        Store.Card card = new Store.Card();
        card.lastFour = last4;
        card.isDefault = isDefault;
        user.cards.add(card);
        return card;
    }

    /**
     * Opens the payments screen as the drawer does, then waits until the list shows the expected
     * number of cards and the balance text is filled, so both loads have come back.
     */
    private PaymentActivity openPayments(int cards) {
        Intent intent = new Intent().putExtra("is_click_inside_drawer", true);
        PaymentActivity payments = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        RecyclerView list = payments.findViewById(R.id.card_recycler_view);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == cards && ((TextView) payments.findViewById(R.id.tvWalletAmount)).length() > 0);
        // Measuring and laying the list out at 1000x2000 gives the RecyclerView real child views;
        // without it getChildAt returns null and taps find nothing.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return payments;
    }

    private static String wallet(Activity payments) {
        return ((TextView) payments.findViewById(R.id.tvWalletAmount)).getText().toString();
    }

    /**
     * Opens the amount dialog, types the amount and presses add. It relies on that dialog being
     * the latest one shown, so no other dialog may open in between.
     */
    private static void topUp(PaymentActivity payments, String amount) {
        payments.findViewById(R.id.tvSubmitWalletAmount).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etWalletAmount)).setText(amount);
        dialog.findViewById(R.id.btnAddWalletAmount).performClick();
    }

    /** Runs the card authentication page the Stripe stand-in opened and hands its result back. */
    private static void authenticate(Activity from) {
        authenticate(from, true);
    }

    /** The same, the page's confirmation lost on the network unless it reaches the bank. */
    private static void authenticate(Activity from, boolean reachesTheBank) {
        // Polls until the screen has started an activity for result: each waitFor(() -> true) runs
        // pending work once, and the loop ends when the page request has been made.
        org.robolectric.shadows.ShadowActivity.IntentForResult page = null;
        while (page == null) {
            TestApp.waitFor(() -> true);
            page = shadowOf(from).getNextStartedActivityForResult();
        }
        // The started page must be the Stripe library's AuthenticationActivity, or the wrong flow
        // was taken.
        assertEquals(AuthenticationActivity.class.getName(), page.intent.getComponent().getClassName());
        // When reachesTheBank is false, the network goes down before the page runs, so its
        // confirmation fails while the page itself still finishes.
        if (!reachesTheBank) {
            TestApp.offline();
        }
        // The page is built from the exact intent the screen sent, and the loop waits until it has
        // finished on its own and set its result.
        Activity auth = Robolectric.buildActivity(AuthenticationActivity.class, page.intent).setup().get();
        TestApp.waitFor(auth::isFinishing);
        // TestApp.backend() is called again to bring the backend back for the steps that follow,
        // as failsOnTheNetwork also does after offline().
        TestApp.backend();
        // Hands the page's result code and data to the screen as if the page had returned to it;
        // without this, the screen never learns how the authentication ended.
        shadowOf(from).receiveResult(page.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
    }

    /** What the browser does on the gateway's page: type a card number, press "Pay", and report where the page went. */
    private String payOnPage(String ref) throws Exception {
        // Redirects are not followed, so the answer's Location header (where the page would go
        // next) comes back rather than the page behind it; that URL is then given to the WebView
        // client as the browser's next navigation.
        OkHttpClient http = new OkHttpClient.Builder().followRedirects(false).build();
        Request pay = new Request.Builder().url(backend.baseUrl() + "pages/pay")
                .post(new FormBody.Builder().add("ref", ref).add("card_number", "5123 4500 0000 0008").build()).build();
        try (Response response = http.newCall(pay).execute()) {
            // This is null when the answer carries no redirect.
            return response.header("Location");
        }
    }

    private static String ref(String html) {
        // 18 is the length of the searched prefix name="ref" value=", so at points to the first
        // character of the value, and the value ends at the next double quote.
        int at = html.indexOf("name=\"ref\" value=\"") + 18;
        return html.substring(at, html.indexOf('"', at));
    }

    @Test
    public void cardsChooseTheDefaultAndTheWalletSwitch() {
        card("4242", 1);
        Store.Card second = card("1881", 0);
        PaymentActivity payments = openPayments(2);
        assertEquals("10.00", wallet(payments));
        // Tapping row 1 chooses the second card; the wait ends once the server has stored it as
        // the default.
        TestApp.tap(payments.findViewById(R.id.card_recycler_view), 1);
        TestApp.waitFor(() -> second.isDefault == 1);
        payments.findViewById(R.id.switchWalletUsed).performClick();
        // The switch click is sent to the server and turns the user's isUseWallet to 0 in the
        // Store.
        TestApp.waitFor(() -> user.isUseWallet == 0);
    }

    @Test
    public void deletingACardIsRefusedDuringATripAndElseConfirmed() {
        card("4242", 1);
        Store.Card second = card("1881", 0);
        PaymentActivity payments = openPayments(2);
        RecyclerView list = payments.findViewById(R.id.card_recycler_view);
        // With a trip number set, deletion is refused on the device: the error toast shows, no
        // confirmation is asked and both cards remain.
        CurrentTrip.getInstance().setTripNumber("1001");
        list.getChildAt(0).findViewById(R.id.ivDeleteCard).performClick();
        assertEquals(payments.getString(R.string.error_delete_card), ShadowToast.getTextOfLatestToast());
        assertEquals(2, user.cards.size());

        CurrentTrip.getInstance().setTripNumber(null);
        // With the trip cleared, the first row (the default card) is deleted through the yes
        // button of the confirmation dialog, and the remaining card becomes the default.
        list.getChildAt(0).findViewById(R.id.ivDeleteCard).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        TestApp.waitFor(() -> user.cards.size() == 1 && second.isDefault == 1);
    }

    @Test
    public void cardsAndWalletLetGoOfTheirProgressWhenTheNetworkFails() {
        card("4242", 1);
        Store.Card second = card("1881", 0);
        PaymentActivity payments = openPayments(2);
        // From here every request fails. Each step checks that its progress dialog is dismissed
        // and that the stored state is unchanged.
        TestApp.offline();
        // the default card
        TestApp.tap(payments.findViewById(R.id.card_recycler_view), 1);
        TestApp.settle();
        assertFalse(TestApp.progressShown());
        // The tapped card is still not the default, because the request never reached the server.
        assertEquals(0, second.isDefault);
        // the wallet switch goes back to what the server keeps
        androidx.appcompat.widget.SwitchCompat walletSwitch = payments.findViewById(R.id.switchWalletUsed);
        // The state before the click is kept so the switch can be checked to have gone back to it
        // after the failed request.
        boolean used = walletSwitch.isChecked();
        walletSwitch.performClick();
        TestApp.settle();
        assertFalse(TestApp.progressShown());
        assertEquals(used, walletSwitch.isChecked());
        // a card deleted
        ((RecyclerView) payments.findViewById(R.id.card_recycler_view)).getChildAt(0).findViewById(R.id.ivDeleteCard).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        TestApp.settle();
        assertFalse(TestApp.progressShown());
        assertEquals(2, user.cards.size());
        // the cards loaded
        Robolectric.buildActivity(PaymentActivity.class, new Intent().putExtra("is_click_inside_drawer", true)).setup();
        TestApp.settle();
        assertFalse(TestApp.progressShown());
        // the wallet's history
        Robolectric.buildActivity(WalletHistoryActivity.class).setup();
        TestApp.settle();
        assertFalse(TestApp.progressShown());
    }

    @Test
    public void declinedStripeTopUpLeavesTheBalance() {
        // Payments are left declined here, so the authentication fails: the error toast shows, and
        // the stored wallet and the shown balance both stay at 10.
        card("4242", 1);
        PaymentActivity payments = openPayments(1);
        topUp(payments, "5");
        authenticate(payments);
        TestApp.waitFor(() -> payments.getString(R.string.error_payment_auth).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, user.wallet, 0.001);
        assertEquals("10.00", wallet(payments));
    }

    @Test
    public void paystackTopUpAsksForTheCodeAndCreditsTheWalletOnlyOnTheCodeSent() {
        // Gateway 0 is replaced by the one with id 11, whose top-up asks for a code in a dialog
        // rather than opening an authentication page.
        backend.store.gateways.set(0, new Store.Gateway(11, "Paystack"));
        backend.store.approvePayments = true;
        card("4242", 1);
        PaymentActivity payments = openPayments(1);
        // The wrong code comes first: it is declined and the wallet stays at 10. The right code
        // then raises the balance to 15, which the screen shows with three decimals.
        payWithPaystackCode(payments, false);
        TestApp.waitFor(() -> "The card was declined".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, user.wallet, 0.001);
        payWithPaystackCode(payments, true);
        TestApp.waitFor(() -> wallet(payments).startsWith("15.000"));
        assertEquals(15, user.wallet, 0.001);
    }

    /** The code sent with its first digit changed. */
    private static String wrong(String code) {
        // For example "123456" becomes "023456" and "054321" becomes "154321", so the typed code
        // always differs from the sent one in its first digit.
        return (code.charAt(0) == '0' ? "1" : "0") + code.substring(1);
    }

    /** A top-up of 5 by Paystack, with the code sent for it or a wrong one typed into the code dialog. */
    private void payWithPaystackCode(PaymentActivity payments, boolean rightCode) {
        // The code keys are copied before the top-up so that the one new entry, the code issued
        // for this payment, can be picked out afterwards. findFirst().get() throws if no new code
        // was recorded.
        java.util.Set<String> before = new java.util.HashSet<>(backend.store.codes.keySet());
        topUp(payments, "5");
        // Waits until the latest dialog is the code dialog, which codeField recognises by its
        // field's hint.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && codeField(ShadowDialog.getLatestDialog()) != null);
        String sent = backend.store.codes.entrySet().stream().filter(e -> !before.contains(e.getKey())).findFirst().get().getValue();
        Dialog code = ShadowDialog.getLatestDialog();
        codeField(code).setText(rightCode ? sent : wrong(sent));
        ((ViewGroup) codeField(code).getParent()).getChildAt(1).performClick();
    }

    /**
     * Finds the code field without an id: the first child of the dialog's content layout must be
     * an EditText whose hint is "otp". For any other dialog it returns null, which keeps the wait
     * in payWithPaystackCode polling. The caller then treats the field's next sibling as the
     * submit control.
     */
    private static EditText codeField(Dialog dialog) {
        View content = dialog.findViewById(android.R.id.content);
        ViewGroup layout = content == null ? null : (ViewGroup) ((ViewGroup) content).getChildAt(0);
        return layout != null && layout.getChildAt(0) instanceof EditText && "otp".equals(String.valueOf(((EditText) layout.getChildAt(0)).getHint()))
                ? (EditText) layout.getChildAt(0) : null;
    }

    @Test
    public void stripeAddCardSetsUpTheCardWhenTheBankAgrees() {
        // Approval is on, yet the first attempt still fails because its confirmation is sent while
        // offline.
        backend.store.approvePayments = true;
        Intent intent = new Intent();
        AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.etCardHolderName)).setText("Amal Said");
        ((CardMultilineWidget) add.findViewById(R.id.stripeCard)).setCardDetails("4242424242424242", "12/30", "123");
        // the authentication does not reach the bank: the card is not set up, and the screen is free
        add.findViewById(R.id.ivToolbarIcon).performClick();
        // After the failed confirmation, the error toast shows, the progress dialog is dismissed
        // and no card is stored.
        authenticate(add, false);
        TestApp.waitFor(() -> add.getString(R.string.error_payment_auth).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(TestApp.progressShown());
        assertTrue(user.cards.isEmpty());

        // The second attempt reaches the bank, so the screen finishes with RESULT_OK and the card
        // is stored with the last four digits typed.
        add.findViewById(R.id.ivToolbarIcon).performClick();
        authenticate(add);
        TestApp.waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("4242", user.cards.get(0).lastFour);
    }

    @Test
    public void bankPageAddsACardAndASavedCardDeclineOffersANewCard() throws Exception {
        backend.store.approvePayments = true;
        // The bank page is opened to add a card, and a small amount of 0.15 is passed with the
        // request.
        Intent add = new Intent().putExtra("action_type", MuscatPaymentActivity.ACTION_ADD_CARD).putExtra("amount", 0.15);
        MuscatPaymentActivity page = Robolectric.buildActivity(MuscatPaymentActivity.class, add).setup().get();
        WebView web = page.findViewById(R.id.webview);
        // Waits until the page's HTML has been loaded into the WebView; its hidden ref field
        // identifies the payment for payOnPage.
        TestApp.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String next = payOnPage(ref(shadowOf(web).getLastLoadDataWithBaseURL().data));
        // The redirect is handed to the page's WebView client as a navigation, and the screen
        // reads the payment's outcome from it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next);
        // the result animation plays to its end before the page closes (the host reports no
        // dialog window as visible, so the animation is told it shows)
        for (int frame = 0; frame < 200 && !page.isFinishing(); frame++) {
            // Each pass sleeps 10 ms in real time and moves the main looper on 50 ms. At most 200
            // passes run: about 2 s of real time and 10 s of looper time.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            com.airbnb.lottie.LottieAnimationView result = ShadowDialog.getLatestDialog().findViewById(R.id.lottie_animation_view);
            if (result != null && result.getComposition() != null) {
                result.getDrawable().setVisible(true, false);
            }
        }
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(1, user.cards.size());
        // The stored card's last four digits come from the card number that payOnPage types into
        // the form.
        assertEquals("0008", user.cards.get(0).lastFour);

        // With payments declined, a top-up of 5 with the saved card is refused. The declined
        // message shows in a dialog, the wallet stays at 10, and the screen stays open.
        backend.store.approvePayments = false;
        Intent topUp = new Intent().putExtra("action_type", MuscatPaymentActivity.ACTION_SELECT_CARD).putExtra("amount", 5.0);
        MuscatPaymentActivity declined = Robolectric.buildActivity(MuscatPaymentActivity.class, topUp).setup().get();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogMessage) != null
                && "The card was declined".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogMessage)).getText().toString()));
        assertEquals(10, user.wallet, 0.001);
        assertTrue(!declined.isFinishing());
    }

    @Test
    public void paystackCardPageReturnsToTheWalletWithTheNewCard() throws Exception {
        backend.store.gateways.set(0, new Store.Gateway(11, "Paystack"));
        backend.store.approvePayments = true;
        // There are no cards yet, so the list waits for zero items, and the add button opens the
        // gateway's card page.
        PaymentActivity payments = openPayments(0);
        payments.findViewById(R.id.btnAddCard).performClick();
        Intent pageIntent = TestApp.nextScreen(payments);
        assertEquals(PaystackPaymentActivity.class.getName(), pageIntent.getComponent().getClassName());
        PaystackPaymentActivity page = Robolectric.buildActivity(PaystackPaymentActivity.class, pageIntent).setup().get();
        WebView web = page.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // The page's URL carries the payment reference after "ref=", and the offset 4 skips that
        // prefix.
        String next = payOnPage(url.substring(url.indexOf("ref=") + 4));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next);
        assertTrue(page.isFinishing());
        // The page returns no data, only its result code, and the wallet then reloads its cards,
        // which now include the new one.
        shadowOf(payments).receiveResult(pageIntent, shadowOf(page).getResultCode(), null);
        RecyclerView list = payments.findViewById(R.id.card_recycler_view);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void walletHistoryOpensAnEntrysDetail() {
        // One credit of 5 is recorded, so the history list must show exactly one entry.
        user.credit(5, 2, "Added by card");
        PaymentActivity payments = openPayments(0);
        payments.findViewById(R.id.img_wallet_history).performClick();
        Intent historyIntent = shadowOf(payments).getNextStartedActivity();
        WalletHistoryActivity history = Robolectric.buildActivity(WalletHistoryActivity.class, historyIntent).setup().get();
        RecyclerView list = history.findViewById(R.id.rcvWalletData);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        TestApp.tap(list, 0);
        // The entry's date is shown as today in "dd MMM yyyy" form, because the credit was made
        // during this test.
        assertTrue(TestApp.texts(list).contains(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy").format(java.time.LocalDate.now())));
        Intent detailIntent = TestApp.nextScreen(history);
        WalletDetailActivity detail = Robolectric.buildActivity(WalletDetailActivity.class, detailIntent).setup().get();
        String amount = ((TextView) detail.findViewById(R.id.tvAmount)).getText().toString();
        // The detail screen shows the credit with a plus sign and three decimals.
        assertTrue(amount, amount.startsWith("+5.000"));
        // Runs the main-looper work still pending before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A navigation of the page's web view, as the browser reports it. */
    private static android.webkit.WebResourceRequest navigation(String url) {
        // Lets the test call the request-based shouldOverrideUrlLoading, as the browser would for
        // a link the user follows: a top-level GET made by a gesture, not a redirect, with no
        // headers.
        return new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() {
                return android.net.Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public java.util.Map<String, String> getRequestHeaders() {
                return new java.util.HashMap<>();
            }
        };
    }

    /**
     * OmPay's code page, opened from the screen's intent: the code typed in (the one sent, or a
     * wrong one) and the form sent; returns the page's result.
     */
    private Activity enterOmPayCode(Intent pageIntent, boolean rightCode) throws Exception {
        // Builds the code page from the intent the card screen or wallet started, so the page
        // loads the URL that intent names.
        Activity otp = Robolectric.buildActivity(com.zalranix.refactor.taxi.ui.ompay.OmpayVerificationOtpActivity.class, pageIntent).setup().get();
        WebView web = otp.findViewById(R.id.webView);
        String html;
        // The URL the WebView loaded is fetched again with a separate HTTP client, because the
        // WebView does not render it and the form has to be read from the HTML.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(web).getLastLoadedUrl()).build()).execute()) {
            html = page.body().string();
        }
        // 8 is the length of action=", so this keeps the text from the form action's first
        // character on, and the next line cuts it at the closing quote.
        String action = html.substring(html.indexOf("action=\"") + 8);
        // The backend keys the code by the page's ref, so the code sent for this very payment is
        // used.
        String code = backend.store.codes.get(ref(html));
        String typed = rightCode ? code : wrong(code);
        // The form is sent as a navigation to its action, with ref and otp in the query, as a GET
        // submission would put them.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                navigation(action.substring(0, action.indexOf('"')) + "?ref=" + ref(html) + "&otp=" + typed));
        // Waits until the page has finished; its result code and data are then read by the caller.
        TestApp.waitFor(otp::isFinishing);
        return otp;
    }

    /** The OmPay card screen as the wallet opens it, the card typed in and sent; returns the code page's intent. */
    private com.zalranix.refactor.taxi.ui.ompay.OmpayCardActivity addOmPayCard() {
        // Gateway 0 becomes the one with id 12, whose add-card screen collects the card fields
        // itself and then opens a code page.
        backend.store.gateways.set(0, new Store.Gateway(12, "OmPay"));
        PaymentActivity payments = openPayments(0);
        payments.findViewById(R.id.btnAddCard).performClick();
        Intent intent = TestApp.nextScreen(payments);
        com.zalranix.refactor.taxi.ui.ompay.OmpayCardActivity add =
                Robolectric.buildActivity(com.zalranix.refactor.taxi.ui.ompay.OmpayCardActivity.class, intent).setup().get();
        // The card fields appear only once the screen is ready, and typing before that would have
        // no effect.
        TestApp.waitFor(() -> add.findViewById(R.id.groupCardFields).getVisibility() == View.VISIBLE);
        ((EditText) add.findViewById(R.id.cardNumberInput)).setText("4111111111111111");
        ((EditText) add.findViewById(R.id.cardNameInput)).setText("Amal Said");
        ((EditText) add.findViewById(R.id.expiryInput)).setText("12/40");
        ((EditText) add.findViewById(R.id.cvvInput)).setText("123");
        // On submit, the card screen starts the code page; the caller reads that intent with
        // TestApp.nextScreen.
        add.findViewById(R.id.submitButton).performClick();
        return add;
    }

    @Test
    public void omPayCardIsConfirmedByItsCodeThenItsCvv() throws Exception {
        backend.store.approvePayments = true;
        com.zalranix.refactor.taxi.ui.ompay.OmpayCardActivity add = addOmPayCard();
        Intent pageIntent = TestApp.nextScreen(add);
        Activity otp = enterOmPayCode(pageIntent, true);
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        // The code page's result is passed back to the card screen, which then finishes with
        // RESULT_OK and shows message_code_91.
        shadowOf(add).receiveResult(pageIntent, Activity.RESULT_OK, shadowOf(otp).getResultIntent());
        TestApp.waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals(add.getString(R.string.message_code_91), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void omPayWrongCodeLeavesTheCardScreenOpen() throws Exception {
        backend.store.approvePayments = true;
        com.zalranix.refactor.taxi.ui.ompay.OmpayCardActivity add = addOmPayCard();
        Intent pageIntent = TestApp.nextScreen(add);
        Activity otp = enterOmPayCode(pageIntent, false);
        // A wrong code makes the code page finish with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(otp).getResultCode());
        shadowOf(add).receiveResult(pageIntent, Activity.RESULT_CANCELED, shadowOf(otp).getResultIntent());
        // The card screen handles the cancelled result, shows generic_error and stays open so the
        // card can be tried again.
        TestApp.pause();
        assertEquals(add.getString(R.string.generic_error), ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());
    }

    @Test
    public void omPayTopUpIsPaidOnItsCodePage() throws Exception {
        backend.store.gateways.set(0, new Store.Gateway(12, "OmPay"));
        backend.store.approvePayments = true;
        card("1111", 1);
        PaymentActivity payments = openPayments(1);
        topUp(payments, "5");
        org.robolectric.shadows.ShadowActivity.IntentForResult[] started = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        // A one-element array holds the result, because the lambda cannot assign a local variable.
        TestApp.waitFor(() -> (started[0] = shadowOf(payments).getNextStartedActivityForResult()) != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult page = started[0];
        // The test requires the code page to have been started with request code 336.
        assertEquals(336, page.requestCode);
        Activity otp = enterOmPayCode(page.intent, true);
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        // The wallet is already 15 in the Store before the screen gets the result, so the credit
        // is made when the code is confirmed, not when the result is handed back.
        assertEquals(15, user.wallet, 0.001);
        shadowOf(payments).receiveResult(page.intent, Activity.RESULT_OK, shadowOf(otp).getResultIntent());
        assertEquals(payments.getString(R.string.message_code_107), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payMobCardScreenOpensByIntent() {
        // The screen is opened with no extras; its content root must be a FrameLayout, and it must
        // not finish on its own.
        Activity payMob = Robolectric.buildActivity(com.zalranix.refactor.taxi.ui.payMob.AddCardPayMobActivity.class).setup().get();
        ViewGroup content = payMob.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof android.widget.FrameLayout);
        assertTrue(!payMob.isFinishing());
    }
}
