/*
 * Small replacement for the app's server (the real one can't be had here), on this machine only.
 * Under /smart_tasbeeh/ it answers NAME.php from DATA/NAME.json (ad settings, the other-apps list,
 * the latest version, push reports) and serves any other file of DATA as it is (the ad page,
 * icons). It keeps every request it was asked, path and query, in order.
 * Alone: java stubs/server/appserver/AppServer.java 8089 stubs/server/data
 */
package appserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class AppServer {
    private static final String PATH = "/smart_tasbeeh/";

    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    public AppServer(int port, File data) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, exchange -> {
            requests.add(exchange.getRequestURI().toString());
            String name = exchange.getRequestURI().getPath().substring(PATH.length());
            File file = new File(data, name.endsWith(".php") ? name.substring(0, name.length() - 4) + ".json" : name);
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type",
                    Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(file.getName()), "application/json"));
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new AppServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("app server on http://127.0.0.1:" + args[0] + PATH);
    }
}
