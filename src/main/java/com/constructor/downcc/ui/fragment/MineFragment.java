/*
 * Shows the signed-in user's profile page. Name, phone and role come from the login entity cached
 * through SpUtil. Company, coupon count and balance come from a QuanPresenter self-info request,
 * issued on every onFragmentResume and answered through iQuanView. Menu rows open other
 * activities, clear the app cache after a confirmation, start a share, or log out. Sharing uses
 * the cached self-info share link when there is one; otherwise it sets showShareImmediately and
 * refetches, so that onSuccess opens the share board. Logout clears stored session data and posts
 * a message to mHandler, which resets the push alias and tags, retrying through the same handler
 * after failures.
 */
package com.constructor.downcc.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.constructor.downcc.MyApplication;
import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseFragment;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.response.LoginEntity;
import com.constructor.downcc.entity.response.QuanBean;
import com.constructor.downcc.eventbus.TimeEvent;
import com.constructor.downcc.ui.activity.business.BusinessActivity;
import com.constructor.downcc.ui.activity.login.LoginActivity;
import com.constructor.downcc.ui.activity.me.AboutActivity;
import com.constructor.downcc.ui.activity.me.DaKaRecordActivity;
import com.constructor.downcc.ui.activity.me.GongGaoActivity;
import com.constructor.downcc.ui.activity.me.KaoQinRecordActivity;
import com.constructor.downcc.ui.activity.me.MessageActivity;
import com.constructor.downcc.ui.activity.me.ModifyPhoneActivity;
import com.constructor.downcc.ui.activity.me.MyDemandNewActivity;
import com.constructor.downcc.ui.activity.me.MyQuanActivity;
import com.constructor.downcc.ui.activity.me.VoiceActivity;
import com.constructor.downcc.ui.activity.wallet.ShareAccountActivity;
import com.constructor.downcc.ui.presenter.QuanPresenter;
import com.constructor.downcc.ui.view.IQuanView;
import com.constructor.downcc.util.FileUtils;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.util.SpUtil;
import com.constructor.downcc.util.ToastUtil;
import com.constructor.downcc.widget.dialog.InformationTipsDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {
    protected static final String TAG = MineFragment.class.getSimpleName();

    TextView tv_name;

    TextView tv_huancun;

    TextView tv_company;

    TextView tv_youquan_company;

    TextView tv_youquan_person;

    TextView tv_position;

    TextView tv_phone;

    private LoginEntity loginEntity;

    TextView ivTest;

    private ShareAction mShareAction;

    private QuanPresenter quanPresenter;

    /**
     * Only Constant.ORDER_PROGRAM events reload the cached name, phone and role; every other type
     * is just logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRefresh(TimeEvent timeEvent) {
        MyLog.i(TAG, "接收事件: " + timeEvent);
        switch (timeEvent.getType()) {
            case Constant.ORDER_PROGRAM:
                initUserInfo();
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        MyLog.i(TAG, "加载了:" + "initData() ");
        // Pairs with unregisterEventBus in onDestroy, so setRefresh receives events from here
        // until the fragment is destroyed.
        registerEventBus(this);
        MyLog.i(TAG, "注册");
        // ivTest is always hidden once initData has run.
        ivTest.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        MyLog.i(TAG, "加载了:" + "loadData() ");
    }

    @Override
    public void onFragmentResume() {
        // Profile text is reloaded from the cache on every resume. The cache-size label is
        // recomputed each time as well, so clears made elsewhere are shown.
        initUserInfo();
        tv_huancun.setText(FileUtils.getTotalCacheSize(getActivity()));
        MyLog.i(TAG, "加载了:" + "onFragmentResume() ");

        // The progress shown here is hidden in either iQuanView callback. A fresh presenter
        // replaces the earlier one on each resume, and share() later reuses whichever one is
        // current.
        showProgress("");
        quanPresenter = new QuanPresenter();
        quanPresenter.onCreate();
        quanPresenter.oneselfInfo();
        quanPresenter.attachView(iQuanView);
    }

    /**
     * Counts scheduled retries of the alias and tag reset. Nothing in this class resets it, so one
     * fragment instance makes at most five retries in total.
     */
    private int cancelAliasRetries = 0;//当前获取tagalias递增
    /**
     * Receives the self-info result. A null bean only hides the progress and leaves the displayed
     * values unchanged.
     */
    IQuanView iQuanView = new IQuanView() {
        @Override
        public void onSuccess(QuanBean quanBean) {
            hideProgress();
            if (quanBean != null) {
                // Set by share() when no cached share link existed. It is cleared after one use,
                // so later resume refreshes do not reopen the share board.
                if (showShareImmediately) {
                    share(quanBean);
                    showShareImmediately = false;
                }

                // QuanPresenter.oneselfInfo has saved it under SP_ONESELFINFO.

                if (quanBean.getTicket() == null) {
                    // A null ticket or balance shows as "0" and an empty company as blank text, so
                    // values from an earlier response are always overwritten.
                    tv_youquan_company.setText("0");
                } else {
                    tv_youquan_company.setText(quanBean.getTicket() + "");
                }

                if (quanBean.getAccountBalance() == null) {
                    tv_youquan_person.setText("0");
                } else {
                    tv_youquan_person.setText(quanBean.getAccountBalance() + "");
                }

                if (TextUtils.isEmpty(quanBean.getCompany())) {
                    tv_company.setText("");
                } else {
                    tv_company.setText(quanBean.getCompany());
                }

            }
        }

        @Override
        public void onFails(String e) {
            hideProgress();
            ToastUtil.showShort(e);
        }
    };

    private void initUserInfo() {
        // Returns early when no login entity or data is cached, leaving the previous texts in
        // place. Roles other than 1 and 2, and a null role, leave tv_position unchanged.
        loginEntity = (LoginEntity) SpUtil.getObjFromSP(Constant.SP_LOGINENTITY);
        if (loginEntity == null || loginEntity.getData() == null) {
            return;
        }
        tv_name.setText(loginEntity.getData().getName());
        tv_phone.setText(loginEntity.getData().getPhone());

        if (loginEntity.getData().getRole() != null) {
            if (loginEntity.getData().getRole() == 1) {
                tv_position.setText("签卡员");
            } else if (loginEntity.getData().getRole() == 2) {
                tv_position.setText("现场主管");
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_daka_jilu:
                getActivity().startActivity(new Intent(getActivity(), DaKaRecordActivity.class));
                break;
            case R.id.tv_kaoqinjilu:
                getActivity().startActivity(new Intent(getActivity(), KaoQinRecordActivity.class));
                break;
            case R.id.rl_clear_data:
                InformationTipsDialog dialog2 = new InformationTipsDialog(getActivity(), "是否清除缓存?") {
                    @Override
                    public void onPositive(InformationTipsDialog dialog) {
                        // The size label is refreshed right after clearing, so the row shows the
                        // new total.
                        FileUtils.clearAllCache(getActivity());
                        tv_huancun.setText(FileUtils.getTotalCacheSize(getActivity()));
                        ToastUtil.showShort("清除缓存成功");
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(InformationTipsDialog dialog) {
                        dialog.dismiss();
                    }
                };
                dialog2.show();
                break;
            case R.id.rl_about:
                getActivity().startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.tv_logout:
                InformationTipsDialog dialog = new InformationTipsDialog(getActivity(), "您确定要退出吗?") {
                    @Override
                    public void onPositive(InformationTipsDialog dialog) {
                        //1.清token
                        SpUtil.remove(Constant.SP_TOKEN);
                        // The login entity is saved again without its token instead of being
                        // removed, so its other fields stay cached. The token, address and
                        // self-info entries are deleted outright.
                        loginEntity.setToken(null);
                        //2.清理LoginEntity缓存
                        SpUtil.saveObj2SP(loginEntity, Constant.SP_LOGINENTITY);
                        //地址
                        SpUtil.remove(Constant.SP_PROVINCEBEAN);
                        //个人详细信息
                        SpUtil.remove(Constant.SP_ONESELFINFO);
                        //取消推送的别名和标签
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_CANCEL_ALIAS));
                        ToastUtil.showShort("退出成功！");
                        //跳到登录界面
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(InformationTipsDialog dialog) {
                        dialog.dismiss();
                    }
                };
                dialog.show();
                break;
            case R.id.tv_gonggao:
            // Both the notice row and the message frame open the same notice screen.
            case R.id.fl_message:
                startActivity(new Intent(getActivity(), GongGaoActivity.class));
                break;
            case R.id.rl_share_wallet:
                // isFaBu is passed as the String "0", not an int, here and for
                // MyDemandNewActivity.
                getActivity().startActivity(new Intent(getActivity(), ShareAccountActivity.class).putExtra("isFaBu", "0"));
                break;
            case R.id.tv_youhuiquan:
                getActivity().startActivity(new Intent(getActivity(), MyQuanActivity.class));
                break;
            case R.id.rl_shangqing:
                getActivity().startActivity(new Intent(getActivity(), BusinessActivity.class));
                break;

            case R.id.rl_share:

                //打开分享的弹窗
                share();
                break;
            case R.id.rl_modify_phone:
                getActivity().startActivity(new Intent(getActivity(), ModifyPhoneActivity.class));
                break;
            case R.id.tv_message:
                getActivity().startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.tv_wodexuqiu:
                getActivity().startActivity(new Intent(getActivity(), MyDemandNewActivity.class).putExtra("isFaBu", "0"));
                break;
            case R.id.rl_voice_setting:
                getActivity().startActivity(new Intent(getActivity(), VoiceActivity.class));
                break;
        }
    }

    //是否想立即分享
    private boolean showShareImmediately = false;
    /**
     * Opens the board at once when the cached self-info has a non-empty share URL. If the entry is
     * missing, has no URL, or reading it throws, it flags showShareImmediately and refetches, and
     * iQuanView.onSuccess then opens the board with the fresh bean.
     */
    private void share() {
        try {
            QuanBean quanBean = (QuanBean) SpUtil.getObjFromSP(Constant.SP_ONESELFINFO);
            if (quanBean != null && !TextUtils.isEmpty(quanBean.getShareUrl())) {
                share(quanBean);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        showShareImmediately = true;
        showProgress("");
        quanPresenter.oneselfInfo();
    }

    //分享
    private void share(final QuanBean quanBean) {
        //1.创建分享对象(指定了分享平台)并传入context上下文
        mShareAction = new ShareAction(getActivity())
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    // Builds a new web share on each tap from the bean captured when the board was
                    // opened. Its title is the share remark and its thumbnail is the launcher
                    // icon, and it is sent to the tapped platform, one of the four in the display
                    // list.
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        //网页类型分享对象
                        UMWeb web = new UMWeb(quanBean.getShareUrl());
                        web.setTitle(quanBean.getShareRemark());
                        web.setThumb(new UMImage(getActivity(), R.mipmap.ic_launch));
                        new ShareAction(getActivity()).withMedia(web)
                                .setPlatform(share_media).setCallback(mShareListener)
                                .share();
                    }
                });

        // Board items are drawn with no background shape behind them.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        mShareAction.open(config);
    }

    /**
     * Every share outcome, including errors and cancels, is ignored.
     */
    private UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    // Handler 和 常量
    private static final int MSG_CANCEL_ALIAS = 2000;
    // 处理 msg 类型
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // MSG_CANCEL_ALIAS is the only message handled. It arrives both from logout,
            // immediately, and from mAliasCallback as a delayed retry.
            switch (msg.what) {
                case MSG_CANCEL_ALIAS:
                    cancleTagAndAlias();
                    break;
                default:
                    MyLog.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    // 取消 设置 标签和 别名
    private void cancleTagAndAlias() {
        // 空字符串
        String aliasStr = "";
        // Sends aliasStr together with an empty tag set; the result is reported to mAliasCallback.
        HashSet<String> tagsStr = new HashSet<String>();
        MyLog.i(TAG, "取消设置标签与别名tags-->" + tagsStr);
        JPushInterface.setAliasAndTags(MyApplication.getContext(), aliasStr, tagsStr, mAliasCallback);
    }

    // 标签 和 别名 回调，失败时 10s 后重试，最多 5 次
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            // Code 0 means success and stores SETTAGALIASCONSTRUCTOR as false. Any other code
            // reposts MSG_CANCEL_ALIAS after 10 * 1000 = 10000 ms while fewer than five retries
            // have been made. For example, after the first failure and five failed retries, the
            // sixth failure is only logged.
            switch (code) {
                case 0:
                    MyLog.i(TAG, "tags-->" + tags);
                    MyLog.i(TAG, "cancel tag and alias success");
                    SpUtil.put(Constant.SETTAGALIASCONSTRUCTOR, false);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    MyLog.e(TAG, logs);
                    if (cancelAliasRetries < 5) {
                        cancelAliasRetries++;
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_CANCEL_ALIAS), 10 * 1000);
                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        // Releases the EventBus subscription made in initData.
        super.onDestroy();
        unregisterEventBus(this);
        MyLog.i(TAG, "取消注册");
    }
}
