// Stand-in for the social and video feeds' server (the social hub's feed): a small HTTP server on
// this machine, on the JDK's com.sun.net.httpserver. It answers GET <campaign folder>/?sources=...
// with the JSON list of the items a run or test put in, keeping those whose platform code is among
// the requested sources (all of them when none are named). Point the app at it with the
// calsara.url.social setting: System.setProperty("calsara.url.social", server.baseUrl("campaign")).
package servers;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SocialFeedServer implements AutoCloseable {
    private static final Map<String, String> CODES = new HashMap<>();

    static {
        CODES.put("youtube", "v");
        CODES.put("twitch", "tw");
        CODES.put("twitter", "t");
        CODES.put("tiktok", "k");
        CODES.put("facebook", "f");
        CODES.put("instagram", "i");
        CODES.put("rss", "r");
    }

    private final HttpServer server;
    private final List<String[]> items = Collections.synchronizedList(new ArrayList<>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public SocialFeedServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/include/r/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            requests.add(exchange.getRequestURI().toString());
            List<String> sources = new ArrayList<>();
            if (query != null) {
                for (String pair : query.split("&")) {
                    if (pair.startsWith("sources=") && pair.length() > 8) {
                        String value = URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8.name());
                        sources.addAll(Arrays.asList(value.split(",")));
                    }
                }
            }
            StringBuilder body = new StringBuilder("[");
            synchronized (items) {
                for (String[] item : items) {
                    if (sources.isEmpty() || sources.contains(CODES.get(item[0]))) {
                        if (body.length() > 1) body.append(',');
                        body.append(item[1]);
                    }
                }
            }
            byte[] bytes = body.append(']').toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /** The feed folder of a campaign on this server, as the app's base address. */
    public String baseUrl(String campaignId) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/include/r/" + campaignId + "/";
    }

    /** Adds one feed item: its platform type ("youtube", "twitter", ...) and its JSON object. */
    public void put(String type, String itemJson) {
        items.add(new String[] {type, itemJson});
    }

    /** The paths and queries of the requests received so far. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
