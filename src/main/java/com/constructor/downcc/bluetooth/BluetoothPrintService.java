/*
 * Turns print requests into lists of byte arrays and hands them to the shared PrintQueue. The
 * intent action picks the path: a regular order, a handmade order given as JSON, a repeated test
 * receipt, or a bitmap from the assets. Each path first copies its extras into the fields and then
 * builds its bytes from them. The two order paths put a share link built from the stored own info
 * into the receipt and replace whatever is queued, while the test paths append to the queue.
 */
package com.constructor.downcc.bluetooth;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.alibaba.fastjson.TypeReference;
import com.constructor.downcc.Constant;
import com.constructor.downcc.bluetooth.print.GPrinterCommand;
import com.constructor.downcc.bluetooth.print.PrintPic;
import com.constructor.downcc.bluetooth.print.PrintQueue;
import com.constructor.downcc.bluetooth.printutil.PrintHandmadeOrderDataMaker;
import com.constructor.downcc.bluetooth.printutil.PrintOrderDataMaker;
import com.constructor.downcc.entity.response.OrderBean;
import com.constructor.downcc.entity.response.QuanBean;
import com.constructor.downcc.util.JSONUtils;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.util.SharedPrefrenceUtil;
import com.constructor.downcc.util.ToastUtil;

import java.io.BufferedInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * IntentService runs each intent on one worker thread, one at a time, so the fields set per intent
 * are not shared between concurrent jobs.
 */
public class BluetoothPrintService extends IntentService {

	/**
	 * Set from the intent just before printOrder reads it.
	 */
	private OrderBean orderBean;
	private JSONObject jsonObjectHandmadeOrder;
	/**
	 * Passed both to the maker's constructor and to getPrintDataWithJson.
	 */
	private boolean isFirst;

	public BluetoothPrintService(String name) {
		super(name);
	}

	/**
	 * The system creates services through the no-argument constructor, which names the worker
	 * thread.
	 */
	public BluetoothPrintService() {
		super("BtService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// A null intent, or one without an action, does nothing.
		if (intent == null || intent.getAction() == null) {
			return;
		}

		if (intent.getAction().equals("action_print")) {

			orderBean = (OrderBean) intent.getSerializableExtra("orderBean");

			printOrder();

		} else if (intent.getAction().equals("action_print_test_two")) {

			// Queues three copies of the test receipt.
			printTesttwo(3);

		} else if (intent.getAction().equals("action_print_bitmap")) {

			printBitmapTest();
		} else if(intent.getAction().equals("ACTION_PRINT_HANDMADE_ORDER")) {

			// A missing or malformed "data" extra ends up here, so a toast is shown and nothing is
			// queued.
			try {
				jsonObjectHandmadeOrder = new JSONObject(intent.getStringExtra
						("data"));
				// Defaults to false when the intent has no such extra.
				isFirst = intent.getBooleanExtra("isFirst", false);
				printHandmadeOrder();

			}catch (Exception e) {
				e.printStackTrace();
				ToastUtil.showShort("数据异常无法打印");
			}
		}
	}

	/**
	 * 打印手工单
	 */
	private void printHandmadeOrder(){

		// Falls back to a new empty QuanBean when nothing is stored, so the share URL comes from
		// that default.
		QuanBean oneselfBean = (QuanBean) SharedPrefrenceUtil.getObjFromSP(Constant.SP_ONESELFINFO, new TypeReference<QuanBean>() {
		}.getType(), new QuanBean());
		MyLog.e("info", "取出：SP_ONESELFINFO");

		String id = JSONUtils.getJsonString(jsonObjectHandmadeOrder, "id");
		StringBuilder str = new StringBuilder(oneselfBean.getShareUrl());
		// With id 42 and serial A1 this appends "&t=10&id=42&s=A1" to the share URL; regular
		// orders use t=11.
		str.append("&t=").append(10).append("&id=").append(id)
				.append("&s=").append(JSONUtils.getJsonString(jsonObjectHandmadeOrder, "signCardSerialNo"));

		// The maker turns the JSON, the share link and isFirst into the byte arrays that are
		// queued.
		ArrayList<byte[]> data = (ArrayList<byte[]>) new PrintHandmadeOrderDataMaker(this, 58, 255, isFirst).getPrintDataWithJson(58, jsonObjectHandmadeOrder,str.toString(), isFirst);

		// Clearing first drops any jobs still pending so only this order prints; the test paths
		// append instead of clearing.
		PrintQueue.getQueue(getApplicationContext()).clearQueue();
		PrintQueue.getQueue(getApplicationContext()).add(data);

	}



	private void printOrder() {

		QuanBean oneselfBean = (QuanBean) SharedPrefrenceUtil.getObjFromSP(Constant.SP_ONESELFINFO, new TypeReference<QuanBean>() {
		}.getType(), new QuanBean());
		MyLog.e("info", "取出：SP_ONESELFINFO");


		StringBuilder str = new StringBuilder(oneselfBean.getShareUrl());
		// With id 42 and card number A1 this appends "&t=11&id=42&s=A1" to the share URL.
		str.append("&t=").append(11).append("&id=").append(orderBean.getId())
				.append("&s=").append(orderBean.getSignCardNumber());
		// Unlike the handmade path, this maker gets the share link in its constructor and the
		// order in getPrintData.
		ArrayList<byte[]> data = (ArrayList<byte[]>) new PrintOrderDataMaker(this, str.toString(), 58, 255).getPrintData(58, orderBean);

		// Same rule as the handmade order: pending jobs are discarded before this order is queued.
		PrintQueue.getQueue(getApplicationContext()).clearQueue();
		PrintQueue.getQueue(getApplicationContext()).add(data);
		// Marks the order as printed: OrderDetailActivity asks before printing it again.
		SharedPrefrenceUtil.put("print_" + orderBean.getSignCardNumber(), "1");

	}

	/**
	 * 按 count 次打印测试小票
	 */
	private void printTesttwo(int count) {
		try {
			ArrayList<byte[]> printContentList = new ArrayList<byte[]>();
			// With count 3 this queues 15 arrays: per copy a reset, the text and three print
			// commands.
			for (int i = 0; i < count; i++) {
				printContentList.add(GPrinterCommand.reset);
				printContentList.add(
						("蓝牙打印测试\n蓝牙打印测试\n蓝牙打印测试\n\n").getBytes("gbk"));
				printContentList.add(GPrinterCommand.print);
				printContentList.add(GPrinterCommand.print);
				printContentList.add(GPrinterCommand.print);
			}

			PrintQueue.getQueue(getApplicationContext()).add(printContentList);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	private void print(byte[] content) {
		// Null or empty arrays are skipped rather than queued.
		if (content != null && content.length > 0) {
			PrintQueue.getQueue(getApplicationContext()).add(content);
		}
	}

	private static final String TAG = "BtService";

	/**
	 * Prints a bitmap from the assets between printer commands; if the asset cannot be opened,
	 * nothing is queued.
	 */
	private void printBitmapTest() {
		BufferedInputStream imageInFile;

		try {

			imageInFile = new BufferedInputStream(getAssets().open("icon_empty_bg.bmp"));

		} catch (Exception e) {

			e.printStackTrace();

			return;

		}
		// decodeStream returns null when the bytes are not a valid image.
		Bitmap bmp = BitmapFactory.decodeStream(imageInFile);
		PrintPic pg = PrintPic.getInstance();
		pg.init(bmp);

		// Keep this after init, which is handed the bitmap.
		if (null != bmp && !bmp.isRecycled()) {
			bmp.recycle();
		}

		// The image bytes come from the PrintPic instance that init prepared.
		byte[] bt = pg.printDraw();

		ArrayList<byte[]> data = new ArrayList<byte[]>();
		// The queued order is reset, print, the image bytes and print again.
		data.add(GPrinterCommand.reset);
		data.add(GPrinterCommand.print);

		data.add(bt);

		Log.e(TAG, "image bytes size is :" + bt.length);

		data.add(GPrinterCommand.print);

		PrintQueue.getQueue(getApplicationContext()).add(data);
	}

}
