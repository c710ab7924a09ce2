/*
 * Part of the backend stand-in (see BackendStub): the doctor's prescriptions and their detail,
 * delivery tracking, common prescriptions and drugs, the platform's classic
 * prescriptions, and invoking one of them into a new prescription. Data: seed-recipe-records.json.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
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
        backend.route("POST", TRAS + "prescription/getLogisticsData", r -> need(backend, "logistics", "subOrderId", r.param("id"), "暂无该处方的物流信息"));

        backend.route("POST", PAS + "doctor/commonDrugs/list", r -> page(r, filter(store, "commonDrugs", d -> true)));
        backend.route("POST", PAS + "doctor/commonProgramme/list", r -> page(r, topFirst(filter(store, "commonProgrammes",
                c -> equal(c, "dosage", r.param("dosage"))))));
        backend.route("POST", PAS + "doctor/commonProgramme/detail", r -> need(backend, "commonProgrammes", "id", r.param("id"), "常用方不存在"));
        backend.route("POST", PAS + "doctor/commonProgramme/top", r -> top(need(backend, "commonProgrammes", "id", r.param("id"), "常用方不存在"), r));

        backend.route("POST", PAS + "myProgramme/classical/listForDoctor", r -> page(r, topFirst(filter(store, "classicalProgrammes", c ->
                equal(c, "dosage", r.param("dosage")) && ("1".equals(r.param("isCollect")) ? c.path("isCollect").asInt() == 1 : true)
                        && (contains(c, "programName", r.param("content")) || contains(c, "indicationsDisease", r.param("content"))
                        || contains(c, "applicableDisease", r.param("content")))))));
        backend.route("POST", PAS + "myProgramme/classical/detail", r -> classical(backend, r));
        backend.route("POST", PAS + "myProgramme/classical/collect", r -> {
            classical(backend, r).put("isCollect", "1".equals(r.param("isCollect")) ? 1 : 2).put("isCollectTime", now());
            return null;
        });
        backend.route("POST", PAS + "myProgramme/classical/top", r -> top(classical(backend, r), r));
        backend.route("POST", PAS + "myProgramme/classical/setUpCommonPres", r -> {
            ObjectNode programme = classical(backend, r);
            String name = r.param("name") == null || r.param("name").isBlank() ? programme.path("programName").asText() : r.param("name");
            if (backend.find("commonProgrammes", "programName", name) != null) throw new BackendStub.Failure(1015, "已有同名的常用方");
            ObjectNode common = programme.deepCopy();
            common.retain("dosage", "dosageName", "applicableDisease", "indicationsDisease", "usage", "drugs", "processId");
            int id = 0;
            for (JsonNode each : store.withArray("commonProgrammes")) id = Math.max(id, each.path("id").asInt());
            common.put("id", id + 1).put("programName", name).put("isTop", 0).put("createdAt", now());
            store.withArray("commonProgrammes").add(common);
            return null;
        });
        backend.route("POST", "sxx/mdas/MediaDomainMS/doctor/platform-pres/getBannerInfoApp", r -> store.withArray("platformBanners").get(0));

        String invoke = TRAS + "prescription/invokeProgramme/";
        backend.route("POST", invoke + "common", r -> invoked(need(backend, "commonProgrammes", "id", r.param("id"), "常用方不存在"), null));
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

    private static ObjectNode classical(BackendStub backend, BackendStub.Request r) throws Exception {
        return need(backend, "classicalProgrammes", "id", r.param("id"), "经方不存在");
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
