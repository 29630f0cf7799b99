/*
 * Stand-in for the WordPress REST API that serves the workout posts: the real site can't be had
 * here. Plain JDK. It serves, from stubs/posts.json (one post a line) and stubs/img/:
 *   GET /wp-json/wp/v2/posts?categories=N   the posts of category N, as a JSON array
 *   GET /wp-json/wp/v2/posts/ID             one post, 404 when unknown
 *   GET /img/NAME                           a featured image
 * A source_url that starts with "/" is made absolute with the address the request came to.
 * Run from the project's root: java stubs/wordpress/WordPressStub.java PORT
 */
package wordpress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WordPressStub {
    private static final Path DIR = Paths.get("stubs");
    private static final Pattern ID = Pattern.compile("^\\{\"id\":(\\d+)");
    private static final Pattern CATEGORIES = Pattern.compile("\"categories\":\\[([\\d,]*)\\]");

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("WordPress stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the server on loopback; port 0 takes a free one. */
    public static HttpServer start(int port) throws IOException {
        List<String> posts = new ArrayList<>();
        for (String line : Files.readAllLines(DIR.resolve("posts.json"), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.startsWith("{")) {
                posts.add(line.endsWith(",") ? line.substring(0, line.length() - 1) : line);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/wp-json/wp/v2/posts", exchange -> {
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getQuery();
            List<String> found = new ArrayList<>();
            for (String post : posts) {
                found.add(post.replace("\"source_url\":\"/", "\"source_url\":\"" + base + "/"));
            }
            if (path.matches("/wp-json/wp/v2/posts/\\d+")) {
                String id = path.substring(path.lastIndexOf('/') + 1);
                found.removeIf(post -> !match(ID, post).equals(id));
                send(exchange, found.isEmpty() ? 404 : 200, "application/json",
                        found.isEmpty() ? "{\"code\":\"rest_post_invalid_id\"}" : found.get(0));
                return;
            }
            if (query != null && query.startsWith("categories=")) {
                String category = query.substring("categories=".length());
                found.removeIf(post -> !Arrays.asList(match(CATEGORIES, post).split(",")).contains(category));
            }
            send(exchange, 200, "application/json", "[" + String.join(",", found) + "]");
        });
        server.createContext("/img/", exchange -> {
            Path file = DIR.resolve("img").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
            if (Files.isRegularFile(file)) {
                send(exchange, 200, "image/gif", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", "not found");
            }
        });
        server.start();
        return server;
    }

    private static String match(Pattern pattern, String post) {
        Matcher m = pattern.matcher(post);
        return m.find() ? m.group(1) : "";
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
