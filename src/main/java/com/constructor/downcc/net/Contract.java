/*
 * Holds only static string fields and no methods, so it serves as a shared table of keys and
 * request values. The fields are set up once, when the class is first initialised. Only header is
 * computed at that point, by Android's Base64, so reading any non-final field here first runs that
 * step and needs the Android class available. Final fields with literal values are compile-time
 * constants, copied into calling code at build time; the non-final ones are read at run time and
 * can be reassigned by any code. Most values equal their field names but several do not, so match
 * on the values, not the names.
 */
package com.constructor.downcc.net;

import android.util.Base64;

/**
 * Every member is static, so callers read values as Contract.name without making an instance; the
 * implicit public constructor is not needed for any of them.
 */
public class Contract {

    /**
     * Public and non-final, so all readers share this one static field and any reassignment at run
     * time is seen by every later read.
     */
    public static String img_url = "https://img.example/file";

    /**
     * Builds an HTTP Basic credential: the literal id:secret pair is turned into bytes with the
     * platform default charset, Base64-encoded and prefixed with the scheme word and a space.
     * Base64.DEFAULT ends its output with a line break, and trim() strips it; a newline left
     * inside a header value would break the header. DEFAULT also wraps output every 76 characters,
     * so a pair longer than 57 bytes would gain an inner break that trim cannot reach. The current
     * 33-byte pair encodes to 44 characters, 33 / 3 * 4, so it stays on one line.
     */
    public static String header = "Basic " + Base64.encodeToString("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET".getBytes(),
            Base64.DEFAULT).trim();

    /**
     * Its value matches the standard OAuth 2.0 grant_type name for the resource-owner password
     * grant. Like the other plain strings here, it is non-final and read at run time.
     */
    public static String grant_type = "password";

    /**
     * Holds the same text as the part before the colon in the literal that header encodes. header
     * does not read this field, so editing one leaves the other unchanged.
     */
    public static String client_id = "YOUR_CLIENT_ID";

    /**
     * A plain non-final string. Because it is not a compile-time constant, callers read its
     * current value at run time rather than a copy made at build time.
     */
    public static String scope = "all";

    /**
     * 意向等级
     */
    public static String client_Intention_level = "client_Intention_level";

    /**
     * 访问渠道
     */
    public static String client_visit_channel = "client_visit_channel";

    /**
     * 老人性别
     */
    public static String GENDER = "gender_type";
    /**
     * 关注问题
     */
    public static String client_concerned_problems = "client_concerned_problems";

    /**
     * 沟通方式
     */
    public static String client_communicate_way = "client_communicate_way";

    /**
     * 评估类型
     */
    public static String assessment_type = "assessment_type";

    /**
     * 状态
     */
    public static String client_status = "client_status";

    /**
     * 老人
     */
    public static final String A = "A";

    /**
     * Final literal whose value equals its name; as a compile-time constant it is inlined into
     * each caller, so a changed value only reaches code that is recompiled.
     */
    public static final String B = "B";

    /**
     * 广告
     */
    public static final String TY = "TY";

    /**
     * 广告
     */
    public static final String YX = "YX";

    /**
     * 客户关系
     */
    public static String client_kinsfolk_type = "comm_kinsfolk_type";

    /**
     * 老人类型
     */
    public static String elder_status_type = "elder_status_type";

    /**
     * 缴费方式
     */
    public static String comm_pay_channel = "comm_pay_channel";

    /**
     * 护理级别
     */
    public static String elder_nurse_level = "elder_nurse_level";

    /**
     * 账单状态
     */
    public static String client_bill_status = "client_bill_status";

    /**
     * 商品类型
     */
    public static String goods_type = "goods_type";

    /**
     * 商品状态
     */
    public static String goods_status = "goods_status";

    /**
     * 请假状态
     */
    public static String ask_leave_status = "ask_leave_status";

    /**
     * 就医状态
     */
    public static String elder_medical_status = "elder_medical_status";

    /**
     * 项目进度状态
     */
    public static String diagnose_process_state = "diagnose_process_state";

    /**
     * 附加费状态
     */
    public static String add_service_status = "add_service_status";

    /**
     * 附加费单位
     */
    public static String add_service_unit = "add_service_unit";

    /**
     * 优先级
     */
    public static String process_priority = "process_priority";
    /**
     * 商品种类
     */
    public static String product_type = "product_type";

    /**
     * 医嘱_医嘱类型
     */
    public static String medicine_type = "medicine_type";

    /**
     * 服药目的
     */
    public static String medicine_purpose = "medicine_purpose";

    /**
     * 医嘱_医嘱状态
     */
    public static String medicine_status = "medicine_status";

    /**
     * 租金级别
     */
    public static String rent_level = "rent_level";

    /**
     * 付费规则
     */
    public static String pay_rule = "pay_rule";

    /**
     * 给药状态
     */
    public static String medicine_drug_state = "medicine_drug_state";

    /**
     * 合同状态
     */
    public static String contract_status = "contract_status";

    /**
     * 床位号
     */
    public static String room_year_type = "room_year_type";

    /**
     * 护理项目类型
     */
    public static String nursing_service_type = "nursing_service_type";

    /**
     * 护理记录状态
     */
    public static String accept_checkin_status = "accept_checkin_status";

    /**
     * 营养指导类型
     */
    public static String nutritional_guidance_type = "nutritional_guidance_type";

    /**
     * 报修类型
     */
    public static String PROPERTY_REPAIR_TYPE = "PROPERTY_REPAIR_TYPE";

    /**
     * 负责单位
     */
    public static String PROPERTY_REPAIR_PARTY = "PROPERTY_REPAIR_PARTY";

    /**
     * 维修结果
     */
    public static String PROPERTY_REPAIR_RESULT = "PROPERTY_REPAIR_RESULT";

    /**
     * 维修状态
     */
    public static String PROPERTY_REPAIR_STATUS = "PROPERTY_REPAIR_STATUS";

    /**
     * 是否确认
     */
    public static String CONFIRMED = "CONFIRMED";

    /**
     * 付费模块相关
     */
    /**
     * 费用类型
     */
    public static String examination_type = "examination_type";

    /**
     * 就诊类型
     */
    public static String examination_mode = "examination_mode";

    /**
     * 我的潜客
     */
    public static String MyPotentialCustomers = "MyPotentialCustomers";

    /**
     * 我的沟通
     */
    public static String CommunicationRecord = "CommunicationRecord";

    /**
     * 我的老人
     */
    public static String MyElder = "MyElder";

    /**
     * 代调度
     */
    public static String WaitEvent = "WaitEvent";

    /**
     * 待押金
     */
    public static String Deposit = "Deposit";

    /**
     * 待缴费订单
     */
    public static String WaitAll = "WaitAll";

    /**
     * 老人诊断
     */
    public static String OLDERDIAGNOSE = "OLDERDIAGNOSE";

    /**
     * 商品管理
     */
    public static final String APP_GOODS = "APP_GOODS";

    /**
     * 潜在客户
     */
    public static final String APP_POTENTIAL_CUSTOMER = "APP_POTENTIAL_CUSTOMER";

    /**
     * 老人
     */
    public static final String APP_ELDER = "APP_ELDER";

    /**
     * 定餐管理
     */
    public static final String APP_ORDER_FOODS = "APP_ORDER_FOODS";

    /**
     * 老人档案
     */
    public static final String APP_ARCHIVE = "APP_ARCHIVE";

    /**
     * 营养指导
     */
    public static final String APP_NUTRITION = "APP_NUTRITION";

    /**
     * 入院登记、预转床、转床、出院登记
     */
    public static final String APP_HOSPITAL = "APP_HOSPITAL";

    /**
     * 预授信充值
     */
    public static final String APP_CREDITS = "APP_CREDITS";

    /**
     * 短期入住
     */
    public static final String APP_LEARNING = "APP_LEARNING";

    /**
     * 票务管理
     */
    public static final String APP_TEST = "APP_TEST";

    /**
     * 液氧传递
     */
    public static final String APP_LEAVE = "APP_LEAVE";

    /**
     * 康复训练
     */
    public static final String APP_DRUG = "APP_DRUG";

    /**
     * 医嘱
     */
    public static final String APP_DOCTOR_ADVICE = "APP_DOCTOR_ADVICE";

    /**
     * 我的患者
     */
    public static final String APP_DOCTOR = "APP_DOCTOR";

    /**
     * 事项申报
     */
    public static final String APP_EVENTS_REPORTED = "APP_EVENTS_REPORTED";

    /**
     * 维修申报
     */
    public static final String APP_REPAIR = "APP_REPAIR";

    /**
     * 质量反馈
     */
    public static final String APP_QUALITY = "APP_QUALITY";

    /**
     * 护理记录
     */
    public static final String APP_NURSING_RECORD = "APP_NURSING_RECORD";

    /**
     * 护理日志
     */
    public static final String APP_NURSING_JOURNAL = "APP_NURSING_JOURNAL";

    /**
     * 老人康复项目
     */
    public static final String APP_CROWN = "APP_CROWN";

    /**
     * 老人床位
     */
    public static final String APP_BEDS = "APP_BEDS";

    /**
     * 离院
     */
    public static final String APP_CHANG_BED = "APP_CHANG_BED";

    /**
     * 沟通
     */
    public static final String APP_DISCUSS = "APP_DISCUSS";

    /**
     * 入院
     */
    public static final String APP_EPOSIT = "APP_EPOSIT";

    /**
     * 发送给护理、医护的推送
     */

    /**
     * 护理和护士
     */
    public static final String HULIANDHUSHI = "huliAndhushi";
    /**
     * 实习护士
     */
    public static final String HS = "HS";

    /**
     * 护理，医护角色
     */
    public static final String ROLEDOCTOR = "role-DOCTOR";

    /**
     * 转办接受
     */
    public static final String turnTo = "turnTo";

    /**
     * 医护人员创建的人员评估、事件
     */
    public static final String assessment = "assessment";

    /**
     * 进入兰区
     */
    public static final String HL = "HL";

    /**
     * 老人拜访推送
     */
    public static final String OPERATIN_VISITSE_OUT = "IN_VISITS";

    /**
     * 内进出
     */
    public static final String OPERATE_INNER = "inner";

    /**
     * 外进出
     */
    public static final String OPERATE_OUT = "out";

    /**
     * 全部
     */
    public static final String ALL = "all";

    /**
     * Its value differs from ALL, whose value is lower-case all, and from UPDATE. String equals is
     * case-sensitive, so a comparison must use this exact value.
     */
    public static final String UPDATEALL = "UPDATEALL";

    /**
     * 添加
     */
    public static final String ADD = "ADD";

    /**
     * 审核
     */
    public static final String AUDIT = "AUDIT";

    /**
     * 详情
     */
    public static final String DETAIL = "DETAIL";

    /**
     * 删除
     */
    public static final String DELETE = "DELETE";

    /**
     * 更新
     */
    public static final String UPDATE = "UPDATE";


    /**
     * 医务室查看在住老人入院的推送
     */
    public static final String MEDICALBACK = "MEDICALBACK";

    /**
     * 医务室请假
     */
    public static final String MEDICALLEAVE = "MEDICALLEAVE";

    /**
     * 待接受
     */
    public static final String STAY_ACCEPTS = "STAY_ACCEPTS";


    /**
     * 已拒绝
     */
    public static final String REJECTED = "REJECTED";

    /**
     * 已到达
     */
    public static final String ALREADY_ACHIEVE = "ALREADY_ACHIEVE";

    /**
     * 报修申报
     */
    public static final String PROPERTY_REPAIR = "PROPERTY_REPAIR";

    /**
     * 报修申报(集团版)
     */
    public static final String PROPERTY_REPAIR_GROUP = "PROPERTY_REPAIR_GROUP";


}
