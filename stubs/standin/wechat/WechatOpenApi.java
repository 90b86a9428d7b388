/*
 * Stand-in for WeChat's open API (api.weixin.qq.com/sns/), the sign-in service that trades the code
 * the WeChat app hands back for an access token and the user's profile, and can't be had here. The
 * backend stand-in serves it under /sns/ on its own port, where R.string.wx_open_baseurl points.
 * consent(appid) stands for the user agreeing in the WeChat app: it issues a one-time code for that
 * app. oauth2/access_token trades an issued code, once and for the app it was issued to, for an access
 * token and the openid; userinfo answers a token it issued, for that openid, with the WeChat user of
 * the data file ("wechatUser": {openid, unionid, nickname, headimgurl, ...}). Answers are WeChat's
 * plain JSON; a code or token it did not issue gets WeChat's error {errcode, errmsg}.
 */
package standin.wechat;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class WechatOpenApi implements HttpHandler {

    private final JSONObject user;
    private final List<String> requests;
    private final Map<String, String> codes = new HashMap<>();   // code -> appid
    private final Map<String, String> tokens = new HashMap<>();  // access token -> openid

    /** @param user the WeChat user who signs in; @param requests where each request is noted ("GET sns/userinfo") */
    public WechatOpenApi(JSONObject user, List<String> requests) {
        this.user = user;
        this.requests = requests;
    }

    /** The user agrees in the WeChat app to sign in to the app with this id: the code WeChat hands back. */
    public synchronized String consent(String appid) {
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, appid);
        return code;
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/sns/", "");
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length < 2 ? "" : URLDecoder.decode(kv[1], "UTF-8"));
        }
        requests.add(exchange.getRequestMethod() + " sns/" + path);
        System.out.println("[wechat] " + exchange.getRequestMethod() + " sns/" + path);
        JSONObject answer = new JSONObject(true);
        String code = query.get("code");
        if (path.equals("oauth2/access_token") && codes.containsKey(code) && codes.remove(code).equals(query.get("appid"))) {
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, user.getString("openid"));
            answer.put("access_token", token);
            answer.put("expires_in", 7200);
            answer.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
            answer.put("openid", user.getString("openid"));
            answer.put("scope", "snsapi_userinfo");
            answer.put("unionid", user.getString("unionid"));
        } else if (path.equals("oauth2/access_token")) {
            answer.put("errcode", 40029);
            answer.put("errmsg", "invalid code");
        } else if (path.equals("userinfo") && tokens.containsKey(query.get("access_token"))
                && tokens.get(query.get("access_token")).equals(query.get("openid"))) {
            answer.putAll(user);
        } else {
            answer.put("errcode", 40001);
            answer.put("errmsg", "invalid credential, access_token is invalid or not latest");
        }
        byte[] body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; encoding=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
