/*
 * Part of the backend stand-in (see BackendStub): writing a prescription. Fee types, departments,
 * diagnoses, products (herbal, grain, patent, material), processing methods, services, usage
 * dictionaries, stock checks and cost estimates are computed from seed-recipe-writing.json; saved
 * records, prescriptions, orders, SMS logs and signatures change what later reads return.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

public final class RecipeWritingRoutes {
    private static final String T = "sxx/tras/treatmentMS/doctor/";
    private static final String PAS = "sxx/pas/prescriptionMs/prescription/";
    private static final String XUAS = "sxx/xuas/XuserBasicMS/doctor/";
    private static final String[] FORMS = {"herbal", "grain", "patent", "material"};

    public static void install(BackendStub backend) throws java.io.IOException {
        backend.seed("seed-recipe-writing.json");
        ObjectNode s = backend.store;

        backend.route("POST", T + "feeType/list", r -> {
            String port = r.param("sourcePort") == null ? "" : r.param("sourcePort");
            ObjectNode info = obj();
            info.set("feeTypeBase", filter(s.path("rwFeeTypes"), f -> contains(f.path("ports"), port)));
            ObjectNode ids = info.putObject("pharmacyIds");
            ids.set("ziFee", s.path("rwPharmacies"));
            ObjectNode yiBao = ids.putObject("yiBao");
            for (String form : FORMS) yiBao.set(form, s.path("rwPharmacies").get(0));
            return info;
        });
        backend.route("POST", T + "morder/getLastOrderData", r -> first(s.path("rwLastOrders"),
                o -> eq(o, "source", r.param("source")) && eq(o, "sourceNo", r.param("sourceNo"))));
        backend.route("POST", XUAS + "org/getMedicalDeptByWork", r -> {
            ArrayNode list = filter(s.path("rwDepts"), d -> eq(d, "feeTypeCode", r.param("feeTypeCode")));
            return obj().put("isDefault", list.isEmpty() ? 0 : list.get(0).path("id").asInt()).set("list", list);
        });
        backend.route("POST", T + "morder/prepare/presTypeList", r -> s.path("rwPresTypes"));
        backend.route("POST", T + "morder/prepare/mAddType", r -> s.path("rwAddTypes"));
        backend.route("POST", T + "clinicalDiagnosis/search", r -> {
            String kw = r.param("keyword") == null ? "" : r.param("keyword");
            boolean medicare = String.valueOf(r.param("feeTypeCode")).startsWith("yiBao");
            return filter(s.path("rwDiagnoses"), d -> (d.path("name").asText().contains(kw) || d.path("pinyin").asText().contains(kw)
                    || d.path("code").asText().contains(kw)) && (!medicare || !d.path("cityMedicareCode").asText().isEmpty()));
        });

        for (String form : FORMS) {
            backend.route("POST", T + "prescription/searchProduct/" + form, r -> {
                String kw = r.param("keyword") == null ? "" : r.param("keyword");
                ObjectNode result = obj().put("keyword", kw);
                result.set("drugs", filter(s.path("rwProducts"), p -> eq(p, "type", form) && p.path("productName").asText().contains(kw)
                        && (r.param("pharmacyId") == null || eq(p, "pharmacyId", r.param("pharmacyId")))));
                return result;
            });
            backend.route("POST", T + "prescription/valid/singleValid/" + form, r -> valid(s, r.body, form));
            backend.route("POST", T + "prescription/calculate/costEstimate/" + form, r -> estimate(s, r.body, form));
            backend.route("POST", T + "prescription/getUsageDict/" + form, r -> first(s.path("rwUsageDicts"), u -> eq(u, "type", form)));
        }
        backend.route("POST", T + "valid/collectValid", r -> {
            ObjectNode result = obj().put("reason", "").put("canSplit", false);
            ArrayNode items = result.putArray("validSubitems");
            for (JsonNode sub : r.body.path("subitems")) {
                ObjectNode v = "treatment".equals(sub.path("type").asText()) ? obj().put("reason", "") : valid(s, sub, sub.path("type").asText());
                v.put("itemId", sub.path("itemId").asText());
                items.add(v);
                if (result.path("reason").asText().isEmpty()) result.put("reason", v.path("reason").asText());
                Set<String> pharmacies = new HashSet<>();
                for (JsonNode d : sub.path("drugs")) {
                    JsonNode p = product(s, d);
                    if (p != null) pharmacies.add(p.path("pharmacyId").asText());
                }
                if (pharmacies.size() > 1) result.put("canSplit", true).put("reason", "药品不在同一药房");
            }
            return result;
        });
        backend.route("POST", T + "prescription/searchProcess/search", r ->
                filter(s.path("rwProcessMethods"), m -> contains(m.path("forms"), r.param("dosageForm"))));
        backend.route("POST", T + "prescription/invokeCommonDrug/patent", r -> {
            JsonNode p = first(s.path("rwProducts"), d -> eq(d, "pharmacopoeiaId", r.param("pharmacopoeiaId")) && eq(d, "type", "patent"));
            if (p == null || (r.param("pharmacyId") != null && !eq(p, "pharmacyId", r.param("pharmacyId"))))
                throw new BackendStub.Failure(400, "当前药房无此药品");
            return p;
        });
        backend.route("POST", PAS + "getInstructionsForCY", r -> {
            JsonNode p = first(s.path("rwProducts"), d -> eq(d, "batchNumber", r.param("batchNumber")));
            if (p == null || p.path("instructions").asText().isEmpty()) throw new BackendStub.Failure(404, "暂无说明书");
            return p.path("instructions").asText();
        });
        backend.route("POST", PAS + "getUsageForZY", r -> first(s.path("rwUsageDicts"), u -> eq(u, "type", r.param("dosageForm"))));
        backend.route("POST", PAS + "searchMedicineForZY", r -> {
            String kw = r.param("keyword") == null ? "" : r.param("keyword");
            ArrayNode list = filter(s.path("rwZyMedicines"), m -> contains(m.path("forms"), r.param("dosageForm")) && m.path("commonName").asText().contains(kw));
            return obj().put("total", list.size()).put("page", 1).set("list", list);
        });
        backend.route("GET", T + "product/search", r -> {
            String kw = r.param("keyWorld") == null ? "" : r.param("keyWorld");
            return filter(s.path("rwServices"), p -> p.path("productName").asText().contains(kw)
                    && eq(p, "organizationCode", r.param("organizationCode")) && contains(p.path("feeTypes"), r.param("feeTypeCode")));
        });

        backend.route("POST", T + "emr/save", r -> {
            String id = "EMR" + (s.path("rwEmrs").size() + 1);
            ((ArrayNode) s.path("rwEmrs")).add(((ObjectNode) r.body.deepCopy()).put("id", id));
            return id;
        });
        backend.route("POST", T + "prescription/submit", r -> {
            if (r.body.path("subitems").isEmpty()) throw new BackendStub.Failure(400, "请添加处方内容");
            if (first(s.path("rwEmrs"), e -> eq(e, "id", r.param("electronicMedicalRecordId"))) == null)
                throw new BackendStub.Failure(400, "病历不存在");
            int n = s.path("rwPrescriptions").size() + 1;
            ObjectNode pres = ((ObjectNode) r.body.deepCopy()).put("id", "P" + n).put("no", "CF" + (1000 + n));
            ((ArrayNode) s.path("rwPrescriptions")).add(pres);
            ((ArrayNode) s.path("rwOrders")).add(obj().put("moid", "P" + n).put("status", "waitPay").put("feeTypeCode", r.param("feeTypeCode")));
            return obj().put("id", "P" + n).put("no", "CF" + (1000 + n));
        });
        backend.route("POST", T + "prescription/chs/preAnalysis", r -> {
            ArrayNode details = BackendStub.JSON.createArrayNode();
            ObjectNode resp = obj().put("type", "pass");
            for (JsonNode sub : r.body.path("subitems")) {
                for (JsonNode d : sub.path("drugs")) {
                    JsonNode v = first(s.path("rwViolations"), x -> eq(x, "pharmacopoeiaId", d.path("pharmacopoeiaId").asText()));
                    if (v == null) continue;
                    resp.put("type", "success").put("ruleName", v.path("ruleName").asText()).put("volaCont", v.path("volaCont").asText())
                            .put("mdtrtId", "MD" + r.param("patientId"));
                    details.add(obj().put("volaItemType", "1").put("volaAmt", v.path("volaAmt").asText()).put("mdtrtId", "MD" + r.param("patientId")));
                }
            }
            return resp.set("judgeResultDetailDtos", details);
        });
        backend.route("POST", T + "prescription/chs/sendPreAnalysis", r -> {
            if (r.body.path("subitems").isEmpty()) throw new BackendStub.Failure(400, "请添加处方内容");
            int n = s.path("rwPrescriptions").size() + 1;
            ((ArrayNode) s.path("rwPrescriptions")).add(((ObjectNode) r.body.deepCopy()).put("id", "P" + n).put("no", "CF" + (1000 + n)));
            ((ArrayNode) s.path("rwOrders")).add(obj().put("moid", "P" + n).put("status", "waitPay").put("feeTypeCode", r.param("feeTypeCode")));
            return obj().put("id", "P" + n).put("no", "CF" + (1000 + n));
        });
        backend.route("POST", T + "prescription/chs/feedback", r -> {
            ((ArrayNode) s.path("rwFeedbacks")).add(r.body);
            return "已反馈";
        });

        backend.route("POST", T + "morder/cancelOrder", r -> {
            ObjectNode o = order(s, r);
            if (!eq(o, "status", "waitPay")) throw new BackendStub.Failure(400, "订单已支付，不能取消");
            o.put("status", "cancel");
            return null;
        });
        backend.route("POST", T + "morder/close", r -> {
            ObjectNode o = order(s, r);
            if (eq(o, "status", "cancel") || eq(o, "status", "closed")) throw new BackendStub.Failure(400, "订单已关闭");
            o.put("status", "closed");
            return null;
        });
        backend.route("POST", T + "morder/isOfflinePay", r -> {
            ObjectNode o = order(s, r);
            return eq(o, "status", "waitPay") && eq(o, "feeTypeCode", "ziFee");
        });
        backend.route("POST", T + "morder/getMiniProgramQRCode", r -> obj().put("qrCode", "pay/" + order(s, r).path("moid").asText()));
        backend.route("POST", T + "morder/sendMOrderPaySms", r -> {
            order(s, r);
            String phone = r.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw new BackendStub.Failure(400, "手机号格式不正确");
            ((ArrayNode) s.path("rwSmsLogs")).add(obj().put("moid", r.param("moid")).put("phone", phone)
                    .put("createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
            return null;
        });
        backend.route("POST", T + "morder/smsLog", r -> filter(s.path("rwSmsLogs"), l -> eq(l, "moid", r.param("moid"))));
        backend.route("POST", T + "morder/offlinePay", r -> {
            ObjectNode o = order(s, r);
            if (!eq(o, "status", "waitPay")) throw new BackendStub.Failure(400, "订单不是待支付状态");
            o.put("status", "paid");
            return null;
        });

        backend.route("POST", XUAS + "mhs/queryBasicInfo", r -> {
            JsonNode p = first(s.path("rwMhs"), m -> eq(m, "sfzhm", r.param("idCardNo")) && eq(m, "xm", r.param("name")));
            if (p == null) throw new BackendStub.Failure(404, "未查询到该患者的医保信息");
            return p;
        });
        backend.route("POST", XUAS + "mhs/list", r -> filter(s.path("rwMhsVisits"), v -> eq(v, "idCardNo", r.param("idCardNo"))));
        backend.route("GET", "sxx/uas/UserBasicMS/doctor/getElectronicSignature", r -> signature(backend, r));
        backend.route("POST", "sxx/uas/UserBasicMS/doctor/setElectronicSignature", r -> {
            String sign = r.param("electronicSignature");
            if (sign == null || sign.isEmpty()) throw new BackendStub.Failure(400, "签名不能为空");
            signature(backend, r).put("electronicSignature", sign);
            return null;
        });
    }

    /** The stock check of one prescription: each drug with its price, stock and the reason it can't be had. */
    private static ObjectNode valid(ObjectNode s, JsonNode body, String form) {
        boolean medicare = body.path("feeTypeCode").asText().startsWith("yiBao");
        ObjectNode result = obj().put("reason", "").put("canSplit", false).put("number", body.path("number").asInt(1));
        if (body.hasNonNull("processId")) result.put("processId", body.path("processId").asInt());
        result.set("processList", filter(s.path("rwProcessMethods"), m -> contains(m.path("forms"), form)));
        ArrayNode drugs = result.putArray("drugList");
        for (JsonNode d : body.path("drugs")) {
            JsonNode p = product(s, d);
            ObjectNode drug = p == null ? obj().put("pharmacopoeiaId", d.path("pharmacopoeiaId").asInt()) : p.deepCopy();
            drug.put("quantity", d.path("quantity").asText());
            String reason = p == null || p.path("availableNum").asDouble() == 0 ? "缺货"
                    : medicare && !p.path("medicare").asBoolean() ? "非医保范围"
                    : d.path("quantity").asDouble() > p.path("availableNum").asDouble() ? "库存不足" : "";
            drug.put("reason", reason);
            drugs.add(drug);
            if (result.path("reason").asText().isEmpty() && !reason.isEmpty()) result.put("reason", drug.path("productName").asText() + reason);
        }
        return result;
    }

    /** The price of one prescription: products (times the doses for herbs) plus the processing. */
    private static ObjectNode estimate(ObjectNode s, JsonNode body, String form) throws BackendStub.Failure {
        boolean herbs = form.equals("herbal") || form.equals("grain");
        int number = herbs ? body.path("number").asInt(1) : 1;
        BigDecimal products = BigDecimal.ZERO, weight = BigDecimal.ZERO, processing = BigDecimal.ZERO;
        for (JsonNode d : body.path("drugs")) {
            JsonNode p = product(s, d);
            if (p == null) throw new BackendStub.Failure(400, "药品不存在：" + d.path("productName").asText());
            BigDecimal qty = new BigDecimal(d.path("quantity").asText("0").isEmpty() ? "0" : d.path("quantity").asText());
            products = products.add(new BigDecimal(p.path("salesPrice").asText("0")).multiply(qty));
            weight = weight.add(qty);
        }
        products = products.multiply(BigDecimal.valueOf(number));
        JsonNode process = first(s.path("rwProcessMethods"), m -> eq(m, "processId", body.path("processId").asText()));
        if (herbs && process != null) processing = new BigDecimal(process.path("unitPrice").asText()).multiply(BigDecimal.valueOf(number));
        return obj().put("prescriptionPrice", money(products.add(processing))).put("productSalePrice", money(products))
                .put("processingPrice", money(processing)).put("number", String.valueOf(number))
                .put("singleWeight", weight.stripTrailingZeros().toPlainString()).put("showPriceDetail", herbs);
    }

    private static JsonNode product(ObjectNode s, JsonNode drug) {
        return first(s.path("rwProducts"), p -> eq(p, "pharmacopoeiaId", drug.path("pharmacopoeiaId").asText()));
    }

    private static ObjectNode order(ObjectNode s, BackendStub.Request r) throws BackendStub.Failure {
        JsonNode o = first(s.path("rwOrders"), x -> eq(x, "moid", r.param("moid")));
        if (o == null) throw new BackendStub.Failure(404, "订单不存在");
        return (ObjectNode) o;
    }

    /** The signature record of the logged-in doctor (the first doctor when the request has no token). */
    private static ObjectNode signature(BackendStub backend, BackendStub.Request r) {
        JsonNode doctor = backend.doctor(r);
        String id = doctor == null ? backend.store.path("doctors").get(0).path("doctorId").asText() : doctor.path("doctorId").asText();
        JsonNode sign = backend.find("rwSignatures", "doctorId", id);
        if (sign == null) sign = ((ArrayNode) backend.store.path("rwSignatures")).addObject().put("doctorId", id);
        return (ObjectNode) sign;
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static ObjectNode obj() {
        return BackendStub.JSON.createObjectNode();
    }

    private static boolean eq(JsonNode node, String field, String value) {
        return value != null && value.equals(node.path(field).asText());
    }

    private static boolean contains(JsonNode array, String value) {
        for (JsonNode each : array) if (each.asText().equals(value)) return true;
        return false;
    }

    private static JsonNode first(JsonNode array, Predicate<JsonNode> test) {
        for (JsonNode each : array) if (test.test(each)) return each;
        return null;
    }

    private static ArrayNode filter(JsonNode array, Predicate<JsonNode> test) {
        ArrayNode out = BackendStub.JSON.createArrayNode();
        for (JsonNode each : array) if (test.test(each)) out.add(each);
        return out;
    }
}
