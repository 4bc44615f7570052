/*
 * Part of the backend stand-in: the socket.io server the app's trip screen listens to. Each trip's
 * events go out under the event name '<tripId>' (the id in single quotes), as the app subscribes.
 */
package backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;

public final class Sockets {

    private final SocketIOServer server;
    private final int port;

    Sockets(int port) {
        this.port = port;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
    }

    void start() {
        server.start();
    }

    void stop() {
        server.stop();
    }

    String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** How many apps are connected. */
    public int clients() {
        return server.getAllClients().size();
    }

    /** Sends a trip's event with its details (a JSON object) to every connected app. */
    public void sendTripEvent(String tripId, java.util.Map<String, Object> details) {
        server.getBroadcastOperations().sendEvent("'" + tripId + "'", details);
    }
}
