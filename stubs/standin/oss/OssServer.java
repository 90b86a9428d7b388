/*
 * Stand-in for Alibaba Cloud OSS (the object store the app puts its car photos in) and for the
 * STS token the app's server vends for it at <REST base>sts, neither of which can be had here. A
 * loopback HTTP server that the JVM's proxy selector sends the OSS endpoint's requests and the sts
 * request to: sts gets a token in the form the OSS client's OSSAuthCredentialsProvider reads, each
 * object PUT gets 200 and an ETag and its key is kept. Setting http.proxyHost also keeps the OSS
 * client off its HTTP-DNS lookup. Other requests keep going direct. The OSS endpoint is HTTPS: the
 * proxy answers CONNECT and ends TLS with a certificate for *.oss-cn-beijing.aliyuncs.com that
 * keytool makes at start and that the JVM's trust store holds while the server runs.
 */
package standin.oss;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class OssServer {
    /** Keys of the objects put, in order (e.g. "before/IMG_1.jpg"). */
    public final List<String> keys = new CopyOnWriteArrayList<>();
    /** How many connections came as CONNECT and so went over TLS. */
    public volatile int tlsConnections;
    private final HttpServer http;
    private final ServerSocket proxy = new ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"));
    private final File certificate = File.createTempFile("oss-standin", ".p12");
    private SSLContext tls;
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

    public OssServer start() throws Exception {
        http.start();
        certificate.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "oss",
                "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=oss-cn-beijing.aliyuncs.com",
                "-ext", "san=dns:*.oss-cn-beijing.aliyuncs.com,dns:oss-cn-beijing.aliyuncs.com", "-storetype", "PKCS12",
                "-keystore", certificate.getPath(), "-storepass", "standin", "-keypass", "standin").inheritIO().start();
        if (keytool.waitFor() != 0) throw new IOException("keytool failed");
        java.security.KeyStore store = java.security.KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(certificate)) {
            store.load(in, "standin".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "standin".toCharArray());
        tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        System.setProperty("javax.net.ssl.trustStore", certificate.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        Thread accept = new Thread(() -> {
            while (!proxy.isClosed()) {
                try {
                    Socket client = proxy.accept();
                    Thread connection = new Thread(() -> tunnel(client));
                    connection.setDaemon(true);
                    connection.start();
                } catch (IOException closed) {
                    return;
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
        final SocketAddress address = proxy.getLocalSocketAddress();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(proxy.getLocalPort()));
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

    /** A proxied request goes on to the HTTP server as it came; a CONNECT gets its TLS ended here first. */
    private void tunnel(Socket client) {
        try (Socket server = new Socket(http.getAddress().getAddress(), http.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString("ISO-8859-1").endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) return;
                head.write(b);
            }
            Socket inner = client;
            if (head.toString("ISO-8859-1").startsWith("CONNECT ")) {
                tlsConnections++;
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                inner = tls.getSocketFactory().createSocket(client, "127.0.0.1", client.getPort(), true);
                ((SSLSocket) inner).setUseClientMode(false);
            } else {
                server.getOutputStream().write(head.toByteArray());
            }
            final Socket outside = inner;
            Thread up = new Thread(() -> copy(outside, server));
            up.setDaemon(true);
            up.start();
            copy(server, outside);
            up.join();
        } catch (Exception ignored) {
            // the connection ends
        } finally {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void copy(Socket from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buffer)) >= 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (Exception ignored) {
            // either side closed
        }
    }

    public void stop() {
        ProxySelector.setDefault(before);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        System.clearProperty("javax.net.ssl.trustStoreType");
        try {
            proxy.close();
        } catch (IOException ignored) {
        }
        http.stop(0);
        certificate.delete();
    }
}
