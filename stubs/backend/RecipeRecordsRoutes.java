/*
 * Part of the backend stand-in (see BackendStub): the doctor's prescriptions and their detail,
 * delivery tracking, the doctor's common prescriptions and common drugs with their categories, the platform's classic
 * prescriptions (each doctor collects them and puts them on top for themselves), and invoking one of them into a new prescription. Data: seed-recipe-records.json.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

public final class RecipeRecordsRoutes {

    private static final String TRAS = "sxx/tras/treatmentMS/doctor/";
    private static final String PAS = "sxx/pas/prescriptionMs/";

    public static void install(BackendStub backend) throws Exception {
        backend.seed("seed-recipe-records.json");
        ObjectNode store = backend.store;

        backend.route("POST", TRAS + "pasorder/historylist", r -> page(r, filter(store, "prescriptions", p ->
                backend.doctor(r) != null && backend.doctor(r).path("doctorId").asText().equals(p.path("doctorId").asText())
                        && contains(p, "clinicalDiagnosis", r.param("clinicalDiagnosis"))
                        && equal(p, "dosageForm", r.param("dosageForm")) && equal(p, "patientId", r.param("patientId")))));
        // by its own id (the records) or by the sub-order that holds it (the order screens)
        backend.route("POST", TRAS + "prescription/getPrescription", r -> backend.find("prescriptions", "id", r.param("id")) != null
                ? backend.find("prescriptions", "id", r.param("id")) : need(backend, "prescriptions", "subOrderId", r.param("id"), "处方不存在"));
        // by the sub-order, or by the medicine order (a consultation's prescriptions): the delivery of its sub-order
        backend.route("POST", TRAS + "prescription/getLogisticsData", r -> {
            JsonNode sub = backend.find("pasOrders", "moid", r.param("id"));
            return need(backend, "logistics", "subOrderId", sub == null ? r.param("id") : sub.path("id").asText(), "暂无该处方的物流信息");
        });

        String drugs = PAS + "doctor/commonDrugs/";
        backend.route("POST", drugs + "list", r -> page(r, filter(store, "commonDrugs", d -> mine(backend, r, d))));
        backend.route("POST", drugs + "add", r -> {
            JsonNode product = null;
            for (JsonNode each : store.withArray("rwProducts")) {
                if ("patent".equals(each.path("type").asText()) && each.path("pharmacopoeiaId").asText().equals(r.param("pharmacopoeiaId"))) product = each;
            }
            if (product == null) throw new BackendStub.Failure(404, "药品不存在");
            if (!filter(store, "commonDrugs", d -> mine(backend, r, d) && equal(d, "pharmacopoeiaId", r.param("pharmacopoeiaId"))).isEmpty()) {
                throw new BackendStub.Failure(400, "该药品已在常用药中");
            }
            store.withArray("commonDrugs").addObject().put("id", nextId(store, "commonDrugs")).put("doctorId", doctorId(backend, r))
                    .put("pharmacopoeiaId", product.path("pharmacopoeiaId").asInt()).put("name", product.path("productName").asText())
                    .put("specification", product.path("standardDesc").asText()).put("productiveEnterprise", product.path("productiveEnterprise").asText())
                    .put("count", 0).putArray("typeData");
            return null;
        });
        backend.route("POST", drugs + "delete", r -> store.withArray("commonDrugs").remove(index(backend, r, "commonDrugs", r.param("id"), "常用药不存在")));
        backend.route("POST", drugs + "typeList", r -> filter(store, "commonDrugTypes", t -> mine(backend, r, t)));
        backend.route("POST", drugs + "typeEdit", r -> {
            String name = r.param("typeName") == null ? "" : r.param("typeName").trim();
            if (name.isEmpty()) throw new BackendStub.Failure(400, "请输入分类名称");
            if (!filter(store, "commonDrugTypes", t -> mine(backend, r, t) && name.equals(t.path("typeName").asText())).isEmpty()) {
                throw new BackendStub.Failure(400, "分类已存在");
            }
            ObjectNode type = r.param("id") == null ? store.withArray("commonDrugTypes").addObject().put("id", nextId(store, "commonDrugTypes"))
                    .put("doctorId", doctorId(backend, r)) : (ObjectNode) store.withArray("commonDrugTypes").get(index(backend, r, "commonDrugTypes", r.param("id"), "分类不存在"));
            type.put("typeName", name);
            for (JsonNode drug : store.withArray("commonDrugs")) {
                for (JsonNode each : drug.path("typeData")) if (each.path("id").asInt() == type.path("id").asInt()) ((ObjectNode) each).put("typeName", name);
            }
            return type.path("id").asInt();
        });
        backend.route("POST", drugs + "typeDelete", r -> {
            store.withArray("commonDrugTypes").remove(index(backend, r, "commonDrugTypes", r.param("id"), "分类不存在"));
            for (JsonNode drug : store.withArray("commonDrugs")) {
                for (Iterator<JsonNode> it = drug.path("typeData").elements(); it.hasNext(); ) {
                    if (it.next().path("id").asText().equals(r.param("id"))) it.remove();
                }
            }
            return null;
        });
        backend.route("POST", drugs + "adjustType", r -> {
            ObjectNode drug = (ObjectNode) store.withArray("commonDrugs").get(index(backend, r, "commonDrugs", r.param("id"), "常用药不存在"));
            ArrayNode types = drug.putArray("typeData");
            for (JsonNode id : r.body.path("typeIds")) {
                types.add(((ObjectNode) store.withArray("commonDrugTypes").get(index(backend, r, "commonDrugTypes", id.asText(), "分类不存在")).deepCopy()).retain("id", "typeName"));
            }
            return true;
        });

        backend.route("POST", PAS + "doctor/commonProgramme/list", r -> page(r, topFirst(filter(store, "commonProgrammes",
                c -> mine(backend, r, c) && equal(c, "dosage", r.param("dosage"))))));
        backend.route("POST", PAS + "doctor/commonProgramme/detail", r -> common(backend, r));
        backend.route("POST", PAS + "doctor/commonProgramme/top", r -> top(common(backend, r), r));
        backend.route("POST", PAS + "doctor/commonProgramme/edit", r -> {
            String name = r.param("programName") == null ? "" : r.param("programName").trim();
            if (name.isEmpty()) throw new BackendStub.Failure(400, "请输入常用方名称");
            if (r.body.path("drugs").isEmpty()) throw new BackendStub.Failure(400, "请添加药品");
            if (!filter(store, "commonProgrammes", c -> mine(backend, r, c) && name.equals(c.path("programName").asText())
                    && !c.path("id").asText().equals(r.param("id"))).isEmpty()) throw new BackendStub.Failure(1015, "已有同名的常用方");
            ObjectNode programme = r.param("id") == null ? store.withArray("commonProgrammes").addObject().put("id", nextId(store, "commonProgrammes"))
                    .put("doctorId", doctorId(backend, r)).put("isTop", 0).put("createdAt", now()) : common(backend, r);
            String dosage = r.param("dosage");
            programme.put("programName", name).put("dosage", dosage).put("dosageName", "grain".equals(dosage) ? "配方颗粒" : "中药饮片");
            programme.set("usage", r.body.path("usage").deepCopy());
            programme.set("drugs", r.body.path("drugs").deepCopy());
            return null;
        });
        backend.route("POST", PAS + "doctor/commonProgramme/delete", r ->
                store.withArray("commonProgrammes").remove(index(backend, r, "commonProgrammes", r.param("id"), "常用方不存在")));

        backend.route("POST", PAS + "myProgramme/classical/listForDoctor", r -> {
            List<JsonNode> list = new ArrayList<>();
            for (JsonNode each : store.withArray("classicalProgrammes")) list.add(marked(backend, r, each));
            list.removeIf(c -> !(equal(c, "dosage", r.param("dosage")) && ("1".equals(r.param("isCollect")) ? c.path("isCollect").asInt() == 1 : true)
                    && (contains(c, "programName", r.param("content")) || contains(c, "indicationsDisease", r.param("content"))
                    || contains(c, "applicableDisease", r.param("content")))));
            return page(r, topFirst(list));
        });
        backend.route("POST", PAS + "myProgramme/classical/detail", r -> marked(backend, r, classical(backend, r)));
        backend.route("POST", PAS + "myProgramme/classical/collect", r -> {
            marks(backend, r).put("isCollect", "1".equals(r.param("isCollect")) ? 1 : 2).put("isCollectTime", now());
            return null;
        });
        backend.route("POST", PAS + "myProgramme/classical/top", r -> top(marks(backend, r), r));
        backend.route("POST", PAS + "myProgramme/classical/setUpCommonPres", r -> {
            ObjectNode programme = classical(backend, r);
            String name = r.param("name") == null || r.param("name").isBlank() ? programme.path("programName").asText() : r.param("name");
            if (!filter(store, "commonProgrammes", c -> mine(backend, r, c) && name.equals(c.path("programName").asText())).isEmpty()) {
                throw new BackendStub.Failure(1015, "已有同名的常用方");
            }
            ObjectNode common = programme.deepCopy();
            common.retain("dosage", "dosageName", "applicableDisease", "indicationsDisease", "usage", "drugs", "processId");
            common.put("id", nextId(store, "commonProgrammes")).put("doctorId", doctorId(backend, r)).put("programName", name).put("isTop", 0).put("createdAt", now());
            store.withArray("commonProgrammes").add(common);
            return null;
        });
        backend.route("POST", "sxx/mdas/MediaDomainMS/doctor/platform-pres/getBannerInfoApp", r -> store.withArray("platformBanners").get(0));

        String invoke = TRAS + "prescription/invokeProgramme/";
        backend.route("POST", invoke + "common", r -> invoked(common(backend, r), null));
        backend.route("POST", invoke + "classical", r -> invokeClassical(backend, r, false));
        backend.route("POST", invoke + "secrecyClassical", r -> invokeClassical(backend, r, true));
        for (String form : new String[]{"herbal", "grain"}) {
            backend.route("POST", TRAS + "prescription/invokeHistoryOrder/" + form, r -> history(backend, r));
        }
    }

    /** The programme as a prescription takes it: usage, herbs (with stock names) and process method. */
    private static ObjectNode invoked(ObjectNode programme, String reason) {
        ObjectNode resp = BackendStub.JSON.createObjectNode();
        if (programme.has("usage")) resp.setAll((ObjectNode) programme.get("usage").deepCopy());
        resp.put("id", programme.path("id").asInt()).put("programName", programme.path("programName").asText())
                .put("dosageForm", programme.path("dosage").asText()).put("price", programme.path("price").asText())
                .put("processId", programme.path("processId").asInt()).put("reason", reason);
        ArrayNode drugs = resp.putArray("drugs");
        for (JsonNode drug : programme.path("drugs")) {
            drugs.addObject().put("pharmacopoeiaId", drug.path("pharmacopoeiaId").asInt()).put("productName", drug.path("commonName").asText())
                    .put("quantity", drug.path("quantity").asText()).put("unit", drug.path("unit").asText());
        }
        resp.set("processList", programme.path("processList").isArray() ? programme.get("processList") : BackendStub.JSON.createArrayNode());
        return resp;
    }

    /** A secret programme is only invoked through the secrecy call, and a withdrawn one (state 0) not at all. */
    private static ObjectNode invokeClassical(BackendStub backend, BackendStub.Request r, boolean secrecy) throws Exception {
        ObjectNode programme = classical(backend, r);
        String reason = programme.path("state").asInt() != 1 ? "该经方已下架，无法调用"
                : "1".equals(programme.path("isSecrecy").asText()) != secrecy ? "该经方的保密状态已变更，请刷新后重试" : null;
        return invoked(programme, reason);
    }

    private static ObjectNode history(BackendStub backend, BackendStub.Request r) throws Exception {
        ObjectNode prescription = need(backend, "prescriptions", "no", r.param("no"), "处方不存在");
        ObjectNode programme = BackendStub.JSON.createObjectNode();
        ObjectNode usage = programme.putObject("usage");
        for (String field : new String[]{"number", "medicineUsage", "medicineFreq", "dosage", "contraindications", "medicationTime"}) {
            usage.set(field, prescription.get(field));
        }
        programme.put("dosage", prescription.path("dosageForm").asText());
        ArrayNode drugs = programme.putArray("drugs");
        for (JsonNode product : prescription.path("productList")) {
            drugs.addObject().put("commonName", product.path("productName").asText()).put("quantity", product.path("quantity").asText())
                    .put("unit", product.path("quantityUnit").asText());
        }
        return invoked(programme, null);
    }

    private static String doctorId(BackendStub backend, BackendStub.Request r) {
        JsonNode doctor = backend.doctor(r);
        return doctor == null ? "" : doctor.path("doctorId").asText();
    }

    /** Whether the item is one of the request's doctor. */
    private static boolean mine(BackendStub backend, BackendStub.Request r, JsonNode item) {
        return item.path("doctorId").asText().equals(doctorId(backend, r));
    }

    /** The index of the request's doctor's item of that id in the collection. */
    private static int index(BackendStub backend, BackendStub.Request r, String collection, String id, String missing) throws Exception {
        ArrayNode all = backend.store.withArray(collection);
        for (int i = 0; i < all.size(); i++) if (mine(backend, r, all.get(i)) && all.get(i).path("id").asText().equals(id)) return i;
        throw new BackendStub.Failure(404, missing);
    }

    private static int nextId(ObjectNode store, String collection) {
        int id = 0;
        for (JsonNode each : store.withArray(collection)) id = Math.max(id, each.path("id").asInt());
        return id + 1;
    }

    /** The request's doctor's common prescription of the id asked for. */
    private static ObjectNode common(BackendStub backend, BackendStub.Request r) throws Exception {
        return (ObjectNode) backend.store.withArray("commonProgrammes").get(index(backend, r, "commonProgrammes", r.param("id"), "常用方不存在"));
    }

    private static ObjectNode classical(BackendStub backend, BackendStub.Request r) throws Exception {
        return need(backend, "classicalProgrammes", "id", r.param("id"), "经方不存在");
    }

    /** The request's doctor's collect and top marks ("classicalMarks") of the classical programme asked for; none yet: new ones. */
    private static ObjectNode marks(BackendStub backend, BackendStub.Request r) throws Exception {
        String id = classical(backend, r).path("id").asText();
        for (JsonNode each : backend.store.withArray("classicalMarks")) {
            if (mine(backend, r, each) && each.path("programmeId").asText().equals(id)) return (ObjectNode) each;
        }
        return backend.store.withArray("classicalMarks").addObject().put("programmeId", Integer.parseInt(id)).put("doctorId", doctorId(backend, r));
    }

    /** The classical programme as the request's doctor sees it: uncollected and not on top unless their own marks say so. */
    private static ObjectNode marked(BackendStub backend, BackendStub.Request r, JsonNode programme) {
        ObjectNode seen = ((ObjectNode) programme.deepCopy()).put("isCollect", 2).put("isTop", 0);
        for (JsonNode each : backend.store.withArray("classicalMarks")) {
            if (mine(backend, r, each) && each.path("programmeId").asInt() == programme.path("id").asInt()) {
                seen.setAll(((ObjectNode) each.deepCopy()).remove(List.of("programmeId", "doctorId")));
            }
        }
        return seen;
    }

    /** Sets isTop from the request (1 on top, else off) and answers the new state. */
    private static ObjectNode top(ObjectNode item, BackendStub.Request r) {
        int top = "1".equals(r.param("isTop")) ? 1 : 0;
        item.put("isTop", top).put("isTopTime", top == 1 ? now() : "");
        return BackendStub.JSON.createObjectNode().put("isTop", top);
    }

    private static ObjectNode need(BackendStub backend, String collection, String field, String value, String missing) throws Exception {
        JsonNode found = backend.find(collection, field, value);
        if (found == null) throw new BackendStub.Failure(404, missing);
        return (ObjectNode) found;
    }

    private static List<JsonNode> filter(ObjectNode store, String collection, Predicate<JsonNode> keep) {
        List<JsonNode> list = new ArrayList<>();
        for (JsonNode each : store.withArray(collection)) if (keep.test(each)) list.add(each);
        return list;
    }

    /** Those on top first, the latest put on top leading; the rest in stored order. */
    private static List<JsonNode> topFirst(List<JsonNode> list) {
        list.sort(Comparator.comparing((JsonNode n) -> n.path("isTop").asInt() == 1 ? 0 : 1)
                .thenComparing(n -> n.path("isTopTime").asText(), Comparator.reverseOrder()));
        return list;
    }

    /** One page ("page" from 1, "pageSize" 10 unless given) as PageData: list, total, page. */
    private static ObjectNode page(BackendStub.Request r, List<JsonNode> all) {
        int page = Math.max(1, parse(r.param("page"), 1)), size = Math.max(1, parse(r.param("pageSize"), 10));
        ObjectNode data = BackendStub.JSON.createObjectNode().put("total", all.size()).put("page", page);
        ArrayNode list = data.putArray("list");
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        return data;
    }

    /** A blank or missing filter keeps everything. */
    private static boolean equal(JsonNode node, String field, String value) {
        return value == null || value.isBlank() || value.equals(node.path(field).asText());
    }

    private static boolean contains(JsonNode node, String field, String value) {
        return value == null || value.isBlank() || node.path(field).asText().contains(value);
    }

    private static int parse(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
