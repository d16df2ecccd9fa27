// A small working replacement for the log and span intake that the logs and tracing features upload to
// (core.FeatureBase, upload.BaseUploader): an HTTP server on this machine (the JDK's
// com.sun.net.httpserver) that takes every POST under /api/v2/, keeps its path, content type and body,
// and answers 202. Point calsara.url.logs / calsara.url.spans at url().
package intake;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IntakeServer {
    private final HttpServer server;
    private final List<Request> received = new CopyOnWriteArrayList<>();

    private IntakeServer(HttpServer server) {
        this.server = server;
        server.createContext("/api/v2/", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            try (InputStream body = exchange.getRequestBody()) {
                received.add(new Request(exchange.getRequestURI().getPath(),
                        exchange.getRequestHeaders().getFirst("Content-Type"),
                        new String(body.readAllBytes(), StandardCharsets.UTF_8)));
            }
            exchange.sendResponseHeaders(202, -1);
            exchange.close();
        });
    }

    /** Starts a server on a free port of this machine's loopback address. */
    public static IntakeServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        IntakeServer intake = new IntakeServer(server);
        server.start();
        return intake;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public List<Request> received() {
        return received;
    }

    public void stop() {
        server.stop(0);
    }

    public static final class Request {
        public final String path;
        public final String contentType;
        public final String body;

        Request(String path, String contentType, String body) {
            this.path = path;
            this.contentType = contentType;
            this.body = body;
        }
    }
}
