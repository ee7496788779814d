/*
 * Part of the stand-in for the app's backend server (see BackendServer): the profile tab's paths.
 * Each user's coupons (given by the system, bought), balance and bills; the coupon sets
 * on sale and the payment orders that buy them (paid only when the payment service says so, see
 * paid()); announcements and messages. The state is kept per user, in memory.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static backend.BackendServer.fail;
import static backend.BackendServer.needInt;
import static backend.BackendServer.now;
import static backend.BackendServer.page;
import static backend.BackendServer.text;
import static backend.Router.ok;

final class MeApi {
    static final class Profile {
        int given, bought, balance;
        final List<Bill> bills = new ArrayList<>();
        final List<Message> messages = new ArrayList<>();
    }

    /** The app's BillBean: type 1 income (rechargeType 1 bought, 2 given), 2 expense; rechargeStatus 1 unpaid, 2 paid. */
    static final class Bill {
        Integer type, rechargeType, payType, rechargeTicket, rechargeStatus;
        String payNum, createTime, rechargeTime;
        double setMealMoney;
    }

    /** The app's YouQuanBean. */
    static final class TicketSet {
        final String money;
        final int ticket;

        TicketSet(String money, int ticket) {
            this.money = money;
            this.ticket = ticket;
        }
    }

    /** The app's GongGaoBean; platformType 1 the system, 2 the company. */
    static final class Announcement {
        String title, link, createTime;
        transient int platformType;
    }

    /** The app's MessageBean. */
    static final class Message {
        String title, content, createTime;
    }

    private static final List<TicketSet> SETS = Arrays.asList(new TicketSet("10", 10), new TicketSet("50", 55), new TicketSet("100", 120));
    private static final Map<BackendServer.User, Profile> profiles = new WeakHashMap<>();
    private static final List<Announcement> announcements = new ArrayList<>();
    private static int nextOrder = 1;

    static void register(BackendServer server, Router router) {
        router.add("/center/oneselfInfo", (q, body, token) -> {
            BackendServer.User u = server.userFor(token);
            Profile p = profile(u);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("company", u.company);
            info.put("isEnabled", 1);
            info.put("isUseWallet", 1);
            info.put("accountBalance", p.balance);
            info.put("personGive", p.given);
            info.put("personCredit", p.bought);
            info.put("ticket", p.given + p.bought);
            info.put("shareUrl", server.getBaseUrl() + "/share?inviter=" + u.id);
            info.put("shareRemark", u.name + "邀请您使用示例物流");
            return ok("获取成功", info);
        });
        router.add("/center/getTickitSet", (q, body, token) -> ok("获取成功", SETS));
        router.add("/center/billingDetails", (q, body, token) -> {
            int type = needInt(q, "type");
            List<Bill> found = new ArrayList<>();
            for (Bill b : profile(server.userFor(token)).bills) if (b.type == type) found.add(b);
            Collections.reverse(found);
            return ok("获取成功", page(found, q));
        });
        // A coupon set from the catalogue.
        router.add("/pay/ticketAlipay", (q, body, token) -> {
            JsonObject in = request(server, body, token);
            String money = text(in, "setMealMoney");
            int ticket = in.has("setMealTicket") ? in.get("setMealTicket").getAsInt() : 0;
            for (TicketSet s : SETS) {
                if (s.money.equals(money) && s.ticket == ticket) return order(server.userFor(token), ticket, Double.parseDouble(money));
            }
            throw fail("优惠券套餐不存在");
        });
        // A chosen number of coupons, one yuan each.
        router.add("/pay/ticketRechargeCons", (q, body, token) -> {
            JsonObject in = request(server, body, token);
            int ticket = in.has("rechargeTicket") ? in.get("rechargeTicket").getAsInt() : 0;
            if (ticket <= 0) throw fail("充值数量必须大于0");
            if (!String.valueOf(ticket).equals(text(in, "setMealMoney"))) throw fail("充值金额与数量不符");
            return order(server.userFor(token), ticket, ticket);
        });
        router.add("/home/getAnnouncement", (q, body, token) -> {
            int type = needInt(q, "platformType");
            List<Announcement> found = new ArrayList<>();
            for (int i = announcements.size() - 1; i >= 0; i--) {
                if (announcements.get(i).platformType == type) found.add(announcements.get(i));
            }
            return ok("获取成功", page(found, q));
        });
        router.add("/home/getMessage", (q, body, token) -> {
            List<Message> found = new ArrayList<>(profile(server.userFor(token)).messages);
            Collections.reverse(found);
            return ok("获取成功", page(found, q));
        });
    }

    // ---- test-facing, through BackendServer ----

    static void setProfile(BackendServer.User u, String company, int given, int balance) {
        Profile p = profile(u);
        u.company = company;
        p.given = given;
        p.balance = balance;
    }

    /** The payment service reports the user's last unpaid order paid: its coupons are added. */
    static void paid(BackendServer.User u) {
        Profile p = profile(u);
        for (int i = p.bills.size() - 1; i >= 0; i--) {
            Bill b = p.bills.get(i);
            if (b.rechargeStatus == 1) {
                b.rechargeStatus = 2;
                b.rechargeTime = now();
                p.bought += b.rechargeTicket;
                return;
            }
        }
        throw new IllegalStateException("no unpaid order");
    }

    static void give(BackendServer.User u, int ticket) {
        profile(u).given += ticket;
        book(u, 1, 2, ticket, "G").rechargeType = 2;
    }

    /** Takes ticket coupons, the given ones first, and books them as a 发布商情 expense; too few are refused. */
    static void spend(BackendServer.User u, int ticket) {
        Profile p = profile(u);
        if (p.given + p.bought < ticket) throw fail("优惠券不足，请先购买优惠券");
        int given = Math.min(p.given, ticket);
        p.given -= given;
        p.bought -= ticket - given;
        book(u, 2, 2, ticket, "F");
    }

    static void announce(int platformType, String title, String link) {
        Announcement a = new Announcement();
        a.platformType = platformType;
        a.title = title;
        a.link = link;
        a.createTime = now();
        announcements.add(a);
    }

    static void message(BackendServer.User u, String title, String content) {
        Message m = new Message();
        m.title = title;
        m.content = content;
        m.createTime = now();
        profile(u).messages.add(m);
    }

    // ---- helpers ----

    private static Profile profile(BackendServer.User u) {
        return profiles.computeIfAbsent(u, k -> new Profile());
    }

    private static JsonObject request(BackendServer server, String body, String token) {
        JsonObject in = JsonParser.parseString(body).getAsJsonObject();
        String userId = text(in, "userId");
        if (!userId.isEmpty() && !userId.equals(server.userFor(token).id)) throw fail("用户不符");
        return in;
    }

    /** A new unpaid order for ticket coupons at money yuan, booked as a bill. */
    private static Map<String, Object> order(BackendServer.User u, int ticket, double money) {
        Bill b = book(u, 1, 1, ticket, "Q");
        b.rechargeType = 1;
        b.payType = 1;
        b.setMealMoney = money;
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderInfo", "out_trade_no=" + b.payNum + "&total_amount=" + money + "&subject=" + ticket + "张优惠券");
        return ok("下单成功", order);
    }

    /** A new bill of the user, numbered with the prefix and booked now. */
    private static Bill book(BackendServer.User u, int type, int rechargeStatus, int ticket, String prefix) {
        Bill b = new Bill();
        b.type = type;
        b.rechargeStatus = rechargeStatus;
        b.rechargeTicket = ticket;
        b.payNum = String.format("%s%s%04d", prefix, new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()), nextOrder++);
        b.createTime = now();
        profile(u).bills.add(b);
        return b;
    }

    private static <T> List<T> page(List<T> all, Map<String, String> q) {
        return BackendServer.page(all, needInt(q, "page"), needInt(q, "pageSize"));
    }
}
