/* Part of the backend stand-in (see StubServer): party building. PARTY_BASE's
 * collect/ApiPartyBuildingAction.do by actionType over the organisation tree, branches, branch
 * rosters, activities and the members who checked in (data/party-org.json, then what is posted);
 * BASE_URL's apppartbuild/add and selectlist (floating and probationary member registrations, per
 * user); and the media host's member photos the roster names (/home/uploadfile/party/x.png,
 * served from its root as /party/x.png; plain placeholders in data/party-files). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class PartyApi implements StubServer.Area {

    private static final String[] MEMBER_FIELDS = {"partybranchId", "personalType", "typesOfPartyMembers",
            "personalName", "personalPerno", "personalSex", "educationBackground", "personalNation", "nativePlace",
            "joinDate", "positiveDate", "buildingNo", "transferDate", "speciality", "certificate", "duty", "address",
            "contactNumber", "remarks", "ossid"};
    private static final String[] REGISTRATION_FIELDS = {"USERNAME", "APP_USER_ID", "CELL_NAME", "CELL_ID", "NAME",
            "SEX", "NATION", "BIRTHDAY", "WENHUA", "IDCARD_NO", "PARTY_TYPE", "PARTY_TIME", "PERMANENT_ADDRESS",
            "MOBILE", "PARTY_BRANCH_CONTACTS", "CONTACT_MOBILE", "ACTIVES_PAYMENT"};
    /** The media host's upload folder, which it serves from its root. */
    private static final String UPLOAD_ROOT = "/home/uploadfile/";

    private Store store;
    private JsonArray depts;
    private JsonArray branches;
    private JsonArray introductions;
    private JsonArray roster;
    /** Members who checked in (seeded), activities with their sign-in counts, sign-ins, registrations. */
    private final List<JsonObject> members = new ArrayList<>();
    private final List<JsonObject> activities = new ArrayList<>();
    private final List<JsonObject> signins = new ArrayList<>();
    private final List<JsonObject> registrations = new ArrayList<>();
    private final AtomicInteger ids = new AtomicInteger(100);

    @Override
    public void register(StubServer server) {
        store = server.store;
        JsonObject data = Json.data("party-org.json", server.url()).getAsJsonObject();
        depts = data.getAsJsonArray("depts");
        branches = data.getAsJsonArray("branches");
        introductions = data.getAsJsonArray("introductions");
        roster = data.getAsJsonArray("roster");
        data.getAsJsonArray("members").forEach(m -> members.add(m.getAsJsonObject()));
        data.getAsJsonArray("activities").forEach(a -> activities.add(a.getAsJsonObject()));
        server.route("/szjf/api/collect/ApiPartyBuildingAction.do", this::action);
        server.route("/apppartbuild/add", this::addRegistration);
        server.route("/apppartbuild/selectlist", this::registrations);
        for (JsonElement row : roster) {
            String avatar = row.getAsJsonObject().get("avatar").getAsString();
            if (avatar.startsWith(UPLOAD_ROOT)) {
                servePhoto(server, avatar.substring(UPLOAD_ROOT.length() - 1));
            }
        }
    }

    /** Serves a member photo at its path on the media host, from its placeholder in data/party-files. */
    private static void servePhoto(StubServer server, String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        try {
            byte[] data = Files.readAllBytes(Json.dataDir().resolve("party-files").resolve(name));
            server.route(path, req -> StubServer.Reply.file(UserApi.contentType(name), data));
        } catch (IOException e) {
            throw new IllegalStateException("missing placeholder party-files/" + name, e);
        }
    }

    private synchronized Object action(Req req) {
        String type = req.param("actionType", "");
        switch (type) {
            case "queryTreeList":
                return rows(subTree(req.param("deptId_eq", "")));
            case "queryTreeList2":
                return rows(where(branches, "deptId", req.param("deptId_eq", "")));
            case "queryList":
                return rows(withDept(where(introductions, "deptId", req.param("deptId_eq", ""))));
            case "queryList2":
                return rosterOf(req.param("deptId_eq", ""));
            case "queryByPersonalPerno":
                return membersByPerno(req.param("personalPerno", ""));
            case "queryGridPartybranchactivityList":
                return rows(where(activities, "partybranchId", req.param("partybranchId_eq", "")));
            case "insertDirectPartyMember":
                return checkIn(req);
            case "insert":
                return signIn(req);
            default:
                return Json.map("msg", "未知的操作: " + type, "success", false);
        }
    }

    private static Object rows(List<JsonObject> rows) {
        return Json.map("total", rows.size(), "rows", rows);
    }

    private static List<JsonObject> where(Iterable<? extends JsonElement> list, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : list) {
            JsonObject row = element.getAsJsonObject();
            if (row.has(field) && value.equals(row.get(field).getAsString())) {
                found.add(row);
            }
        }
        return found;
    }

    private JsonObject dept(String deptId) {
        List<JsonObject> found = where(depts, "deptId", deptId);
        return found.isEmpty() ? null : found.get(0);
    }

    private JsonObject branch(String branchId) {
        List<JsonObject> found = where(branches, "partybranchid", branchId == null ? "" : branchId);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The whole tree for an empty id, else the departments under the given one. */
    private List<JsonObject> subTree(String deptId) {
        if (deptId.isEmpty()) {
            List<JsonObject> all = new ArrayList<>();
            depts.forEach(d -> all.add(d.getAsJsonObject()));
            return all;
        }
        return where(depts, "deptParentId", deptId);
    }

    /** Rows with their department's name and tree code. */
    private List<JsonObject> withDept(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject copy = row.deepCopy();
            JsonObject dept = dept(row.get("deptId").getAsString());
            if (dept != null) {
                copy.add("deptName", dept.get("deptName"));
                copy.add("deptTreeCode", dept.get("deptTreeCode"));
            }
            out.add(copy);
        }
        return out;
    }

    /** The branch members shown for a department, in roster order, with their branch's name. */
    private List<JsonObject> rosterOf(String deptId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : withDept(where(roster, "deptId", deptId))) {
            JsonObject branch = branch(row.get("partybranchId").getAsString());
            row.addProperty("partybranchName", branch == null ? null : branch.get("partybranchname").getAsString());
            out.add(row);
        }
        out.sort((a, b) -> a.get("orderNum").getAsInt() - b.get("orderNum").getAsInt());
        return out;
    }

    private List<JsonObject> membersByPerno(String perno) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject member : where(members, "personalPerno", perno)) {
            JsonObject copy = member.deepCopy();
            JsonObject branch = branch(member.get("partybranchId").getAsString());
            copy.addProperty("partybranchname", branch == null ? null : branch.get("partybranchname").getAsString());
            out.add(copy);
        }
        return out;
    }

    private Object checkIn(Req req) {
        if (branch(req.param("partybranchId")) == null) {
            return Json.map("msg", "所选党支部不存在", "success", false);
        }
        String perno = req.param("personalPerno", "");
        if (perno.isEmpty() || req.param("personalName", "").isEmpty()) {
            return Json.map("msg", "请先完成实名认证", "success", false);
        }
        if (!where(members, "personalPerno", perno).isEmpty()) {
            return Json.map("msg", "该党员已报到", "success", false);
        }
        JsonObject member = new JsonObject();
        String id = "d-" + ids.incrementAndGet();
        member.addProperty("directId", id);
        member.addProperty("id", id);
        for (String field : MEMBER_FIELDS) {
            member.addProperty(field, req.param(field));
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        member.addProperty("createDate", now);
        member.addProperty("modifiedDate", now);
        members.add(member);
        return Json.map("msg", "success", "success", true);
    }

    private Object signIn(Req req) {
        List<JsonObject> activity = where(activities, "activityId", req.param("activityId", ""));
        if (activity.isEmpty()) {
            return Json.map("msg", "活动不存在", "success", false);
        }
        if (req.param("signinName", "").isEmpty() || req.param("signinPhone", "").isEmpty()) {
            return Json.map("msg", "请填写签到人和电话", "success", false);
        }
        JsonObject signin = new JsonObject();
        for (String field : new String[]{"activityId", "signinName", "signinPhone", "signinAddressText", "signinAddressLaglnt"}) {
            signin.addProperty(field, req.param(field));
        }
        signins.add(signin);
        JsonObject row = activity.get(0);
        row.addProperty("nums", row.get("nums").getAsInt() + 1);
        return Json.map("msg", "success", "success", true);
    }

    private synchronized Object addRegistration(Req req) {
        if (store.byId(req.param("APP_USER_ID", "")) == null) {
            return Json.map("result", "02", "pd", Json.map("msg", "用户不存在"));
        }
        for (String field : new String[]{"NAME", "IDCARD_NO", "CELL_ID", "MOBILE"}) {
            if (req.param(field, "").isEmpty()) {
                return Json.map("result", "02", "pd", Json.map("msg", field + " 不能为空"));
            }
        }
        if (!req.files.containsKey("FRONT_IMG")) {
            return Json.map("result", "02", "pd", Json.map("msg", "请上传本人照片"));
        }
        JsonObject row = new JsonObject();
        row.addProperty("PARTY_MEMBER_ID", "pm-" + ids.incrementAndGet());
        for (String field : REGISTRATION_FIELDS) {
            row.addProperty(field, req.param(field));
        }
        row.addProperty("FRONT_IMG", req.files.get("FRONT_IMG").get(0).filename);
        row.addProperty("PARTY_CARD_IMG", req.files.containsKey("PARTY_CARD_IMG")
                ? req.files.get("PARTY_CARD_IMG").get(0).filename : null);
        row.addProperty("REMARK1", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        registrations.add(row);
        return Json.map("result", "01", "pd", Json.map("msg", "success"));
    }

    private synchronized Object registrations(Req req) {
        String userId = req.param("APP_USER_ID", "");
        if (store.byId(userId) == null) {
            return Json.map("result", "02", "pd", Json.map("msg", "用户不存在"));
        }
        List<JsonObject> mine = where(registrations, "APP_USER_ID", userId);
        int page = Math.max(req.intParam("currentPage", 1), 1);
        int count = Math.max(req.intParam("showCount", 20), 1);
        List<JsonObject> shown = mine.subList(Math.min((page - 1) * count, mine.size()), Math.min(page * count, mine.size()));
        Map<String, Object> pd = Json.map("msg", "success", "info", "共" + mine.size() + "条", "list", shown);
        return Json.map("result", "01", "pd", pd);
    }
}
