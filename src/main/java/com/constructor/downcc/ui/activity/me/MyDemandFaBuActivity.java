/*
 * Collects a transport demand and submits it as a DemandRequest: loading and unloading place,
 * cargo and vehicle type, entry time windows, trip count, unit price, payment and invoice choice,
 * and which fleets to include or exclude. Several presenters feed the form: ProgramPresenter
 * supplies workplaces, CarPresenter the fleets for the current workplace and all fleets,
 * RulePresenter the per-trip coupon figure, and TypePresenter the cargo and vehicle type lists
 * shown as bottom pickers. Two text watchers share the fields count, price and total to keep the
 * freight, amount and coupon labels current. commit validates in a fixed order, maps chosen fleet
 * names back to ids, and hands the request to a DemandPresenter whose success callback broadcasts
 * an event and closes the screen once the user confirms.
 */
package com.constructor.downcc.ui.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.request.DemandRequest;
import com.constructor.downcc.entity.response.AddressBean;
import com.constructor.downcc.entity.response.BusinessTypeBean;
import com.constructor.downcc.entity.response.CarBean;
import com.constructor.downcc.entity.response.DemandBean;
import com.constructor.downcc.entity.response.LoginEntity;
import com.constructor.downcc.entity.response.ProgramBean;
import com.constructor.downcc.entity.response.QuanBean;
import com.constructor.downcc.entity.response.RuleBean;
import com.constructor.downcc.eventbus.TypeEvent;
import com.constructor.downcc.ui.activity.business.presenter.TypePresenter;
import com.constructor.downcc.ui.activity.business.view.ITypeView;
import com.constructor.downcc.ui.activity.home.presenter.ProgramPresenter;
import com.constructor.downcc.ui.activity.home.view.IProgramView;
import com.constructor.downcc.ui.activity.me.presenter.CarPresenter;
import com.constructor.downcc.ui.activity.me.presenter.DemandPresenter;
import com.constructor.downcc.ui.activity.me.view.ICarView;
import com.constructor.downcc.ui.activity.me.view.IDemandView;
import com.constructor.downcc.ui.presenter.QuanPresenter;
import com.constructor.downcc.ui.presenter.RulePresenter;
import com.constructor.downcc.ui.view.IQuanView;
import com.constructor.downcc.ui.view.IRuleView;
import com.constructor.downcc.util.BigDecimalUtil;
import com.constructor.downcc.util.CommonUtils;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.util.SpUtil;
import com.constructor.downcc.util.TimeUtil;
import com.constructor.downcc.util.ToastUtil;
import com.constructor.downcc.widget.TextViewPlus;
import com.constructor.downcc.widget.dialog.DemandTipsDialog;
import com.constructor.downcc.widget.pop.CustomCarBelowPopupView;
import com.constructor.downcc.widget.pop.DeletePopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * describe: 需求发布
 */

public class MyDemandFaBuActivity extends BaseActivity<ProgramPresenter> implements IProgramView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_gongdi_current)
    TextView tv_gongdi_current;
    @BindView(R.id.et_zhuanghuo_name)
    EditText et_zhuanghuo_name;
    @BindView(R.id.et_zhuanghuo_location)
    EditText et_zhuanghuo_location;
    @BindView(R.id.et_xiehuo_name)
    EditText et_xiehuo_name;
    @BindView(R.id.et_xiehuo_location)
    EditText et_xiehuo_location;
    @BindView(R.id.iv_zhiding)
    ImageView iv_zhiding;
    @BindView(R.id.iv_buzhiding)
    ImageView iv_buzhiding;
    @BindView(R.id.tv_chedui)
    TextView tv_chedui;
    @BindView(R.id.tv_paichuchedui)
    TextView tv_paichuchedui;
    @BindView(R.id.ll_paichu_chedui)
    LinearLayout ll_paichu_chedui;
    @BindView(R.id.tv_times)
    TextView tv_times;
    @BindView(R.id.tv_type_yunshu)
    TextView tv_type_yunshu;
    @BindView(R.id.tv_type_nitou)
    TextView tv_type_nitou;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.et_desc_yunshu)
    EditText et_desc_yunshu;
    @BindView(R.id.et_desc_nitou)
    EditText et_desc_nitou;
    @BindView(R.id.et_checi)
    EditText et_checi;//总车次
    @BindView(R.id.tv_feiyong) //运费=总车次x运价
            TextView tv_feiyong;
    /**
     * Unit price input; YunJiaTextChange rolls back any edit that leaves it outside the money
     * pattern.
     */
    @BindView(R.id.et_yunjia)
            EditText et_yunjia;
    /**
     * Shows trip count times the rule's per-trip coupon figure; commit parses this label's text as
     * an Integer for the coupon total.
     */
    @BindView(R.id.tv_total_youquan)
    TextView tv_total_youquan;
    /**
     * Always set together with tv_feiyong by both watchers, so the two labels show the same
     * freight string.
     */
    @BindView(R.id.tv_total_jine)
    TextView tv_total_jine;
    @BindView(R.id.ll_xiehuodi_zhiding)
    LinearLayout ll_xiehuodi_zhiding;
    @BindView(R.id.ll_xiehuodi_buzhiding)
    LinearLayout ll_xiehuodi_buzhiding;
    @BindView(R.id.iv_xiehuodi_zhiding)
    ImageView iv_xiehuodi_zhiding;
    @BindView(R.id.iv_xiehuodi_buzhiding)
    ImageView iv_xiehuodi_buzhiding;
    /**
     * Holds the unloading name and address fields; hidden while isAssignUnloadPlace is 0.
     */
    @BindView(R.id.ll_xiehuodi)
    LinearLayout ll_xiehuodi;
    /**
     * Tapping opens the multi-select for included fleets; shown only while isAssignMotorcade is 1.
     */
    @BindView(R.id.ll_root_zhiding)
    LinearLayout ll_root_zhiding;

    @BindView(R.id.iv_paichu)
    ImageView iv_paichu;
    @BindView(R.id.iv_bupaichu)
    ImageView iv_bupaichu;
    /**
     * Tapping opens the multi-select for excluded fleets over all fleets, not just this
     * workplace's.
     */
    @BindView(R.id.ll_root_paichu)
    LinearLayout ll_root_paichu;


    //支付方式
    @BindView(R.id.tvRadioIsMoneyNow1)
    TextViewPlus tvRadioIsMoneyNow1;
    /**
     * Invoice box for offline payment; its selected state is read at commit and it is disabled
     * while online payment is chosen.
     */
    @BindView(R.id.tvRadioIsMoneyNow1_1)
    TextViewPlus tvRadioIsMoneyNow1_1;
    @BindView(R.id.tvRadioIsMoneyNow2)
    TextViewPlus tvRadioIsMoneyNow2;
    /**
     * Invoice box for online payment; disabled and deselected while offline payment is chosen.
     */
    @BindView(R.id.tvRadioIsMoneyNow2_1)
    TextViewPlus tvRadioIsMoneyNow2_1;

    private QuanPresenter quanPresenter;
    private RulePresenter rulePresenter;
    private CarPresenter carPresenter;
    private DemandPresenter demandPresenter;
    /**
     * Workplace whose fleets are loaded; taken from the stored login at startup and replaced when
     * a workplace is picked in choosegongdi.
     */
    private String workPlaceId;
    private String workPlaceName;
    /**
     * Role from the login or from onUpdateUserSuccess; a value of 1 blocks commit and stops the
     * fleet reload.
     */
    private Integer role;
    private String timeStart, timeEnd;
    /**
     * Freight string written by both watchers and sent as the gross freight; stays null until a
     * watcher has computed it.
     */
    private String total;
    /**
     * Trimmed text of the price and trip count fields, shared by the two watchers so either one
     * can recompute the product when the other field changes.
     */
    private String price, count;
    private boolean type_jiesuan = false;
    /**
     * Latest type lists; each fetch builds a new list so a picked position indexes the same
     * entries the picker showed.
     */
    private List<BusinessTypeBean> yunshuList, nitouList;
    /**
     * Ids of the chosen types, sent alongside the label text at commit.
     */
    private String nitouId, yunshuId;
    /**
     * True when the chosen cargo type is 其它, which makes the extra cargo description mandatory at
     * commit.
     */
    private boolean flagYunshu = false;
    private boolean flagNitou = false;
    /**
     * Rule from RulePresenter; while it is null the coupon total is computed with a per-trip
     * figure of 0.
     */
    private RuleBean mRuleBean;
    private Integer isAssignMotorcade = 1;//1.指定车队  2.不指定
    private Integer isMoneyNow = 1;//1.线下付款 2.线上付款 默认线下付款
    private Integer isAssignMotorcadePaiChu = 1;//1.排除车队  2.不排除
    /**
     * Entry windows stored as "HH:mm-HH:mm" strings; commit splits each on the hyphen, and the
     * same list instance is handed to the delete popup.
     */
    private List<String> timeList = new ArrayList<>();
    /**
     * Fleets available at the current workplace, used by the include picker and for mapping
     * included names to ids.
     */
    private List<CarBean> carList = new ArrayList<>();
    /**
     * Every fleet, used by the exclude picker and for mapping excluded names to ids.
     */
    private List<CarBean> carListAll = new ArrayList<>();
    private String[] carArray;
    /**
     * Included fleets are kept as company names; commit converts them to ids by matching against
     * carList.
     */
    private List<String> cheduiNameList = new ArrayList<>();
    /**
     * Excluded fleets, also kept as company names and converted against carListAll at commit.
     */
    private List<String> cheduiNamePaiChuList = new ArrayList<>();
    private List<Integer> cheduiIdList = new ArrayList<>();
    /**
     * Rebuilt from timeList on each commit, so stale windows never carry over between submissions.
     */
    private List<DemandRequest.TimeBean> periodList = new ArrayList<>();
    /**
     * Raw id lists cleared and refilled on each commit before being set on the request.
     */
    private List motorcadeIds = new ArrayList<>();
    private List allMotorcadeIds = new ArrayList<>();
    private List excludeMotorcadeIds = new ArrayList<>();
    private LoginEntity loginEntity;
    /**
     * Wallet flag written by iQuanView; starts at 2 until a coupon result arrives.
     */
    private Integer isUseWallet = 2;

    private int isAssignUnloadPlace = 1;//是否指定卸货地址 1.指定 0. 不指定

    private TypePresenter typePresenter;
    private ProgramPresenter programPresenter;
    /**
     * Workplaces from the ProgramPresenter callback, listed in this order by choosegongdi.
     */
    private ArrayList<ProgramBean> programList = new ArrayList<>();


    @Override
    protected ProgramPresenter createPresenter() {
        // Becomes mPresenter, which loads the workplace list and switches workplace; its replies
        // arrive through this activity's IProgramView methods.
        return new ProgramPresenter(this);
    }

    @Override
    public void initView() {
        // If no login is stored, workPlaceId stays null and the fleet request below is sent with
        // null.
        loginEntity = (LoginEntity) SpUtil.getObjFromSP("SP_LOGINENTITY");
        tv_title.setText("需求发布");
        typePresenter = new TypePresenter();
        typePresenter.onCreate();
        if (loginEntity != null) {
            workPlaceId = loginEntity.getData().getWorkPlaceId();
            workPlaceName = loginEntity.getData().getWorkPlaceName();
            tv_gongdi_current.setText(workPlaceName);
            if (loginEntity.getData().getRole() != null) {
                role = loginEntity.getData().getRole();
            }
        }
        // One progress indicator covers the startup requests; the first car or rule callback to
        // return hides it.
        showProgress("");
        carPresenter = new CarPresenter();
        carPresenter.onCreate();
        // Fleets reachable from this workplace arrive in iCarView.onSuccess and fill carList; all
        // fleets arrive in onSuccessAll and fill carListAll.
        carPresenter.getAccessMotorcade(workPlaceId);
        carPresenter.getAllMotorcade();
        carPresenter.attachView(iCarView);

        rulePresenter = new RulePresenter();
        rulePresenter.onCreate();
        // The rule provides the sgffbxq figure CheCiTextChange multiplies by the trip count.
        rulePresenter.getRuleSet();
        rulePresenter.attachView(iRuleView);

        // Asks for all workplaces in a single page by using Integer.MAX_VALUE as the page size;
        // results land in onSuccess.
        mPresenter.getWorkPlace(page, Integer.MAX_VALUE, null);
        // The count watcher recomputes freight, amount and coupon totals; the price watcher
        // validates input and recomputes freight and amount only.
        et_checi.addTextChangedListener(new CheCiTextChange());
        et_yunjia.addTextChangedListener(new YunJiaTextChange(et_yunjia));
    }

    //    ----------------------------------------- 业务逻辑处理 ---------------------------------
    @Override
    public boolean enableSlideClose() {
        // Slide-to-close is turned off for this form.
        return false;
    }

    /**
     * Recomputes the three total labels after every edit of the trip count field.
     */
    private class CheCiTextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Stored in the shared field so YunJiaTextChange can reuse it when only the price
            // changes later.
            count = s.toString().trim();
            if (!TextUtils.isEmpty(count)) {
                MyLog.i(TAG, "输入数值-->" + count);
                // Freight is count times price, e.g. count 10 and price 25.5 give a value of 255,
                // shown in both the freight and amount labels.
                total = BigDecimalUtil.mul(count, price).toString();
                MyLog.i(TAG, "总计-->" + total);
                tv_feiyong.setText(total);
                tv_total_jine.setText(total);
                // Coupon total is count times the rule's sgffbxq, e.g. 10 trips with a figure of 2
                // give 20; without a loaded rule the figure 0 is used, giving 0.
                if (mRuleBean != null) {
                    tv_total_youquan.setText(BigDecimalUtil.mul(count, mRuleBean.getSgffbxq() + "").toString());
                } else {
                    tv_total_youquan.setText(BigDecimalUtil.mul(count, "0").toString());
                }

            } else {
                // An empty count clears all three labels.
                tv_feiyong.setText("");
                tv_total_jine.setText("");
                tv_total_youquan.setText("");
            }
        }
    }

    /**
     * Single click handler for every control; each case either flips a pair of radio images
     * together with its state field, or opens a picker, popup or screen.
     */
    @OnClick({R.id.iv_left, R.id.tvRadioIsMoneyNow1, R.id.tvRadioIsMoneyNow1_1, R.id.tvRadioIsMoneyNow2,
            R.id.tvRadioIsMoneyNow2_1, R.id.tv_gongdi_current, R.id.tv_time_choose, R.id.tv_type_yunshu,
            R.id.tv_type_nitou, R.id.stv_operate, R.id.tv_xiehuo_location, R.id.tv_zhuanghuo_location,
            R.id.ll_zhiding, R.id.ll_buzhiding, R.id.ll_xiehuodi_zhiding, R.id.ll_xiehuodi_buzhiding,
            R.id.ll_paichu, R.id.ll_bupaichu, R.id.ll_root_zhiding, R.id.ll_root_paichu, R.id.rl_times})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // Offline payment: marks radio 1, deselects and disables the online invoice box and
            // enables the offline one, so at most one invoice box can be selected at commit.
            case R.id.tvRadioIsMoneyNow1://线下付款
                tvRadioIsMoneyNow1.setDrawableLeft(getResources().getDrawable(R.mipmap.ic_radio_1_press));
                tvRadioIsMoneyNow2.setDrawableLeft(getResources().getDrawable(R.mipmap.ic_radio_1));
                tvRadioIsMoneyNow2_1.setDrawableLeft(getResources().getDrawable(R.mipmap.ic_checkbox));
                tvRadioIsMoneyNow2_1.setSelected(false);
                tvRadioIsMoneyNow2_1.setEnabled(false);
                tvRadioIsMoneyNow1_1.setEnabled(true);
                isMoneyNow = 1;
                type_jiesuan = false;
                break;
            case R.id.tvRadioIsMoneyNow1_1://线下——是否开票
                // Toggles the offline invoice box and swaps its drawable to match the new selected
                // state.
                tvRadioIsMoneyNow1_1.setSelected(!tvRadioIsMoneyNow1_1.isSelected());
                tvRadioIsMoneyNow1_1.setDrawableLeft(getResources().getDrawable(tvRadioIsMoneyNow1_1.isSelected() ? R.mipmap.ic_checkbox_press : R.mipmap.ic_checkbox));
                break;
            // Mirror of the offline case with the two invoice boxes swapped.
            case R.id.tvRadioIsMoneyNow2://线上付款
                tvRadioIsMoneyNow2.setDrawableLeft(getResources().getDrawable(R.mipmap.ic_radio_1_press));
                tvRadioIsMoneyNow1.setDrawableLeft(getResources().getDrawable(R.mipmap.ic_radio_1));
                tvRadioIsMoneyNow1_1.setDrawableLeft(getResources().getDrawable(R.mipmap.ic_checkbox));
                tvRadioIsMoneyNow1_1.setSelected(false);
                tvRadioIsMoneyNow1_1.setEnabled(false);
                tvRadioIsMoneyNow2_1.setEnabled(true);
                isMoneyNow = 2;
                type_jiesuan = false;
                break;
            case R.id.tvRadioIsMoneyNow2_1://线上——是否开票
                tvRadioIsMoneyNow2_1.setSelected(!tvRadioIsMoneyNow2_1.isSelected());
                tvRadioIsMoneyNow2_1.setDrawableLeft(getResources().getDrawable(tvRadioIsMoneyNow2_1.isSelected() ? R.mipmap.ic_checkbox_press : R.mipmap.ic_checkbox));
                break;
            case R.id.tv_gongdi_current:
                choosegongdi();
                break;
            case R.id.tv_time_choose://进场时间
                chooseTimeStart();
                break;
            case R.id.tv_type_yunshu:
                // Fetches cargo types and routes the result to iTypeView.onCargoSuccess, which
                // opens the picker and hides the progress.
                showProgress("");
                typePresenter.getCargoType();
                typePresenter.attachView(iTypeView);
                break;
            case R.id.tv_type_nitou:
                // Fetches vehicle types; the result reaches iTypeView.onMotorcycleSuccess.
                showProgress("");
                typePresenter.getMotorcycleType();
                typePresenter.attachView(iTypeView);
                break;
            case R.id.stv_operate:
                // Offline payment asks for confirmation before commit while online payment commits
                // straight away; either way commit still runs its own checks.
                if (isMoneyNow == 1) {
                    new XPopup.Builder(getContext())
                            .asConfirm("提示", "提交后请联系管理员审核！", "取消", "确定", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    commit();
                                }
                            }, null, false).show();
                } else {
                    commit();
                }

                break;
            case R.id.tv_xiehuo_location://选择卸货地址
                // Request code 300 marks the unloading address; onActivityResult routes the
                // returned AddressBean by this code.
                startActivityForResult(new Intent(this, AddressActivity.class), 300);
                break;
            case R.id.tv_zhuanghuo_location://选择装货地址
                // Request code 100 marks the loading address.
                startActivityForResult(new Intent(this, AddressActivity.class), 100);
                break;
            case R.id.ll_zhiding:
                // Include mode shows the include picker row and hides both exclude rows; any
                // earlier excluded names are left in place.
                isAssignMotorcade = 1;
                iv_zhiding.setImageResource(R.mipmap.ic_radio_press);
                iv_buzhiding.setImageResource(R.mipmap.ic_radio);

                ll_root_zhiding.setVisibility(View.VISIBLE);
                ll_paichu_chedui.setVisibility(View.GONE);
                ll_root_paichu.setVisibility(View.GONE);
                break;
            case R.id.ll_buzhiding:
                // Leaving include mode discards included names and shows the exclude controls
                // instead.
                cheduiNameList.clear();
                tv_chedui.setText("请选择车队");
                isAssignMotorcade = 2;
                iv_zhiding.setImageResource(R.mipmap.ic_radio);
                iv_buzhiding.setImageResource(R.mipmap.ic_radio_press);
                ll_root_zhiding.setVisibility(View.GONE);
                ll_paichu_chedui.setVisibility(View.VISIBLE);
                ll_root_paichu.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_xiehuodi_zhiding:
                // Unloading place assigned: shows its fields, and commit will require both of
                // them.
                isAssignUnloadPlace = 1;
                iv_xiehuodi_zhiding.setImageResource(R.mipmap.ic_radio_press);
                iv_xiehuodi_buzhiding.setImageResource(R.mipmap.ic_radio);
                ll_xiehuodi.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_xiehuodi_buzhiding:
                // Unloading place not assigned: hides its fields and commit skips their checks,
                // though whatever text they hold is still sent.
                isAssignUnloadPlace = 0;
                iv_xiehuodi_zhiding.setImageResource(R.mipmap.ic_radio);
                iv_xiehuodi_buzhiding.setImageResource(R.mipmap.ic_radio_press);
                ll_xiehuodi.setVisibility(View.GONE);
                break;
            case R.id.ll_paichu:
                isAssignMotorcadePaiChu = 1;
                iv_paichu.setImageResource(R.mipmap.ic_radio_press);
                iv_bupaichu.setImageResource(R.mipmap.ic_radio);
                ll_root_paichu.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_bupaichu:
                // Turning exclusion off discards the excluded names and hides their picker row.
                isAssignMotorcadePaiChu = 2;
                cheduiNamePaiChuList.clear();
                tv_paichuchedui.setText("请选择车队");
                iv_paichu.setImageResource(R.mipmap.ic_radio);
                iv_bupaichu.setImageResource(R.mipmap.ic_radio_press);
                ll_root_paichu.setVisibility(View.GONE);
                break;
            case R.id.ll_root_zhiding:
                chooseCar();
                break;
            case R.id.ll_root_paichu:
                chooseCarPaiChu();
                break;
            // 已选进场时间段列表
            case R.id.rl_times:
                // With no windows there is nothing to list or delete, so only a hint is shown.
                if (timeList.size() == 0) {
                    ToastUtil.showShort("请选择进场时间段");
                    return;
                }
                // DeletePopupView gets timeList itself; tv_times is redrawn on dismiss and on back
                // press so the summary follows what the list holds after the popup closes.
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void beforeShow() {
                                super.beforeShow();
                            }

                            @Override
                            public void onShow() {
                                Log.e("tag", "onShow");
                            }

                            @Override
                            public void onDismiss() {
                                Log.e("tag", "onDismiss");
                                initTime();
                            }

                            @Override
                            public boolean onBackPressed() {
                                initTime();
                                return false;
                            }

                            @Override
                            public void onCreated() {
                            }
                        })
                        .asCustom(new DeletePopupView(this, timeList))
                        .show();
                break;
        }
    }

    /**
     * Keeps the price field matching a money pattern by reverting edits that break it, and
     * recomputes freight from the shared count.
     */
    private class YunJiaTextChange implements TextWatcher {
        private EditText mEditText;
        private Pattern mPattern;

        public YunJiaTextChange(EditText editText) {
            mEditText = editText;
            // Accepts 0, or 0. with up to two decimals, or one to five integer digits without a
            // leading zero plus up to two decimals; 0.5, 5. and 12345.67 match, while 012, 123456
            // and 1.234 do not.
            String regExp = "(([0]|(0[.]\\d{0,2}))|([1-9]\\d{0,4}(([.]\\d{0,2})?)))";
            mPattern = Pattern.compile(regExp);
        }


        /**
         * Extra watchers that receive the price field's onTextChanged after validation has run.
         */
        private List<TextWatcher> mTextListWaiter = new ArrayList<>();

        public void addTextChangedListener(TextWatcher watcher) {
            mTextListWaiter.add(watcher);
        }

        private String mBeforeText;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Snapshot of the text before the edit, used to roll back a rejected change.
            mBeforeText = charSequence.toString();
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // price is stored before validation; on a reject, the setText below fires this watcher
            // again with the old text, which reassigns price to the restored value.
            price = charSequence.toString().trim();
            // An empty field returns early, leaving price empty so afterTextChanged clears the
            // freight labels.
            if (TextUtils.isEmpty(charSequence)) {
                return;
            }
            Matcher matcher = mPattern.matcher(price);
            if (!matcher.matches()) {
                // Restores the previous text with the cursor at its end, e.g. typing a third
                // decimal into 1.23 brings back 1.23.
                mEditText.setText(mBeforeText);
                mEditText.setSelection(mEditText.length());
            }

            for (TextWatcher watcher : mTextListWaiter) {
                watcher.onTextChanged(mEditText.getText(),
                        i, i1, i2);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Recomputes freight with the current count but leaves the coupon total alone, since
            // that total does not depend on price.
            if (!TextUtils.isEmpty(price)) {
                MyLog.i(TAG, "输入数值-->" + count);
                total = BigDecimalUtil.mul(count, price).toString();
                MyLog.i(TAG, "总计-->" + total);
                tv_feiyong.setText(total);
                tv_total_jine.setText(total);
            } else {
                tv_feiyong.setText("");
                tv_total_jine.setText("");
            }
        }
    }

    /**
     * Single-choice variant: each pick appends the company at that position in carList unless
     * already present, so carArray must list the same fleets in the same order.
     */
    private void chooseCarOneByOne() {
        if (carList == null || carList.size() == 0) {
            ToastUtil.showShort("该工地目前没有车队");
            return;
        }
        new XPopup.Builder(this).maxHeight(Constant.XPOP_HEIGHT)
                .asBottomList("请选择车队", carArray, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                if (!cheduiNameList.contains(carList.get(position).getCompany())) {
                                    cheduiNameList.add(carList.get(position).getCompany());
                                    initCar();
                                }
                                MyLog.i(TAG, "cheduiNameList--" + cheduiNameList.size());
                            }
                        })
                .show();

    }

    /**
     * Multi-select over carList with the current names preselected; confirming replaces
     * cheduiNameList with the picked companies, cancelling keeps it unchanged.
     */
    private void chooseCar() {
        if (carList == null || carList.size() == 0) {
            ToastUtil.showShort("该工地目前没有车队");
            return;
        }
        CustomCarBelowPopupView customCarBottomPopupView = new CustomCarBelowPopupView(this, carList, cheduiNameList) {
            @Override
            public void onPositive(CustomCarBelowPopupView dialog, List<CarBean> selectData) {
                dialog.dismiss();
                cheduiNameList.clear();
                for (CarBean carBean : selectData) {
                    cheduiNameList.add(carBean.getCompany());
                }
                initCar();
            }

            @Override
            public void onNegative(CustomCarBelowPopupView dialog) {
                dialog.dismiss();
            }
        };
        // The popup is capped at half the screen height and does not open the keyboard by itself.
        new XPopup.Builder(this)
                .autoOpenSoftInput(false)
                .maxHeight(CommonUtils.getScreenHeight()/2)
                .asCustom(customCarBottomPopupView)
                .show();

    }

    /**
     * Same as chooseCar but opens without the current selection, so confirming starts the list
     * afresh from what is ticked.
     */
    private void chooseCarAfresh() {
        if (carList == null || carList.size() == 0) {
            ToastUtil.showShort("该工地目前没有车队");
            return;
        }
        CustomCarBelowPopupView customCarBottomPopupView = new CustomCarBelowPopupView(this, carList) {
            @Override
            public void onPositive(CustomCarBelowPopupView dialog, List<CarBean> selectData) {
                dialog.dismiss();
                cheduiNameList.clear();
                for (CarBean carBean : selectData) {
                    cheduiNameList.add(carBean.getCompany());
                }
                initCar();
            }

            @Override
            public void onNegative(CustomCarBelowPopupView dialog) {
                dialog.dismiss();
            }
        };
        new XPopup.Builder(this)
                .autoOpenSoftInput(false)
                .maxHeight(CommonUtils.getScreenHeight()/2)
                .asCustom(customCarBottomPopupView)
                .show();

    }

    /**
     * Exclusion multi-select over every fleet with current exclusions preselected; confirming
     * replaces cheduiNamePaiChuList.
     */
    private void chooseCarPaiChu() {
        if (carListAll == null || carListAll.size() == 0) {
            ToastUtil.showShort("目前没有车队");
            return;
        }
        CustomCarBelowPopupView customCarBottomPopupView = new CustomCarBelowPopupView(this, carListAll, cheduiNamePaiChuList) {
            @Override
            public void onPositive(CustomCarBelowPopupView dialog, List<CarBean> selectData) {
                dialog.dismiss();
                cheduiNamePaiChuList.clear();
                for (CarBean carBean : selectData) {
                    cheduiNamePaiChuList.add(carBean.getCompany());
                }
                initCarPaiChu();
            }

            @Override
            public void onNegative(CustomCarBelowPopupView dialog) {
                dialog.dismiss();
            }
        };
        new XPopup.Builder(this)
                .autoOpenSoftInput(false)
                .maxHeight(CommonUtils.getScreenHeight()/2)
                .asCustom(customCarBottomPopupView)
                .show();
    }

    private void choosegongdi() {
        if (CommonUtils.isEmpty(programList)) {
            ToastUtil.showShort("暂无工地");
            return;
        }
        // Names are built in programList order so the picked position maps back to the matching
        // ProgramBean id.
        String[] array = new String[programList.size()];
        for (int i = 0; i < programList.size(); i++) {
            array[i] = programList.get(i).getWorkPlaceName();
        }
        new XPopup.Builder(this).maxHeight(Constant.XPOP_HEIGHT).asBottomList("请选择工地", array
                , new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        workPlaceName = text;
                        workPlaceId = programList.get(position).getId();
                        tv_gongdi_current.setText(workPlaceName);
                        MyLog.i(TAG, "workPlaceName--" + workPlaceName + "--workPlaceId--" + workPlaceId);

                        // Fleet choices made for the previous workplace no longer apply, so both
                        // the included and excluded names are cleared.
                        cheduiNameList.clear();
                        tv_chedui.setText("请选择车队");

                        cheduiNamePaiChuList.clear();
                        tv_paichuchedui.setText("请选择车队");

                        // Switches workplace through the presenter; carList is refreshed for the
                        // new id only when onUpdateUserSuccess runs.
                        mPresenter.selectWorkPlace(workPlaceId);


                    }

                })
                .show();
    }

    /**
     * 选择时间 精确到几小时几分钟
     */
    private void chooseTimeStart() {
        // Picking a start time opens the end picker at once; the start waits in timeStart until an
        // end is chosen.
        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                timeStart = TimeUtil.getTimeFormat(date, "HH:mm");
                chooseTimeEnd();
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubCalSize(18)
                .setContentTextSize(20)
                .setTitleSize(20)
                .setTitleText("进场开始时间")
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.color_3CBEA0))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .isCenterLabel(false)
                .isDialog(false)
                .build();

        // The picker opens on the current time.
        pvCustomTime.setDate(Calendar.getInstance());
        pvCustomTime.show();
    }

    private void chooseTimeEnd() {
        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                timeEnd = TimeUtil.getTimeFormat(date, "HH:mm");
                // Appends one window such as 08:00-12:30; cancelling the end picker adds nothing.
                timeList.add(timeStart + "-" + timeEnd);
                initTime();
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubCalSize(18)
                .setContentTextSize(20)
                .setTitleSize(20)
                .setTitleText("进场截止时间")
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.color_3CBEA0))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .isCenterLabel(false)
                .isDialog(false)
                .build();

        pvCustomTime.setDate(Calendar.getInstance());
        pvCustomTime.show();
    }

    /**
     * Renders included names joined by single spaces with a trailing space, e.g. A and B give "A B
     * ", or the grey placeholder when the list is empty.
     */
    private void initCar() {
        if (cheduiNameList.size() == 0) {
            tv_chedui.setText("请选择车队");
            tv_chedui.setTextColor(getResources().getColor(R.color.color_C8C8C8));
        } else {
            String cheduiNames = "";
            for (int i = 0; i < cheduiNameList.size(); i++) {
                cheduiNames = cheduiNames + cheduiNameList.get(i) + " ";
            }
            tv_chedui.setText(cheduiNames);
            tv_chedui.setTextColor(getResources().getColor(R.color.color_0C0C0C));
        }
    }

    /**
     * Same rendering as initCar, applied to the excluded names and their label.
     */
    private void initCarPaiChu() {
        if (cheduiNamePaiChuList.size() == 0) {
            tv_paichuchedui.setText("请选择车队");
            tv_paichuchedui.setTextColor(getResources().getColor(R.color.color_C8C8C8));
        } else {
            String cheduiPaiChuNames = "";
            for (int i = 0; i < cheduiNamePaiChuList.size(); i++) {
                cheduiPaiChuNames = cheduiPaiChuNames + cheduiNamePaiChuList.get(i) + " ";
            }
            tv_paichuchedui.setText(cheduiPaiChuNames);
            tv_paichuchedui.setTextColor(getResources().getColor(R.color.color_0C0C0C));
        }
    }

    /**
     * Joins windows with two spaces, e.g. "08:00-12:30  14:00-18:00  ", and clears the label when
     * the list is empty.
     */
    private void initTime() {
        if (timeList.size() == 0) {
            tv_times.setText("");
            tv_times.setTextColor(getResources().getColor(R.color.color_C8C8C8));
        } else {
            String timesStr = "";
            for (int i = 0; i < timeList.size(); i++) {
                timesStr = timesStr + timeList.get(i) + "  ";
            }
            tv_times.setText(timesStr);
            tv_times.setTextColor(getResources().getColor(R.color.color_0C0C0C));
        }
    }

    // 发布提交
    private void commit() {
        // Role 1 may not publish; after this, checks run top to bottom and stop at the first
        // failure with a toast.
        if (role != null && role == 1) {
            ToastUtil.showShort("权限不足,请切换工地");
            return;
        }

        if (TextUtils.isEmpty(et_zhuanghuo_name.getText().toString().trim())) {
            ToastUtil.showShort("请输入装货地名称");
            return;
        }

        if (TextUtils.isEmpty(et_zhuanghuo_location.getText().toString().trim())) {
            ToastUtil.showShort("请输入装货地址");
            return;
        }
//        卸货地是否指定
        if (isAssignUnloadPlace == 1) {
            // Unloading name and address are required only while the unloading place is assigned.
            if (TextUtils.isEmpty(et_xiehuo_name.getText().toString().trim())) {
                ToastUtil.showShort("请输入卸货地名称");
                return;
            }

            if (TextUtils.isEmpty(et_xiehuo_location.getText().toString().trim())) {
                ToastUtil.showShort("请输入卸货地址");
                return;
            }
        }

        // Type choices are checked through the label text rather than through the stored ids.
        if (TextUtils.isEmpty(tv_type_yunshu.getText().toString().trim())) {
            ToastUtil.showShort("请选择运输类别");
            return;
        }

        if (TextUtils.isEmpty(tv_type_nitou.getText().toString().trim())) {
            ToastUtil.showShort("请选择泥头车型");
            return;
        }

        // The free-text descriptions are required only when 其它 was picked for that type.
        if (flagYunshu && TextUtils.isEmpty(et_desc_yunshu.getText().toString().trim())) {
            ToastUtil.showShort("请输入运输类别");
            return;
        }
        if (flagNitou && TextUtils.isEmpty(et_desc_nitou.getText().toString().trim())) {
            ToastUtil.showShort("请输入泥头车型");
            return;
        }
        // 总车次须为正整数
        try {
            // parseInt rejects empty text, decimals such as 2.5 and values beyond int range, all
            // reported as a wrong trip count; zero and negatives are rejected as well.
            int totalCarTimes = Integer.parseInt(et_checi.getText().toString().trim());
            if (totalCarTimes <= 0) {
                ToastUtil.showShort("总车次填写不对");
                return;
            }
        } catch (Exception e) {
            ToastUtil.showShort("总车次填写不对");
            return;
        }


        try {
            // This local price shadows the field and serves only this check; a value such as 0.00
            // parses to 0 and is rejected.
            float price = Float.parseFloat(et_yunjia.getText().toString().trim());
            if (price <= 0) {
                ToastUtil.showShort("运价填写不对");
                return;
            }
        } catch (Exception e) {
            ToastUtil.showShort("运价填写不对");
            return;
        }


        if (TextUtils.isEmpty(et_checi.getText().toString().trim())) {
            ToastUtil.showShort("请输入总车次");
            return;
        }
        if (TextUtils.isEmpty(et_yunjia.getText().toString().trim())) {
            ToastUtil.showShort("请填写运价");
            return;
        }
        // Include mode needs at least one included fleet; otherwise, with exclusion on, at least
        // one excluded fleet is needed, and with exclusion off no fleet is needed.
        if (isAssignMotorcade == 1) {//指定车队
            if (cheduiNameList.size() == 0) {
                ToastUtil.showShort("请选择车队");
                return;
            }
        } else {
            if (isAssignMotorcadePaiChu == 1) {//排除车队
                if (cheduiNamePaiChuList.size() == 0) {
                    ToastUtil.showShort("请选择车队");
                    return;
                }
            }
        }

        // The request is built from here; the progress indicator stays up until iDemandView
        // reports back.
        showProgress("");
        DemandRequest request = new DemandRequest();
        request.setLoadPlaceName(et_zhuanghuo_name.getText().toString().trim());
        request.setLoadPlaceAddress(et_zhuanghuo_location.getText().toString().trim());
        request.setUnloadPlaceName(et_xiehuo_name.getText().toString().trim());
        request.setUnloadPlaceAddress(et_xiehuo_location.getText().toString().trim());
        request.setCargoId(yunshuId);
        request.setCargoName(tv_type_yunshu.getText().toString());
        request.setTotalCarTimes(Integer.valueOf(et_checi.getText().toString().trim()));
        request.setFreightRates(et_yunjia.getText().toString().trim());
        // Gross freight is the last value a watcher computed, not a fresh product of the two
        // fields.
        request.setGrossFreight(total);
        request.setRemark(et_desc.getText().toString().trim());
        request.setCargoRemark(et_desc_yunshu.getText().toString().trim());
        request.setMotorcycleRemark(et_desc_nitou.getText().toString().trim());
        request.setIsAssignMotorcade(isAssignMotorcade);//1.指定车队  2.不指定
        request.setIsMoneyNow(isMoneyNow);//1.线下付款 2.线上付款 默认线下付款
        // Sends 1 when either invoice box is selected; the payment cases ensure the other box is
        // deselected.
        request.setIsInvoice(tvRadioIsMoneyNow1_1.isSelected() || tvRadioIsMoneyNow2_1.isSelected() ? 1 : 0);
        // Parsed from the label CheCiTextChange filled, so that text must be a plain integer.
        request.setTicktTotal(Integer.valueOf(tv_total_youquan.getText().toString().trim()));
        // The workplace is attached only when a login was stored at startup, even if a workplace
        // was picked later.
        if (loginEntity != null) {
            request.setWorkPlaceId(workPlaceId);
            request.setWorkPlaceName(workPlaceName);
        }
        request.setMotorcycleId(nitouId);
        request.setMotorcycleName(tv_type_nitou.getText().toString());

        periodList.clear();
        // Each window splits into start and end, e.g. 08:00-12:30 gives 08:00 and 12:30; an empty
        // timeList sends an empty period list.
        for (int i = 0; i < timeList.size(); i++) {
            String[] split = timeList.get(i).split("-");
            DemandRequest.TimeBean timeBean = new DemandRequest.TimeBean();
            timeBean.setStartTime(split[0]);
            timeBean.setEndTime(split[1]);
            periodList.add(timeBean);
        }

        request.setPeriodList(periodList);

        if (isAssignMotorcade == 1) {//指定车队
            // Ids come from matching company names against carList; each fleet whose company
            // equals a chosen name adds its id, in carList order.
            motorcadeIds.clear();
            for (int i = 0; i < carList.size(); i++) {
                for (int j = 0; j < cheduiNameList.size(); j++) {
                    if (carList.get(i).getCompany().equals(cheduiNameList.get(j))) {
                        motorcadeIds.add(carList.get(i).getMotorcadeId());
                    }
                }
            }
            request.setMotorcadeIds(motorcadeIds);// 车队id
        } else {
            if (isAssignMotorcadePaiChu == 1) {//排除车队
                // Same name-to-id matching for exclusions, run against carListAll.
                excludeMotorcadeIds.clear();
                for (int i = 0; i < carListAll.size(); i++) {
                    for (int j = 0; j < cheduiNamePaiChuList.size(); j++) {
                        if (carListAll.get(i).getCompany().equals(cheduiNamePaiChuList.get(j))) {
                            excludeMotorcadeIds.add(carListAll.get(i).getMotorcadeId());
                        }
                    }
                }
                request.setExcludeMotorcadeIds(excludeMotorcadeIds);
            }
        }
        request.setIsAssignUnloadPlace(isAssignUnloadPlace);
        MyLog.i(TAG, "request--" + request);
        // 发布
        demandPresenter = new DemandPresenter();
        demandPresenter.onCreate();
        demandPresenter.addRequire(request);
        demandPresenter.attachView(iDemandView);


    }

    @Override
    protected int provideContentViewId() {
        // Layout inflated for this form.
        return R.layout.activity_my_demand_fabu;
    }

    //    ----------------------------------------- 网络请求回调 ---------------------------------
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data leaves the fields unchanged; otherwise the AddressBean from the
        // RESULT extra fills the name and address pair chosen by the request code.
        if (data != null) {
            AddressBean address = (AddressBean) data.getSerializableExtra("RESULT");
            switch (requestCode) {
                case 100:// 装货地
                    et_zhuanghuo_name.setText(address.getName());
                    et_zhuanghuo_location.setText(address.getAddress());
                    break;
                case 300:// 卸货地
                    et_xiehuo_name.setText(address.getName());
                    et_xiehuo_location.setText(address.getAddress());
                    break;
            }
        }
    }

    @Override
    public void onSuccess(List<ProgramBean> list) {
        // Replaces the workplace list wholesale so choosegongdi's positions match the latest
        // response.
        programList.clear();
        programList.addAll(list);
        MyLog.i(TAG, "programList--" + programList);
    }

    /**
     * Receives both type lists; each opens a bottom picker whose pick sets the label, the id and
     * the 其它 flag for that type.
     */
    ITypeView iTypeView = new ITypeView() {
        @Override
        public void onCargoSuccess(List<BusinessTypeBean> list) {
            hideProgress();
            // A fresh list per response keeps the picker's positions aligned with the list the id
            // is read from.
            yunshuList = new ArrayList<>();
            yunshuList.addAll(list);
            String[] array = new String[yunshuList.size()];
            for (int i = 0; i < yunshuList.size(); i++) {
                array[i] = yunshuList.get(i).getCargoName();
            }
            new XPopup.Builder(MyDemandFaBuActivity.this).maxHeight(Constant.XPOP_HEIGHT).asBottomList("请选择运输类别", array
                    , new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            tv_type_yunshu.setText(text);
                            yunshuId = yunshuList.get(position).getId();
                            // 其它 reveals the free-text field and makes it required at commit; any
                            // other pick hides it and drops the requirement.
                            if ("其它".equals(text)) {
                                et_desc_yunshu.setVisibility(View.VISIBLE);
                                flagYunshu = true;
                            } else {
                                et_desc_yunshu.setVisibility(View.GONE);
                                flagYunshu = false;
                            }
                            MyLog.i(TAG, "yunshuId--" + yunshuId);

                        }

                    })
                    .show();
        }

        @Override
        public void onMotorcycleSuccess(List<BusinessTypeBean> list) {
            hideProgress();
            nitouList = new ArrayList<>();
            nitouList.addAll(list);
            String[] arrayNitou = new String[nitouList.size()];
            for (int i = 0; i < nitouList.size(); i++) {
                arrayNitou[i] = nitouList.get(i).getMotorcycleName();
            }
            new XPopup.Builder(MyDemandFaBuActivity.this).maxHeight(Constant.XPOP_HEIGHT).asBottomList("请选择泥头车型", arrayNitou
                    , new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            tv_type_nitou.setText(text);
                            nitouId = nitouList.get(position).getId();
                            // Same 其它 handling for the vehicle type field and flag.
                            if ("其它".equals(text)) {
                                et_desc_nitou.setVisibility(View.VISIBLE);
                                flagNitou = true;
                            } else {
                                et_desc_nitou.setVisibility(View.GONE);
                                flagNitou = false;
                            }
                            MyLog.i(TAG, "nitouId--" + nitouId);
                        }

                    })
                    .show();
        }


        @Override
        public void onBusinessSuccess(List<BusinessTypeBean> list) {

        }

        @Override
        public void onFails(String error) {
            hideProgress();
            ToastUtil.showShort(error);
        }
    };

    /**
     * Stores the wallet flag when a coupon result arrives; a null result keeps the previous value.
     */
    IQuanView iQuanView = new IQuanView() {
        @Override
        public void onSuccess(QuanBean quanBean) {
            hideProgress();
            if (quanBean != null) {
                isUseWallet = quanBean.getIsUseWallet();
            }
        }

        @Override
        public void onFails(String error) {
            hideProgress();
            ToastUtil.showShort(error);
        }
    };

    IRuleView iRuleView = new IRuleView() {

        @Override
        public void onSuccess(RuleBean mBean) {
            // Stored for CheCiTextChange; totals typed before this arrives were computed with 0
            // and change only on the next count edit.
            MyDemandFaBuActivity.this.mRuleBean = mBean;
            hideProgress();
        }

        @Override
        public void onFails(String error) {
            hideProgress();
            ToastUtil.showShort(error);
        }

    };


    /**
     * Routes the two fleet responses into carList and carListAll; each response replaces its list.
     */
    ICarView iCarView = new ICarView() {
        @Override
        public void onSuccess(List<CarBean> list) {
            hideProgress();
            // Cleared before filling, so an empty or null response leaves no fleets from an
            // earlier workplace.
            carList.clear();
            if (!CommonUtils.isEmpty(list)) {
                carList.addAll(list);
                MyLog.i(TAG, "指定车队 carList--" + carList);
            }
        }

        @Override
        public void onSuccessAll(List<CarBean> list) {
            hideProgress();
            // Same replace-on-response handling for the all-fleets list used by the exclusion
            // picker.
            carListAll.clear();
            if (!CommonUtils.isEmpty(list)) {
                carListAll.addAll(list);
                MyLog.i(TAG, "所有车队 carListAll--" + carListAll);
            }
        }

        @Override
        public void onFails(String error) {
            hideProgress();
            ToastUtil.showShort(error);
        }
    };

    IDemandView iDemandView = new IDemandView() {

        @Override
        public void onAddSuccess(CommonResponse bean) {
            hideProgress();
            // Posts a DEMANDEVENT TypeEvent for EventBus subscribers, then shows the server
            // message in a dialog.
            EventBus.getDefault().post(new TypeEvent(Constant.DEMANDEVENT));

            DemandTipsDialog tipsDialog = new DemandTipsDialog(MyDemandFaBuActivity.this, "", bean.getMsg(), false) {
                @Override
                public void onPositive(DemandTipsDialog dialog, String etContent) {
                    dialog.dismiss();
                    MyDemandFaBuActivity.this.finish();
                }

                @Override
                public void onNegative(DemandTipsDialog dialog) {
                    dialog.dismiss();
                }
            };
            // The dialog ignores back and outside touches; its positive button closes the
            // activity, while the negative one closes only the dialog.
            tipsDialog.setCanceledOnTouchOutside(false);
            tipsDialog.setCancelable(false);
            tipsDialog.show();
        }

        @Override
        public void onFails(String error) {
            hideProgress();
            ToastUtil.showShort(error);
        }

        @Override
        public void onCompleteSuccess(CommonResponse bean) {

        }

        @Override
        public void onStopSuccess(CommonResponse bean) {

        }

        @Override
        public void onListSuccess(List<DemandBean> list) {

        }

        @Override
        public void onDetailSuccess(DemandBean demandBean) {

        }
    };

    @Override
    public void onUpdateUserSuccess(LoginEntity loginEntity) {
        // A role of 1 stops here with a toast and the fleet lists keep their old contents; any
        // other role fetches fleets again for the current workPlaceId.
        if (loginEntity.getData().getRole() != null) {
            role = loginEntity.getData().getRole();
            if (role == 1) {
                ToastUtil.showShort("权限不足,请切换工地");
                return;
            }
        }
        carPresenter.getAccessMotorcade(workPlaceId);
        carPresenter.attachView(iCarView);
    }

    @Override
    public void onFails(String msg) {
        // Failure reply for the workplace requests; hides the progress and shows the message.
        hideProgress();
        ToastUtil.showShort(msg);
    }
}
