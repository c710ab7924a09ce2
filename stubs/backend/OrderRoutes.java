/*
 * Part of the backend stand-in (see BackendStub): the cashier, medicine and service orders (their
 * verification and its rollback), the doctor's bank cards, points and settlement records. Data
 * from seed-orders.json.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public final class OrderRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static void install(BackendStub backend) throws Exception {
        backend.seed("seed-orders.json");
        ObjectNode store = backend.store;

        // cashier: orders waiting for payment, the fee request and its cancelling
        backend.route("POST", "sxx/tras/treatmentMS/doctor/morder/getCashierList", r ->
                page(r, items(store, "cashierOrders", o -> "waitPay".equals(o.path("status").asText())
                        && matches(o, r.param("patientKw")))));
        backend.route("POST", "sxx/aas/aas/cashier/check/pas/order", r -> {
            ObjectNode order = (ObjectNode) backend.find("cashierOrders", "id", r.param("orderId"));
            if (order == null || !"waitPay".equals(order.path("status").asText())) {
                throw new BackendStub.Failure(400, "订单不存在或已支付");
            }
            order.put("connectStatus", 1);
            return null;
        });
        backend.route("POST", "sxx/tras/treatmentMS/doctor/morder/updateOrderCashConnectStatus", r -> {
            ObjectNode order = (ObjectNode) backend.find("cashierOrders", "id", r.param("moid"));
            if (order == null) throw new BackendStub.Failure(400, "订单不存在");
            order.put("connectStatus", Integer.parseInt(r.param("connectStatus")));
            return "ok";
        });

        // medicine orders
        backend.route("POST", "sxx/tras/treatmentMS/doctor/morder/list", r ->
                page(r, items(store, "medicineOrders", o -> medicineMatches(backend, o, r))));
        backend.route("POST", "sxx/tras/treatmentMS/doctor/morder/toask/list", r ->
                page(r, items(store, "medicineOrders", o -> o.path("toAsk").asBoolean() && medicineMatches(backend, o, r)
                        && (r.param("orderNo") == null || r.param("orderNo").equals(o.path("sourceNo").asText())))));

        // service orders (the request doctor's at the request's organisation): list, detail, write-off (verification), its records and rollback
        backend.route("POST", "sxx/tras/treatmentMS/doctor/trasorder/getOrderList", r -> {
            String status = r.param("statusFlag");
            String patientId = r.param("patientId");
            String kw = r.param("memberKeywords");
            Predicate<JsonNode> mine = mine(backend, r);
            String orgCode = backend.orgCode(r);
            List<JsonNode> orders = items(store, "treatmentOrders", o -> mine.test(o) && o.path("organizationCode").asText().equals(orgCode)
                    && (status == null || "-1".equals(status) || status.equals(o.path("statusFlag").asText()))
                            && (patientId == null || patientId.isEmpty() || patientId.equals(o.path("patientId").asText()))
                            && (kw == null || o.path("patientName").asText().contains(kw) || o.path("patientPhone").asText().contains(kw)));
            List<JsonNode> rows = new ArrayList<>();
            for (JsonNode o : orders) rows.add(listRow(store, (ObjectNode) o));
            return page(r, rows);
        });
        backend.route("POST", "sxx/tras/treatmentMS/doctor/trasorder/detail", r -> detail(store, order(backend, r)));
        backend.route("POST", "sxx/tras/treatmentMS/doctor/trasorder/verifyOrderProgress", r -> {
            ObjectNode order = order(backend, r);
            JsonNode doctor = performer(backend, r);
            ArrayNode done = BackendStub.JSON.createArrayNode();
            for (JsonNode each : r.body.path("writeOffDTOList")) {
                ObjectNode product = product(order, each.path("productId").asInt());
                int num = each.path("writeOffNum").asInt();
                if (product == null || num <= 0 || num > remaining(product)) {
                    throw new BackendStub.Failure(400, "核销次数超出剩余执行次数");
                }
                done.addObject().put("relOrderProductId", product.path("id").asInt()).put("num", num)
                        .put("productName", product.path("productName").asText());
            }
            if (done.isEmpty()) throw new BackendStub.Failure(400, "请选择核销项目");
            for (JsonNode each : done) {
                ObjectNode product = product(order, each.path("relOrderProductId").asInt());
                product.put("writeOffNumUsed", product.path("writeOffNumUsed").asInt() + each.path("num").asInt());
            }
            int id = 7000 + store.path("writeOffs").size() + 1;
            ObjectNode record = ((ArrayNode) store.withArray("writeOffs")).addObject();
            record.put("writeOffId", id).put("orderId", order.path("orderId").asInt())
                    .put("remark", r.body.path("writeOffNote").asText()).put("createTime", LocalDateTime.now().format(TIME))
                    .put("adminName", doctor.path("name").asText()).put("adminPhone", doctor.path("phone").asText()).put("rolledBack", false);
            record.set("writeOffProductList", done);
            ArrayNode images = record.putArray("writeOffImgList");
            for (JsonNode url : r.body.path("urlList")) images.addObject().put("url", url.asText());
            updateStatus(order);
            return null;
        });
        backend.route("POST", "sxx/tras/treatmentMS/doctor/trasorder/rollbackOrderProgress", r -> {
            ObjectNode record = (ObjectNode) backend.find("writeOffs", "writeOffId", r.param("writeOffId"));
            if (record == null || record.path("rolledBack").asBoolean()) throw new BackendStub.Failure(400, "该执行记录已撤销");
            JsonNode doctor = performer(backend, r);
            ObjectNode order = (ObjectNode) backend.find("treatmentOrders", "orderId", record.path("orderId").asText());
            for (JsonNode each : record.path("writeOffProductList")) {
                ObjectNode product = product(order, each.path("relOrderProductId").asInt());
                product.put("writeOffNumUsed", product.path("writeOffNumUsed").asInt() - each.path("num").asInt());
            }
            record.put("rolledBack", true).put("rollbackAdminName", doctor.path("name").asText())
                    .put("rollbackAdminPhone", doctor.path("phone").asText())
                    .put("rollbackTime", LocalDateTime.now().format(TIME));
            updateStatus(order);
            return null;
        });
        backend.route("POST", "sxx/tras/treatmentMS/doctor/trasorder/getWriteOffDetail", r -> records(store, order(backend, r), false));
        backend.route("POST", "sxx/tras/treatmentMS/doctor/trasorder/getWriteOffRollbackDetail", r -> records(store, order(backend, r), true));

        // the request doctor's bank cards
        backend.route("POST", "sxx/uas/UserBasicMS/doctor/wallet/getBankInfoList", r -> items(store, "bankCards", mine(backend, r)));
        backend.route("POST", "sxx/uas/UserBasicMS/doctor/wallet/saveBankInfo", r -> {
            String cardNo = r.param("bankCardNo");
            if (cardNo == null || !cardNo.matches("\\d{12,19}")) throw new BackendStub.Failure(400, "银行卡号格式不正确");
            int id = 1;
            for (JsonNode card : store.path("bankCards")) id = Math.max(id, card.path("id").asInt() + 1);
            ((ArrayNode) store.withArray("bankCards")).addObject().put("id", id).put("bankName", r.param("issuerBank"))
                    .put("cardNo", cardNo).put("subBranch", r.param("subBranch")).put("bankPhone", r.param("bankPhone"))
                    .put("province", r.param("province")).put("city", r.param("city")).put("area", r.param("area"))
                    .put("doctorId", performer(backend, r).path("doctorId").asText());
            return null;
        });
        backend.route("POST", "sxx/uas/UserBasicMS/doctor/wallet/deleteBankInfo", r -> {
            ArrayNode cards = (ArrayNode) store.withArray("bankCards");
            Predicate<JsonNode> mine = mine(backend, r);
            for (int i = 0; i < cards.size(); i++) {
                if (cards.get(i).path("id").asText().equals(r.param("id")) && mine.test(cards.get(i))) {
                    cards.remove(i);
                    return null;
                }
            }
            throw new BackendStub.Failure(400, "银行卡不存在");
        });

        // the request doctor's points: totals and flow (newest first); revoked entries ("isRevoke" Y) count for nothing
        backend.route("POST", "sxx/fas/FinanceDomainMS/doctor/wallet/cash/info", r -> {
            LocalDate today = LocalDate.now();
            int orders = 0;
            BigDecimal total = BigDecimal.ZERO, day = BigDecimal.ZERO, halfMonth = BigDecimal.ZERO, year = BigDecimal.ZERO;
            for (JsonNode flow : items(store, "billFlows", mine(backend, r))) {
                if ("Y".equals(flow.path("isRevoke").asText())) continue;
                BigDecimal amount = new BigDecimal(flow.path("totalBillFlowAmount").asText("0"));
                LocalDate date = LocalDate.parse(flow.path("paymentTime").asText().substring(0, 10));
                orders++;
                total = total.add(amount);
                if (date.equals(today)) day = day.add(amount);
                if (!date.isBefore(today.minusDays(15))) halfMonth = halfMonth.add(amount);
                if (date.getYear() == today.getYear()) year = year.add(amount);
            }
            ObjectNode info = BackendStub.JSON.createObjectNode();
            return info.put("totalOrder", String.valueOf(orders)).put("totalReceiveAmount", total.toPlainString())
                    .put("todayReceivedAmount", day.toPlainString()).put("halfMonthAmount", halfMonth.toPlainString())
                    .put("currentYearAmount", year.toPlainString());
        });
        backend.route("POST", "sxx/fas/FinanceDomainMS/doctor/wallet/bill/flow", r -> {
            List<JsonNode> flows = items(store, "billFlows", mine(backend, r));
            flows.sort(Comparator.comparing((JsonNode o) -> o.path("paymentTime").asText()).reversed());
            return page(r, flows);
        });

        // settlement records
        backend.route("POST", "sxx/xuas/XuserBasicMS/doctor/icc/getPerHisInfo", r -> {
            JsonNode info = backend.find("iccHisInfo", "seqNo", r.param("seqNo"));
            if (info == null) throw new BackendStub.Failure(400, "未查询到结算记录");
            return info;
        });
    }

    private static List<JsonNode> items(ObjectNode store, String collection, Predicate<JsonNode> keep) {
        List<JsonNode> list = new ArrayList<>();
        for (JsonNode each : store.path(collection)) if (keep.test(each)) list.add(each);
        return list;
    }

    /** Whether an item is the request doctor's. */
    private static Predicate<JsonNode> mine(BackendStub backend, BackendStub.Request r) throws BackendStub.Failure {
        String me = performer(backend, r).path("doctorId").asText();
        return o -> me.equals(o.path("doctorId").asText());
    }

    private static boolean matches(JsonNode order, String kw) {
        return kw == null || kw.isEmpty() || order.path("patientName").asText().contains(kw)
                || order.path("patientPhone").asText().contains(kw);
    }

    /** The request doctor's orders at the request's organisation, of the tab's status names ("已退费/已关闭": either). */
    private static boolean medicineMatches(BackendStub backend, JsonNode order, BackendStub.Request r) {
        String status = r.param("statusName");
        String patientId = r.param("patientId");
        JsonNode doctor = backend.doctor(r);
        return doctor != null && doctor.path("doctorId").asText().equals(order.path("doctorId").asText())
                && order.path("organizationCode").asText().equals(backend.orgCode(r))
                && (status == null || status.isEmpty() || List.of(status.split("/")).contains(order.path("statusDesc").asText()))
                && (patientId == null || patientId.isEmpty() || patientId.equals(order.path("patientId").asText()))
                && matches(order, r.param("patientKw"));
    }

    /** {list, total, page} of the request's page (page, pageSize; 1 and 20 when absent). */
    private static ObjectNode page(BackendStub.Request r, List<JsonNode> all) {
        int page = r.param("page") == null ? 1 : Integer.parseInt(r.param("page"));
        int size = r.param("pageSize") == null ? 20 : Integer.parseInt(r.param("pageSize"));
        ObjectNode data = BackendStub.JSON.createObjectNode();
        ArrayNode list = data.putArray("list");
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        return data.put("total", all.size()).put("page", page);
    }

    private static ObjectNode order(BackendStub backend, BackendStub.Request r) throws BackendStub.Failure {
        JsonNode order = backend.find("treatmentOrders", "orderId", r.param("orderId"));
        if (order == null) throw new BackendStub.Failure(400, "订单不存在");
        return (ObjectNode) order;
    }

    /** The doctor of the request, who performs a write-off or its rollback. */
    private static JsonNode performer(BackendStub backend, BackendStub.Request r) throws BackendStub.Failure {
        JsonNode doctor = backend.doctor(r);
        if (doctor == null) throw new BackendStub.Failure(401, "登录已过期,请重新登录");
        return doctor;
    }

    private static ObjectNode product(ObjectNode order, int id) {
        for (JsonNode p : order.path("products")) if (p.path("id").asInt() == id) return (ObjectNode) p;
        return null;
    }

    /** Uses left: write-offs per unit times units, less those used. */
    private static int remaining(JsonNode p) {
        return p.path("writeOffNum").asInt() * p.path("num").asInt() - p.path("writeOffNumUsed").asInt();
    }

    private static int usesLeft(ObjectNode order) {
        int left = 0;
        for (JsonNode p : order.path("products")) if (!"2".equals(p.path("writeOffAuthority").asText())) left += remaining(p);
        return left;
    }

    private static boolean anyUsed(ObjectNode order) {
        for (JsonNode p : order.path("products")) if (p.path("writeOffNumUsed").asInt() > 0) return true;
        return false;
    }

    /** 待执行 until a use is written off, 执行中 while uses are left, 已完成 when none are. */
    private static void updateStatus(ObjectNode order) {
        boolean done = usesLeft(order) == 0;
        int status = done ? 3 : anyUsed(order) ? 2 : 1;
        order.put("statusFlag", status).put("statusFlagText", done ? "已完成" : status == 2 ? "执行中" : "待执行");
    }

    private static boolean hasRecords(ObjectNode store, ObjectNode order, boolean rolledBack) {
        for (JsonNode w : store.path("writeOffs")) {
            if (w.path("orderId").asInt() == order.path("orderId").asInt() && w.path("rolledBack").asBoolean() == rolledBack) return true;
        }
        return false;
    }

    private static ObjectNode detail(ObjectNode store, ObjectNode order) {
        ObjectNode d = order.deepCopy();
        int status = order.path("statusFlag").asInt();
        return d.put("writeOffButton", (status == 1 || status == 2) && usesLeft(order) > 0)
                .put("writeOffRecordButton", hasRecords(store, order, false))
                .put("writeOffRollbackRecordButton", hasRecords(store, order, true));
    }

    private static ObjectNode listRow(ObjectNode store, ObjectNode order) {
        ObjectNode row = detail(store, order);
        ArrayNode names = row.putArray("productNameList");
        for (JsonNode p : order.path("products")) names.add(p.path("productName").asText());
        row.remove("products");
        return row;
    }

    /** The order's write-off records, active or rolled back; an active one can be rolled back. */
    private static ObjectNode records(ObjectNode store, ObjectNode order, boolean rolledBack) {
        ObjectNode data = BackendStub.JSON.createObjectNode();
        ArrayNode list = data.putArray("writeOffRecordDTOList");
        for (JsonNode w : store.path("writeOffs")) {
            if (w.path("orderId").asInt() == order.path("orderId").asInt() && w.path("rolledBack").asBoolean() == rolledBack) {
                list.add(((ObjectNode) w.deepCopy()).put("treatmentCanceButton", !rolledBack));
            }
        }
        return data.put("writeOffButton", detail(store, order).path("writeOffButton").asBoolean());
    }
}
