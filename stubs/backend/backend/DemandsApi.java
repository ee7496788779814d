/*
 * Part of the stand-in for the app's backend server (see BackendServer): demands (需求) with the
 * cargo and truck types and the fleets (车队) they name, each user's address book, and the work
 * sites (工地) with their staff: a user works at one of his sites at a time, with the role (1 签单员,
 * 2 管理员) he has there, and only a 管理员 publishes demands. A new
 * demand runs (status 1) with all its trips open; it is paused (2), resumed (1), finished (3) or
 * deleted by its own work site. A user sees the demands published by him or at his work site.
 * Everything is kept in memory.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import static backend.BackendServer.fail;
import static backend.BackendServer.given;
import static backend.BackendServer.need;
import static backend.BackendServer.needInt;
import static backend.BackendServer.now;
import static backend.BackendServer.page;
import static backend.Router.ok;

final class DemandsApi {
    /** The app's DemandRequest as sent, and DemandBean as answered. */
    static final class Demand {
        String id, createTime, userId, userName, company, workPlaceId, workPlaceName, cargoId, cargoName, cargoRemark,
                motorcycleId, motorcycleName, motorcycleRemark, loadPlaceName, loadPlaceAddress, unloadPlaceName,
                unloadPlaceAddress, grossFreight, remark, latitude, longitude;
        double freightRates;
        Integer totalCarTimes, canReceiveOrder, notLeave, isMoneyNow, isInvoice, isAssignMotorcade, isAssignUnloadPlace,
                requireStatus, payStatus, ticktTotal;
        String[] assignMotorcade;
        List<Period> periodList;
        transient List<String> motorcadeIds, excludeMotorcadeIds;
    }

    static final class Period {
        String startTime, endTime;
    }

    /** The app's CarBean. */
    static final class Fleet {
        String motorcadeId, company;
        transient Set<String> workPlaceIds;
    }

    /** The app's BusinessTypeBean: cargo types fill cargoName, truck types motorcycleName. */
    static final class Type {
        String id, cargoName, motorcycleName;

        Type(String id, String cargoName, String motorcycleName) {
            this.id = id;
            this.cargoName = cargoName;
            this.motorcycleName = motorcycleName;
        }
    }

    /** The app's ProgramBean; staff maps each user who works there to his role. */
    static final class WorkPlace {
        String id, workPlaceName;
        transient String latitude, longitude;
        transient Map<BackendServer.User, Integer> staff = new HashMap<>();
    }

    /** The app's AddressBookQuery. */
    static final class Address {
        String id, name, address, workPlaceName;
        transient String userId, workPlaceId;
    }

    private static final List<Type> CARGO = Arrays.asList(new Type("1", "渣土", null), new Type("2", "砂石", null),
            new Type("3", "建筑垃圾", null), new Type("4", "其它", null));
    private static final List<Type> TRUCKS = Arrays.asList(new Type("1", null, "前四后八"), new Type("2", null, "后八轮"),
            new Type("3", null, "其它"));
    private static final List<WorkPlace> workPlaces = new ArrayList<>();
    private static final List<Demand> demands = new ArrayList<>();
    private static final List<Fleet> fleets = new ArrayList<>();
    private static final List<Address> addresses = new ArrayList<>();
    private static int nextId = 1;
    private static final Gson gson = new Gson();

    static void register(BackendServer server, Router router) {
        router.add("/home/getWorkPlace", (q, body, token) -> {
            BackendServer.User u = server.userFor(token);
            String name = q.get("workPlaceName");
            List<WorkPlace> found = new ArrayList<>();
            for (WorkPlace w : workPlaces) {
                if (w.staff.containsKey(u) && (name == null || w.workPlaceName.contains(name))) found.add(w);
            }
            return ok("获取成功", page(found, number(q, "page", 1), number(q, "pageSize", 10)));
        });
        router.add("/home/selectWorkPlace", (q, body, token) -> {
            BackendServer.User u = server.userFor(token);
            WorkPlace w = workPlace(need(q, "id"));
            if (!w.staff.containsKey(u)) throw fail("不是该工地的人员");
            u.workPlaceId = w.id;
            u.workPlaceName = w.workPlaceName;
            u.role = w.staff.get(u);
            Map<String, Object> reply = new LinkedHashMap<>(ok("切换成功", u));
            reply.put("token", token);
            return reply;
        });
        router.add("/home/getCargoType", (q, body, token) -> ok("获取成功", CARGO));
        router.add("/home/getMotorcycleType", (q, body, token) -> ok("获取成功", TRUCKS));
        router.add("/home/getAllMotorcade", (q, body, token) -> ok("获取成功", fleets));
        router.add("/home/getAccessMotorcade", (q, body, token) -> {
            String site = q.get("workPlaceId"); // none while the user has no site: no fleet
            List<Fleet> open = new ArrayList<>();
            for (Fleet f : fleets) if (f.workPlaceIds.contains(site)) open.add(f);
            return ok("获取成功", open);
        });
        router.add("/home/addRequire", (q, body, token) -> {
            BackendServer.User u = server.userFor(token);
            Demand d = gson.fromJson(body, Demand.class);
            JsonObject in = JsonParser.parseString(body).getAsJsonObject();
            d.motorcadeIds = ids(in, "motorcadeIds");
            d.excludeMotorcadeIds = ids(in, "excludeMotorcadeIds");
            if (Objects.equals(u.role, 1)) throw fail("权限不足");
            for (String[] field : new String[][]{{d.workPlaceId, "工地"}, {d.loadPlaceName, "装货地"}, {d.cargoId, "运输类别"},
                    {d.motorcycleId, "泥头车型"}}) {
                if (field[0] == null || field[0].trim().isEmpty()) throw fail("请选择" + field[1]);
            }
            if (d.totalCarTimes == null || d.totalCarTimes <= 0 || d.freightRates <= 0) throw fail("车次和运价须大于0");
            d.cargoName = type(CARGO, d.cargoId).cargoName;
            d.motorcycleName = type(TRUCKS, d.motorcycleId).motorcycleName;
            if (Objects.equals(d.isAssignMotorcade, 1)) {
                if (d.motorcadeIds.isEmpty()) throw fail("请选择车队");
                List<String> names = new ArrayList<>();
                for (String id : d.motorcadeIds) {
                    Fleet f = fleet(id);
                    if (!f.workPlaceIds.contains(d.workPlaceId)) throw fail(f.company + "不服务该工地");
                    names.add(f.company);
                }
                d.assignMotorcade = names.toArray(new String[0]);
            }
            for (String id : d.excludeMotorcadeIds) fleet(id);
            add(d, u);
            return ok(d.payStatus == 1 ? "发布成功，请支付运费" : "发布成功，请联系管理员审核", null);
        });
        router.add("/home/getRequire", (q, body, token) -> {
            BackendServer.User u = server.userFor(token);
            JsonObject in = JsonParser.parseString(body).getAsJsonObject();
            String site = given(in, "workPlaceId"), cargo = given(in, "cargoId"), money = given(in, "isMoneyNow"),
                    status = given(in, "requireStatus");
            List<Demand> found = new ArrayList<>();
            for (int i = demands.size() - 1; i >= 0; i--) {
                Demand d = demands.get(i);
                if (!visible(u, d)) continue;
                if (site != null && !site.equals(d.workPlaceId)) continue;
                if (cargo != null && !cargo.equals(d.cargoId)) continue;
                if (money != null && !money.equals(String.valueOf(d.isMoneyNow))) continue;
                if (status != null && !status.equals(String.valueOf(d.requireStatus))) continue;
                found.add(d);
            }
            int size = BackendServer.number(in, "pageSize", 0);
            return ok("获取成功", page(found, BackendServer.number(in, "page", 1), size > 0 ? size : 10));
        });
        router.add("/home/requireDetailed", (q, body, token) -> {
            Demand d = demand(need(q, "id"));
            if (!visible(server.userFor(token), d)) throw fail("需求不存在");
            return ok("获取成功", d);
        });
        router.add("/home/setRequireStatus", (q, body, token) -> {
            Demand d = own(server.userFor(token), need(q, "id"));
            setStatus(d, needInt(q, "status"));
            return ok("操作成功", null);
        });
        router.add("/home/manageRequire", (q, body, token) -> {
            BackendServer.User u = server.userFor(token);
            int status = needInt(q, "status");
            List<Demand> chosen = new ArrayList<>();
            for (String id : need(q, "ids").split(",")) chosen.add(own(u, id.trim()));
            for (Demand d : chosen) {
                if (status == 0) demands.remove(d);
                else setStatus(d, status);
            }
            return ok((status == 0 ? "已删除" : "操作成功") + chosen.size() + "条", null);
        });
        router.add("/home/queryAddressBook", (q, body, token) -> {
            BackendServer.User u = server.userFor(token);
            String site = given(JsonParser.parseString(body).getAsJsonObject(), "workPlaceId");
            List<Address> found = new ArrayList<>();
            for (Address a : addresses) {
                if (a.userId.equals(u.id) && (site == null || site.equals(a.workPlaceId))) found.add(a);
            }
            return ok("获取成功", found);
        });
        router.add("/home/addAddressBook", (q, body, token) -> {
            BackendServer.User u = server.userFor(token);
            Address a = gson.fromJson(body, Address.class);
            if (a.name == null || a.name.trim().isEmpty() || a.address == null || a.address.trim().isEmpty()) {
                throw fail("请填写名称和详细地址");
            }
            a.id = String.valueOf(nextId++);
            a.userId = u.id;
            a.workPlaceId = u.workPlaceId;
            addresses.add(a);
            return ok("添加成功", null);
        });
        router.add("/home/delAddressBook", (q, body, token) -> {
            String id = need(q, "addressId"), me = server.userFor(token).id;
            if (!addresses.removeIf(a -> a.id.equals(id) && a.userId.equals(me))) throw fail("地址不存在");
            return ok("删除成功", null);
        });
    }

    /** Test-facing: a work site with the user on its staff in role; returns its id. */
    static String addWorkPlace(String name, String latitude, String longitude, BackendServer.User user, int role) {
        WorkPlace w = new WorkPlace();
        w.id = String.valueOf(nextId++);
        w.workPlaceName = name;
        w.latitude = latitude;
        w.longitude = longitude;
        w.staff.put(user, role);
        workPlaces.add(w);
        return w.id;
    }

    /** Test-facing: a fleet that serves the given work sites; returns its id. */
    static String addFleet(String company, String... workPlaceIds) {
        Fleet f = new Fleet();
        f.motorcadeId = String.valueOf(nextId++);
        f.company = company;
        f.workPlaceIds = new HashSet<>(Arrays.asList(workPlaceIds));
        fleets.add(f);
        return f.motorcadeId;
    }

    /** Test-facing: a running demand of the user at his site, 10 trips at 50 with no fleet named; returns its id. */
    static String addDemand(BackendServer.User u, String loadPlaceName, String cargoId, int isMoneyNow, int requireStatus) {
        Demand d = new Demand();
        d.workPlaceId = u.workPlaceId;
        d.loadPlaceName = loadPlaceName;
        d.loadPlaceAddress = loadPlaceName + "1号";
        d.unloadPlaceName = "消纳场";
        d.unloadPlaceAddress = "消纳场2号";
        d.cargoId = cargoId;
        d.cargoName = type(CARGO, cargoId).cargoName;
        d.motorcycleId = "1";
        d.motorcycleName = type(TRUCKS, "1").motorcycleName;
        d.totalCarTimes = 10;
        d.freightRates = 50;
        d.grossFreight = "500";
        d.isMoneyNow = isMoneyNow;
        d.isAssignMotorcade = 2;
        add(d, u);
        d.requireStatus = requireStatus;
        return d.id;
    }

    private static void add(Demand d, BackendServer.User u) {
        WorkPlace site = workPlace(d.workPlaceId);
        d.workPlaceName = site.workPlaceName;
        d.latitude = site.latitude;
        d.longitude = site.longitude;
        d.id = String.valueOf(nextId++);
        d.userId = u.id;
        d.userName = u.name;
        d.company = u.company;
        d.createTime = now();
        d.requireStatus = 1;
        d.payStatus = Objects.equals(d.isMoneyNow, 2) ? 1 : 0;
        d.canReceiveOrder = d.totalCarTimes;
        d.notLeave = 0;
        if (d.isInvoice == null) d.isInvoice = 0;
        demands.add(d);
    }

    /** Test-facing: the demand as the server holds it, or null. */
    static Demand find(String id) {
        for (Demand d : demands) if (d.id.equals(id)) return d;
        return null;
    }

    private static boolean visible(BackendServer.User u, Demand d) {
        return d.userId.equals(u.id) || (u.workPlaceId != null && u.workPlaceId.equals(d.workPlaceId));
    }

    /** A demand of the user's own work site: only there may it be changed. */
    private static Demand own(BackendServer.User u, String id) {
        Demand d = demand(id);
        if (u.workPlaceId == null || !u.workPlaceId.equals(d.workPlaceId)) throw fail("只能操作本工地的需求");
        return d;
    }

    private static void setStatus(Demand d, int status) {
        if (status < 1 || status > 3) throw fail("状态无效: " + status);
        if (d.requireStatus == 3) throw fail("需求已完成");
        d.requireStatus = status;
    }

    private static Demand demand(String id) {
        Demand d = find(id);
        if (d == null) throw fail("需求不存在");
        return d;
    }

    private static WorkPlace workPlace(String id) {
        for (WorkPlace w : workPlaces) if (w.id.equals(id)) return w;
        throw fail("工地不存在");
    }

    private static int number(Map<String, String> q, String key, int otherwise) {
        try {
            return Integer.parseInt(q.get(key));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static Fleet fleet(String id) {
        for (Fleet f : fleets) if (f.motorcadeId.equals(id)) return f;
        throw fail("车队不存在: " + id);
    }

    private static Type type(List<Type> types, String id) {
        for (Type t : types) if (t.id.equals(id)) return t;
        throw fail("类型不存在: " + id);
    }

    private static List<String> ids(JsonObject o, String key) {
        List<String> ids = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) o.get(key).getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
        return ids;
    }
}
