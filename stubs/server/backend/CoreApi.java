/* Part of the backend stand-in (see StubServer): the home, community and news tabs — module lists
 * by position, banners, app and community notices, the announcements of the cells paged (every
 * caller of app/getApppageinfo: the notice screens, the home page's marquee, the mine tab's
 * notices), the hot news of a module group (home care, wisdom property), the site search over the
 * stored news and the handy services. Catalogue data comes from stubs/server/data/core-*.json; the
 * cells are the civic area's (civic-cells.json). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class CoreApi implements StubServer.Area {

    @Override
    public void register(StubServer server) {
        // TEST_BASE: the new API
        server.route("/zhjf/api/modules/getIndex", req -> modules("getIndex", req));
        server.route("/zhjf/api/modules/getMany", req -> modules("getMany", req));
        server.route("/zhjf/api/banners/get", this::banners);
        server.route("/zhjf/api/appNotice/getList", this::appNotices);
        server.route("/zhjf/api/notice/getList", this::notices);
        // BASE_URL: the old API
        server.route("/app/getApppageinfo", this::pageInfo);
        server.route("/appSearch/getAppindexsearch.do", this::search);
        // BASE_URL2: the handy services of the home page
        server.route("/zhjf/zhjfHandyService.json", req -> Json.data("core-handy.json", req.server));
        // BASE_URL: the news list of the MVP sample (mvp.showNewsList)
        server.route("/stories/latest", this::latestStories);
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
     * app/getApppageinfo, by sign, newest first and paged (currentPage, showCount; totalPage and
     * totalResult tell the whole):
     * - "news": the stored news of TYPE in the module group MODULE_GROUP, each filter when sent;
     * - "cell": the cell announcements. With TYPEINFO=CELL those of the community BELONG and those
     *   for every community (BELONG ""); without it, all of them.
     */
    private Object pageInfo(Req req) {
        int page = Math.max(1, req.intParam("currentPage", 1));
        int size = Math.max(1, req.intParam("showCount", 10));
        String sign = req.param("sign", "");
        if ("news".equals(sign)) {
            String type = req.param("TYPE", "");
            String group = req.param("MODULE_GROUP", "");
            List<JsonElement> news = new ArrayList<>();
            for (JsonElement item : Json.data("core-news.json", req.server).getAsJsonArray()) {
                if ((type.isEmpty() || type.equals(text(item, "type")))
                        && (group.isEmpty() || group.equals(text(item, "MODULE_GROUP")))) {
                    news.add(item);
                }
            }
            newestFirst(news);
            return Json.map("result", "01", "listnews", page(news, page, size),
                    "totalPage", (news.size() + size - 1) / size, "totalResult", news.size());
        }
        if (!"cell".equals(sign)) {
            return UserApi.old("03", "msg", "unsuccess", "info", "缺少参数sign");
        }
        String belong = "CELL".equals(req.param("TYPEINFO")) ? req.param("BELONG", "") : null;
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement item : notices(req.server, "cell")) {
            String of = text(item, "BELONG");
            if (belong == null || of.isEmpty() || of.equals(belong)) {
                found.add(item);
            }
        }
        newestFirst(found);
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

    /** The stored news, newest first, as the sample's news list. */
    private Object latestStories(Req req) {
        List<JsonElement> news = new ArrayList<>();
        Json.data("core-news.json", req.server).getAsJsonArray().forEach(news::add);
        newestFirst(news);
        JsonArray stories = new JsonArray();
        String date = "";
        for (JsonElement each : news) {
            JsonObject item = each.getAsJsonObject();
            date = date.isEmpty() ? item.get("uptime").getAsString().replace("-", "") : date;
            stories.add(Json.GSON.toJsonTree(Json.map("id", item.get("id").getAsString(), "title", item.get("title").getAsString())));
        }
        return Json.map("date", date, "stories", stories);
    }

    /** Sorts news or notices by their uptime, the newest first (the same time keeps the data's order). */
    private static void newestFirst(List<JsonElement> items) {
        items.sort((a, b) -> text(b, "uptime").compareTo(text(a, "uptime")));
    }

    /** A field of a data item as text; "" when it is absent or null. */
    private static String text(JsonElement item, String field) {
        JsonElement value = item.getAsJsonObject().get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonArray page(List<JsonElement> items, int page, int size) {
        JsonArray shown = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            shown.add(items.get(i));
        }
        return shown;
    }
}
