/*
 * Part of the stand-in for the app's backend server (see BackendServer): business listings (商情)
 * with their types, the region tree they are placed in, and the fee rules. Listings are kept in
 * memory; a new one costs its tickets from the user's coupons (MeApi.spend) and waits for audit
 * (status 1). Auditing (2 published, 3 refused, 4 taken down) is the back office's work and not
 * here: tests add listings in any status through BackendServer.addBusiness. The hall shows
 * published listings only, "mine" the caller's own.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static backend.BackendServer.fail;
import static backend.BackendServer.given;
import static backend.BackendServer.need;
import static backend.BackendServer.number;
import static backend.BackendServer.page;
import static backend.BackendServer.phone;
import static backend.Router.ok;

final class BusinessApi {
    /** The app's BusinessFaBuRequest as sent, and BusinessBean as answered. */
    static final class Listing {
        String id, title, description, businessTypeId, businessTypeName, province, provinceId, city, cityId,
                district, districtId, detailAddress, latitude, longitude, linkman, phone, images;
        Integer ticket;
        int auditStatus;
        transient String ownerId;
        transient long created;
    }

    /** The app's ProvinceBean, CityBean and AreaBean; entry 0 of each level stands for all. */
    static final class Region {
        final int id;
        final String name, lat, lng;
        final List<Region> regions;

        Region(int id, String name, String lat, String lng, Region... regions) {
            this.id = id;
            this.name = name;
            this.lat = lat;
            this.lng = lng;
            this.regions = regions.length == 0 ? null : Arrays.asList(regions);
        }
    }

    static final class Type {
        final String id, name;

        Type(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** Tickets (油券) a listing costs: the rule's sqfb. */
    static final int SQFB = 2;
    /** createTime filter 1..5: published within these many days; 6: older than half a year. */
    private static final int[] WITHIN_DAYS = {0, 7, 30, 60, 90, 120};
    private static final List<Listing> listings = new ArrayList<>();
    private static final List<Type> types = Arrays.asList(new Type("1", "设备租赁"), new Type("2", "工程承包"),
            new Type("3", "材料供应"), new Type("4", "土方消纳"));
    private static final List<Region> regions = Arrays.asList(
            new Region(0, "全国", null, null, all(all())),
            new Region(44, "广东省", null, null, all(all()),
                    new Region(4403, "深圳市", "22.543", "114.057", all(),
                            new Region(440305, "南山区", "22.531", "113.930"),
                            new Region(440304, "福田区", "22.541", "114.055")),
                    new Region(4401, "广州市", "23.129", "113.264", all(),
                            new Region(440106, "天河区", "23.125", "113.361"))),
            new Region(11, "北京市", null, null, all(all()),
                    new Region(1101, "北京市", "39.904", "116.407", all(),
                            new Region(110108, "海淀区", "39.959", "116.298"))));
    private static int nextId = 1;
    private static final Gson gson = new Gson();

    private static Region all(Region... regions) {
        return new Region(0, "全部", null, null, regions);
    }

    static void register(BackendServer server, Router router) {
        router.add("/business/getBusinessType", (q, body, token) -> ok("获取成功", types));
        router.add("/business/getRegion", (q, body, token) -> ok("获取成功", regions));
        router.add("/home/getRuleSet", (q, body, token) -> {
            Map<String, Object> rule = new LinkedHashMap<>();
            rule.put("id", "1");
            rule.put("sqfb", SQFB);
            rule.put("sgffbxq", 1); // tickets a demand costs per trip (MyDemandFaBuActivity)
            return ok("获取成功", rule);
        });
        router.add("/business/getBusinessDetail", (q, body, token) -> ok("获取成功", find(need(q, "id"))));
        router.add("/business/createBusiness", (q, body, token) -> {
            Listing l = gson.fromJson(body, Listing.class);
            for (String[] field : new String[][]{{l.title, "标题"}, {l.linkman, "联系人"}, {l.detailAddress, "详细地址"},
                    {l.districtId, "省市区"}, {l.businessTypeId, "商情分类"}}) {
                if (field[0] == null || field[0].trim().isEmpty()) throw fail("请填写" + field[1]);
            }
            phone(l.phone);
            Type type = types.stream().filter(t -> t.id.equals(l.businessTypeId)).findFirst().orElseThrow(() -> fail("商情分类不存在"));
            if (l.ticket == null || l.ticket != SQFB) throw fail("油券数量应为" + SQFB);
            l.businessTypeName = type.name;
            MeApi.spend(server.userFor(token), l.ticket);
            add(l, server.userFor(token).id, 1, 0);
            return ok("发布成功，请等待审核", null);
        });
        router.add("/business/getBusiness", (q, body, token) -> {
            JsonObject in = JsonParser.parseString(body).getAsJsonObject();
            boolean mine = number(in, "isMe", 0) == 1;
            String me = server.userFor(token).id;
            int status = number(in, "auditStatus", 0), district = number(in, "districtId", 0), age = number(in, "createTime", 0);
            String type = given(in, "businessTypeId");
            List<Listing> found = new ArrayList<>();
            for (int i = listings.size() - 1; i >= 0; i--) {
                Listing l = listings.get(i);
                long days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - l.created);
                if (mine ? !me.equals(l.ownerId) : l.auditStatus != 2) continue;
                if (status != 0 && l.auditStatus != status) continue;
                if (type != null && !type.equals(l.businessTypeId)) continue;
                if (district != 0 && !String.valueOf(district).equals(l.districtId)) continue;
                if (age >= 1 && age <= 5 ? days >= WITHIN_DAYS[age] : age == 6 && days < 180) continue;
                found.add(l);
            }
            return ok("获取成功", page(found, number(in, "page", 1), number(in, "pageSize", 10)));
        });
    }

    /** Test-facing: a listing of ownerId (null: someone else) in the given district, status and age. */
    static String add(String ownerId, String title, String typeId, int districtId, int auditStatus, int daysOld) {
        Listing l = new Listing();
        l.title = title;
        l.businessTypeId = typeId;
        l.businessTypeName = types.stream().filter(t -> t.id.equals(typeId)).findFirst().map(t -> t.name).orElse(null);
        l.districtId = String.valueOf(districtId);
        l.linkman = "联系人";
        l.detailAddress = "地址" + districtId;
        return add(l, ownerId, auditStatus, daysOld);
    }

    private static String add(Listing l, String ownerId, int auditStatus, int daysOld) {
        l.id = String.valueOf(nextId++);
        l.ownerId = ownerId;
        l.auditStatus = auditStatus;
        l.created = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysOld);
        listings.add(l);
        return l.id;
    }

    private static Listing find(String id) {
        for (Listing l : listings) if (l.id.equals(id)) return l;
        throw fail("商情不存在");
    }
}
