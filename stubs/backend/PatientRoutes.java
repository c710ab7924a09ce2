/*
 * Part of the backend stand-in (see BackendStub): patients, medical records (EMR), the patient
 * import QR code and follow-up (care reminders, plans, patient groups and their patients, plan templates). Data from
 * seed-patients.json; saves and deletes change what later reads return.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class PatientRoutes {
    private static final String FOLLOW = "sxx/fuas/followUpMS/doctor/";
    private static final String EMR = "sxx/tras/treatmentMS/doctor/emr/";

    public static void install(BackendStub backend) throws Exception {
        backend.seed("seed-patients.json");
        ObjectNode store = backend.store;

        backend.route("GET", "sxx/xuas/XuserBasicMS/doctor/patient/detail", r -> need(backend.find("patients", "patientId", r.param("patientId")), "患者不存在"));
        backend.route("GET", "sxx/xuas/XuserBasicMS/doctor/patientGroup/list", r -> {
            // the organisation named (its id), else the one the doctor works in
            JsonNode org = backend.find("orgs", "organizationCode", backend.orgCode(r));
            String orgId = blank(r.param("orgId")) && org != null ? org.path("organizationId").asText() : r.param("orgId");
            return filter(store.withArray("patientGroups"), g -> blank(orgId) || orgId.equals(g.path("orgId").asText()));
        });
        // a group's patients of the request's doctor (groupPatients), by name or phone
        backend.route("POST", "sxx/xuas/XuserBasicMS/doctor/patientGroup/searchGroupPatient", r -> {
            need(backend.find("patientGroups", "id", r.param("groupId")), "分组不存在");
            String doctorId = need(backend.doctor(r), "医生信息不存在").path("doctorId").asText(), kw = r.param("keyword");
            List<JsonNode> found = new ArrayList<>();
            for (JsonNode m : store.withArray("groupPatients")) {
                JsonNode p = m.path("groupId").asText().equals(r.param("groupId")) && m.path("doctorId").asText().equals(doctorId)
                        ? backend.find("patients", "patientId", m.path("patientId").asText()) : null;
                if (p != null && p.path("doctorId").asText().equals(doctorId) && (blank(kw) || p.path("patientName").asText().contains(kw) || p.path("patientPhone").asText().contains(kw))) found.add(p);
            }
            return page(r, found, p -> p);
        });
        backend.route("POST", "sxx/uas/UserBasicMS/doctor/getImportQRCode", r -> {
            need(backend.find("doctors", "doctorId", r.param("userId")), "医生信息不存在");
            return BackendStub.JSON.createObjectNode().put("qrCode", store.path("importQrImage").asText());
        });

        // medical records
        backend.route("GET", "sxx/aas/aas/order/getAssembleDetail", r -> {
            JsonNode order = need(backend.find("askOrders", "orderNo", r.param("orderNo")), "订单不存在");
            ObjectNode detail = BackendStub.JSON.createObjectNode().set("orderAskVo", order);
            // the order's payment or refund, when it has one (StartRoutes' consultations)
            for (String part : new String[]{"orderPay", "refundVo"}) if (order.has(part)) detail.set(part, order.path(part));
            return detail;
        });
        backend.route("POST", EMR + "getEmrTemplate", r -> store.path("emrTemplate"));
        backend.route("POST", EMR + "getEmrBySourceNo", r -> {
            JsonNode emr = backend.find("emrs", "sourceNo", r.param("sourceNo"));
            if (emr == null) return null;
            JsonNode patient = backend.find("patients", "patientId", emr.path("patientId").asText());
            ObjectNode resp = MainRoutes.emrDetail(emr, patient == null ? BackendStub.JSON.createObjectNode() : patient);
            // the report images: those saved with the record, else the consultation's (joined as the app joins them)
            JsonNode order = backend.find("askOrders", "orderNo", r.param("sourceNo"));
            StringBuilder images = new StringBuilder();
            if (order != null) order.path("imageList").forEach(i -> images.append(i.asText()));
            return resp.put("reportImgs", emr.hasNonNull("reportImgs") ? emr.path("reportImgs").asText() : images.toString());
        });
        backend.route("POST", EMR + "saveForAsk", r -> {
            if (blank(r.param("principalAction"))) throw new BackendStub.Failure(400, "主诉不能为空");
            ObjectNode emr = (ObjectNode) backend.find("emrs", "sourceNo", r.param("sourceNo"));
            if (emr == null) emr = store.withArray("emrs").addObject().put("id", nextId(store.withArray("emrs"), "id"));
            emr.setAll((ObjectNode) r.body);
            emr.remove("");
            return "保存成功";
        });
        backend.route("POST", EMR + "list", r -> page(r, filter(store.withArray("emrs"), e ->
                (blank(r.param("patientId")) || r.param("patientId").equals(e.path("patientId").asText()))
                        && (blank(r.param("clinicalDiagnosis")) || e.path("clinicalDiagnosis").asText().contains(r.param("clinicalDiagnosis")))), e ->
                BackendStub.JSON.createObjectNode().put("emrid", e.path("id").asInt()).put("moid", e.path("moid").asInt())
                        .put("deptName", e.path("deptName").asText()).put("visitType", e.path("visitType").asText())
                        .put("clinicalDiagnosis", e.path("clinicalDiagnosis").asText()).put("principalAction", e.path("principalAction").asText())
                        .put("diseaseDate", e.path("diseaseDate").asText()).put("createdDateTime", e.path("askDateTime").asText())));

        // follow-up care reminders
        backend.route("POST", FOLLOW + "optionCare/getList", r -> page(r, store.withArray("followCares"), e -> e));
        backend.route("POST", FOLLOW + "optionCare/add", r -> {
            ArrayNode cares = store.withArray("followCares");
            cares.insertObject(0).put("id", nextId(cares, "id")).put("content", r.param("content"));
            return true;
        });
        backend.route("POST", FOLLOW + "optionCare/delete", r -> remove(store.withArray("followCares"), "id", r.param("id")));
        // the other task items a template's task can take
        for (String kind : new String[]{"Review", "Article", "Feedback"}) {
            backend.route("POST", FOLLOW + "plan/get" + kind + "List", r -> page(r, store.withArray("follow" + kind + "s"), e -> e));
        }

        // follow-up plans
        backend.route("POST", FOLLOW + "plan/getPlanList", r -> page(r, filter(store.withArray("followPlans"), p -> ownPlan(backend, r, p)
                && ("type_all".equals(r.param("type")) || p.path("status").asText().equals(r.param("type")))), p -> p));
        // a plan sent: one plan a patient, from the doctor of the request, in the organisation named (else the session's)
        backend.route("POST", FOLLOW + "plan/sendPlan", r -> {
            JsonNode doctor = need(backend.doctor(r), "医生信息不存在");
            if (blank(r.param("patientIds"))) throw new BackendStub.Failure(400, "请选择患者");
            JsonNode org = blank(r.param("orgId")) ? backend.find("orgs", "organizationCode", backend.orgCode(r)) : backend.find("orgs", "organizationId", r.param("orgId"));
            ArrayNode plans = store.withArray("followPlans");
            for (String id : r.param("patientIds").split(",")) {
                JsonNode patient = need(backend.find("patients", "patientId", id), "患者不存在");
                ObjectNode plan = plans.insertObject(0).put("planId", nextId(plans, "planId")).put("status", "underway")
                        .put("planName", r.param("templateName")).put("doctorId", doctor.path("doctorId").asText())
                        .put("userId", patient.path("userId").asText()).put("patientId", id).put("patientName", patient.path("patientName").asText())
                        .put("patientSex", patient.path("sexText").asText()).put("patientAge", patient.path("ageText").asText())
                        .put("patientPhone", patient.path("patientPhone").asText()).put("patientLastTime", patient.path("lastTime").asText())
                        .put("orgName", org == null ? "" : org.path("organizationName").asText());
                for (String f : new String[]{"videoUrl", "videoDuration", "remark"}) plan.put(f, r.param(f));
                plan.set("task", BackendStub.JSON.readTree(r.param("task")));
            }
            return "发送成功";
        });
        backend.route("POST", FOLLOW + "plan/getPlanDetail", r -> need(backend.find("followPlans", "planId", r.param("planId")), "随访计划不存在"));
        backend.route("GET", "sxx/aas/aas/doctor/follow/get/group", r -> {
            for (JsonNode g : store.withArray("followGroups")) {
                if (g.path("userId").asText().equals(r.param("userId")) && g.path("patientId").asText().equals(r.param("patientId"))) return g;
            }
            return null;
        });

        // follow-up plan templates
        backend.route("POST", FOLLOW + "templatePlan/getTemplateList", r -> page(r, store.withArray("followTemplates"), t ->
                BackendStub.JSON.createObjectNode().put("planId", t.path("id").asInt()).put("templateName", t.path("templateName").asText())));
        backend.route("POST", FOLLOW + "templatePlan/getTemplateDetail", r -> need(backend.find("followTemplates", "id", r.param("planId")), "随访模板不存在"));
        backend.route("POST", FOLLOW + "templatePlan/addTemplate", r -> {
            ArrayNode templates = store.withArray("followTemplates");
            int id = nextId(templates, "id");
            fillTemplate(templates.insertObject(0).put("id", id), r);
            return id;
        });
        backend.route("POST", FOLLOW + "templatePlan/updateTemplate", r -> {
            fillTemplate((ObjectNode) need(backend.find("followTemplates", "id", r.param("planId")), "随访模板不存在"), r);
            return "修改成功";
        });
    }

    private static void fillTemplate(ObjectNode t, BackendStub.Request r) throws Exception {
        if (blank(r.param("templateName"))) throw new BackendStub.Failure(400, "模板名称不能为空");
        for (String f : new String[]{"templateName", "videoUrl", "videoDuration", "remark"}) t.put(f, r.param(f));
        t.set("task", BackendStub.JSON.readTree(r.param("task")));
    }

    /** A plan of the request's doctor (the seeded ones name none: any doctor's). */
    private static boolean ownPlan(BackendStub backend, BackendStub.Request r, JsonNode plan) {
        JsonNode doctor = backend.doctor(r);
        return !plan.has("doctorId") || doctor != null && doctor.path("doctorId").asText().equals(plan.path("doctorId").asText());
    }

    private static JsonNode need(JsonNode node, String missing) throws BackendStub.Failure {
        if (node == null) throw new BackendStub.Failure(404, missing);
        return node;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static List<JsonNode> filter(ArrayNode all, Predicate<JsonNode> keep) {
        List<JsonNode> out = new ArrayList<>();
        all.forEach(n -> {
            if (keep.test(n)) out.add(n);
        });
        return out;
    }

    /** The page asked for (page from 1, pageSize, default 10) as {list, total, page}, each item mapped. */
    private static ObjectNode page(BackendStub.Request r, Iterable<JsonNode> all, java.util.function.UnaryOperator<JsonNode> map) {
        List<JsonNode> items = new ArrayList<>();
        all.forEach(items::add);
        int page = r.param("page") == null ? 1 : Integer.parseInt(r.param("page"));
        int size = r.param("pageSize") == null ? 10 : Integer.parseInt(r.param("pageSize"));
        ObjectNode out = BackendStub.JSON.createObjectNode().put("total", items.size()).put("page", page);
        ArrayNode list = out.putArray("list");
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) list.add(map.apply(items.get(i)));
        return out;
    }

    private static int nextId(ArrayNode all, String field) {
        int max = 0;
        for (JsonNode n : all) max = Math.max(max, n.path(field).asInt());
        return max + 1;
    }

    private static boolean remove(ArrayNode all, String field, String value) throws BackendStub.Failure {
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).path(field).asText().equals(value)) {
                all.remove(i);
                return true;
            }
        }
        throw new BackendStub.Failure(404, "记录不存在");
    }
}
