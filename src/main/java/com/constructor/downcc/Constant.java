/*
 * Holds app-wide constants: request codes and counts, storage key strings, event and broadcast
 * names, server and page URLs, date and split patterns, and user-facing permission hint texts.
 * Every value is static, so no instance is needed. The storage directory paths and the map
 * coordinate are computed once, when the class is first initialized. A few fields are not final
 * and can be reassigned at runtime, and every later reader then sees the new value. URL_BASE takes
 * its value from BuildConfig, so it follows the build configuration.
 */
package com.constructor.downcc;

import android.os.Environment;

import com.amap.api.maps.model.LatLng;

/**
 * 常量
 */
public class Constant {

    /**
     * The two request codes have different values, so a result callback can tell which request a
     * reply belongs to.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_CODE_SELECT = 1000;
    /**
     * Picture count bounds: from 1 to 3 inclusive when used as minimum and maximum.
     */
    public static final int PICTURE_MIN = 1;
    public static final int PICTURE_MAX = 3;

    /**
     * Several of these share a value with fields in other groups, such as COUNT_500 and
     * RESULT_500, or COUNT_1000 and HEIGHT_1000. They remain separate fields, so changing one
     * leaves the other unchanged.
     */
    public static final int COUNT_0 = 0;
    public static final int COUNT_1 = 1;
    public static final int COUNT_2 = 2;
    public static final int COUNT_3 = 3;
    public static final int COUNT_4 = 4;
    public static final int COUNT_5 = 5;
    public static final int COUNT_6 = 6;
    public static final int COUNT_9 = 9;
    public static final int COUNT_10 = 10;
    public static final int COUNT_15 = 15;
    public static final int COUNT_500 = 500;
    public static final int COUNT_1000 = 1000;
    public static final int COUNT_2000 = 2000;
    public static final int COUNT_3000 = 3000;
    public static final int COUNT_51 = 51;
    public static final int COUNT_52 = 52;
    public static final int RESULT_100 = 100;
    public static final int RESULT_300 = 300;
    public static final int RESULT_400 = 400;
    public static final int RESULT_500 = 500;

    public static final int HEIGHT_1000 = 1000;
    /**
     * STRING_10 holds the same number as PAGESIZE, but as text; editing either one does not update
     * the other.
     */
    public static final String STRING_10 = "10";
    public static final String STRING_0 = "0";
    public static final String STRING_1 = "1";
    public static final String STRING_2 = "2";

    /**
     * Stored entries are addressed by the string values, not by the field names. Changing a value
     * such as key_handmade_convy_list makes data saved under the old text unreachable.
     */
    public static final String KEY_CACHE_CONVY_LIST = "key_handmade_convy_list";
    public static final String KEY_CACHE_CARGO_LIST = "key_handmade_cargo_list";
    public static final String KEY_CACHE_MOTORCYCLE_LIST = "key_handmade_motorcycle_type_list";

    //删除
    public static final String DELETE = "DELETE";
    //编辑
    public static final String EDIT = "EDIT";
    //添加
    public static final String ADD = "ADD";
    /**
     * The sentinel -1 lies outside every valid list index, so it cannot be mistaken for the
     * position of a real image.
     */
    public static final int IMAGE_ITEM_ADD = -1;

    // 系统相关
    public final static String ROOT_DIR = Environment
            .getExternalStorageDirectory() + "/DownccConstructor/";
    /**
     * These paths are built by appending to the external storage root, together with ROOT_DIR
     * above. All of them end in a slash except GALLERY_FINAL_CACHE_DIR, so appending a file name
     * to that one needs an explicit separator.
     */
    public final static String CACHE_DIR = Environment
            .getExternalStorageDirectory() + "/yx/Cache/";
    public final static String GALLERY_FINAL_CACHE_DIR = Environment
            .getExternalStorageDirectory() + "/yx/GalleryFinalCache/edited";
    public final static String GALLERY_FINAL_CAPTURE_DIR = Environment
            .getExternalStorageDirectory() + "/yx/ImagePicker/";
    public final static String AUDIO_TEMP_DIR = Environment
            .getExternalStorageDirectory() + "/yx/temp/Audio/";
    public final static String AUDIO_CACHE_DIR = Environment
            .getExternalStorageDirectory() + "/yx/Audio/";
    public final static String METER_CACHE_DIR = Environment
            .getExternalStorageDirectory() + "/yx/Meter/";

    // 后台地址
    public static final String URL_BASE = BuildConfig.URL_BASE;
    //个人信息和退出登录
    public static final String SP_ONESELFINFO = "SP_ONESELFINFO";
    public static final String SP_LOGINENTITY = "SP_LOGINENTITY";

    //公司地址
    public static final String URL_COMPANY = "https://www.logistics.example";
    /**
     * Ends in a slash, while URL_BASE has none, so a path appended to each of them needs a
     * different separator.
     */
    public static final String URL_BASE_PIC = "http://images.logistics.example/";
    //关于我们
    public static final String ABOUTUS = "/aboutUs?type=";
    public static final String COMPANY_PHONE = "000-00000000";
    public static final String COMPANY_WANGZHAN = "www.logistics.example";

    /**
     * These two URLs are not final, unlike most fields here, so they can be reassigned at runtime
     * and every later reader sees the new value.
     */
    public static String URL_DOWNLOAD_APP = "https://admin.logistics.example/appVersion/down?type=1";
    public static String URL_UMENG = "http://fir.logistics.example/rjpb";

    //城市,缓存城市列表
    public static final String SP_CITY = "SP_CITY";
    //缓存城市列表
    public static final String SP_PROVINCEBEAN = "SP_PROVINCEBEAN";
    //身份验证
    public static final String SP_TOKEN = "SP_TOKEN";
    /**
     * Values do not always match field names. For example, KEY_CACHE_HAND_CHEPAI_ADDRESS is stored
     * as chepai_address, so lookups depend on the value text.
     */
    public static final String AREA_XUQIU = "AREA_XUQIU";
    public static final String AREA_BUSINESS = "AREA_BUSINESS";
    public static final String KEY_CACHE_AdmitSet = "KEY_CACHE_AdmitSet";
    public static final String KEY_CACHE_HAND_CHEPAI_ADDRESS = "chepai_address";
    public static final String KEY_CACHE_HAND_DIRVER = "KEY_CACHE_HAND_DIRVER";
    public static final String KEY_CACHE_HAND_REMARK = "KEY_CACHE_HAND_REMARK";

    /**
     * 推送
     **/
    public static final String ORDEREVENT = "ORDEREVENT";
    /**
     * Event names are plain strings, so a sender and a receiver match only when the text is
     * identical, including case; for example, check does not match CHECK.
     */
    public static final String BUSINESSEVENT = "BUSINESSEVENT";
    public static final String DEMANDEVENT = "DEMANDEVENT";
    public static final String CHECK = "check";
    public static final String MYDEMANDSEARCH = "MYDEMANDSEARCH";
    public static final String DAKASUCCESS = "dakasuccess";
    /**
     * Data URI prefix: prepending it to Base64-encoded JPEG bytes gives a string of the form
     * data:image/jpg;base64,<payload>.
     */
    public static final String BASE64 = "data:image/jpg;base64,";

    public static final String BASE_SERVER_URL = "http://is.snssdk.com/";

    public static final String SETTAGALIASCONSTRUCTOR = "SETTAGALIASCONSTRUCTOR";
    public static final String TYPE_HUOWU = "TYPE_HUOWU";
    public static final String TYPE_SHANGQING = "TYPE_SHANGQING";
    public static final String TYPE_JIESUAN = "TYPE_JIESUAN";

    public static final String DISHES_PIC = "DISHES_PIC";
    //时间设置
    public static final String TIME_FABU = "TIME_FABU";
    public static final int TIME_DINGWEI = 3000;
    public static final int TIME_ERWEIMA = 5;

    public static final String URL_PICTURE = "http://q.qqtouxiang.com/q/2015/07/03151806810642.jpg";

    public static final String URL_PICTURE1 = "/2019-11-19/DISHES_PIC/DOCUMENT/d2fc2a88-bcef-4991-a346-6e525559577b/22.png";
    //是否开启离线模式的sp
    public static final String LIXIANFANGXING = "lixianfangxing";
    public static final String ZHENGCHANGFANGXING = "zhengchangfangxing";
    public static final String YICHANGCHULI = "yichangchuli";
    public static final String YICHANGSHENQING = "yichangshenqing";
    /**
     * IMAGE_PICKER and RESULT_OK are both 200. RESULT_OK differs from the platform
     * Activity.RESULT_OK, which is -1, so a result check must compare against the constant the
     * replying code actually set.
     */
    public static final int IMAGE_PICKER = 200;
    public static final int RESULT_OK = 200;
    public static final String KEY_CACHE_HOME_CHOOSED_CARGO = "KEY_CACHE_HOME_CHOOSED_CARGO";
    public static final String KEY_CACHE_HOME_CHOOSED_UNINSTALLPLACE = "KEY_CACHE_HOME_CHOOSED_UNINSTALLPLACE";
    public static final String KEY_CACHE_UNINSTALLPLACE_LIST = "key_handmade_UninstallPlace_list";
    // 上拉加载，下拉刷新
    public static final int PAGESIZE = 10;
    public static final int COUNT_TIME_REFRESH = 600;


    /**
     * Display text meaning all; comparing against it matches only this exact Chinese text.
     */
    public static final String ALL = "全部";

    public static final String WxPayAppId = "WX_PAY_APP_ID_PLACEHOLDER";
    public static final String PACKAGEVALUE = "Sign=WXPay";
    public static final String KEY_DEMAND_LIST = "KEY_DEMAND_LIST";
    public static final String KEY_DEMAND_CHOOSED = "KEY_HOME_DEMAND_CHOOSED";
    public static final String RESULT = "RESULT";
    /**
     * Ends with a hyphen, so a suffix appended to it forms the full string, for example
     * SCANINFOMATION-42.
     */
    public static final String SCANINFOMATION = "SCANINFOMATION-";
    public static final String ID = "id";
    public static final String MORE = "more";
    public static final String KEY_AccessMotorcadeList = "KEY_AccessMotorcadeList";
    public static final String ORDER_DIR = "order";
    public static final int HEIGHT_600 = 600;
    /**
     * Holds #, not a digit, despite the numbering of the neighbouring STRING fields.
     */
    public static final String STRING_3 = "#";
    public static final String FILE = "file";
    public static final String HTTP = "http://";
    //广播
    public static final String ORDER_PROGRAM = "ORDER_PROGRAM";
    /**
     * HOST_VIDEO has no trailing slash and URL_VIDEO starts with one. URL_VIDEO takes two %s
     * arguments, so String.format(URL_VIDEO, "abc", "7") gives
     * /video/urls/v/1/toutiao/mp4/abc?r=7, which joins HOST_VIDEO directly.
     */
    public static final String HOST_VIDEO = "http://i.snssdk.com";
    public static final String URL_VIDEO = "/video/urls/v/1/toutiao/mp4/%s?r=%s";
    //广播
    public static final String ORDER_TIME = "ORDER_TIME";
    public static final String ORDER_KEYWORD = "ORDER_KEYWORD";
    public static final String ORDER_ON = "ORDER_ON";
    public static final String ORDER_OFF = "ORDER_OFF";

    public static final int LatLngZoom = 17;

    /**
     * QITA and QITA1 are two written forms of other, so matching text against only one of them
     * misses the other spelling.
     */
    public static final String VALUE_NEIYUN = "内运";
    public static final String QITA = "其它";
    public static final String QITA1 = "其他";
    public static final String ITEM = "item";
    /**
     * Date patterns in SimpleDateFormat style: MM is the month, mm is the minute and HH is a
     * 24-hour clock, so swapping their case changes the field that is formatted or parsed.
     */
    public static final String HHMMSS = "HH:mm:ss";
    public static final String HHMM = "HH:mm";
    public static final String HENG = "-";
    /**
     * Escaped dot for regex methods such as String.split. "1.2.3".split(POINT) gives [1, 2, 3],
     * whereas an unescaped dot matches every character and yields an empty array.
     */
    public static final String POINT = "\\.";
    public static final String SLANT = "/";
    public static final String YYYYMMDDHHMM = "yyyy-MM-dd HH:mm";
    public static final String YYYYMMDDHHMMSS = "yyyy-MM-dd HH:mm:ss";
    public static final String YYYYMMDD = "yyyy-MM-dd";
    public static final String YYYY = "yyyy";
    public static final String VOICEONOROFF = "voiceonoroff";
    //屏幕高度
    public static int XPOP_HEIGHT = 800;
    //中关村坐标
    public static final LatLng ZHONGGUANCUN = new LatLng(39.983456, 116.315495);

    /**
     * User-facing permission hints in Chinese, paired as a request-to-grant message and a
     * how-to-enable-in-settings message. They are non-final, so they can be replaced at runtime.
     */
    public static String OPEN_LOCATION_SERVICE_HINT = "使用上、下班打卡相关功能，需开启手机【定位】服务";
    public static String OPEN_LOCATION_PERMISSION_HINT = "请在授予APP定位权限，授予后您可以使用上班打卡、下班打卡等功能。";
    public static String HOW_TO_OPEN_LOCATION_PERMISSION_HINT = "请在\"设置-应用-示例物流-权限管理\"中开启定位权限，开通后您可以使用上班打卡、下班打卡等功能。";


    public static String OPEN_CAMERA_PERMISSION_HINT = "请在授予APP相机权限，授予后您可以使用车辆放行、手工单录入等功能。";
    public static String HOW_TO_OPEN_CAMERA_PERMISSION_HINT = "请在\"设置-应用-示例物流-权限管理\"中开启相机权限，开通后您可以使用车辆放行、手工单录入等功能。";

    public static String OPEN_STORAGE_PERMISSION_HINT = "请在授予APP存储权限，授予后您可以通过离线模式缓存运行订单数据、在线上传、图片携带水印等功能。";
    public static String HOW_TO_OPEN_STORAGE_PERMISSION_HINT = "请在\"设置-应用-示例物流-权限管理\"中开启存储权限，开通后您可以通过离线模式缓存运行订单数据、在线上传、图片携带水印等功能。";


    //代收协议
    public static final String agreementDaiShou = "https://driver.logistics.example/html/commission_collection.html";

    //车队协议
    public static final String agreementCheDui = "http://ekm.partner.example/center/ekmksh/webHtml/fleetAgreement.html";

    //货主运输合同
    public static final String contractHuoZhu = "http://ekm.partner.example/center/ekmksh/webHtml/user_contract20210809.html";

    //司机运输合同
    public static final String contractSiJi = "https://driver.logistics.example/html/driver_contract20210809.html";
}
