/*
 * Stand-in for the app's backend server (not part of the app): one small JDK HttpServer that answers
 * what the app calls. Run it with `java stubs/backend/BackendServer.java PORT` from the project root.
 *   GET  /index.html (and /)                         the site page, from stubs/backend/www
 *   POST /prepositionengine/upload/imgUpload         stores the "file" part, answers its address
 *   POST /purchaserocess/{AliPay,WXPay,UnionPay}/getReqInfo   billing stand-in: order data from the request
 *   POST /app/version/check                          the update check, from stubs/backend/version.json
 *   GET  /files/NAME                                 files it names (apk, pdf, images) and uploaded ones
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    private final File root;
    private final File uploads;

    public BackendServer(File root) throws IOException {
        this.root = root;
        this.uploads = Files.createTempDirectory("velrovio-uploads").toFile();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File root = new File(args.length > 1 ? args[1] : "stubs/backend");
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new BackendServer(root)::handle);
        server.start();
        System.out.println("backend stand-in on http://localhost:" + port + "/");
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        try {
            if (path.equals("/") || path.equals("/index.html")) {
                sendFile(exchange, new File(root, "www/index.html"), "text/html; charset=utf-8");
            } else if (path.startsWith("/files/")) {
                String name = new File(path).getName();
                File file = new File(uploads, name);
                sendFile(exchange, file.exists() ? file : new File(root, "files/" + name), null);
            } else if (path.equals("/prepositionengine/upload/imgUpload")) {
                sendJson(exchange, upload(exchange, body));
            } else if (path.startsWith("/purchaserocess/") && path.endsWith("/getReqInfo")) {
                sendJson(exchange, pay(path.split("/")[2], new String(body, StandardCharsets.UTF_8)));
            } else if (path.equals("/app/version/check")) {
                sendJson(exchange, version(exchange));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
    }

    private String upload(HttpExchange exchange, byte[] body) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!boundary.find()) {
            return "{\"code\":0,\"message\":\"not a multipart upload\"}";
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String fileName = null;
        byte[] file = null;
        for (String part : text.split("--" + Pattern.quote(boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher original = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            if (name.group(1).equals("fileName")) {
                fileName = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            } else if (original.find()) {
                file = content.getBytes(StandardCharsets.ISO_8859_1);
                if (fileName == null) fileName = original.group(1);
            }
        }
        if (file == null) {
            return "{\"code\":0,\"message\":\"no image in the upload\"}";
        }
        String stored = UUID.randomUUID() + "-" + new File(fileName).getName();
        Files.write(new File(uploads, stored).toPath(), file);
        return "{\"code\":1,\"business\":\"SUCCESS\",\"message\":\"ok\",\"data\":{\"filepath\":\""
                + base(exchange) + "files/" + stored + "\"}}";
    }

    private String pay(String channel, String request) {
        String type = field(request, "type");
        String ordersn = field(request, "ordersn");
        if (ordersn == null || ordersn.isEmpty()) {
            return "{\"status\":1,\"msg\":\"订单号不能为空\"}";
        }
        String price = "0.01";
        if ("AliPay".equals(channel) && "kxb_app_zfb".equals(type)) {
            String sign = "app_id=YOUR_ALIPAY_APP_ID&out_trade_no=" + ordersn + "&total_amount=" + price;
            return "{\"status\":0,\"msg\":\"ok\",\"data\":{\"signdata\":\"" + sign + "\",\"ordersn\":\""
                    + ordersn + "\",\"price\":\"" + price + "\"}}";
        } else if ("WXPay".equals(channel) && "kxb_app_wx".equals(type)) {
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String prepay = "wx" + md5(ordersn.getBytes(StandardCharsets.UTF_8)).substring(0, 16);
            String sign = md5(("noncestr=" + nonce + "&prepayid=" + prepay + "&timestamp=" + timestamp)
                    .getBytes(StandardCharsets.UTF_8)).toUpperCase();
            return "{\"status\":0,\"msg\":\"ok\",\"data\":{\"appid\":\"YOUR_WECHAT_APP_ID\",\"partnerid\":\"YOUR_PARTNER_ID\","
                    + "\"prepayid\":\"" + prepay + "\",\"noncestr\":\"" + nonce + "\",\"timestamp\":\"" + timestamp
                    + "\",\"package\":\"Sign=WXPay\",\"sign\":\"" + sign + "\",\"price\":\"" + price
                    + "\",\"ordersn\":\"" + ordersn + "\"}}";
        } else if ("UnionPay".equals(channel) && "kxb_app_unionpay".equals(type)) {
            String tn = String.valueOf(Math.abs((long) ordersn.hashCode()) * 1000 + System.currentTimeMillis() % 1000);
            return "{\"status\":0,\"msg\":\"ok\",\"data\":{\"tn\":\"" + tn + "\",\"ordersn\":\"" + ordersn
                    + "\",\"price\":\"" + price + "\"}}";
        }
        return "{\"status\":1,\"msg\":\"不支持的支付方式\"}";
    }

    private String version(HttpExchange exchange) throws IOException {
        String version = new String(Files.readAllBytes(new File(root, "version.json").toPath()), StandardCharsets.UTF_8);
        String apk = field(version, "apk");
        File file = new File(root, "files/" + apk);
        return "{\"data\":{\"newVersion\":\"" + field(version, "newVersion") + "\",\"packageUrl\":\""
                + base(exchange) + "files/" + apk + "\",\"updateContent\":\"" + field(version, "updateContent")
                + "\",\"fileDesc\":\"" + md5(Files.readAllBytes(file.toPath())) + "\",\"forceUpdate\":\""
                + field(version, "forceUpdate") + "\"}}";
    }

    /** The string value of a top-level "name":"value" pair of a flat JSON object, or null. */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    private static String base(HttpExchange exchange) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private void sendFile(HttpExchange exchange, File file, String type) throws IOException {
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String guessed = Files.probeContentType(file.toPath());
        send(exchange, 200, type != null ? type : guessed != null ? guessed : "application/octet-stream",
                Files.readAllBytes(file.toPath()));
    }

    private void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }
}
