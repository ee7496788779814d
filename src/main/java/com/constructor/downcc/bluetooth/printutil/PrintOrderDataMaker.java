/*
 * Builds an order ticket with a PrinterWriter and splits its buffer around each QR code. The text
 * before the code is taken with getDataAndReset, and the QR bytes from PrinterUtils are added as
 * their own chunk. The text after the code stays in the writer and leads the next chunk. The final
 * getDataAndClose takes whatever remains.
 */
package com.constructor.downcc.bluetooth.printutil;

import android.content.Context;
import android.text.TextUtils;

import com.constructor.downcc.entity.response.OrderBean;
import com.constructor.downcc.util.AdmitSetHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The ESC/POS ticket of an order: site, company, unload place, cargo and price, weight and volume,
 * convoy, plate and driver, sign card, departure, print time, then the order's QR code with its
 * sign card number; as many copies as the site's setting "number" (at least one), each cut.
 */
public class PrintOrderDataMaker implements PrintDataMaker {
    private final String qrContent;
    private final int width;
    private final int parting;

    /**
     * qrContent is what the ticket's QR code holds; width and parting as PrinterWriter's.
     */
    public PrintOrderDataMaker(Context context, String qrContent, int width, int parting) {
        this.qrContent = qrContent;
        this.width = width;
        this.parting = parting;
    }

    /**
     * type 58 prints on 58 mm paper, any other on 80 mm; object is the OrderBean.
     */
    @Override
    public List<byte[]> getPrintData(int type, Object object) {
        OrderBean order = (OrderBean) object;
        ArrayList<byte[]> data = new ArrayList<>();
        // Only 58 selects the narrow writer; the bytes written by the writer's constructor begin
        // the first chunk.
        PrinterWriter printer = type == 58 ? new PrinterWriter58mm(parting, width) : new PrinterWriter80mm(parting, width);
        // A stored count of zero or less still prints one copy.
        int copies = Math.max(AdmitSetHelper.getNumber(AdmitSetHelper.KEY_number), 1);
        // Two copies give five chunks: head 1, QR, tail 1 joined with head 2, QR, tail 2.
        for (int i = 0; i < copies; i++) {
            printer.setAlignCenter();
            printer.setFontSize(1);
            printer.print(text(order.getWorkPlaceName(), "(工地)"));
            printer.setFontSize(0);
            printer.printLineFeed();
            printer.print(text(order.getConstructCompany(), "(施工方)"));
            printer.printLineFeed();
            printer.setAlignLeft();
            line(printer, "运单号：", order.getOrderNum());
            line(printer, "卸货地：", order.getUnloadPlaceName());
            printer.print("货物：" + text(order.getCargoName(), "") + "　运费：" + order.getOrderPrice() + "元");
            printer.printLineFeed();
            printer.print("重量：" + text(order.getWeight(), "") + "　体积：" + text(order.getVolume(), ""));
            printer.printLineFeed();
            line(printer, "车队：", TextUtils.isEmpty(order.getDriverCompany()) ? "未加入车队-游客" : order.getDriverCompany());
            printer.print("车牌：" + text(order.getLicensePlateNumber(), "") + "　驾驶员：" + text(order.getReceiveDriverName(), ""));
            printer.printLineFeed();
            line(printer, "签卡员：", order.getSignCardName());
            line(printer, "离场时间：", order.getOffTime());
            // Formatted anew for each copy, in the device's locale and time zone.
            line(printer, "打印时间：", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
            printer.setAlignCenter();
            // The centring set just above carries over to the lines written after the QR chunk.
            data.add(printer.getDataAndReset());
            data.add(PrinterUtils.getQrCodeInfo(qrContent));
            printer.printLineFeed();
            line(printer, "", order.getSignCardNumber());
            line(printer, "", "(二维码禁止污染)");
            // Each copy is cut after its own tail, so the copies come apart.
            printer.feedPaperCut();
        }
        data.add(printer.getDataAndClose());
        return data;
    }

    private static String text(String value, String empty) {
        // Null and empty both become the fallback, so a missing field never prints as "null".
        return TextUtils.isEmpty(value) ? empty : value;
    }

    private static void line(PrinterWriter printer, String label, String value) {
        // Label and value go out as one line; an empty value leaves only the bare label.
        printer.print(label + text(value, ""));
        printer.printLineFeed();
    }
}
