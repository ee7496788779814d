/*
 * Settings screen for the voice reminder switch. It reads the saved flag under
 * Constant.VOICEONOROFF, defaulting to on, and shows the matching icon. Each tap on the switch
 * flips the flag, swaps the icon, shows a toast and saves the new value. It also holds helpers
 * that open the Do Not Disturb access settings and register a JPush basic notification style under
 * builder id 1.
 */
package com.constructor.downcc.ui.activity.me;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.util.SpUtil;
import com.constructor.downcc.util.ToastUtil;

public class VoiceActivity extends BaseActivity {

    TextView tv_title;
    ImageView iv_switch;
    /**
     * This in-memory copy is overwritten from storage in initView, so the true here matters only
     * before that.
     */
    private boolean voiceOn = true;//默认开启语音提醒
    private AudioManager audioManager;

    @Override
    public void initView() {
        tv_title.setText("音效设置");
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // SpUtil.get returns a boxed value that is cast to boolean; with nothing saved, the
        // default true applies.
        voiceOn = (boolean) SpUtil.get(Constant.VOICEONOROFF,true);
        if (voiceOn) {
            iv_switch.setImageResource(R.mipmap.ic_on);
        } else {
            iv_switch.setImageResource(R.mipmap.ic_off);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_voice;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_switch:
                toggleVoice();
                break;
        }
    }

    /**
     * 切换语音提醒开关并保存
     */
    private void toggleVoice() {
        // The icon and the toast follow the new value, not the old one.
        if (voiceOn) {//关闭
            voiceOn = false;
            iv_switch.setImageResource(R.mipmap.ic_off);
            ToastUtil.showShort("语音提醒关闭成功");

        } else {//开启
            voiceOn = true;
            iv_switch.setImageResource(R.mipmap.ic_on);
            ToastUtil.showShort("语音提醒开启成功");
        }
        // The save runs after either branch, so the stored flag always matches the icon shown.
        SpUtil.put(Constant.VOICEONOROFF, voiceOn);
    }
    /**
     * 未获得“不打扰”访问权限时，跳转到权限设置页
     */
    private void getDoNotDisturb() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Below API level N nothing happens; from N on, the system notification-policy access
        // settings open only when access is not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !notificationManager.isNotificationPolicyAccessGranted()) {
            startActivity(new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
        }
    }

    /**
     * 设置基础样式
     */
    private void setStyleBasic(boolean withSound) {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.mipmap.ic_launch;
        // FLAG_AUTO_CANCEL removes the notification once the user taps it.
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;  //设置为自动消失
        if (withSound) {
            // Only one default is set per call, so withSound true gives sound without lights, and
            // false gives lights without sound.
            builder.notificationDefaults = Notification.DEFAULT_SOUND;  //设置为铃声
        } else {
            builder.notificationDefaults = Notification.DEFAULT_LIGHTS;  //设置为闪灯
        }
        // Pushes that request builder id 1 use this style; registering id 1 again replaces it.
        JPushInterface.setPushNotificationBuilder(1, builder);
    }
}
