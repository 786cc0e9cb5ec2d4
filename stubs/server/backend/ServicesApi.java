/* Part of the backend stand-in (see StubServer): the public services — the bus API (lines,
 * stations, vehicle positions and the arrival estimates computed from them), the garbage recycling
 * API (collector login, one-key orders), dog licences (applications per user with photos, cancel,
 * yearly inspection, the licence page), hospitals, the epidemic record query and the static
 * service menus. Data in stubs/server/data/services-*.json. (The hot news of the home-care page,
 * app/getApppageinfo sign=news, is served by CoreApi.) */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Registers handlers on a StubServer for the bus, recycling, dog licence, hospital and epidemic
 * record paths. It also records itself in a weak map keyed by server, so of(server) can reach its
 * state; before register it gives null. Bus answers are computed from services-bus.json, loaded
 * once at register, while the handlers for the other JSON files call Json.data again on each
 * request. Dog licences live in plain maps that are guarded by the instance lock. Orders, cancel
 * requests and epidemic queries are appended to synchronized lists that tests can inspect
 * afterwards.
 */
public final class ServicesApi implements StubServer.Area {

    private static final Map<StubServer, ServicesApi> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    /** This area's state on a server (for tests, and as the back office that reviews licences). */
    public static ServicesApi of(StubServer server) {
        return BY_SERVER.get(server);
    }

    private Store store;
    private JsonObject bus;

    /** One-key recycling orders, in the order they came. */
    public final List<Map<String, Object>> orders = Collections.synchronizedList(new ArrayList<>());
    /** Dog licences by DOGMANAGER_ID; the fields are those of the app's PdlistBean. */
    private final Map<String, Map<String, Object>> dogs = new LinkedHashMap<>();
    /** Photo file names of each licence, by form field (CARD_ID_PHOTO, ...). */
    private final Map<String, Map<String, List<String>>> dogPhotos = new LinkedHashMap<>();
    /** Every cancel request received, by DOGMANAGER_ID. */
    public final List<String> cancelRequests = Collections.synchronizedList(new ArrayList<>());
    /** Epidemic record queries logged by the app (title, query_phone, query_car_num). */
    public final List<Map<String, String>> outbreakQueries = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger licenceNumbers = new AtomicInteger();
    private final AtomicInteger orderNumbers = new AtomicInteger();

    @Override
    public void register(StubServer server) {
        store = server.store;
        bus = Json.data("services-bus.json", server.url()).getAsJsonObject();
        BY_SERVER.put(server, this);

        // bus API (BusApiManager's host)
        String busApi = "/yinchuanWeb/api/BusInfoService/";
        server.route(busApi + "queryBusLinesByStationName.json", this::linesByStation);
        server.route(busApi + "queryBusLineInfo.json", this::lineInfo);
        server.route(busApi + "getBusLineVehiclePos.json", this::vehiclePos);
        server.route(busApi + "getEstimatedTime.json", this::estimatedTime);

        // garbage recycling API (GarbageApiManager's host)
        server.route("/Api/Opendev/login", this::collectorLogin);
        server.route("/Api/Opendev/onekey_order", this::order);

        // dog licences (BASE_URL) and the licence page (static host)
        server.route("/appdog/uploadDogCrad", this::uploadDog);
        server.route("/appdog/getDoginfoByUserId", this::dogsOfUser);
        server.route("/appdog/delDogCard", this::cancelDog);
        server.route("/zhjf/dogcard/dogcard.html", this::dogCard);

        // static menus (XIAO4R_STATIC)
        server.route("/zhjf/appConfig/government_module.json", req -> Json.data("services-government_module.json", req.server));
        server.route("/zhjf/fourQuery.json", req -> Json.data("services-fourQuery.json", req.server));

        // hospitals (HIS_BASE)
        server.route("/portalApi/wxhealth/public/hospitals", this::hospitals);

        // epidemic records: the form service (YiQingActivity's host) and the app's query log (BASE_URL)
        server.route("/web/pubdata/query", this::outbreakRecords);
        server.route("/appother/getRecordTheOutbreak", this::outbreakQuery);
    }

    // ---- bus ----

    private JsonObject line(String id) {
        for (JsonElement line : bus.getAsJsonArray("lines")) {
            if (line.getAsJsonObject().get("busLineId").getAsString().equals(id)) {
                return line.getAsJsonObject();
            }
        }
        return null;
    }

    /** "1" / "up" is the line's own order of stations, "2" / "down" the reverse; else null. */
    private static Boolean up(String flag) {
        if ("1".equals(flag) || "up".equals(flag)) {
            return true;
        }
        if ("2".equals(flag) || "down".equals(flag)) {
            return false;
        }
        return null;
    }

    private static List<JsonObject> stations(JsonObject line, boolean up) {
        List<JsonObject> stations = new ArrayList<>();
        for (JsonElement station : line.getAsJsonArray("stations")) {
            stations.add(station.getAsJsonObject());
        }
        if (!up) {
            Collections.reverse(stations);
        }
        return stations;
    }

    private List<JsonObject> vehicles(String lineId, boolean up) {
        List<JsonObject> vehicles = new ArrayList<>();
        for (JsonElement vehicle : bus.getAsJsonArray("vehicles")) {
            JsonObject v = vehicle.getAsJsonObject();
            if (v.get("busLineId").getAsString().equals(lineId) && v.get("flag").getAsString().equals(up ? "up" : "down")) {
                vehicles.add(v);
            }
        }
        return vehicles;
    }

    /**
     * Seconds until each vehicle coming towards the station at strank reaches it, nearest first. A
     * vehicle stopped at station n is (strank - n) stations away; one driving towards station n is
     * half a stretch further.
     */
    private List<int[]> arrivals(String lineId, boolean up, int strank) {
        int perStation = bus.get("secondsPerStation").getAsInt();
        List<int[]> arrivals = new ArrayList<>();
        for (JsonObject v : vehicles(lineId, up)) {
            int at = v.get("strank").getAsInt();
            if (at > strank) {
                continue;
            }
            int seconds = (strank - at) * perStation + ("0".equals(v.get("status").getAsString()) ? perStation / 2 : 0);
            arrivals.add(new int[]{strank - at, seconds});
        }
        arrivals.sort((a, b) -> Integer.compare(a[1], b[1]));
        return arrivals;
    }

    private Object linesByStation(Req req) {
        String name = req.param("STATION_NAME", "").trim();
        List<Object> found = new ArrayList<>();
        if (!name.isEmpty()) {
            for (JsonElement element : bus.getAsJsonArray("lines")) {
                JsonObject line = element.getAsJsonObject();
                List<JsonObject> stations = stations(line, true);
                for (int i = 0; i < stations.size(); i++) {
                    if (stations.get(i).get("stationName").getAsString().contains(name)) {
                        List<int[]> next = arrivals(line.get("busLineId").getAsString(), true, i + 1);
                        found.add(Json.map("busLineId", line.get("busLineId").getAsString(),
                                "busLineName", line.get("busLineName").getAsString(),
                                "startStation", stations.get(0).get("stationName").getAsString(),
                                "endStation", stations.get(stations.size() - 1).get("stationName").getAsString(),
                                // minutes until the next bus reaches the station
                                "dura", String.valueOf(next.isEmpty() ? 0 : next.get(0)[1] / 60)));
                        break;
                    }
                }
            }
        }
        return Json.map("success", !found.isEmpty(), "stations", found);
    }

    private Object lineInfo(Req req) {
        JsonObject line = line(req.param("BUS_LINE_ID", ""));
        Boolean up = up(req.param("FLAG"));
        if (line == null || up == null) {
            return StubServer.Reply.status(404, Json.map("success", false, "busLine", null));
        }
        List<JsonObject> stations = stations(line, up);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < stations.size(); i++) {
            list.add(Json.map("stationName", stations.get(i).get("stationName").getAsString(),
                    "stationId", stations.get(i).get("stationId").getAsInt(), "strank", String.valueOf(i + 1)));
        }
        JsonArray times = line.getAsJsonArray(up ? "upTime" : "downTime");
        return Json.map("success", true, "busLine", Json.map("flag", up ? "up" : "down",
                "busLineId", line.get("busLineId").getAsString(), "busLineName", line.get("busLineName").getAsString(),
                "startStation", stations.get(0).get("stationName").getAsString(), "startTime", times.get(0).getAsString(),
                "endStation", stations.get(stations.size() - 1).get("stationName").getAsString(), "endTime", times.get(1).getAsString(),
                "stations", list));
    }

    private Object vehiclePos(Req req) {
        JsonObject line = line(req.param("BUS_LINE_ID", ""));
        Boolean up = up(req.param("FLAG"));
        if (line == null || up == null) {
            return StubServer.Reply.status(404, Json.map("success", false, "vehiclePos", new ArrayList<>()));
        }
        String lineId = line.get("busLineId").getAsString();
        List<JsonObject> stations = stations(line, up);
        List<Object> list = new ArrayList<>();
        for (JsonObject v : vehicles(lineId, up)) {
            JsonObject station = stations.get(v.get("strank").getAsInt() - 1);
            list.add(Json.map("status", v.get("status").getAsString(), "stationName", station.get("stationName").getAsString(),
                    "lon", station.get("lon").getAsDouble(), "lat", station.get("lat").getAsDouble(),
                    "flag", up ? "up" : "down", "strank", v.get("strank").getAsString(), "vehicleId", v.get("vehicleId").getAsInt(),
                    "avgSpeed", v.get("avgSpeed").getAsInt(), "position", "", "time", 0, "timen", 0, "bcStationId", "",
                    "curStationId", station.get("stationId").getAsString()));
        }
        return Json.map("success", true, "busLineId", lineId, "busLineName", line.get("busLineName").getAsString(), "vehiclePos", list);
    }

    private Object estimatedTime(Req req) {
        JsonObject line = line(req.param("BUS_LINE_ID", ""));
        Boolean up = up(req.param("FLAG"));
        int strank = req.intParam("STRANK", -1);
        if (line == null || up == null) {
            return StubServer.Reply.status(404, Json.map("success", false, "duras", new ArrayList<>()));
        }
        List<JsonObject> stations = stations(line, up);
        if (strank < 1 || strank > stations.size()
                || !stations.get(strank - 1).get("stationId").getAsString().equals(req.param("STATION_ID"))) {
            return StubServer.Reply.status(404, Json.map("success", false, "duras", new ArrayList<>()));
        }
        // the next two buses; a missing one is not real
        List<Object> duras = new ArrayList<>();
        for (int[] arrival : arrivals(line.get("busLineId").getAsString(), up, strank)) {
            if (duras.size() < 2) {
                duras.add(Json.map("stations", String.valueOf(arrival[0]), "dura", arrival[1], "isReal", true));
            }
        }
        while (duras.size() < 2) {
            duras.add(Json.map("stations", "0", "dura", 0, "isReal", false));
        }
        return Json.map("flag", up ? "up" : "down", "success", true, "busLineId", line.get("busLineId").getAsString(),
                "stationId", req.param("STATION_ID"), "busLineName", line.get("busLineName").getAsString(),
                "strank", String.valueOf(strank), "duras", duras);
    }

    // ---- garbage recycling ----

    /** Collector login: hash = MD5(ak + stamp + secret), stamp in seconds and recent. */
    private Object collectorLogin(Req req) throws Exception {
        JsonObject data = Json.data("services-garbage.json", req.server).getAsJsonObject();
        String ak = req.param("ak", "");
        JsonObject collector = null;
        for (JsonElement element : data.getAsJsonArray("collectors")) {
            if (element.getAsJsonObject().get("ak").getAsString().equals(ak)) {
                collector = element.getAsJsonObject();
            }
        }
        if (collector == null) {
            return StubServer.Reply.status(401, Json.map("code", 0, "msg", "回收员不存在"));
        }
        long stamp;
        try {
            stamp = Long.parseLong(req.param("stamp", ""));
        } catch (NumberFormatException e) {
            return StubServer.Reply.status(401, Json.map("code", 0, "msg", "时间戳错误"));
        }
        if (Math.abs(System.currentTimeMillis() / 1000 - stamp) > data.get("stampWindowSeconds").getAsLong()) {
            return StubServer.Reply.status(401, Json.map("code", 0, "msg", "请求已过期"));
        }
        if (!md5(ak + stamp + collector.get("secret").getAsString()).equals(req.param("hash"))) {
            return StubServer.Reply.status(401, Json.map("code", 0, "msg", "账号或密码错误"));
        }
        return Json.map("code", 1, "msg", "登录成功", "data", Json.map("ak", ak, "name", collector.get("name").getAsString()));
    }

    private Object order(Req req) {
        String telephone = req.param("telephone", "");
        if (!telephone.matches("1\\d{10}")) {
            return StubServer.Reply.status(400, Json.map("code", 0, "msg", "手机号不正确"));
        }
        if (req.param("community", "").isEmpty() || !req.param("number", "").matches("[1-9]\\d*")) {
            return StubServer.Reply.status(400, Json.map("code", 0, "msg", "请填写小区和数量"));
        }
        String id = "R" + orderNumbers.incrementAndGet();
        Map<String, Object> order = Json.map("order_id", id, "telephone", telephone);
        for (String field : new String[]{"province", "city", "district", "community", "number", "memo", "schedule"}) {
            order.put(field, req.param(field, ""));
        }
        order.put("addtime", now());
        orders.add(order);
        return Json.map("code", 1, "msg", "预约成功", "data", Json.map("order_id", id));
    }

    // ---- dog licences ----

    private static final String[] DOG_FIELDS = {"USERNAME", "USER_ID", "NAME", "ADDRESS", "DOG_NAME", "DOG_TYPE", "DOG_AGE",
            "DOG_COLOR", "PHONE", "MALE", "HEIGHT"};
    private static final String[] PHOTO_FIELDS = {"CARD_ID_PHOTO", "ADDRESS_PHOTO", "DOG_PHOTO", "IMMUNE_PHOTO"};

    /** A licence record as stored (the back office may change BZ, REMAEK and UPDATETIME). */
    public synchronized Map<String, Object> dogLicence(String dogManagerId) {
        return dogs.get(dogManagerId);
    }

    /** The photo file names a licence was sent with, by form field. */
    public synchronized Map<String, List<String>> dogPhotos(String dogManagerId) {
        return dogPhotos.get(dogManagerId);
    }

    /** The licences of a user, oldest first. */
    public synchronized List<Map<String, Object>> dogLicences(String userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> dog : dogs.values()) {
            if (userId.equals(dog.get("USER_ID"))) {
                list.add(dog);
            }
        }
        return list;
    }

    private synchronized Object uploadDog(Req req) {
        if (store.byId(req.param("USER_ID", "")) == null) {
            return Json.map("result", "00", "pd", Json.map("msg", "用户不存在"));
        }
        for (String field : new String[]{"NAME", "PHONE", "ADDRESS", "DOG_NAME"}) {
            if (req.param(field, "").isEmpty()) {
                return Json.map("result", "00", "pd", Json.map("msg", "请填写完整信息"));
            }
        }
        Map<String, Object> dog;
        String bianma = req.param("BIANMA", "");
        if (!bianma.isEmpty()) {
            // yearly inspection of a licence this user holds
            dog = null;
            for (Map<String, Object> held : dogLicences(req.param("USER_ID"))) {
                if (bianma.equals(held.get("BIANMA"))) {
                    dog = held;
                }
            }
            if (dog == null) {
                return Json.map("result", "00", "pd", Json.map("msg", "犬证编号不存在"));
            }
            dog.put("REMAEK", "年检已提交，等待审核");
        } else {
            dog = new LinkedHashMap<>();
            String id = java.util.UUID.randomUUID().toString().replace("-", "");
            dog.put("DOGMANAGER_ID", id);
            dog.put("BIANMA", String.format("JFQZ%s%04d", new SimpleDateFormat("yyyy").format(new Date()), licenceNumbers.incrementAndGet()));
            dog.put("ADDTIME", now());
            dog.put("REMAEK", "申请已提交，等待审核");
            dogs.put(id, dog);
        }
        for (String field : DOG_FIELDS) {
            dog.put(field, req.param(field, ""));
        }
        dog.put("UPDATETIME", now());
        dog.put("BZ", "审核中");
        Map<String, List<String>> photos = new LinkedHashMap<>();
        for (String field : PHOTO_FIELDS) {
            List<String> names = new ArrayList<>();
            for (Req.Part part : req.files.getOrDefault(field, new ArrayList<>())) {
                names.add(part.filename);
            }
            photos.put(field, names);
            dog.put(field + "0", names.size() > 0 ? names.get(0) : null);
            dog.put(field + "1", names.size() > 1 ? names.get(1) : null);
        }
        dogPhotos.put((String) dog.get("DOGMANAGER_ID"), photos);
        return Json.map("result", "01", "pd", Json.map("msg", "提交成功"));
    }

    private synchronized Object dogsOfUser(Req req) {
        return Json.map("result", "01", "pdlist", dogLicences(req.param("USER_ID", "")));
    }

    private synchronized Object cancelDog(Req req) {
        String id = req.param("DOGMANAGER_ID", "");
        cancelRequests.add(id);
        if (dogs.remove(id) == null) {
            return StubServer.Reply.status(404, Json.map("result", "00", "pd", Json.map("msg", "犬证不存在")));
        }
        dogPhotos.remove(id);
        return Json.map("result", "01", "pd", Json.map("msg", "注销成功"));
    }

    /** The licence page of an approved licence. */
    private synchronized Object dogCard(Req req) {
        Map<String, Object> dog = dogs.get(req.param("DOGMANAGER_ID", ""));
        if (dog == null || !"通过".equals(dog.get("BZ"))) {
            return StubServer.Reply.status(404, Json.map("result", "00", "message", "犬证不存在或未通过审核"));
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>犬只准养证</title></head><body><h2>犬只准养证</h2><table>");
        String[][] rows = {{"犬证编号", "BIANMA"}, {"犬主姓名", "NAME"}, {"住址", "ADDRESS"}, {"犬名", "DOG_NAME"}, {"犬种", "DOG_TYPE"},
                {"毛色", "DOG_COLOR"}, {"性别", "MALE"}, {"年检日期", "UPDATETIME"}};
        for (String[] row : rows) {
            html.append("<tr><th>").append(row[0]).append("</th><td>").append(escape(String.valueOf(dog.get(row[1])))).append("</td></tr>");
        }
        return StubServer.Reply.text("text/html; charset=utf-8", html.append("</table></body></html>").toString());
    }

    // ---- hospitals ----

    private Object hospitals(Req req) {
        String appType = null;
        try {
            JsonElement type = req.json().getAsJsonObject().get("appType");
            appType = type == null || type.isJsonNull() ? null : type.getAsString();
        } catch (RuntimeException e) {
            // not a JSON object
        }
        if (appType == null || appType.isEmpty()) {
            return Json.map("message", "appType不能为空", "rsp", null);
        }
        List<Object> rsp = new ArrayList<>();
        for (JsonElement element : Json.data("services-hospitals.json", req.server).getAsJsonArray()) {
            JsonObject hospital = element.getAsJsonObject();
            for (JsonElement type : hospital.getAsJsonArray("appTypes")) {
                if (type.getAsString().equals(appType)) {
                    rsp.add(Json.map("hospitalId", hospital.get("hospitalId").getAsString(),
                            "hospitalName", hospital.get("hospitalName").getAsString(),
                            "address", hospital.get("address").getAsString(), "imageUrl", hospital.get("imageUrl").getAsString()));
                }
            }
        }
        return Json.map("message", "success", "rsp", rsp);
    }

    // ---- epidemic records ----

    private Object outbreakRecords(Req req) {
        if (isEmpty(req.header("name")) || isEmpty(req.header("password"))) {
            return StubServer.Reply.status(401, Json.map("message", "未授权", "rows", null));
        }
        JsonObject query = req.json().getAsJsonObject();
        JsonObject form = Json.data("services-outbreak.json", req.server).getAsJsonObject();
        if (!form.get("FRMID").getAsString().equals(text(query, "FRMID")) || !form.get("SHORTID").getAsString().equals(text(query, "SHORTID"))) {
            return StubServer.Reply.status(404, Json.map("message", "表单不存在", "rows", null));
        }
        String phone = text(query, "F10");
        String plate = text(query, "F28");
        if (phone.isEmpty() && plate.isEmpty()) {
            return StubServer.Reply.status(400, Json.map("message", "请输入手机号或车牌号", "rows", null));
        }
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement row : form.getAsJsonArray("rows")) {
            JsonObject r = row.getAsJsonObject();
            if ((!phone.isEmpty() && phone.equals(text(r, "F10"))) || (!plate.isEmpty() && plate.equalsIgnoreCase(text(r, "F28")))) {
                rows.add(r);
            }
        }
        return Json.map("total", rows.size(), "rows", rows);
    }

    private Object outbreakQuery(Req req) {
        Map<String, String> query = new LinkedHashMap<>();
        for (String field : new String[]{"title", "query_phone", "query_car_num"}) {
            query.put(field, req.param(field));
        }
        outbreakQueries.add(query);
        return Json.map("result", "01");
    }

    // ---- helpers ----

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
