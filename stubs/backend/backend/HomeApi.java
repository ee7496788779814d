/*
 * Part of the stand-in for the app's backend server (see BackendServer): the home tab's paths.
 * Clock-ins and clock-outs (a clock-in stays open until its clock-out; one open at a time), the
 * daily attendance a user saves, each user's site settings (AdmitSet, every switch on until
 * changed), and the plate recogniser, which is plain: no recogniser can be had, so it checks that it
 * got a picture and reads no plate from it. The clock and attendance records are also read by date
 * for the profile tab (/center/getCardRecords, /center/getAttendInfo). Everything is in memory.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

import static backend.BackendServer.fail;
import static backend.BackendServer.given;
import static backend.BackendServer.need;
import static backend.BackendServer.now;
import static backend.Router.ok;

final class HomeApi {
    /** The app's DaKaBean. */
    static final class Punch {
        String id, upTime, downTime, upLocation, downLocation, cardType;
        transient String userId;
    }

    /** The app's KaoQinEntity; personList holds KaoQinEntity.KaoQinBean. */
    static final class Attendance {
        String images, createTime;
        List<Map<String, Object>> personList = new ArrayList<>();
        transient String userId;
    }

    /** The switches of AdmitSet: 0 off, 1 on (some also 2, forced). */
    private static final String[] SWITCHES = {"lastCar", "showInfo", "weight", "volume", "autoIdentify", "photoReturn",
            "evenClap", "localSave", "openCamera", "wmPosition", "wmDate", "wmWorkPlaceName", "wmCount", "wmCargoType",
            "autoPrint", "number"};
    private static final List<Punch> punches = new ArrayList<>();
    private static final List<Attendance> attendances = new ArrayList<>();
    private static final Map<String, JsonObject> admitSets = new HashMap<>();
    private static int nextId = 1;

    static void register(BackendServer server, Router router) {
        router.add("/home/getCardRecord", (q, body, token) -> {
            String me = server.userFor(token).id, today = now().substring(0, 10);
            Punch last = null;
            for (Punch p : punches) if (p.userId.equals(me) && p.upTime.startsWith(today)) last = p;
            return ok("获取成功", last);
        });
        router.add("/home/upPunchCard", (q, body, token) -> {
            String me = server.userFor(token).id, location = need(q, "location"), type = need(q, "cardType");
            if (!type.equals("1") && !type.equals("2")) throw fail("班次无效");
            for (Punch p : punches) if (p.userId.equals(me) && p.downTime == null) throw fail("已打上班卡，请先打下班卡");
            Punch p = new Punch();
            p.id = String.valueOf(nextId++);
            p.userId = me;
            p.cardType = type;
            p.upTime = now();
            p.upLocation = location;
            punches.add(p);
            return ok("上班打卡成功", null);
        });
        router.add("/home/downPunchCard", (q, body, token) -> {
            String me = server.userFor(token).id, id = need(q, "id"), location = need(q, "location");
            for (Punch p : punches) {
                if (!p.id.equals(id) || !p.userId.equals(me)) continue;
                if (p.downTime != null) throw fail("已打过下班卡");
                p.downTime = now();
                p.downLocation = location;
                return ok("下班打卡成功", null);
            }
            throw fail("打卡记录不存在");
        });
        router.add("/center/getCardRecords", (q, body, token) -> {
            String me = server.userFor(token).id, date = need(q, "date");
            List<Punch> found = new ArrayList<>();
            for (Punch p : punches) if (p.userId.equals(me) && p.upTime.startsWith(date)) found.add(p);
            return ok("获取成功", found);
        });
        router.add("/home/addAttend", (q, body, token) -> {
            JsonObject in = JsonParser.parseString(body).getAsJsonObject();
            JsonArray people = in.has("personList") && in.get("personList").isJsonArray() ? in.getAsJsonArray("personList") : new JsonArray();
            if (people.size() == 0) throw fail("请添加考勤人员");
            Attendance a = new Attendance();
            a.userId = server.userFor(token).id;
            a.createTime = now();
            a.images = given(in, "images");
            for (JsonElement e : people) {
                JsonObject p = e.getAsJsonObject();
                Map<String, Object> person = new LinkedHashMap<>();
                person.put("name", required(p, "name", "请输入姓名"));
                person.put("workerType", number(required(p, "workerType", "请选择工种"), 1, 5, "工种无效"));
                person.put("workTimeType", number(required(p, "workTimeType", "请选择工时类型"), 1, 2, "工时类型无效"));
                person.put("workTime", required(p, "workTime", "请输入工时"));
                person.put("workNum", given(p, "workNum"));
                person.put("vehicleTimes", given(p, "vehicleTimes"));
                person.put("remark", given(p, "remark"));
                a.personList.add(person);
            }
            attendances.add(a);
            return ok("考勤已保存", null);
        });
        router.add("/center/getAttendInfo", (q, body, token) -> {
            String me = server.userFor(token).id, date = need(q, "date");
            List<Attendance> found = new ArrayList<>();
            for (Attendance a : attendances) if (a.userId.equals(me) && a.createTime.startsWith(date)) found.add(a);
            return ok("获取成功", found);
        });
        router.add("/home/getAdmitSet", (q, body, token) -> ok("获取成功", admitSet(server.userFor(token).id)));
        router.add("/home/updateAdmitSet", (q, body, token) -> {
            JsonObject in = JsonParser.parseString(body).getAsJsonObject(), settings = admitSet(server.userFor(token).id);
            for (String key : SWITCHES) {
                if (!in.has(key) || in.get(key).isJsonNull()) continue;
                int value = in.get(key).getAsInt();
                if (value < 0 || (value > 2 && !key.equals("number"))) throw fail("设置值无效: " + key);
                settings.addProperty(key, value);
            }
            settings.addProperty("lastUpdateTime", now());
            return ok("保存成功", null);
        });
        router.add("/ocr/licensePlateNumber", (q, body, token) -> {
            String image = given(JsonParser.parseString(body).getAsJsonObject(), "imgStr");
            if (image == null) throw fail("缺少参数: imgStr");
            try {
                byte[] bytes = Base64.getDecoder().decode(image.substring(image.indexOf(',') + 1));
                if (ImageIO.read(new ByteArrayInputStream(bytes)) == null) throw fail("不是图片");
            } catch (IllegalArgumentException | java.io.IOException e) {
                throw fail("不是图片");
            }
            return ok("未识别到车牌", null);
        });
    }

    private static JsonObject admitSet(String userId) {
        return admitSets.computeIfAbsent(userId, id -> {
            JsonObject settings = new JsonObject();
            settings.addProperty("id", admitSets.size() + 1);
            settings.addProperty("userId", id);
            for (String key : SWITCHES) settings.addProperty(key, 1);
            settings.addProperty("createTime", now());
            return settings;
        });
    }

    private static String required(JsonObject o, String key, String message) {
        String value = given(o, key);
        if (value == null) throw fail(message);
        return value;
    }

    private static int number(String value, int min, int max, String message) {
        try {
            int n = Integer.parseInt(value);
            if (n >= min && n <= max) return n;
        } catch (NumberFormatException e) {
            // falls through to the failure
        }
        throw fail(message);
    }
}
