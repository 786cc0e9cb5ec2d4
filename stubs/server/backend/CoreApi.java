/* Part of the backend stand-in (see StubServer): the home, community and news tabs — module lists
 * by position, banners, app and community notices, cell announcements paged per cell, hot news and
 * the site search over the stored news, the cell search, the handy services, the session check of
 * the new API, the video-alarm sig and the real-name card of the home page. Catalogue data comes
 * from stubs/server/data/core-*.json. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class CoreApi implements StubServer.Area {

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store;
        // TEST_BASE: the new API
        server.route("/zhjf/api/modules/getIndex", req -> modules("getIndex", req));
        server.route("/zhjf/api/modules/getMany", req -> modules("getMany", req));
        server.route("/zhjf/api/banners/get", this::banners);
        server.route("/zhjf/api/appNotice/getList", this::appNotices);
        server.route("/zhjf/api/notice/getList", this::notices);
        server.route("/zhjf/api/user/getUserInfoByToken", this::userInfoByToken);
        // BASE_URL: the old API
        server.route("/app/getApppageinfo", this::pageInfo);
        server.route("/appSearch/getAppindexsearch.do", this::search);
        server.route("/appinit/getAppregion.do", this::cellSearch);
        server.route("/apphttp/genSig.do", this::genSig);
        // BASE_URL2: the handy services of the home page
        server.route("/zhjf/zhjfHandyService.json", req -> Json.data("core-handy.json", req.server));
        // BASE_URL: the news list of the MVP sample (mvp.showNewsList)
        server.route("/stories/latest", this::latestStories);
        // BASE_XS: the real name of the jwt's user (the certification area answers it the same way)
        server.route("/api/v2/verify/realnameinfo/", this::realNameInfo);
    }

    /** The module groups of one position, in the data file's order. */
    private Object modules(String list, Req req) {
        JsonObject positions = Json.data("core-modules.json", req.server).getAsJsonObject().getAsJsonObject(list);
        String position = req.param("position", "");
        if (!positions.has(position)) {
            return UserApi.fail(404, "没有该位置的模块：" + position);
        }
        return UserApi.ok(positions.get(position));
    }

    private Object banners(Req req) {
        JsonObject positions = Json.data("core-banners.json", req.server).getAsJsonObject();
        String position = req.param("position", "");
        return UserApi.ok(positions.has(position) ? positions.get(position) : new JsonArray());
    }

    /** The app notices, newest first; only those in force (status "1"). */
    private Object appNotices(Req req) {
        JsonArray shown = new JsonArray();
        for (JsonElement notice : notices(req.server, "app")) {
            if ("1".equals(notice.getAsJsonObject().get("status").getAsString())) {
                shown.add(notice);
            }
        }
        return UserApi.ok(shown);
    }

    /** The notices of one kind (typeinfo), e.g. COMMUNITY. */
    private Object notices(Req req) {
        String type = req.param("typeinfo", "");
        JsonArray shown = new JsonArray();
        for (JsonElement notice : notices(req.server, "notice")) {
            if (type.equals(notice.getAsJsonObject().get("typeinfo").getAsString())) {
                shown.add(notice);
            }
        }
        return UserApi.ok(shown);
    }

    private static JsonArray notices(String server, String kind) {
        return Json.data("core-notices.json", server).getAsJsonObject().getAsJsonArray(kind);
    }

    /**
     * The new API's session check: the user of the "token" header. A token that no longer belongs
     * to anyone (the account signed in again elsewhere) ends the session with resCode 403.
     */
    private Object userInfoByToken(Req req) {
        String token = req.header("token");
        if (token == null || token.isEmpty()) {
            return UserApi.fail(401, "未登录");
        }
        Store.User user = store.byToken(token);
        if (user == null) {
            return UserApi.fail(403, "您的账号已在其他设备登录，请重新登录");
        }
        return UserApi.ok(UserApi.userData(user));
    }

    /**
     * app/getApppageinfo: sign "cell" pages the announcements of the cell BELONG (all cells when
     * BELONG is empty); sign "news" pages the stored news of TYPE.
     */
    private Object pageInfo(Req req) {
        int page = Math.max(1, req.intParam("currentPage", 1));
        int size = Math.max(1, req.intParam("showCount", 10));
        if ("news".equals(req.param("sign"))) {
            String type = req.param("TYPE", "");
            List<JsonElement> news = new ArrayList<>();
            for (JsonElement item : Json.data("core-news.json", req.server).getAsJsonArray()) {
                if (type.isEmpty() || type.equals(item.getAsJsonObject().get("type").getAsString())) {
                    news.add(item);
                }
            }
            return Json.map("result", "01", "listnews", page(news, page, size));
        }
        String cell = req.param("BELONG", "");
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement item : notices(req.server, "cell")) {
            if (cell.isEmpty() || cell.equals(item.getAsJsonObject().get("belong").getAsString())) {
                found.add(item);
            }
        }
        return Json.map("result", "01", "listcell", page(found, page, size),
                "totalPage", (found.size() + size - 1) / size, "totalResult", found.size());
    }

    /** The site search: stored news whose title holds the words, paged. */
    private Object search(Req req) {
        String title = req.param("title", "").trim().toLowerCase(Locale.ROOT);
        int page = Math.max(1, req.intParam("currentPage", 1));
        int size = Math.max(1, req.intParam("showCount", 10));
        List<JsonElement> found = new ArrayList<>();
        if (!title.isEmpty()) {
            for (JsonElement item : Json.data("core-news.json", req.server).getAsJsonArray()) {
                if (item.getAsJsonObject().get("title").getAsString().toLowerCase(Locale.ROOT).contains(title)) {
                    found.add(item);
                }
            }
        }
        return Json.map("result", "01", "pdnew", page(found, page, size));
    }

    /** The cell search (sign "cell"): cells whose short name holds CELL_SHORT. */
    private Object cellSearch(Req req) {
        String word = req.param("CELL_SHORT", "").trim();
        JsonArray found = new JsonArray();
        if (!word.isEmpty()) {
            for (JsonElement cell : Json.data("core-cells.json", req.server).getAsJsonArray()) {
                if (cell.getAsJsonObject().get("CELL_SHORT").getAsString().contains(word)) {
                    found.add(cell);
                }
            }
        }
        return Json.map("result", "01", "listcell", found);
    }

    /**
     * The video-alarm user sig of a registered phone, valid for "expire" seconds: a digest of the
     * phone, the expiry and the time it was made. An unknown phone gets no sig.
     */
    private Object genSig(Req req) throws Exception {
        String phone = req.param("identifier", "");
        int expire = req.intParam("expire", 0);
        if (store.byPhone(phone) == null || expire <= 0) {
            return Json.map("result", "00", "pd", null);
        }
        long until = System.currentTimeMillis() / 1000 + expire;
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest((phone + ":" + until).getBytes(StandardCharsets.UTF_8));
        StringBuilder sig = new StringBuilder();
        for (byte b : digest) {
            sig.append(String.format("%02x", b));
        }
        return Json.map("result", "01", "pd", sig + "." + until);
    }

    /** The newest stored news, newest first, as the sample's news list. */
    private Object latestStories(Req req) {
        JsonArray news = Json.data("core-news.json", req.server).getAsJsonArray();
        JsonArray stories = new JsonArray();
        String date = "";
        for (int i = news.size() - 1; i >= 0; i--) {
            JsonObject item = news.get(i).getAsJsonObject();
            date = date.isEmpty() ? item.get("uptime").getAsString().replace("-", "") : date;
            stories.add(Json.GSON.toJsonTree(Json.map("id", item.get("id").getAsString(), "title", item.get("title").getAsString())));
        }
        return Json.map("date", date, "stories", stories);
    }

    private Object realNameInfo(Req req) {
        Store.User user = store.byJwt(req.header("jwt"));
        if (user == null) {
            return StubServer.Reply.status(401, Json.map("detail", "jwt missing or unknown"));
        }
        return Json.map("realname", user.realName, "idcardno", user.idCard, "mobile", user.phone);
    }

    private static JsonArray page(List<JsonElement> items, int page, int size) {
        JsonArray shown = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            shown.add(items.get(i));
        }
        return shown;
    }
}
