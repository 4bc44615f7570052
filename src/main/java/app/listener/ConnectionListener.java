/*
 * One callback, given the new connectivity state as a boolean.
 */
package app.listener;

/**
 * Told by NetworkMonitor when the network comes or goes.
 */
public interface ConnectionListener {
    void onConnectionChanged(boolean isConnected);
}
