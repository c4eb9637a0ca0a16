/*
 * Stand-in for the app's backend server, for the tests and the start example (not the real
 * server). This file is its logic: the state in memory (seeded from seed.json; users come only
 * from registration) and one method per endpoint of the app's RetrofitApi. Every answer is
 * computed from the request and the stored state. Envelope: code "200" = success, any other code
 * comes with a msg; body / collBody / count as the app's beans read them.
 */
package com.bravofen.sh.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Backend {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZONE);
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZONE);
    private static final long MIN = 60000L, HOUR = 60 * MIN;
    private static final double RADIUS_M = 10000;

    static final class Answer {
        final int status;
        final JsonObject json;
        Answer(int status, JsonObject json) { this.status = status; this.json = json; }
    }

    static final class ApiError extends RuntimeException {
        final String code;
        ApiError(String code, String msg) { super(msg); this.code = code; }
    }

    static final class Stored { String id, name, type, contentType; byte[] data; long owner; }
    static final class User { long id; String phone, password, name = "", birthDate = ""; int sex; }
    static final class Car { String id, carNum, energyType, carModel, plateColor, paperId, engineCode; int approval; long owner; }
    static final class Rec { String code, plate, park, payTrade, invoiceId; long in, out, payTime, disCents; boolean paid; }
    static final class Invoice { String id, number, pdf; long owner, time, cents; JsonObject info; JsonArray trades = new JsonArray(); }
    static final class Apply { String tradeNo, status, memo = ""; long owner, created, reviewed, paidAt, cents; JsonObject req; JsonObject product, userType, park; }
    static final class InvReq { String id, tradeNo; long owner; JsonObject info; }
    static final class Pay { String outTradeNo, kind, target, channel, approvalId, subject; long owner, cents, time; boolean paid; }

    private final List<JsonObject> parks = new ArrayList<>(), banners = new ArrayList<>(), userTypes = new ArrayList<>(), products = new ArrayList<>();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), sent = new HashMap<>();
    private final List<Car> cars = new ArrayList<>();
    private final List<Rec> recs = new ArrayList<>();
    private final Map<String, Stored> files = new LinkedHashMap<>();
    private final List<Invoice> invoices = new ArrayList<>();
    private final List<Apply> applies = new ArrayList<>();
    private final List<InvReq> invReqs = new ArrayList<>();
    private final List<Pay> pays = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long seq = 1000, userSeq = 10000, invoiceSeq = 0;
    volatile String baseUrl = "http://127.0.0.1/";

    Backend(JsonObject seed) {
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("parks")) parks.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("banners")) banners.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("userTypes")) userTypes.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("products")) products.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("records")) {
            JsonObject j = e.getAsJsonObject();
            Rec r = new Rec();
            r.code = str(j, "code");
            r.plate = str(j, "plate");
            r.park = str(j, "park");
            r.in = now - j.get("inMinutesAgo").getAsLong() * MIN;
            r.out = j.has("outMinutesAgo") ? now - j.get("outMinutesAgo").getAsLong() * MIN : 0;
            r.disCents = cents(j.has("disMoney") ? str(j, "disMoney") : "0");
            r.paid = j.has("paid") && j.get("paid").getAsBoolean();
            if (r.paid) {
                r.payTime = r.out > 0 ? r.out : now - MIN;
                r.payTrade = "T" + r.code;
            }
            recs.add(r);
        }
    }

    static JsonObject loadSeed() {
        try {
            InputStream in = Backend.class.getResourceAsStream("seed.json");
            String path = System.getProperty("stub.server.seed", "stubs/server/com/bravofen/sh/stub/server/seed.json");
            if (in == null && new File(path).isFile()) in = new FileInputStream(path);
            if (in == null) throw new IllegalStateException("seed.json not found (classpath or " + path + ")");
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void log(String line) { System.out.println("[stub-server] " + line); }

    // ---------------------------------------------------------------- dispatch

    private static final class Req {
        final Map<String, String> p;
        final Map<String, Stored> files;
        final String base;
        Req(Map<String, String> p, Map<String, Stored> files, String base) { this.p = p; this.files = files; this.base = base; }
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        int i(String k, int def) { try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return def; } }
    }

    synchronized Answer call(String method, String path, Map<String, String> params, Map<String, Stored> upl, String base) {
        Req r = new Req(params, upl, base);
        try {
            JsonObject j = path.startsWith("/app/v1/") ? api(path.substring(8), r)
                    : path.startsWith("/admin/") ? admin(path.substring(7), r) : null;
            return j == null ? new Answer(404, err("404", "接口不存在")) : new Answer(200, j);
        } catch (ApiError e) {
            return new Answer(200, err(e.code, e.getMessage()));
        }
    }

    private JsonObject api(String name, Req r) {
        switch (name) {
            case "sendOldValidateCode.html": return sendCode(r);
            case "register.html": return register(r);
            case "login.html": return login(r);
            case "loginByValidateCode.html": return loginByCode(r);
            case "findPassword.html": return findPassword(r);
            case "user/info.html": return mine(user(r), "成功");
            case "user/update.html": return updateUser(r);
            case "findCarByOwnerId.html": return listCars(r);
            case "bindCarToCarOwner.html": return bindCar(r);
            case "unBindCarToCarOwner.html": return unbindCar(r);
            case "normal/saveDrivingPicture.html": return upload(r, false);
            case "normal/monthPaperPicture.html": return upload(r, true);
            case "getDistance.html": return distance(r, false);
            case "park/recommend.html": return distance(r, true);
            case "normal/carPark.html": return parkDetail(r);
            case "normal/sendPicsPath.html": return banners(r);
            case "normal/listCarOrder.html": return listOrders(r);
            case "normal/detailOutOrder.html": return orderDetail(r);
            case "main/order/findByInOrder.html": return inOrders(r);
            case "order/ailpay/app.html": return payAli(r);
            case "order/wxPay/native.html": return payWechat(r);
            case "normal/ableInvoiceOrder.html": return ableInvoice(r);
            case "normal/addInvoiceOrder.html": return addInvoice(r);
            case "normal/alreadyInvoiceOrder.html": return invoiceHistory(r);
            case "normal/InvoiceOrderDetails.html": return invoiceDetail(r);
            case "normal/InvoiceOrderTradeDetails.html": return invoiceTrades(r);
            case "normal/carParkList.html": return monthParks(r);
            case "normal/monthUserType.html": return monthUserTypes(r);
            case "normal/monthCard.html": return monthProducts(r);
            case "normal/insertMonthApply.html": return insertApply(r);
            case "normal/queryMonthApply.html": return listApplies(r);
            case "normal/queryMonthApplyDetails.html": return applyDetail(r);
            case "normal/monthlyCardCancel.html": return cancelApply(r);
            case "order/monthReadyInvoiceOrder.html": return monthInvoiceRequest(r);
            default: return null;
        }
    }

    private JsonObject admin(String name, Req r) {
        switch (name) {
            case "reviewMonthApply":
                reviewApply(r.s("tradeNo"), !"0".equals(r.s("pass")), r.s("memo"));
                return ok("审核完成");
            case "reviewCar":
                reviewCar(r.s("carNum"), !"0".equals(r.s("pass")));
                return ok("审核完成");
            case "payNotify":
                if (!confirmPayment(r.s("outTradeNo"))) throw new ApiError("404", "支付单不存在或已支付");
                return ok("支付成功");
            case "code":
                return put(ok("成功"), "body", obj("phone", r.s("phone"), "code", sent.get(r.s("phone"))));
            case "state":
                return put(ok("成功"), "body", state(null));
            default: return null;
        }
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject sendCode(Req r) {
        String phone = phone(r.s("phone"), "请输入正确的手机号码");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(phone, code);
        sent.put(phone, code);
        log("SMS to " + phone + ": 验证码 " + code);
        return ok("验证码已发送");
    }

    synchronized String lastCode(String phone) { return sent.get(phone); }

    private JsonObject register(Req r) {
        String phone = phone(r.s("phone"), "请输入正确的手机号码");
        if (byPhone(phone) != null) throw new ApiError("400", "该手机号已注册");
        String pwd = newPassword(r);
        checkCode(phone, r.s("validateCode"));
        User u = new User();
        u.id = ++userSeq;
        u.phone = phone;
        u.password = pwd;
        users.put(u.id, u);
        return loginResult(u, "注册成功");
    }

    private JsonObject login(Req r) {
        User u = byPhone(r.s("phone"));
        if (u == null || !u.password.equals(r.p.get("password"))) throw new ApiError("400", "手机号或密码错误");
        return loginResult(u, "登录成功");
    }

    private JsonObject loginByCode(Req r) {
        User u = byPhone(r.s("phone"));
        if (u == null) throw new ApiError("400", "该手机号未注册");
        checkCode(u.phone, r.s("validateCode"));
        return loginResult(u, "登录成功");
    }

    private JsonObject findPassword(Req r) {
        User u = byPhone(r.s("phone"));
        if (u == null) throw new ApiError("400", "该手机号未注册");
        String pwd = newPassword(r);
        checkCode(u.phone, r.s("validateCode"));
        u.password = pwd;
        tokens.values().removeIf(id -> id == u.id);
        return ok("修改成功");
    }

    private String newPassword(Req r) {
        String pwd = r.p.get("password");
        if (pwd == null || pwd.length() < 6) throw new ApiError("400", "密码至少6位");
        if (!pwd.equals(r.p.get("rePassword"))) throw new ApiError("400", "两次输入的密码不一致");
        return pwd;
    }

    private void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) throw new ApiError("400", "验证码错误");
        codes.remove(phone);
    }

    private JsonObject loginResult(User u, String msg) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, u.id);
        List<Car> mine = cars(u);
        return put(ok(msg), "body", obj("carNum", mine.isEmpty() ? "" : mine.get(0).carNum, "appUserId", u.id, "token", token));
    }

    private User user(Req r) {
        Long id = tokens.get(r.s("token"));
        if (id == null) throw new ApiError("401", "请先登录");
        String userId = r.s("userId");
        if (!userId.isEmpty() && !userId.equals(String.valueOf(id))) throw new ApiError("403", "用户不匹配");
        return users.get(id);
    }

    private User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    private JsonObject mine(User u, String msg) {
        return put(ok(msg), "body", obj("id", u.id, "name", u.name, "sex", u.sex, "birthDate", u.birthDate, "phone", u.phone));
    }

    private JsonObject updateUser(Req r) {
        User u = user(r);
        int sex = u.sex;
        if (r.p.containsKey("sex")) {
            String s = r.s("sex");
            if (!s.isEmpty() && !s.equals("1") && !s.equals("2")) throw new ApiError("400", "性别有误");
            sex = s.isEmpty() ? 0 : Integer.parseInt(s);
        }
        String birth = r.p.containsKey("birthDate") ? r.s("birthDate") : u.birthDate;
        if (!birth.isEmpty()) {
            try {
                if (LocalDate.parse(birth).isAfter(LocalDate.now(ZONE))) throw new ApiError("400", "出生日期有误");
            } catch (RuntimeException e) {
                throw new ApiError("400", "出生日期有误");
            }
        }
        String phone = u.phone;
        if (r.p.containsKey("phone") && !r.s("phone").equals(u.phone)) {
            phone = phone(r.s("phone"), "请输入正确的手机号码");
            if (byPhone(phone) != null) throw new ApiError("400", "该手机号已被使用");
        }
        if (r.p.containsKey("name")) u.name = r.s("name");
        u.sex = sex;
        u.birthDate = birth;
        u.phone = phone;
        return mine(u, "修改成功");
    }

    // ---------------------------------------------------------------- cars and uploads

    private List<Car> cars(User u) {
        List<Car> out = new ArrayList<>();
        for (Car c : cars) if (c.owner == u.id) out.add(c);
        return out;
    }

    private static JsonObject carJson(Car c) {
        return obj("id", c.id, "carNum", c.carNum, "energyType", Integer.parseInt(c.energyType), "approvalStatus", c.approval,
                "carStatus", "1", "plateColor", c.plateColor, "isAutoPay", "0", "carModel", c.carModel,
                "engineCode", c.engineCode, "paperId", c.paperId);
    }

    private JsonObject listCars(Req r) {
        List<Car> mine = cars(user(r));
        JsonArray a = new JsonArray();
        for (Car c : mine) a.add(carJson(c));
        return put(put(ok("成功"), "collBody", a), "count", String.valueOf(mine.size()));
    }

    private JsonObject bindCar(Req r) {
        User u = user(r);
        String plate = r.s("carNum").toUpperCase(Locale.ROOT);
        if (!plate.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) throw new ApiError("400", "请输入正确的车牌号");
        for (Car c : cars) {
            if (c.carNum.equals(plate)) throw new ApiError("400", c.owner == u.id ? "该车辆已绑定" : "该车辆已被其他用户绑定");
        }
        if (cars(u).size() >= 3) throw new ApiError("400", "最多绑定3辆车");
        String energy = r.s("energyType").isEmpty() ? "0" : r.s("energyType");
        String model = r.s("carModel").isEmpty() ? "0" : r.s("carModel");
        if (!energy.matches("[01]") || !model.matches("[01]")) throw new ApiError("400", "车辆类型有误");
        String paper = r.s("paperId");
        if (!paper.isEmpty()) ownFile(u, paper);
        Car c = new Car();
        c.id = String.valueOf(++seq);
        c.owner = u.id;
        c.carNum = plate;
        c.energyType = energy;
        c.carModel = model;
        c.plateColor = r.s("platColor");
        c.paperId = paper;
        c.engineCode = r.s("engineCode");
        cars.add(c);
        return ok("绑定成功");
    }

    private JsonObject unbindCar(Req r) {
        User u = user(r);
        String plate = r.s("carNum").toUpperCase(Locale.ROOT);
        if (!cars.removeIf(c -> c.owner == u.id && c.carNum.equals(plate))) throw new ApiError("404", "未找到该车辆");
        return ok("解绑成功");
    }

    synchronized void reviewCar(String carNum, boolean pass) {
        for (Car c : cars) if (c.carNum.equals(carNum)) { c.approval = pass ? 1 : 2; return; }
        throw new ApiError("404", "未找到该车辆");
    }

    private JsonObject upload(Req r, boolean paper) {
        User u = user(r);
        Stored f = r.files.get("uploadFile");
        if (f == null && !r.files.isEmpty()) f = r.files.values().iterator().next();
        if (f == null || f.data.length == 0) throw new ApiError("400", "请选择文件");
        if (paper && !r.s("type").matches("[1-9]")) throw new ApiError("400", "证件类型有误");
        f.id = String.valueOf(++seq);
        String orig = f.name == null ? "" : f.name;
        f.name = f.id + (orig.matches(".*\\.[A-Za-z0-9]{1,5}") ? orig.substring(orig.lastIndexOf('.')) : "");
        f.type = r.s("type");
        f.owner = u.id;
        files.put(f.name, f);
        return put(put(ok("上传成功"), "id", f.id), "url", r.base + "files/" + f.name);
    }

    private Stored ownFile(User u, String id) {
        for (Stored f : files.values()) if (id.equals(f.id) && f.owner == u.id) return f;
        throw new ApiError("400", "文件不存在");
    }

    synchronized Stored file(String name) { return files.get(name); }

    // ---------------------------------------------------------------- parks

    private JsonObject park(String code) {
        for (JsonObject p : parks) if (str(p, "code").equals(code)) return p;
        return null;
    }

    private int spare(JsonObject p) {
        int in = 0;
        for (Rec r : recs) if (r.out == 0 && r.park.equals(str(p, "code"))) in++;
        return Math.max(0, num(p, "groundSpaces") + num(p, "basementSpaces") - num(p, "occupied") - in);
    }

    private static long metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }

    private static double[] position(String lat, String lng) {
        try {
            return new double[]{Double.parseDouble(lat), Double.parseDouble(lng)};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** getDistance (type 1 distance, 2 price, 3 overall; elepay, parkType filters) and park/recommend (nearest 3). */
    private JsonObject distance(Req r, boolean recommend) {
        final double[] at = position(r.s("lat"), r.s("lng"));
        if (at == null) throw new ApiError("400", "缺少位置信息");
        final Map<JsonObject, Long> dist = new HashMap<>();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : parks) {
            long d = metres(at[0], at[1], dbl(p, "lat"), dbl(p, "lng"));
            if (d > RADIUS_M) continue;
            if (!recommend && "1".equals(r.s("elepay")) && num(p, "elepay") != 1) continue;
            if (!recommend && !r.s("parkType").isEmpty() && !String.valueOf(num(p, "typeCode")).equals(r.s("parkType"))) continue;
            dist.put(p, d);
            list.add(p);
        }
        Comparator<JsonObject> byDistance = Comparator.comparing(dist::get);
        Comparator<JsonObject> byPrice = Comparator.comparingInt(p -> num(p, "firstHour"));
        String type = recommend ? "1" : r.s("type");
        if ("2".equals(type)) {
            list.sort(byPrice.thenComparing(byDistance));
        } else if ("3".equals(type)) {
            final Map<JsonObject, Integer> rank = new HashMap<>();
            list.sort(byDistance);
            for (int i = 0; i < list.size(); i++) rank.put(list.get(i), i);
            List<JsonObject> cheap = new ArrayList<>(list);
            cheap.sort(byPrice.thenComparing(byDistance));
            for (int i = 0; i < cheap.size(); i++) rank.put(cheap.get(i), rank.get(cheap.get(i)) + i);
            list.sort(Comparator.comparing((JsonObject p) -> rank.get(p)).thenComparing(byDistance));
        } else {
            list.sort(byDistance);
        }
        if (recommend && list.size() > 3) list = list.subList(0, 3);
        JsonArray body = new JsonArray();
        for (JsonObject p : list) {
            JsonArray children = new JsonArray();
            children.add(obj("code", str(p, "code"), "name", str(p, "name"), "amt", str(p, "amt"), "spaces", spare(p),
                    "place", str(p, "address"), "distance", String.valueOf(dist.get(p)), "elepay", num(p, "elepay"),
                    "lat", dbl(p, "lat"), "lng", dbl(p, "lng"), "carParkTypeCode", num(p, "typeCode"),
                    "picPath", r.base + str(p, "picture")));
            body.add(obj("children", children));
        }
        return put(put(ok("成功"), "body", body), "count", list.size());
    }

    private JsonObject parkDetail(Req r) {
        JsonObject p = park(r.s("carParkCode"));
        if (p == null) return put(err("404", "车场不存在"), "collBody", new JsonArray());
        JsonObject d = obj("carParkCode", str(p, "code"), "carParkName", str(p, "name"), "address", str(p, "address"),
                "picPath", r.base + str(p, "picture"), "chargeStandard", str(p, "chargeStandard"), "openTimes", str(p, "openTimes"),
                "freeTime", num(p, "freeTime"), "cappedPrice", String.valueOf(num(p, "cappedPrice")),
                "groundSpaces", num(p, "groundSpaces"), "basementSpaces", num(p, "basementSpaces"), "spareSpaces", spare(p),
                "carParkType", str(p, "type"), "carParkTypeCode", num(p, "typeCode"),
                "isElectronicPaymentSupported", num(p, "elepay") == 1 ? "是" : "否", "amt", str(p, "amt"),
                "carParkChargeList", p.get("chargeList").deepCopy(), "lat", dbl(p, "lat"), "lng", dbl(p, "lng"));
        double[] at = position(r.s("xlatitude"), r.s("xlongitude"));
        if (at != null) put(d, "distance", String.valueOf(metres(at[0], at[1], dbl(p, "lat"), dbl(p, "lng"))));
        JsonArray coll = new JsonArray();
        coll.add(d);
        return put(ok("成功"), "collBody", coll);
    }

    private JsonObject banners(Req r) {
        JsonArray list = new JsonArray();
        String where = r.s("locationUrl");
        for (JsonObject b : banners) {
            if (where.isEmpty() || where.equals(str(b, "locationUrl"))) {
                list.add(obj("picPath", r.base + str(b, "picture"), "title", str(b, "title"), "locationUrl", str(b, "locationUrl")));
            }
        }
        return put(ok("成功"), "body", obj("list", list));
    }

    // ---------------------------------------------------------------- parking records

    private List<Rec> records(User u) {
        List<String> plates = new ArrayList<>();
        for (Car c : cars(u)) plates.add(c.carNum);
        List<Rec> out = new ArrayList<>();
        for (Rec r : recs) if (plates.contains(r.plate)) out.add(r);
        out.sort((a, b) -> Long.compare(b.in, a.in));
        return out;
    }

    private static long minutes(Rec r) {
        long end = r.out > 0 ? r.out : r.paid ? r.payTime : System.currentTimeMillis();
        return Math.max(0, (end - r.in + MIN - 1) / MIN);
    }

    /** Fee in cents: free within freeTime; first hour, then per started hour; capped per 24 h. */
    private long should(Rec r) {
        JsonObject p = park(r.park);
        long m = minutes(r);
        if (m <= num(p, "freeTime")) return 0;
        long cap = num(p, "cappedPrice") * 100L, rem = m % 1440;
        long day = rem == 0 ? 0 : Math.min(cap, num(p, "firstHour") * 100L + ((rem + 59) / 60 - 1) * num(p, "perHour") * 100L);
        return m / 1440 * cap + day;
    }

    private long due(Rec r) { return should(r) - Math.min(r.disCents, should(r)); }

    private boolean toPay(Rec r) { return !r.paid && due(r) > 0; }

    private String vip(Rec r) {
        for (Apply a : applies) {
            if ("5".equals(status(a)) && a.req.get("carNo").getAsString().equals(r.plate) && str(a.park, "code").equals(r.park)) return "月卡车";
        }
        return null;
    }

    private JsonObject orderRow(Rec r) {
        JsonObject p = park(r.park);
        long m = minutes(r);
        String vip = vip(r);
        return obj("carNum", r.plate, "carParkCode", r.park, "carParkId", r.park, "carParkName", str(p, "name"),
                "diffNowTimes", (m / 60) + "小时" + (m % 60) + "分钟", "inDatetime", DT.format(Instant.ofEpochMilli(r.in)),
                "orderCode", r.code, "orderPayStatus", r.paid || (r.out > 0 && due(r) == 0) ? "1" : "0",
                "orderStatus", r.out == 0 ? "0" : should(r) == 0 ? "9" : "1",
                "outDatetime", r.out == 0 ? null : DT.format(Instant.ofEpochMilli(r.out)), "shouldPayMoney", yuan(due(r)),
                "vipType", vip == null ? "0" : "1", "vipTypeName", vip == null ? "临时车" : vip);
    }

    private List<Rec> inOrToPay(User u) {
        List<Rec> out = new ArrayList<>();
        for (Rec r : records(u)) if (r.out == 0 || toPay(r)) out.add(r);
        return out;
    }

    private JsonObject listOrders(Req r) {
        User u = user(r);
        List<Rec> all = "in".equals(r.s("type")) ? inOrToPay(u) : records(u);
        JsonArray a = new JsonArray();
        for (Rec rec : page(all, r)) a.add(orderRow(rec));
        return put(put(ok("成功"), "collBody", a), "count", all.size());
    }

    private static <T> List<T> page(List<T> all, Req r) {
        int no = Math.max(1, r.i("pageNo", 1)), size = Math.min(100, Math.max(1, r.i("pageSize", 10)));
        int from = Math.min(all.size(), (no - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private Rec record(User u, String code) {
        for (Rec r : records(u)) if (r.code.equals(code)) return r;
        return null;
    }

    private JsonObject orderDetail(Req r) {
        Rec rec = record(user(r), r.s("orderCode"));
        if (rec == null) throw new ApiError("404", "订单不存在");
        JsonObject row = orderRow(rec);
        long should = should(rec), due = due(rec);
        JsonObject b = obj("carNum", rec.plate, "carParkCode", rec.park, "carParkName", str(park(rec.park), "name"),
                "code", rec.code, "inCode", "IN" + rec.code, "inDatetime", str(row, "inDatetime"),
                "outDatetime", row.has("outDatetime") ? str(row, "outDatetime") : null, "payStatus", str(row, "orderPayStatus"),
                "orderStatus", str(row, "orderStatus"), "shouldMoney", yuan(should), "disMoney", yuan(should - due),
                "realMoney", yuan(due), "unPaidMoney", yuan(toPay(rec) ? due : 0), "stopTime", String.valueOf(minutes(rec)),
                "payTime", rec.paid ? DT.format(Instant.ofEpochMilli(rec.payTime)) : null, "vipTypeName", str(row, "vipTypeName"));
        return put(ok("成功"), "body", b);
    }

    private JsonObject inOrders(Req r) {
        List<Rec> list = inOrToPay(user(r));
        JsonObject out = put(ok("成功"), "count", list.size());
        if ("1".equals(r.s("detail"))) {
            JsonArray a = new JsonArray();
            for (Rec rec : list) a.add(orderRow(rec));
            put(out, "collBody", a);
        }
        return out;
    }

    // ---------------------------------------------------------------- payment pre-orders

    private Pay preOrder(Req r, String channel) {
        User u = user(r);
        String id = first(r, "tradeSerialNo", "tradeNo", "orderCode");
        if (id.isEmpty()) throw new ApiError("400", "缺少订单号");
        Pay pay = new Pay();
        pay.owner = u.id;
        pay.channel = channel;
        pay.target = id;
        Apply a = apply(u, id, false);
        if (a != null) {
            if (!"2".equals(status(a))) throw new ApiError("400", "当前状态不可缴费");
            pay.kind = "month";
            pay.cents = a.cents;
            pay.subject = "月卡-" + str(a.product, "name");
        } else {
            Rec rec = record(u, id);
            if (rec == null) throw new ApiError("404", "订单不存在");
            if (!toPay(rec)) throw new ApiError("400", "该订单无需支付");
            pay.kind = "record";
            pay.cents = due(rec);
            pay.subject = "停车费-" + str(park(rec.park), "name");
        }
        if (!r.s("payAmt").isEmpty() && cents(r.s("payAmt")) != pay.cents) throw new ApiError("400", "支付金额有误");
        String approval = r.s("approvalId");
        if (!approval.isEmpty() && !"null".equals(approval)) {
            InvReq q = null;
            for (InvReq x : invReqs) if (x.id.equals(approval) && x.owner == u.id && x.tradeNo.equals(id)) q = x;
            if (q == null) throw new ApiError("400", "发票申请不存在");
            pay.approvalId = approval;
        }
        pay.time = System.currentTimeMillis();
        pay.outTradeNo = "P" + STAMP.format(Instant.ofEpochMilli(pay.time)) + (++seq);
        pays.add(pay);
        log("pre-order " + pay.outTradeNo + " " + channel + " " + yuan(pay.cents) + " for " + id);
        return pay;
    }

    private JsonObject payAli(Req r) {
        Pay p = preOrder(r, "alipay");
        JsonObject biz = obj("out_trade_no", p.outTradeNo, "total_amount", yuan(p.cents), "subject", p.subject,
                "product_code", "QUICK_MSECURITY_PAY");
        String order = "app_id=2021000000000000&biz_content=" + enc(GSON.toJson(biz)) + "&charset=utf-8"
                + "&method=alipay.trade.app.pay&notify_url=" + enc(r.base + "admin/payNotify") + "&sign_type=RSA2"
                + "&timestamp=" + enc(DT.format(Instant.ofEpochMilli(p.time))) + "&version=1.0";
        order += "&sign=" + enc(md5(order));
        return put(ok("成功"), "body", obj("body", order, "outTradeNo", p.outTradeNo));
    }

    private JsonObject payWechat(Req r) {
        Pay p = preOrder(r, "wechat");
        JsonObject b = obj("appId", "wx0000000000000000", "partnerId", "1900000109", "prepayId", "wx" + p.outTradeNo.substring(1),
                "packageValue", "Sign=WXPay", "nonceStr", md5(p.outTradeNo + random.nextLong()).substring(0, 16),
                "timeStamp", String.valueOf(p.time / 1000));
        put(b, "sign", md5(GSON.toJson(b)).toUpperCase(Locale.ROOT));
        put(b, "outTradeNo", p.outTradeNo);
        put(b, "totalFee", yuan(p.cents));
        put(b, "codeUrl", "weixin://wxpay/bizpayurl?pr=" + p.outTradeNo);
        return put(ok("成功"), "body", b);
    }

    synchronized boolean confirmPayment(String outTradeNo) {
        for (Pay p : pays) {
            if (!p.outTradeNo.equals(outTradeNo) || p.paid) continue;
            User u = users.get(p.owner);
            long now = System.currentTimeMillis();
            if ("record".equals(p.kind)) {
                Rec rec = record(u, p.target);
                if (rec == null || !toPay(rec)) return false;
                rec.paid = true;
                rec.payTime = now;
                rec.payTrade = p.outTradeNo;
            } else {
                Apply a = apply(u, p.target, false);
                if (a == null || !"2".equals(status(a))) return false;
                a.status = "5";
                a.paidAt = now;
                for (InvReq q : invReqs) if (q.id.equals(p.approvalId)) monthInvoice(u, a, q);
            }
            p.paid = true;
            log("paid " + outTradeNo);
            return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- invoices

    private JsonObject ableInvoice(Req r) {
        JsonArray a = new JsonArray();
        for (Rec rec : records(user(r))) {
            if (rec.paid && rec.invoiceId == null && due(rec) > 0) {
                a.add(obj("id", rec.code, "carNo", rec.plate, "totalAmount", yuan(due(rec)), "tradeCode", rec.payTrade,
                        "txTime", DT.format(Instant.ofEpochMilli(rec.payTime)), "carParkName", str(park(rec.park), "name")));
            }
        }
        return put(put(ok("成功"), "body", a), "count", a.size());
    }

    private JsonObject addInvoice(Req r) {
        User u = user(r);
        JsonObject j = json(r);
        if (!s(j, "userId").isEmpty() && !s(j, "userId").equals(String.valueOf(u.id))) throw new ApiError("403", "用户不匹配");
        checkTitleAndEmail(s(j, "companyName"), s(j, "email"));
        List<Rec> chosen = new ArrayList<>();
        for (String id : s(j, "orderIdList").split(",")) {
            if (id.trim().isEmpty()) continue;
            Rec rec = record(u, id.trim());
            if (rec == null || !rec.paid || rec.invoiceId != null || due(rec) == 0 || chosen.contains(rec)) {
                throw new ApiError("400", "订单" + id.trim() + "不可开票");
            }
            chosen.add(rec);
        }
        if (chosen.isEmpty()) throw new ApiError("400", "请选择开票订单");
        Invoice inv = newInvoice(u, j, "停车费");
        for (Rec rec : chosen) {
            rec.invoiceId = inv.id;
            inv.cents += due(rec);
            String t = DT.format(Instant.ofEpochMilli(rec.payTime));
            inv.trades.add(obj("realPayMone", due(rec) / 100.0, "tradeNo", rec.code, "carNum", rec.plate, "createTime", t,
                    "carParkName", str(park(rec.park), "name"), "txTime", t));
        }
        writePdf(inv);
        return put(ok("开票成功"), "id", inv.id);
    }

    private static void checkTitleAndEmail(String title, String email) {
        if (title.isEmpty()) throw new ApiError("400", "请输入发票抬头");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError("400", "请输入正确的电子邮箱");
    }

    private Invoice newInvoice(User u, JsonObject j, String memo) {
        Invoice inv = new Invoice();
        inv.id = String.valueOf(++invoiceSeq);
        inv.owner = u.id;
        inv.time = System.currentTimeMillis();
        inv.number = String.format(Locale.ROOT, "%08d", 20000000 + invoiceSeq);
        inv.pdf = "invoice-" + inv.id + ".pdf";
        String tax = s(j, "taxNo");
        inv.info = obj("companyName", s(j, "companyName"), "taxNo", tax, "companyAddress", s(j, "companyAddress"),
                "companyPhone", s(j, "companyPhone"), "bank", s(j, "bank"), "bankAccount", s(j, "bankAccount"),
                "email", s(j, "email"), "phone", s(j, "phone"), "peopleOrCompany", tax.isEmpty() ? "个人" : "企业",
                "memo", memo, "invoiceCode", "031001900111");
        invoices.add(inv);
        return inv;
    }

    private void writePdf(Invoice inv) {
        Stored f = new Stored();
        f.id = inv.pdf;
        f.name = inv.pdf;
        f.owner = inv.owner;
        f.contentType = "application/pdf";
        f.data = pdf("Electronic invoice (stand-in server)", "Invoice code: 031001900111", "Invoice number: " + inv.number,
                "Date: " + DT.format(Instant.ofEpochMilli(inv.time)), "Amount: CNY " + yuan(inv.cents),
                "Items: " + inv.trades.size() + " trade(s) - " + s(inv.info, "memo").replace("停车费", "parking").replace("月卡", "month card"),
                "Tax ID: " + s(inv.info, "taxNo"), "E-mail: " + s(inv.info, "email"));
        files.put(f.name, f);
    }

    private JsonObject invoiceJson(Invoice inv, String base) {
        JsonObject o = inv.info.deepCopy();
        put(o, "id", inv.id);
        put(o, "datetime", DT.format(Instant.ofEpochMilli(inv.time)));
        put(o, "money", yuan(inv.cents));
        put(o, "invoiceNumber", inv.number);
        put(o, "download", base.replaceFirst("^https?://", "") + "files/" + inv.pdf);
        return o;
    }

    private Invoice invoice(User u, String id) {
        for (Invoice i : invoices) if (i.id.equals(id) && i.owner == u.id) return i;
        throw new ApiError("404", "发票不存在");
    }

    private JsonObject invoiceHistory(Req r) {
        User u = user(r);
        JsonArray a = new JsonArray();
        for (int i = invoices.size() - 1; i >= 0; i--) if (invoices.get(i).owner == u.id) a.add(invoiceJson(invoices.get(i), r.base));
        return put(put(ok("成功"), "body", a), "count", a.size());
    }

    private JsonObject invoiceDetail(Req r) {
        return put(ok("成功"), "body", invoiceJson(invoice(user(r), r.s("id")), r.base));
    }

    private JsonObject invoiceTrades(Req r) {
        return put(ok("成功"), "body", invoice(user(r), r.s("invoiceId")).trades.deepCopy());
    }

    // ---------------------------------------------------------------- month cards

    /** Stored status, with "2" turning "4" after 72 h unpaid and "5" turning "6" after the end date. */
    private static String status(Apply a) {
        long now = System.currentTimeMillis();
        if ("2".equals(a.status) && now - a.reviewed > 72 * HOUR) return "4";
        if ("5".equals(a.status) && LocalDate.now(ZONE).isAfter(endDate(a))) return "6";
        return a.status;
    }

    private static LocalDate endDate(Apply a) {
        return LocalDate.parse(s(a.req, "cardStartDate")).plusMonths(Long.parseLong(s(a.req, "useCount"))).minusDays(1);
    }

    private int cardsLeft(boolean byPark, String value, int total) {
        int used = 0;
        for (Apply a : applies) {
            if ((byPark ? str(a.park, "code") : str(a.product, "id")).equals(value) && "0125".contains(status(a))) used++;
        }
        return Math.max(0, total - used);
    }

    private JsonObject monthParks(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject p : parks) {
            if (!r.s("cooperation").isEmpty() && !r.s("cooperation").equals(str(p, "cooperation"))) continue;
            a.add(obj("carParkCode", str(p, "code"), "carParkName", str(p, "name"), "carParkType", str(p, "type"),
                    "carParkTypeCode", num(p, "typeCode"), "cardCount", cardsLeft(true, str(p, "code"), num(p, "monthCards")),
                    "lat", dbl(p, "lat"), "lng", dbl(p, "lng")));
        }
        return put(put(ok("成功"), "collBody", a), "count", a.size());
    }

    private JsonObject monthUserTypes(Req r) {
        if (park(r.s("carParkCode")) == null) throw new ApiError("404", "车场不存在");
        JsonArray a = new JsonArray();
        for (JsonObject t : userTypes) if (str(t, "park").equals(r.s("carParkCode"))) a.add(obj("id", str(t, "id"), "name", str(t, "name")));
        return put(ok("成功"), "collBody", a);
    }

    private JsonObject userType(String id) {
        for (JsonObject t : userTypes) if (str(t, "id").equals(id)) return t;
        return null;
    }

    private JsonObject monthProducts(Req r) {
        if (userType(r.s("userTypeId")) == null) throw new ApiError("404", "用户类型不存在");
        JsonArray a = new JsonArray();
        for (JsonObject p : products) {
            if (!str(p, "userType").equals(r.s("userTypeId"))) continue;
            a.add(obj("id", p.get("id").getAsLong(), "name", str(p, "name"), "money", dbl(p, "money"),
                    "cardCount", cardsLeft(false, str(p, "id"), num(p, "cardCount")), "accountDesc", str(p, "accountDesc")));
        }
        return put(ok("成功"), "collBody", a);
    }

    private JsonObject insertApply(Req r) {
        User u = user(r);
        JsonObject j = json(r);
        String plate = s(j, "carNo");
        boolean mine = false;
        for (Car c : cars(u)) mine |= c.carNum.equals(plate);
        if (!mine) throw new ApiError("400", "请选择已绑定的车辆");
        JsonObject type = userType(s(j, "userTypeId")), product = null;
        if (type == null) throw new ApiError("400", "用户类型不存在");
        for (JsonObject p : products) if (str(p, "id").equals(s(j, "cardTypeId")) && str(p, "userType").equals(str(type, "id"))) product = p;
        if (product == null) throw new ApiError("400", "产品不存在");
        JsonObject park = park(str(type, "park"));
        int count;
        try {
            count = Integer.parseInt(s(j, "useCount"));
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (count < 1 || count > 24) throw new ApiError("400", "购买数量有误");
        if (s(j, "ownerName").isEmpty()) throw new ApiError("400", "请输入停车人姓名");
        phone(s(j, "phone"), "请输入正确的联系方式");
        long cents = Math.round(dbl(product, "money") * 100) * count;
        if (cents(s(j, "money")) != cents) throw new ApiError("400", "金额有误");
        LocalDate start;
        try {
            start = LocalDate.parse(s(j, "cardStartDate").length() >= 10 ? s(j, "cardStartDate").substring(0, 10) : "");
        } catch (RuntimeException e) {
            throw new ApiError("400", "开始日期有误");
        }
        if (start.isBefore(LocalDate.now(ZONE).minusDays(1))) throw new ApiError("400", "开始日期不能早于今天");
        String types = "";
        JsonArray papers = j.has("paperIdList") && j.get("paperIdList").isJsonArray() ? j.getAsJsonArray("paperIdList") : new JsonArray();
        for (JsonElement e : papers) if (!e.isJsonNull() && !e.getAsString().isEmpty()) types += ownFile(u, e.getAsString()).type + ",";
        if (!types.contains("1,") || !types.contains("2,")) throw new ApiError("400", "请上传身份证正反面照片");
        for (Apply a : applies) {
            if (s(a.req, "carNo").equals(plate) && a.park == park && "0125".contains(status(a))) throw new ApiError("400", "该车辆在该车场已有月卡申请");
        }
        if (cardsLeft(true, str(park, "code"), num(park, "monthCards")) == 0
                || cardsLeft(false, str(product, "id"), num(product, "cardCount")) == 0) throw new ApiError("400", "月卡已售罄");
        Apply a = new Apply();
        a.owner = u.id;
        a.created = System.currentTimeMillis();
        a.tradeNo = "M" + STAMP.format(Instant.ofEpochMilli(a.created)) + (++seq);
        a.status = "0";
        a.req = j.deepCopy();
        a.req.addProperty("cardStartDate", start.toString());
        a.cents = cents;
        a.product = product;
        a.userType = type;
        a.park = park;
        applies.add(a);
        return put(ok("申请成功"), "tradeNo", a.tradeNo);
    }

    private Apply apply(User u, String tradeNo, boolean required) {
        for (Apply a : applies) if (a.tradeNo.equals(tradeNo) && a.owner == u.id) return a;
        if (required) throw new ApiError("404", "申请不存在");
        return null;
    }

    private JsonObject applyRow(Apply a) {
        return obj("tradeNo", a.tradeNo, "carNo", s(a.req, "carNo"), "carParkCode", str(a.park, "code"),
                "carParkName", str(a.park, "name"), "cardName", str(a.product, "name"), "money", yuan(a.cents),
                "status", status(a), "cardStartDate", s(a.req, "cardStartDate"), "cardEndTime", endDate(a).toString(),
                "createTime", DT.format(Instant.ofEpochMilli(a.created)));
    }

    private JsonObject listApplies(Req r) {
        User u = user(r);
        List<Apply> mine = new ArrayList<>();
        for (int i = applies.size() - 1; i >= 0; i--) if (applies.get(i).owner == u.id) mine.add(applies.get(i));
        JsonArray a = new JsonArray();
        for (Apply x : page(mine, r)) a.add(applyRow(x));
        return put(put(ok("成功"), "body", a), "count", mine.size());
    }

    private JsonObject applyDetail(Req r) {
        Apply a = apply(user(r), r.s("tradeNo"), true);
        JsonObject d = applyRow(a);
        for (String k : new String[]{"ownerName", "phone", "phoneSpare", "useCount", "userTypeId", "cardTypeId"}) put(d, k, s(a.req, k));
        put(d, "userTypeName", str(a.userType, "name"));
        put(d, "cardTypeName", str(a.product, "name"));
        put(d, "approvalMemo", a.memo);
        JsonArray papers = new JsonArray();
        if (a.req.has("paperIdList") && a.req.get("paperIdList").isJsonArray()) {
            for (JsonElement e : a.req.getAsJsonArray("paperIdList")) {
                for (Stored f : files.values()) {
                    if (!e.isJsonNull() && e.getAsString().equals(f.id)) papers.add(obj("paperType", f.type, "content", r.base + "files/" + f.name));
                }
            }
        }
        put(d, "paperList", papers);
        JsonObject out = ok("成功");
        for (Map.Entry<String, JsonElement> e : d.entrySet()) out.add(e.getKey(), e.getValue());
        return out;
    }

    private JsonObject cancelApply(Req r) {
        Apply a = apply(user(r), r.s("tradeNo"), true);
        if (!"012".contains(status(a))) throw new ApiError("400", "当前状态不可取消");
        a.status = "10";
        return ok("取消成功");
    }

    synchronized void reviewApply(String tradeNo, boolean pass, String memo) {
        for (Apply a : applies) {
            if (!a.tradeNo.equals(tradeNo)) continue;
            if (!"01".contains(status(a))) throw new ApiError("400", "当前状态不可审核");
            a.status = pass ? "2" : "3";
            a.reviewed = System.currentTimeMillis();
            a.memo = memo != null && !memo.isEmpty() ? memo : pass ? "审核通过，请在3日内完成缴费" : "资料不符合要求";
            log("month apply " + tradeNo + " -> " + a.status);
            return;
        }
        throw new ApiError("404", "申请不存在");
    }

    private JsonObject monthInvoiceRequest(Req r) {
        User u = user(r);
        JsonObject j = json(r);
        Apply a = apply(u, s(j, "tradeNo"), true);
        if (!"2".equals(status(a))) throw new ApiError("400", "当前状态不可开票");
        checkTitleAndEmail(s(j, "invoiceTitle"), s(j, "email"));
        if (!s(j, "actualReceivable").isEmpty() && cents(s(j, "actualReceivable")) != a.cents) throw new ApiError("400", "开票金额有误");
        InvReq q = new InvReq();
        q.id = String.valueOf(++seq);
        q.owner = u.id;
        q.tradeNo = a.tradeNo;
        q.info = j.deepCopy();
        invReqs.add(q);
        return put(ok("发票信息已提交"), "id", q.id);
    }

    private void monthInvoice(User u, Apply a, InvReq q) {
        JsonObject j = q.info.deepCopy();
        j.addProperty("companyName", s(q.info, "invoiceTitle"));
        Invoice inv = newInvoice(u, j, "月卡");
        inv.cents = a.cents;
        String t = DT.format(Instant.ofEpochMilli(a.paidAt));
        inv.trades.add(obj("realPayMone", a.cents / 100.0, "tradeNo", a.tradeNo, "carNum", s(a.req, "carNo"), "createTime", t,
                "carParkName", str(a.park, "name"), "txTime", t));
        writePdf(inv);
    }

    // ---------------------------------------------------------------- state for tests

    synchronized JsonObject state(Long only) {
        JsonObject o = new JsonObject();
        JsonArray us = new JsonArray(), cs = new JsonArray(), rs = new JsonArray(), fs = new JsonArray(), is = new JsonArray(),
                as = new JsonArray(), ps = new JsonArray(), qs = new JsonArray();
        for (User u : users.values()) {
            if (only != null && u.id != only) continue;
            us.add(obj("id", u.id, "phone", u.phone, "name", u.name, "sex", u.sex, "birthDate", u.birthDate));
            if (only != null) for (Rec r : records(u)) rs.add(orderRow(r));
        }
        for (Car c : cars) if (only == null || c.owner == only) cs.add(put(carJson(c), "owner", c.owner));
        if (only == null) for (Rec r : recs) rs.add(orderRow(r));
        for (Stored f : files.values()) {
            if (only == null || f.owner == only) fs.add(obj("id", f.id, "name", f.name, "type", f.type, "owner", f.owner,
                    "contentType", f.contentType, "size", f.data.length, "url", baseUrl + "files/" + f.name));
        }
        for (Invoice i : invoices) if (only == null || i.owner == only) is.add(put(put(invoiceJson(i, baseUrl), "owner", i.owner), "trades", i.trades.deepCopy()));
        for (Apply a : applies) if (only == null || a.owner == only) as.add(put(put(applyRow(a), "owner", a.owner), "request", a.req.deepCopy()));
        for (Pay p : pays) {
            if (only == null || p.owner == only) ps.add(obj("outTradeNo", p.outTradeNo, "kind", p.kind, "target", p.target,
                    "channel", p.channel, "money", yuan(p.cents), "approvalId", p.approvalId, "paid", p.paid, "owner", p.owner));
        }
        for (InvReq q : invReqs) if (only == null || q.owner == only) qs.add(put(put(q.info.deepCopy(), "id", q.id), "owner", q.owner));
        String[] names = {"users", "cars", "records", "files", "invoices", "monthApplies", "payments", "invoiceRequests"};
        JsonArray[] lists = {us, cs, rs, fs, is, as, ps, qs};
        for (int i = 0; i < names.length; i++) o.add(names[i], lists[i]);
        return o;
    }

    synchronized JsonObject userState(String phone) {
        User u = byPhone(phone);
        return u == null ? null : state(u.id);
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject ok(String msg) { return obj("code", "200", "msg", msg); }

    private static JsonObject err(String code, String msg) { return obj("code", code, "msg", msg); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static JsonObject put(JsonObject o, String k, Object v) {
        if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else if (v != null) o.addProperty(k, v.toString());
        return o;
    }

    private static String str(JsonObject o, String k) { return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString(); }

    private static String s(JsonObject o, String k) { return str(o, k).trim(); }

    private static int num(JsonObject o, String k) { return o.get(k).getAsInt(); }

    private static double dbl(JsonObject o, String k) { return o.get(k).getAsDouble(); }

    private static String first(Req r, String... keys) {
        for (String k : keys) if (!r.s(k).isEmpty()) return r.s(k);
        return "";
    }

    private static String phone(String phone, String msg) {
        if (!phone.matches("1\\d{10}")) throw new ApiError("400", msg);
        return phone;
    }

    private static JsonObject json(Req r) {
        try {
            return JsonParser.parseString(r.s("json")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError("400", "参数有误");
        }
    }

    static String yuan(long cents) { return String.format(Locale.ROOT, "%d.%02d", cents / 100, cents % 100); }

    static long cents(String s) {
        try {
            return new BigDecimal(s.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact();
        } catch (RuntimeException e) {
            throw new ApiError("400", "金额有误");
        }
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A one-page PDF with the given ASCII lines (non-ASCII becomes '?'), written by hand. */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 370 Td 18 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\")
                    .replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        String stream = text.append("ET\n40 40 515 350 re S\n").toString();
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 420] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "endstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A generated picture for /pic/RRGGBB.png: a 640x320 PNG shading from that colour to white. */
    static Stored picture(String name) {
        if (!name.matches("[0-9A-Fa-f]{6}\\.png")) return null;
        int rgb = Integer.parseInt(name.substring(0, 6), 16), w = 640, h = 320;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + w * 3];
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        double t = 0.55 * y / h + ((x / 40 + y / 40) % 2 == 0 ? 0 : 0.06);
                        for (int c = 0; c < 3; c++) {
                            int v = (rgb >> (16 - 8 * c)) & 0xff;
                            row[1 + x * 3 + c] = (byte) (v + (255 - v) * t);
                        }
                    }
                    z.write(row);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            new DataOutputStream(ihdr).writeInt(w);
            new DataOutputStream(ihdr).writeInt(h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            Stored f = new Stored();
            f.name = name;
            f.contentType = "image/png";
            f.data = png.toByteArray();
            return f;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
