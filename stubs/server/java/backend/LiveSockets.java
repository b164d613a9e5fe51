// Stands in for the app backend's socket.io servers (live-stream comments and video-call chat):
// one socket.io server on localhost, run by the served netty-socketio package, for the events
// LiveViewActivity and LiveVideocallActivity emit and listen to.
package backend;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Map;

final class LiveSockets {
    private final SocketIOServer io;
    final String url;

    LiveSockets(Store store) throws IOException {
        int port;
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) { port = free.getLocalPort(); }
        Configuration c = new Configuration();
        c.setHostname("localhost");
        c.setPort(port);
        c.setBossThreads(1);
        c.setWorkerThreads(1);
        // netty takes a VM named "Dalvik" for Android and then leaves HTTP requests unanswered; the
        // app's tests give the VM that name for Retrofit. netty reads it once, as it starts here.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", System.getProperty("java.vm.specification.name"));
        try {
            io = new SocketIOServer(c);
            // A live stream: the host and every viewer join "live_video_<unique id>"; a comment
            // goes to the others in that room (the sender shows its own at once).
            io.addEventListener("update livevideo", Map.class, (client, data, ack) -> join(client, data, ack));
            io.addEventListener("livevideo message", Map.class, (client, data, ack) -> {
                String room = client.get("room");
                if (room != null) io.getRoomOperations(room).sendEvent("livevideo message", client, data);
            });
            // A video call: each side joins "model_id_<own id>_user_id_<other id>"; a chat line is
            // kept for the call's history (video_call_chat) and sent to the other side's room.
            io.addEventListener("video call update sender", Map.class, (client, data, ack) -> join(client, data, ack));
            io.addEventListener("video call chat", Map.class, (client, data, ack) -> {
                int me = num(data.get("loggedin_user_id")), user = num(data.get("user_id")), model = num(data.get("model_id"));
                String text = String.valueOf(data.get("message")).trim();
                int other = me == user ? model : user;
                synchronized (store) {
                    Store.CallRequest call = store.calls.get(num(data.get("video_call_request_id")));
                    if (call == null || call.userId != user || call.modelId != model || (me != user && me != model) || text.isEmpty()) return;
                    store.addMessage(me, other, call.id, text);
                }
                io.getRoomOperations("model_id_" + other + "_user_id_" + me).sendEvent("video call", data);
            });
            io.start();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        url = "http://localhost:" + port;
    }

    private static void join(SocketIOClient client, Map<?, ?> data, AckRequest ack) {
        String room = String.valueOf(data.get("commonid"));
        if (client.get("room") != null) client.leaveRoom(client.get("room"));
        client.joinRoom(room);
        client.set("room", room);
        ack.sendAckData(room); // a client that asks is told once it is in the room
    }

    private static int num(Object o) {
        try { return Integer.parseInt(String.valueOf(o)); } catch (NumberFormatException e) { return -1; }
    }

    void stop() { io.stop(); }
}
