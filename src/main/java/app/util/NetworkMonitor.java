package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;

import app.listener.ConnectionListener;

/**
 * A singleton utility class to monitor changes in network connectivity.
 * <p>
 * This class uses a {@link ConnectivityManager.NetworkCallback} to track network availability
 * and notifies a registered {@link ConnectionListener} when the connection status changes.
 * <p>
 * Example usage:
 * <pre>{@code
 * NetworkMonitor.getInstance().setConnectionListener(isConnected -> {
 *     if (isConnected) {
 *         // Perform action on connection established
 *     } else {
 *         // Perform action on connection lost
 *     }
 * });
 * NetworkMonitor.getInstance().register(context);
 * }</pre>
 *
 * @see ConnectionListener
 */
public class NetworkMonitor {

    /**
     * Created eagerly and shared by the whole process, so there is one connection state and one
     * listener slot for the app.
     */
    private static final NetworkMonitor INSTANCE = new NetworkMonitor();

    /**
     * Request used to register the callback on devices below API 24.
     */
    private final NetworkRequest networkRequest = new NetworkRequest.Builder()
            .build();

    /**
     * Connectivity networkCallback that tracks network availabilities.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        /**
         * Network become available.
         * @param network {@link Network} instance
         */
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);

            // Set network status.
            online = true;

            // Notify observers
            if (connectionListener != null) {
                // Runs on the connectivity manager's callback thread, not the main thread; a
                // listener that touches views must post to the UI thread.
                connectionListener.onConnectionChanged(true);
            }
        }

        /**
         * Network become lost from the connectivity manager.
         * @param network {@link Network} instance
         */
        @Override
        public void onLost(Network network) {
            super.onLost(network);

            // Set network status.
            online = false;

            // Notify observers
            if (connectionListener != null) {
                connectionListener.onConnectionChanged(false);
            }
        }

        @Override
        public void onUnavailable() {
            super.onUnavailable();
            // Unlike onLost, the listener is not told here; only the flag changes.
            online = false;
        }
    };

    private ConnectivityManager connectivityManager;

    /**
     * Setting a listener replaces the previous one. A listener set after the first onAvailable is
     * not told the current state, so read isOnline() for that.
     */
    private volatile ConnectionListener connectionListener;

    /** Current network status */
    private volatile boolean online;

    private NetworkMonitor() {}

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * Registers a network networkCallback.
     *
     * Should call this method before any work.
     * @param context {@link Context} instance
     */
    public void register(Context context) {
        // Registration happens at most once per process; later calls, even with another context,
        // do nothing.
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // From API 24 the callback follows the system default network; below that, the
                // request built above is registered instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    connectivityManager.registerDefaultNetworkCallback(networkCallback);
                } else {
                    connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
                }
                // The state at registration: the callback tells only of later changes on some hosts.
                online = connectivityManager.getActiveNetwork() != null;
            }
        }
    }

    /**
     * Getter for network status.
     * The status is {@code false} until the callback reports an available network.
     *
     * @return true, the internet is available otherwise false
     */
    public boolean isOnline() {
        return online;
    }

    /**
     * Sets the connection listener to notify when the network connection status changes.
     *
     * @param connectionListener listener to be called on connection changes
     */
    public void setConnectionListener(ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }
}
