/* Part of the backend stand-in (see StubServer): accounts, in both of the app's APIs, over one user store.
 * - The new API (TEST_BASE, api/user/*): replies {resCode, resMsg, data}; calls after login carry
 *   the login token in header "token" (no token: 401, an unknown or replaced one: 403).
 * - The old API (BASE_URL, FKEY + USERNAME): replies {result, pd}; "01" is a handled request,
 *   "03" a missing parameter, and pd.msg tells the outcome.
 * Also the jwt (BASE_XS), the SMS codes (sent through Store.sendCode, which logs them), third-party
 * sign-in bound to a phone, profile edits, collections, and the file server (/files/: the uploads
 * kept in Store, the avatar and the other areas' photos). */
package backend;

import java.util.ArrayList;
import java.util.List;

final class UserApi implements StubServer.Area {

    /** The part names of the third-party ids, as the app sends them. */
    private static final String[] PLATFORMS = {"WX_ID", "QQ_OPEN_ID", "SINA_OPEN_ID"};

    private Store store;
    private int uploads;

    @Override
    public void register(StubServer server) {
        store = server.store;
        // TEST_BASE: the new API
        server.route("/zhjf/api/user/isReg", this::isRegistered);
        server.route("/zhjf/api/user/sendSmsCode", this::sendSmsCode);
        server.route("/zhjf/api/user/login", this::login);
        server.route("/zhjf/api/user/loginByCode", this::loginByCode);
        server.route("/zhjf/api/user/register", this::register);
        server.route("/zhjf/api/user/getUserInfo", this::userInfo);
        server.route("/zhjf/api/user/getUserInfoByToken", this::userInfoByToken);
        server.route("/zhjf/api/user/update", this::update);
        server.route("/zhjf/api/user/loginOut", this::logout);
        // BASE_XS: a jwt for a user, by name or phone
        server.route("/api/v2/verify/auth_with_username_or_phone_without_password/", this::jwt);
        // BASE_URL: the old API
        server.route("/appother/getApphasp.do", this::phoneCheck);
        server.route("/appinit/getAppregister.do", this::registerCode);
        server.route("/app/getApppageuser.do", this::pageUser);
        server.route("/app/getAppconllectdel.do", this::uncollect);
        server.route("/appinit/getAppuserinfo.do", this::updateUserInfo);
        server.route("/appauth/getApplogin", this::thirdPartyLogin);
        server.route("/appauth/getAppregister.do", this::thirdPartyRegister);
        // FILE_SERVER: uploaded files
        server.folder("/files/", this::file);
    }

    static Object fail(int code, String message) {
        return Json.map("resCode", code, "resMsg", message, "data", null);
    }

    static Object ok(Object data) {
        return Json.map("resCode", 200, "resMsg", "成功", "data", data);
    }

    static Object old(String result, Object... pd) {
        return Json.map("result", result, "pd", Json.map(pd));
    }

    static Object userData(Store.User user) {
        return Json.map("userId", user.id, "userName", user.phone, "phone", user.phone, "name", user.name,
                "cellId", user.cellId, "cellName", user.cellName, "photo", user.photo, "gxqm", user.signature,
                "token", user.token, "createTime", "2026-01-01 00:00:00");
    }

    /** The profile: userName is the name the user gave (ModifyActivity sends it as nickName). */
    static Object profile(Store.User user) {
        return Json.map("userId", user.id, "userName", user.name, "phone", user.phone, "name", user.name,
                "cellId", user.cellId, "cellName", user.cellName, "photo", user.photo, "gxqm", user.signature,
                "regionId", null, "regionName", null, "propertyId", null, "propertyName", null);
    }

    // ---- new API ----

    /** 200: the phone has an account; 404: it is free. */
    private Object isRegistered(Req req) {
        String phone = req.param("phone", "");
        if (phone.isEmpty()) {
            return fail(400, "手机号不能为空");
        }
        return store.byPhone(phone) != null ? Json.map("resCode", 200, "resMsg", "该手机号已注册")
                : Json.map("resCode", 404, "resMsg", "该手机号未注册");
    }

    private Object sendSmsCode(Req req) {
        String phone = req.param("phone", "");
        if (!phone.matches("1\\d{10}")) {
            return fail(400, "手机号格式不正确");
        }
        store.sendCode(phone);
        return Json.map("resCode", 200, "resMsg", "验证码已发送");
    }

    private Object login(Req req) {
        Store.User user = store.byPhone(req.param("phone", ""));
        if (user == null) {
            return fail(404, "用户不存在");
        }
        if (!Store.hash(req.param("password")).equals(user.passwordHash)) {
            return fail(401, "密码错误");
        }
        store.newToken(user);
        return ok(userData(user));
    }

    private Object loginByCode(Req req) {
        String phone = req.param("phone", "");
        Store.User user = store.byPhone(phone);
        if (user == null) {
            return fail(404, "用户不存在");
        }
        if (!store.useCode(phone, req.param("code"))) {
            return fail(401, "验证码错误");
        }
        store.newToken(user);
        return ok(userData(user));
    }

    private Object register(Req req) {
        String phone = req.param("phone", "");
        String password = req.param("password", "");
        String cellId = req.param("cellId", "");
        if (phone.isEmpty() || password.isEmpty() || cellId.isEmpty()) {
            return fail(400, "缺少参数");
        }
        if (store.byPhone(phone) != null) {
            return fail(409, "该手机号已注册");
        }
        if (!store.useCode(phone, req.param("code"))) {
            return fail(401, "验证码错误");
        }
        Store.User user = store.addUser(phone, password);
        user.cellId = cellId;
        user.cellName = store.cellName(cellId);
        store.newToken(user);
        return ok(Json.map("userId", user.id, "username", user.phone, "phone", user.phone, "cellId", user.cellId,
                "token", user.token, "xiao4rId", user.xiao4rId, "name", user.name));
    }

    private Object userInfo(Req req) {
        Store.User user = store.byId(req.param("userId", ""));
        if (user == null) {
            return fail(404, "用户不存在");
        }
        return ok(profile(user));
    }

    /**
     * The user of the "token" header, or the reply refusing it: 403 for a token that is no longer
     * valid, with its reason (a later login elsewhere replaced it, or it was logged out).
     */
    private Object tokenUser(Req req) {
        String token = req.header("token");
        if (token == null || token.isEmpty()) {
            return fail(401, "请先登录");
        }
        Store.User user = store.byToken(token);
        if (user != null) {
            return user;
        }
        return fail(403, store.wasReplaced(token) ? "您的账号已在其他设备登录，请重新登录" : "登录已过期，请重新登录");
    }

    private Object userInfoByToken(Req req) {
        Object user = tokenUser(req);
        return user instanceof Store.User ? ok(profile((Store.User) user)) : user;
    }

    /**
     * One path for all profile edits, told apart by the fields sent: password, nickName (the name
     * shown), gxqm (signature), cellId, or a file part (the avatar).
     */
    private Object update(Req req) {
        Object found = tokenUser(req);
        if (!(found instanceof Store.User)) {
            return found;
        }
        Store.User user = (Store.User) found;
        if (!user.id.equals(req.param("userId"))) {
            return fail(403, "无权修改其他用户");
        }
        List<Req.Part> files = req.files.get("file");
        boolean changed = false;
        if (req.param("password") != null) {
            if (req.param("password").isEmpty()) {
                return fail(400, "密码不能为空");
            }
            user.passwordHash = Store.hash(req.param("password"));
            changed = true;
        }
        if (req.param("nickName") != null) {
            user.name = req.param("nickName");
            changed = true;
        }
        if (req.param("gxqm") != null) {
            user.signature = req.param("gxqm");
            changed = true;
        }
        if (req.param("cellId") != null) {
            user.cellId = req.param("cellId");
            user.cellName = store.cellName(user.cellId);
            changed = true;
        }
        if (files != null && !files.isEmpty() && files.get(0).data.length > 0) {
            user.photo = saveUpload(user, files.get(0));
            changed = true;
        }
        return changed ? Json.map("resCode", 200, "resMsg", "修改成功") : fail(400, "没有要修改的内容");
    }

    private Object logout(Req req) {
        Object found = tokenUser(req);
        if (found instanceof Store.User) {
            ((Store.User) found).token = null;
            return Json.map("resCode", 200, "resMsg", "已退出");
        }
        return found;
    }

    private Object jwt(Req req) {
        Store.User user = store.byPhone(req.param("username_or_phone", ""));
        if (user == null) {
            return Json.map("jwt", null, "detail", "user not found");
        }
        user.jwt = "jwt-" + java.util.UUID.randomUUID();
        return Json.map("jwt", user.jwt);
    }

    // ---- old API ----

    private static String platform(Req req) {
        for (String key : PLATFORMS) {
            if (req.param(key) != null) {
                return key;
            }
        }
        return null;
    }

    /**
     * Whether a phone may be used: without a third-party id, "success" means it has no account yet
     * and "unsuccess" that it has one; with one, "success" means it may be bound to that account.
     */
    private Object phoneCheck(Req req) {
        String phone = req.param("PHONE", "");
        if (phone.isEmpty()) {
            return old("03", "msg", "unsuccess", "info", "缺少参数PHONE");
        }
        Store.User user = store.byPhone(phone);
        String platform = platform(req);
        if (platform == null) {
            return user == null ? old("01", "msg", "success", "info", "该手机号未注册")
                    : old("01", "msg", "unsuccess", "info", "该手机号已注册");
        }
        if (user != null && user.bound.containsKey(platform) && !user.bound.get(platform).equals(req.param(platform))) {
            return old("01", "msg", "unsuccess", "info", "该手机号已绑定其他账号");
        }
        return old("01", "msg", "success", "info", "可以绑定");
    }

    /** Code=code sends an SMS code to PHONE; CheckCode checks one (without using it up). */
    private Object registerCode(Req req) {
        String phone = req.param("PHONE", "");
        if (!phone.matches("1\\d{10}")) {
            return old("03", "msg", "unsuccess", "info", "手机号格式不正确");
        }
        if (req.param("Code") != null) {
            store.sendCode(phone);
            return old("01", "msg", "success", "info", "验证码已发送");
        }
        if (req.param("CheckCode") != null) {
            return req.param("CheckCode").equals(store.lastCode(phone)) ? old("01", "msg", "success", "info", "验证通过")
                    : old("01", "msg", "codenot", "info", "验证码错误");
        }
        return old("03", "msg", "unsuccess", "info", "缺少参数");
    }

    /** GET: the user's profile; POST with CONLLECT_GROUP: the user's collections of that group. */
    private Object pageUser(Req req) {
        Store.User user = store.byId(req.param("USER_ID", ""));
        if (user == null) {
            return Json.map("result", "00", "pd", null, "pdcollect", new ArrayList<>());
        }
        if (req.param("CONLLECT_GROUP") != null) {
            List<Object> list = new ArrayList<>();
            for (Store.Collect c : store.collections(user, req.param("CONLLECT_GROUP"))) {
                list.add(Json.map("id", c.id, "CONLLECT_M_ID", c.mId, "CONLLECT_GROUP", c.group, "USER_ID", user.id,
                        "title", c.title, "thumb", c.thumb, "addtime", c.addtime, "uptime", c.uptime,
                        "read_amount", c.readAmount));
            }
            return Json.map("result", "01", "pdcollect", list);
        }
        return Json.map("result", "01", "pd", Json.map("USER_ID", user.id, "USERNAME", user.name, "PHONE", user.phone,
                "GXQM", user.signature, "SEX", user.sex, "CELL_ID", user.cellId, "CELL_SHORT", user.cellName,
                "PHOTO", user.photo, "BIRTHDAY", user.birthday, "XIAO4R_ID", user.xiao4rId));
    }

    /** Deletes one collection (CONLLECT_M_ID) of the user named USERNAME (the login name, the phone). */
    private Object uncollect(Req req) {
        Store.User user = store.byPhone(req.param("USERNAME", ""));
        String mId = req.param("CONLLECT_M_ID");
        if (user == null || mId == null) {
            return old("03", "msg", "unsuccess", "info", "缺少参数");
        }
        return store.uncollect(user, mId) ? old("01", "msg", "success", "info", "删除成功")
                : old("01", "msg", "unsuccess", "info", "收藏不存在");
    }

    /** Profile edits of the old API for USER_ID: SEX, CELL_ID or a file part (the avatar). */
    private Object updateUserInfo(Req req) {
        Store.User user = store.byId(req.param("USER_ID", ""));
        if (user == null) {
            return old("03", "msg", "unsuccess", "info", "用户不存在");
        }
        boolean changed = false;
        if (req.param("SEX") != null) {
            if (!req.param("SEX").matches("[男女]")) {
                return old("01", "msg", "unsuccess", "info", "性别只能是男或女");
            }
            user.sex = req.param("SEX");
            changed = true;
        }
        if (req.param("CELL_ID") != null) {
            user.cellId = req.param("CELL_ID");
            user.cellName = store.cellName(user.cellId);
            changed = true;
        }
        List<Req.Part> files = req.files.get("file");
        if (files != null && !files.isEmpty() && files.get(0).data.length > 0) {
            user.photo = saveUpload(user, files.get(0));
            changed = true;
        }
        return changed ? old("01", "msg", "success", "info", "修改成功") : old("03", "msg", "unsuccess", "info", "缺少参数");
    }

    /** Sign-in with a third-party id (part "opened" names its key): the account it is bound to. */
    private Object thirdPartyLogin(Req req) {
        String platform = req.param("opened");
        if (platform == null || req.param(platform) == null) {
            return old("03", "msg", "unsuccess");
        }
        Store.User user = store.byOpenId(platform, req.param(platform));
        if (user == null) {
            return old("01", "msg", "unauth");
        }
        return old("01", "msg", "success", "USER_ID", user.id, "USERNAME", user.phone, "CELL_ID", user.cellId,
                "CELL_SHORT", user.cellName, "XIAO4R_ID", user.xiao4rId);
    }

    /**
     * Binding a phone to a third-party id: with Code=code an SMS code is sent; with CheckCode the
     * code is checked and the id bound to the phone's account, which is made (with PASSWORD and
     * CELL_ID) when the phone has none.
     */
    private Object thirdPartyRegister(Req req) {
        String phone = req.param("PHONE", "");
        String platform = platform(req);
        if (!phone.matches("1\\d{10}") || platform == null) {
            return old("03", "msg", "unsuccess", "info", "缺少参数");
        }
        if (req.param("Code") != null) {
            store.sendCode(phone);
            return old("01", "msg", "success", "info", "验证码已发送");
        }
        String openId = req.param(platform);
        Store.User bound = store.byOpenId(platform, openId);
        if (bound != null) {
            return old("01", "msg", "authedsuccess", "info", "该账号已绑定手机号" + bound.phone);
        }
        if (!store.useCode(phone, req.param("CheckCode"))) {
            return old("01", "msg", "codenot", "info", "验证码错误");
        }
        Store.User user = store.byPhone(phone);
        if (user == null) {
            if (req.param("PASSWORD", "").isEmpty()) {
                return old("03", "msg", "unsuccess", "info", "缺少参数PASSWORD");
            }
            user = store.addUser(phone, req.param("PASSWORD"));
            user.cellId = req.param("CELL_ID");
            user.cellName = store.cellName(user.cellId);
        }
        user.bound.put(platform, openId);
        return old("01", "msg", "authsuccess", "info", "绑定成功", "USER_ID", user.id, "USERNAME", user.phone,
                "XIAO4R_ID", user.xiao4rId);
    }

    // ---- files ----

    /** Keeps an upload as avatar-&lt;user&gt;-&lt;n&gt;.&lt;ext&gt;; returns its path under FILE_SERVER. */
    private synchronized String saveUpload(Store.User user, Req.Part part) {
        String ext = part.filename != null && part.filename.contains(".")
                ? part.filename.substring(part.filename.lastIndexOf('.')) : ".png";
        String name = "avatar-" + user.id + "-" + (++uploads) + ext;
        store.saveFile(name, part.data);
        return name;
    }

    private Object file(Req req) {
        String name = req.path.substring("/files/".length());
        byte[] data = store.file(name);
        if (data == null) {
            // the images the data files name (module icons, banners, news pictures)
            java.nio.file.Path shipped = Json.dataDir().resolve("files").resolve(name).normalize();
            if (shipped.startsWith(Json.dataDir().resolve("files")) && java.nio.file.Files.isRegularFile(shipped)) {
                try {
                    data = java.nio.file.Files.readAllBytes(shipped);
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        if (data == null) {
            return StubServer.Reply.status(404, Json.map("resCode", 404, "resMsg", "not found: " + req.path));
        }
        return StubServer.Reply.file(contentType(name), data);
    }

    static String contentType(String name) {
        String lower = name.toLowerCase(java.util.Locale.ROOT);
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".html")) {
            return "text/html; charset=utf-8";
        }
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
    }
}
