/*
 * Stand-in for the app's backend, a server that signs users in, bills and commands the cars and
 * can't be had here. It listens on loopback at the ports of the app's own settings
 * (R.string.app_config_host for REST, R.string.app_socket_host for the websocket), answers each
 * path the app posts with the protocol's envelope (success, code, message, data = Base64 of the
 * JSON, timestamp, sign = md5(data + timestamp) + md5(timestamp)) built from a data file, and logs
 * each request. Request fields arrive RSA-encrypted under the app's public key: it does not read
 * them. The websocket answers login and the heartbeat as the client expects and sends the pushes
 * that the data file lists. Under /sns/ it serves the stand-in for WeChat's open API
 * (standin.wechat.WechatOpenApi) with the data file's WeChat user.
 *
 * Data file (JSON): {"answers": {"<path after api/>": [answer, ...]}, "pushes": [{"delay": ms,
 * "frame": {...}}], "ping": ms, "wechatUser": {...}}. An answer is {"data": <any JSON>} or
 * {"code": n, "message": "..."}, with an optional "delay": ms that a slow server takes before sending
 * it; a path's answers are taken in turn and the last one repeats. A path with no answers gets an
 * error.
 */
package standin.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import standin.wechat.WechatOpenApi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendServer {

    /** Paths requested, in order ("POST login"), and socket frames received ("socket {...}"). */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** WeChat's open API, at the same port under /sns/. */
    public final WechatOpenApi wechat;

    private final JSONObject data;
    private final Map<String, Integer> turns = new HashMap<>();
    private final String basePath;
    private final HttpServer http;
    private final Socket socket;
    private final Timer timer = new Timer("backend-stand-in", true);

    /**
     * @param restUrl   the app's REST base, e.g. http://127.0.0.1:18080/api/
     * @param socketUrl the app's websocket address, e.g. ws://127.0.0.1:18081/socket
     * @param dataJson  the data file's text
     */
    public BackendServer(String restUrl, String socketUrl, String dataJson) throws IOException {
        data = JSON.parseObject(dataJson);
        URI rest = URI.create(restUrl);
        basePath = rest.getPath();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", rest.getPort()), 0);
        http.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String key = path.startsWith(basePath) ? path.substring(basePath.length()) : path;
            try (InputStream in = exchange.getRequestBody()) {
                while (in.read() >= 0) {
                    // the fields are RSA-encrypted for the real server: not read here
                }
            }
            requests.add(exchange.getRequestMethod() + " " + key);
            log("HTTP " + exchange.getRequestMethod() + " " + key);
            byte[] body = answer(key).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        wechat = new WechatOpenApi(data.getJSONObject("wechatUser"), requests);
        http.createContext("/sns/", wechat);
        URI ws = URI.create(socketUrl);
        socket = new Socket(new InetSocketAddress("127.0.0.1", ws.getPort()));
        socket.setReuseAddr(true);
    }

    /** Reads the data file at the given path. */
    public static BackendServer fromFile(String restUrl, String socketUrl, String dataFile) throws IOException {
        return new BackendServer(restUrl, socketUrl,
                new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
    }

    public BackendServer start() {
        http.start();
        socket.start();
        return this;
    }

    public void stop() {
        timer.cancel();
        http.stop(0);
        try {
            socket.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The envelope for the next answer listed for this path. */
    synchronized String answer(String path) {
        JSONObject answers = data.getJSONObject("answers");
        JSONArray list = answers == null ? null : answers.getJSONArray(path);
        JSONObject envelope = new JSONObject(true);
        if (list == null || list.isEmpty()) {
            envelope.put("success", false);
            envelope.put("code", -1);
            envelope.put("message", "no answer for " + path);
            return envelope.toJSONString();
        }
        int turn = turns.merge(path, 1, Integer::sum) - 1;
        JSONObject answer = list.getJSONObject(Math.min(turn, list.size() - 1));
        try {
            Thread.sleep(answer.getLongValue("delay"));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (!answer.containsKey("data")) {
            envelope.put("success", false);
            envelope.put("code", answer.getIntValue("code"));
            envelope.put("message", answer.getString("message"));
            return envelope.toJSONString();
        }
        String payload = Base64.getEncoder().encodeToString(
                JSON.toJSONString(answer.get("data")).getBytes(StandardCharsets.UTF_8));
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        envelope.put("success", true);
        envelope.put("code", 200);
        envelope.put("message", "");
        envelope.put("data", payload);
        envelope.put("timestamp", timestamp);
        envelope.put("sign", md5(payload + timestamp) + md5(timestamp));
        return envelope.toJSONString();
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void log(String line) {
        System.out.println("[backend] " + line);
    }

    /** The websocket: replies to login, keeps the heartbeat and sends the listed pushes. */
    private class Socket extends WebSocketServer {

        Socket(InetSocketAddress address) {
            super(address);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            log("socket open");
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            requests.add("socket " + message);
            log("socket " + message);
            JSONObject frame = JSON.parseObject(message);
            if (frame != null && "login".equals(frame.getString("type"))) {
                JSONObject reply = new JSONObject(true);
                reply.put("type", "login");
                reply.put("content", "ok");
                conn.send(reply.toJSONString());
                schedule(conn);
            }
        }

        private void schedule(WebSocket conn) {
            JSONArray pushes = data.getJSONArray("pushes");
            for (int i = 0; pushes != null && i < pushes.size(); i++) {
                JSONObject push = pushes.getJSONObject(i);
                String frame = push.getJSONObject("frame").toJSONString();
                timer.schedule(task(conn, frame), push.getLongValue("delay"));
            }
            long ping = data.containsKey("ping") ? data.getLongValue("ping") : 10000;
            timer.schedule(task(conn, "{\"type\":\"ping\"}"), ping, ping);
        }

        private TimerTask task(WebSocket conn, String frame) {
            return new TimerTask() {
                @Override
                public void run() {
                    if (conn.isOpen()) {
                        conn.send(frame);
                    } else {
                        cancel();
                    }
                }
            };
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            log("socket closed " + code);
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            log("socket error " + ex);
        }

        @Override
        public void onStart() {
            log("socket listening on " + getPort());
        }
    }
}
