/*
 * Two no-argument callbacks: they report only the outcome, never the address.
 */
package app.listener;

/**
 * Told whether an address lookup for a point of the map found an address.
 */
public interface GeocodeCallback {
    void onSuccess();

    void onFailure();
}
