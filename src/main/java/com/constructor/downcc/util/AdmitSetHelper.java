/*
 * Reads admission settings from a JSON string cached through SpUtil under
 * Constant.KEY_CACHE_AdmitSet, using the KEY_ constants as field names. Both lookups parse the
 * cache again on every call and use 1 as the default, so a missing key counts as enabled or as the
 * number 1.
 */
package com.constructor.downcc.util;

import com.constructor.downcc.Constant;

import org.json.JSONObject;

public class AdmitSetHelper {
    /**
     * 是否自动打印
     */
    public static final String KEY_autoPrint = "autoPrint";
    /**
     * 是否展示详情
     */
    public static final String KEY_showInfo = "showInfo";
    /**
     * 是否默认不反弹
     */
    public static final String KEY_photoReturn = "photoReturn";
    /**
     * 是否本地保存
     */
    public static final String KEY_localSave = "localSave";
    /**
     * 是否开启拍照
     */
    public static final String KEY_openCamera = "openCamera";
    /**
     * 是否避免误点击
     */
    public static final String KEY_evenClap = "evenClap";
    /**
     * 是否开始自动识别
     */
    public static final String KEY_autoIdentify = "autoIdentify";
    /**
     * 水印车号展示
     */
    public static final String KEY_number = "number";
    /**
     * 水印重量展示
     */
    public static final String KEY_weight = "weight";
    /**
     * 水印体积展示
     */
    public static final String KEY_volume = "volume";
    /**
     * 水印是否展示最后一车
     */
    public static final String KEY_lastCar = "lastCar";
    /**
     * 水印日期展示
     */
    public static final String KEY_wmDate = "wmDate";
    /**
     * 水印地点展示
     */
    public static final String KEY_wmPosition = "wmPosition";
    /**
     * 水印货物类型
     */
    public static final String KEY_wmCargoType = "wmCargoType";
    /**
     * 口单上面展示
     */
    public static final String KEY_wmCount = "wmCount";
    /**
     * 水印道口展示
     */
    public static final String KEY_wmWorkPlaceName = "wmWorkPlaceName";

    /**
     * Returns true when the stored value is 1 or the key is absent, and false for any other
     * integer such as 0. If reading or parsing the cache throws, the stack trace is printed and
     * true is returned.
     */
    public static boolean isOne(String key){
        try {
            String settings = (String) SpUtil.getObjFromSP(Constant.KEY_CACHE_AdmitSet);
            JSONObject object = new JSONObject(settings);
            return object.optInt(key, 1) == 1;
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    public static int getNumber(String key){
        try {
            String settings = (String) SpUtil.getObjFromSP(Constant.KEY_CACHE_AdmitSet);
            JSONObject object = new JSONObject(settings);
            // A value that optInt cannot read as an integer also falls back to 1, the same as a
            // missing key or a failed parse.
            return object.optInt(key, 1);
        }catch (Exception e){
            e.printStackTrace();
        }
        return 1;
    }

}
