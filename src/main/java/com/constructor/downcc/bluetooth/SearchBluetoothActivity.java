/*
 * Lists the paired Bluetooth devices by name and address and marks the one in use. The devices and
 * their labels are added in the same loop, so a tapped row's position picks the matching device.
 * Tapping sets the address for this run, saves it under KEY_PRINTER for BluetoothController to
 * restore later, and finishes with RESULT_OK; the back arrow finishes without a result.
 */
package com.constructor.downcc.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.bluetooth.base.AppInfo;
import com.constructor.downcc.util.SpUtil;
import com.constructor.downcc.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Chooses the printer among the paired Bluetooth devices. The chosen one becomes AppInfo.btAddress
 * and is remembered for later runs; the screen then closes with RESULT_OK.
 */
public class SearchBluetoothActivity extends BaseActivity<BasePresenter> {
    /**
     * Shared with BluetoothController, which reads the saved address under this key.
     */
    static final String KEY_PRINTER = "KEY_BT_PRINTER";

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.lv_devices)
    ListView lv_devices;

    /**
     * Kept in the same order as the names shown in the list, so a row position indexes both.
     */
    private final List<BluetoothDevice> devices = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search_bluetooth;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; BaseActivity skips detaching when this is null.
        return null;
    }

    @Override
    public void initView() {
        tv_title.setText("选择打印机");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        List<String> names = new ArrayList<>();
        // With Bluetooth off or missing, the list stays empty and only the hint is shown.
        if (adapter != null && adapter.isEnabled()) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                devices.add(device);
                // A device named P1 is listed as "P1", two spaces and its address; a device
                // without a name shows only its address.
                String name = device.getName() == null ? device.getAddress() : device.getName() + "  " + device.getAddress();
                // The device whose address matches the one in use gets the "current" tag.
                names.add(device.getAddress().equals(AppInfo.btAddress) ? name + "（当前）" : name);
            }
            tv_hint.setText(devices.isEmpty() ? "没有已配对的设备，请先在系统设置中配对打印机" : "已配对的设备");
        } else {
            tv_hint.setText("请打开蓝牙...");
        }
        lv_devices.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        lv_devices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BluetoothDevice device = devices.get(position);
                AppInfo.btAddress = device.getAddress();
                // Saving the address lets BluetoothController.init pick this printer again on a
                // later run.
                SpUtil.put(KEY_PRINTER, device.getAddress());
                ToastUtil.showShort("已选择打印机 " + (device.getName() == null ? device.getAddress() : device.getName()));
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        // Finishing without setResult gives the caller RESULT_CANCELED.
        finish();
    }
}
