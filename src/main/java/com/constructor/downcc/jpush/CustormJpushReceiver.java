/*
 * Receives broadcasts from the JPush push library, logs every extra they carry, and branches on
 * the intent's action string. Only the notification-opened action does more than log: its EXTRA
 * JSON goes to parseJsonObject, which reads a nested "notice" object with Gson and starts
 * CommonWebViewActivity with extras chosen by the notice type, or MainActivity when the payload is
 * empty. showNotification and processCustomMessage build system notifications from a bundle, but
 * onReceive calls neither. Exceptions raised anywhere in onReceive are caught and ignored, so a
 * failing broadcast just ends handling.
 */
package com.constructor.downcc.jpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.constructor.downcc.R;
import com.constructor.downcc.entity.response.Notice;
import com.constructor.downcc.ui.activity.MainActivity;
import com.constructor.downcc.ui.activity.me.CommonWebViewActivity;
import com.constructor.downcc.util.MyLog;
import com.google.gson.Gson;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CustormJpushReceiver extends BroadcastReceiver {
	/**
	 * Log tag for every MyLog call in this receiver.
	 */
	private static final String TAG = "JpushReceiver";

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		// Builds one "\nkey:..., value:..." line per extra, reading each key with the getter for
		// its expected type.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			// Read as int and boolean because Bundle.getString returns null for values that are
			// not Strings.
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				// An empty EXTRA adds no line; it is only logged, and the loop moves to the next
				// key.
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					MyLog.i(TAG, "This message has no Extra data");
					continue;
				}

				try {
					// Each member of the EXTRA JSON becomes its own line under the EXTRA key; a
					// parse failure logs an error and the remaining keys are still printed.
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it = json.keys();

					while (it.hasNext()) {
						String myKey = it.next();
						sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					MyLog.e(TAG, "Get message extra JSON error!");
				}
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			// If the intent has no extras this is null, and printBundle then throws, ending
			// handling through the outer catch.
			Bundle bundle = intent.getExtras();
			MyLog.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
				MyLog.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
				MyLog.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
				MyLog.d(TAG, "[MyReceiver] 接收到推送下来的通知");
				int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
				MyLog.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
				MyLog.d(TAG, "[MyReceiver] 用户点击打开了通知");
				String result = bundle.getString("cn.jpush.android.EXTRA");
				MyLog.d(TAG, "[MyReceiver] 用户点击打开了通知获取到的数据 result " + result);
				// Opening a notification is the only action that triggers navigation.
				parseJsonObject(context, result);
			} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
				MyLog.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
			} else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
				// Read from the intent itself with false as the default when the extra is absent.
				boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
				MyLog.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
			} else {
				MyLog.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 解析Json 数据
	 * 
	 * @param context
	 * @param jsonObject
	 */
	private void parseJsonObject(Context context, String jsonObject) {
		// A null or empty payload falls through to the else branch, which opens MainActivity.
		if(!TextUtils.isEmpty(jsonObject)){
			try {

				JSONObject json = new JSONObject(jsonObject);
				// getString throws JSONException when "notice" is missing; the catch below prints
				// it and no activity is started.
				String noticeJson = json.getString("notice");
				Gson gson = new Gson();// 使用Gson工具类来简化向实体赋值的操作

				Notice notice = gson.fromJson(noticeJson, Notice.class);
				String id = notice.getId();
				String type = notice.getType();
				String status = notice.getStatus();
				String url = notice.getUrl();
				MyLog.i(TAG, "解析封装notice-->" + notice);

				// Type maps to gdType: CustomerService "1", E_Maintenance "2", E_Inspection "3",
				// E_KeepFit "4", OA_Approve "60"; e.g. type "E_Inspection" starts
				// CommonWebViewActivity with id and gdType "3".
				if ("CustomerService".equals(type)) {
					Intent launch = new Intent(context, CommonWebViewActivity.class);
					launch.putExtra("id", id);
					launch.putExtra("gdType", "1");
					// NEW_TASK is needed because a receiver's Context is not an Activity;
					// CLEAR_TOP reuses an existing instance and removes activities above it.
					launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(launch);
				} else if ("E_Maintenance".equals(type)) {
					Intent launch = new Intent(context, CommonWebViewActivity.class);
					launch.putExtra("id", id);
					launch.putExtra("gdType", "2");
					launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(launch);

				} else if ("E_KeepFit".equals(type)) {
					Intent launch = new Intent(context, CommonWebViewActivity.class);
					launch.putExtra("id", id);
					launch.putExtra("gdType", "4");
					launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(launch);
				} else if ("E_Inspection".equals(type)) {
					Intent launch = new Intent(context, CommonWebViewActivity.class);
					launch.putExtra("id", id);
					launch.putExtra("gdType", "3");
					launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(launch);
				}else  if("OA_Approve".equals(type)){

					Intent launch = new Intent(context, CommonWebViewActivity.class);
					launch.putExtra("id", id);
					launch.putExtra("gdType", "60");
					// Only the OA_Approve branch forwards the notice's url.
					launch.putExtra("url", url);
					launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(launch);
				} else {
					// Any other type, including null, sends status instead of gdType.
					Intent launch = new Intent(context, CommonWebViewActivity.class);
					launch.putExtra("id", id);
					launch.putExtra("status", status);
					launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(launch);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else {
			Intent launch = new Intent(context, MainActivity.class);
			launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(launch);
		}

	}

	/**
	 * 通知
	 *
	 * @param bundle
	 */
	private void showNotification(Context context, Bundle bundle) {
		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		String title1 = bundle.getString("cn.jpush.android.TITLE");
		String extras1 = bundle.getString("cn.jpush.android.MESSAGE");
		String extras = bundle.getString("cn.jpush.android.EXTRA");
		MyLog.i(TAG, "extras-->" + extras);
		Intent intent1 = new Intent(context, CommonWebViewActivity.class);
		intent1.putExtra("id", "2");
		// Request code 0 with FLAG_UPDATE_CURRENT means a later PendingIntent with the same target
		// replaces this one's extras.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

		Notification.Builder mBuilder = new Notification.Builder(context).setSmallIcon(R.mipmap.ic_launcher)
				.setDefaults(Notification.DEFAULT_ALL).setAutoCancel(true).setContentTitle(title1)
				.setWhen(System.currentTimeMillis()).setContentText(extras1).setContentIntent(contentIntent); // 设置PendingIntent

		// Fixed id 0, so each call replaces the previous notification posted here.
		mNotificationManager.notify(0, mBuilder.build());

	}

	/**
	 * 自定义
	 * 
	 * @param context
	 * @param bundle
	 */

	private void processCustomMessage(Context context, Bundle bundle) {
		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);

		// The MESSAGE text becomes the title and the EXTRA string the body, so the raw JSON is
		// shown as content text.
		String title = bundle.getString("cn.jpush.android.MESSAGE");
		String message = bundle.getString("cn.jpush.android.EXTRA");
		notificationBuilder.setAutoCancel(true).setContentText(message).setContentTitle(title)
				.setSmallIcon(R.mipmap.ic_launch);

		// 只有附加数据是非空 JSON 时才设置声音并发出通知
		if (!TextUtils.isEmpty(message)) {
			try {
				JSONObject jsonObject = new JSONObject(message);
				if (jsonObject.length() > 0) {

					// getString throws if order_type is missing; the empty catch then leaves no
					// notification posted.
					String orderType = jsonObject.getString("order_type");
					MyLog.i(TAG, orderType + "---------------");
					// Both "1" and "2" set the same raw sound; any other order_type posts without
					// setSound.
					if ("1".equals(orderType)) {
						Uri mUri = Uri.parse(
								"android.resource://" + context.getPackageName() + "/" + R.raw.qiangdan);
						notificationBuilder.setSound(mUri);
					} else if (orderType.equals("2")) {
						Uri mUri = Uri.parse(
								"android.resource://" + context.getPackageName() + "/" + R.raw.qiangdan);
						notificationBuilder.setSound(mUri);
					}

					Intent launch = new Intent(context, MainActivity.class);
					launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// Flags 0 means an existing PendingIntent with the same request code and
					// intent is reused as is.
					PendingIntent intent = PendingIntent.getActivity(context, 0, launch, 0);
					notificationBuilder.setContentIntent(intent);
					// Fixed id 2 keeps this separate from showNotification's id 0 while replacing
					// its own earlier post.
					mNotificationManager.notify(2, notificationBuilder.build());
				}
			} catch (JSONException e) {
			}
		}

	}
}
