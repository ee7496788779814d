/*
 * Connects DemandFaBuActivity's title and thirteen switch fields to the views under a root view.
 * It also routes clicks on the back button and three help buttons to onViewClicked through
 * debounced listeners. The switches are bound only as fields: their click handling comes from the
 * activity's initView, which reads these fields, so binding has to finish before initView runs.
 * unbind clears the fields and the four listeners and can be called only once.
 */
package com.constructor.downcc.ui.activity.me;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.constructor.downcc.R;

public class DemandFaBuActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks a binding that has already been undone.
     */
    private DemandFaBuActivity target;

    /**
     * The four clickable views are held only here, because the activity declares no fields for
     * them; unbind needs them to remove their listeners.
     */
    private View ivLeftView;
    private View ibWhatPaiDanView;
    private View ibWhatPaiZhaoView;
    private View ibWhatPaiZhaoAutoOpenView;

    /**
     * Uses the decor view as the root, so ids are searched across the whole window.
     */
    public DemandFaBuActivity_ViewBinding(DemandFaBuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of another type fails the lookup with the quoted description, so
     * layout mismatches show up at bind time.
     */
    public DemandFaBuActivity_ViewBinding(final DemandFaBuActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The switch buttons get fields but no listener here; initView gives them plain listeners,
        // so their taps are not debounced.
        target.ibSwitchPreCar = Utils.findRequiredViewAsType(source, R.id.ibSwitchPreCar, "field 'ibSwitchPreCar'", ImageButton.class);
        target.ibSwitchOrderDetail = Utils.findRequiredViewAsType(source, R.id.ibSwitchOrderDetail, "field 'ibSwitchOrderDetail'", ImageButton.class);
        target.ibSwitchAutoRec = Utils.findRequiredViewAsType(source, R.id.ibSwitchAutoRec, "field 'ibSwitchAutoRec'", ImageButton.class);
        target.ibSwitchBack = Utils.findRequiredViewAsType(source, R.id.ibSwitchBack, "field 'ibSwitchBack'", ImageButton.class);
        target.ibSwitchLianPai = Utils.findRequiredViewAsType(source, R.id.ibSwitchLianPai, "field 'ibSwitchLianPai'", ImageButton.class);
        target.ibSwitchPaiZhaoSave = Utils.findRequiredViewAsType(source, R.id.ibSwitchPaiZhaoSave, "field 'ibSwitchPaiZhaoSave'", ImageButton.class);
        target.ibSwitchPaiZhaoAutoOpen = Utils.findRequiredViewAsType(source, R.id.ibSwitchPaiZhaoAutoOpen, "field 'ibSwitchPaiZhaoAutoOpen'", ImageButton.class);
        target.ibSwitchDingWei = Utils.findRequiredViewAsType(source, R.id.ibSwitchDingWei, "field 'ibSwitchDingWei'", ImageButton.class);
        target.ibSwitchDate = Utils.findRequiredViewAsType(source, R.id.ibSwitchDate, "field 'ibSwitchDate'", ImageButton.class);
        target.ibSwitchGongDiName = Utils.findRequiredViewAsType(source, R.id.ibSwitchGongDiName, "field 'ibSwitchGongDiName'", ImageButton.class);
        target.ibSwitchPaiZhaoCount = Utils.findRequiredViewAsType(source, R.id.ibSwitchPaiZhaoCount, "field 'ibSwitchPaiZhaoCount'", ImageButton.class);
        target.ibSwitchHuoWuLeiXing = Utils.findRequiredViewAsType(source, R.id.ibSwitchHuoWuLeiXing, "field 'ibSwitchHuoWuLeiXing'", ImageButton.class);
        target.ibSwitchAutoPrint = Utils.findRequiredViewAsType(source, R.id.ibSwitchAutoPrint, "field 'ibSwitchAutoPrint'", ImageButton.class);
        // The back button only triggers onViewClicked, where it finishes the activity.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Taps on the help buttons reach the branch of onViewClicked that calls showWhat.
        view = Utils.findRequiredView(source, R.id.ibWhatPaiDan, "method 'onViewClicked'");
        ibWhatPaiDanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibWhatPaiZhao, "method 'onViewClicked'");
        ibWhatPaiZhaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibWhatPaiZhaoAutoOpen, "method 'onViewClicked'");
        ibWhatPaiZhaoAutoOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DemandFaBuActivity target = this.target;
        // A second unbind fails here instead of touching listeners that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's switch and title fields are null, so nothing may read
        // them once unbinding has run.
        target.tv_title = null;
        target.ibSwitchPreCar = null;
        target.ibSwitchOrderDetail = null;
        target.ibSwitchAutoRec = null;
        target.ibSwitchBack = null;
        target.ibSwitchLianPai = null;
        target.ibSwitchPaiZhaoSave = null;
        target.ibSwitchPaiZhaoAutoOpen = null;
        target.ibSwitchDingWei = null;
        target.ibSwitchDate = null;
        target.ibSwitchGongDiName = null;
        target.ibSwitchPaiZhaoCount = null;
        target.ibSwitchHuoWuLeiXing = null;
        target.ibSwitchAutoPrint = null;

        // Only the four listeners set by this class are removed; the listeners initView put on the
        // switches are left in place.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ibWhatPaiDanView.setOnClickListener(null);
        ibWhatPaiDanView = null;
        ibWhatPaiZhaoView.setOnClickListener(null);
        ibWhatPaiZhaoView = null;
        ibWhatPaiZhaoAutoOpenView.setOnClickListener(null);
        ibWhatPaiZhaoAutoOpenView = null;
    }
}
