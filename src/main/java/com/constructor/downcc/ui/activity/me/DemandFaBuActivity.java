/*
 * Keeps a set of on/off switches in step with settings held both on the server and on the device.
 * At start each switch takes its state from a local preference named by its tag, then the server's
 * settings replace those through saved. A tap on a switch sends a copy of the settings with that
 * key flipped. The local state changes only when the server's success callback runs saved. The
 * back button closes the screen and three help buttons go to showWhat.
 */
package com.constructor.downcc.ui.activity.me;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.entity.AdmitSet;
import com.constructor.downcc.ui.activity.me.presenter.AdmitSetPresenter;
import com.constructor.downcc.util.SpUtil;
import com.constructor.downcc.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Site settings screen. Each ImageButton is a toggle whose selected state mirrors a stored
 * preference. The settings are the user's AdmitSet at the server (/home/getAdmitSet and
 * /home/updateAdmitSet); its JSON is kept under KEY_CACHE_AdmitSet, which AdmitSetHelper reads.
 */
public class DemandFaBuActivity extends BaseActivity<AdmitSetPresenter> implements IBaseView {
    /**
     * These fields are assigned by the matching ViewBinding class, which is why they carry no
     * annotations here.
     */
    TextView tv_title;
    ImageButton ibSwitchPreCar;
    ImageButton ibSwitchOrderDetail;
    ImageButton ibSwitchAutoRec;
    ImageButton ibSwitchBack;
    ImageButton ibSwitchLianPai;
    ImageButton ibSwitchPaiZhaoSave;
    ImageButton ibSwitchPaiZhaoAutoOpen;
    ImageButton ibSwitchDingWei;
    ImageButton ibSwitchDate;
    ImageButton ibSwitchGongDiName;
    ImageButton ibSwitchPaiZhaoCount;
    ImageButton ibSwitchHuoWuLeiXing;
    ImageButton ibSwitchAutoPrint;

    /**
     * Every switch is added here in initView, and onViewClicked uses this list to tell switch taps
     * apart from other clicks.
     */
    private List<ImageButton> switches = new ArrayList<>();
    /** The settings as the server last answered or took them. */
    private JSONObject admitSet = new JSONObject();

    @Override
    protected AdmitSetPresenter createPresenter() {
        // The activity passes itself to the presenter as its IBaseView.
        return new AdmitSetPresenter(this);
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_gongdi_setting;
    }

    @Override
    public void initView() {
        tv_title.setText("工地设置");
        switches.add(ibSwitchPreCar);
        switches.add(ibSwitchOrderDetail);
        switches.add(ibSwitchAutoRec);
        switches.add(ibSwitchBack);
        switches.add(ibSwitchLianPai);
        switches.add(ibSwitchPaiZhaoSave);
        switches.add(ibSwitchPaiZhaoAutoOpen);
        switches.add(ibSwitchDingWei);
        switches.add(ibSwitchDate);
        switches.add(ibSwitchGongDiName);
        switches.add(ibSwitchPaiZhaoCount);
        switches.add(ibSwitchHuoWuLeiXing);
        switches.add(ibSwitchAutoPrint);
        for (ImageButton imageButton : switches) {
            // Switch listeners are set here, not by the binding class, and they send taps to the
            // default branch of onViewClicked.
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DemandFaBuActivity.this.onViewClicked(view);
                }
            });
            // The button's tag is the preference key of its switch state
            String tag = String.valueOf(imageButton.getTag());
            // A key with no stored value reads as 1, so each switch shows as on until a stored or
            // server value says otherwise.
            int status = (int) SpUtil.get(tag, 1);
            if (status == 1) {
                imageButton.setSelected(true);
            } else {
                imageButton.setSelected(false);
            }
        }
        // fastjson turns the response data into a JSON string, which becomes an org.json object;
        // null data keeps the local states, and a conversion error is shown as a toast.
        mPresenter.getAdmitSet(response -> {
            try {
                if (response.getData() != null) {
                    saved(new JSONObject(JSON.toJSONString(response.getData())));
                }
            } catch (Exception e) {
                ToastUtil.showShort(e.toString());
            }
        });
    }

    /**
     * Keeps the settings: each switch's value under its key and in its state, and the whole as
     * the JSON that AdmitSetHelper reads.
     */
    private void saved(JSONObject settings) {
        // The accepted settings become the base that the next toggle copies.
        admitSet = settings;
        for (ImageButton imageButton : switches) {
            String tag = String.valueOf(imageButton.getTag());
            // A key that is missing or not numeric counts as 1, so a reply without, say, the
            // PreCar key leaves that switch on.
            int status = settings.optInt(tag, 1);
            SpUtil.put(tag, status);
            imageButton.setSelected(status == 1);
        }
        SpUtil.saveObj2SP(settings.toString(), "KEY_CACHE_AdmitSet");
    }

    /** Turns the switch over and sends the settings with its new value to the server. */
    private void toggle(View view) throws Exception {
        // The settings are copied through their string form, so admitSet stays unchanged if the
        // update is never confirmed.
        final JSONObject settings = new JSONObject(admitSet.toString());
        // A selected switch is sent as 0 and an unselected one as 1, so tapping a switch that
        // shows on asks the server for off.
        settings.put(String.valueOf(view.getTag()), view.isSelected() ? 0 : 1);
        // The switch state and local cache are updated only inside the success callback; no
        // failure callback is passed here.
        mPresenter.updateAdmitSet(JSON.parseObject(settings.toString(), AdmitSet.class), response -> saved(settings));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // The three help buttons share one handler, and any exception it throws is only
            // printed.
            case R.id.ibWhatPaiDan:
            case R.id.ibWhatPaiZhao:
            case R.id.ibWhatPaiZhaoAutoOpen:
                try {
                    showWhat(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Only views registered as switches are toggled; any other id falls through
                // without effect.
                if (switches.contains(view)) {
                    try {
                        toggle(view);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    private void showWhat(View v) throws Exception {
        new JSONObject();
    }
}
