package com.example.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's servers: the image and data hosts and the two avatar generators. One
 * local HTTP server on port -Dstub.port, which every plain-http request of the app reaches through
 * the JVM's proxy setting (surefire's argLine). A GET is answered with the file under -Dstub.files
 * at the request's path, or with an image a generator made; POST /api/Core/core_plus is the
 * surname generator, any other POST the text generator.
 */
public final class StubServer {
    /** The last form posted to each path, for the tests to read. */
    public static final Map<String, Map<String, String>> FORMS = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> MADE = new ConcurrentHashMap<>();
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("stub.port")), 0);
            server.createContext("/", StubServer::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, String> form = readForm(exchange);
            FORMS.put(path, form);
            String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
            String body = path.equals("/api/Core/core_plus") ? corePlus(form) : drawText(host, form);
            send(exchange, 200, body.getBytes(StandardCharsets.UTF_8));
        } else if (MADE.containsKey(path)) {
            send(exchange, 200, MADE.get(path));
        } else {
            File file = new File(System.getProperty("stub.files"), path);
            if (file.isFile()) {
                send(exchange, 200, Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, new byte[0]);
            }
        }
    }

    /**
     * Draws the text "id" in the colour "id6" on a plain square, keeps the image and answers with
     * its address, or asks for other text when the font has no glyph for it.
     */
    private static String drawText(String host, Map<String, String> form) throws IOException {
        String text = form.getOrDefault("id", "");
        Font font = new Font(Font.SANS_SERIF, Font.BOLD, 60);
        if (text.isEmpty() || font.canDisplayUpTo(text) != -1) {
            return "{\"msg\":\"抱歉，请更换文字\"}";
        }
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(form.getOrDefault("id5", "#FFFFFF")));
        g.fillRect(0, 0, 300, 300);
        g.setColor(Color.decode(form.getOrDefault("id6", "#000000")));
        g.setFont(font);
        g.drawString(text, 20, 170);
        g.dispose();
        String path = "/made/" + System.nanoTime() + ".png";
        MADE.put(path, png(image));
        return "{\"zhenbi\":[{\"info\":[\"" + host + path + "?v=" + System.currentTimeMillis() + "\"]}]}";
    }

    /**
     * Draws the "val" of con's type "2" item once for each of its "arr" layers (colour, size,
     * left, top) and answers with the PNG as a data URI; a missing or unreadable form gets code 400.
     */
    private static String corePlus(Map<String, String> form) throws IOException {
        try {
            if (form.getOrDefault("core_id", "").isEmpty()) {
                throw new JSONException("no core_id");
            }
            JSONArray con = new JSONArray(form.getOrDefault("con", ""));
            JSONObject textItem = null;
            for (int i = 0; i < con.length(); i++) {
                if ("2".equals(con.getJSONObject(i).getString("type"))) {
                    textItem = con.getJSONObject(i);
                }
            }
            if (textItem == null) {
                throw new JSONException("no text item");
            }
            BufferedImage image = new BufferedImage(1200, 1200, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 1200, 1200);
            JSONArray layers = textItem.getJSONArray("arr");
            for (int i = 0; i < layers.length(); i++) {
                JSONObject layer = layers.getJSONObject(i);
                int size = layer.getInt("size");
                g.setColor(Color.decode(layer.getString("color")));
                g.setFont(new Font(Font.SERIF, Font.PLAIN, size));
                g.drawString(textItem.getString("val"), layer.getInt("left"), layer.getInt("top") + size);
            }
            g.dispose();
            return new JSONObject().put("code", 200)
                    .put("data", "data:image/png;base64," + Base64.getEncoder().encodeToString(png(image))).toString();
        } catch (JSONException | IllegalArgumentException e) {
            return "{\"code\":400,\"msg\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
        }
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
