/*
 * Part of the stand-in for the app's backend server (see BackendServer): the orders (运单) of the
 * site staff and the drivers who carry them. Orders are kept in memory, each belonging to the
 * staff user it was added for or who uploaded it; tests add orders and drivers through
 * BackendServer.addOrder / addDriver. Lists are filtered by status, date (createTime) and driver
 * name and paged, newest first. An upload is checked against the drivers in this order: a sign
 * card already uploaded (3006), an unknown driver phone (202), a driver who has not signed the
 * contract (3003) or the collection agreement (3004), a plate the driver does not drive (3005,
 * unless isCreate is "1", which registers the plate); then it becomes a departed order.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.BackendServer.fail;
import static backend.BackendServer.given;
import static backend.BackendServer.need;
import static backend.BackendServer.needInt;
import static backend.BackendServer.now;
import static backend.BackendServer.number;
import static backend.BackendServer.page;
import static backend.Router.ok;

final class OrderApi {
    /** The app's OrderBean as answered. */
    static final class Order {
        String id, orderNum, workPlaceName, constructCompany, userName, signCardName, signCardNumber,
                licensePlateNumber, identifyLicensePlateNumber, phone, driverCompany, motorcadeId, receiveDriverName,
                awayDriverName, currDriverName, cargoName, unloadPlaceName, createTime, offTime, completeTime,
                exceptionTypeName, exceptionTime, driverException, mainException, carBodyPhoto, exceptionImages,
                pourSoilCertificate, volume, weight;
        Integer orderStatus, uploadStatus = 1, auditStatus = 1, completeStatus = 0;
        double orderPrice;
        int exceptionSender;
        List<Log> logs = new ArrayList<>();
        transient String ownerId;
    }

    /** OrderBean.LogsBean: optType 0 created, 2 changed. */
    static final class Log {
        String operationTime, operator, remark;
        int optType;
    }

    static final class Driver {
        String name, company;
        boolean signed, signedMoney;
        final Set<String> plates = new LinkedHashSet<>();
    }

    static final int STATUS_DEPARTED = 2, STATUS_DONE = 3, STATUS_EXCEPTION = 4, STATUS_CANCELLED = 5;
    /** completeStatus in a list request: orders whose exception waits to be handled. */
    private static final int TO_HANDLE = 3;
    private static final List<Order> orders = new ArrayList<>();
    private static final Map<String, Driver> drivers = new HashMap<>();
    private static int nextId = 1;

    static void register(BackendServer server, Router router) {
        router.add("/order/getOrder", (q, body, token) -> {
            JsonObject in = JsonParser.parseString(body).getAsJsonObject();
            String me = server.userFor(token).id;
            Integer status = number(in, "orderStatus", null), complete = number(in, "completeStatus", null);
            String begin = day(given(in, "beginDate")), end = day(given(in, "endDate")), driver = given(in, "driverName");
            List<Order> found = new ArrayList<>();
            for (Order o : orders) {
                if (!me.equals(o.ownerId)) continue;
                if (status != null && !status.equals(o.orderStatus)) continue;
                if (complete != null && (complete == TO_HANDLE ? o.orderStatus != STATUS_EXCEPTION : !complete.equals(o.completeStatus))) continue;
                if (begin != null && day(o.createTime).compareTo(begin) < 0) continue;
                if (end != null && day(o.createTime).compareTo(end) > 0) continue;
                if (driver != null && (o.receiveDriverName == null || !o.receiveDriverName.contains(driver))) continue;
                found.add(o);
            }
            found.sort((a, b) -> b.createTime.compareTo(a.createTime));
            return ok("获取成功", page(found, number(in, "page", 1), number(in, "pageSize", 10)));
        });
        router.add("/order/getOrderDetail", (q, body, token) -> ok("获取成功", mine(server, token, q.get("id"), q.get("signCardNumber"))));
        router.add("/order/getPrintInfo", (q, body, token) -> {
            Order o = mine(server, token, need(q, "id"), null);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("orderNum", o.orderNum);
            info.put("workPlaceName", o.workPlaceName);
            info.put("signCardNumber", o.signCardNumber);
            info.put("licensePlateNumber", o.licensePlateNumber);
            return ok("获取成功", info);
        });
        router.add("/order/exceptionDispose", (q, body, token) -> {
            Order o = mine(server, token, need(q, "id"), null);
            int result = needInt(q, "completeStatus");
            if (result != 1 && result != 2) throw fail("处理结果无效");
            if (o.orderStatus != STATUS_EXCEPTION) throw fail("订单不是异常待处理状态");
            o.orderStatus = STATUS_DONE;
            o.completeStatus = result;
            o.mainException = q.getOrDefault("remark", "");
            o.completeTime = now();
            log(o, server.userFor(token).name, 2, (result == 1 ? "异常处理：正常完成 " : "异常处理：异常完成 ") + o.mainException);
            return ok("处理成功", null);
        });
        router.add("/order/deleteOrder", (q, body, token) -> {
            Order o = mine(server, token, need(q, "id"), null);
            String remark = need(q, "remark");
            if (remark.length() > 100) throw fail("备注不能超过100个字符");
            if (o.auditStatus == 3) throw fail("订单已作废");
            o.auditStatus = 3;
            o.orderStatus = STATUS_CANCELLED;
            log(o, server.userFor(token).name, 2, "作废：" + remark);
            return ok("作废成功", null);
        });
        router.add("/order/departureUpload", (q, body, token) -> {
            JsonObject in = JsonParser.parseString(body).getAsJsonObject();
            BackendServer.User me = server.userFor(token);
            String card = given(in, "signCardNumber"), plate = given(in, "identifyLicensePlateNumber"), phone = given(in, "phone");
            if (card == null) throw fail("缺少参数: signCardNumber");
            if (plate == null) throw fail("缺少参数: 车牌");
            for (Order o : orders) if (card.equals(o.signCardNumber)) throw new Router.Fail(3006, "该订单已上传，本地记录将删除");
            Driver d = phone == null ? null : drivers.get(phone);
            if (d == null) throw new Router.Fail(202, "未找到司机，请输入司机手机号派单");
            if (!d.signed) throw new Router.Fail(3003, "司机还没有签约");
            if (!d.signedMoney) throw new Router.Fail(3004, "司机还没有签署代收协议");
            if (!d.plates.contains(plate)) {
                if (!"1".equals(given(in, "isCreate"))) throw new Router.Fail(3005, "车牌与司机登记的不一致");
                d.plates.add(plate);
            }
            Order o = add(me, plate, d.name, STATUS_DEPARTED, now());
            o.signCardNumber = card;
            o.phone = phone;
            // The convoy picked in the app; the driver's registered one when none is sent.
            o.driverCompany = given(in, "driverCompany") != null ? given(in, "driverCompany") : d.company;
            o.motorcadeId = given(in, "motorcadeId");
            o.volume = given(in, "volume");
            o.weight = given(in, "weight");
            o.offTime = o.createTime;
            o.carBodyPhoto = photos(card, in.get("carBodyPhoto"));
            o.pourSoilCertificate = given(in, "pourSoilCertificate") == null ? null : card + "_daotu.jpg";
            return ok("上传成功", card);
        });
        router.add("/user/sign", (q, body, token) -> ok("获取成功", signBody(need(q, "phone"), "contract")));
        router.add("/user/signMoney", (q, body, token) -> ok("获取成功", signBody(need(q, "phone"), "collection")));
    }

    /** Test-facing: an order of the staff user in the given status, created at createTime. */
    static Order add(BackendServer.User owner, String plate, String driverName, int status, String createTime) {
        Order o = new Order();
        o.id = String.valueOf(nextId++);
        o.orderNum = "YD" + (100000 + Integer.parseInt(o.id));
        o.signCardNumber = "SC" + o.id;
        o.ownerId = owner.id;
        o.userName = owner.name;
        o.signCardName = owner.name;
        o.workPlaceName = owner.workPlaceName == null ? "默认工地" : owner.workPlaceName;
        o.constructCompany = owner.company;
        o.licensePlateNumber = plate;
        o.identifyLicensePlateNumber = plate;
        o.receiveDriverName = driverName;
        o.awayDriverName = driverName;
        o.currDriverName = driverName;
        o.orderStatus = status;
        o.createTime = createTime;
        if (status >= STATUS_DEPARTED) {
            o.offTime = createTime;
            o.carBodyPhoto = o.signCardNumber + "_0.jpg," + o.signCardNumber + "_1.jpg";
        }
        if (status == STATUS_DONE) {
            o.completeStatus = 1;
            o.completeTime = createTime;
        }
        if (status == STATUS_EXCEPTION) {
            o.exceptionTypeName = "卸货地无法卸货";
            o.exceptionTime = createTime;
            o.driverException = driverName + "：现场封路";
            o.exceptionImages = o.signCardNumber + "_e0.jpg";
        }
        log(o, owner.name, 0, "创建订单");
        orders.add(o);
        return o;
    }

    /** Test-facing: a driver with his phone, convoy, plate and signing state. */
    static void driver(String phone, String name, String company, String plate, boolean signed, boolean signedMoney) {
        Driver d = new Driver();
        d.name = name;
        d.company = company;
        d.signed = signed;
        d.signedMoney = signedMoney;
        d.plates.add(plate);
        drivers.put(phone, d);
    }

    private static Order mine(BackendServer server, String token, String id, String signCardNumber) {
        String me = server.userFor(token).id;
        for (Order o : orders) {
            boolean match = id != null && !id.isEmpty() ? id.equals(o.id) : signCardNumber != null && signCardNumber.equals(o.signCardNumber);
            if (match && me.equals(o.ownerId)) return o;
        }
        throw fail("订单不存在");
    }

    /** Uploaded photos are kept under names of the sign card; null slots were not sent. */
    private static String photos(String card, JsonElement sent) {
        if (sent == null || !sent.isJsonArray()) return null;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < sent.getAsJsonArray().size(); i++) {
            if (!sent.getAsJsonArray().get(i).isJsonNull()) names.add(card + "_" + i + ".jpg");
        }
        return names.isEmpty() ? null : String.join(",", names);
    }

    private static Map<String, String> signBody(String phone, String kind) {
        if (!drivers.containsKey(phone)) throw fail("司机不存在");
        Map<String, String> data = new LinkedHashMap<>();
        data.put("url", "https://sign.transport.example/" + kind + "?phone=" + phone);
        return data;
    }

    private static void log(Order o, String operator, int type, String remark) {
        Log l = new Log();
        l.operationTime = now();
        l.operator = operator;
        l.optType = type;
        l.remark = remark;
        o.logs.add(l);
    }

    /** The day part of a date or time, or null. */
    private static String day(String time) {
        return time == null ? null : time.substring(0, Math.min(10, time.length()));
    }
}
