package app.util;

import android.os.Build;

import timber.log.Timber;
import io.socket.emitter.Emitter;
import io.socket.client.Socket;
import io.socket.client.IO;

import java.net.URISyntaxException;

/**
 * Manages the lifecycle and event handling of the Socket.IO client for real-time communication.
 * <p>
 * This class implements the Singleton pattern to ensure only one instance of the {@link Socket}
 * connection is used throughout the app. It provides methods to connect and disconnect, and logs
 * connection-related events.
 *
 * <p>How to use:
 * <pre>{@code
 * SocketManager manager = SocketManager.getInstance(userId);
 * manager.connect();
 * }</pre>
 */
public class SocketManager {
    private final String TAG = this.getClass().getSimpleName();
    private static SocketManager instance;
    /**
     * Static, and assigned only in the constructor, which getInstance runs once. If the URI fails
     * to parse, it stays null.
     */
    private static Socket socket;

    /**
     * Private constructor to initialize Socket.IO with the user ID.
     *
     * @param userId The unique user ID used in the query string of the connection.
     */
    private SocketManager(String userId) {
        try {
            IO.Options options = new IO.Options();
            options.transports = new String[]{"websocket"};
            String userAgent = "android (" + Build.VERSION.RELEASE + ") "
                    + "Client App, id [com.example.rides]"
                    + ", version [1.2.9], build [29]";
            // The user id goes into the connection query, so the server sees it on every connect
            // for the whole lifetime of this socket.
            options.query = "user_id=" + userId + "&userAgent=" + userAgent;
            socket = IO.socket(ApiUrls.locationUrl, options);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the singleton instance of {@code SocketManager}.
     * If not already created, it initializes the instance with the given user ID.
     *
     * @param userId The unique user ID.
     * @return The singleton instance of {@code SocketManager}.
     */
    public static SocketManager getInstance(String userId) {
        // userId is used only on the first call. Later calls return the existing manager even when
        // they pass a different id.
        if (instance == null) {
            instance = new SocketManager(userId);
        }
        return instance;
    }

    /**
     * Returns the raw {@link Socket} instance used for communication.
     *
     * @return The active {@link Socket} instance.
     */
    public Socket getSocket() {
        return socket;
    }

    /**
     * Attempts to connect the socket if it is not already connected.
     */
    public void connect() {
        // Handlers are attached just before connecting, so the first connect event is logged.
        // disconnect() calls off() first, and the next connect() attaches them again.
        if (!socket.connected()) {
            /*Connect*/
            socket.on("connect", connectListener);
            /*Disconnect*/
            socket.on("disconnect", disconnectListener);
            /*Connect error*/
            socket.on("connect_error", connectErrorListener);

            socket.connect();
        }
    }

    /**
     * Disconnects the socket if it is currently connected.
     */
    public void disconnect() {
        if (socket.connected()) {
            socket.off();
            socket.disconnect();
        }
    }

    /** Listener for socket connection success */
    private final Emitter.Listener connectListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Timber.d("SOCKET_DEBUG:: ✅ SOCKET CONNECTED ✅");
        }
    };

    /** Listener for socket connection error */
    private final Emitter.Listener connectErrorListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Timber.d("SOCKET_DEBUG:: ❌ SOCKET CONNECTION ERROR ❌");
        }
    };

    /** Listener for socket disconnection */
    private final Emitter.Listener disconnectListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Timber.d("SOCKET_DEBUG:: 💔 SOCKET DISCONNECTED 💔");
        }
    };

    /**
     * Listener type for socket connection events; it declares no methods.
     */
    public interface SocketEventListener {
    }
}
