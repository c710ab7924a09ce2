/*
 * Part of the backend stand-in (see BackendStub): the start of the app (multi-organisation log-in,
 * the doctor's profile, SMS codes, the privacy documents), registration and reservation orders,
 * consultation rooms and the system messages. Data from seed-start.json; starting and ending an
 * order changes what later reads return.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class StartRoutes {
    private static final String RAS = "sxx/ras/RegisterDomainMS/doctor/";
    private static final String GROUP = "sxx/aas/aas/cloudGroup/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static void install(BackendStub backend) throws Exception {
        backend.seed("seed-start.json");
        ObjectNode store = backend.store;
        for (JsonNode d : store.withArray("startDoctors")) store.withArray("doctors").add(d);
        for (JsonNode d : store.withArray("startDoctorProfiles")) store.withArray("doctorProfiles").add(d);

        // log-in at one or several organisations (of the main part's "orgs"): a session (token) per
        // organisation, which the profile (detailForApp) reads
        backend.route("POST", "sxx/xuas/XuserBasicMS/doctor/login/mLogin", r -> {
            JsonNode doctor = backend.find("doctors", "phone", r.param("phone"));
            String type = r.param("loginType");
            boolean ok = doctor != null && ("2".equals(type)
                    ? !doctor.path("smsCode").asText().isEmpty() && doctor.path("smsCode").asText().equals(r.param("smsCode"))
                    : "1".equals(type) && md5(doctor.path("password").asText()).equals(r.param("password")));
            if (!ok) throw new BackendStub.Failure(20102, "2".equals(type) ? "验证码错误" : "账号或密码错误");
            ArrayNode orgs = BackendStub.JSON.createArrayNode();
            for (JsonNode work : filter(store, "doctorOrgs", o -> o.path("doctorId").asText().equals(doctor.path("doctorId").asText()))) {
                JsonNode org = need(backend.find("orgs", "organizationCode", work.path("organizationCode").asText()));
                String token = LoginRoutes.session(backend, doctor.path("doctorId").asText(), org.path("organizationCode").asText());
                orgs.addObject().put("token", token).put("doctorType", doctor.path("doctorType").asText())
                        .put("doctorId", doctor.path("doctorId").asText()).put("organizationId", org.path("organizationId").asInt())
                        .put("organizationCode", org.path("organizationCode").asText())
                        .put("organizationName", org.path("organizationName").asText()).put("logoImage", org.path("orgPhoto").asText());
            }
            return orgs;
        });
        backend.route("GET", "sxx/uas/UserBasicMS/doctor/sms/sendSms", r -> {
            ObjectNode doctor = (ObjectNode) backend.find("doctors", "phone", r.param("phone"));
            if (doctor == null) throw new BackendStub.Failure(400, "该手机号未注册");
            doctor.put("smsCode", String.format("%04d", new java.security.SecureRandom().nextInt(10000)));
            return null;
        });
        // "today" in the seed: orders to be seen on the day the stand-in runs
        for (String orders : new String[]{"registerOrders", "reserveOrders", "startReserveActivities"}) {
            for (JsonNode o : store.withArray(orders)) {
                if ("today".equals(o.path("treatmentDate").asText())) ((ObjectNode) o).put("treatmentDate", LocalDate.now().toString());
            }
        }

        for (JsonNode a : store.withArray("startReserveActivities")) store.withArray("reserveActivities").add(a);

        // registration orders: list by status, detail, start (treatment) and end (completed)
        backend.route("POST", RAS + "register-order/list", r -> page(r, filter(store, "registerOrders", o ->
                status(o, r.param("orderStatus")) && same(o, "patientId", r.param("patientId"))
                        && contains(o.path("patientName").asText(), r.param("patientName")))));
        backend.route("POST", RAS + "register-order/detail", r -> need(backend.find("registerOrders", "registerOrderSn", r.param("registerOrderSn"))));
        backend.route("POST", RAS + "register-order/treatment", r ->
                move(need(backend.find("registerOrders", "registerOrderId", r.param("registerOrderId"))), "waitTreatment", "processing", "接诊中"));
        backend.route("POST", RAS + "register-order/completed", r ->
                move(need(backend.find("registerOrders", "registerOrderSn", r.param("registerOrderSn"))), "processing", "completed", "已完成"));

        // reservation orders: the same four
        backend.route("POST", RAS + "reserve-order/list", r -> page(r, filter(store, "reserveOrders", o ->
                status(o, r.param("orderStatus")) && same(o, "patientId", r.param("patientId")) && same(o, "reserveId", r.param("reserveId"))
                        && (contains(o.path("patientName").asText(), r.param("patientOrOrderSn"))
                        || contains(o.path("reserveOrderSn").asText(), r.param("patientOrOrderSn"))))));
        backend.route("POST", RAS + "reserve-order/detail", r -> need(backend.find("reserveOrders", "reserveOrderSn", r.param("reserveOrderSn"))));
        backend.route("POST", RAS + "reserve-order/treatment", r ->
                move(need(backend.find("reserveOrders", "reserveOrderSn", r.param("reserveOrderSn"))), "waitTreatment", "processing", "接诊中"));
        backend.route("POST", RAS + "reserve-order/completed", r ->
                move(need(backend.find("reserveOrders", "reserveOrderSn", r.param("reserveOrderSn"))), "processing", "completed", "已完成"));

        backend.route("POST", "sxx/message/history", r -> history(store, r));

        // a patient's follow-up chat: whether there is one yet, and starting one
        for (JsonNode p : store.withArray("startPatients")) store.withArray("patients").add(p);
        backend.route("GET", "sxx/aas/aas/follow/up/isNewFollowUp", r -> {
            JsonNode chat = backend.find("followUpChats", "patientId", r.param("patientId"));
            return BackendStub.JSON.createObjectNode().put("isNewFollowUp", chat == null).put("groupId", chat == null ? "" : chat.path("groupId").asText());
        });
        backend.route("POST", "sxx/aas/aas/follow/up/start", r -> {
            need(backend.find("patients", "patientId", r.param("patientId")));
            JsonNode chat = backend.find("followUpChats", "patientId", r.param("patientId"));
            if (chat == null) chat = store.withArray("followUpChats").addObject().put("patientId", r.param("patientId"))
                    .put("groupId", "SF" + r.param("patientId")).put("organizationCode", r.param("organizationCode"));
            return chat.path("groupId").asText();
        });

        // consultation orders, each a doctor's at an organisation (kept with the patients part's "askOrders",
        // whose detail route shows them; MainRoutes lists them): receiving a waiting one (sheetStatus 1 -> 2)
        for (JsonNode o : store.withArray("startAskOrders")) store.withArray("askOrders").add(o);
        backend.route("POST", "sxx/aas/aas/order/receiveAsk", r -> {
            ObjectNode order = need(backend.find("askOrders", "orderNo", r.param("orderNo")));
            if (order.path("sheetStatus").asInt() != 1) throw new BackendStub.Failure(400, "该问诊已被接诊");
            order.put("sheetStatus", 2).put("orderStatusText", "问诊中");
            return BackendStub.JSON.createObjectNode().put("orderNo", order.path("orderNo").asText()).put("groupId", order.path("groupId").asText());
        });


        // consultation rooms: the members are kept with the messages part's (cloudGroupMembers, cloudGroupApplies)
        for (JsonNode m : store.withArray("startGroupMembers")) store.withArray("cloudGroupMembers").add(m);
        for (JsonNode g : store.withArray("startCloudGroups")) store.withArray("cloudGroups").add(g);
        backend.route("GET", GROUP + "detail", r -> groupDetail(backend, r, group(backend, r)));
        backend.route("POST", GROUP + "set/top", r -> group(backend, r).put("isTop", Integer.parseInt(r.param("isTop"))));
        backend.route("POST", GROUP + "set/verifyType", r -> {
            ObjectNode group = group(backend, r);
            if (!me(backend, r).equals(group.path("ownerId").asText())) throw new BackendStub.Failure(403, "只有群主可以设置");
            return group.put("verifyType", Integer.parseInt(r.param("verifyType")));
        });
        backend.route("POST", GROUP + "apply", r -> {
            ObjectNode group = group(backend, r);
            int verifyType = group.path("verifyType").asInt();
            if (verifyType == 2) throw new BackendStub.Failure(400, "该诊室不允许加入");
            if (verifyType == 3 && (r.param("verifyMsg") == null || r.param("verifyMsg").isEmpty())) throw new BackendStub.Failure(400, "请填写验证信息");
            JsonNode doctor = doctor(backend, r);
            ObjectNode row = store.withArray(verifyType == 1 ? "cloudGroupMembers" : "cloudGroupApplies").addObject();
            row.put("groupId", group.path("groupId").asText()).put("doctorId", doctor.path("doctorId").asText())
                    .put("ownerAccount", doctor.path("doctorId").asText()).put("doctorName", doctor.path("name").asText()).put("manager", false);
            if (verifyType == 3) row.put("verifyMsg", r.param("verifyMsg"));
            return true;
        });
        backend.route("POST", GROUP + "exit", r -> {
            String groupId = group(backend, r).path("groupId").asText();
            String me = me(backend, r);
            removeWhere(store.withArray("cloudGroupMembers"), m -> m.path("groupId").asText().equals(groupId) && m.path("doctorId").asText().equals(me));
            return true;
        });
        backend.route("POST", GROUP + "dismiss", r -> {
            ObjectNode group = group(backend, r);
            if (!me(backend, r).equals(group.path("ownerId").asText())) throw new BackendStub.Failure(403, "只有群主可以解散诊室");
            removeWhere(store.withArray("cloudGroups"), g -> g == group);
            return true;
        });
    }

    /** The doctor making the request: by the token of a log-in, else the first seeded doctor. */
    static JsonNode doctor(BackendStub backend, BackendStub.Request r) {
        JsonNode doctor = backend.doctor(r);
        return doctor != null ? doctor : backend.store.withArray("doctors").get(0);
    }

    /** The password as the app sends it: the lower-case hex MD5 of its UTF-8 bytes. */
    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    static String me(BackendStub backend, BackendStub.Request r) {
        return doctor(backend, r).path("doctorId").asText();
    }

    private static ObjectNode group(BackendStub backend, BackendStub.Request r) throws BackendStub.Failure {
        JsonNode group = backend.find("cloudGroups", "groupId", r.param("groupId"));
        if (group == null) throw new BackendStub.Failure(400, "诊室不存在");
        return (ObjectNode) group;
    }

    /** The room as the requesting doctor sees it: role (3 owner, 2 manager, 1 member), joined (3), applying (2), members. */
    private static ObjectNode groupDetail(BackendStub backend, BackendStub.Request r, ObjectNode group) {
        String groupId = group.path("groupId").asText();
        String me = me(backend, r);
        List<JsonNode> members = filter(backend.store, "cloudGroupMembers", m -> m.path("groupId").asText().equals(groupId));
        ObjectNode detail = group.deepCopy();
        detail.remove("top"); // the room list's flag (bossTopList), not the detail's isTop
        detail.putArray("memberList").addAll(members);
        detail.put("count", members.size());
        JsonNode mine = members.stream().filter(m -> m.path("doctorId").asText().equals(me)).findFirst().orElse(null);
        detail.put("isInto", membershipState(backend.store, groupId, me));
        detail.put("cloudRole", me.equals(group.path("ownerId").asText()) ? 3 : mine != null && mine.path("manager").asBoolean() ? 2 : mine != null ? 1 : 0);
        detail.put("verifyTypeName", new String[]{"", "允许任何人加入", "不允许任何人加入", "需要验证"}[group.path("verifyType").asInt()]);
        return detail;
    }

    /** Whether the doctor [me] is in the room: joined (3), applying (2) or neither (1). */
    static int membershipState(ObjectNode store, String groupId, String me) {
        Predicate<JsonNode> mine = m -> m.path("groupId").asText().equals(groupId) && m.path("doctorId").asText().equals(me);
        return !filter(store, "cloudGroupMembers", mine).isEmpty() ? 3 : !filter(store, "cloudGroupApplies", mine).isEmpty() ? 2 : 1;
    }

    /**
     * One page of a conversation's past messages (the system's, "userID", or a group's, "groupId"):
     * page 1 holds the newest, each page oldest first.
     */
    static Object history(ObjectNode store, BackendStub.Request r) {
        String peer = r.param("groupId") != null ? r.param("groupId") : r.param("userID");
        List<JsonNode> all = filter(store, "historyMessages", m -> m.path("peer").asText().equals(peer));
        int size = Math.max(1, parse(r.param("pageSize"), 10));
        int pageNo = Math.max(1, parse(r.param("pageNo"), 1));
        int end = Math.max(0, all.size() - (pageNo - 1) * size);
        ObjectNode page = BackendStub.JSON.createObjectNode();
        page.putArray("list").addAll(all.subList(Math.max(0, end - size), end));
        return page.put("total", all.size()).put("pageNo", pageNo).put("totalPage", (all.size() + size - 1) / size);
    }

    /** Moves an order from one status to the next; refused when it is not in the first. */
    private static Object move(ObjectNode order, String from, String to, String text) throws BackendStub.Failure {
        if (!from.equals(order.path("orderStatus").asText())) throw new BackendStub.Failure(400, "订单状态已变化，请刷新");
        order.put("orderStatus", to).put("orderStatusText", text);
        if ("processing".equals(to)) order.put("receiveTime", LocalDateTime.now().format(TIME));
        return true;
    }

    private static boolean status(JsonNode o, String status) {
        return status == null || status.isEmpty() || "all".equals(status) || status.equals(o.path("orderStatus").asText());
    }

    private static boolean same(JsonNode o, String field, String value) {
        return value == null || value.isEmpty() || value.equals(o.path(field).asText());
    }

    private static boolean contains(String text, String part) {
        return part == null || text.contains(part);
    }

    static void removeWhere(ArrayNode items, Predicate<JsonNode> remove) {
        for (Iterator<JsonNode> it = items.elements(); it.hasNext(); ) if (remove.test(it.next())) it.remove();
    }

    static ObjectNode need(JsonNode node) throws BackendStub.Failure {
        if (node == null) throw new BackendStub.Failure(400, "数据不存在");
        return (ObjectNode) node;
    }

    static List<JsonNode> filter(ObjectNode store, String collection, Predicate<JsonNode> keep) {
        List<JsonNode> list = new ArrayList<>();
        for (JsonNode each : store.withArray(collection)) if (keep.test(each)) list.add(each);
        return list;
    }

    /** One page ("page", "pagesize") of the list, with total and currentPage beside it in the envelope. */
    static BackendStub.Envelope page(BackendStub.Request r, List<JsonNode> list) {
        int page = Math.max(1, parse(r.param("page"), 1));
        int size = Math.max(1, parse(r.param("pagesize"), 10));
        int from = Math.min(list.size(), (page - 1) * size);
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("total", list.size());
        fields.put("currentPage", page);
        return new BackendStub.Envelope(list.subList(from, Math.min(list.size(), from + size)), fields);
    }

    private static int parse(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
