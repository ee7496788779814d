/*
 * Runs the screen for entering one day's attendance, which has editable worker rows in a
 * non-scrolling list and a three-column photo grid. Photos come from an image picker into
 * selImageList. Tapping tv_upload encodes them on a worker thread into array, and mHandler then
 * hands array to FilePresenter on the main thread. A successful upload replaces uploadList with
 * the returned files. Submitting checks every row with judge, joins the uploaded paths into one
 * comma string, sends it with the rows through KaoQinPresenter, and closes the screen on success.
 */
package com.constructor.downcc.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.request.KaoQinRequset;
import com.constructor.downcc.entity.response.FileBean;
import com.constructor.downcc.entity.response.KaoQinEntity;
import com.constructor.downcc.ui.activity.home.presenter.FilePresenter;
import com.constructor.downcc.ui.activity.home.presenter.KaoQinPresenter;
import com.constructor.downcc.ui.activity.home.view.IFileView;
import com.constructor.downcc.ui.activity.home.view.IKaoQinView;
import com.constructor.downcc.ui.adapter.ImagePickerAdapter;
import com.constructor.downcc.ui.adapter.KaoQinCurrentAdapter;
import com.constructor.downcc.util.BitmapUtil;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.util.ToastUtil;
import com.coorchice.library.SuperTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the photo adapter's item listener, so taps on photo cells and on the add cell arrive
 * in onItemClick.
 */
public class KaoQinCurrentActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.stv_operate_left)
    SuperTextView stv_operate_left;

    @BindView(R.id.stv_operate_right)
    SuperTextView stv_operate_right;

    @BindView(R.id.recyclerView_phone)
    RecyclerView recyclerView_phone;

    private KaoQinCurrentAdapter adapter;
    private KaoQinPresenter kaoQinPresenter;
    private FilePresenter filePresenter;
    private KaoQinRequset requset;
    /**
     * The rows shown by the adapter and sent on submit. The DELETE branch never removes the last
     * remaining row.
     */
    private ArrayList<KaoQinRequset.KaoQinCurrentBean> list=new ArrayList<>();
    private ImagePickerAdapter imagePickerAdapter;
    /**
     * selImageList holds every photo chosen so far and backs imagePickerAdapter. images holds only
     * the latest batch returned by the picker and stays null until the first pick.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    private ArrayList<ImageItem> images = null;
    private BasePopupView popupView;
    /**
     * Rebuilt from uploadList on each submit.
     */
    private String imagesUpload="";//上传图片

    /**
     * Filled by the worker thread in upload and read by mHandler afterwards. A slot stays null
     * when its photo path is empty or the file does not exist.
     */
    private String[] array;
    /**
     * The files returned by the last successful photo upload. add() joins their paths into
     * imagesUpload.
     */
    private List<FileBean> uploadList = new ArrayList<>();
    @Override
    protected BasePresenter createPresenter() {
        // Returns no base presenter; both presenters here are created and started by hand.
        return null;
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_kaoqin_current;
    }

    @Override
    public void initView() {
        tv_title.setText("当日考勤");
        // Created here, ahead of any upload, because mHandler calls filePresenter.baseUpload as
        // soon as the encoding finishes.
        filePresenter = new FilePresenter();
        filePresenter.onCreate();
    }

    @Override
    public void initData() {
        initRecyclerView();
    }
    private void  initRecyclerView2(){
        list.add(new KaoQinRequset.KaoQinCurrentBean("","","","","","","",""));
        ScrollLockLayoutManager layoutManager = new ScrollLockLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new KaoQinCurrentAdapter(this, list);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemDeleteClickListener(new KaoQinCurrentAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(String str,int position) {
                switch (str) {
                    case "gongshi":
                        String[] gongshi={"小时","天"};
                        new XPopup.Builder(KaoQinCurrentActivity.this).maxHeight(600)
                                .asCenterList(null, gongshi,
                                        new OnSelectListener(){

                                            @Override
                                            public void onSelect(int i, String s) {
                                                switch (i){
                                                    case 0:
                                                        list.get(position).setWorkTimeText(gongshi[0]);
                                                        list.get(position).setWorkTimeType("1");
                                                        break;
                                                    case 1:
                                                        list.get(position).setWorkTimeText(gongshi[1]);
                                                        list.get(position).setWorkTimeType("2");
                                                        break;
                                                }
                                                adapter.notifyDataSetChanged();
                                            }
                                        })
                                .show();
                        break;
                    case "gongzhong":
                        String[] gongzhong={"现场主管","签卡员","挖机",
                        "清洁工","其它"};
                        new XPopup.Builder(KaoQinCurrentActivity.this).maxHeight(600)
                                .asCenterList(null, gongzhong,
                                        new OnSelectListener(){

                                            @Override
                                            public void onSelect(int i, String s) {
                                               list.get(position).setWorkName(s);
                                               list.get(position).setWorkerType(i+1+"");
                                                    adapter.notifyDataSetChanged();
                                            }
                                        })
                                .show();
                        break;
                    case "DELETE":
                        if (list.size()>1){
                            list.remove(position);
                            adapter.notifyDataSetChanged();
                        }else {
                            ToastUtil.showShort("至少添加一条考勤!");
                        }
                        break;
                }
            }
        });
    }
    private void  initRecyclerView(){
        // Seeds one blank row with eight empty fields, so the form opens with a single entry to
        // fill.
        list.add(new KaoQinRequset.KaoQinCurrentBean("","","","","","","",""));
        ScrollLockLayoutManager layoutManager = new ScrollLockLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // With scrolling off, this list never scrolls vertically by itself.
        layoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new KaoQinCurrentAdapter(this, list);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemDeleteClickListener(new KaoQinCurrentAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(String str,int position) {
                // The adapter reports which control in a row was tapped, along with the row's
                // position. "gongshi" picks the unit of work time, "gongzhong" picks the worker
                // type, and "DELETE" removes the row.
                switch (str) {
                    case "gongshi":
                        String[] gongshi={"小时","天"};
                        new XPopup.Builder(KaoQinCurrentActivity.this).maxHeight(600)
                                .asCenterList(null, gongshi,
                                        new OnSelectListener(){

                                            @Override
                                            public void onSelect(int i, String s) {
                                                // Maps the chosen unit to a type code. Index 0
                                                // (hours) stores "1" and index 1 (days) stores "2",
                                                // together with the label that is shown.
                                                switch (i){
                                                    case 0:
                                                        list.get(position).setWorkTimeText(gongshi[0]);
                                                        list.get(position).setWorkTimeType("1");
                                                        break;
                                                    case 1:
                                                        list.get(position).setWorkTimeText(gongshi[1]);
                                                        list.get(position).setWorkTimeType("2");
                                                        break;
                                                }
                                                // Rebinds the whole list so the changed row shows
                                                // its new text.
                                                adapter.notifyDataSetChanged();
                                            }
                                        })
                                .show();
                        break;
                    case "gongzhong":
                        String[] gongzhong={"现场主管","签卡员","挖机",
                                "清洁工","其它"};
                        new XPopup.Builder(KaoQinCurrentActivity.this).maxHeight(600)
                                .asCenterList(null, gongzhong,
                                        new OnSelectListener(){

                                            @Override
                                            public void onSelect(int i, String s) {
                                                // Stores the visible label and a 1-based type code.
                                                // For example, choosing the third entry (index 2)
                                                // stores "3".
                                                list.get(position).setWorkName(s);
                                                list.get(position).setWorkerType(i+1+"");
                                                adapter.notifyDataSetChanged();
                                            }
                                        })
                                .show();
                        break;
                    case "DELETE":
                        // Only removes a row while more than one exists. On the last row it shows
                        // a toast instead.
                        if (list.size()>1){
                            list.remove(position);
                            adapter.notifyDataSetChanged();
                        }else {

                            ToastUtil.showShort("至少添加一条考勤!");
                        }
                        break;
                }
            }
        });
        // The adapter gets a limit of 3 photos, and the grid uses 3 columns to match.
        imagePickerAdapter = new ImagePickerAdapter(this, selImageList, 3);
        imagePickerAdapter.setOnItemClickListener(this);
        recyclerView_phone.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView_phone.setHasFixedSize(true);
        recyclerView_phone.setAdapter(imagePickerAdapter);

    }
    @OnClick({R.id.iv_left, R.id.stv_operate_left, R.id.stv_operate_right,
                    R.id.tv_upload,R.id.tv_add})
    public void onViewClicked(View view) {
        // The back icon and the left operate button both simply close the screen.
        switch (view.getId()) {
            case R.id.iv_left:
            case R.id.stv_operate_left:
                finish();
                break;
            case R.id.stv_operate_right:
                // Submits the attendance. This does not require an upload first, and with an empty
                // uploadList the images field is sent as an empty string.
                add();
                break;
            case R.id.tv_upload:
                // Starts the upload only when at least one photo is selected; otherwise it asks
                // the user to add photos.
                if (selImageList!=null&&selImageList.size()!=0){
                    upload();
                }else{
                    ToastUtil.showLong("请添加照片");
                }
                break;
            case R.id.tv_add:
                // Appends a blank row, built the same way as the seed row, so several workers can
                // be entered.
                KaoQinRequset.KaoQinCurrentBean bean=new KaoQinRequset.KaoQinCurrentBean("","","","","","","","");
                list.add(bean);
                adapter.notifyDataSetChanged();
                break;
        }
    }
    /**
     * Encodes the photos off the main thread, then posts message 1 to mHandler, which starts the
     * network upload on the thread that owns the handler.
     */
    private void upload(){
        showProgress("");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The array is sized to match the selection, so its indexes line up with the
                // photos. Each readable photo becomes the Constant.BASE64 prefix followed by its
                // encoded text, using 80 as the quality argument.
                array=new String[selImageList.size()];
                for (int i = 0; i<selImageList.size(); i++) {
                    if (!TextUtils.isEmpty(selImageList.get(i).path)&&new File(selImageList.get(i).path).exists())
                        array[i]=Constant.BASE64+BitmapUtil.bitmapToStringWithOutCompress(selImageList.get(i).path,80);
                }
                // The message's what value of 1 is the only case mHandler acts on.
                Message message = mHandler.obtainMessage();
                message.what = 1;
                mHandler.sendMessage(message);

            }
        }).start();
    }
    private void upload2(){
        showProgress("");
        new Thread(new Runnable() {
            @Override
            public void run() {

                Message message = mHandler.obtainMessage();
                message.what = 1;
                mHandler.sendMessage(message);

            }
        }).start();
    }
    private void add() {
        // Stops at the first incomplete row, and judge has already shown the reason.
        if (!judge())return;
        requset = new KaoQinRequset();
        // Reset before joining, so that repeated submits do not pile up paths from earlier
        // attempts.
        imagesUpload = "";

        try {
            // Each path is followed by a comma, so two files at paths a and b give "a,b,".
            for (int m = 0; m < uploadList.size(); m++) {
               imagesUpload +=uploadList.get(m).getPath()+",";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        requset.setImages(imagesUpload);
        requset.setPersonList(list);
        showProgress("");
        // A new presenter is created and started on every submit, and addAttend is called before
        // the view is attached.
        kaoQinPresenter = new KaoQinPresenter();
        kaoQinPresenter.onCreate();
        kaoQinPresenter.addAttend(requset);
        kaoQinPresenter.attachView(iKaoQinView);
        MyLog.i(TAG, imagesUpload);
        MyLog.i(TAG, requset.toString());

    }
    /**
     * Checks the rows in order and, within each row, checks work type, name, work time unit and
     * work time in that order. The first empty field found shows its own toast and returns false.
     * For example, a second row without a name shows the name prompt, even if later rows are fine.
     */
    private boolean judge(){
        boolean flag=false;
        for (int i=0;i<list.size();i++){
            KaoQinRequset.KaoQinCurrentBean bean=list.get(i);
            if (TextUtils.isEmpty(bean.getWorkName())){
                ToastUtil.showShort("请选择工种");
                return flag;
            }
            if (TextUtils.isEmpty(bean.getName())){
                ToastUtil.showShort("请输入姓名");
                return flag;
            }
            if (TextUtils.isEmpty(bean.getWorkTimeText())){
                ToastUtil.showShort("请选择工时类型");
                return flag;
            }
            if (TextUtils.isEmpty(bean.getWorkTime())){
                ToastUtil.showShort("请输入工时");
                return flag;
            }
        }
        flag=true;
        return flag;
    }
    /**
     * Receives the submit result. On success it hides progress, shows the server's message and
     * closes the screen. On failure it keeps the screen open so the user can submit again.
     */
    IKaoQinView iKaoQinView = new IKaoQinView() {
        @Override
        public void onSuccess(List<KaoQinEntity> data) {

        }

        @Override
        public void onAddSuccess(CommonResponse data) {
            hideProgress();
            ToastUtil.showShort(data.getMsg());
            finish();
        }

        @Override
        public void onFails(String msg) {
            hideProgress();
            ToastUtil.showShort(msg);
        }
    };
    @Override
    public void onItemClick(View view, ImagePickerAdapter.ViewName viewName, int position, int data) {
        // A position equal to the number of photos is the add cell after the last photo, so it
        // opens the picker. If either permission check fails, the picker does not open.
        if (data == selImageList.size()) {
            if (!checkStoragePermission()) return;
            if (!checkCameraPermission()) return;
            // Each pick is limited to one image, and the "TAKE" extra is set to true for the
            // picker.
            ImagePicker.getInstance().setSelectLimit(1);
            Intent intent = new Intent(this, ImageGridActivity.class);
            intent.putExtra("TAKE", true);
            startActivityForResult(intent, 100);
        } else {
            // Removes a photo only after at least one pick has returned in this activity, because
            // images is null until then.
            if (view.getId() == R.id.iv_delete) {//删除
                if (images != null) {
                    selImageList.remove(data);
                    imagePickerAdapter.setImages(selImageList);
                }
            } else {//预览图片
                Intent intent = new Intent(this, ImagePreviewDelActivity.class);
                // Previews the adapter's current photos, opening at the one that was tapped.
                intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) imagePickerAdapter.getImages());
                intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, data);
                intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 with request code 100 adds photos; any other result is ignored.
        if (resultCode == 1004) {
            if (data != null) {
                switch (requestCode) {
                    case 100:
                        //添加图片返回
                        images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                        // New picks are appended, so photos accumulate across several picks.
                        selImageList.addAll(images);
                        imagePickerAdapter.setImages(selImageList);
                        break;
                }
            } else {
                ToastUtil.showShort("没有数据");
            }
        }
    }

    /**
     * Receives the photo upload result. On success or failure it hides the progress shown by
     * upload.
     */
    IFileView iFileView=new IFileView() {
        @Override
        public void onSingleSuccess(FileBean fileBean) {

        }

        @Override
        public void onSuccess(List<FileBean> data) {
            hideProgress();
            ToastUtil.showShort("图片上传成功");
            // Each upload sends every selected photo, so its entries replace the earlier ones, and
            // add() builds imagesUpload from them.
            uploadList.clear();
            uploadList.addAll(data);
        }

        @Override
        public void onFails(String msg) {
            hideProgress();
            ToastUtil.showShort(msg);
        }
    };
    /**
     * Created on the main thread, so handleMessage runs there. This lets it call filePresenter
     * with the array that the worker thread filled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 1:
                    // Starts the upload of every encoded photo, then attaches iFileView to receive
                    // the result.
                    filePresenter.baseUpload(array);
                    filePresenter.attachView(iFileView);
                    break;

            }
        }
    };
    /**
     * A vertical LinearLayoutManager that has a switch to turn off its own vertical scrolling.
     */
    public class ScrollLockLayoutManager extends LinearLayoutManager {
        private boolean isScrollEnabled = true;

        public ScrollLockLayoutManager(Context context) {
            super(context);
        }

        public ScrollLockLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public ScrollLockLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        public void setScrollEnabled(boolean flag) {
            this.isScrollEnabled = flag;
        }

        /**
         * Allows vertical scrolling only when the switch is on and LinearLayoutManager itself
         * allows it. The attendance list turns the switch off.
         */
        @Override
        public boolean canScrollVertically() {
            //重写父类方法
            return isScrollEnabled && super.canScrollVertically();
        }
    }

}
