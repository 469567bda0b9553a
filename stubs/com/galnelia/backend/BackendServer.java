/*
 * Stand-in for the PersonCheck backend server (not part of the app; the real server can't be had).
 * A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that answers every path the app posts to,
 * with the same envelope {"code","msg","data"} and the same AES contract (AES/ECB/PKCS5Padding, key = MD5
 * of the app key, standard Base64). Users, dictionaries 002/044, the population register, the key-person
 * list and the newest app version are read from backend-data.json beside this class; passwords changed
 * and checks posted are kept in memory for the run.
 * Start: java com.galnelia.backend.BackendServer [port] (default 18080); in-process: BackendServer.start(0).
 */
package com.galnelia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {
    private static final String DATA_FILE = "/com/galnelia/backend/backend-data.json";
    private static final int DEFAULT_PORT = 18080;

    private final HttpServer server;
    private final SecretKeySpec aesKey;
    private final JsonObject version;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> register = new LinkedHashMap<>();
    private final Map<String, JsonObject> keyPersons = new LinkedHashMap<>();
    private final Map<String, JsonArray> dictionaries = new LinkedHashMap<>();
    private final Map<String, String> sexes = new LinkedHashMap<>();
    private final Map<String, String> nations = new LinkedHashMap<>();
    private final Map<String, String> categories = new LinkedHashMap<>();
    // 本次运行的核查记录（按登记先后）与预警记录（按 personid）
    private final List<JsonObject> checks = new ArrayList<>();
    private final Map<String, JsonObject> alarms = new LinkedHashMap<>();

    private BackendServer(int port) throws Exception {
        JsonObject data;
        try (InputStream in = BackendServer.class.getResourceAsStream(DATA_FILE)) {
            if (in == null) {
                throw new IOException("missing " + DATA_FILE);
            }
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        byte[] md5 = MessageDigest.getInstance("MD5").digest(str(data, "appkey").getBytes(StandardCharsets.UTF_8));
        aesKey = new SecretKeySpec(md5, "AES");
        version = data.getAsJsonObject("version");
        for (JsonElement e : data.getAsJsonArray("users")) {
            users.put(str(e.getAsJsonObject(), "yhm"), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("register")) {
            register.put(str(e.getAsJsonObject(), "cardnum"), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("keyPersons")) {
            keyPersons.put(str(e.getAsJsonObject(), "cardnum"), e.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("sexes").entrySet()) {
            sexes.put(e.getKey(), e.getValue().getAsString());
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("dictionaries").entrySet()) {
            dictionaries.put(e.getKey(), e.getValue().getAsJsonArray());
        }
        toMap(dictionaries.get("002"), nations);
        toMap(dictionaries.get("044"), categories);

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts a server on 127.0.0.1; port 0 takes a free port.
     */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer backend = start(port);
        System.out.println("Backend listening on http://127.0.0.1:" + backend.getPort() + "/");
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer;
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
            answer = route(path, body);
            if (answer == null) {
                status = 404;
                answer = fail(404, "接口不存在");
            }
        } catch (IllegalArgumentException e) {
            answer = fail(400, "请求数据无法解析");
        } catch (RuntimeException e) {
            status = 500;
            answer = fail(500, "服务器内部错误");
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject route(String path, String body) {
        switch (path) {
            case "backend/userapp/getLogin":
                return login(request(body));
            case "backend/userapp/changePassword":
                return changePassword(request(body));
            case "backend/hdDictionary/getList":
                return dictionary(request(body));
            case "backend/lperson/addOne":
                return addOne(request(body));
            case "backend/lperson/getStat":
                return stat(request(body));
            case "backend/lperson/getPage":
                return page(request(body));
            case "backend/appversion/getLatest":
                return latest(request(body));
            default:
                break;
        }
        if (path.startsWith("backend/lperson/getDetail/")) {
            return detail(pathId(path));
        }
        if (path.startsWith("backend/personAlarmApp/getDetail/")) {
            return alarmDetail(pathId(path));
        }
        return null;
    }

    // ---------------------------------------------------------------- endpoints

    private JsonObject login(JsonObject req) {
        JsonObject user = users.get(str(req, "yhm"));
        if (user == null || !str(user, "kl").equals(str(req, "kl"))) {
            return fail(500, "用户名或密码错误");
        }
        List<String> keys = new ArrayList<>();
        for (JsonElement e : user.getAsJsonArray("zdsfry")) {
            keys.add(e.getAsString());
        }
        JsonObject data = new JsonObject();
        data.addProperty("zdsfry", String.join(",", keys));
        return ok("登录成功", data);
    }

    private JsonObject changePassword(JsonObject req) {
        JsonObject user = users.get(str(req, "yhm"));
        if (user == null) {
            return fail(500, "用户不存在");
        }
        if (!str(user, "kl").equals(str(req, "oldPassword"))) {
            return fail(500, "原密码错误");
        }
        user.addProperty("kl", str(req, "newPassword"));
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("msg", "密码修改成功");
        return answer;
    }

    private JsonObject dictionary(JsonObject req) {
        JsonArray list = dictionaries.get(str(req, "typeId"));
        if (list == null) {
            return fail(500, "未找到该数据字典");
        }
        return ok("查询成功", list);
    }

    /**
     * 登记一次核查：4 无证核查按身份证号查全国常口，5 读卡核查用上传的信息与照片（xp）；重点人员即预警。
     */
    private JsonObject addOne(JsonObject req) {
        JsonObject user = users.get(str(req, "yhm"));
        if (user == null) {
            return fail(500, "用户不存在");
        }
        String cardnum = str(req, "cardnum").trim().toUpperCase();
        if (cardnum.isEmpty()) {
            return fail(500, "身份证号码不能为空");
        }
        String collecttype = str(req, "collecttype");
        JsonObject check = req.deepCopy();
        check.remove("xp");
        if ("4".equals(collecttype)) {
            JsonObject person = register.get(cardnum);
            if (person == null) {
                return fail(500, "未查询到该人员信息");
            }
            for (String k : new String[]{"name", "sex", "nation", "address", "birthday", "zp"}) {
                check.addProperty(k, str(person, k));
            }
        } else {
            check.addProperty("zp", str(req, "xp"));
        }
        String regtime = now("yyyyMMddHHmmss");
        check.addProperty("personid", newId());
        check.addProperty("cardnum", cardnum);
        check.addProperty("collecttype", collecttype);
        check.addProperty("regtime", regtime);
        check.addProperty("regperson", str(user, "xm"));
        check.addProperty("yhm", str(user, "yhm"));

        JsonObject keyPerson = keyPersons.get(cardnum);
        check.addProperty("personIsalarm", keyPerson == null ? "0" : "1");
        JsonObject alarm = null;
        if (keyPerson != null) {
            check.addProperty("bjrydldm", str(keyPerson, "bjrydldm"));
            check.addProperty("bjrydlmc", name(categories, str(keyPerson, "bjrydldm")));
            alarm = keyPerson.deepCopy();
            alarm.addProperty("id", newId());
            alarm.addProperty("personid", str(check, "personid"));
            alarm.addProperty("name", str(check, "name"));
            alarm.addProperty("sex", codeName(sexes, str(check, "sex")));
            alarm.addProperty("nation", codeName(nations, str(check, "nation")));
            alarm.addProperty("birthday", str(check, "birthday"));
            alarm.addProperty("zp", str(check, "zp"));
            alarm.addProperty("alarmtime", regtime);
            alarm.addProperty("collecttype", collecttype);
            alarms.put(str(check, "personid"), alarm);
        }
        checks.add(check);

        JsonObject item = new JsonObject();
        for (String k : new String[]{"personid", "name", "cardnum", "nation", "sex", "address", "birthday", "zp",
                "bjrydldm", "bjrydlmc"}) {
            if (check.has(k)) {
                item.addProperty(k, str(check, k));
            }
        }
        item.addProperty("isalarm", str(check, "personIsalarm"));
        JsonObject data = new JsonObject();
        data.add("lpersonItemVO", item);
        if (alarm != null) {
            data.add("personAlarmAppDetailVO", alarm);
        }
        return ok(alarm == null ? "核查成功" : "核查成功，该人员为重点人员", data);
    }

    private JsonObject stat(JsonObject req) {
        String yhm = str(req, "yhm");
        if (!users.containsKey(yhm)) {
            return fail(500, "用户不存在");
        }
        String today = now("yyyyMMdd");
        int card = 0;
        int noCard = 0;
        for (JsonObject c : checks) {
            if (yhm.equals(str(c, "yhm")) && str(c, "regtime").startsWith(today)) {
                if ("5".equals(str(c, "collecttype"))) {
                    card++;
                } else if ("4".equals(str(c, "collecttype"))) {
                    noCard++;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("rzhyCount", String.valueOf(card));
        data.addProperty("wzhyCount", String.valueOf(noCard));
        return ok("查询成功", data);
    }

    /**
     * 分页查询本人的核查记录：设了值的条件都参与筛选，按登记时间倒序。
     */
    private JsonObject page(JsonObject req) {
        String yhm = str(req, "yhm");
        if (!users.containsKey(yhm)) {
            return fail(500, "用户不存在");
        }
        String name = str(req, "name").trim();
        String sex = str(req, "sex");
        String nation = str(req, "nation");
        String cardnum = str(req, "cardnum").trim().toUpperCase();
        String min = str(req, "regtimemin");
        String max = str(req, "regtimemax");
        String isalarm = str(req, "personIsalarm");
        List<JsonObject> found = new ArrayList<>();
        for (int i = checks.size() - 1; i >= 0; i--) {
            JsonObject c = checks.get(i);
            String day = str(c, "regtime").length() >= 8 ? str(c, "regtime").substring(0, 8) : "";
            if (!yhm.equals(str(c, "yhm"))
                    || !name.isEmpty() && !str(c, "name").contains(name)
                    || !sex.isEmpty() && !sex.equals(str(c, "sex"))
                    || !nation.isEmpty() && !nation.equals(str(c, "nation"))
                    || !cardnum.isEmpty() && !str(c, "cardnum").contains(cardnum)
                    || !min.isEmpty() && day.compareTo(min) < 0
                    || !max.isEmpty() && day.compareTo(max) > 0
                    || !isalarm.isEmpty() && !isalarm.equals(str(c, "personIsalarm"))) {
                continue;
            }
            found.add(c);
        }
        int current = Math.max(1, num(req, "current", 1));
        int size = num(req, "size", 10);
        if (size < 1) {
            size = 10;
        }
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(found.size(), current * size); i++) {
            JsonObject c = found.get(i);
            JsonObject row = new JsonObject();
            for (String k : new String[]{"personid", "name", "cardnum", "collecttype", "regtime", "personIsalarm",
                    "bjrydlmc"}) {
                if (c.has(k)) {
                    row.addProperty(k, str(c, k));
                }
            }
            row.addProperty("sex", name(sexes, str(c, "sex")));
            row.addProperty("nation", name(nations, str(c, "nation")));
            records.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("total", found.size());
        data.addProperty("current", current);
        data.addProperty("size", size);
        return ok("查询成功", data);
    }

    private JsonObject detail(String personid) {
        for (JsonObject c : checks) {
            if (str(c, "personid").equals(personid)) {
                JsonObject data = new JsonObject();
                for (String k : new String[]{"name", "birthday", "cardnum", "address", "regperson", "regtime",
                        "collecttype", "zp"}) {
                    data.addProperty(k, str(c, k));
                }
                data.addProperty("sex", codeName(sexes, str(c, "sex")));
                data.addProperty("nation", codeName(nations, str(c, "nation")));
                return ok("查询成功", data);
            }
        }
        return fail(500, "未查询到该人员信息");
    }

    private JsonObject alarmDetail(String id) {
        for (JsonObject a : alarms.values()) {
            if (str(a, "personid").equals(id) || str(a, "id").equals(id)) {
                return ok("查询成功", a);
            }
        }
        return fail(500, "未查询到该人员预警信息");
    }

    private JsonObject latest(JsonObject req) {
        boolean newer = num(req, "bbh", 0) < num(version, "versionCode", 0);
        return ok(newer ? "发现新版本" : "当前已是最新版本", version);
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject ok(String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("msg", msg);
        answer.addProperty("data", encrypt(data.toString()));
        return answer;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.addProperty("data", "");
        return answer;
    }

    /**
     * The body is the AES-encrypted JSON text; anything else is a bad request.
     */
    private JsonObject request(String body) {
        try {
            return JsonParser.parseString(decrypt(body)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The last path segment: URL-safe Base64 of the AES-encrypted id.
     */
    private String pathId(String path) {
        String seg = path.substring(path.lastIndexOf('/') + 1);
        try {
            return decrypt(new String(Base64.getUrlDecoder().decode(seg), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private String encrypt(String text) {
        return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8)));
    }

    private String decrypt(String text) {
        return new String(aes(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
    }

    private byte[] aes(int mode, byte[] in) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, aesKey);
            return cipher.doFinal(in);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key, int def) {
        try {
            String s = str(o, key).trim();
            return s.isEmpty() ? def : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static void toMap(JsonArray list, Map<String, String> map) {
        for (JsonElement e : list) {
            map.put(str(e.getAsJsonObject(), "key"), str(e.getAsJsonObject(), "value"));
        }
    }

    /** 代码转名称（男、汉），查不到时原样返回。 */
    private static String name(Map<String, String> dic, String code) {
        return dic.getOrDefault(code, code);
    }

    /** 详情用的“代码-名称”（1-男、01-汉）。 */
    private static String codeName(Map<String, String> dic, String code) {
        return code.isEmpty() || !dic.containsKey(code) ? code : code + "-" + dic.get(code);
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
