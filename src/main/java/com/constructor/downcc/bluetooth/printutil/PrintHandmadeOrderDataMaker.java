/*
 * Builds the byte payload for a handmade order ticket in one of two printer formats, from a JSON
 * order record and a QR code string. Both public builders first copy values from one set of JSON
 * keys onto the key names OrderBean reads, then parse the JSON into an OrderBean with fastjson and
 * lay the ticket out line by line. getPrintDataWithJson drives a 58mm or 80mm PrinterWriter and
 * repeats the layout once per copy. getPrintDataWithJsonCPCL draws onto one fixed CPCL canvas,
 * hands the copy count to the printer and returns a single GBK-encoded command string.
 */
package com.constructor.downcc.bluetooth.printutil;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.constructor.downcc.entity.response.OrderBean;
import com.constructor.downcc.util.AdmitSetHelper;
import com.constructor.downcc.util.JSONUtils;
import com.constructor.downcc.util.SharedPrefrenceUtil;
import com.constructor.downcc.util.ToastUtil;
import com.constructor.downcc.util.XUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

//手工单打印数据生成类
public class PrintHandmadeOrderDataMaker implements PrintDataMaker {
    Context context;
    private boolean mIsFirst;

    /**
     * Paper geometry handed unchanged to the PrinterWriter58mm or PrinterWriter80mm constructor,
     * as (parting, width).
     */
    private int width, parting;

    public PrintHandmadeOrderDataMaker(Context context, int width, int parting, boolean isFirst) {
        this.width = width;
        this.parting = parting;
        this.context = context;
        mIsFirst = isFirst;
    }

    @Override
    public List<byte[]> getPrintData(int type, Object object) {
        return null;
    }

    /**
     * Turns null or empty into "" so that a missing value concatenated after a label prints
     * nothing rather than the text "null".
     */
    private String getPrintText(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        } else {
            return value;
        }
    }

    /**
     * Returns byte chunks meant to be sent in list order. Order text and QR image bytes alternate;
     * on any exception it returns an empty list rather than null.
     */
    public List<byte[]> getPrintDataWithJson(int printType, JSONObject jsonObj, String content, boolean isSign) {
        ArrayList<byte[]> list = new ArrayList<>();
        // Each copy overwrites the destination key with the source value. If the source key is
        // absent, opt gives null and org.json's put with null removes the destination key, so an
        // existing value there is lost.
        copyValue(jsonObj, "company", "constructCompany");
        copyValue(jsonObj, "placeName", "unloadPlaceName");
        copyValue(jsonObj, "transferPrice", "orderPrice");
        copyValue(jsonObj, "createTime", "offTime");
        copyValue(jsonObj, "constructName", "signCardName");
        copyValue(jsonObj, "driverName", "receiveDriverName");
        copyValue(jsonObj, "signCardSerialNo", "signCardNumber");
        OrderBean orderBean = JSON.parseObject(jsonObj.toString(), OrderBean.class);
        if (!TextUtils.isEmpty(orderBean.getId())) {
            String currencyInfo = (String) SharedPrefrenceUtil.get("printInfo_" + orderBean.getId(), "");
            try {
                new JSONObject(currencyInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            PrinterWriter printer = null;
            // Only the value 58 selects the 58mm writer; any other printType, such as 80, gets the
            // 80mm writer.
            if (printType == 58) {
                printer = new PrinterWriter58mm(parting, width);
            } else {
                printer = new PrinterWriter80mm(parting, width);
            }
            // 打印份数，至少一份
            int number = AdmitSetHelper.getNumber(AdmitSetHelper.KEY_number);
            // Clamps the configured copy count so at least one ticket prints, for example 0 or -2
            // become 1.
            number = Math.max(number, 1);
            // All copies go through the same writer, so the tail of one copy is still buffered
            // when the next copy's header is written.
            for (int i = 0; i < number; i++) {
                printer.setAlignCenter();
                printer.setFontSize(1);
                // The ternary binds before the outer call, so a null name prints the placeholder
                // and any other value prints the name itself.
                printer.print(orderBean.getWorkPlaceName() == null ? "(工地)" : orderBean.getWorkPlaceName() + "");
                printer.setFontSize(0);
                printer.printLineFeed();
                printer.setAlignCenter();
                printer.print(orderBean.getConstructCompany() == null ? "(施工方)" : orderBean.getConstructCompany() + "");
                printer.printLineFeed();
                printer.setAlignLeft();

                printer.printLineFeed();
                printer.print(orderBean.getUnloadPlaceName() == null ?
                        "卸货地：" : "卸货地：" + orderBean.getUnloadPlaceName() + "");
                printer.printLineFeed();
                printer.print((orderBean.getCargoName() == null ? "货物：" : "货物：" + orderBean.getCargoName()) + "　"
                        + "运费：" + orderBean.getOrderPrice() + "元" + "(" + XUtil.convertSettleType(JSONUtils.getJsonInt(jsonObj, "settleType")) + ")");
                printer.printLineFeed();
                printer.print((orderBean.getWeight() == null ? "重量：" : "重量：" + orderBean.getWeight() + "") + "　"
                       + (orderBean.getVolume() == null ? "体积：" : "体积：" + orderBean.getVolume())
                );
                printer.printLineFeed();
                String driverCompany = orderBean.getDriverCompany();
                // Treats the literal string "null", as well as null or empty, as having no fleet.
                if (TextUtils.isEmpty(driverCompany) || "null".equals(driverCompany))
                    driverCompany = "未加入车队-游客";
                printer.print("车队：" + driverCompany);
                printer.printLineFeed();
                printer.print((orderBean.getLicensePlateNumber() == null ? "车牌：" : "车牌：" + orderBean.getLicensePlateNumber() + "") + "　"
                        + (orderBean.getReceiveDriverName() == null ? "驾驶员：" : "驾驶员：" + orderBean.getReceiveDriverName())

                );
                printer.printLineFeed();
                printer.print(orderBean.getSignCardName() == null ? "签卡员：" : "签卡员：" + orderBean.getSignCardName());
                printer.printLineFeed();
                printer.print(orderBean.getOffTime() == null ? "离场时间：" : "离场时间：" + orderBean.getOffTime());
                printer.printLineFeed();
                StringBuffer timeBuffer = new StringBuffer();
                timeBuffer.append("打印时间：");
                timeBuffer.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                        Locale.getDefault()).format(new Date(System.currentTimeMillis())));
                // isSign only adds the first-print marker after the timestamp; the rest of the
                // layout is the same.
                if (isSign)
                    timeBuffer.append("(首次)");
                printer.print(timeBuffer.toString());

                printer.printLineFeed();
                printer.print("录入位置：" + getPrintText(JSONUtils.getJsonString(jsonObj, "createPosition")));
                printer.printLineFeed();
                printer.setAlignCenter();
                // Flushes the text buffered so far so the QR image bytes from PrinterUtils can
                // follow it as a separate chunk. Without this the QR would land after the whole
                // ticket.
                list.add(printer.getDataAndReset());
                list.add(PrinterUtils.getQrCodeInfo(content));
                // These lines, plus the paper feed and cut, stay buffered until the next copy's
                // flush or the final close. For 2 copies the list ends up as text1, qr1,
                // tail1+text2, qr2, tail2: five chunks, 2n+1 in general.
                printer.printLineFeed();
                printer.setAlignCenter();
                printer.print(orderBean.getSignCardNumber() == null ? "" : orderBean.getSignCardNumber() + "");
                printer.printLineFeed();
                printer.print("(二维码禁止污染)");
                printer.printLineFeed();

                printer.feedPaperCut();
                printer.feedPaperCutZicox();
            }
            list.add(printer.getDataAndClose());
            // The summed length is used only for the log line below.
            int textLen = 0;
            for (byte[] bytes : list) {//累加数组大小
                textLen = textLen + bytes.length;
            }
            Log.e("info", "手工单单打印 PrintHandmadeOrderDataMaker getPrintDataWithJson 数据长度:" + textLen);
            return list;
        } catch (Exception e) {
            ToastUtil.showShort("打印数据出现问题，请联系软件服务商解决");
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * CPCL 指令打印方式
     */
    public List<byte[]> getPrintDataWithJsonCPCL(int printType, JSONObject jsonObj, String content, boolean isSign) {
        // Same data preparation as getPrintDataWithJson, but output is one CPCL command string.
        // Positions are absolute dots on the canvas rather than line feeds.
        ArrayList<byte[]> list = new ArrayList<>();
        copyValue(jsonObj, "company", "constructCompany");
        copyValue(jsonObj, "placeName", "unloadPlaceName");
        copyValue(jsonObj, "transferPrice", "orderPrice");
        copyValue(jsonObj, "createTime", "offTime");
        copyValue(jsonObj, "constructName", "signCardName");
        copyValue(jsonObj, "driverName", "receiveDriverName");
        copyValue(jsonObj, "signCardSerialNo", "signCardNumber");
        OrderBean orderBean = JSON.parseObject(jsonObj.toString(), OrderBean.class);
        if (!TextUtils.isEmpty(orderBean.getId())) {
            String currencyInfo = (String) SharedPrefrenceUtil.get("printInfo_" + orderBean.getId(), "");
            try {
                new JSONObject(currencyInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            // 打印份数，至少一份
            int number = AdmitSetHelper.getNumber(AdmitSetHelper.KEY_number);
            number = Math.max(number, 1);

            CPCLCommandHelper cpclCommandHelper = new CPCLCommandHelper();
            // Fixed canvas size. Tracing the y steps below, the last text line starts at 652, or
            // at 684 when the entry position wraps, so the current layout fits within 800.
            int maxLen = 560;  //画纸的宽度
            int height = 800;  //画纸的高度 后面要根据打印的内容高度控制，这里假设有这个大的高度画纸
            cpclCommandHelper.create(maxLen, height, 0, 0);
            // The copy count goes to the CPCL job itself instead of repeating the layout as the
            // line-feed version does.
            cpclCommandHelper.setPrintTime(number);
            cpclCommandHelper.alignCenter();
            int marginLeft = 10;

            int intSize = 2;
            int startY = 20;
            // The site name uses font 4 while the other lines use font 2. That is why the next
            // line is 64 dots down instead of the usual 32.
            cpclCommandHelper.drawText(marginLeft, startY, orderBean.getWorkPlaceName() == null ? "(工地)" : orderBean.getWorkPlaceName() + "", 4, 0, 1, false, false);

            startY += 64;
            cpclCommandHelper.drawText(marginLeft, startY, orderBean.getConstructCompany() == null ? "(施工方)" : orderBean.getConstructCompany() + "", intSize, 0, 0, false, false);

            startY += 48;
            cpclCommandHelper.alignLeft();

            int startX = marginLeft;
            cpclCommandHelper.drawText(marginLeft, startY, orderBean.getUnloadPlaceName() == null ? "卸货地：" : "卸货地：" + orderBean.getUnloadPlaceName() + "", intSize, 0, 0, false, false);

            startY += 32;
            cpclCommandHelper.drawText(startX, startY, orderBean.getCargoName() == null ? "货物：" : "货物：" + orderBean.getCargoName(), intSize, 0, 0, false, false);
            // Second column starts at x = 280. Cargo and freight, weight and volume, and plate and
            // driver share a row.
            startX = marginLeft + 270;
            cpclCommandHelper.drawText(startX, startY, "运费：" + orderBean.getOrderPrice() + "元" + "(" + XUtil.convertSettleType(JSONUtils.getJsonInt(jsonObj, "settleType")) + ")", intSize, 0, 0, false, false);


            startY += 32;

            startX = marginLeft;
            cpclCommandHelper.drawText(startX, startY, orderBean.getWeight() == null ? "重量：" : "重量：" + orderBean.getWeight() + "", intSize, 0, 0, false, false);
            startX = marginLeft + 270;
            cpclCommandHelper.drawText(startX, startY, orderBean.getVolume() == null ? "体积：" : "体积：" + orderBean.getVolume(), intSize, 0, 0, false, false);
            startY += 32;
            String driverCompany = orderBean.getDriverCompany();
            // Same fleet fallback as the line-feed layout, including the literal "null" string.
            if (TextUtils.isEmpty(driverCompany) || "null".equals(driverCompany))
                driverCompany = "未加入车队-游客";
            cpclCommandHelper.drawText(marginLeft, startY, "车队：" + driverCompany, intSize, 0, 0, false, false);

            startY += 32;
            startX = marginLeft;
            cpclCommandHelper.drawText(startX, startY, orderBean.getLicensePlateNumber() == null ? "车牌：" : "车牌：" + orderBean.getLicensePlateNumber(), intSize, 0, 0, false, false);
            startX = marginLeft + 270;
            cpclCommandHelper.drawText(startX, startY, orderBean.getReceiveDriverName() == null ? "驾驶员：" : "驾驶员：" + orderBean.getReceiveDriverName(), intSize, 0, 0, false, false);

            startY += 32;
            cpclCommandHelper.drawText(marginLeft, startY, orderBean.getSignCardName() == null ? "签卡员：" : "签卡员：" + orderBean.getSignCardName(), intSize, 0, 0, false, false);

            startY += 32;
            cpclCommandHelper.drawText(marginLeft, startY, orderBean.getOffTime() == null ? "离场时间：" : "离场时间：" + orderBean.getOffTime(), intSize, 0, 0, false, false);

            startY += 32;
            StringBuffer timeBuffer = new StringBuffer();
            timeBuffer.append("打印时间：");
            timeBuffer.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault()).format(new Date(System.currentTimeMillis())));
            if (isSign)
                timeBuffer.append("(首次)");
            cpclCommandHelper.drawText(marginLeft, startY, timeBuffer.toString(), intSize, 0, 0, false, false);


            startY += 32;
            // 录入位置超过23个字符时分两行打印
            String jsonCreatePosition = "录入位置：" + getPrintText(JSONUtils.getJsonString(jsonObj, "createPosition"));
            // The 23-character limit includes the 5-character label, so the first line holds 18
            // characters of the position. The whole remainder goes on one second line however long
            // it is, and only then is startY advanced an extra 32 dots.
            if (jsonCreatePosition.length() <= 23) {
                cpclCommandHelper.drawText(marginLeft, startY, jsonCreatePosition, intSize, 0, 0, false, false);
            } else {
                String createPositionStr1 = jsonCreatePosition.substring(0, 23);
                String createPositionStr2 = jsonCreatePosition.substring(23);
                cpclCommandHelper.drawText(marginLeft, startY, createPositionStr1, intSize, 0, 0, false, false);
                startY += 32;
                cpclCommandHelper.drawText(marginLeft, startY, createPositionStr2, intSize, 0, 0, false, false);
            }
            startY += 32;
            cpclCommandHelper.alignCenter();
            // The QR code is drawn at the current y; the next text is placed 200 dots lower to
            // leave room for it.
            cpclCommandHelper.drawBarcodeQRcode(marginLeft, startY, content, 5, "0", false, 2);

            startY += 200;
            cpclCommandHelper.drawText(marginLeft, startY, orderBean.getSignCardNumber() == null ? "" : orderBean.getSignCardNumber() + "", intSize, 0, 0, false, false);

            startY += 32;
            cpclCommandHelper.drawText(marginLeft, startY, "(二维码禁止污染)", intSize, 0, 0, false, false);


            // print() must run before getPrintStr so the finishing command is part of the returned
            // string.
            cpclCommandHelper.print();

            // The whole job is a single GBK-encoded chunk. An encoding failure is caught below
            // like any other error.
            list.add(cpclCommandHelper.getPrintStr().getBytes("gbk"));
            return list;
        } catch (Exception e) {
            ToastUtil.showShort("打印数据出现问题，请联系软件服务商解决");
            e.printStackTrace();
            return new ArrayList<>();
        }
    }


    /**
     * Copies even a null source value. A failure from put is only logged, so the caller keeps
     * going with whatever keys the object has.
     */
    private void copyValue(JSONObject jsonObj, String src, String dest) {
        Object value;
        try {
            value = jsonObj.opt(src);
            jsonObj.put(dest, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
