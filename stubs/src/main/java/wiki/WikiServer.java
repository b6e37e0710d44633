// Stand-in for the wiki's server (stubs/): not the public wiki. It serves a folder on this machine:
// the page list and the article query that the mod calls, with their paths and JSON shapes, and any
// other file of the folder by its path. A page is a file <title>.wiki; the ids are 1, 2, ... in the
// order of the file names.
package wiki;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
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
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class WikiServer {
    /** Arguments: the folder, and the port (8088 when none is given). */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8088);
        System.out.println("[wiki] serving " + args[0] + " at http://localhost:" + server.getAddress().getPort());
    }

    public static HttpServer start(Path folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                respond(folder, exchange);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void respond(Path folder, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        List<Path> pages;
        try (Stream<Path> files = Files.list(folder)) {
            pages = files.filter(p -> p.toString().endsWith(".wiki")).sorted().collect(Collectors.toList());
        }
        JsonObject body = new JsonObject();
        if (path.equals("/api/v1/Articles/List")) {
            JsonArray items = new JsonArray();
            for (int i = 0; i < pages.size(); i++) {
                JsonObject item = new JsonObject();
                item.addProperty("id", i + 1);
                item.addProperty("title", title(pages.get(i)));
                items.add(item);
            }
            body.add("items", items);
        } else if (path.equals("/api.php") && query != null && query.contains("action=query")) {
            // Only the first id of a pageids list is read, and the text is sent whatever prop or
            // rvprop asks for; MediaWiki answers for every listed id and only with the requested
            // properties.
            String id = query.replaceAll(".*pageids=(\\d+).*", "$1");
            JsonObject page = new JsonObject();
            page.addProperty("pageid", Integer.parseInt(id));
            int index = Integer.parseInt(id) - 1;
            if (index >= 0 && index < pages.size()) {
                page.addProperty("title", title(pages.get(index)));
                JsonObject revision = new JsonObject();
                revision.addProperty("*", new String(Files.readAllBytes(pages.get(index)), StandardCharsets.UTF_8));
                JsonArray revisions = new JsonArray();
                revisions.add(revision);
                page.add("revisions", revisions);
            } else page.addProperty("missing", "");
            JsonObject pagesById = new JsonObject();
            pagesById.add(id, page);
            JsonObject result = new JsonObject();
            result.add("pages", pagesById);
            body.add("query", result);
        } else {
            Path file = folder.resolve(path.substring(1));
            send(exchange, Files.isRegularFile(file) ? 200 : 404, Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0]);
            return;
        }
        send(exchange, 200, body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String title(Path page) {
        String name = page.getFileName().toString();
        return name.substring(0, name.length() - ".wiki".length());
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        System.out.println("[wiki] " + status + " " + exchange.getRequestURI());
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
