// Stand-in for the app's course backend: an in-memory HTTP server answering {code, msg, data} JSON, data from courses.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class CourseServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private final String base;
    private final JsonObject data;
    private final Map<String, JsonObject> users = new HashMap<>();
    /** Orders (PayInfo objects) by outTradeNo. */
    private final Map<String, JsonObject> orders = new HashMap<>();
    private int orderCount;
    private volatile boolean failing;
    private volatile boolean noCourses;

    private CourseServer(HttpServer http) throws IOException {
        this.http = http;
        base = "http://localhost:" + http.getAddress().getPort() + "/";
        String text = new String(resource("courses.json"), StandardCharsets.UTF_8).replace("${base}", base);
        data = new Gson().fromJson(text, JsonObject.class);
    }

    /** Starts on 127.0.0.1 (loopback); port 0 picks a free one. */
    public static CourseServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            CourseServer s = new CourseServer(http);
            http.createContext("/", s::handle);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).getBaseUrl());
    }

    public String getBaseUrl() { return base; }

    public void stop() { http.stop(0); }

    /** While true, every API route answers code 500 "服务器异常". */
    public void setFailing(boolean failing) { this.failing = failing; }

    /** While true, the course list is empty. */
    public void setNoCourses(boolean noCourses) { this.noCourses = noCourses; }

    /** Sets "open" of the "funtionswitch" config. */
    public synchronized void setMaintenance(boolean open) {
        data.getAsJsonObject("configs").getAsJsonObject("funtionswitch").addProperty("open", open);
    }

    /** The billing side: marks the order paid; false if there is no such order. */
    public synchronized boolean markPaid(String outTradeNo) {
        JsonObject o = orders.get(outTradeNo);
        if (o != null) o.addProperty("paid", true);
        return o != null;
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = CourseServer.class.getResourceAsStream("/server/" + name)) {
            if (in == null) throw new IOException("missing resource /server/" + name);
            return in.readAllBytes();
        }
    }

    private void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath().substring(1);
        JsonObject pages = data.getAsJsonObject("pages");
        if (path.equals("icon.png")) {
            send(x, "image/png", resource("icon.png"));
        } else if (path.startsWith("agreement/") && pages.has(path.substring(10))) {
            send(x, "text/html; charset=utf-8", pages.get(path.substring(10)).getAsString().getBytes(StandardCharsets.UTF_8));
        } else {
            Map<String, String> p = new HashMap<>();
            parse(x.getRequestURI().getRawQuery(), p);
            parse(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            String answer = GSON.toJson(failing ? answer(500, "服务器异常", null) : route(x.getRequestMethod() + " " + path, p));
            send(x, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange x, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(200, body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject answer(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static JsonObject ok(JsonElement data) { return answer(200, "success", data); }

    private synchronized JsonObject route(String route, Map<String, String> p) {
        switch (route) {
            case "GET app/config": {
                JsonElement c = data.getAsJsonObject("configs").get(p.getOrDefault("code", ""));
                return c == null ? answer(404, "未知配置", null) : ok(c.deepCopy());
            }
            case "GET course/list": return ok(noCourses ? new JsonArray() : data.get("courses"));
            case "GET vip/list": return ok(data.get("plans"));
            case "GET more/list": return ok(data.get("more"));
            case "POST user/login": {
                String key = p.getOrDefault("code", "").isEmpty() ? p.get("IMEI") : "code:" + p.get("code");
                if (key == null || key.isEmpty()) return answer(400, "缺少code或IMEI", null);
                String openId = "o_" + UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8));
                JsonObject u = new JsonObject();
                u.addProperty("openId", openId);
                u.addProperty("nickname", "学员" + openId.substring(2, 8));
                users.put(openId, u);
                return ok(u);
            }
            case "GET user/info": {
                JsonObject u = users.get(p.get("openId"));
                return u == null ? answer(404, "用户不存在", null) : ok(u);
            }
            case "POST vip/order":
            case "POST vip/order/platform": {
                for (JsonElement plan : data.getAsJsonArray("plans")) {
                    JsonElement id = plan.getAsJsonObject().get("id");
                    if (!id.getAsString().equals(p.get("memberConfigId"))) continue;
                    int n = ++orderCount;
                    JsonObject o = new JsonObject();
                    o.addProperty("prepayId", "wx_prepay_" + n);
                    o.addProperty("outTradeNo", "T" + (100000 + n));
                    o.add("memberConfigId", id);
                    o.addProperty("platform", route.endsWith("platform") ? p.get("payPlatform") : "wechat");
                    o.addProperty("paid", false);
                    orders.put(o.get("outTradeNo").getAsString(), o);
                    return ok(o.deepCopy());
                }
                return answer(404, "会员套餐不存在", null);
            }
            case "GET vip/check/prepay":
            case "GET vip/check/trade": {
                boolean byPrepay = route.endsWith("prepay");
                String want = p.get(byPrepay ? "prepayid" : "out_trade_no");
                for (JsonObject o : orders.values()) {
                    if (!o.get(byPrepay ? "prepayId" : "outTradeNo").getAsString().equals(want)) continue;
                    return o.get("paid").getAsBoolean() ? ok(o.deepCopy()) : answer(402, "订单未支付", null);
                }
                return answer(404, "订单不存在", null);
            }
            default: return answer(404, "接口不存在: " + route, null);
        }
    }
}
