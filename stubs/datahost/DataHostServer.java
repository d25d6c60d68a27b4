// Stand-in for the data server data-host.example, which can't be reached here: it answers the app's
// "new game" request from a short list of games that it holds. The app reaches it through the JVM's
// proxy settings: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<the port that it prints>.
package datahost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

public class DataHostServer {
    // image, html, package
    private static final String[][] GAMES = {
            {icon("1565C0"), "Fake Call", "com.dalverio"},
            {icon("6A1B9A"), "Ghost Call: a call from beyond", "com.dalverio.ghostcall"},
    };

    // a game's icon: a square in the game's colour
    private static String icon(String colour) {
        return "data:image/svg+xml,<svg xmlns='http://www.w3.org/2000/svg' width='64' height='64'>"
                + "<rect width='64' height='64' fill='%23" + colour + "'/></svg>";
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", DataHostServer::handle);
        server.start();
        return server;
    }

    static void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String query = uri.getQuery() == null ? "" : uri.getQuery();
        String appName = query.startsWith("appName=") ? query.substring("appName=".length()) : "";
        byte[] body = new byte[0];
        int status = 404;
        if ("/games/gameNameNew.asp".equals(uri.getPath())) {
            for (String[] game : GAMES) {
                if (!game[2].equals(appName)) {
                    body = ("'" + game[0] + "'_split_'" + game[1] + "'_split_'" + game[2] + "'").getBytes(StandardCharsets.UTF_8);
                    status = 200;
                    break;
                }
            }
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("data-host.example stand-in on port " + server.getAddress().getPort());
    }
}
