/*
 * A stored card as the client sees it. isDefault is an int in which 1 marks the default card, and
 * it is the only field with a setter, so the client can move the default mark locally.
 */
package com.zalranix.taxi.models.datamodels;

/**
 * A stored card.
 */
public class Card {

    private String id;
    private String cardId;
    private String lastFour;
    private String cardType;
    private int isDefault;

    public String getId() {
        return id;
    }

    public String getCardId() {
        return cardId;
    }

    public String getLastFour() {
        return lastFour;
    }

    public String getCardType() {
        return cardType;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
