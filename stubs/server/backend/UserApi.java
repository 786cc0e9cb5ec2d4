/* Part of the backend stand-in (see StubServer): accounts — login, user info and the jwt of the
 * new API (api/user/*, replies with resCode/resMsg/data, the login token in header "token"). */
package backend;

final class UserApi implements StubServer.Area {

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store;
        server.route("/zhjf/api/user/login", this::login);
        server.route("/zhjf/api/user/getUserInfo", this::userInfo);
        // BASE_XS: a jwt for a user, by name or phone
        server.route("/api/v2/verify/auth_with_username_or_phone_without_password/", this::jwt);
    }

    static Object fail(int code, String message) {
        return Json.map("resCode", code, "resMsg", message, "data", null);
    }

    static Object ok(Object data) {
        return Json.map("resCode", 200, "resMsg", "成功", "data", data);
    }

    static Object userData(Store.User user) {
        return Json.map("userId", user.id, "userName", user.phone, "phone", user.phone, "name", user.name,
                "cellId", user.cellId, "cellName", user.cellName, "photo", user.photo, "gxqm", user.signature,
                "token", user.token, "createTime", "2026-01-01 00:00:00");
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

    private Object userInfo(Req req) {
        Store.User user = store.byId(req.param("userId", ""));
        if (user == null) {
            return fail(404, "用户不存在");
        }
        return ok(Json.map("userId", user.id, "userName", user.phone, "phone", user.phone, "name", user.name,
                "cellId", user.cellId, "cellName", user.cellName, "photo", user.photo, "gxqm", user.signature,
                "regionId", null, "regionName", null, "propertyId", null, "propertyName", null));
    }

    private Object jwt(Req req) {
        Store.User user = store.byPhone(req.param("username_or_phone", ""));
        if (user == null) {
            return Json.map("jwt", null, "detail", "user not found");
        }
        user.jwt = "jwt-" + java.util.UUID.randomUUID();
        return Json.map("jwt", user.jwt);
    }
}
