/*
 * Stand-in for Alibaba Cloud OSS (the object store the app puts its car photos in) and for the
 * STS token the app's server vends for it at <REST base>sts, neither of which can be had here. A
 * loopback HTTP server that the JVM's proxy selector sends the OSS endpoint's requests and the sts
 * request to: sts gets a token in the form the OSS client's OSSAuthCredentialsProvider reads, each
 * object PUT gets 200 and an ETag and its key is kept. Setting http.proxyHost also keeps the OSS
 * client off its HTTP-DNS lookup. Other requests keep going direct.
 */
package standin.oss;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OssServer {
    /** Keys of the objects put, in order (e.g. "before/IMG_1.jpg"). */
    public final List<String> keys = new CopyOnWriteArrayList<>();
    private final HttpServer http;
    private final ProxySelector before = ProxySelector.getDefault();
    private boolean failing;

    public OssServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                while (in.read() >= 0) {
                    // the object's bytes are not kept
                }
            }
            String path = exchange.getRequestURI().getPath();
            byte[] body = new byte[0];
            int status = 200;
            if (path.endsWith("/sts")) {
                body = ("{\"StatusCode\":200,\"AccessKeyId\":\"STS.standin\",\"AccessKeySecret\":\"standin-secret\","
                        + "\"SecurityToken\":\"standin-token\",\"Expiration\":\"2099-01-01T00:00:00Z\"}").getBytes(StandardCharsets.UTF_8);
            } else if (failing) {
                status = 403;
            } else if ("PUT".equals(exchange.getRequestMethod())) {
                keys.add(path.substring(1));
                exchange.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(path.hashCode()) + "\"");
            }
            exchange.getResponseHeaders().add("x-oss-request-id", "standin");
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /** Puts are refused (403) from now on. */
    public void fail() {
        failing = true;
    }

    public OssServer start() {
        http.start();
        final SocketAddress address = http.getAddress();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                boolean oss = String.valueOf(uri.getHost()).endsWith(".aliyuncs.com") || String.valueOf(uri.getPath()).endsWith("/sts");
                return Collections.singletonList(oss ? new Proxy(Proxy.Type.HTTP, address) : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
        return this;
    }

    public void stop() {
        ProxySelector.setDefault(before);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        http.stop(0);
    }
}
