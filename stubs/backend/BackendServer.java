// Stand-in for the game image backend that can't be had: an HTTP server (JDK HttpServer + Gson) for
// the maso RPC endpoints of ImageService and UserImageService (POST /api/<name>, body {"data": ..},
// answer {"result": {"state": {"code", "msg"}, "data": ..}}, the caller's ucid in header X-Ucid),
// the upload (POST /upload?suffix=jpg, the raw file as body, answers {"url", "width", "height"}) and
// GET /files/<name> of the seeded and uploaded files. Data is in memory, seeded from a JSON file
// whose image files lie in the images/ folder beside it (ImageStore).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;

public final class BackendServer {
    private static final String UCID_HEADER = "X-Ucid";

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final File imagesDir;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final ImageStore store;
    private boolean log;

    private static final class Body {
        ImageStore.Data data;
    }

    private BackendServer(int port, File dataFile) throws IOException {
        imagesDir = new File(dataFile.getAbsoluteFile().getParentFile(), "images");
        // no executor: the server's one thread handles the requests one at a time, so the data needs no locks
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        try (Reader reader = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            store = new ImageStore(gson.fromJson(reader, ImageStore.Seed.class), baseUrl());
        }
        server.createContext("/api/", route(this::api));
        server.createContext("/upload", route(this::upload));
        server.createContext("/files/", route(this::file));
    }

    /** Starts a server of the data file on the port (0: a free one). */
    public static BackendServer start(int port, File dataFile) {
        try {
            BackendServer backend = new BackendServer(port, dataFile);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs a server until killed: port from the setting backend.port, data file from backend.data. */
    public static void main(String[] args) throws InterruptedException {
        File dataFile = new File(System.getProperty("backend.data", "stubs/backend/seed.json"));
        BackendServer backend = start(Integer.parseInt(System.getProperty("backend.port", "8090")), dataFile);
        backend.log = true;
        System.out.println("backend at " + backend.baseUrl() + " with data " + dataFile);
        new CountDownLatch(1).await();
    }

    private interface Handler {
        void handle(HttpExchange exchange) throws IOException;
    }

    private HttpHandler route(Handler handler) {
        return exchange -> {
            try {
                handler.handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        };
    }

    private void api(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring("/api/".length());
        long caller = callerOf(exchange);
        Map<String, Object> state = new HashMap<>();
        Map<String, Object> result = new HashMap<>();
        try {
            Body body = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), Body.class);
            result.put("data", store.answer(endpoint, body == null || body.data == null ? new ImageStore.Data() : body.data, caller));
            state.put("code", 200);
            state.put("msg", "ok");
        } catch (ImageStore.Failure e) {
            state.put("code", e.code);
            state.put("msg", e.getMessage());
        } catch (JsonParseException e) {
            state.put("code", 400);
            state.put("msg", "bad request: " + e.getMessage());
        }
        result.put("state", state);
        if (log) {
            System.out.println("POST " + endpoint + " ucid=" + caller + " -> " + state.get("code") + " " + state.get("msg"));
        }
        Map<String, Object> answer = new HashMap<>();
        answer.put("result", result);
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void upload(HttpExchange exchange) throws IOException {
        byte[] bytes = readAll(exchange.getRequestBody());
        BufferedImage image;
        try {
            image = "POST".equals(exchange.getRequestMethod()) ? ImageIO.read(new ByteArrayInputStream(bytes)) : null;
        } catch (IOException e) {
            image = null;
        }
        if (image == null) {
            send(exchange, 400, "application/json; charset=utf-8", "{\"msg\":\"POST an image file\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String query = exchange.getRequestURI().getQuery();
        String suffix = query != null && query.startsWith("suffix=") ? query.substring(7).replaceAll("[^A-Za-z0-9]", "") : "";
        String name = "upload-" + (uploads.size() + 1) + (suffix.isEmpty() ? "" : "." + suffix);
        uploads.put(name, bytes);
        Map<String, Object> answer = new HashMap<>();
        answer.put("url", baseUrl() + "files/" + name);
        answer.put("width", image.getWidth());
        answer.put("height", image.getHeight());
        if (log) {
            System.out.println("POST upload ucid=" + callerOf(exchange) + " -> " + answer);
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] bytes = uploads.get(name);
        File seeded = new File(imagesDir, name);
        if (bytes == null && !name.contains("/") && !name.startsWith(".") && seeded.isFile()) {
            bytes = Files.readAllBytes(seeded.toPath());
        }
        if (bytes == null) {
            send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String suffix = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = suffix.equals("jpg") || suffix.equals("jpeg") ? "image/jpeg"
                : suffix.equals("png") || suffix.equals("gif") || suffix.equals("webp") || suffix.equals("bmp") ? "image/" + suffix
                : "application/octet-stream";
        send(exchange, 200, type, bytes);
    }

    private static long callerOf(HttpExchange exchange) {
        try {
            return Long.parseLong(exchange.getRequestHeaders().getFirst(UCID_HEADER));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
