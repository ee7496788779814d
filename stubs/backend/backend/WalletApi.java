/*
 * Part of the stand-in for the app's backend server (see BackendServer): the share wallet (each
 * user's account, bank card, withdrawals and ledger) and the file uploads the wallet sends. The
 * state is kept per user, in memory.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static backend.BackendServer.fail;
import static backend.BackendServer.need;
import static backend.BackendServer.now;
import static backend.BackendServer.number;
import static backend.BackendServer.page;
import static backend.BackendServer.phone;
import static backend.BackendServer.text;
import static backend.Router.ok;

final class WalletApi {
    static final int TYPE_BANK_CARD = 5;

    static final class Account {
        Integer id;
        double amount;
        transient Card card;
        transient final List<Line> lines = new ArrayList<>();
    }

    /** The app's BankCard; the withdrawal password never goes out. */
    static final class Card {
        int id, userType;
        String userId, bankName, cardType, drawFee, receivingDate, cardNo, name, idNo, mobileNo,
                idImg, idFImg, cardImg, cardFImg, createTime, lastUpdateTime;
        transient String payPassword;
    }

    /** The app's ShareAccountInfo. */
    static final class Line {
        String id, createTime, operate, remark;
        double amount, afterAmount;
    }

    static final class FileBean {
        String path, showPath;
    }

    private static final Map<BackendServer.User, Account> accounts = new WeakHashMap<>();
    private static final Set<String> files = new HashSet<>();
    private static int nextId = 1;
    private static final Gson gson = new Gson();

    static void register(BackendServer server, Router router) {
        router.add("/shareAccount/getShareAccount", (q, body, token) -> ok("获取成功", account(server.userFor(token))));
        router.add("/shareAccount/getBankCard", (q, body, token) -> ok("获取成功", account(server.userFor(token)).card));
        router.add("/shareAccount/saveOrUpdateBankCard", (q, body, token) -> {
            BackendServer.User user = server.userFor(token);
            JsonObject in = JsonParser.parseString(body).getAsJsonObject();
            Card c = gson.fromJson(in, Card.class);
            if (c.cardNo == null || !c.cardNo.matches("\\d{12,19}")) throw fail("银行卡号格式错误");
            if (c.name == null || c.name.trim().isEmpty()) throw fail("请输入持卡人姓名");
            if (c.idNo == null || !c.idNo.matches("\\d{17}[\\dXx]")) throw fail("身份证号格式错误");
            phone(c.mobileNo);
            String password = text(in, "payPassword");
            if (!password.matches("\\d{6}")) throw fail("提现密码必须为6位数字");
            for (String img : new String[]{c.idImg, c.idFImg, c.cardImg, c.cardFImg}) {
                if (img == null || !files.contains(img)) throw fail("请上传身份证和银行卡照片");
            }
            server.useCode(c.mobileNo, TYPE_BANK_CARD, text(in, "code"));
            bind(user, c, password);
            return ok("银行卡已保存", null);
        });
        router.add("/shareAccount/transPay", (q, body, token) -> {
            Account account = own(server.userFor(token), need(q, "id"));
            if (account.card == null) throw fail("请先绑定银行卡");
            if (!account.card.payPassword.equals(q.getOrDefault("payPassword", ""))) throw fail("提现密码错误");
            int amount;
            try {
                amount = Integer.parseInt(need(q, "amount"));
            } catch (NumberFormatException e) {
                throw fail("提现金额格式错误");
            }
            if (amount <= 0) throw fail("提现金额格式错误");
            if (amount > account.amount) throw fail("提现金额不能大于账户余额");
            String cardNo = account.card.cardNo;
            book(account, -amount, "提现到" + account.card.bankName + "(尾号" + cardNo.substring(cardNo.length() - 4) + ")", now());
            return ok("提现申请已提交，预计" + account.card.receivingDate + "到账", null);
        });
        router.add("/shareAccount/getShareAccountInfoList", (q, body, token) -> {
            JsonObject in = JsonParser.parseString(body).getAsJsonObject();
            Account account = own(server.userFor(token), text(in, "shareAccountId"));
            String operate = text(in, "operate"), begin = text(in, "beginDate"), end = text(in, "endDate");
            List<Line> found = new ArrayList<>();
            for (int i = account.lines.size() - 1; i >= 0; i--) {
                Line l = account.lines.get(i);
                if (!operate.isEmpty() && !operate.equals(l.operate)) continue;
                if (!begin.isEmpty() && l.createTime.compareTo(begin) < 0) continue;
                if (!end.isEmpty() && l.createTime.substring(0, Math.min(end.length(), l.createTime.length())).compareTo(end) > 0) continue;
                found.add(l);
            }
            found.sort((a, b) -> b.createTime.compareTo(a.createTime));
            return ok("获取成功", page(found, number(in, "page", 1), number(in, "pageSize", 10)));
        });
        for (String path : new String[]{"/file/uploadFileSingleNew", "/file/uploadSingle"}) router.add(path, (q, body, token) -> {
            byte[] raw = Router.RAW_BODY.get();
            int lineEnd = indexOf(raw, "\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (lineEnd <= 0 || headEnd < 0) throw fail("没有上传文件");
            byte[] boundary = ("\r\n" + new String(raw, 0, lineEnd, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1);
            int dataEnd = indexOf(raw, boundary, headEnd + 4);
            if (dataEnd < 0) throw fail("没有上传文件");
            String head = new String(raw, 0, headEnd, StandardCharsets.UTF_8);
            int f = head.indexOf("filename=\"");
            String name = f < 0 ? "file" : head.substring(f + 10, head.indexOf('"', f + 10));
            return ok("上传成功", store(server, name, Arrays.copyOfRange(raw, headEnd + 4, dataEnd)));
        });
        router.add("/file/baseUpload", (q, body, token) -> {
            List<FileBean> stored = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(body).getAsJsonArray()) {
                if (e.isJsonNull() || e.getAsString().isEmpty()) throw fail("图片内容为空");
                stored.add(store(server, "image.jpg", Base64.getMimeDecoder().decode(e.getAsString().substring(e.getAsString().indexOf(',') + 1)))); // a data URL
            }
            return ok("上传成功", stored);
        });
    }

    /** Test-facing: a card of user's own, without the checks the app's form goes through. */
    static void bind(BackendServer.User user, String cardNo, String payPassword) {
        Card c = new Card();
        c.cardNo = cardNo;
        c.name = user.name;
        c.mobileNo = user.phone;
        bind(user, c, payPassword);
    }

    /** Test-facing: a ledger line of user's account, income when amount > 0. */
    static void book(BackendServer.User user, double amount, String remark, String createTime) {
        book(account(user), amount, remark, createTime);
    }

    private static void bind(BackendServer.User user, Card c, String payPassword) {
        Account account = account(user);
        String now = now();
        c.id = account.card != null ? account.card.id : nextId++;
        c.createTime = account.card != null ? account.card.createTime : now;
        c.lastUpdateTime = now;
        c.userId = user.id;
        c.bankName = bankName(c.cardNo);
        c.cardType = "储蓄卡";
        c.drawFee = "免手续费";
        c.receivingDate = "1-3个工作日";
        c.payPassword = payPassword;
        account.card = c;
    }

    private static Account account(BackendServer.User user) {
        return accounts.computeIfAbsent(user, u -> {
            Account a = new Account();
            a.id = nextId++;
            return a;
        });
    }

    private static Account own(BackendServer.User user, String accountId) {
        Account account = account(user);
        if (!String.valueOf(account.id).equals(accountId)) throw fail("账户不存在");
        return account;
    }

    private static void book(Account account, double amount, String remark, String createTime) {
        account.amount += amount;
        Line l = new Line();
        l.id = createTime.replaceAll("\\D", "") + String.format("%04d", nextId++);
        l.amount = Math.abs(amount);
        l.operate = amount < 0 ? "-" : "+";
        l.afterAmount = account.amount;
        l.remark = remark;
        l.createTime = createTime;
        account.lines.add(l);
    }

    private static FileBean store(BackendServer server, String name, byte[] data) {
        if (data.length == 0) throw fail("文件为空");
        FileBean bean = new FileBean();
        bean.path = "upload/" + (nextId++) + "_" + name.substring(name.lastIndexOf('/') + 1);
        bean.showPath = server.getBaseUrl() + "/" + bean.path;
        files.add(bean.path);
        return bean;
    }

    private static String bankName(String cardNo) {
        String[][] bins = {{"622202", "中国工商银行"}, {"621700", "中国建设银行"}, {"622848", "中国农业银行"},
                {"621661", "中国银行"}, {"622588", "招商银行"}};
        for (String[] bin : bins) if (cardNo.startsWith(bin[0])) return bin[1];
        return "其他银行";
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }
}
