/*
 * One invoice row made of three strings. The price is kept as text, so its formatting and any
 * currency symbol are exactly what the setter was given, and nothing here parses it.
 */
package com.zalranix.taxi.models.datamodels;

/**
 * One row of a trip's invoice.
 */
public class Invoice {

    private String title;
    private String price;
    private String subTitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
