/*
 * Ignores both geocode outcomes: its success and failure handlers are empty, and it only keeps the
 * fragment it was built for.
 */
package app.booking;

import app.listener.GeocodeCallback;

class NoOpCallback implements GeocodeCallback {
    final RideBookingFragment fragment;

    NoOpCallback(RideBookingFragment rideBookingFragment) {
        fragment = rideBookingFragment;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
