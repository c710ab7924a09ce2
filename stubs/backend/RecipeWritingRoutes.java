/*
 * Part of the backend stand-in (see BackendStub): writing a prescription. Fee types, departments,
 * diagnoses, products (herbal, grain, patent, material), processing methods, services, usage
 * dictionaries, stock checks and cost estimates are computed from seed-recipe-writing.json; a saved
 * record ("emrs"), a submitted prescription (its medicine order, sub-orders, prescriptions and service
 * orders: the collections the other parts read), SMS logs and signatures change what later reads return.
 * An order's scan-to-pay code is a QR code of its payment address, drawn with ZXing as a PNG.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

public final class RecipeWritingRoutes {
    private static final String TRAS = "sxx/tras/treatmentMS/doctor/";
    private static final String PAS = "sxx/pas/prescriptionMs/prescription/";
    private static final String XUAS = "sxx/xuas/XuserBasicMS/doctor/";
    private static final String[] FORMS = {"herbal", "grain", "patent", "material"};

    public static void install(BackendStub backend) throws java.io.IOException {
        backend.seed("seed-recipe-writing.json");
        ObjectNode store = backend.store;

        backend.route("POST", TRAS + "feeType/list", r -> {
            String port = r.param("sourcePort") == null ? "" : r.param("sourcePort");
            ObjectNode info = obj();
            info.set("feeTypeBase", filter(store.path("rwFeeTypes"), f -> contains(f.path("ports"), port)));
            ObjectNode ids = info.putObject("pharmacyIds");
            ids.set("ziFee", store.path("rwPharmacies"));
            ObjectNode yiBao = ids.putObject("yiBao");
            for (String form : FORMS) yiBao.set(form, store.path("rwPharmacies").get(0));
            return info;
        });
        backend.route("POST", TRAS + "morder/getLastOrderData", r -> first(store.path("rwLastOrders"),
                o -> eq(o, "source", r.param("source")) && eq(o, "sourceNo", r.param("sourceNo"))));
        backend.route("POST", XUAS + "org/getMedicalDeptByWork", r -> {
            ArrayNode list = filter(store.path("rwDepts"), d -> eq(d, "feeTypeCode", r.param("feeTypeCode")));
            return obj().put("isDefault", list.isEmpty() ? 0 : list.get(0).path("id").asInt()).set("list", list);
        });
        backend.route("POST", TRAS + "morder/prepare/presTypeList", r -> store.path("rwPresTypes"));
        backend.route("POST", TRAS + "morder/prepare/mAddType", r -> store.path("rwAddTypes"));
        backend.route("POST", TRAS + "clinicalDiagnosis/search", r -> {
            String kw = r.param("keyword") == null ? "" : r.param("keyword");
            boolean medicare = String.valueOf(r.param("feeTypeCode")).startsWith("yiBao");
            return filter(store.path("rwDiagnoses"), d -> (d.path("name").asText().contains(kw) || d.path("pinyin").asText().contains(kw)
                    || d.path("code").asText().contains(kw)) && (!medicare || !d.path("cityMedicareCode").asText().isEmpty()));
        });

        for (String form : FORMS) {
            backend.route("POST", TRAS + "prescription/searchProduct/" + form, r -> {
                String kw = r.param("keyword") == null ? "" : r.param("keyword");
                ObjectNode result = obj().put("keyword", kw);
                result.set("drugs", filter(store.path("rwProducts"), p -> eq(p, "type", form) && p.path("productName").asText().contains(kw)
                        && (r.param("pharmacyId") == null || eq(p, "pharmacyId", r.param("pharmacyId")))));
                return result;
            });
            backend.route("POST", TRAS + "prescription/valid/singleValid/" + form, r -> valid(store, r.body, form));
            backend.route("POST", TRAS + "prescription/calculate/costEstimate/" + form, r -> estimate(store, r.body, form));
            backend.route("POST", TRAS + "prescription/getUsageDict/" + form, r -> first(store.path("rwUsageDicts"), u -> eq(u, "type", form)));
        }
        backend.route("POST", TRAS + "valid/collectValid", r -> {
            ObjectNode result = obj().put("reason", "").put("canSplit", false);
            ArrayNode items = result.putArray("validSubitems");
            for (JsonNode each : r.body.path("subitems")) {
                // the fee type is the prescription's, sent once beside its parts
                ObjectNode sub = ((ObjectNode) each.deepCopy()).put("feeTypeCode", r.param("feeTypeCode"));
                ObjectNode v = "treatment".equals(sub.path("type").asText()) ? obj().put("reason", "") : valid(store, sub, sub.path("type").asText());
                v.put("itemId", sub.path("itemId").asText());
                items.add(v);
                if (result.path("reason").asText().isEmpty()) result.put("reason", v.path("reason").asText());
                Set<String> pharmacies = new HashSet<>();
                for (JsonNode d : v.path("drugList")) if (d.has("pharmacyId")) pharmacies.add(d.path("pharmacyId").asText());
                if (pharmacies.size() > 1) {
                    v.put("canSplit", true).set("drugListForSplit", v.path("drugList"));
                    result.put("canSplit", true).put("reason", "药品不在同一药房");
                }
            }
            return result;
        });
        backend.route("POST", TRAS + "prescription/searchProcess/search", r ->
                filter(store.path("rwProcessMethods"), m -> contains(m.path("forms"), r.param("dosageForm"))));
        backend.route("POST", TRAS + "prescription/invokeCommonDrug/patent", r -> {
            JsonNode p = first(store.path("rwProducts"), d -> eq(d, "pharmacopoeiaId", r.param("pharmacopoeiaId")) && eq(d, "type", "patent"));
            if (p == null || (r.param("pharmacyId") != null && !eq(p, "pharmacyId", r.param("pharmacyId"))))
                throw new BackendStub.Failure(400, "当前药房无此药品");
            return p;
        });
        backend.route("POST", PAS + "getInstructionsForCY", r -> {
            JsonNode p = first(store.path("rwProducts"), d -> eq(d, "batchNumber", r.param("batchNumber")));
            if (p == null || p.path("instructions").asText().isEmpty()) throw new BackendStub.Failure(404, "暂无说明书");
            return p.path("instructions").asText();
        });
        backend.route("POST", PAS + "getUsageForZY", r -> first(store.path("rwUsageDicts"), u -> eq(u, "type", r.param("dosageForm"))));
        backend.route("POST", PAS + "searchMedicineForZY", r -> {
            String kw = r.param("keyword") == null ? "" : r.param("keyword");
            ArrayNode list = filter(store.path("rwZyMedicines"), m -> contains(m.path("forms"), r.param("dosageForm")) && m.path("commonName").asText().contains(kw));
            return obj().put("total", list.size()).put("page", 1).set("list", list);
        });
        backend.route("GET", TRAS + "product/search", r -> {
            String kw = r.param("keyWorld") == null ? "" : r.param("keyWorld");
            return filter(store.path("rwServices"), p -> p.path("productName").asText().contains(kw)
                    && eq(p, "organizationCode", r.param("organizationCode")) && contains(p.path("feeTypes"), r.param("feeTypeCode")));
        });

        backend.route("POST", TRAS + "emr/save", r -> saveEmr(store, r.body).path("id").asText());
        backend.route("POST", TRAS + "prescription/submit", r -> {
            if (r.body.path("subitems").isEmpty()) throw new BackendStub.Failure(400, "请添加处方内容");
            JsonNode emr = backend.find("emrs", "id", r.param("electronicMedicalRecordId"));
            if (emr == null) throw new BackendStub.Failure(400, "病历不存在");
            return submit(backend, r, (ObjectNode) emr);
        });
        backend.route("POST", TRAS + "prescription/chs/preAnalysis", r -> {
            ArrayNode details = BackendStub.JSON.createArrayNode();
            ObjectNode resp = obj().put("type", "pass");
            for (JsonNode sub : r.body.path("subitems")) {
                for (JsonNode d : sub.path("drugs")) {
                    JsonNode v = first(store.path("rwViolations"), x -> eq(x, "pharmacopoeiaId", d.path("pharmacopoeiaId").asText()));
                    if (v == null) continue;
                    resp.put("type", "success").put("ruleName", v.path("ruleName").asText()).put("volaCont", v.path("volaCont").asText())
                            .put("mdtrtId", "MD" + r.param("patientId"));
                    details.add(obj().put("volaItemType", "1").put("volaAmt", v.path("volaAmt").asText()).put("mdtrtId", "MD" + r.param("patientId")));
                }
            }
            return resp.set("judgeResultDetailDtos", details);
        });
        backend.route("POST", TRAS + "prescription/chs/sendPreAnalysis", r -> {
            if (r.body.path("subitems").isEmpty()) throw new BackendStub.Failure(400, "请添加处方内容");
            // the record of this visit comes with the submission
            if (!r.body.path("emr").isObject()) throw new BackendStub.Failure(400, "病历不存在");
            ObjectNode resp = submit(backend, r, saveEmr(store, r.body.path("emr")));
            ((ObjectNode) backend.find("medicineOrders", "id", resp.path("id").asText())).put("mdtrtId", r.param("mdtrtId"));
            return resp;
        });
        backend.route("POST", TRAS + "prescription/chs/feedback", r -> {
            ((ArrayNode) store.path("rwFeedbacks")).add(r.body);
            return "已反馈";
        });

        backend.route("POST", TRAS + "morder/getMiniProgramQRCode", r -> obj().put("qrCode",
                qrCode(backend.baseUrl() + "pay?moid=" + order(store, r).path("id").asText())));
        backend.route("POST", TRAS + "morder/sendMOrderPaySms", r -> {
            order(store, r);
            String phone = r.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) throw new BackendStub.Failure(400, "手机号格式不正确");
            ((ArrayNode) store.path("rwSmsLogs")).add(obj().put("moid", r.param("moid")).put("phone", phone)
                    .put("createTime", now()));
            return null;
        });
        backend.route("POST", TRAS + "morder/smsLog", r -> filter(store.path("rwSmsLogs"), l -> eq(l, "moid", r.param("moid"))));

        backend.route("POST", XUAS + "mhs/queryBasicInfo", r -> {
            JsonNode p = first(store.path("rwMhs"), m -> eq(m, "sfzhm", r.param("idCardNo")) && eq(m, "xm", r.param("name")));
            if (p == null) throw new BackendStub.Failure(404, "未查询到该患者的医保信息");
            return p;
        });
        backend.route("POST", XUAS + "mhs/list", r -> filter(store.path("rwMhsVisits"), v -> eq(v, "idCardNo", r.param("idCardNo"))));
        backend.route("GET", "sxx/uas/UserBasicMS/doctor/getElectronicSignature", r -> signature(backend, r));
        backend.route("POST", "sxx/uas/UserBasicMS/doctor/setElectronicSignature", r -> {
            String sign = r.param("electronicSignature");
            if (sign == null || sign.isEmpty()) throw new BackendStub.Failure(400, "签名不能为空");
            signature(backend, r).put("electronicSignature", sign);
            return null;
        });
    }

    /** A visit's record, kept with its id and time. */
    private static ObjectNode saveEmr(ObjectNode store, JsonNode record) {
        ArrayNode emrs = store.withArray("emrs");
        ObjectNode emr = ((ObjectNode) record.deepCopy()).put("id", nextNumber(emrs, "id", 0)).put("askDateTime", now());
        emrs.add(emr);
        return emr;
    }

    private static final String[] PATIENT = {"patientId", "patientName", "patientSex", "patientAge", "patientPhone", "patientCardNo"};

    /**
     * The medicine order a submitted prescription makes, for the request's doctor and organisation:
     * one sub-order per part, with its prescription (drugs, materials) or service order (services),
     * priced from the products; the record is linked to the order.
     */
    private static ObjectNode submit(BackendStub backend, BackendStub.Request r, ObjectNode emr) throws BackendStub.Failure {
        ObjectNode store = backend.store;
        JsonNode patient = backend.find("patients", "patientId", r.param("patientId"));
        if (patient == null) patient = obj();
        JsonNode doctor = backend.doctor(r);
        JsonNode org = backend.find("orgs", "organizationCode", backend.orgCode(r));
        ArrayNode orders = store.withArray("medicineOrders");
        String moid = "M" + nextNumber(orders, "id", 2000), time = now();
        String parentNo = "MO" + time.substring(0, 10).replace("-", "") + String.format("%04d", orders.size() + 1);
        ObjectNode order = obj().put("id", moid).put("parentNo", parentNo).put("status", "waitPay").put("statusDesc", "待支付")
                .put("createdDateTime", time).put("doctorId", doctor == null ? null : doctor.path("doctorId").asText())
                .put("organizationCode", backend.orgCode(r)).put("organizationName", org == null ? null : org.path("organizationName").asText())
                .put("patientId", patient.path("patientId").asInt()).put("patientName", patient.path("patientName").asText())
                .put("patientSex", patient.path("sexText").asText()).put("patientAge", patient.path("ageText").asText())
                .put("patientPhone", patient.path("patientPhone").asText()).put("patientCardNo", patient.path("idCardNo").asText())
                .put("clinicalDiagnosis", r.param("clinicalDiagnosis")).put("toAsk", r.param("sourceNo") != null);
        for (String f : new String[]{"feeTypeCode", "feeTypeShortName", "feeTypeFullName", "subOrderNum", "subOrderTypeDesc",
                "serviceTypeName", "source", "sourceNo"}) order.put(f, r.param(f));
        BigDecimal total = BigDecimal.ZERO;
        for (JsonNode sub : r.body.path("subitems")) {
            String type = sub.path("type").asText();
            BigDecimal price = "treatment".equals(type) ? services(store, sub)
                    : new BigDecimal(estimate(store, sub, type).path("prescriptionPrice").asText());
            total = total.add(price);
            ArrayNode subs = store.withArray("pasOrders");
            int subId = nextNumber(subs, "id", 7000);
            JsonNode form = first(store.path("rwAddTypes"), a -> eq(a, "type", type));
            JsonNode first = sub.path("drugs").path(0);
            String pharmacyId = sub.has("pharmacyId") || product(store, first) == null ? sub.path("pharmacyId").asText() : product(store, first).path("pharmacyId").asText();
            JsonNode pharmacy = first(store.path("rwPharmacies"), p -> eq(p, "pharmacyId", pharmacyId));
            ObjectNode pas = subs.addObject().put("id", subId).put("moid", moid).put("no", "PAS" + parentNo.substring(2) + subs.size())
                    .put("dosageForm", type).put("dosageFormName", form == null ? null : form.path("typeName").asText())
                    .put("status", "waitPay").put("statusDesc", "待支付").put("pharmacyName", pharmacy == null ? null : pharmacy.path("pharmacyName").asText())
                    .put("prescriptionPrice", money(price)).put("logisticPrice", "0.00").put("totalPrice", money(price))
                    .put("clinicalDiagnosis", r.param("clinicalDiagnosis")).put("organizationName", order.path("organizationName").asText())
                    .put("createdDateTime", time).put("paymentMethodDesc", "").put("feeTypeFullName", r.param("feeTypeFullName"));
            for (String f : PATIENT) pas.set(f, order.get(f));
            if ("treatment".equals(type)) serviceOrder(store, sub, pas);
            else prescription(store, r, sub, pas, emr, order.path("doctorId").asText(null));
        }
        orders.add(order.put("totalPrice", money(total)));
        emr.put("moid", moid);
        return obj().put("id", moid).put("no", parentNo);
    }

    /** The prescription of one sub-order, with what the records and the detail read. */
    private static void prescription(ObjectNode store, BackendStub.Request r, JsonNode sub, ObjectNode pas, ObjectNode emr, String doctorId) {
        ArrayNode all = store.withArray("prescriptions");
        int id = nextNumber(all, "id", 0);
        // the department sent (medicare), else the record's, else the doctor's own (自费)
        JsonNode profile = first(store.path("doctorProfiles"), d -> eq(d, "doctorId", doctorId));
        String dept = r.param("deptName") != null ? r.param("deptName") : emr.hasNonNull("deptName") ? emr.path("deptName").asText()
                : profile == null ? null : profile.path("deptName").asText(null);
        ObjectNode p = all.addObject().put("id", id).put("no", "RX" + pas.path("createdDateTime").asText().substring(0, 4) + String.format("%04d", id))
                .put("moid", pas.path("moid").asText()).put("subOrderId", pas.path("id").asText()).put("doctorId", doctorId)
                .put("createdDateTime", pas.path("createdDateTime").asText()).put("createDate", pas.path("createdDateTime").asText())
                .put("dosageForm", pas.path("dosageForm").asText()).put("dosageFormName", pas.path("dosageFormName").asText())
                .put("presTitle", pas.path("organizationName").asText()).put("presName", sub.path("presType").asText(null))
                .put("deptName", dept)
                .put("doctorSign", emr.path("doctorSign").asText(null)).put("prescriptionPrice", pas.path("prescriptionPrice").asText());
        for (String f : PATIENT) p.set(f, pas.get(f));
        for (String f : new String[]{"clinicalDiagnosis", "source", "sourceNo", "feeTypeCode", "feeTypeShortName"}) p.put(f, r.param(f));
        for (String f : new String[]{"comments", "medicineUsage", "medicineFreq", "dosage", "number", "contraindications", "medicationTime",
                "programmeId", "programmeName", "programmeType"}) if (sub.hasNonNull(f)) p.put(f, sub.path(f).asText());
        JsonNode process = first(store.path("rwProcessMethods"), m -> eq(m, "processId", sub.path("processId").asText()));
        if (process != null) p.put("processName", process.path("name").asText()).put("processSpecification", process.path("specification").asText());
        ArrayNode products = p.putArray("productList");
        StringBuilder content = new StringBuilder();
        for (JsonNode d : sub.path("drugs")) {
            JsonNode product = product(store, d);
            String unit = product == null ? "" : product.path("unit").asText();
            ObjectNode row = products.addObject().put("productName", d.path("productName").asText()).put("quantity", d.path("quantity").asText())
                    .put("quantityUnit", unit).put("standardDescAndNum", product == null ? null : product.path("standardDesc").asText() + "*" + d.path("quantity").asText() + unit);
            for (String f : new String[]{"specialUsage", "dosage", "drugUsage", "medicineFreq"}) if (d.hasNonNull(f)) row.put(f, d.path(f).asText());
            content.append(content.length() == 0 ? "" : "  ").append(d.path("productName").asText()).append(' ').append(d.path("quantity").asText()).append(unit);
        }
        p.put("content", content.toString());
    }

    /** The service order of a sub-order of services (the service orders' collection, by the sub-order's id). */
    private static void serviceOrder(ObjectNode store, JsonNode sub, ObjectNode pas) {
        ObjectNode o = store.withArray("treatmentOrders").addObject().put("orderId", pas.path("id").asInt()).put("orderSn", "TS" + pas.path("no").asText().substring(3))
                .put("moid", pas.path("moid").asText()).put("statusFlag", 1).put("statusFlagText", "待执行")
                .put("createTime", pas.path("createdDateTime").asText()).put("createdDateTime", pas.path("createdDateTime").asText())
                .put("clinicalDiagnosis", pas.path("clinicalDiagnosis").asText()).put("totalPrice", pas.path("totalPrice").asText());
        for (String f : PATIENT) o.set(f, pas.get(f));
        o.put("patientAge", pas.path("patientAge").asInt());
        ArrayNode products = o.putArray("products");
        for (JsonNode d : sub.path("drugs")) {
            JsonNode service = first(store.path("rwServices"), x -> eq(x, "productId", d.path("pharmacopoeiaId").asText()));
            if (service == null) continue;
            products.addObject().put("id", pas.path("id").asInt() * 100 + products.size() + 1).put("orderId", pas.path("id").asInt())
                    .put("productName", service.path("productName").asText()).put("price", service.path("price").asText())
                    .put("orderProductType", service.path("productType").asText()).put("writeOffNum", service.path("writeOffNum").asInt())
                    .put("num", d.path("quantity").asInt()).put("writeOffNumUsed", 0).put("writeOffAuthority", "1");
        }
    }

    /** The price of a part of services: each service's price times its count. */
    private static BigDecimal services(ObjectNode store, JsonNode sub) throws BackendStub.Failure {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonNode d : sub.path("drugs")) {
            JsonNode service = first(store.path("rwServices"), x -> eq(x, "productId", d.path("pharmacopoeiaId").asText()));
            if (service == null) throw new BackendStub.Failure(400, "服务项目不存在：" + d.path("productName").asText());
            sum = sum.add(new BigDecimal(service.path("price").asText()).multiply(new BigDecimal(d.path("quantity").asText("1"))));
        }
        return sum;
    }

    /** One more than the largest number in the field (ids such as 7001 or "M2001"); [from] + 1 for none. */
    private static int nextNumber(JsonNode list, String field, int from) {
        int max = from;
        for (JsonNode each : list) {
            String digits = each.path(field).asText().replaceAll("\\D", "");
            if (!digits.isEmpty()) max = Math.max(max, Integer.parseInt(digits));
        }
        return max + 1;
    }

    private static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    /** The stock check of one prescription: each drug with its price, stock and the reason it can't be had. */
    private static ObjectNode valid(ObjectNode store, JsonNode body, String form) {
        boolean medicare = body.path("feeTypeCode").asText().startsWith("yiBao");
        ObjectNode result = obj().put("reason", "").put("canSplit", false).put("number", body.path("number").asInt(1));
        if (body.hasNonNull("processId")) result.put("processId", body.path("processId").asInt());
        result.set("processList", filter(store.path("rwProcessMethods"), m -> contains(m.path("forms"), form)));
        ArrayNode drugs = result.putArray("drugList");
        for (JsonNode d : body.path("drugs")) {
            JsonNode p = product(store, d);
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
    private static ObjectNode estimate(ObjectNode store, JsonNode body, String form) throws BackendStub.Failure {
        boolean herbs = form.equals("herbal") || form.equals("grain");
        int number = herbs ? body.path("number").asInt(1) : 1;
        BigDecimal products = BigDecimal.ZERO, weight = BigDecimal.ZERO, processing = BigDecimal.ZERO;
        for (JsonNode d : body.path("drugs")) {
            JsonNode p = product(store, d);
            if (p == null) throw new BackendStub.Failure(400, "药品不存在：" + d.path("productName").asText());
            BigDecimal qty = new BigDecimal(d.path("quantity").asText("0").isEmpty() ? "0" : d.path("quantity").asText());
            products = products.add(new BigDecimal(p.path("salesPrice").asText("0")).multiply(qty));
            weight = weight.add(qty);
        }
        products = products.multiply(BigDecimal.valueOf(number));
        JsonNode process = first(store.path("rwProcessMethods"), m -> eq(m, "processId", body.path("processId").asText()));
        if (herbs && process != null) processing = new BigDecimal(process.path("unitPrice").asText()).multiply(BigDecimal.valueOf(number));
        return obj().put("prescriptionPrice", money(products.add(processing))).put("productSalePrice", money(products))
                .put("processingPrice", money(processing)).put("number", String.valueOf(number))
                .put("singleWeight", weight.stripTrailingZeros().toPlainString()).put("showPriceDetail", herbs);
    }

    private static JsonNode product(ObjectNode store, JsonNode drug) {
        return first(store.path("rwProducts"), p -> eq(p, "pharmacopoeiaId", drug.path("pharmacopoeiaId").asText()));
    }

    /** A medicine order (the orders' one collection) by the request's moid. */
    private static ObjectNode order(ObjectNode store, BackendStub.Request r) throws BackendStub.Failure {
        JsonNode o = first(store.path("medicineOrders"), x -> eq(x, "id", r.param("moid")));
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

    /** A QR code of the text (the order's payment address) as a PNG in a data: address, which Glide loads. */
    private static String qrCode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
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
