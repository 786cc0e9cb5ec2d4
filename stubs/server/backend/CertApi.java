/* Part of the backend stand-in (see StubServer): real-name certification — each user's real-name
 * record (Store.User.realName, idCard; the user is found by the "jwt" header; 404 for a user
 * without one), the certification
 * methods (static authStatus.json), face, bank-card and manual certification, checked against a
 * register of residents and bank cards (data/cert-registry.json) — and WeChat Pay's order API
 * (unifiedorder) with the app's saveOrder. No payment is ever made here: every order stays unpaid. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xiaoleilu.hutool.util.IdcardUtil;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CertApi implements StubServer.Area {

    private static final Map<StubServer, CertApi> BY_SERVER = new ConcurrentHashMap<>();

    /** A manual certification waiting for review. */
    public static final class Submission {
        public final String userId;
        public final String realname;
        public final String idcard;
        public final String photoName;
        public final byte[] photo;

        Submission(String userId, String realname, String idcard, String photoName, byte[] photo) {
            this.userId = userId;
            this.realname = realname;
            this.idcard = idcard;
            this.photoName = photoName;
            this.photo = photo;
        }
    }

    /** A WeChat Pay order made by unifiedorder. */
    public static final class Order {
        public final String outTradeNo;
        public final String body;
        public final int totalFee;
        public final String notifyUrl;
        public final String prepayId;
        public String savedPrepayId;
        public final String state = "NOTPAY";

        Order(String outTradeNo, String body, int totalFee, String notifyUrl, String prepayId) {
            this.outTradeNo = outTradeNo;
            this.body = body;
            this.totalFee = totalFee;
            this.notifyUrl = notifyUrl;
            this.prepayId = prepayId;
        }
    }

    private Store store;
    /** Manual certifications by user id. */
    public final Map<String, Submission> submissions = new ConcurrentHashMap<>();
    /** User id by the ID number each certification here gave a real name to. */
    public final Map<String, String> certifiedBy = new ConcurrentHashMap<>();
    /** WeChat Pay orders by out_trade_no. */
    public final Map<String, Order> orders = new ConcurrentHashMap<>();

    /** This area's state on a server. */
    public static CertApi of(StubServer server) {
        return BY_SERVER.get(server);
    }

    @Override
    public void register(StubServer server) {
        store = server.store;
        BY_SERVER.put(server, this);
        // XIAO4R_STATIC: the certification methods
        server.route("/zhjf/app_menu/2/1.0.0/authStatus.json", req -> Json.data("cert-authStatus.json", req.server));
        // BASE_XS, header jwt
        server.route("/api/v2/verify/realnameinfo/", this::realNameInfo);
        server.route("/certification/face/certToken", this::face);
        server.route("/certification/unionpay/certification4xiao4r", this::unionPay);
        server.route("/Xiao4rWS/realAuthCardService/putRealAuthCardfile", this::manual);
        // WeChat Pay's order API, and the app's own saveOrder (RInterface.JIA_WEI_BASE)
        server.route("/pay/unifiedorder", this::unifiedOrder);
        server.route("/api/v2/", this::saveOrder);
    }

    static Object unauthorized() {
        return StubServer.Reply.status(401, Json.map("detail", "jwt missing or unknown"));
    }

    private Object realNameInfo(Req req) {
        Store.User user = store.byJwt(req.header("jwt"));
        if (user == null) {
            return unauthorized();
        }
        // the app reads any 200 as certified: a user without a real name has no record to give
        if (user.realName == null || user.realName.isEmpty()) {
            return StubServer.Reply.status(404, Json.map("detail", "未实名认证"));
        }
        return Json.map("realname", user.realName, "idcardno", user.idCard, "mobile", user.phone);
    }

    /** The registered name for an ID number, or null. */
    private static String registeredName(String idcard, String server) {
        for (JsonElement person : Json.data("cert-registry.json", server).getAsJsonObject().getAsJsonArray("people")) {
            JsonObject p = person.getAsJsonObject();
            if (p.get("idcard").getAsString().equalsIgnoreCase(idcard)) {
                return p.get("name").getAsString();
            }
        }
        return null;
    }

    private static JsonObject bankCard(String cardNo, String server) {
        for (JsonElement card : Json.data("cert-registry.json", server).getAsJsonObject().getAsJsonArray("bankCards")) {
            if (card.getAsJsonObject().get("cardNo").getAsString().equals(cardNo)) {
                return card.getAsJsonObject();
            }
        }
        return null;
    }

    /** True when another user is already certified with this ID number. */
    private boolean certifiedElsewhere(String idcard, Store.User user) {
        String owner = certifiedBy.get(idcard.toUpperCase());
        return owner != null && !owner.equals(user.id);
    }

    private static boolean isImage(byte[] data) {
        if (data == null || data.length < 4) {
            return false;
        }
        boolean jpeg = (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8;
        boolean png = (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
        return jpeg || png;
    }

    private static Object faceReply(String resMsg, String nickname) {
        return Json.map("resMsg", resMsg, "data", nickname == null ? null : Json.map("nickname", nickname));
    }

    private void certify(Store.User user, String name, String idcard) {
        user.realName = name;
        user.idCard = idcard.toUpperCase();
        certifiedBy.put(user.idCard, user.id);
    }

    /** JSON {cameraData: base64 face image, idcard}: the ID must be registered and the image a photo. */
    private Object face(Req req) {
        Store.User user = store.byJwt(req.header("jwt"));
        if (user == null) {
            return unauthorized();
        }
        JsonObject body = req.json().getAsJsonObject();
        String idcard = body.has("idcard") && !body.get("idcard").isJsonNull() ? body.get("idcard").getAsString() : "";
        if (!IdcardUtil.isValidCard(idcard)) {
            return faceReply("身份证号格式错误", null);
        }
        byte[] image = null;
        if (body.has("cameraData") && !body.get("cameraData").isJsonNull()) {
            try {
                image = Base64.getMimeDecoder().decode(body.get("cameraData").getAsString());
            } catch (IllegalArgumentException e) {
                image = null;
            }
        }
        if (!isImage(image)) {
            return faceReply("未收到人脸照片", null);
        }
        String name = registeredName(idcard, req.server);
        if (name == null) {
            return faceReply("身份证号不存在", null);
        }
        if (certifiedElsewhere(idcard, user)) {
            return faceReply("该身份信息已经认证过其他账号", null);
        }
        certify(user, name, idcard);
        return faceReply("success", name);
    }

    /** Query bankcardNo, idcard, name, phone: the card's holder and bound phone must match. */
    private Object unionPay(Req req) {
        Store.User user = store.byJwt(req.header("jwt"));
        if (user == null) {
            return unauthorized();
        }
        String cardNo = req.param("bankcardNo", "").trim();
        String idcard = req.param("idcard", "").trim();
        String name = req.param("name", "").trim();
        String phone = req.param("phone", "").trim();
        if (!IdcardUtil.isValidCard(idcard)) {
            return Json.map("resCode", 400, "resMsg", "身份证号格式错误");
        }
        JsonObject card = bankCard(cardNo, req.server);
        if (card == null) {
            return Json.map("resCode", 404, "resMsg", "银行卡号不存在");
        }
        String holderId = card.get("idcard").getAsString();
        if (!holderId.equalsIgnoreCase(idcard) || !name.equals(registeredName(holderId, req.server))) {
            return Json.map("resCode", 401, "resMsg", "持卡人姓名或身份证号不一致");
        }
        if (!card.get("phone").getAsString().equals(phone)) {
            return Json.map("resCode", 402, "resMsg", "银行预留手机号不一致");
        }
        if (certifiedElsewhere(idcard, user)) {
            return Json.map("resCode", 403, "resMsg", "该身份信息已经认证过其他账号");
        }
        certify(user, name, idcard);
        return Json.map("resCode", 200, "resMsg", "认证成功");
    }

    /** Multipart realname, idcardno and the hand-held ID photo idcardimg1: kept for review. */
    private Object manual(Req req) {
        Store.User user = store.byJwt(req.header("jwt"));
        if (user == null) {
            return unauthorized();
        }
        String name = req.param("realname", "").trim();
        String idcard = req.param("idcardno", "").trim();
        if (name.isEmpty()) {
            return Json.map("flag", "nameEmpty");
        }
        if (!IdcardUtil.isValidCard(idcard)) {
            return Json.map("flag", "idcardnoError");
        }
        Req.Part photo = req.files.containsKey("idcardimg1") ? req.files.get("idcardimg1").get(0) : null;
        if (photo == null || !isImage(photo.data)) {
            return Json.map("flag", "noImage");
        }
        if (certifiedElsewhere(idcard, user)) {
            return Json.map("flag", "successedOtherPeople");
        }
        if (submissions.containsKey(user.id)) {
            return Json.map("flag", "submited");
        }
        submissions.put(user.id, new Submission(user.id, name, idcard.toUpperCase(), photo.filename, photo.data));
        return Json.map("flag", "success");
    }

    private static final Pattern XML_FIELD = Pattern.compile("<(?!xml>)(\\w+)>(?:<!\\[CDATA\\[)?(.*?)(?:\\]\\]>)?</\\1>", Pattern.DOTALL);

    private static StubServer.Reply xml(Map<String, String> fields) {
        StringBuilder sb = new StringBuilder("<xml>");
        for (Map.Entry<String, String> field : fields.entrySet()) {
            sb.append('<').append(field.getKey()).append("><![CDATA[").append(field.getValue())
                    .append("]]></").append(field.getKey()).append('>');
        }
        return StubServer.Reply.text("text/xml; charset=utf-8", sb.append("</xml>").toString());
    }

    private static StubServer.Reply xmlFail(String message) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("return_code", "FAIL");
        fields.put("return_msg", message);
        return xml(fields);
    }

    /**
     * WeChat Pay's unifiedorder (XML): makes an unpaid order and its prepay_id. The stand-in holds
     * no merchant key, so it checks that the request is complete and signed, not the sign's value.
     */
    private Object unifiedOrder(Req req) {
        Map<String, String> in = new LinkedHashMap<>();
        Matcher m = XML_FIELD.matcher(new String(req.body, StandardCharsets.UTF_8));
        while (m.find()) {
            in.put(m.group(1), m.group(2));
        }
        for (String key : new String[]{"appid", "mch_id", "nonce_str", "sign", "body", "out_trade_no",
                "total_fee", "spbill_create_ip", "notify_url", "trade_type"}) {
            String value = in.get(key);
            if (value == null || value.isEmpty() || "null".equals(value)) {
                return xmlFail("缺少参数" + key);
            }
        }
        if (!in.get("sign").matches("[0-9A-F]{32}")) {
            return xmlFail("签名错误");
        }
        int totalFee;
        try {
            totalFee = Integer.parseInt(in.get("total_fee"));
        } catch (NumberFormatException e) {
            return xmlFail("total_fee参数格式错误");
        }
        if (totalFee <= 0) {
            return xmlFail("total_fee参数格式错误");
        }
        String outTradeNo = in.get("out_trade_no");
        if (orders.containsKey(outTradeNo)) {
            return xmlFail("商户订单号重复");
        }
        Order order = new Order(outTradeNo, in.get("body"), totalFee, in.get("notify_url"),
                "wx" + UUID.randomUUID().toString().replace("-", ""));
        orders.put(outTradeNo, order);
        Map<String, String> out = new LinkedHashMap<>();
        out.put("return_code", "SUCCESS");
        out.put("return_msg", "OK");
        out.put("appid", in.get("appid"));
        out.put("mch_id", in.get("mch_id"));
        out.put("result_code", "SUCCESS");
        out.put("trade_type", "APP");
        out.put("prepay_id", order.prepayId);
        return xml(out);
    }

    /** The app's saveOrder: GET ?orderNo&prepayId records the prepay id of a known order. */
    private Object saveOrder(Req req) {
        Order order = orders.get(req.param("orderNo", ""));
        if (order == null) {
            return StubServer.Reply.status(404, Json.map("resCode", 404, "resMsg", "订单不存在"));
        }
        if (!order.prepayId.equals(req.param("prepayId"))) {
            return StubServer.Reply.status(400, Json.map("resCode", 400, "resMsg", "prepayId不符"));
        }
        order.savedPrepayId = order.prepayId;
        return Json.map("resCode", 200, "resMsg", "成功", "data",
                Json.map("orderNo", order.outTradeNo, "prepayId", order.prepayId, "totalFee", order.totalFee, "state", order.state));
    }
}
