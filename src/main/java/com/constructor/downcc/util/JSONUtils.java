/*
 * Reads fields from org.json objects without throwing, and returns fallbacks such as "", -1, 0,
 * false or null when the object is null or the key is absent. getJsonString and getJsonLong are
 * the base readers. The time helpers format the long value as milliseconds since the epoch, the
 * money helpers parse the string as hundredths, and the *Text helpers map integer codes from
 * getJsonInt to display labels. Errors inside are caught and printed rather than passed to the
 * caller.
 */
package com.constructor.downcc.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * JSONObject帮助类
 */
public class JSONUtils {
    /**
     * Date-only pattern used by getJsonTimeLine for entries older than yesterday.
     */
    public static final String PatternYYYYMMDD = "yyyy-MM-dd";

    //从json里面拿到毫秒的值，没有冒号认为是毫秒数
    public static String getTimeFromDateStringOrMilis(JSONObject object, String name){
        if (object == null){
            return "";
        }

        if (!object.has(name)){
            return "";
        }

        String value = "";
        try {
            value = object.getString(name);
            // getString renders a JSON null as the text "null", which is mapped to the empty
            // string here and in getJsonString.
            if ("null".equals(value)){
                value = "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Text without a colon, including the empty string from a JSON null, is read again with
        // optLong and formatted. A value that optLong cannot read gives 0, which formats as the
        // epoch instant in local time.
        if (!value.contains(":")){
            value = getJsonTimeMillis(object, name, "yyyy-MM-dd HH:mm:ss");
        }

        return value;
    }

    /**
     * Numbers and booleans come back as their text because getString converts them; only a null
     * object, a missing key or a JSON null give "".
     */
    public static String getJsonString(JSONObject object, String name){
        if (object == null){
            return "";
        }

        if (!object.has(name)){
            return "";
        }

        String value = "";
        try {
            value = object.getString(name);
            if ("null".equals(value)){
                value = "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }

    public static String getAuditStatusText(JSONObject object){
        // A missing or non-numeric field reads as -1 and falls through to the empty label.
        switch (getJsonInt(object, "auditStatus")){
            case 1:
                return "待审核";
            case 2:
                return "已审核";
            case 3:
                return "无效";
            default:
                return "";
        }
    }

    public static String getHandmadeRemarkTypeText(JSONObject object){
        switch (getJsonInt(object, "remarkType")){
            case 1:
                return "创建手工单备注";
            case 2:
                return "前端编辑手工单";
            case 3:
                return "后台编辑手工单";
            case 4:
                return "后台审核手工单";
            case 5:
                return "后台添加备注";
            case 6:
                return "后台开启有效/无效";
            case 7:
                return "后台生成结算";
            default:
                return "";
        }
    }

    public static String getOrderRemarkTypeText(JSONObject object, String name){
        switch (getJsonInt(object, name)){
            case 1:
                return "司机异常申请";
            case 2:
                return "主管处理备注";
            case 3:
                return "添加备注";
            case 4:
                return "审核修改金额";
            case 5:
            // Codes 5 and 6 share one label.
            case 6:
                return "车队方批复";
            default:
                return "";
        }
    }

    public static String getSettleTypeText(JSONObject object){
        return XUtil.convertSettleType(getJsonInt(object, "settleType"));
    }

    /**
     * Keeps the text before the first space, so a value written as a date, a space and a time
     * yields only the date; a string without spaces is returned whole.
     */
    public static String getJsonTimeString(JSONObject object, String name){
        String timeString = getJsonString(object, name);
        String[] dateStrings = timeString.split(" ");
        if (dateStrings != null && dateStrings.length > 0){
            return dateStrings[0];
        }
        return timeString;
    }

    public static String getJsonTimeMillis(JSONObject object, String name, String pattern){
        if (pattern == null || pattern.length() == 0){
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        long millis = getJsonLong(object, name);
        // SimpleDateFormat formats in the device's default time zone and locale.
        SimpleDateFormat sdr = new SimpleDateFormat(pattern);
        Date date = new Date(millis);
        return  sdr.format(date);
    }

    /**
     * Describes the time left until the stored instant in its largest whole unit, truncating. For
     * example, 90 minutes ahead is 5,400,000 ms, which is above 3,600,000, so it reads "1小时".
     * Instants in the past or less than a second away give "".
     */
    public static String getJsonTimeLast(JSONObject object, String name){
        long millis = getJsonLong(object, name);
        String remain = "";
        try {
            long minus = millis - System.currentTimeMillis();
            if (minus > 1000 * 60 * 60 * 24){
                remain = minus / (1000 * 60 * 60 * 24) + "天";
            }else if (minus > 1000 * 60 * 60){
                remain = minus / (1000 * 60 * 60) + "小时";
            }else if (minus > 1000 * 60){
                remain = minus / (1000 * 60) + "分钟";
            }else if (minus > 1000){
                remain = minus / 1000 + "秒";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return remain;
    }

    public static String getJsonTimeLine(JSONObject object, String name){
        long millis = getJsonLong(object, name);
        String remain = "";
        try {
            // Local time truncated to whole days, less the zone offset, is local midnight. Later
            // stamps read 今天, the prior 24 hours 昨天, and anything older is formatted as
            // yyyy-MM-dd.
            long offset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
            long today = 1000 * 60 * 60 * 24 * ((System.currentTimeMillis() + offset) / (1000 * 60 * 60 * 24)) - offset;
            long yesterday = today - 1000 * 60 * 60 * 24;
            // The comparisons are strict, so a stamp exactly at local midnight reads as 昨天, and
            // one exactly at the previous midnight falls through to the date format.
            if (millis > today){
                remain = "今天";
            }else if (millis > yesterday){
                remain = "昨天";
            }else {
                remain = getJsonTimeMillis(object, name, PatternYYYYMMDD);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return remain;
    }

    public static String getJsonRelativeUrl(JSONObject object, String name, Context context){
        if (object == null){
            return "";
        }

        // The field's text is appended to a fixed image host prefix, so a missing field gives the
        // prefix alone.
        return "http://images.cargo-app.example/" + object.optString(name);
    }

    /**
     * Also returns null when the key is missing or holds something other than an object, as
     * optJSONObject does.
     */
    public static JSONObject getJsonObject(JSONObject object, String name){
        if (object == null){
            return null;
        }
        return object.optJSONObject(name);
    }

    public static JSONArray getJsonArray(JSONObject object, String name){
        if (object == null){
            return null;
        }
        return object.optJSONArray(name);
    }

    /**
     * The -1 default matches no code in the *Text switches, so a missing field maps to the empty
     * label there.
     */
    public static int getJsonInt(JSONObject object, String name){
        if (object == null){
            return -1;
        }
        return object.optInt(name, -1);
    }

    public static int getJsonInt(JSONObject object, String name, int defaultValue){
        if (object == null){
            return defaultValue;
        }
        return object.optInt(name, defaultValue);
    }

    public static boolean getJsonBoolean(JSONObject object, String name){
        if (object == null){
            return false;
        }
        return object.optBoolean(name, false);
    }

    public static double getJsonDouble(JSONObject object, String name){
        if (object == null){
            return 0d;
        }
        // optDouble without a fallback returns NaN for a missing or non-numeric field, unlike the
        // 0 returned for a null object.
        return object.optDouble(name);
    }

    public static long getJsonLong(JSONObject object, String name){
        if (object == null){
            return 0;
        }
        // optLong returns 0 when the field is missing or unreadable, and the time helpers then
        // format that as the epoch.
        return object.optLong(name);
    }

    public static String getJsonMoney(JSONObject object, String name){
        if (object == null){
            return "";
        }

        if (!object.has(name)){
            return "";
        }

        String value = null;
        try {
            value = getJsonString(object, name);
            // The stored value is an integer count of hundredths, formatted with two decimals,
            // e.g. 1234 gives "12.34". Non-integer text is returned as stored, and JSON null as "".
            value = String.format("%.2f", Integer.parseInt(value) * 1.0 /100);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * The format must take one floating-point argument; format errors are not caught by the
     * NumberFormatException handler.
     */
    public static String getJsonMoney(JSONObject object, String name, String format){
        if (object == null){
            return "";
        }

        if (!object.has(name)){
            return "";
        }

        String value = null;
        try {
            value = getJsonString(object, name);
            // The caller's format receives a double, e.g. "%.1f" turns 1234 into "12.3". A
            // non-integer value is returned the same way as above.
            value = String.format(format, Integer.parseInt(value) * 1.0 /100);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Always returns a non-null list. Elements that are not objects make getJSONObject throw and
     * are skipped, so the list can be shorter than the array.
     */
    public static List<JSONObject> getJSONList(JSONObject object, String name){
        JSONArray array = getJsonArray(object, name);
        List<JSONObject> list = new ArrayList<>();

        if (array == null || array.length() <= 0){
            return list;
        }

        for (int i = 0; i < array.length(); i++){
            try {
                list.add(array.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return list;
    }

}
