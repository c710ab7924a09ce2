/*
 * Part of the backend stand-in (see BackendStub): the main screen and the Mine menu (profile,
 * organisations, IM account, assistant notice, privacy policies, wallet password, followers,
 * consultations, consultation rooms), referrals, a medicine order's detail and payment, and the
 * medical record's detail. Data from seed-main.json (orders' lists come from seed-orders.json).
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class MainRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static void install(BackendStub backend) throws Exception {
        backend.seed("seed-main.json");
        ObjectNode store = backend.store;

        // the doctor and the organisations
        backend.route("GET", "sxx/uas/UserBasicMS/doctor/detailForApp", r -> profile(backend, r));
        backend.route("POST", "sxx/uas/UserBasicMS/doctor/organization/getOrgByDoctorId", r -> {
            String name = r.param("name"), me = doctorId(backend, r);
            return items(store, "orgs", o -> (name == null || o.path("organizationName").asText().contains(name)) && mine(backend, me, o));
        });
        backend.route("GET", "sxx/xuas/XuserBasicMS/doctor/share/queryShareStatus", r -> {
            JsonNode org = org(backend, r.param("orgCode"));
            // no switch needed: the organisation cooperates and is already the doctor's current one
            if (org.path("cooperateStatus").asInt() <= 1
                    && org.path("organizationCode").asText().equals(profile(backend, r).path("lastOrgCode").asText())) return null;
            // one that stopped cooperating: another cooperating organisation of the doctor to switch to, else none
            String me = doctorId(backend, r);
            List<JsonNode> others = items(store, "orgs", o -> o != org && o.path("cooperateStatus").asInt() <= 1 && mine(backend, me, o));
            JsonNode to = org.path("cooperateStatus").asInt() <= 1 ? org : others.isEmpty() ? null : others.get(0);
            return BackendStub.JSON.createObjectNode().put("organizationCode", to == null ? "" : to.path("organizationCode").asText())
                    .put("cooperateStatus", org.path("cooperateStatus").asText())
                    .put("hintString", org.path("cooperateStatus").asInt() > 1 ? "该机构已停止与您的合作" : "");
        });
        backend.route("GET", "sxx/uas/UserBasicMS/doctor/login/updateLastOrg", r -> {
            JsonNode org = org(backend, r.param("orgCode"));
            if (!mine(backend, doctorId(backend, r), org)) throw new BackendStub.Failure(400, "您未在该机构执业");
            if (org.path("cooperateStatus").asInt() > 1) return false;
            atOrg(stored(backend, r), org);
            // the log-in session works in the chosen organisation from now on
            JsonNode session = session(backend, r);
            if (session != null) ((ObjectNode) session).put("organizationCode", org.path("organizationCode").asText());
            return true;
        });
        backend.route("GET", "sxx/xuas/XuserBasicMS/doctor/org/getClosestOrg", r -> {
            double lng = Double.parseDouble(r.param("lng")), lat = Double.parseDouble(r.param("lat"));
            String me = doctorId(backend, r);
            JsonNode best = null;
            for (JsonNode org : items(store, "orgs", o -> mine(backend, me, o))) {
                if (best == null || distance(org, lng, lat) < distance(best, lng, lat)) best = org;
            }
            return best;
        });
        backend.route("GET", "sxx/xuas/XuserBasicMS/openApi/org/use/detail", r -> {
            JsonNode org = backend.find("orgs", "organizationCode", r.param("orgCode"));
            return org == null ? BackendStub.JSON.createObjectNode() : org.path("use");
        });

        // the main screen's services
        backend.route("GET", "sxx/uas/UserBasicMS/doctor/sysParam/getCustomerServiceUrl", r ->
                BackendStub.JSON.createObjectNode().put("paramValue", store.path("settings").path("customerServiceUrl").asText()));
        backend.route("GET", "sxx/aas/aas/account/get", r -> {
            JsonNode account = backend.find("imAccounts", "doctorId", profile(backend, r).path("doctorId").asText());
            if (account == null) throw new BackendStub.Failure(400, "没有IM账号");
            return account;
        });
        backend.route("GET", "sxx/comas/comas/jpush/deleteAlias", r -> {
            ArrayNode aliases = (ArrayNode) store.withArray("pushAliases");
            for (int i = aliases.size() - 1; i >= 0; i--) {
                if (aliases.get(i).asText().equals(r.param("alias"))) aliases.remove(i);
            }
            return "ok";
        });
        backend.route("GET", "sxx/uas/UserBasicMS/doctor/assistant/noticeBind", r ->
                backend.find("assistantNotices", "doctorId", profile(backend, r).path("doctorId").asText()));
        backend.route("GET", "sxx/mdas/MediaDomainMS/common/privacyPolicy/getUrl", r -> {
            JsonNode policy = backend.find("privacyPolicies", "code", r.param("code"));
            if (policy == null) throw new BackendStub.Failure(400, "协议不存在");
            return policy;
        });
        backend.route("GET", "sxx/org/select-info", r -> {
            JsonNode org = backend.find("orgs", "organizationId", r.param("organizationId"));
            if (org == null || !org.path("shareable").asBoolean()) throw new BackendStub.Failure(20101, "该机构暂未开通分享");
            return org;
        });

        // wallet password, followers, consultations, consultation rooms
        backend.route("GET", "sxx/uas/UserBasicMS/doctor/wallet/checkPasswordSetting", r ->
                BackendStub.JSON.createObjectNode().put("wallet", !profile(backend, r).path("walletPassword").asText().isEmpty()));
        backend.route("POST", "sxx/uas/UserBasicMS/doctor/wallet/checkWalletPassword", r -> {
            if (!profile(backend, r).path("walletPassword").asText().equals(r.param("password"))) {
                throw new BackendStub.Failure(20101, "钱包密码错误，请重新输入");
            }
            return "ok";
        });
        backend.route("POST", "sxx/uas/UserBasicMS/doctor/wallet/setPassword", r -> {
            String password = r.param("password");
            if (password == null || password.isEmpty()) throw new BackendStub.Failure(400, "请输入钱包密码");
            stored(backend, r).put("walletPassword", password);
            return "ok";
        });
        backend.route("POST", "sxx/uas/UserBasicMS/doctor/follow/selectByFollow", r -> {
            String me = doctorId(backend, r);
            return page(r, items(store, "attentionPatients", o -> o.path("doctorId").asText().equals(me)));
        });
        // the doctor's consultation orders at the request's organisation (StartRoutes' askOrders)
        backend.route("GET", "sxx/aas/aas/order/list", r -> {
            String me = doctorId(backend, r), orgCode = backend.orgCode(r), status = r.param("sheetStatus");
            return items(store, "askOrders", o -> o.path("doctorId").asText().equals(me) && o.path("organizationCode").asText().equals(orgCode)
                    && (status == null || status.equals(o.path("sheetStatus").asText())));
        });
        // the rooms as the requesting doctor sees them (joined 3, applying 2, else 1); joining is StartRoutes' apply
        backend.route("POST", "sxx/aas/aas/cloudGroup/list", r -> page(r, rooms(backend, r, o -> true)));
        backend.route("POST", "sxx/aas/aas/cloudGroup/bossTopList", r -> page(r, rooms(backend, r, o -> o.path("top").asBoolean())));

        // referrals
        backend.route("POST", "sxx/xuas/XuserBasicMS/doctor/patient/referral/getReferralStatus", r -> store.path("settings").path("referralStatus").asInt());
        backend.route("POST", "sxx/xuas/XuserBasicMS/doctor/patient/referral/getSuggestionPage", r -> page(r, items(store, "referralSuggestions", o -> true)));
        backend.route("POST", "sxx/xuas/XuserBasicMS/doctor/patient/referral/getPage", r -> {
            String kw = r.param("keyword");
            List<JsonNode> list = items(store, "referrals", o -> kw == null || kw.isEmpty()
                    || o.path("patientName").asText().contains(kw) || o.path("patientPhone").asText().contains(kw));
            java.util.Collections.reverse(list);
            for (JsonNode referral : list) paid(backend, referral);
            return page(r, list);
        });
        backend.route("POST", "sxx/xuas/XuserBasicMS/doctor/patient/referral/getDetail", r -> {
            JsonNode referral = backend.find("referrals", "id", r.param("id"));
            if (referral == null) throw new BackendStub.Failure(400, "转诊单不存在");
            return paid(backend, referral);
        });
        backend.route("POST", "sxx/xuas/XuserBasicMS/doctor/patient/referral/addReferral", r -> addReferral(backend, r));

        // a medicine order: its detail, a sub-order's detail, offline payment, revoking
        backend.route("POST", "sxx/tras/treatmentMS/doctor/morder/detail", r -> morder(backend, r.param("moid")));
        backend.route("POST", "sxx/tras/treatmentMS/doctor/pasorder/detail", r -> {
            JsonNode sub = backend.find("pasOrders", "id", r.param("id"));
            if (sub == null) throw new BackendStub.Failure(400, "订单不存在");
            return sub;
        });
        // payment and revoking, for these orders and for those that a submitted prescription created
        backend.route("POST", "sxx/tras/treatmentMS/doctor/morder/isOfflinePay", r -> {
            ObjectNode order = anyOrder(backend, r.param("moid"));
            return "waitPay".equals(order.path("status").asText()) && !"yiBao".equals(order.path("feeTypeCode").asText());
        });
        backend.route("POST", "sxx/tras/treatmentMS/doctor/morder/offlinePay", r -> {
            ObjectNode order = anyOrder(backend, r.param("moid"));
            if (!"waitPay".equals(order.path("status").asText())) throw new BackendStub.Failure(400, "订单不是待支付状态");
            order.put("status", order.has("moid") ? "paid" : "payed").put("statusDesc", "已支付").put("paymentMethodDesc", "线下支付")
                    .put("payTime", LocalDateTime.now().format(TIME));
            return null;
        });
        backend.route("POST", "sxx/tras/treatmentMS/doctor/morder/cancelOrder", r -> {
            ObjectNode order = anyOrder(backend, r.param("moid"));
            if (!"waitPay".equals(order.path("status").asText())) throw new BackendStub.Failure(400, "订单已支付，不能取消");
            order.put("status", order.has("moid") ? "cancel" : "closed").put("statusDesc", "已关闭").put("cancelButton", false);
            return null;
        });
        backend.route("POST", "sxx/tras/treatmentMS/doctor/morder/close", r -> {
            ObjectNode order = anyOrder(backend, r.param("moid"));
            String status = order.path("status").asText();
            if ("cancel".equals(status) || "closed".equals(status)) throw new BackendStub.Failure(400, "订单已关闭");
            order.put("status", order.has("moid") ? "closed" : "waitRefund").put("statusDesc", "待退费").put("cancelButton", false);
            return null;
        });

        // the doctor's patients (of the patients part's "patients") and the organisation's reservation activities
        backend.route("POST", "sxx/xuas/XuserBasicMS/doctor/patient/list", r -> {
            String kw = r.param("keyword"), me = doctorId(backend, r);
            return page(r, items(store, "patients", o -> o.path("doctorId").asText().equals(me) && (kw == null
                    || o.path("patientName").asText().contains(kw) || o.path("patientPhone").asText().contains(kw))));
        });
        backend.route("POST", "sxx/ras/RegisterDomainMS/doctor/reserve-activity/list", r -> {
            String orgCode = backend.orgCode(r);
            List<JsonNode> activities = items(store, "reserveActivities", o -> o.path("organizationCode").asText().equals(orgCode));
            for (JsonNode a : activities) {
                String id = a.path("reserveId").asText();
                ((ObjectNode) a).put("waitTreatmentNumber", items(store, "reserveOrders", o -> id.equals(o.path("reserveId").asText())
                        && "waitTreatment".equals(o.path("orderStatus").asText())).size());
            }
            return activities;
        });

        // a medical record's detail (the patients' records, by the order or the record id)
        backend.route("POST", "sxx/tras/treatmentMS/doctor/emr/getEmr", r -> {
            JsonNode emr = r.param("moid") == null || r.param("moid").isEmpty() ? null : backend.find("emrs", "moid", r.param("moid"));
            if (emr == null) emr = backend.find("emrs", "id", r.param("emrid"));
            if (emr == null) throw new BackendStub.Failure(400, "病历不存在");
            JsonNode patient = backend.find("patients", "patientId", emr.path("patientId").asText());
            return emrDetail(emr, patient == null ? BackendStub.JSON.createObjectNode() : patient);
        });
    }

    private static final String[][] EMR_FIELDS = {{"diseaseDate", "发病时间"}, {"principalAction", "主诉"},
            {"presentMedicalHistory", "现病史"}, {"pastMedicalHistory", "既往史"}, {"fourDiagnostic", "四诊合参"},
            {"disposalOpinion", "处置意见"}, {"assistCheck", "辅助检查"}, {"weight", "体重"}, {"temperature", "体温"},
            {"diastolicPressure", "舒张压"}, {"systolicPressure", "收缩压"}, {"heartRate", "心率"}, {"bloodSugar", "血糖"},
            {"attachments", "附件"}, {"clinicalDiagnosis", "初步诊断"}};

    /** A stored record (flat fields) as the detail the app reads: each field a {name, code, value}. */
    static ObjectNode emrDetail(JsonNode emr, JsonNode patient) {
        ObjectNode resp = BackendStub.JSON.createObjectNode().put("id", emr.path("id").asInt())
                .put("patientId", emr.path("patientId").asInt()).put("patientName", patient.path("patientName").asText())
                .put("patientSex", patient.path("sexText").asText()).put("patientAge", patient.path("ageText").asText())
                .put("deptName", emr.path("deptName").asText()).put("visitType", emr.path("visitType").asText())
                .put("askDateTime", emr.path("askDateTime").asText()).put("presTitle", emr.path("presTitle").asText());
        for (String[] field : EMR_FIELDS) {
            resp.putObject(field[0]).put("name", field[1]).put("code", field[0]).put("value", emr.path(field[0]).asText());
        }
        // the diagnoses themselves (a record reused in a prescription carries them)
        ((ObjectNode) resp.path("clinicalDiagnosis")).set("values", emr.path("diseasesOriginal"));
        return resp;
    }

    /** The id of the request's doctor (the first doctor without a token); refused for a token that no log-in handed out. */
    private static String doctorId(BackendStub backend, BackendStub.Request r) throws BackendStub.Failure {
        JsonNode doctor = backend.doctor(r);
        if (doctor == null) throw new BackendStub.Failure(401, "登录已过期,请重新登录");
        return doctor.path("doctorId").asText();
    }

    /** Whether the doctor works at [org] (doctorOrgs). */
    private static boolean mine(BackendStub backend, String doctorId, JsonNode org) {
        return LoginRoutes.worksAt(backend, doctorId, org.path("organizationCode").asText());
    }

    /** The request's log-in at an organisation (StartRoutes' mLogin), if it carries one. */
    private static JsonNode session(BackendStub backend, BackendStub.Request r) {
        return r.token == null ? null : backend.find("sessions", "token", r.token);
    }

    /** The stored profile of the request's doctor. */
    private static ObjectNode stored(BackendStub backend, BackendStub.Request r) throws BackendStub.Failure {
        JsonNode profile = backend.find("doctorProfiles", "doctorId", doctorId(backend, r));
        if (profile == null) throw new BackendStub.Failure(400, "医生不存在");
        return (ObjectNode) profile;
    }

    /** The doctor's profile: at the organisation of the request's log-in session, else at the one recorded last. */
    private static ObjectNode profile(BackendStub backend, BackendStub.Request r) throws BackendStub.Failure {
        JsonNode session = session(backend, r);
        ObjectNode profile = stored(backend, r);
        return session == null ? profile : atOrg(profile.deepCopy(), org(backend, session.path("organizationCode").asText()));
    }

    /** Makes [org] the profile's current and last organisation. */
    private static ObjectNode atOrg(ObjectNode profile, JsonNode org) {
        String[][] fields = {{"organizationId", "lastOrgId"}, {"organizationCode", "lastOrgCode"}, {"organizationName", "lastOrgName"},
                {"organizationSimpleName", "lastOrgSimpleName"}, {"deptName", "lastDeptName"}};
        for (String[] f : fields) {
            profile.set(f[0], org.path(f[0]));
            profile.set(f[1], org.path(f[0]));
        }
        return profile;
    }

    /** The rooms that [keep] keeps, each with isInto as the requesting doctor sees it. */
    private static List<JsonNode> rooms(BackendStub backend, BackendStub.Request r, Predicate<JsonNode> keep) {
        String me = StartRoutes.me(backend, r);
        List<JsonNode> rooms = new ArrayList<>();
        for (JsonNode group : items(backend.store, "cloudGroups", keep)) {
            rooms.add(((ObjectNode) group.deepCopy()).put("isInto", StartRoutes.membershipState(backend.store, group.path("groupId").asText(), me)));
        }
        return rooms;
    }

    private static JsonNode org(BackendStub backend, String code) throws BackendStub.Failure {
        JsonNode org = backend.find("orgs", "organizationCode", code);
        if (org == null) throw new BackendStub.Failure(400, "机构不存在");
        return org;
    }

    private static double distance(JsonNode org, double lng, double lat) {
        double dx = org.path("lng").asDouble() - lng, dy = org.path("lat").asDouble() - lat;
        return dx * dx + dy * dy;
    }

    private static Object addReferral(BackendStub backend, BackendStub.Request r) throws BackendStub.Failure {
        String patientId = r.param("patientId");
        JsonNode patient = backend.find("patients", "patientId", patientId);
        if (patient == null) throw new BackendStub.Failure(400, "患者不存在");
        for (String field : new String[]{"patientPhone", "patientAddress", "reason"}) {
            String value = r.param(field);
            if (value == null || value.isBlank()) throw new BackendStub.Failure(400, "请填写完整的转诊信息");
        }
        ArrayNode referrals = backend.store.withArray("referrals");
        int id = referrals.size() + 1;
        ObjectNode referral = referrals.addObject();
        referral.put("id", id).put("referralSn", String.format("ZZ%08d", id)).put("patientId", patientId)
                .put("patientName", patient.path("patientName").asText()).put("sexText", patient.path("sexText").asText())
                .put("ageText", patient.path("ageText").asText()).put("patientPhone", r.param("patientPhone"))
                .put("patientAddress", r.param("patientAddress")).put("reason", r.param("reason"))
                .put("suggestion", r.param("suggestion")).put("createTime", LocalDateTime.now().format(TIME))
                .put("status", -1).put("statusName", "待接诊").put("orderDetailButton", false);
        ArrayNode photos = referral.putArray("referralPhotoList");
        for (JsonNode url : r.body.path("referralPhotoList")) photos.addObject().put("referralId", id).put("url", url.asText());
        // the services chosen: an order of them to be paid (with the orders that prescriptions create)
        JsonNode tras = r.body.path("trasRequest");
        String moid = "";
        if (tras.isObject()) {
            moid = "R" + id;
            java.math.BigDecimal price = java.math.BigDecimal.ZERO;
            ArrayNode products = referral.putArray("orderProductList");
            for (JsonNode sub : tras.path("subitems")) {
                for (JsonNode drug : sub.path("drugs")) {
                    JsonNode service = backend.find("rwServices", "productId", drug.path("pharmacopoeiaId").asText());
                    if (service == null) throw new BackendStub.Failure(400, "服务项目不存在");
                    price = price.add(new java.math.BigDecimal(service.path("price").asText("0")).multiply(new java.math.BigDecimal(drug.path("quantity").asText("1"))));
                    products.addObject().put("productName", service.path("productName").asText());
                }
            }
            JsonNode doctor = backend.doctor(r);
            backend.store.withArray("medicineOrders").addObject().put("id", moid).put("status", "waitPay").put("statusDesc", "待支付")
                    .put("createdDateTime", LocalDateTime.now().format(TIME)).put("doctorId", doctor == null ? "" : doctor.path("doctorId").asText())
                    .put("organizationCode", backend.orgCode(r)).put("patientId", patient.path("patientId").asInt())
                    .put("patientName", patient.path("patientName").asText()).put("patientPhone", r.param("patientPhone"))
                    .put("feeTypeCode", tras.path("feeTypeCode").asText()).put("totalPrice", price.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            referral.put("moid", moid).put("orderDetailButton", true).put("statusFlag", 0).put("price", price.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        }
        return BackendStub.JSON.createObjectNode().put("referralId", String.valueOf(id)).put("moid", moid);
    }

    /** A referral whose order is no longer waiting for payment no longer offers it (statusFlag 0: to pay). */
    private static JsonNode paid(BackendStub backend, JsonNode referral) {
        String moid = referral.path("moid").asText();
        if (moid.isEmpty()) return referral;
        try {
            ObjectNode order = anyOrder(backend, moid);
            if (!"waitPay".equals(order.path("status").asText())) {
                ((ObjectNode) referral).put("statusFlag", 1).put("statusFlagText", order.path("statusDesc").asText());
            }
        } catch (BackendStub.Failure unknownOrder) {
            // an order this stand-in does not hold: the referral stays as stored
        }
        return referral;
    }

    /** A medicine order of the orders' list, with its sub-orders and payment details. */
    private static ObjectNode morder(BackendStub backend, String moid) throws BackendStub.Failure {
        ObjectNode order = anyOrder(backend, moid);
        if (!order.has("subOrder")) {
            ArrayNode subs = order.putArray("subOrder");
            for (JsonNode sub : backend.store.path("pasOrders")) {
                if (moid.equals(sub.path("moid").asText())) subs.add(sub);
            }
        }
        order.put("cancelButton", "waitPay".equals(order.path("status").asText()) || "payed".equals(order.path("status").asText()));
        order.put("userPhone", order.path("patientPhone").asText());
        return order;
    }

    /** A medicine order of the one collection of medicine orders (by its id). */
    private static ObjectNode anyOrder(BackendStub backend, String moid) throws BackendStub.Failure {
        JsonNode order = backend.find("medicineOrders", "id", moid);
        if (order == null) throw new BackendStub.Failure(404, "订单不存在");
        return (ObjectNode) order;
    }

    private static List<JsonNode> items(ObjectNode store, String collection, Predicate<JsonNode> keep) {
        List<JsonNode> list = new ArrayList<>();
        for (JsonNode each : store.path(collection)) if (keep.test(each)) list.add(each);
        return list;
    }

    /** One page of [list] by the request's page (from 1) and pageSize (20 by default). */
    private static ObjectNode page(BackendStub.Request r, List<JsonNode> list) {
        int page = r.param("page") == null ? 1 : Integer.parseInt(r.param("page"));
        int size = r.param("pageSize") == null ? 20 : Integer.parseInt(r.param("pageSize"));
        ObjectNode out = BackendStub.JSON.createObjectNode().put("total", list.size()).put("page", page);
        ArrayNode rows = out.putArray("list");
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) rows.add(list.get(i));
        return out;
    }
}
