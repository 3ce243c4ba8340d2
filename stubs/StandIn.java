/*
 * Stand-in for the three outside servers the service calls, on the JDK alone:
 * the product engine (product definitions from stubs/products/<product_code>.json),
 * the user service (users from stubs/users.properties) and WeChat's web OAuth API
 * (apps, codes and profiles from stubs/wechat.properties).
 * Start from the project root: java stubs/StandIn.java [port]   (default 18090)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandIn {

    static final Path DIR = Path.of(System.getProperty("stubs.dir", "stubs"));
    static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18090;
        Properties users = load("users.properties");
        Properties wechat = load("wechat.properties");
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/product/queryProductDetailFromRedis.do", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String gi = ex.getRequestHeaders().getFirst("GI");
            System.out.println("product request " + body + " GI=" + (gi == null ? null : URLDecoder.decode(gi, StandardCharsets.UTF_8)));
            Path file = DIR.resolve("products").resolve(field(body, "product_code") + ".json");
            if (!file.normalize().startsWith(DIR.resolve("products")) || !Files.isRegularFile(file)) {
                send(ex, "{\"flag\":\"fail\",\"msg\":\"产品不存在\",\"data\":[]}");
            } else {
                send(ex, "{\"flag\":\"success\",\"data\":[" + Files.readString(file) + "]}");
            }
        });
        server.createContext("/user/getUserInfoByToken", ex -> {
            String token = query(ex).get("token");
            System.out.println("user request token=" + token);
            send(ex, token == null ? "" : users.getProperty(token, ""));
        });
        server.createContext("/sns/oauth2/access_token", ex -> {
            Map<String, String> q = query(ex);
            System.out.println("wechat access_token request appid=" + q.get("appid") + " code=" + q.get("code"));
            String secret = wechat.getProperty("secret." + q.get("appid"));
            // Here a code listed in wechat.properties can be exchanged any number of times, while
            // WeChat accepts each code only once.
            String openid = wechat.getProperty("code." + q.get("code"));
            if (secret == null || !secret.equals(q.get("secret"))) {
                send(ex, "{\"errcode\":40125,\"errmsg\":\"invalid appsecret\"}");
            } else if (openid == null || !"authorization_code".equals(q.get("grant_type"))) {
                send(ex, "{\"errcode\":40029,\"errmsg\":\"invalid code\"}");
            } else {
                String token = UUID.randomUUID().toString().replace("-", "");
                // Tokens stay in TOKENS until the process ends, so despite expires_in of 7200 a
                // token never lapses here. WeChat's tokens expire after that many seconds.
                TOKENS.put(token, openid);
                send(ex, "{\"access_token\":\"" + token + "\",\"expires_in\":7200,\"refresh_token\":\"" + UUID.randomUUID()
                        + "\",\"openid\":\"" + openid + "\",\"scope\":\"snsapi_userinfo\"}");
            }
        });
        server.createContext("/sns/userinfo", ex -> {
            Map<String, String> q = query(ex);
            String openid = TOKENS.get(String.valueOf(q.get("access_token")));
            if (openid == null || !openid.equals(q.get("openid"))) {
                send(ex, "{\"errcode\":40001,\"errmsg\":\"invalid credential, access_token is invalid or not latest\"}");
            } else {
                send(ex, wechat.getProperty("profile." + openid));
            }
        });
        server.start();
        System.out.println("stand-in listening on localhost:" + port);
    }

    static Properties load(String name) throws IOException {
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(DIR.resolve(name), StandardCharsets.UTF_8)) {
            p.load(r);
        }
        return p;
    }

    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : "";
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return q;
    }

    static void send(HttpExchange ex, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
