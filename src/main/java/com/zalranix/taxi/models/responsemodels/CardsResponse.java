/*
 * One reply shape shared by several card and payment calls, so most fields are filled by only some
 * of them and otherwise stay null, 0 or false. The wallet part is a balance, its currency and an
 * int flag. The card and gateway lists hold the user's options, and the remaining fields carry
 * per-call results such as a reference, URLs and an HTML form.
 */
package com.zalranix.taxi.models.responsemodels;

import com.zalranix.taxi.models.datamodels.Card;
import com.zalranix.taxi.models.datamodels.PaymentGateway;
import java.util.List;

/**
 * The user's cards, gateways and wallet; also the reply of the payment gateways' calls.
 */
public class CardsResponse {

    private boolean success;
    private double wallet;
    private String walletCurrencyCode;
    /**
     * An int, not a boolean, so tests compare numbers.
     */
    private int isUseWallet;
    /**
     * Both lists stay null unless filled, so check them before iterating.
     */
    private List<Card> card;
    private List<PaymentGateway> paymentGateway;
    private int paymentGatewayType;
    private String message;
    private String requiredParam;
    private String reference;
    /**
     * There are three error fields: the error and errorMessage strings plus the int errorCode.
     * This class doesn't fix which one a call fills, so a caller should check each.
     */
    private String error;
    private String errorMessage;
    private int errorCode;
    private int paymentStatus;
    private String authorizationUrl;
    private String paymentMethod;
    private String clientSecret;
    private String htmlForm;

    public boolean isSuccess() {
        return success;
    }

    public double getWallet() {
        return wallet;
    }

    public String getWalletCurrencyCode() {
        return walletCurrencyCode;
    }

    public int getIsUseWallet() {
        return isUseWallet;
    }

    public List<Card> getCard() {
        return card;
    }

    public List<PaymentGateway> getPaymentGateway() {
        return paymentGateway;
    }

    public int getPaymentGatewayType() {
        return paymentGatewayType;
    }

    public String getMessage() {
        return message;
    }

    public String getRequiredParam() {
        return requiredParam;
    }

    public String getReference() {
        return reference;
    }

    public String getError() {
        return error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public String getAuthorizationUrl() {
        return authorizationUrl;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getHtmlForm() {
        return htmlForm;
    }
}
