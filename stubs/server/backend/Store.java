/* Part of the backend stand-in (see StubServer): the state several areas share — the users, their
 * collections, the SMS codes sent, the communities (cells) and the uploaded files. */
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Store {

    /** One account, seen by both the new API (token) and the old one (USERNAME = phone). */
    public static final class User {
        public final String id;
        public final String phone;
        public String passwordHash;
        public String name;
        public String sex;
        public String signature;
        public String cellId;
        public String cellName;
        public String photo;
        public String birthday;
        public String realName;
        public String idCard;
        public String xiao4rId;
        /** Third-party sign-in ids bound to this user, by platform. */
        public final Map<String, String> bound = new ConcurrentHashMap<>();
        public String token;
        public String jwt;
        /** What the user collected (news and the like), newest last. */
        public final List<Collect> collections = new ArrayList<>();

        User(String id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    /** One collected item of a user; mId is the collection's own id, id the collected item's. */
    public static final class Collect {
        public final String mId;
        public final String id;
        public final String group;
        public final String title;
        public final String thumb;
        public final String uptime;
        public final int readAmount;
        public final String addtime;

        Collect(String mId, String id, String group, String title, String thumb, String uptime, int readAmount, String addtime) {
            this.mId = mId;
            this.id = id;
            this.group = group;
            this.title = title;
            this.thumb = thumb;
            this.uptime = uptime;
            this.readAmount = readAmount;
            this.addtime = addtime;
        }
    }

    private final AtomicInteger ids = new AtomicInteger(1000);
    private final List<User> users = new ArrayList<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Tokens that a later login of the same account replaced. */
    private final java.util.Set<String> replacedTokens = ConcurrentHashMap.newKeySet();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private Map<String, String> cells;

    public synchronized User addUser(String phone, String password) {
        User user = new User(String.valueOf(ids.incrementAndGet()), phone);
        user.passwordHash = hash(password);
        user.name = phone;
        user.xiao4rId = "X" + user.id;
        users.add(user);
        return user;
    }

    public synchronized User byPhone(String phone) {
        return find(u -> u.phone.equals(phone));
    }

    public synchronized User byId(String id) {
        return find(u -> u.id.equals(id));
    }

    public synchronized User byToken(String token) {
        return token == null || token.isEmpty() ? null : find(u -> token.equals(u.token));
    }

    public synchronized User byJwt(String jwt) {
        return jwt == null || jwt.isEmpty() ? null : find(u -> jwt.equals(u.jwt));
    }

    /** The user a third-party account (platform key WX_ID, QQ_OPEN_ID or SINA_OPEN_ID) is bound to. */
    public synchronized User byOpenId(String platform, String openId) {
        return openId == null || openId.isEmpty() ? null : find(u -> openId.equals(u.bound.get(platform)));
    }

    private User find(java.util.function.Predicate<User> test) {
        for (User user : users) {
            if (test.test(user)) {
                return user;
            }
        }
        return null;
    }

    /** A new login token for the new API; the user's previous one no longer counts. */
    public String newToken(User user) {
        if (user.token != null) {
            replacedTokens.add(user.token);
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        return user.token;
    }

    /** True for a token that a later login of its account (e.g. on another device) replaced. */
    public boolean wasReplaced(String token) {
        return token != null && replacedTokens.contains(token);
    }

    /** Sends an SMS code: the stand-in logs it (tests and runs read it back with lastCode). */
    public String sendCode(String phone) {
        String code = String.format("%06d", new java.util.Random().nextInt(1_000_000));
        codes.put(phone, code);
        StubServer.log("SMS code for " + phone + ": " + code);
        return code;
    }

    public String lastCode(String phone) {
        return codes.get(phone);
    }

    /** True once for the code last sent to the phone. */
    public boolean useCode(String phone, String code) {
        return code != null && codes.remove(phone, code);
    }

    /** Adds an item to the user's collections. */
    public synchronized Collect collect(User user, String id, String group, String title, String thumb, String uptime, int readAmount) {
        String addtime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        Collect collect = new Collect("C" + ids.incrementAndGet(), id, group, title, thumb, uptime, readAmount, addtime);
        user.collections.add(collect);
        return collect;
    }

    public synchronized List<Collect> collections(User user, String group) {
        List<Collect> list = new ArrayList<>();
        for (Collect collect : user.collections) {
            if (group == null || group.equals(collect.group)) {
                list.add(collect);
            }
        }
        return list;
    }

    public synchronized boolean uncollect(User user, String mId) {
        return user.collections.removeIf(c -> c.mId.equals(mId));
    }

    /** Keeps an uploaded file; it is served at /files/&lt;name&gt; (the name may hold folders). */
    public void saveFile(String name, byte[] data) {
        files.put(name, data);
    }

    public byte[] file(String name) {
        return files.get(name);
    }

    /** The short name of a community (cell), from data/civic-cells.json; null for an unknown id. */
    public synchronized String cellName(String cellId) {
        if (cells == null) {
            cells = new java.util.HashMap<>();
            for (com.google.gson.JsonElement cell : Json.data("civic-cells.json", "").getAsJsonObject().getAsJsonArray("cells")) {
                com.google.gson.JsonObject o = cell.getAsJsonObject();
                cells.put(o.get("CELL_ID").getAsString(), o.get("CELL_SHORT").getAsString());
            }
        }
        return cellId == null ? null : cells.get(cellId);
    }

    public static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.valueOf(password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
