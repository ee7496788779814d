package com.constructor.downcc.ui.activity.me;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Site settings screen. Each ImageButton is a toggle whose selected state mirrors a stored
 * preference.
 */
public class DemandFaBuActivity extends BaseActivity {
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

    private List<ImageButton> switches = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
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
        // All thirteen buttons must already be bound, because the loop below dereferences each
        // one.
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
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DemandFaBuActivity.this.onViewClicked(view);
                }
            });
            // The button's tag is the preference key of its switch state
            String tag = String.valueOf(imageButton.getTag());
            // A missing preference defaults to 1, so an unset switch shows as on. Only exactly 1
            // counts as selected.
            int status = (int) SpUtil.get(tag, 1);
            if (status == 1) {
                imageButton.setSelected(true);
            } else {
                imageButton.setSelected(false);
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // The three help buttons share one path. Any exception from showWhat is printed and
            // swallowed, so the screen stays open.
            case R.id.ibWhatPaiDan:
            case R.id.ibWhatPaiZhao:
            case R.id.ibWhatPaiZhaoAutoOpen:
                try {
                    showWhat(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void showWhat(View v) throws Exception {
        new JSONObject();
    }
}
