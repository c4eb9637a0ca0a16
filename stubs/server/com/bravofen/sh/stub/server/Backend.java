/*
 * Stand-in for the app's backend server, for the tests and the start example (not the real one).
 * This file is its logic: the state in memory, seeded from seed.json (users come only from
 * registration), and one method per RetrofitApi endpoint. Every answer is computed from the request
 * and the state. Envelope: code "200" is success, any other code comes with a msg; body, collBody
 * and count are shaped as the app's beans read them.
 */
package com.bravofen.sh.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;

import javax.imageio.ImageIO;

final class Backend {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZONE);
    private static final long MIN = 60000L;

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;
        ApiError(String code, String msg) { super(msg); this.code = code; }
    }

    // Seed shapes, filled by Gson from seed.json (record times are minutes before the start).
    static final class Seed { List<Park> parks; List<Banner> banners; List<UserType> userTypes; List<Product> products; List<Rec> records; }
    static final class Park {
        String code, name, address, amt, type, openTimes, chargeStandard, picture, cooperation;
        double lat, lng;
        int groundSpaces, basementSpaces, occupied, elepay, typeCode, freeTime, firstHour, perHour, cappedPrice, monthCards;
        JsonArray chargeList;
    }
    static final class Banner { String title, picture, locationUrl; }
    static final class UserType { String id, park, name; }
    static final class Product { long id; String userType, name, accountDesc; double money; int cardCount; }
    static final class Rec { String code, plate, park, disMoney, payTrade, invoiceId; Long outMinutesAgo; long inMinutesAgo, in, out, payTime; boolean paid; }

    /** The "json" param of addInvoiceOrder, monthReadyInvoiceOrder and insertMonthApply (keys of the app's beans). */
    static final class Form {
        String userId, companyName, taxNo, companyAddress, companyPhone, bank, bankAccount, email, phone, orderIdList,
                tradeNo, invoiceTitle, actualReceivable, userTypeId, ownerName, carNo, money, cardTypeId, useCount, phoneSpare, cardStartDate;
        List<String> paperIdList;
    }

    static final class Stored { String id, name, type, contentType; long owner; transient byte[] data; }
    static final class User { long id; String phone, name = "", birthDate = ""; int sex; transient String password; }
    static final class Car { String id, carNum, energyType, carModel, plateColor, paperId, engineCode; int approvalStatus; long owner; }
    static final class Invoice { String id, number; long owner, time, cents; Form form; JsonArray trades = new JsonArray(); }
    static final class Apply { String tradeNo, status, memo = ""; long owner, created, reviewed, cents; Form form; Park park; UserType type; Product product; }
    static final class InvReq { String id; long owner; Form form; }
    static final class Pay { String outTradeNo, target, channel, approvalId; boolean month; long owner, cents, time; }

    private final Seed seed;
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), sent = new HashMap<>();
    private final Map<String, Stored> files = new LinkedHashMap<>();
    private final List<Car> cars = new ArrayList<>();
    private final List<Invoice> invoices = new ArrayList<>();
    private final List<Apply> applies = new ArrayList<>();
    private final List<InvReq> invReqs = new ArrayList<>();
    private final List<Pay> pays = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long seq = 1000, userSeq = 10000, invoiceSeq;
    volatile String baseUrl = "http://127.0.0.1/";

    Backend(Seed seed) {
        this.seed = seed;
        long now = System.currentTimeMillis();
        for (Rec r : seed.records) {
            r.in = now - r.inMinutesAgo * MIN;
            r.out = r.outMinutesAgo == null ? 0 : now - r.outMinutesAgo * MIN;
            r.payTime = r.paid ? (r.out > 0 ? r.out : now) : 0;
            r.payTrade = r.paid ? "T" + r.code : null;
        }
    }

    static Seed loadSeed() {
        String path = System.getProperty("stub.server.seed", "stubs/server/com/bravofen/sh/stub/server/seed.json");
        try {
            InputStream in = Backend.class.getResourceAsStream("seed.json");
            try (Reader reader = new InputStreamReader(in != null ? in : new FileInputStream(path), StandardCharsets.UTF_8)) {
                return GSON.fromJson(reader, Seed.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed.json is neither on the class path nor at " + path, e);
        }
    }

    static void log(String line) { System.out.println("[stub-server] " + line); }

    // ---------------------------------------------------------------- dispatch

    static final class Req {
        final Map<String, String> p;
        final Map<String, Stored> files;
        final String base;
        Req(Map<String, String> p, Map<String, Stored> files, String base) { this.p = p; this.files = files; this.base = base; }
        String s(String k) { return t(p.get(k)); }
        int i(String k, int def) { return s(k).matches("\\d{1,6}") ? Integer.parseInt(s(k)) : def; }
    }

    /** The answer for an /app/v1/... or /admin/... path, or null for an unknown path. */
    synchronized JsonObject call(String path, Req r) {
        try {
            return path.startsWith("/app/v1/") ? api(path.substring(8), r) : path.startsWith("/admin/") ? admin(path.substring(7), r) : null;
        } catch (ApiError e) {
            return obj("code", e.code, "msg", e.getMessage());
        }
    }

    private JsonObject api(String path, Req r) {
        switch (path) {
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
            case "getDistance.html": return parks(r, false);
            case "park/recommend.html": return parks(r, true);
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
            case "normal/InvoiceOrderDetails.html": return ok("成功", "body", invoiceJson(invoice(user(r), r.s("id")), r.base));
            case "normal/InvoiceOrderTradeDetails.html": return ok("成功", "body", invoice(user(r), r.s("invoiceId")).trades.deepCopy());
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

    private JsonObject admin(String path, Req r) {
        switch (path) {
            case "reviewMonthApply": reviewApply(r.s("tradeNo"), !"0".equals(r.s("pass")), r.s("memo")); return ok("审核完成");
            case "state": return ok("成功", "body", state(null));
            default: return null;
        }
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject sendCode(Req r) {
        String phone = phone(r.s("phone"), "请输入正确的手机号码");
        // No SMS is sent here. The six-digit code only goes to the log and to sent, where lastCode
        // lets a test read it.
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(phone, code);
        sent.put(phone, code);
        log("SMS to " + phone + ": 验证码 " + code);
        return ok("验证码已发送");
    }

    synchronized String lastCode(String phone) { return sent.get(phone); }

    private JsonObject register(Req r) {
        String phone = phone(r.s("phone"), "请输入正确的手机号码");
        need(byPhone(phone) == null, "该手机号已注册");
        User u = new User();
        u.password = newPassword(r, phone);
        u.id = ++userSeq;
        u.phone = phone;
        users.put(u.id, u);
        return loginResult(u, "注册成功");
    }

    private JsonObject login(Req r) {
        User u = byPhone(r.s("phone"));
        need(u != null && u.password.equals(r.p.get("password")), "手机号或密码错误");
        return loginResult(u, "登录成功");
    }

    private JsonObject loginByCode(Req r) {
        User u = registered(r.s("phone"));
        checkCode(u.phone, r);
        return loginResult(u, "登录成功");
    }

    private JsonObject findPassword(Req r) {
        User u = registered(r.s("phone"));
        u.password = newPassword(r, u.phone);
        tokens.values().removeIf(id -> id == u.id);
        return ok("修改成功");
    }

    private User registered(String phone) {
        User u = byPhone(phone);
        need(u != null, "该手机号未注册");
        return u;
    }

    /** The password and rePassword of a register / findPassword request, checked with its validateCode. */
    private String newPassword(Req r, String phone) {
        String pwd = t(r.p.get("password"));
        need(pwd.length() >= 6, "密码至少6位");
        need(pwd.equals(r.p.get("rePassword")), "两次输入的密码不一致");
        checkCode(phone, r);
        return pwd;
    }

    private void checkCode(String phone, Req r) {
        need(!r.s("validateCode").isEmpty() && r.s("validateCode").equals(codes.get(phone)), "验证码错误");
        codes.remove(phone);
    }

    private JsonObject loginResult(User u, String msg) {
        String token = String.format("%016x%016x", random.nextLong(), random.nextLong());
        tokens.put(token, u.id);
        List<Car> mine = cars(u);
        return ok(msg, "body", obj("carNum", mine.isEmpty() ? "" : mine.get(0).carNum, "appUserId", u.id, "token", token));
    }

    /** The user of the request's token (and of its userId, when one is sent). */
    private User user(Req r) {
        Long id = tokens.get(r.s("token"));
        if (id == null) throw new ApiError("401", "请先登录");
        if (!r.s("userId").isEmpty() && !r.s("userId").equals(id.toString())) throw new ApiError("403", "用户不匹配");
        return users.get(id);
    }

    private User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    private static JsonObject mine(User u, String msg) {
        return ok(msg, "body", obj("id", u.id, "name", u.name, "sex", u.sex, "birthDate", u.birthDate, "phone", u.phone));
    }

    private JsonObject updateUser(Req r) {
        User u = user(r);
        String sex = r.p.containsKey("sex") ? r.s("sex") : String.valueOf(u.sex);
        String birth = r.p.containsKey("birthDate") ? r.s("birthDate") : u.birthDate;
        String phone = r.p.containsKey("phone") ? r.s("phone") : u.phone;
        need(sex.matches("[012]?"), "性别有误");
        need(birth.isEmpty() || !date(birth, "出生日期有误").isAfter(LocalDate.now(ZONE)), "出生日期有误");
        need(phone.equals(u.phone) || byPhone(phone(phone, "请输入正确的手机号码")) == null, "该手机号已被使用");
        if (r.p.containsKey("name")) u.name = r.s("name");
        u.sex = sex.isEmpty() ? 0 : Integer.parseInt(sex);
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

    private JsonObject listCars(Req r) {
        JsonArray a = new JsonArray();
        for (Car c : cars(user(r))) {
            a.add(obj("id", c.id, "carNum", c.carNum, "energyType", Integer.parseInt(c.energyType), "approvalStatus", c.approvalStatus,
                    "carStatus", "1", "plateColor", c.plateColor, "isAutoPay", "0", "carModel", c.carModel, "engineCode", c.engineCode, "paperId", c.paperId));
        }
        return ok("成功", "collBody", a, "count", String.valueOf(a.size()));
    }

    private JsonObject bindCar(Req r) {
        User u = user(r);
        Car c = new Car();
        c.carNum = r.s("carNum").toUpperCase(Locale.ROOT);
        need(c.carNum.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}"), "请输入正确的车牌号");
        for (Car x : cars) need(!x.carNum.equals(c.carNum), x.owner == u.id ? "该车辆已绑定" : "该车辆已被其他用户绑定");
        need(cars(u).size() < 3, "最多绑定3辆车");
        c.energyType = r.s("energyType").isEmpty() ? "0" : r.s("energyType");
        c.carModel = r.s("carModel").isEmpty() ? "0" : r.s("carModel");
        need((c.energyType + c.carModel).matches("[01][01]"), "车辆类型有误");
        c.paperId = r.s("paperId");
        if (!c.paperId.isEmpty()) ownFile(u, c.paperId);
        c.id = String.valueOf(++seq);
        c.owner = u.id;
        c.plateColor = r.s("platColor");
        c.engineCode = r.s("engineCode");
        cars.add(c);
        return ok("绑定成功");
    }

    private JsonObject unbindCar(Req r) {
        User u = user(r);
        found(cars.removeIf(c -> c.owner == u.id && c.carNum.equals(r.s("carNum").toUpperCase(Locale.ROOT))) ? u : null, "未找到该车辆");
        return ok("解绑成功");
    }

    /** saveDrivingPicture (token + uploadFile) and monthPaperPicture (token, type + uploadFile). */
    private JsonObject upload(Req r, boolean paper) {
        User u = user(r);
        Stored f = r.files.containsKey("uploadFile") || r.files.isEmpty() ? r.files.get("uploadFile") : r.files.values().iterator().next();
        need(f != null && f.data.length > 0, "请选择文件");
        need(!paper || r.s("type").matches("[1-9]"), "证件类型有误");
        f.id = String.valueOf(++seq);
        f.name = f.id + (t(f.name).matches(".*\\.[A-Za-z0-9]{1,5}") ? f.name.substring(f.name.lastIndexOf('.')) : "");
        f.type = r.s("type");
        f.owner = u.id;
        files.put(f.name, f);
        return ok("上传成功", "id", f.id, "url", r.base + "files/" + f.name);
    }

    private Stored ownFile(User u, String id) {
        for (Stored f : files.values()) if (f.id.equals(id) && f.owner == u.id) return f;
        throw new ApiError("400", "文件不存在");
    }

    synchronized Stored file(String name) { return files.get(name); }

    // ---------------------------------------------------------------- parks

    private Park park(String code) {
        for (Park p : seed.parks) if (p.code.equals(code)) return p;
        return null;
    }

    private int spare(Park p) {
        int free = p.groundSpaces + p.basementSpaces - p.occupied;
        for (Rec r : seed.records) if (r.out == 0 && r.park.equals(p.code)) free--;
        return Math.max(0, free);
    }

    private static long metres(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }

    private static double[] position(String lat, String lng) {
        try {
            return new double[]{Double.parseDouble(lat), Double.parseDouble(lng)};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** getDistance (type 1 distance, 2 price, 3 both; elepay and parkType filters) or park/recommend (nearest 3); within 10 km. */
    private JsonObject parks(Req r, boolean recommend) {
        double[] at = position(r.s("lat"), r.s("lng"));
        need(at != null, "缺少位置信息");
        Map<Park, Long> dist = new HashMap<>();
        List<Park> list = new ArrayList<>();
        for (Park p : seed.parks) {
            long d = metres(at[0], at[1], p.lat, p.lng);
            if (d > 10000 || !recommend && ("1".equals(r.s("elepay")) && p.elepay != 1
                    || !r.s("parkType").isEmpty() && !r.s("parkType").equals(String.valueOf(p.typeCode)))) continue;
            dist.put(p, d);
            list.add(p);
        }
        Comparator<Park> near = Comparator.comparing(dist::get);
        String type = recommend ? "1" : r.s("type");
        list.sort("2".equals(type) ? Comparator.<Park>comparingInt(p -> p.firstHour).thenComparing(near)
                : "3".equals(type) ? Comparator.comparingDouble(p -> dist.get(p) / 500.0 + p.firstHour) : near);
        JsonArray body = new JsonArray();
        for (Park p : recommend && list.size() > 3 ? list.subList(0, 3) : list) {
            JsonArray children = new JsonArray();
            children.add(obj("code", p.code, "name", p.name, "amt", p.amt, "spaces", spare(p), "place", p.address,
                    "distance", String.valueOf(dist.get(p)), "elepay", p.elepay, "lat", p.lat, "lng", p.lng,
                    "carParkTypeCode", p.typeCode, "picPath", r.base + p.picture));
            body.add(obj("children", children));
        }
        return ok("成功", "body", body, "count", body.size());
    }

    private JsonObject parkDetail(Req r) {
        Park p = park(r.s("carParkCode"));
        if (p == null) return obj("code", "404", "msg", "车场不存在", "collBody", new JsonArray());
        double[] at = position(r.s("xlatitude"), r.s("xlongitude"));
        JsonArray coll = new JsonArray();
        coll.add(obj("carParkCode", p.code, "carParkName", p.name, "address", p.address, "picPath", r.base + p.picture,
                "chargeStandard", p.chargeStandard, "openTimes", p.openTimes, "freeTime", p.freeTime, "cappedPrice", String.valueOf(p.cappedPrice),
                "groundSpaces", p.groundSpaces, "basementSpaces", p.basementSpaces, "spareSpaces", spare(p), "carParkType", p.type,
                "carParkTypeCode", p.typeCode, "isElectronicPaymentSupported", p.elepay == 1 ? "是" : "否", "amt", p.amt,
                "carParkChargeList", p.chargeList.deepCopy(), "lat", p.lat, "lng", p.lng,
                "distance", at == null ? null : String.valueOf(metres(at[0], at[1], p.lat, p.lng))));
        return ok("成功", "collBody", coll);
    }

    private JsonObject banners(Req r) {
        JsonArray list = new JsonArray();
        for (Banner b : seed.banners) {
            if (r.s("locationUrl").isEmpty() || r.s("locationUrl").equals(b.locationUrl)) {
                list.add(obj("picPath", r.base + b.picture, "title", b.title, "locationUrl", b.locationUrl));
            }
        }
        return ok("成功", "body", obj("list", list));
    }

    // ---------------------------------------------------------------- parking records of the user's bound plates

    private List<Rec> records(User u) {
        List<String> plates = new ArrayList<>();
        for (Car c : cars(u)) plates.add(c.carNum);
        List<Rec> out = new ArrayList<>();
        for (Rec r : seed.records) if (plates.contains(r.plate)) out.add(r);
        out.sort((a, b) -> Long.compare(b.in, a.in));
        return out;
    }

    private static long minutes(Rec r) {
        long end = r.out > 0 ? r.out : r.paid ? r.payTime : System.currentTimeMillis();
        return Math.max(0, (end - r.in + MIN - 1) / MIN);
    }

    /** The fee in cents: free within freeTime, then the first hour and each further started hour, capped per 24 h. */
    private long should(Rec r) {
        Park p = park(r.park);
        long m = minutes(r), cap = p.cappedPrice * 100L, rest = m % 1440;
        if (m <= p.freeTime) return 0;
        return m / 1440 * cap + (rest == 0 ? 0 : Math.min(cap, p.firstHour * 100L + ((rest + 59) / 60 - 1) * p.perHour * 100L));
    }

    private long due(Rec r) { return Math.max(0, should(r) - (r.disMoney == null ? 0 : cents(r.disMoney))); }

    private boolean toPay(Rec r) { return !r.paid && due(r) > 0; }

    private JsonObject orderRow(Rec r) {
        long m = minutes(r);
        return obj("carNum", r.plate, "carParkCode", r.park, "carParkId", r.park, "carParkName", park(r.park).name,
                "diffNowTimes", (m / 60) + "小时" + (m % 60) + "分钟", "inDatetime", time(r.in), "outDatetime", r.out == 0 ? null : time(r.out),
                "orderCode", r.code, "orderPayStatus", r.paid || r.out > 0 && due(r) == 0 ? "1" : "0",
                "orderStatus", r.out == 0 ? "0" : should(r) == 0 ? "9" : "1", "shouldPayMoney", yuan(due(r)),
                "vipType", "0", "vipTypeName", "临时车");
    }

    /** Records still in the park or still to pay: findByInOrder's count and listCarOrder's type "in". */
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
        return ok("成功", "collBody", a, "count", all.size());
    }

    private static <T> List<T> page(List<T> all, Req r) {
        int size = Math.min(100, Math.max(1, r.i("pageSize", 10))), from = Math.min(all.size(), (Math.max(1, r.i("pageNo", 1)) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private Rec record(User u, String code) {
        for (Rec r : records(u)) if (r.code.equals(code)) return r;
        return null;
    }

    private JsonObject orderDetail(Req r) {
        Rec rec = found(record(user(r), r.s("orderCode")), "订单不存在");
        JsonObject b = orderRow(rec);
        long should = should(rec), due = due(rec);
        return ok("成功", "body", put(b, "code", rec.code, "inCode", "IN" + rec.code, "payStatus", b.get("orderPayStatus"),
                "shouldMoney", yuan(should), "disMoney", yuan(should - due), "realMoney", yuan(due), "unPaidMoney", yuan(toPay(rec) ? due : 0),
                "stopTime", String.valueOf(minutes(rec)), "payTime", rec.paid ? time(rec.payTime) : null));
    }

    private JsonObject inOrders(Req r) {
        JsonArray a = new JsonArray();
        for (Rec rec : inOrToPay(user(r))) a.add(orderRow(rec));
        return ok("成功", "count", a.size(), "collBody", "1".equals(r.s("detail")) ? a : null);
    }

    // ---------------------------------------------------------------- payment pre-orders

    /** A pre-order for a record (orderCode) or a month card in "2" (tradeNo); the stand-in billing never confirms one. */
    private Pay preOrder(Req r, String channel) {
        User u = user(r);
        Pay pay = new Pay();
        pay.target = !r.s("tradeSerialNo").isEmpty() ? r.s("tradeSerialNo") : !r.s("tradeNo").isEmpty() ? r.s("tradeNo") : r.s("orderCode");
        Apply a = apply(u, pay.target, false);
        Rec rec = a == null ? found(record(u, pay.target), "订单不存在") : null;
        need(a == null || "2".equals(status(a)), "当前状态不可缴费");
        need(rec == null || toPay(rec), "该订单无需支付");
        pay.month = a != null;
        pay.cents = a != null ? a.cents : due(rec);
        need(r.s("payAmt").isEmpty() || cents(r.s("payAmt")) == pay.cents, "支付金额有误");
        pay.approvalId = r.s("approvalId").matches("|null") ? null : r.s("approvalId");
        if (pay.approvalId != null) found(invReq(u, pay.approvalId, pay.target), "发票申请不存在");
        pay.owner = u.id;
        pay.channel = channel;
        pay.time = System.currentTimeMillis();
        pay.outTradeNo = "P" + pay.time + (++seq);
        pays.add(pay);
        log("pre-order " + pay.outTradeNo + " (" + channel + ", " + yuan(pay.cents) + ") for " + pay.target);
        return pay;
    }

    private JsonObject payAli(Req r) {
        Pay p = preOrder(r, "alipay");
        // Unlike an order string signed for Alipay, this one has a fixed app_id and the literal
        // sign=stub, so Alipay would reject it.
        String order = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + p.outTradeNo
                + "&total_amount=" + yuan(p.cents) + "&subject=" + (p.month ? "month-card" : "parking") + "&timestamp=" + p.time + "&sign=stub";
        return ok("成功", "body", obj("body", order, "outTradeNo", p.outTradeNo));
    }

    private JsonObject payWechat(Req r) {
        Pay p = preOrder(r, "wechat");
        // appId, partnerId and sign are fixed values, and sign is not computed, so WeChat Pay
        // itself would refuse this request. The prepayId is only the outTradeNo with its leading P
        // replaced by wx.
        return ok("成功", "body", obj("appId", "wx0000000000000000", "partnerId", "1900000109", "prepayId", "wx" + p.outTradeNo.substring(1),
                "packageValue", "Sign=WXPay", "nonceStr", Long.toHexString(random.nextLong()), "timeStamp", String.valueOf(p.time / 1000),
                "sign", "stub", "outTradeNo", p.outTradeNo, "totalFee", yuan(p.cents)));
    }

    // ---------------------------------------------------------------- invoices

    private JsonObject ableInvoice(Req r) {
        JsonArray a = new JsonArray();
        for (Rec rec : records(user(r))) {
            if (rec.paid && rec.invoiceId == null && due(rec) > 0) {
                a.add(obj("id", rec.code, "carNo", rec.plate, "totalAmount", yuan(due(rec)), "tradeCode", rec.payTrade,
                        "txTime", time(rec.payTime), "carParkName", park(rec.park).name));
            }
        }
        return ok("成功", "body", a, "count", a.size());
    }

    private JsonObject addInvoice(Req r) {
        User u = user(r);
        Form f = form(r);
        checkTitleAndEmail(f.companyName, f.email);
        List<Rec> chosen = new ArrayList<>();
        for (String id : t(f.orderIdList).split("\\s*,\\s*")) {
            Rec rec = record(u, id);
            need(id.isEmpty() || rec != null && rec.paid && rec.invoiceId == null && due(rec) > 0 && !chosen.contains(rec), "订单" + id + "不可开票");
            if (rec != null) chosen.add(rec);
        }
        need(!chosen.isEmpty(), "请选择开票订单");
        Invoice inv = new Invoice();
        inv.id = String.valueOf(++invoiceSeq);
        inv.owner = u.id;
        inv.time = System.currentTimeMillis();
        inv.number = String.valueOf(20000000 + invoiceSeq);
        inv.form = f;
        for (Rec rec : chosen) {
            rec.invoiceId = inv.id;
            inv.cents += due(rec);
            inv.trades.add(obj("realPayMone", due(rec) / 100.0, "tradeNo", rec.code, "carNum", rec.plate, "createTime", time(rec.payTime),
                    "carParkName", park(rec.park).name, "txTime", time(rec.payTime)));
        }
        invoices.add(inv);
        Stored pdf = new Stored();
        pdf.id = pdf.name = "invoice-" + inv.id + ".pdf";
        pdf.owner = u.id;
        pdf.contentType = "application/pdf";
        pdf.data = pdf("Electronic invoice (stand-in server)", "Invoice code: 031001900111", "Invoice number: " + inv.number,
                "Date: " + time(inv.time), "Amount: CNY " + yuan(inv.cents), "Items: " + chosen.size() + " parking trade(s)",
                "Tax ID: " + t(f.taxNo), "E-mail: " + t(f.email));
        files.put(pdf.name, pdf);
        return ok("开票成功", "id", inv.id);
    }

    private static void checkTitleAndEmail(String title, String email) {
        need(!t(title).isEmpty(), "请输入发票抬头");
        need(t(email).matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "请输入正确的电子邮箱");
    }

    private static JsonObject invoiceJson(Invoice inv, String base) {
        Form f = inv.form;
        return obj("id", inv.id, "datetime", time(inv.time), "money", yuan(inv.cents), "memo", "停车费", "companyName", t(f.companyName),
                "taxNo", t(f.taxNo), "companyAddress", t(f.companyAddress), "companyPhone", t(f.companyPhone), "bank", t(f.bank),
                "bankAccount", t(f.bankAccount), "email", t(f.email), "phone", t(f.phone), "peopleOrCompany", t(f.taxNo).isEmpty() ? "个人" : "企业",
                "invoiceCode", "031001900111", "invoiceNumber", inv.number, "download", base.replaceFirst("^https?://", "") + "files/invoice-" + inv.id + ".pdf");
    }

    private Invoice invoice(User u, String id) {
        for (Invoice i : invoices) if (i.id.equals(id) && i.owner == u.id) return i;
        throw new ApiError("404", "发票不存在");
    }

    private JsonObject invoiceHistory(Req r) {
        User u = user(r);
        JsonArray a = new JsonArray();
        for (int i = invoices.size() - 1; i >= 0; i--) if (invoices.get(i).owner == u.id) a.add(invoiceJson(invoices.get(i), r.base));
        return ok("成功", "body", a, "count", a.size());
    }

    // ---------------------------------------------------------------- month cards

    /** The stored status, where "2" turns "4" after 72 h unpaid. */
    private static String status(Apply a) { return "2".equals(a.status) && System.currentTimeMillis() - a.reviewed > 72 * 60 * MIN ? "4" : a.status; }

    private static LocalDate endDate(Apply a) { return LocalDate.parse(a.form.cardStartDate).plusMonths(Long.parseLong(a.form.useCount)).minusDays(1); }

    /** Month cards left at a park (or of a product): its number less the applications in "0", "1", "2" or "5". */
    private int cardsLeft(Park park, Product product) {
        int left = park != null ? park.monthCards : product.cardCount;
        for (Apply a : applies) if ((a.park == park || a.product == product) && "0125".contains(status(a))) left--;
        return Math.max(0, left);
    }

    private JsonObject monthParks(Req r) {
        JsonArray a = new JsonArray();
        for (Park p : seed.parks) {
            if (r.s("cooperation").isEmpty() || r.s("cooperation").equals(p.cooperation)) {
                a.add(obj("carParkCode", p.code, "carParkName", p.name, "carParkType", p.type, "carParkTypeCode", p.typeCode,
                        "cardCount", cardsLeft(p, null), "lat", p.lat, "lng", p.lng));
            }
        }
        return ok("成功", "collBody", a, "count", a.size());
    }

    private JsonObject monthUserTypes(Req r) {
        found(park(r.s("carParkCode")), "车场不存在");
        JsonArray a = new JsonArray();
        for (UserType t : seed.userTypes) if (t.park.equals(r.s("carParkCode"))) a.add(obj("id", t.id, "name", t.name));
        return ok("成功", "collBody", a);
    }

    private UserType userType(String id) {
        for (UserType t : seed.userTypes) if (t.id.equals(id)) return t;
        return null;
    }

    private JsonObject monthProducts(Req r) {
        found(userType(r.s("userTypeId")), "用户类型不存在");
        JsonArray a = new JsonArray();
        for (Product p : seed.products) {
            if (p.userType.equals(r.s("userTypeId"))) {
                a.add(obj("id", p.id, "name", p.name, "money", p.money, "cardCount", cardsLeft(null, p), "accountDesc", p.accountDesc));
            }
        }
        return ok("成功", "collBody", a);
    }

    private JsonObject insertApply(Req r) {
        User u = user(r);
        Apply a = new Apply();
        Form f = a.form = form(r);
        boolean mine = false;
        for (Car c : cars(u)) mine |= c.carNum.equals(f.carNo);
        need(mine, "请选择已绑定的车辆");
        a.type = userType(t(f.userTypeId));
        need(a.type != null, "用户类型不存在");
        for (Product p : seed.products) if (String.valueOf(p.id).equals(t(f.cardTypeId)) && p.userType.equals(a.type.id)) a.product = p;
        need(a.product != null, "产品不存在");
        a.park = park(a.type.park);
        int count = t(f.useCount).matches("\\d{1,2}") ? Integer.parseInt(t(f.useCount)) : 0;
        need(count >= 1 && count <= 24, "购买数量有误");
        need(!t(f.ownerName).isEmpty(), "请输入停车人姓名");
        phone(t(f.phone), "请输入正确的联系方式");
        a.cents = Math.round(a.product.money * 100) * count;
        need(cents(t(f.money)) == a.cents, "金额有误");
        LocalDate start = date(t(f.cardStartDate).length() >= 10 ? t(f.cardStartDate).substring(0, 10) : "", "开始日期有误");
        need(!start.isBefore(LocalDate.now(ZONE).minusDays(1)), "开始日期不能早于今天");
        String types = "";
        for (String id : f.paperIdList == null ? new ArrayList<String>() : f.paperIdList) if (!t(id).isEmpty()) types += ownFile(u, t(id)).type;
        need(types.contains("1") && types.contains("2"), "请上传身份证正反面照片");
        for (Apply x : applies) need(!x.form.carNo.equals(f.carNo) || x.park != a.park || !"0125".contains(status(x)), "该车辆在该车场已有月卡申请");
        need(cardsLeft(a.park, null) > 0 && cardsLeft(null, a.product) > 0, "月卡已售罄");
        f.cardStartDate = start.toString();
        f.useCount = String.valueOf(count);
        a.owner = u.id;
        a.created = System.currentTimeMillis();
        a.tradeNo = "M" + a.created + (++seq);
        a.status = "0";
        applies.add(a);
        return ok("申请成功", "tradeNo", a.tradeNo);
    }

    private Apply apply(User u, String tradeNo, boolean required) {
        for (Apply a : applies) if (a.tradeNo.equals(tradeNo) && a.owner == u.id) return a;
        return required ? found(null, "申请不存在") : null;
    }

    private static JsonObject applyRow(Apply a) {
        return obj("tradeNo", a.tradeNo, "carNo", a.form.carNo, "carParkCode", a.park.code, "carParkName", a.park.name, "cardName", a.product.name,
                "money", yuan(a.cents), "status", status(a), "cardStartDate", a.form.cardStartDate, "cardEndTime", endDate(a).toString(),
                "createTime", time(a.created));
    }

    private JsonObject listApplies(Req r) {
        User u = user(r);
        List<Apply> mine = new ArrayList<>();
        for (int i = applies.size() - 1; i >= 0; i--) if (applies.get(i).owner == u.id) mine.add(applies.get(i));
        JsonArray a = new JsonArray();
        for (Apply x : page(mine, r)) a.add(applyRow(x));
        return ok("成功", "body", a, "count", mine.size());
    }

    private JsonObject applyDetail(Req r) {
        Apply a = apply(user(r), r.s("tradeNo"), true);
        JsonArray papers = new JsonArray();
        for (String id : a.form.paperIdList) {
            for (Stored f : files.values()) if (f.id.equals(t(id))) papers.add(obj("paperType", f.type, "content", r.base + "files/" + f.name));
        }
        Form f = a.form;
        return put(applyRow(a), "code", "200", "msg", "成功", "ownerName", f.ownerName, "phone", f.phone, "phoneSpare", t(f.phoneSpare),
                "useCount", f.useCount, "userTypeId", a.type.id, "userTypeName", a.type.name, "cardTypeId", String.valueOf(a.product.id),
                "cardTypeName", a.product.name, "approvalMemo", a.memo, "paperList", papers);
    }

    private JsonObject cancelApply(Req r) {
        Apply a = apply(user(r), r.s("tradeNo"), true);
        need("012".contains(status(a)), "当前状态不可取消");
        a.status = "10";
        return ok("取消成功");
    }

    synchronized void reviewApply(String tradeNo, boolean pass, String memo) {
        Apply a = null;
        for (Apply x : applies) if (x.tradeNo.equals(tradeNo)) a = x;
        need("01".contains(found(a, "申请不存在").status), "当前状态不可审核");
        a.status = pass ? "2" : "3";
        a.reviewed = System.currentTimeMillis();
        a.memo = !t(memo).isEmpty() ? memo : pass ? "审核通过，请在3日内完成缴费" : "资料不符合要求";
        log("month card application " + tradeNo + " -> " + a.status);
    }

    private InvReq invReq(User u, String id, String tradeNo) {
        for (InvReq q : invReqs) if (q.id.equals(id) && q.owner == u.id && q.form.tradeNo.equals(tradeNo)) return q;
        return null;
    }

    /** An invoice request for a month card awaiting payment; its id goes with the pre-order as approvalId. */
    private JsonObject monthInvoiceRequest(Req r) {
        User u = user(r);
        InvReq q = new InvReq();
        q.form = form(r);
        Apply a = apply(u, t(q.form.tradeNo), true);
        need("2".equals(status(a)), "当前状态不可开票");
        checkTitleAndEmail(q.form.invoiceTitle, q.form.email);
        need(t(q.form.actualReceivable).isEmpty() || cents(q.form.actualReceivable) == a.cents, "开票金额有误");
        q.form.tradeNo = a.tradeNo;
        q.id = String.valueOf(++seq);
        q.owner = u.id;
        invReqs.add(q);
        return ok("发票信息已提交", "id", q.id);
    }

    // ---------------------------------------------------------------- state for tests

    /** A copy of the state, or of one user's part of it. */
    synchronized JsonObject state(Long only) {
        List<JsonObject> recs = new ArrayList<>(), invs = new ArrayList<>(), apps = new ArrayList<>();
        for (Rec r : only == null ? seed.records : records(users.get(only))) recs.add(orderRow(r));
        for (Invoice i : invoices) invs.add(put(invoiceJson(i, baseUrl), "owner", i.owner, "trades", i.trades.deepCopy()));
        for (Apply a : applies) apps.add(put(applyRow(a), "owner", a.owner, "request", GSON.toJsonTree(a.form)));
        return obj("users", tree(users.values(), only), "cars", tree(cars, only), "records", tree(recs, null), "files", tree(files.values(), only),
                "invoices", tree(invs, only), "monthApplies", tree(apps, only), "payments", tree(pays, only), "invoiceRequests", tree(invReqs, only));
    }

    synchronized JsonObject userState(String phone) {
        User u = byPhone(phone);
        return u == null ? null : state(u.id);
    }

    private static JsonArray tree(Collection<?> items, Long only) {
        JsonArray a = new JsonArray();
        for (Object x : items) {
            JsonObject j = x instanceof JsonObject ? (JsonObject) x : GSON.toJsonTree(x).getAsJsonObject();
            if (only == null || j.get(j.has("owner") ? "owner" : "id").getAsLong() == only) a.add(j);
        }
        return a;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject ok(String msg, Object... kv) { return put(obj("code", "200", "msg", msg), kv); }

    static JsonObject obj(Object... kv) { return put(new JsonObject(), kv); }

    /** Adds key/value pairs (null values are left out). */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    private static void need(boolean ok, String msg) { if (!ok) throw new ApiError("400", msg); }

    private static <T> T found(T x, String msg) {
        if (x == null) throw new ApiError("404", msg);
        return x;
    }

    static String t(String s) { return s == null ? "" : s.trim(); }

    private static String time(long ms) { return DT.format(Instant.ofEpochMilli(ms)); }

    private static LocalDate date(String s, String msg) {
        try {
            return LocalDate.parse(s);
        } catch (RuntimeException e) {
            throw new ApiError("400", msg);
        }
    }

    private static String phone(String phone, String msg) {
        need(phone.matches("1\\d{10}"), msg);
        return phone;
    }

    private static Form form(Req r) {
        Form f = null;
        try {
            f = GSON.fromJson(r.s("json"), Form.class);
        } catch (RuntimeException ignored) {
            // answered below
        }
        need(f != null, "参数有误");
        return f;
    }

    static String yuan(long cents) { return String.format(Locale.ROOT, "%d.%02d", cents / 100, cents % 100); }

    static long cents(String s) {
        try {
            return new BigDecimal(s.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact();
        } catch (RuntimeException e) {
            throw new ApiError("400", "金额有误");
        }
    }

    /** A one-page PDF showing the given lines (ASCII; other characters become '?'), written by hand. */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 370 Td 18 TL\n");
        for (String line : lines) text.append('(').append(line.replaceAll("[^\\x20-\\x7e]", "?").replaceAll("([()\\\\])", "\\\\$1")).append(") Tj T*\n");
        String stream = text.append("ET\n40 40 515 350 re S\n").toString();
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 420] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "endstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int at = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append('\n').append(xref).append("trailer\n<< /Size ").append(objs.length + 1)
                .append(" /Root 1 0 R >>\nstartxref\n").append(at).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The picture for /pic/RRGGBB.png: a 640x320 PNG shading from that colour to white. */
    static Stored picture(String name) {
        if (!name.matches("[0-9A-Fa-f]{6}\\.png")) return null;
        BufferedImage image = new BufferedImage(640, 320, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setPaint(new GradientPaint(0, 0, new Color(Integer.parseInt(name.substring(0, 6), 16)), 0, 480, Color.WHITE));
        g.fillRect(0, 0, 640, 320);
        g.dispose();
        Stored f = new Stored();
        f.name = name;
        f.contentType = "image/png";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        f.data = out.toByteArray();
        return f;
    }
}
