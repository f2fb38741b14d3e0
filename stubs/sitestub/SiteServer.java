// A stand-in for the app's web site, used by the start and by the tests.
// It answers the site's few addresses from the files in a data folder.
package sitestub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SiteServer {
    private final HttpServer server;
    private final File dataDir;

    public SiteServer(int port, File dataDir) {
        this.dataDir = dataDir;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().toLowerCase(Locale.ROOT);
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        byte[] body = null;
        if (path.equals("/mobile/getversion.aspx")) {
            body = read("version.txt");
            body = body == null ? null : utf8(new String(body, StandardCharsets.UTF_8).trim());
        } else if (path.equals("/apps/getid.aspx") && q.containsKey("Http")) {
            body = utf8(getId(q.get("Http")));
        } else if (path.equals("/apps/seterrmy.aspx") && q.containsKey("Detail")) {
            append("errors.log", q.get("Detail") + "\n");
            body = utf8("OK");
        } else if (path.equals("/apps/getaboutmafatih.aspx")) {
            body = read("about", q.get("Id"), ".json");
        } else if (path.equals("/mobile/getmultirelateid.aspx")) {
            String type = q.get("RelateType");
            body = "181".equals(type) ? read("page", q.get("RelateId"), ".jpg")
                    : "71".equals(type) ? read("sound", q.get("RelateId"), ".mp3") : null;
        } else if (path.equals("/mobile/medianavi.aspx")) {
            body = read("media", q.get("MediaId"), ".mp3");
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    private String getId(String details) throws IOException {
        File file = new File(dataDir, "ids.txt");
        List<String> lines = file.exists() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : List.of();
        for (String line : lines) {
            int tab = line.lastIndexOf('\t');
            if (tab >= 0 && line.substring(0, tab).equals(details)) {
                return line.substring(tab + 1);
            }
        }
        String id = "H" + (lines.size() + 1);
        append("ids.txt", details + "\t" + id + "\n");
        return id;
    }

    private static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private void append(String name, String text) throws IOException {
        Files.write(new File(dataDir, name).toPath(), text.getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    private byte[] read(String prefix, String n, String suffix) throws IOException {
        return n != null && n.matches("[0-9]+") ? read(prefix + n + suffix) : null;
    }

    private byte[] read(String name) throws IOException {
        File file = new File(dataDir, name);
        return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return map;
    }

    public static void main(String[] args) {
        SiteServer site = new SiteServer(Integer.parseInt(args[0]), new File(args[1]));
        site.start();
        System.out.println("http://127.0.0.1:" + site.port());
    }
}
