/* Part of the backend stand-in (see StubServer): citizen reports, property services and community.
 * Keeps reports, repair requests, community talents and reward recharges per user, lists them back
 * paged, keeps uploaded photos in the file server (Store, served under /files/civic/upload/); serves
 * the communities of the district (civic-cells.json, the one cell list of every area; with their
 * distance from a given point), grid workers, property companies and suspect clues from the
 * civic-*.json data files, and answers the map web service's suggestion and reverse geocoding from
 * the place list in civic-places.json. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Every handler here works on in-memory lists of row maps (reports, recharges, repairs, talents)
 * that are lost when the process ends, and the methods that touch those lists are synchronized on
 * this instance so that adding and listing do not interleave. One counter, ids, numbers every
 * report, repair, recharge, talent and uploaded file name, so the numbers behind one prefix have
 * gaps. list() builds new maps from a data array on each call, so handlers may add keys such as
 * DISTANCE or CELL_SHORT without affecting other requests. Routes added through route() obey the
 * maintenance flag. register must run before any request, because it sets server and store and
 * copies the static images into the store.
 */
final class CivicApi implements StubServer.Area {

    /**
     * Files of the data folder served as they are: sub-folder of civic-files → URL prefix. The
     * images go to the file server (Store files under civic/, served at /files/civic/).
     */
    private static final String[][] STATIC = {
            {"img", "/files/civic/"},
            {"appexplain", "/zhjf/appexplain/"},
            {"h5", "/h5/civic/"},
    };
    /** Where uploads are served, relative to the file server (FILE_SERVER = ${server}/files/). */
    private static final String UPLOADS = "civic/upload/";
    /** The salt getToken uses for the default user name "dsfsd" (Constant.getToken). */
    private static final String DEFAULT_NAME = "dsfsd";
    private static final String DEFAULT_SALT = ",zhjf,YOUR_TOKEN_SECRET";
    /** Map places within this distance of a point are its points of interest. */
    private static final double POI_RADIUS_KM = 1.5;
    /** The nearby communities answer lists this many. */
    private static final int NEARBY_CELLS = 5;

    private StubServer server;
    private Store store;
    /** Maintenance mode: every endpoint here answers 503 until it is switched off again. */
    private volatile boolean down;
    private final AtomicInteger ids = new AtomicInteger(1);
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private final List<Map<String, Object>> recharges = new ArrayList<>();
    private final List<Map<String, Object>> repairs = new ArrayList<>();
    private final List<Map<String, Object>> talents = new ArrayList<>();

    @Override
    public void register(StubServer server) {
        this.server = server;
        this.store = server.store;
        serveStaticFiles();
        server.route("/stub/civic/maintenance", req -> {
            down = "1".equals(req.param("on"));
            return Json.map("result", "01", "down", down);
        });
        // citizen reports
        route("/app/getAppchaoyangreport.do", this::report);
        route("/app/getAppchaoyangreportlist.do", this::reportList);
        route("/app/getAppchaoyangreportTotalfee.do", this::rewardTotal);
        route("/app/getAppRechargeFeeList.do", this::rechargeList);
        route("/app/getClue.do", this::clues);
        // the handling office's side of a report: state, result and a reward paid as phone credit
        route("/stub/civic/report/handle", this::handleReport);
        // property
        route("/app/getPropertyPage.do", this::propertyPage);
        route("/appfhadminserver/getAppreportrepair.do", this::repair);
        route("/appfhadminserver/getAppreportlist.do", this::repairList);
        // communities and their people
        route("/appinit/getAppCellAll.do", req -> Json.map("result", "01", "listcell", cells(req)));
        route("/appinit/getAppregion.do", this::searchCells);
        route("/appinit/getAppcelldistance.do", this::nearbyCells);
        route("/appfhadminserver/getAppcommunitylist.do", this::communityPeople);
        route("/appfhadminserver/getAppapplyforcommunitylist.do", this::myTalents);
        // the map web service (getRetrofitTen)
        route("/ws/place/v1/suggestion", this::suggestion);
        route("/ws/geocoder/v1", this::geocoder);
    }

    private void route(String path, StubServer.Route handler) {
        server.route(path, req -> down ? StubServer.Reply.status(503, Json.map("resCode", 503, "resMsg", "系统维护中"))
                : handler.handle(req));
    }

    // ---------------------------------------------------------------- reports

    private synchronized Object report(Req req) throws IOException {
        Store.User user = store.byId(req.param("USER_ID", ""));
        if (user == null || !fkeyOk(req, req.param("USERNAME"), req.param("FKEY"))) {
            return reply("02", "用户校验失败");
        }
        String type = req.param("EVENT_TYPE", "");
        Map<String, Object> module = reportType(req, type);
        if (module == null) {
            return reply("02", "未知的举报类型");
        }
        if (req.param("EVENT_CONTENT", "").trim().isEmpty()) {
            return reply("02", "内容不能为空");
        }
        Double lat = number(req.param("INCIDENT_LATITUDE"));
        Double lng = number(req.param("INCIDENT_LONGITUDE"));
        if (lat == null || lng == null || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            return reply("02", "事发位置坐标有误");
        }
        String id = "E" + ids.getAndIncrement();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("EVENT_REPORT_M_ID", id);
        row.put("USER_ID", user.id);
        row.put("EVENT_TYPE", type);
        row.put("MODULE_NAME", module.get("MODULE_NAME"));
        row.put("MODULE_ICON", module.get("MODULE_ICON"));
        row.put("EVENT_STATE", "0");
        row.put("EVENT_CONTENT", req.param("EVENT_CONTENT").trim());
        row.put("INCIDENT_ADDRESS", req.param("INCIDENT_ADDRESS", ""));
        row.put("INCIDENT_LATITUDE", req.param("INCIDENT_LATITUDE"));
        row.put("INCIDENT_LONGITUDE", req.param("INCIDENT_LONGITUDE"));
        row.put("REPORT_DATE", now());
        row.put("NAME", req.param("NAME", ""));
        row.put("MOBILE", req.param("MOBILE", ""));
        List<String> photos = saveFiles(req, "file", id, 3);
        for (int i = 0; i < 3; i++) {
            row.put("EVENT_IMG" + (i + 1), i < photos.size() ? photos.get(i) : null);
        }
        row.put("ISAMOUNT", "0");
        row.put("AMOUNTFEE", "0");
        for (String key : new String[]{"ENDTIME", "BANLIRESULT", "ENDNOTE", "CANCELTIME", "CANCELNOTE"}) {
            row.put(key, null);
        }
        reports.add(row);
        return Json.map("result", "01", "pd", Json.map("msg", "success", "EVENT_REPORT_M_ID", id));
    }

    private synchronized Object reportList(Req req) {
        Store.User user = store.byId(req.param("USER_ID", ""));
        if (user == null || !fkeyOk(req, req.param("USERNAME"), req.param("FKEY"))) {
            return Json.map("result", "02", "TotalPage", 0, "TotalResult", 0, "eventreportlist", new ArrayList<>());
        }
        String state = req.param("EVENT_STATE", "");
        List<Map<String, Object>> mine = newestFirst(reports.stream()
                .filter(r -> user.id.equals(r.get("USER_ID")))
                .filter(r -> state.isEmpty() || state.equals(r.get("EVENT_STATE"))));
        return page(req, mine, "eventreportlist");
    }

    /** Handling a report: EVENT_STATE 1 closes it; an AMOUNTFEE above 0 pays a reward as phone credit. */
    private synchronized Object handleReport(Req req) {
        Map<String, Object> row = find(reports, "EVENT_REPORT_M_ID", req.param("EVENT_REPORT_M_ID", ""));
        if (row == null) {
            return Json.map("result", "02", "msg", "no such report");
        }
        String state = req.param("EVENT_STATE", "1");
        row.put("EVENT_STATE", state);
        if ("1".equals(state)) {
            row.put("ENDTIME", now());
            row.put("BANLIRESULT", req.param("BANLIRESULT", ""));
            row.put("ENDNOTE", req.param("ENDNOTE", ""));
        }
        int fee = req.intParam("AMOUNTFEE", 0);
        if (fee > 0) {
            row.put("ISAMOUNT", "1");
            row.put("AMOUNTFEE", String.valueOf(fee));
            Store.User user = store.byId((String) row.get("USER_ID"));
            Map<String, Object> recharge = new LinkedHashMap<>();
            recharge.put("RECHARGE_ID", "R" + ids.getAndIncrement());
            recharge.put("USER_ID", user.id);
            recharge.put("PHONE", user.phone);
            recharge.put("FEE", fee);
            recharge.put("INSTRUCTION", "举报奖励：" + row.get("MODULE_NAME"));
            recharge.put("ADDDATE", now());
            recharge.put("REMARK", row.get("EVENT_REPORT_M_ID"));
            recharges.add(recharge);
        }
        return Json.map("result", "01", "msg", "success");
    }

    private synchronized Object rewardTotal(Req req) {
        Store.User user = store.byId(req.param("USER_ID", ""));
        if (user == null) {
            return Json.map("result", "02", "rechargeTotalfee", null);
        }
        int total = recharges.stream().filter(r -> user.id.equals(r.get("USER_ID")))
                .mapToInt(r -> (Integer) r.get("FEE")).sum();
        return Json.map("result", "01", "rechargeTotalfee", Json.map("USER_ID", user.id, "USERNAME", user.phone,
                "PHONE", user.phone, "CELL_NAME", user.cellName, "REGISTRATIONTIME", null, "TOTALFEE", total));
    }

    private synchronized Object rechargeList(Req req) {
        Store.User user = store.byId(req.param("USER_ID", ""));
        if (user == null) {
            return Json.map("result", "02", "rechargeFeeList", new ArrayList<>());
        }
        return Json.map("result", "01", "rechargeFeeList",
                newestFirst(recharges.stream().filter(r -> user.id.equals(r.get("USER_ID")))));
    }

    private Object clues(Req req) {
        List<Map<String, Object>> all = list(Json.data("civic-clues.json", req.server).getAsJsonObject().get("clues"));
        int show = Math.max(1, req.intParam("showCount", 20));
        int from = (Math.max(1, req.intParam("currentPage", 1)) - 1) * show;
        return Json.map("result", "01", "pd", all.subList(Math.min(from, all.size()), Math.min(from + show, all.size())));
    }

    /** The report types are the report modules of the 金凤群众 page (modules.json, PAGE_JINFENGP). */
    private static Map<String, Object> reportType(Req req, String type) {
        JsonElement group = Json.data("modules.json", req.server).getAsJsonObject().get("PAGE_JINFENGP");
        for (Map<String, Object> module : list(group)) {
            if (!"bottom".equals(module.get("MODULE_TYPE")) && type.equals(module.get("MODULE_SHORT"))) {
                return module;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- property

    private Object propertyPage(Req req) {
        Map<String, Object> cell = find(cells(req), "CELL_ID", req.param("CELL_ID", ""));
        Map<String, Object> company = cell == null ? null : company(req, (String) cell.get("PROPERTY_COM_M_ID"));
        if (company == null) {
            return Json.map("result", "02", "CELL_NAME", cell == null ? null : cell.get("CELL_SHORT"),
                    "MODULE", new ArrayList<>(), "pd", new ArrayList<>());
        }
        Map<String, Object> page = new LinkedHashMap<>(company);
        page.put("result", "01");
        page.put("CELL_NAME", cell.get("CELL_SHORT"));
        return page;
    }

    private synchronized Object repair(Req req) throws IOException {
        Store.User user = store.byId(req.param("USER_ID", ""));
        Map<String, Object> company = company(req, req.param("PROPERTY_COM_M_ID", ""));
        Map<String, Object> cell = find(cells(req), "CELL_ID", req.param("CELL_ID", ""));
        if (user == null || company == null || cell == null) {
            return reply("02", "用户、物业或小区不存在");
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> module = find((List<Map<String, Object>>) company.get("pd"), "PROPERTYMODULE_ID",
                req.param("PROPERTYMODULE_ID", ""));
        if (module == null) {
            return reply("02", "请选择报修类别");
        }
        if (req.param("REPAIR_CONTENT", "").trim().isEmpty() || !req.param("MOBILE", "").matches("\\d{11}")) {
            return reply("02", "请填写内容描述和正确的手机号");
        }
        String id = "W" + ids.getAndIncrement();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("PROPERTY_REPAIR_M_ID", id);
        row.put("USER_ID", user.id);
        row.put("PROPERTY_COM_M_ID", company.get("PROPERTY_COM_M_ID"));
        row.put("PROPERTYMODULE_ID", module.get("PROPERTYMODULE_ID"));
        row.put("TYPE", module.get("MODULE_NAME"));
        row.put("MODULE_ICON", module.get("MODULE_ICON"));
        row.put("MODULE_ICON_ACTIVE", module.get("MODULE_ICON"));
        row.put("CELL_ID", cell.get("CELL_ID"));
        row.put("CELL_SHORT", cell.get("CELL_SHORT"));
        for (String key : new String[]{"ADDRESS", "BUILDING_NO", "BUILDING_UNIT_NO", "DOORPLATE", "NAME", "MOBILE"}) {
            row.put(key, req.param(key, ""));
        }
        row.put("REPAIR_CONTENT", req.param("REPAIR_CONTENT").trim());
        row.put("REPAIR_STATE", "0");
        row.put("ADD_TIME", now());
        row.put("EVALUATION_RESULT", null);
        List<String> photos = saveFiles(req, "file", id, 3);
        for (int i = 0; i < 3; i++) {
            row.put("REPORT_IMG" + (i + 1), i < photos.size() ? photos.get(i) : null);
        }
        repairs.add(row);
        return reply("01", "success");
    }

    private synchronized Object repairList(Req req) {
        Store.User user = store.byId(req.param("USER_ID", ""));
        if (user == null) {
            return Json.map("result", "02", "TotalPage", 0, "TotalResult", 0, "eventreportlist", new ArrayList<>());
        }
        return page(req, newestFirst(repairs.stream().filter(r -> user.id.equals(r.get("USER_ID")))), "eventreportlist");
    }

    private static Map<String, Object> company(Req req, String id) {
        return find(list(Json.data("civic-property.json", req.server).getAsJsonObject().get("companies")),
                "PROPERTY_COM_M_ID", id);
    }

    // ---------------------------------------------------------------- communities

    private static List<Map<String, Object>> cells(Req req) {
        return list(Json.data("civic-cells.json", req.server).getAsJsonObject().get("cells"));
    }

    /** Communities whose name holds the keyword (sign "cell"). */
    private Object searchCells(Req req) {
        String keyword = req.param("CELL_SHORT", "").trim();
        if (!"cell".equals(req.param("sign")) || keyword.isEmpty()) {
            return Json.map("result", "02", "listcell", new ArrayList<>());
        }
        return Json.map("result", "01", "listcell", cells(req).stream()
                .filter(c -> ((String) c.get("CELL_SHORT")).contains(keyword)).collect(Collectors.toList()));
    }

    /** The communities nearest to LATITUDE/LONGITUDE, nearest first, with DISTANCE in km. */
    private Object nearbyCells(Req req) {
        Double lat = number(req.param("LATITUDE"));
        Double lng = number(req.param("LONGITUDE"));
        if (lat == null || lng == null) {
            return Json.map("result", "02", "listcell", new ArrayList<>());
        }
        List<Map<String, Object>> near = new ArrayList<>();
        for (Map<String, Object> cell : cells(req)) {
            double km = distanceKm(lat, lng, Double.parseDouble((String) cell.get("LATITUDE")),
                    Double.parseDouble((String) cell.get("LONGITUDE")));
            cell.put("DISTANCE", BigDecimal.valueOf(km).setScale(2, RoundingMode.HALF_UP).doubleValue());
            near.add(cell);
        }
        near.sort(Comparator.comparingDouble(c -> (Double) c.get("DISTANCE")));
        return Json.map("result", "01", "listcell", near.subList(0, Math.min(NEARBY_CELLS, near.size())));
    }

    private synchronized Object communityPeople(Req req) {
        String cellId = req.param("CELL_ID", "");
        Map<String, Object> cell = find(cells(req), "CELL_ID", cellId);
        if (cell == null) {
            return Json.map("result", "02", "shequnengrenlist", new ArrayList<>(), "griduserlist", new ArrayList<>());
        }
        List<Map<String, Object>> workers = list(Json.data("civic-cells.json", req.server).getAsJsonObject().get("gridusers"))
                .stream().filter(w -> cellId.equals(w.get("CELL_ID"))).collect(Collectors.toList());
        workers.forEach(w -> w.put("CELL_SHORT", cell.get("CELL_SHORT")));
        List<Map<String, Object>> able = talents.stream().filter(t -> cellId.equals(t.get("CELL_ID")))
                .collect(Collectors.toList());
        return Json.map("result", "01", "shequnengrenlist", able, "griduserlist", workers);
    }

    /** A user's community talents: TYPE select lists them, add and update store one. */
    private synchronized Object myTalents(Req req) throws IOException {
        Store.User user = store.byId(req.param("USER_ID", ""));
        if (user == null) {
            return talentReply("02", "用户不存在", null);
        }
        String type = req.param("TYPE", "");
        if ("select".equals(type)) {
            return talentReply("01", "success", user);
        }
        Map<String, Object> row;
        if ("add".equals(type)) {
            if (!req.files.containsKey("file") || !req.files.containsKey("file1")) {
                return talentReply("02", "请上传身份证正反面照片", user);
            }
            row = new LinkedHashMap<>();
            row.put("SHEQUNENGREN_ID", "T" + ids.getAndIncrement());
            row.put("USER_ID", user.id);
            row.put("AUTHENTICATION", "0");
            row.put("PHOTO", "");
        } else if ("update".equals(type)) {
            row = find(talents, "SHEQUNENGREN_ID", req.param("SHEQUNENGREN_ID", ""));
            if (row == null || !user.id.equals(row.get("USER_ID"))) {
                return talentReply("02", "没有这条记录", user);
            }
        } else {
            return talentReply("02", "未知的操作", user);
        }
        Map<String, Object> cell = find(cells(req), "CELL_ID", req.param("CELL_ID", ""));
        if (req.param("NAME", "").isEmpty() || !req.param("MOBILE", "").matches("\\d{11}") || cell == null) {
            return talentReply("02", "请填写姓名、正确的手机号和小区", user);
        }
        for (String key : new String[]{"NAME", "SEX", "CELL_ID", "MOBILE", "OCCUPATION", "GOOD_AT", "SERVICE_TIME",
                "INTRODUCTION", "REMARK1", "REMARK2", "COMMUNITY_ID"}) {
            row.put(key, req.param(key, ""));
        }
        row.put("CELL_SHORT", cell.get("CELL_SHORT"));
        String id = (String) row.get("SHEQUNENGREN_ID");
        putFile(req, row, "photo", "PHOTO", id);
        putFile(req, row, "file", "IDCARD_IMG1", id);
        putFile(req, row, "file1", "IDCARD_IMG2", id);
        if ("add".equals(type)) {
            talents.add(row);
        }
        return talentReply("01", "success", user);
    }

    private Object talentReply(String result, String msg, Store.User user) {
        List<Map<String, Object>> mine = user == null ? new ArrayList<>()
                : talents.stream().filter(t -> user.id.equals(t.get("USER_ID"))).collect(Collectors.toList());
        return Json.map("result", result, "pd", Json.map("msg", msg, "myshequnengrenlist", mine));
    }

    private void putFile(Req req, Map<String, Object> row, String part, String field, String id) throws IOException {
        List<String> saved = saveFiles(req, part, id, 1);
        if (!saved.isEmpty()) {
            row.put(field, saved.get(0));
        }
    }

    // ---------------------------------------------------------------- map web service

    private Object suggestion(Req req) {
        String keyword = req.param("keyword", "").trim();
        String region = req.param("region", "");
        if (keyword.isEmpty()) {
            return Json.map("status", 347, "message", "查询无结果", "data", new ArrayList<>());
        }
        List<Object> data = new ArrayList<>();
        // Unlike a real place-suggestion service, this searches only the places listed in
        // civic-places.json, by plain substring match on title or address. A keyword that matches
        // nothing still gives status 0 with an empty list; only an empty keyword gives 347.
        for (Map<String, Object> place : places(req)) {
            String title = (String) place.get("title");
            String address = (String) place.get("address");
            if ((region.isEmpty() || region.equals(place.get("region")))
                    && (title.contains(keyword) || address.contains(keyword))) {
                data.add(poi(place, null));
            }
        }
        return Json.map("status", 0, "message", "query ok", "count", data.size(), "data", data);
    }

    /** Reverse geocoding of "lat,lng": the places within POI_RADIUS_KM, nearest first. */
    private Object geocoder(Req req) {
        // The answer holds only the listed places nearby, as pois whose _distance is in metres
        // rounded from km (0.4567 km gives 457). Unlike a real reverse geocoder, it gives no
        // address for the point itself, and a point with no listed place within 1.5 km gets status
        // 0 with an empty list.
        String[] location = req.param("location", "").split(",");
        Double lat = location.length == 2 ? number(location[0]) : null;
        Double lng = location.length == 2 ? number(location[1]) : null;
        if (lat == null || lng == null || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            return Json.map("status", 310, "message", "请求参数信息有误", "result", null);
        }
        List<Map<String, Object>> near = new ArrayList<>();
        for (Map<String, Object> place : places(req)) {
            double km = distanceKm(lat, lng, (Double) place.get("lat"), (Double) place.get("lng"));
            if (km <= POI_RADIUS_KM) {
                near.add(poi(place, Math.round(km * 1000)));
            }
        }
        near.sort(Comparator.comparingLong(p -> (Long) p.get("_distance")));
        return Json.map("status", 0, "message", "query ok", "result",
                Json.map("location", Json.map("lat", lat, "lng", lng), "poi_count", near.size(), "pois", near));
    }

    private static List<Map<String, Object>> places(Req req) {
        return list(Json.data("civic-places.json", req.server).getAsJsonObject().get("places"));
    }

    private static Map<String, Object> poi(Map<String, Object> place, Long distance) {
        Map<String, Object> poi = Json.map("title", place.get("title"), "address", place.get("address"),
                "location", Json.map("lat", place.get("lat"), "lng", place.get("lng")));
        if (distance != null) {
            poi.put("_distance", distance);
        }
        return poi;
    }

    // ---------------------------------------------------------------- files

    private void serveStaticFiles() {
        Path root = Json.dataDir().resolve("civic-files");
        for (String[] folder : STATIC) {
            try (Stream<Path> files = Files.list(root.resolve(folder[0]))) {
                for (Path file : files.collect(Collectors.toList())) {
                    byte[] data = Files.readAllBytes(file);
                    String name = file.getFileName().toString();
                    if (folder[1].startsWith("/files/")) {
                        store.saveFile(folder[1].substring("/files/".length()) + name, data);
                    } else {
                        server.route(folder[1] + name, req -> StubServer.Reply.file(UserApi.contentType(name), data));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("missing data folder civic-files/" + folder[0], e);
            }
        }
    }

    /** Saves up to max files of one multipart field; returns their paths relative to the file server. */
    private List<String> saveFiles(Req req, String field, String owner, int max) {
        List<String> paths = new ArrayList<>();
        for (Req.Part part : req.files.getOrDefault(field, new ArrayList<>())) {
            if (paths.size() == max || part.data.length == 0) {
                continue;
            }
            String name = part.filename.replaceAll("[^A-Za-z0-9._-]", "_");
            String path = UPLOADS + owner + "-" + ids.getAndIncrement() + "-" + name;
            store.saveFile(path, part.data);
            paths.add(path);
        }
        return paths;
    }

    // ---------------------------------------------------------------- helpers

    /**
     * FKEY is MD5(user name + yyyyMMdd + salt): the salt is INIT_FKEY of the app configuration, or
     * the default user's own one (Constant.getToken). Today's and yesterday's dates both pass.
     */
    private static boolean fkeyOk(Req req, String userName, String fkey) {
        if (userName == null || fkey == null) {
            return false;
        }
        String salt = DEFAULT_SALT;
        if (!DEFAULT_NAME.equals(userName)) {
            salt = null;
            for (Map<String, Object> config : list(Json.data("appConfig.json", req.server).getAsJsonObject().get("listconfig"))) {
                if ("INIT_FKEY".equals(config.get("MODULE_GROUP"))) {
                    salt = (String) config.get("GO_URL");
                }
            }
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        long now = System.currentTimeMillis();
        for (long time : new long[]{now, now - 24L * 3600 * 1000}) {
            if (fkey.equals(md5(userName + day.format(new Date(time)) + salt))) {
                return true;
            }
        }
        return false;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object reply(String result, String msg) {
        return Json.map("result", result, "pd", Json.map("msg", msg));
    }

    private static Object page(Req req, List<Map<String, Object>> rows, String listName) {
        int show = Math.max(1, req.intParam("showCount", 20));
        int current = Math.max(1, req.intParam("currentPage", 1));
        int from = Math.min((current - 1) * show, rows.size());
        return Json.map("result", "01", "TotalPage", (rows.size() + show - 1) / show, "TotalResult", rows.size(),
                listName, new ArrayList<>(rows.subList(from, Math.min(from + show, rows.size()))));
    }

    private static List<Map<String, Object>> newestFirst(Stream<Map<String, Object>> rows) {
        List<Map<String, Object>> list = rows.collect(Collectors.toList());
        java.util.Collections.reverse(list);
        return list;
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, String key, String value) {
        for (Map<String, Object> row : rows) {
            if (value != null && value.equals(row.get(key))) {
                return row;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> list(JsonElement array) {
        if (array == null || !array.isJsonArray()) {
            return new ArrayList<>();
        }
        return Json.GSON.fromJson(array, new TypeToken<List<LinkedHashMap<String, Object>>>() {
        }.getType());
    }

    private static Double number(String text) {
        try {
            Double value = text == null ? null : Double.valueOf(text.trim());
            return value == null || value.isNaN() || value.isInfinite() ? null : value;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
