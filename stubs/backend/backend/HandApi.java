/*
 * Part of the stand-in for the app's backend server (see BackendServer): handmade orders (手工单).
 * Each user sees the orders they created. A new order waits for audit (auditStatus 1) with
 * orderStatus 2 (normal); the app may edit it while it waits, void it (orderStatus 3) unless it is
 * audited, and set it back to normal. Auditing is the back office's work: tests do it through
 * BackendServer.auditHandmadeOrder. Every change is kept as a record (the order's "remarks").
 * An order whose sign-card serial number is already on the server is refused with code 3006.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.need;
import static backend.BackendServer.now;
import static backend.BackendServer.page;
import static backend.BackendServer.text;
import static backend.Router.ok;

final class HandApi {
    static final int REFUSED = 3006;

    /** An order as the app's HandmadeOrder reads it (data), its owner and its change records. */
    static final class Order {
        BackendServer.User owner;
        JsonObject data;
        final List<Map<String, Object>> remarks = new ArrayList<>();
    }

    /** The app's Convoy and UninstallPlace. */
    static final class Named {
        final int id;
        final String convoyName, placeName;

        Named(int id, String convoyName, String placeName) {
            this.id = id;
            this.convoyName = convoyName;
            this.placeName = placeName;
        }
    }

    private static final List<Named> CONVOYS = Arrays.asList(new Named(1, "顺达车队", null),
            new Named(2, "安通车队", null), new Named(3, "宏运车队", null));
    private static final List<Named> PLACES = Arrays.asList(new Named(1, null, "东郊消纳场"),
            new Named(2, null, "西山回填点"), new Named(3, null, "南湖堆场"));
    private static final String[][] LABELS = {{"licensePlateNumber", "车牌号"}, {"convoyName", "车队"},
            {"cargoName", "货物类型"}, {"motorcycleName", "车型"}, {"settleType", "结算方式"}, {"transferPrice", "运价"},
            {"volume", "方量"}, {"weight", "吨数"}, {"placeName", "卸货地"}, {"driverName", "司机"}, {"remark", "备注"},
            {"credentialImg", "照片"}};
    private static final List<Order> orders = new ArrayList<>();
    private static int nextId = 1;

    static void register(BackendServer server, Router router) {
        router.add("/hand/getConvoy", (q, body, token) -> ok("获取成功", CONVOYS));
        router.add("/hand/getUninstallPlace", (q, body, token) -> ok("获取成功", PLACES));
        router.add("/hand/createHandmadeOrder", (q, body, token) -> {
            BackendServer.User u = server.userFor(token);
            JsonObject in = JsonParser.parseString(body).getAsJsonObject();
            String serial = text(in, "signCardSerialNo");
            if (serial.isEmpty()) throw fail("缺少签卡流水号");
            for (Order o : orders) if (serial.equals(text(o.data, "signCardSerialNo"))) throw new Router.Fail(REFUSED, "该手工单已上传，无需重复上传");
            check(in);
            Order o = new Order();
            o.owner = u;
            o.data = in;
            in.remove("selImageList");
            int id = nextId++;
            in.addProperty("id", String.valueOf(id));
            if (!text(in, "createTime").matches("\\d{4}-\\d{2}-\\d{2}.*")) in.addProperty("createTime", now());
            in.addProperty("orderNo", "SG" + day(in).replace("-", "") + String.format("%04d", id));
            in.addProperty("auditStatus", 1);
            in.addProperty("orderStatus", 2);
            orders.add(o);
            record(o, u.name, 1, text(in, "remark").isEmpty() ? "创建手工单" : text(in, "remark"));
            return ok("发布成功", o.data);
        });
        router.add("/hand/updateOrder", (q, body, token) -> {
            JsonObject in = JsonParser.parseString(body).getAsJsonObject();
            Order o = own(server.userFor(token), text(in, "id"));
            if (number(o.data, "orderStatus") == 3) throw fail("已作废的手工单不能编辑");
            if (number(o.data, "auditStatus") != 1) throw fail("已审核的手工单不能编辑");
            check(in);
            List<String> changed = new ArrayList<>();
            for (String[] label : LABELS) {
                if (in.has(label[0]) && !text(in, label[0]).equals(text(o.data, label[0]))) changed.add(label[1]);
            }
            for (String key : new String[]{"id", "orderNo", "auditStatus", "orderStatus", "createTime", "selImageList"}) in.remove(key);
            for (Map.Entry<String, JsonElement> e : in.entrySet()) o.data.add(e.getKey(), e.getValue());
            record(o, o.owner.name, 2, changed.isEmpty() ? "未修改内容" : "修改了" + String.join("、", changed));
            return ok("修改成功", o.data);
        });
        router.add("/hand/getOrder", (q, body, token) -> {
            BackendServer.User u = server.userFor(token);
            JsonObject in = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            int orderStatus = number(in, "orderStatus"), auditStatus = number(in, "auditStatus");
            String begin = text(in, "beginDate"), end = text(in, "endDate"), key = text(in, "keyWord");
            List<JsonObject> found = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order o = orders.get(i);
                String day = day(o.data);
                if (o.owner != u) continue;
                if (orderStatus > 0 && number(o.data, "orderStatus") != orderStatus) continue;
                if (auditStatus > 0 && number(o.data, "auditStatus") != auditStatus) continue;
                if (!begin.isEmpty() && day.compareTo(begin.substring(0, Math.min(10, begin.length()))) < 0) continue;
                if (!end.isEmpty() && day.compareTo(end.substring(0, Math.min(10, end.length()))) > 0) continue;
                if (!key.isEmpty() && !(text(o.data, "orderNo").contains(key) || text(o.data, "licensePlateNumber").contains(key)
                        || text(o.data, "driverName").contains(key))) continue;
                found.add(o.data);
            }
            return ok("获取成功", page(found, number(in, "page"), number(in, "pageSize") > 0 ? number(in, "pageSize") : 10));
        });
        router.add("/hand/getEditorOrderDetail", (q, body, token) -> ok("获取成功", own(server.userFor(token), need(q, "id")).data));
        router.add("/hand/getOrderDetail", (q, body, token) -> {
            Order o = own(server.userFor(token), need(q, "id"));
            JsonObject detail = o.data.deepCopy();
            detail.add("remarks", new Gson().toJsonTree(o.remarks));
            return ok("获取成功", detail);
        });
        router.add("/hand/orderStatus", (q, body, token) -> {
            Order o = own(server.userFor(token), need(q, "id"));
            String status = need(q, "orderStatus");
            if (!status.equals("2") && !status.equals("3")) throw fail("订单状态错误: " + status);
            if (status.equals(String.valueOf(number(o.data, "orderStatus")))) throw fail(status.equals("3") ? "订单已作废" : "订单已是正常状态");
            if (status.equals("3") && number(o.data, "auditStatus") == 2) throw fail("已审核的手工单不能作废");
            o.data.addProperty("orderStatus", Integer.parseInt(status));
            record(o, o.owner.name, 6, status.equals("3") ? "作废" : "恢复正常");
            return ok("操作成功", null);
        });
    }

    /** Test-facing, as the back office would: marks the order audited. */
    static void audit(String id) {
        for (Order o : orders) {
            if (id.equals(text(o.data, "id"))) {
                o.data.addProperty("auditStatus", 2);
                record(o, "后台", 4, "审核通过");
                return;
            }
        }
        throw fail("订单不存在");
    }

    private static void check(JsonObject in) {
        if (text(in, "licensePlateNumber").isEmpty()) throw fail("车牌号不能为空");
        if (text(in, "placeName").isEmpty()) throw fail("卸货地不能为空");
    }

    private static Order own(BackendServer.User u, String id) {
        for (Order o : orders) if (o.owner == u && id.equals(text(o.data, "id"))) return o;
        throw fail("订单不存在");
    }

    /** A change record as the app's HandmadeOrderRemark reads it. */
    private static void record(Order o, String user, int type, String content) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", String.valueOf(nextId++));
        r.put("remarkContent", content);
        r.put("handmadeOrder", Integer.parseInt(text(o.data, "id")));
        r.put("createTime", now());
        r.put("createUsername", user);
        r.put("remarkType", type);
        o.remarks.add(r);
    }

    /** The yyyy-MM-dd of the order's createTime. */
    private static String day(JsonObject o) {
        return text(o, "createTime").substring(0, 10);
    }

    private static int number(JsonObject o, String key) {
        return BackendServer.number(o, key, 0);
    }
}
