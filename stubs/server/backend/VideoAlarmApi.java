/* Part of the backend stand-in (see StubServer): the 110 video alarm — the SDK hub (user signature
 * and session token), the alert host (module check, alarm request, hang-up), and the signalling
 * server (STOMP over a local WebSocket, see StompSocketServer) that carries the Kurento room and
 * player messages, the case chat, the caller's location and the command centre's notices. It
 * keeps the cases, the rooms with their participants (the caller and the centre's seats), the
 * chat of each case and the players of recordings. Tests and runs act as the command centre
 * through the public methods (answer, chat, hangUp, notice, openRoom, join).
 * Service areas, hint texts, TURN server and recordings come from data/media-alarm.json. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class VideoAlarmApi implements StubServer.Area, StompSocketServer.Broker {

    public static final String RECEIVED_NOTICE = "R_ALARM_RECEIVED_ALARM_NOTICE";
    public static final String HANGUP_NOTICE = "R_ALARM_CASE_HANGUP_NOTICE";
    private static final String ALERT = "/alert/";
    private static final Map<StubServer, VideoAlarmApi> BY_SERVER = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** One alarm: its caller, place, room and chat. */
    public static final class AlarmCase {
        public final String caseId;
        public final String roomId;
        public final String userId;
        public final double lat;
        public final double lng;
        public final String area;
        public final boolean trial;
        /** waiting, answered or ended */
        public volatile String status = "waiting";
        /** user or centre */
        public volatile String endedBy;
        /** The caller's app said leaveRoom on the signalling server. */
        public volatile boolean callerLeftRoom;
        public final List<Map<String, Object>> chat = Collections.synchronizedList(new ArrayList<>());

        AlarmCase(String caseId, String roomId, String userId, double lat, double lng, String area, boolean trial) {
            this.caseId = caseId;
            this.roomId = roomId;
            this.userId = userId;
            this.lat = lat;
            this.lng = lng;
            this.area = area;
            this.trial = trial;
        }
    }

    /** A Kurento room. */
    public static final class Room {
        public final String id;
        final String pin;
        final int publicLevel;
        final String videoGroupId;
        final String caseId;
        public final Map<String, Participant> participants = Collections.synchronizedMap(new LinkedHashMap<>());

        Room(String id, String pin, int publicLevel, String videoGroupId, String caseId) {
            this.id = id;
            this.pin = pin;
            this.publicLevel = publicLevel;
            this.videoGroupId = videoGroupId;
            this.caseId = caseId;
        }
    }

    /** Someone in a room: an app session, or a seat of the centre (no session). */
    public static final class Participant {
        public final String name;
        final StompSocketServer.Session session;
        public final String role;
        final JsonObject extraInfo;
        /** The kinds (audio, video) this participant sends; empty until it publishes. */
        public final List<String> publishing = new ArrayList<>();
        /** The senders this participant receives. */
        public final List<String> receiving = new ArrayList<>();
        public int pings;
        public int candidates;

        Participant(String name, StompSocketServer.Session session, String role, JsonObject extraInfo) {
            this.name = name;
            this.session = session;
            this.role = role;
            this.extraInfo = extraInfo;
        }
    }

    /** A player of a recording. */
    public static final class Player {
        public final String id;
        final StompSocketServer.Session session;
        public final String videoFile;
        public final long duration;
        final boolean seekable;
        public boolean started;
        public boolean playing;
        public boolean ended;
        long position;
        long since;
        ScheduledFuture<?> end;

        Player(String id, StompSocketServer.Session session, String videoFile, long duration, boolean seekable) {
            this.id = id;
            this.session = session;
            this.videoFile = videoFile;
            this.duration = duration;
            this.seekable = seekable;
        }

        public synchronized long position() {
            long now = playing ? position + System.currentTimeMillis() - since : position;
            return Math.min(now, duration);
        }
    }

    /** One location upload. */
    public static final class Location {
        public final double lat;
        public final double lng;
        public final long time = System.currentTimeMillis();

        Location(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }

    private Store store;
    private JsonObject config;
    private StompSocketServer stomp;
    private final Map<String, AlarmCase> cases = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, Room> rooms = new ConcurrentHashMap<>();
    private final Map<String, Player> players = new ConcurrentHashMap<>();
    private final Map<String, List<Location>> locations = new ConcurrentHashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "video-alarm-timer");
        thread.setDaemon(true);
        return thread;
    });
    private int seq;

    /** The video alarm part of a server. */
    public static VideoAlarmApi of(StubServer server) {
        return BY_SERVER.get(server);
    }

    @Override
    public void register(StubServer server) {
        store = server.store;
        config = Json.data("media-alarm.json", server.url()).getAsJsonObject();
        try {
            stomp = new StompSocketServer(this);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        BY_SERVER.put(server, this);
        // BASE_URL: the user signature the app hands to the SDK
        server.route("/apphttp/genSig.do", this::genSig);
        // the SDK hub (HubClient.hubUrl / testUrl)
        server.route("/hub/modular/clientsdk/token", this::token);
        // the alert host named in the token reply (alertHostUrl)
        server.route(ALERT + "api/v1/moduleSwitch/checkSp", this::checkModule);
        server.route(ALERT + "alarm/client/appCall/sdkAlarm", this::sdkAlarm);
        server.route(ALERT + "alarm/client/call/userHangup", this::userHangup);
    }

    // ---- HTTP: hub and alert host -------------------------------------------------------------

    private static Object reply(int code, Object obj, String error, List<?> list) {
        return Json.map("code", code, "obj", obj, "status", code == 0, "error", error, "list", list == null ? new ArrayList<>() : list);
    }

    /**
     * A TLS-style user signature: deflated JSON with an HMAC of identifier, app id, time and expiry.
     * Only a registered phone gets one; otherwise pd is empty.
     */
    private Object genSig(Req req) throws Exception {
        String identifier = req.param("identifier", "");
        long expire = req.intParam("expire", 0);
        if (store.byPhone(identifier) == null || expire <= 0) {
            return Json.map("pd", "");
        }
        long time = System.currentTimeMillis() / 1000;
        Map<String, Object> doc = Json.map("TLS.ver", "2.0", "TLS.identifier", identifier,
                "TLS.sdkappid", hub("sdkAppId"), "TLS.expire", expire, "TLS.time", time,
                "TLS.sig", hmac(identifier + "\n" + hub("sdkAppId") + "\n" + time + "\n" + expire + "\n"));
        Deflater deflater = new Deflater();
        deflater.setInput(Json.GSON.toJson(doc).getBytes(StandardCharsets.UTF_8));
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[512];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return Json.map("pd", Base64.getUrlEncoder().withoutPadding().encodeToString(out.toByteArray()));
    }

    /** The identifier a valid, unexpired signature was made for, else null. */
    private String checkSig(String sig) {
        try {
            Inflater inflater = new Inflater();
            inflater.setInput(Base64.getUrlDecoder().decode(sig));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    return null;
                }
                out.write(buffer, 0, n);
            }
            inflater.end();
            JsonObject doc = JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
            String identifier = doc.get("TLS.identifier").getAsString();
            long time = doc.get("TLS.time").getAsLong();
            long expire = doc.get("TLS.expire").getAsLong();
            String expected = hmac(identifier + "\n" + hub("sdkAppId") + "\n" + time + "\n" + expire + "\n");
            boolean valid = hub("sdkAppId").equals(doc.get("TLS.sdkappid").getAsString())
                    && expected.equals(doc.get("TLS.sig").getAsString())
                    && time + expire >= System.currentTimeMillis() / 1000;
            return valid ? identifier : null;
        } catch (RuntimeException | java.util.zip.DataFormatException | java.io.UnsupportedEncodingException e) {
            return null;
        }
    }

    private Object token(Req req) {
        JsonObject device;
        try {
            device = req.json().getAsJsonObject();
        } catch (RuntimeException e) {
            return reply(400, null, "请求格式错误", null);
        }
        String sig = device.has("userSig") && !device.get("userSig").isJsonNull() ? device.get("userSig").getAsString() : "";
        String identifier = checkSig(sig);
        if (identifier == null) {
            return reply(401, null, "签名无效或已过期", null);
        }
        Store.User user = store.byPhone(identifier);
        if (user == null) {
            return reply(404, null, "用户不存在", null);
        }
        long now = System.currentTimeMillis() / 1000;
        String token = jwt(Json.map("aud", user.id, "sub", user.phone, "iat", now,
                "exp", now + config.getAsJsonObject("hub").get("tokenSeconds").getAsLong()));
        return reply(0, Json.map("alertHostUrl", req.server + ALERT, "token", token, "userId", user.id), "", null);
    }

    /** The user of a session token (header APP_TOKEN), or null. */
    private String userOf(String token) {
        if (token == null) {
            return null;
        }
        String[] parts = token.split("\\.");
        if (parts.length != 3 || !hmacUrl(parts[0] + "." + parts[1]).equals(parts[2])) {
            return null;
        }
        try {
            JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (payload.get("exp").getAsLong() < System.currentTimeMillis() / 1000) {
                return null;
            }
            String userId = payload.get("aud").getAsString();
            return store.byId(userId) == null ? null : userId;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The service area holding a point, or null outside all of them. */
    private JsonObject areaAt(double lat, double lng) {
        for (JsonElement element : config.getAsJsonArray("areas")) {
            JsonObject area = element.getAsJsonObject();
            if (lat >= area.get("south").getAsDouble() && lat <= area.get("north").getAsDouble()
                    && lng >= area.get("west").getAsDouble() && lng < area.get("east").getAsDouble()) {
                return area;
            }
        }
        return null;
    }

    private Object checkModule(Req req) {
        if (userOf(req.header("APP_TOKEN")) == null) {
            return reply(401, null, "登录已失效，请重新报警", null);
        }
        if (!config.get("moduleId").getAsString().equals(req.param("moduleId"))) {
            return reply(404, null, "模块不存在", null);
        }
        double[] point = point(req);
        if (point == null) {
            return reply(400, null, "位置信息有误", null);
        }
        JsonObject area = areaAt(point[0], point[1]);
        JsonObject answer = area != null ? area : config.getAsJsonObject("outside");
        return reply(answer.get("code").getAsInt(), null, answer.get("tip").getAsString(), null);
    }

    private Object sdkAlarm(Req req) {
        String userId = userOf(req.header("APP_TOKEN"));
        if (userId == null) {
            return reply(401, null, "登录已失效，请重新报警", null);
        }
        double[] point = point(req);
        if (point == null) {
            return reply(400, null, "位置信息有误", null);
        }
        JsonObject area = areaAt(point[0], point[1]);
        if (area == null || (area.get("code").getAsInt() != 0 && area.get("code").getAsInt() != 900)) {
            JsonObject refusal = area != null ? area : config.getAsJsonObject("outside");
            return reply(refusal.get("code").getAsInt(), null, refusal.get("tip").getAsString(), null);
        }
        AlarmCase alarm;
        Room room;
        synchronized (this) {
            int n = ++seq;
            room = new Room("R" + (10000 + n), pin(), 0, "", "AJ" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + (1000 + n));
            alarm = new AlarmCase(room.caseId, room.id, userId, point[0], point[1], area.get("name").getAsString(),
                    area.get("code").getAsInt() == 900);
            rooms.put(room.id, room);
            cases.put(alarm.caseId, alarm);
        }
        StubServer.log("video alarm " + alarm.caseId + " by user " + userId + " in " + alarm.area);
        Map<String, Object> info = mediaInfo(room, area.get("name").getAsString() + "110视频报警", userId);
        info.put("alarmType", req.param("type"));
        return reply(0, info, "", Collections.singletonList(area.get("hint")));
    }

    private Object userHangup(Req req) {
        String userId = userOf(req.header("APP_TOKEN"));
        if (userId == null) {
            return reply(401, null, "登录已失效", null);
        }
        AlarmCase alarm = cases.get(req.param("caseId", ""));
        if (alarm == null || !alarm.userId.equals(userId)) {
            return reply(404, null, "报警不存在", null);
        }
        synchronized (this) {
            if (alarm.endedBy == null) {
                alarm.endedBy = "user";
            }
            alarm.status = "ended";
            Room room = rooms.get(alarm.roomId);
            for (Participant p : new ArrayList<>(room.participants.values())) {
                if (p.session != null && p.session.userId.equals(userId)) {
                    leave(room, p);
                }
            }
        }
        return reply(0, null, "", null);
    }

    /** The room's MediaInfoBean. */
    private Map<String, Object> mediaInfo(Room room, String description, String creator) {
        JsonObject turn = config.getAsJsonObject("turn");
        Map<String, Object> info = Json.map("id", room.id, "caseId", room.caseId, "pin", room.pin,
                "signalingServer", stomp.url(), "description", description, "record", true, "creator", creator,
                "status", 0, "turnAddress", turn.get("urls").getAsString(), "turnUser", turn.get("username").getAsString(),
                "turnPassword", turn.get("credential").getAsString(), "publicLevel", room.publicLevel, "save", true,
                "expirationSecond", config.get("expirationSecond").getAsInt(), "videoGroupId", room.videoGroupId,
                "publisher", "", "iceServers", iceServers());
        info.put("signalingBean", Json.map("protocolFlag", "stomp", "stompHost", stomp.url(),
                "stompDestination", config.get("stompDestination").getAsString(), "domain", "127.0.0.1",
                "port", Integer.parseInt(stomp.url().replaceAll(".*:(\\d+)/.*", "$1"))));
        return info;
    }

    private JsonArray iceServers() {
        JsonArray servers = new JsonArray();
        servers.add(config.getAsJsonObject("turn").deepCopy());
        return servers;
    }

    private static double[] point(Req req) {
        try {
            return new double[]{Double.parseDouble(req.param("latitude")), Double.parseDouble(req.param("longitude"))};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String pin() {
        return String.format("%06d", RANDOM.nextInt(1_000_000));
    }

    // ---- STOMP ---------------------------------------------------------------------------------

    @Override
    public String connect(Map<String, String> headers) {
        return userOf(headers.get("APP_TOKEN"));
    }

    @Override
    public void send(StompSocketServer.Session session, String destination, String body) {
        JsonObject message;
        try {
            message = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            StubServer.log("not JSON on " + destination + ": " + body);
            return;
        }
        if (destination.startsWith("/app/signaling.room.")) {
            synchronized (this) {
                kurento(session, message);
            }
        } else if (destination.startsWith("/topic/chat.message.")) {
            chatFrom(destination.substring("/topic/chat.message.".length()), message);
        } else if (destination.equals("/app/USER/LOC")) {
            if ("S_UPLOAD_USER_COORDINATE".equals(text(message, "event")) && message.has("body")) {
                JsonObject loc = message.getAsJsonObject("body");
                try {
                    locations.computeIfAbsent(session.userId, k -> Collections.synchronizedList(new ArrayList<>()))
                            .add(new Location(Double.parseDouble(text(loc, "lat")), Double.parseDouble(text(loc, "lng"))));
                } catch (RuntimeException e) {
                    StubServer.log("bad location from " + session.userId + ": " + body);
                }
            }
        }
    }

    /** A chat line on a case's topic: kept with the case and passed to every subscriber. */
    private void chatFrom(String roomId, JsonObject message) {
        if (!"CHAT_MESSAGE".equals(text(message, "event"))) {
            return;
        }
        JsonObject body = message.has("body") && message.get("body").isJsonObject() ? message.getAsJsonObject("body") : new JsonObject();
        Room room = rooms.get(roomId);
        if (room != null && room.caseId != null && cases.containsKey(room.caseId)) {
            cases.get(room.caseId).chat.add(Json.map("sender", text(body, "sender"), "text", text(body, "text"), "time", text(body, "time")));
        }
        if (!message.has("id") || text(message, "id").isEmpty()) {
            message.addProperty("id", "chat-" + System.nanoTime());
        }
        stomp.broadcast("/topic/chat.message." + roomId, Json.GSON.toJson(message));
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    // ---- Kurento -------------------------------------------------------------------------------

    private void signal(StompSocketServer.Session session, Map<String, Object> message) {
        if (session != null) {
            session.deliver("/queue/SIGNALING_" + session.userId, Json.GSON.toJson(Json.map("body", message)));
        }
    }

    private Participant participantOf(Room room, StompSocketServer.Session session) {
        if (room == null) {
            return null;
        }
        synchronized (room.participants) {
            for (Participant p : room.participants.values()) {
                if (p.session == session) {
                    return p;
                }
            }
        }
        return null;
    }

    private List<Map<String, Object>> publishersFor(Room room, Participant self) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (room.participants) {
            for (Participant p : room.participants.values()) {
                if (p != self && !p.publishing.isEmpty()) {
                    list.add(Json.map("name", p.name, "extraInfo", p.extraInfo));
                }
            }
        }
        return list;
    }

    private void kurento(StompSocketServer.Session session, JsonObject msg) {
        String id = text(msg, "id");
        Room room = rooms.get(text(msg, "room"));
        Participant self = participantOf(room, session);
        Player player = players.get(text(msg, "player"));
        if (player != null && player.session != session) {
            player = null;
        }
        switch (id) {
            case "joinRoom": {
                if (room == null) {
                    signal(session, Json.map("id", "joinRoomAnswer", "result", "房间不存在"));
                } else if (!room.pin.equals(text(msg, "pin"))) {
                    signal(session, Json.map("id", "joinRoomAnswer", "result", "房间密码错误"));
                } else if (room.caseId != null && "ended".equals(cases.get(room.caseId).status)) {
                    signal(session, Json.map("id", "joinRoomAnswer", "result", "报警已结束"));
                } else {
                    Participant p = new Participant("u" + session.userId + "-" + (++seq), session, text(msg, "role"),
                            msg.has("extraInfo") && msg.get("extraInfo").isJsonObject() ? msg.getAsJsonObject("extraInfo") : null);
                    room.participants.put(p.name, p);
                    signal(session, Json.map("id", "joinRoomAnswer", "name", p.name, "iceServers", iceServers(),
                            "data", publishersFor(room, p)));
                }
                break;
            }
            case "publish": {
                if (self == null) {
                    signal(session, Json.map("id", "paramError", "result", "未加入房间"));
                    break;
                }
                List<String[]> sections = sections(text(msg, "sdpOffer"));
                boolean announce = self.publishing.isEmpty();
                self.publishing.clear();
                for (String[] s : sections) {
                    if (s[4].equals("sendrecv") || s[4].equals("sendonly")) {
                        self.publishing.add(s[0]);
                    }
                }
                signal(session, Json.map("id", "publishAnswer", "name", self.name,
                        "sdpAnswer", answer(sections, null, true)));
                // This is the single fixed loopback candidate from candidate(). Nothing is
                // gathered, so the client gets exactly one candidate for each publish.
                signal(session, Json.map("id", "iceCandidate", "name", self.name, "candidate", candidate(sections)));
                if (announce && !self.publishing.isEmpty()) {
                    tellOthers(room, self, Json.map("id", "newParticipantArrived",
                            "data", Json.map("name", self.name, "extraInfo", self.extraInfo)));
                }
                break;
            }
            case "receiveVideoFrom": {
                Participant sender = room == null ? null : room.participants.get(text(msg, "sender"));
                if (self == null || sender == null || sender.publishing.isEmpty()) {
                    signal(session, Json.map("id", "paramError", "result", "无法订阅: " + text(msg, "sender")));
                    break;
                }
                List<String[]> sections = sections(text(msg, "sdpOffer"));
                if (!self.receiving.contains(sender.name)) {
                    self.receiving.add(sender.name);
                }
                signal(session, Json.map("id", "receiveVideoAnswer", "name", sender.name,
                        "sdpAnswer", answer(sections, sender.name, false)));
                signal(session, Json.map("id", "iceCandidate", "name", sender.name, "candidate", candidate(sections)));
                break;
            }
            case "stopReceiveVideoFrom":
                if (self != null) {
                    self.receiving.remove(text(msg, "sender"));
                }
                break;
            case "onIceCandidate":
                if (self != null) {
                    // The client's candidates are only counted, and the count can be read through
                    // participant.candidates. A real media server passes each candidate to its ICE
                    // agent so the connection can be checked; nothing here checks connectivity.
                    self.candidates++;
                }
                break;
            case "listParticipants":
                if (self != null) {
                    signal(session, Json.map("id", "listParticipantsAnswer", "data", publishersFor(room, self)));
                }
                break;
            case "leaveRoom":
                if (room != null && room.caseId != null && cases.get(room.caseId).userId.equals(session.userId)) {
                    cases.get(room.caseId).callerLeftRoom = true;
                }
                if (self != null) {
                    leave(room, self);
                }
                break;
            case "ping":
                if (self != null) {
                    self.pings++;
                }
                break;
            case "create": {
                JsonObject record = null;
                for (JsonElement r : config.getAsJsonArray("records")) {
                    if (r.getAsJsonObject().get("videoFile").getAsString().equals(text(msg, "videourl"))) {
                        // If several records share the same videoFile, the last match wins,
                        // because the loop does not stop at the first one.
                        record = r.getAsJsonObject();
                    }
                }
                if (record == null) {
                    signal(session, Json.map("id", "paramError", "result", "录像不存在: " + text(msg, "videourl")));
                    break;
                }
                Player created = new Player("P" + (++seq), session, text(msg, "videourl"), record.get("duration").getAsLong(),
                        record.get("seekable").getAsBoolean());
                players.put(created.id, created);
                signal(session, Json.map("id", "createResponse", "player", created.id, "iceServers", iceServers()));
                break;
            }
            case "start": {
                if (player == null) {
                    signal(session, Json.map("id", "paramError", "result", "播放器不存在"));
                    break;
                }
                List<String[]> sections = sections(text(msg, "sdpOffer"));
                signal(session, Json.map("id", "startResponse", "player", player.id,
                        "sdpAnswer", answer(sections, player.id, false)));
                signal(session, Json.map("id", "iceCandidate", "player", player.id, "candidate", candidate(sections)));
                // The seek range and duration come from the record in media-alarm.json, not from
                // the file. The video file named in videourl is never opened or read.
                signal(session, Json.map("id", "videoInfo", "player", player.id, "isSeekable", player.seekable,
                        "initSeekable", 0, "endSeekable", player.seekable ? player.duration : 0, "videoDuration", player.duration));
                player.started = true;
                // No media is streamed to the client. play() only records the position and
                // schedules a timer, and the timer's firing stands in for the real end of the
                // recording. The only playback event ever signalled is playEnd, sent when that
                // timer runs out.
                play(player, true, 0);
                break;
            }
            case "pause":
            case "resume":
                if (player != null && player.started && !player.ended) {
                    play(player, id.equals("resume"), player.position());
                }
                break;
            case "doSeek":
                if (player != null && player.started && player.seekable && msg.has("position")) {
                    // A seek is ignored unless the record is seekable, and the target is clamped
                    // to the range 0 to duration. For example, a seek to 90 000 on a 60 000 ms
                    // recording lands at 60 000, and ended() then fires at once if the player is
                    // playing.
                    play(player, player.playing, Math.max(0, Math.min(player.duration, msg.get("position").getAsLong())));
                }
                break;
            case "getPosition":
                if (player != null) {
                    // The position is worked out from the wall clock since the last play() call,
                    // capped at duration, not read from any media pipeline. For example, playing
                    // from 10 000 ms for 2 500 ms gives 12 500.
                    signal(session, Json.map("id", "position", "player", player.id, "position", player.position()));
                }
                break;
            case "stop":
                if (player != null) {
                    play(player, false, player.position());
                    players.remove(player.id);
                }
                break;
            default:
                StubServer.log("Kurento message not handled: " + msg);
                break;
        }
    }

    private void tellOthers(Room room, Participant self, Map<String, Object> message) {
        List<Participant> others;
        synchronized (room.participants) {
            others = new ArrayList<>(room.participants.values());
        }
        for (Participant p : others) {
            if (p != self) {
                signal(p.session, message);
            }
        }
    }

    private void leave(Room room, Participant self) {
        room.participants.remove(self.name);
        tellOthers(room, self, Json.map("id", "participantLeft", "name", self.name));
    }

    /** Sets a player going or paused at a position, and times the end of the recording. */
    private void play(Player player, boolean playing, long position) {
        synchronized (player) {
            player.playing = playing;
            player.position = position;
            player.since = System.currentTimeMillis();
            if (player.end != null) {
                player.end.cancel(false);
                player.end = null;
            }
            if (playing) {
                // The end is scheduled duration − position ms from now. For example, a 60 000 ms
                // recording resumed at 15 000 ms ends after 45 000 ms. A seek or pause cancels
                // this timer, and a later resume reschedules it from the new position.
                player.end = timer.schedule(() -> ended(player), player.duration - position, TimeUnit.MILLISECONDS);
            }
        }
    }

    private void ended(Player player) {
        synchronized (this) {
            synchronized (player) {
                if (!player.playing || player.position() < player.duration) {
                    return;
                }
                player.playing = false;
                player.position = player.duration;
                player.ended = true;
            }
            signal(player.session, Json.map("id", "playEnd", "player", player.id));
        }
    }

    /** The m= sections of an SDP: {kind, mid, payload type, codec, direction}. */
    private static List<String[]> sections(String sdp) {
        List<String[]> sections = new ArrayList<>();
        String[] current = null;
        for (String raw : String.valueOf(sdp).split("\n")) {
            String line = raw.trim();
            if (line.startsWith("m=")) {
                String[] parts = line.substring(2).split(" ");
                current = new String[]{parts[0], parts[0], parts.length > 3 ? parts[3] : "0", "", "sendrecv"};
                sections.add(current);
            } else if (current != null && line.startsWith("a=mid:")) {
                current[1] = line.substring(6);
            } else if (current != null && line.startsWith("a=rtpmap:" + current[2] + " ")) {
                current[3] = line.substring(line.indexOf(' ') + 1);
            } else if (current != null && (line.equals("a=sendrecv") || line.equals("a=sendonly")
                    || line.equals("a=recvonly") || line.equals("a=inactive"))) {
                current[4] = line.substring(2);
            }
        }
        return sections;
    }

    /**
     * The media server's answer to an offer: it sends the stream named stream (null: nothing) on
     * the sections the offer receives, and receives the sections the offer sends if receive.
     */
    private static String answer(List<String[]> sections, String stream, boolean receive) {
        // The answer carries only the bundle group, the media lines, directions, one rtpmap and
        // msid lines. It has no ICE username and password and no DTLS fingerprint, which a WebRTC
        // answer from a real media server carries and a standard WebRTC peer needs before it can
        // connect. A client here only gets text shaped like an answer, not a session that can
        // carry media.
        StringBuilder sdp = new StringBuilder("v=0\r\no=- ").append(Math.abs(RANDOM.nextLong()))
                .append(" 2 IN IP4 127.0.0.1\r\ns=Kurento Media Server\r\nt=0 0\r\n");
        StringBuilder mids = new StringBuilder();
        for (String[] s : sections) {
            mids.append(' ').append(s[1]);
        }
        sdp.append("a=group:BUNDLE").append(mids).append("\r\n");
        sdp.append("a=msid-semantic: WMS").append(stream == null ? "" : " " + stream).append("\r\n");
        for (String[] s : sections) {
            boolean offerSends = s[4].equals("sendrecv") || s[4].equals("sendonly");
            boolean offerReceives = s[4].equals("sendrecv") || s[4].equals("recvonly");
            boolean send = stream != null && offerReceives;
            boolean recv = receive && offerSends;
            sdp.append("m=").append(s[0]).append(" 9 UDP/TLS/RTP/SAVPF ").append(s[2]).append("\r\n");
            sdp.append("c=IN IP4 0.0.0.0\r\n");
            sdp.append("a=mid:").append(s[1]).append("\r\n");
            sdp.append("a=").append(send && recv ? "sendrecv" : send ? "sendonly" : recv ? "recvonly" : "inactive").append("\r\n");
            sdp.append("a=rtcp-mux\r\n");
            sdp.append("a=rtpmap:").append(s[2]).append(' ').append(s[3]).append("\r\n");
            if (send) {
                sdp.append("a=msid:").append(stream).append(' ').append(stream).append('-').append(s[0].charAt(0)).append("0\r\n");
            }
        }
        return sdp.toString();
    }

    /** The media server's host candidate for the first section of an offer. */
    private Map<String, Object> candidate(List<String[]> sections) {
        return Json.map("candidate", "candidate:1 1 UDP 2122260223 127.0.0.1 " + (40000 + RANDOM.nextInt(10000)) + " typ host",
                "sdpMid", sections.isEmpty() ? "0" : sections.get(0)[1], "sdpMLineIndex", 0);
    }

    // ---- the command centre ----------------------------------------------------------------------

    public AlarmCase alarmCase(String caseId) {
        return cases.get(caseId);
    }

    /** The user's cases, oldest first. */
    public List<AlarmCase> casesOf(String userId) {
        List<AlarmCase> found = new ArrayList<>();
        synchronized (cases) {
            for (AlarmCase c : cases.values()) {
                if (c.userId.equals(userId)) {
                    found.add(c);
                }
            }
        }
        return found;
    }

    public Room room(String roomId) {
        return rooms.get(roomId);
    }

    public Player player(String playerId) {
        return players.get(playerId);
    }

    public List<Location> locations(String userId) {
        return locations.getOrDefault(userId, Collections.emptyList());
    }

    /** A seat answers the case: it joins the room with camera and microphone, the caller is told. */
    public synchronized void answer(String caseId, String seat) {
        AlarmCase alarm = cases.get(caseId);
        alarm.status = "answered";
        join(alarm.roomId, seat, 1, "", seat);
        notice(alarm.userId, RECEIVED_NOTICE, caseId, "110指挥中心已接警");
    }

    /** A seat's chat line on the case's topic. */
    public void chat(String caseId, String seat, String text) {
        AlarmCase alarm = cases.get(caseId);
        chatFrom(alarm.roomId, Json.GSON.toJsonTree(Json.map("body", Json.map("from", seat, "sender", seat, "text", text,
                "time", new SimpleDateFormat("HH:mm:ss").format(new Date()), "lat", "", "lng", ""),
                "caseId", caseId, "event", "CHAT_MESSAGE", "from", seat, "id", "")).getAsJsonObject());
    }

    /** The centre ends the case and tells the caller. */
    public synchronized void hangUp(String caseId) {
        AlarmCase alarm = cases.get(caseId);
        alarm.status = "ended";
        if (alarm.endedBy == null) {
            alarm.endedBy = "centre";
        }
        notice(alarm.userId, HANGUP_NOTICE, caseId, "报警已挂断");
    }

    /** A notice on the user's PERSON queue. */
    public void notice(String userId, String event, String caseId, String tip) {
        AlarmCase alarm = cases.get(caseId);
        String body = Json.GSON.toJson(Json.map("body", Json.map("caseId", caseId, "roomId", alarm == null ? "" : alarm.roomId, "tip", tip),
                "id", "n-" + System.nanoTime(), "from", "110", "event", event, "receiver", userId,
                "time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        for (StompSocketServer.Session session : stomp.sessionsOf(userId)) {
            session.deliver("/queue/PERSON", body);
        }
    }

    /** A room without a case (a meeting or group room); returns its MediaInfoBean. */
    public synchronized Map<String, Object> openRoom(int publicLevel, String videoGroupId) {
        Room room = new Room("R" + (10000 + ++seq), pin(), publicLevel, videoGroupId, null);
        rooms.put(room.id, room);
        Map<String, Object> info = mediaInfo(room, "视频会议", "centre");
        info.put("caseId", null);
        return info;
    }

    /** A seat or camera of the centre joins a room and publishes; the others are told. */
    public synchronized void join(String roomId, String name, int order, String videoGroupId, String publisher) {
        Room room = rooms.get(roomId);
        JsonObject extraInfo = Json.GSON.toJsonTree(Json.map("order", order, "publisher", publisher, "videoGroupId", videoGroupId)).getAsJsonObject();
        // A centre seat has no session, so signal() skips it. Messages meant for it are dropped,
        // and it never exchanges any SDP.
        Participant seat = new Participant(name, null, "publisher", extraInfo);
        // The seat is marked as publishing audio and video straight away, without any offer.
        // Callers who list participants therefore see it as a sender, and they get a generated
        // answer when they subscribe to it.
        seat.publishing.add("audio");
        seat.publishing.add("video");
        room.participants.put(name, seat);
        tellOthers(room, seat, Json.map("id", "newParticipantArrived", "data", Json.map("name", name, "extraInfo", extraInfo)));
    }

    // ---- keys ----------------------------------------------------------------------------------

    private String hub(String name) {
        return config.getAsJsonObject("hub").get(name).getAsString();
    }

    private String hmac(String content) {
        return Base64.getEncoder().encodeToString(mac(content));
    }

    private String hmacUrl(String content) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(mac(content));
    }

    private byte[] mac(String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(hub("secretKey").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A signed JWT (HS256) with the payload. */
    private String jwt(Map<String, Object> payload) {
        Base64.Encoder url = Base64.getUrlEncoder().withoutPadding();
        String head = url.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + url.encodeToString(Json.GSON.toJson(payload).getBytes(StandardCharsets.UTF_8));
        return head + "." + hmacUrl(head);
    }
}
