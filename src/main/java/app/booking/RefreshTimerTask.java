/*
 * On each run on the timer's thread, moves to the main thread and calls the fragment's
 * onDrawerStateChanged(true), just as a reconnect would. When the fragment has no activity, for
 * example after it is detached, the run does nothing.
 */
package app.booking;

import android.app.Activity;

import java.util.TimerTask;

/**
 * Each run of the running trip's timer refreshes the trip from the server, on the main thread, so
 * the trip's minutes and distance shown follow the server's count from the minutes it started at.
 */
class RefreshTimerTask extends TimerTask {
    private final TripFragment fragment;

    RefreshTimerTask(TripFragment fragment, int minutes) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> fragment.onDrawerStateChanged(true));
        }
    }
}
