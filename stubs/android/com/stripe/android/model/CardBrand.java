/*
 * Stand-in for the Stripe SDK (not served here): the card networks, which a card-brand choice
 * names.
 */
package com.stripe.android.model;

public enum CardBrand {
    Visa, MasterCard, AmericanExpress, Discover, JCB, DinersClub, UnionPay, CartesBancaires, Unknown
}
