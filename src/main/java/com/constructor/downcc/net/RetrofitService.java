/*
 * Declares the app's server calls for Retrofit, which generates an implementation when this
 * interface is passed to a Retrofit instance's create method. Every method is a POST: plain values
 * go into the URL query string through @Query, objects are serialised into the body by the
 * configured converter through @Body, and files go as multipart parts. Each call returns an RxJava
 * 2 Observable, which needs the matching call adapter registered; each subscription sends its own
 * request. Most replies are wrapped in CommonResponse, while getLogin, dynamicLogin,
 * selectWorkPlace and getCardRecord return their entity type directly.
 */
package com.constructor.downcc.net;

import com.constructor.downcc.entity.AddressBookParam;
import com.constructor.downcc.entity.AddressBookQuery;
import com.constructor.downcc.entity.AdmitSet;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.CountCardQuery;
import com.constructor.downcc.entity.CountCargoQuery;
import com.constructor.downcc.entity.CountMotorcadeQuery;
import com.constructor.downcc.entity.CountOrderQuery;
import com.constructor.downcc.entity.CountTotalQuery;
import com.constructor.downcc.entity.EditRequireQuery;
import com.constructor.downcc.entity.FreightRates;
import com.constructor.downcc.entity.OrderQuery;
import com.constructor.downcc.entity.RequireManageList;
import com.constructor.downcc.entity.RequireManageQuery;
import com.constructor.downcc.entity.RequireParam;
import com.constructor.downcc.entity.TotalParam;
import com.constructor.downcc.entity.UpdateRequireQuery;
import com.constructor.downcc.entity.request.BusinessFaBuRequest;
import com.constructor.downcc.entity.request.BusinessRequest;
import com.constructor.downcc.entity.request.DemandRequest;
import com.constructor.downcc.entity.request.HandmadeOrder;
import com.constructor.downcc.entity.request.HandmadeParam;
import com.constructor.downcc.entity.request.ImgStrParam;
import com.constructor.downcc.entity.request.KaoQinRequset;
import com.constructor.downcc.entity.request.OrderRequest;
import com.constructor.downcc.entity.request.OrderUpdateParam;
import com.constructor.downcc.entity.request.PriOrderRequest;
import com.constructor.downcc.entity.response.AddressBean;
import com.constructor.downcc.entity.response.AppVersion;
import com.constructor.downcc.entity.response.BannerBean;
import com.constructor.downcc.entity.response.BillBean;
import com.constructor.downcc.entity.response.BusinessBean;
import com.constructor.downcc.entity.response.BusinessTypeBean;
import com.constructor.downcc.entity.response.CarBean;
import com.constructor.downcc.entity.response.Convoy;
import com.constructor.downcc.entity.response.DaKaBean;
import com.constructor.downcc.entity.response.DaKaEntity;
import com.constructor.downcc.entity.response.DemandBean;
import com.constructor.downcc.entity.response.FileBean;
import com.constructor.downcc.entity.response.GongGaoBean;
import com.constructor.downcc.entity.response.KaoQinEntity;
import com.constructor.downcc.entity.response.LoginEntity;
import com.constructor.downcc.entity.response.MessageBean;
import com.constructor.downcc.entity.response.OrderBean;
import com.constructor.downcc.entity.response.PriOrderBean;
import com.constructor.downcc.entity.response.ProgramBean;
import com.constructor.downcc.entity.response.ProvinceBean;
import com.constructor.downcc.entity.response.QuanBean;
import com.constructor.downcc.entity.response.RuleBean;
import com.constructor.downcc.entity.response.SignBody;
import com.constructor.downcc.entity.response.UninstallPlace;
import com.constructor.downcc.entity.response.YouQuanBean;
import com.constructor.downcc.entity.shareaccount.BankCard;
import com.constructor.downcc.entity.shareaccount.ShareAccount;
import com.constructor.downcc.entity.shareaccount.ShareAccountInfo;
import com.constructor.downcc.entity.shareaccount.ShareAccountInfoParam;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Every path begins with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segments the base URL carries. Query values are URL-encoded. A null String or
 * Integer argument leaves that parameter out, while an int argument is always sent. The two
 * getCardRecords overloads share a name but differ in parameters and hit different paths.
 */
public interface RetrofitService {

    /**
     * Phone and password travel as query parameters of a POST that has no body. The result is
     * LoginEntity itself rather than a CommonResponse, so callers handle it apart from most other
     * calls here.
     */
    @POST("/user/login")
    Observable<LoginEntity> getLogin(@Query("phone") String phone, @Query("password") String password);

    /**
     * 验证码登录
     */
    @POST("/user/dynamicLogin")
    Observable<LoginEntity> dynamicLogin(@Query("phone") String phone, @Query("code") String code);

    /**
     * Uses the raw CommonResponse type, so the payload has no declared type and the converter
     * alone decides what fills it. Callers get only unchecked access to it.
     */
    @POST("/user/register")
    Observable<CommonResponse> register(@Query("name") String name, @Query("phone") String phone
            , @Query("code") String code, @Query("password") String password);

    /**
     * Only the phone is sent. The payload is declared as Object, so its run-time shape depends on
     * the converter, and callers must check or cast it before use.
     */
    @POST("/user/getImgCode")
    Observable<CommonResponse<Object>> getImgCode(@Query("phone") String phone);

    /**
     * type is a primitive int, so it is always included, even when it is 0. A null phone or code
     * is left out of the query instead of being sent empty.
     */
    @POST("/user/sendMassageCode")
    Observable<CommonResponse> getCode(@Query("phone") String phone
            , @Query("code") String code, @Query("type") int type);

    /**
     * The Java order here is phone, password, code, unlike register and updateUserInfo. Swapping
     * two String arguments still compiles but sends each value under the wrong query name.
     */
    @POST("/user/retrieve")
    Observable<CommonResponse> resetPassword(@Query("phone") String phone
            , @Query("password") String password, @Query("code") String code);

    /**
     * Sends the current phone, the new phone and a code. All three are Strings, so the compiler
     * cannot catch arguments passed in the wrong order.
     */
    @POST("/user/updatePhone")
    Observable<CommonResponse> updatePhone(@Query("phone") String phone, @Query("newPhone") String newPhone, @Query("code") String code);

    /**
     * Takes four Strings in the order phone, name, code, password. A null argument is omitted from
     * the query rather than sent as an empty value.
     */
    @POST("/user/updateUserInfo")
    Observable<CommonResponse> updateUserInfo(@Query("phone") String phone, @Query("name") String name,
                                              @Query("code") String code, @Query("password") String password);

    /**
     * Sends no query parameters and no body; the reply payload is typed Object.
     */
    @POST("/user/cancel")
    Observable<CommonResponse<Object>> userCancel();

    /**
     * 版本检查
     */
    @POST("/appVersion/check")
    Observable<CommonResponse<AppVersion>> getAppVersion(@Query("platform") String platform, @Query("product") String product);

    /**
     * Sends no input and expects a list of UninstallPlace in the payload.
     */
    @POST("/hand/getUninstallPlace")
    Observable<CommonResponse<List<UninstallPlace>>> getUninstallPlace();

    @Multipart
    @POST("/file/upload")
    Observable<CommonResponse<List<FileBean>>> upload(@Part MultipartBody.Part[] image);

    /**
     * Single-part form of upload, returning one FileBean instead of a list; the part must likewise
     * carry its own name.
     */
    @Multipart
    @POST("/file/uploadSingle")
    Observable<CommonResponse<FileBean>> uploadSingle(@Part MultipartBody.Part image);

    /**
     * Same request shape and part rules as upload, sent to a different path.
     */
    @Multipart
    @POST("/file/uploadFileSampleNew")
    Observable<CommonResponse<List<FileBean>>> uploadFileSampleNew(@Part MultipartBody.Part[] image);

    /**
     * The String array is the whole request body, serialised by the converter; with a JSON
     * converter it becomes an array of strings. Nothing here is multipart.
     */
    @POST("/file/baseUpload")
    Observable<CommonResponse<List<FileBean>>> baseUpload(@Body String[] body);

    /**
     * Same String-array body as baseUpload, posted to the path that pairs with
     * uploadFileSampleNew.
     */
    @POST("/file/baseUploadFileSampleNew")
    Observable<CommonResponse<List<FileBean>>> baseUploadFileSampleNew( @Body String[] body);

    @Multipart
    @POST("/file/uploadFileSingleNew")
    Observable<CommonResponse<FileBean>> uploadFileSingleNew(@Part MultipartBody.Part image);

    /**
     * All three arguments are primitive ints, so each is always in the query. For example, page 1,
     * pageSize 20 and type 0 give ?page=1&pageSize=20&type=0.
     */
    @POST("/center/billingDetails")
    Observable<CommonResponse<List<BillBean>>> billingDetails(@Query("page") int page, @Query("pageSize") int pageSize, @Query("type") int type);

    /**
     * Posts an ImgStrParam object as the body and gets back an untyped payload, which callers must
     * inspect before use.
     */
    @POST("/ocr/licensePlateNumber")
    Observable<CommonResponse<Object>> licensePlateNumber(@Body ImgStrParam img);

    /**
     * Takes no input; the payload is parsed as QuanBean.
     */
    @POST("/center/oneselfInfo")
    Observable<CommonResponse<QuanBean>> oneselfInfo();

    /**
     * Takes no input and returns a list of YouQuanBean in the payload.
     */
    @POST("/center/getTickitSet")
    Observable<CommonResponse<List<YouQuanBean>>> getTickitSet();

    /**
     * 考勤信息
     */
    @POST("/center/getAttendInfo")
    Observable<CommonResponse<List<KaoQinEntity>>> getAttendInfo(@Query("date") String date);

    /**
     * 按日期获取打卡记录
     */
    @POST("/center/getCardRecords")
    Observable<CommonResponse<List<DaKaBean>>> getCardRecords(@Query("date") String date);

    /**
     * 接口说明：客户签约
     */
    @POST("/user/sign")
    Observable<CommonResponse<SignBody>> userSign(@Query("phone") String phone);

    /**
     * 接口说明：客户签约获取验证码
     */
    @POST("/user/signMoney")
    Observable<CommonResponse<SignBody>> userSignMoney(@Query("phone") String phone);

    /**
     * 接口说明：获取运输能手端用户条件
     */
    @POST("/user/cancelCondition")
    Observable<CommonResponse<Object>> cancelCondition();

    /**
     * 接口说明：订单列表获取
     */
    @POST("/order/getOrder")
    Observable<CommonResponse<List<OrderBean>>> getOrder(@Body OrderRequest model);

    /**
     * 接口说明：创建订单
     */
    @POST("/order/createOrder")
    Observable<CommonResponse<Object>> createOrder(@Body OrderRequest model);

    /**
     * 接口说明：订单详情
     */
    @POST("/order/getOrderDetail")
    Observable<CommonResponse<OrderBean>> getOrderDetail(@Query("id") String id, @Query("signCardNumber") String signCardNumber);

    /**
     * 接口说明：订单修改（取消、经停接单、到达、令离）
     */
    @POST("/order/updateOrder")
    Observable<CommonResponse<Object>> updateOrder(@Body OrderUpdateParam updateParam);

    /**
     * 接口说明：异常订单处理
     */
    @POST("/order/exceptionDispose")
    Observable<CommonResponse> exceptionDispose(@Query("completeStatus") int completeStatus, @Query("id") String id, @Query("remark") String remark);

    /**
     * 接口说明：银行卡绑定解绑
     */
    @POST("/shareAccount/saveOrUpdateBankCard")
    Observable<CommonResponse> saveOrUpdateBankCard(@Body BankCard bankCard);

    /**
     * 接口说明：查询账户
     */
    @POST("/shareAccount/getShareAccount")
    Observable<CommonResponse<ShareAccount>> getShareAccount();

    /**
     * 接口说明： 银行卡信息
     */
    @POST("/shareAccount/getBankCard")
    Observable<CommonResponse<BankCard>> getBankCard();

    /**
     * 接口说明：营业厅列表
     */
    @POST("/home/getWorkPlace")
    Observable<CommonResponse<List<ProgramBean>>> getWorkPlace(@Query("page") int page, @Query("pageSize") int pageSize, @Query("workPlaceName") String workPlaceName);

    /**
     * 接口说明：选择营业厅
     */
    @POST("/home/selectWorkPlace")
    Observable<LoginEntity> selectWorkPlace(@Query("id") String workPlaceId);

    /**
     * 接口说明：省份列表
     */
    @POST("/business/getRegion")
    Observable<CommonResponse<List<ProvinceBean>>> getRegion();

    /**
     * 接口说明：车队列表
     */
    @POST("/home/getAllMotorcade")
    Observable<CommonResponse<List<CarBean>>> getAllMotorcade();

    /**
     * 接口说明：沿路车队列表
     */
    @POST("/home/getAccessMotorcade")
    Observable<CommonResponse<List<CarBean>>> getAccessMotorcade(@Query("workPlaceId") String id);

    /**
     * 接口说明：共享列表
     */
    @POST("/shareAccount/getShareAccountInfoList")
    Observable<CommonResponse<List<ShareAccountInfo>>> getShareAccountInfoList(@Body ShareAccountInfoParam shareAccountInfoParam);

    /**
     * 接口说明：通讯录添加
     */
    @POST("/home/addAddressBook")
    Observable<CommonResponse> addAddressBook(@Body AddressBookQuery addressBookQuery);

    /**
     * 接口说明：通讯录列表
     */
    @POST("/home/getAddressBook")
    Observable<CommonResponse<List<AddressBean>>> getAddressBook();

    /**
     * 接口说明：物流运费查询
     */
    @POST("/home/queryFreight")
    Observable<CommonResponse> queryFreight(@Body FreightRates freightRates);

    /**
     * 接口说明：物流上传出车
     */
    @POST("/order/departureUpload")
    Observable<CommonResponse> departureUpload(@Body OrderRequest orderRequest);

    /**
     * 接口说明：联系人删除
     */
    @POST("/home/delAddressBook")
    Observable<CommonResponse> delAddressBook(@Query("addressId") String id);

    /**
     * 接口说明：获取订单详情时牌照
     */
    @POST("/order/queryPhone")
    Observable<CommonResponse<Object>> queryPhone(@Query("licensePlateNumber") String licensePlateNumber);

    /**
     * 接口说明：联系人更新
     */
    @POST("/home/editAddressBook")
    Observable<CommonResponse> editAddressBook(@Body AddressBookQuery addressBookQuery);

    /**
     * 接口说明：联系人模糊查询
     */
    @POST("/home/queryAddressBook")
    Observable<CommonResponse<List<AddressBookQuery>>> queryAddressBook(@Body AddressBookParam addressBookParam);

    /**
     * 接口说明：查询接单规则设置
     */
    @POST("/home/getRuleSet")
    Observable<CommonResponse<RuleBean>> getRuleSet();

    /**
     * 接口说明：保存接单规则设置
     */
    @POST("/home/updateAdmitSet")
    Observable<CommonResponse> updateAdmitSet(@Body AdmitSet admitSet);

    /**
     * 接口说明：查询接单规则设置
     */
    @POST("/home/getAdmitSet")
    Observable<CommonResponse<AdmitSet>> getAdmitSet();

    /**
     * 接口说明：系统消息
     */
    @POST("/home/getMessage")
    Observable<CommonResponse<List<MessageBean>>> getMessage(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 接口说明：公告信息
     */
    @POST("/home/getAnnouncement")
    Observable<CommonResponse<List<GongGaoBean>>> getAnnouncement(@Query("page") int page, @Query("platformType") int platformType, @Query("pageSize") int pageSize);

    /**
     * 首页轮播图
     */
    @POST("/home/getBanner")
    Observable<CommonResponse<List<BannerBean>>> getBanner();

    /**
     * @return 打卡记录
     */
    @POST("/home/getCardRecord")
    Observable<DaKaEntity> getCardRecord();

    /**
     * 打卡记录列表
     */
    @POST("/home/getCardRecords")
    Observable<CommonResponse<List<Map<String, String>>>> getCardRecords();

    /**
     * 打卡
     *
     * @param location 地址
     * @return 打卡登记
     */
    @POST("/home/upPunchCard")
    Observable<CommonResponse> loadDaKaUp(@Query("location") String location, @Query("cardType") String cardType);

    /**
     * 下班打卡
     *
     * @param location 地址
     * @return
     */
    @POST("/home/downPunchCard")
    Observable<CommonResponse> loadDaKaDown(@Query("id") String id, @Query("location") String location);

    /**
     * 获取货品列表
     *
     * @param
     * @return
     */
    @POST("/home/getCargoType")
    Observable<CommonResponse<List<BusinessTypeBean>>> getCargoType();

    /**
     * 按组查询货品
     */
    @POST("/home/queryCargoType")
    Observable<CommonResponse<List<BusinessTypeBean>>> queryCargoType(@Query("id") String id);

    /**
     * 车型列表
     */
    @POST("/home/getMotorcycleType")
    Observable<CommonResponse<List<BusinessTypeBean>>> getMotorcycleType();

    /**
     * 页面初始化
     *
     * @return
     */
    @POST("/business/getBusinessType")
    Observable<CommonResponse<List<BusinessTypeBean>>> getBusinessType();

    /**
     * 商机列表
     */
    @POST("/business/getBusiness")
    Observable<CommonResponse<List<BusinessBean>>> getBusiness(@Body BusinessRequest request);

    /**
     * 页面初始化
     *
     * @return
     */
    @POST("/business/getBusinessDetail")
    Observable<CommonResponse<BusinessBean>> getBusinessDetail(@Query("id") String id);

    /**
     * 创建商机
     *
     * @return
     */
    @POST("/business/createBusiness")
    Observable<CommonResponse> createBusiness(@Body BusinessFaBuRequest request);

    /**
     * 添加货品
     *
     * @param
     * @return
     */
    @POST("/home/addCargoType")
    Observable<CommonResponse> addCargoType(@Query("id") String id, @Query("cargoName") String cargoName);

    /**
     * First of six count calls that take the same TotalParam body type, so one parameter object
     * can drive any of them. Only this call returns a single object instead of a list.
     */
    @POST("/home/countTotal")
    Observable<CommonResponse<CountTotalQuery>> countTotal(@Body TotalParam totalParam);

    /**
     * Same TotalParam body as countTotal; the payload is a list of CountCardQuery.
     */
    @POST("/home/countCard")
    Observable<CommonResponse<List<CountCardQuery>>> countCard(@Body TotalParam totalParam);

    /**
     * Returns CountOrderQuery rows, the same element type that countCar uses.
     */
    @POST("/home/countOrder")
    Observable<CommonResponse<List<CountOrderQuery>>> countOrder(@Body TotalParam totalParam);

    /**
     * Reuses CountOrderQuery as its element type, so order counts and car counts share one row
     * class. A change to that class affects both calls.
     */
    @POST("/home/countCar")
    Observable<CommonResponse<List<CountOrderQuery>>> countCar(@Body TotalParam totalParam);

    /**
     * Same TotalParam body; the payload is a list of CountMotorcadeQuery.
     */
    @POST("/home/countMotorcade")
    Observable<CommonResponse<List<CountMotorcadeQuery>>> countMotorcade(@Body TotalParam totalParam);

    /**
     * Last of the TotalParam count calls; the payload is a list of CountCargoQuery.
     */
    @POST("/home/countCargo")
    Observable<CommonResponse<List<CountCargoQuery>>> countCargo(@Body TotalParam totalParam);

    /**
     * Sends the order id as query text. The payload is untyped, so its shape must be checked at
     * run time.
     */
    @POST("/order/getPrintInfo")
    Observable<CommonResponse<Object>> getPrintInfo(@Query("id") String id);

    /**
     * 需求列表
     */
    @POST("/home/getRequire")
    Observable<CommonResponse<List<DemandBean>>> getRequire(@Body DemandRequest demandRequest);

    /**
     * 发布需求
     */
    @POST("/home/addRequire")
    Observable<CommonResponse> addRequire(@Body DemandRequest demandRequest);

    /**
     * 需求详情
     */
    @POST("/home/requireDetailed")
    Observable<CommonResponse<DemandBean>> requireDetailed(@Query("id") String id);

    /**
     * 修改需求
     */
    @POST("/home/updateRequire")
    Observable<CommonResponse> updateRequire(@Body UpdateRequireQuery updateRequireQuery);

    /**
     * Shares the RequireParam body type with requireManageList but expects a single
     * EditRequireQuery instead of a list.
     */
    @POST("/home/getEditRequire")
    Observable<CommonResponse<EditRequireQuery>> getEditRequire(@Body RequireParam requireParam);

    /**
     * Same RequireParam body type as getEditRequire, returning a list of RequireManageQuery.
     */
    @POST("/home/requireManageList")
    Observable<CommonResponse<List<RequireManageQuery>>> requireManageList(@Body RequireParam requireParam);

    /**
     * status is a boxed Integer, so passing null omits it from the query, unlike the int
     * parameters elsewhere, which are always sent. A null id is omitted the same way.
     */
    @POST("/home/setRequireStatus")
    Observable<CommonResponse> setRequireStatus(@Query("id") String id, @Query("status") Integer status);

    /**
     * Sends a RequireManageList object as the body; the reply uses the raw CommonResponse, so its
     * payload is untyped.
     */
    @POST("/home/addRequireManageList")
    Observable<CommonResponse> addRequireManageList(@Body RequireManageList requireManageList);

    /**
     * 管理员下放
     */
    @POST("/home/manageRequire")
    Observable<CommonResponse> manageRequire(@Query("ids") String ids, @Query("status") Integer status);

    /**
     * 接口说明：添加考勤
     */
    @POST("/home/addAttend")
    Observable<CommonResponse> addAttend(@Body KaoQinRequset kaoQinRequset);

    /**
     * 获取接单通道
     *
     * @return
     */
    @POST("/hand/getConvoy")
    Observable<CommonResponse<List<Convoy>>> getConvoy();

    /**
     * 提交手工单
     *
     * @return
     */
    @POST("/hand/createHandmadeOrder")
    Observable<CommonResponse<HandmadeOrder>> createHandmadeOrder(@Body HandmadeOrder handmadeOrder);


    /**
     * 转账支付
     * @return
     */
    @POST("/shareAccount/transPay")
    Observable<CommonResponse> transPay(
            @Query("amount") String amount,
            @Query("id") String id,
            @Query("payPassword") String payPassword
    );


    /**
     * 获取营业网点
     * 移动单/电子单
     * @return
     */
    @POST("/hand/getOrder")
    Observable<CommonResponse<List<HandmadeOrder>>> getHandOrderList(@Body HandmadeParam handmadeParam);

    /**
     * <货物可接单/不可接单>
     *
     * @return
     */
    @POST("/hand/orderStatus")
    Observable<CommonResponse<Object>> orderStatus(@Query("id") Integer id, @Query("orderStatus") String orderStatus);

    /**
     * 手工复制订单
     *
     * @return
     */
    @POST("/hand/getEditorOrderDetail")
    Observable<CommonResponse<HandmadeOrder>> getEditorHandOrderDetail(@Query("id") String id);

    /**
     * 手工单修改
     *
     * @return
     */
    @POST("/hand/updateOrder")
    Observable<CommonResponse<HandmadeOrder>> updateHandOrder(@Body HandmadeOrder handmadeOrder);

    /**
     * 手工单查看
     *
     * @return
     */
    @POST("/hand/getOrderDetail")
    Observable<CommonResponse<Object>> getHandOrderDetail(@Query("id") String id);

    /**
     * 状态流转后修改备注
     *
     * @return
     */
    @POST("/order/addRecordHistory")
    Observable<CommonResponse<String>> addRecordHistory(@Query("id") String id, @Query("remark") String remark);

    /**
     * 获取订单可操作的业务
     *
     * @return
     */
    @POST("/order/recordHistoryList")
    Observable<CommonResponse<Object>> getRecordHistoryList(@Query("id") String id);

    /**
     * 自己车次码
     *
     * @return
     */
    @POST("/pay/ticketAlipay")
    Observable<CommonResponse<PriOrderBean>> ticketAlipay(@Body PriOrderRequest request);

    /**
     * app车队预存款充值
     * @return
     */
    @POST("/pay/ticketRechargeCons")
    Observable<CommonResponse<PriOrderBean>> ticketRechargeCons(@Body PriOrderRequest request);

    /**
     * 获取最后1条订单
     *
     * @return
     */
    @POST("/order/getLastOrder")
    Observable<CommonResponse<OrderQuery>> getLastOrder(@Query("licensePlateNumber") String license);

    /**
     * 删除订单
     *
     * @return
     */
    @POST("/order/deleteOrder")
    Observable<CommonResponse<Object>> deleteOrder(@Query("id") String id, @Query("remark") String remark);
}
