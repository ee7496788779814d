/*
 * Lets the user fill in and submit a business listing: title, contact, phone, a
 * province/city/county chosen from a cached region tree, a detail address and coordinates from a
 * map screen, a category fetched from the server, and at most one uploaded image. The region tree
 * is read from shared preferences when the screen opens and flattened into three index-aligned
 * lists for the picker. Image selection, upload and preview run through activity results and the
 * file presenter callback, which fills selImageList. commit validates the fields in order and
 * sends one request built from the fields that the pickers, the map result and the upload callback
 * have set; success posts a BusinessEvent and shows a blocking dialog.
 */
package com.constructor.downcc.ui.activity.business;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.request.BusinessFaBuRequest;
import com.constructor.downcc.entity.response.AreaBean;
import com.constructor.downcc.entity.response.BusinessTypeBean;
import com.constructor.downcc.entity.response.CityBean;
import com.constructor.downcc.entity.response.FileBean;
import com.constructor.downcc.entity.response.ProvinceBean;
import com.constructor.downcc.entity.response.RuleBean;
import com.constructor.downcc.entity.response.ShengBean;
import com.constructor.downcc.eventbus.BusinessEvent;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.ui.activity.business.presenter.BusinessFaBuPresenter;
import com.constructor.downcc.ui.activity.business.presenter.TypePresenter;
import com.constructor.downcc.ui.activity.business.view.IBusinessFaBuView;
import com.constructor.downcc.ui.activity.business.view.ITypeView;
import com.constructor.downcc.ui.activity.home.presenter.FilePresenter;
import com.constructor.downcc.ui.activity.home.view.IFileView;
import com.constructor.downcc.ui.adapter.ImagePickerAdapter;
import com.constructor.downcc.ui.presenter.RulePresenter;
import com.constructor.downcc.ui.view.IRuleView;
import com.constructor.downcc.util.CommonUtils;
import com.constructor.downcc.util.FileUtils;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.util.SpUtil;
import com.constructor.downcc.util.ToastUtil;
import com.constructor.downcc.util.UIUtils;
import com.constructor.downcc.widget.dialog.DemandTipsDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the item-click listener of its own image adapter, so the taps on the image grid all
 * arrive in onItemClick.
 */
public class BusinessFaBuActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_people)
    EditText et_people;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.tv_total_youquan)
    TextView tv_total_youquan;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    private RulePresenter rulePresenter;
    private BusinessFaBuPresenter businessFaBuPresenter;

    private ImagePickerAdapter adapter;
    /**
     * Holds the images already uploaded; each entry's showPath is the server path that commit
     * sends, and only index 0 is ever sent.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    /**
     * Last list returned by the picker or the preview screen; getImages reads only its first
     * entry, and deletion in onItemClick is skipped while it is still null.
     */
    private ArrayList<ImageItem> images = null;

    private ArrayList<ImageItem> addFiles = null;
    private ArrayList<ImageItem> deleteFiles = null;
    private FilePresenter filePresenter;

    private String shengshiqu;

    private List<ShengBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * These three lists are parallel by province index: cityBeanList.get(i) holds the cities of
     * provinceBeanList.get(i), and areaBeanList.get(i).get(j) holds the counties of that city,
     * which is what the picker's three selected indices rely on.
     */
    private List<ProvinceBean> provinceBeanList = new ArrayList<>();
    private List<List<AreaBean>> cityBeanList = new ArrayList<>();
    private List<List<List<AreaBean>>> areaBeanList = new ArrayList<>();
    private String province;
    private String city;
    private String area;
    private String provinceId;
    private String cityId;
    private String areaId;
    private String[] addressName;
    /**
     * Set first from the chosen county in the region picker and then overwritten by the map
     * result, so the request carries whichever came last.
     */
    private String latitude;
    private String longitude;
    private TypePresenter typePresenter;
    /**
     * Id of the chosen category; it is taken from typeList at the index the user picked, so it
     * stays paired with the name shown in tv_type.
     */
    private String businessTypeId;
    private List<BusinessTypeBean> typeList;

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_business_fabu;
    }

    @Override
    public void initView() {
        tv_title.setText("商情发布");
        getArea(Constant.SP_PROVINCEBEAN);
        init();
    }

    /**
     * The key is emitted on the io scheduler, but onNext runs after observeOn, so the
     * shared-preferences read itself happens on the main thread.
     */
    private void getArea(final String key) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext(key);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<String>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        provinceBeanList = (List<ProvinceBean>) SpUtil.getObjFromSP(s);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {

                    }

                    @Override
                    public void onComplete() {
                        // The first province entry is dropped before parsing, and parseData
                        // appends to cityBeanList and areaBeanList, so this must run once per
                        // screen or the lists would no longer line up with provinceBeanList.
                        if (!CommonUtils.isEmpty(provinceBeanList)) {
                            provinceBeanList.remove(0);
                            parseData();
                        }
                    }
                });
    }

    private void init() {
        filePresenter = new FilePresenter();
        filePresenter.onCreate();

        rulePresenter = new RulePresenter();
        rulePresenter.onCreate();

        // The rule request is issued before the view is attached; its success fills
        // tv_total_youquan, which commit later parses as the ticket count.
        rulePresenter.getRuleSet();
        rulePresenter.attachView(iRuleView);

        // Built with a limit of one, and it shares selImageList by reference, so later adds and
        // removals are pushed to it with setImages.
        adapter = new ImagePickerAdapter(this, selImageList, 1);
        adapter.setOnItemClickListener(this);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(adapter);
    }

    @OnClick({R.id.iv_left, R.id.ll_operate, R.id.rl_address,
            R.id.tv_dingwei, R.id.rl_type})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_address:
                UIUtils.hideInput(getWindow().getDecorView());
                showPickerView();
                break;
            case R.id.ll_operate:
                commit();
                break;
            // 点击定位
            case R.id.tv_dingwei:
                // The map screen is centred on the city chosen in the region picker, so a region
                // must be picked before the location button does anything.
                if (TextUtils.isEmpty(tv_address.getText().toString().trim())) {
                    ToastUtil.showShort("请选择省市区");
                    return;
                }
                if (checkLocationPermission()) {
                    jumpMap();
                }
                break;
            case R.id.rl_type:
                // Each tap creates a new TypePresenter and fetches the category list again; the
                // progress shown here is hidden in either iTypeView callback.
                showProgress("");
                typePresenter = new TypePresenter();
                typePresenter.onCreate();
                typePresenter.getBusinessType();
                typePresenter.attachView(iTypeView);
                break;
        }
    }

    private void commit() {
        // Checks run in form order and stop at the first failure, so only one toast shows per tap;
        // the phone is checked for emptiness before the format check so an empty field gets its
        // own message.
        if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
            ToastUtil.showShort("请输入标题内容");
            return;
        }
        if (TextUtils.isEmpty(et_people.getText().toString().trim())) {
            ToastUtil.showShort("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
            ToastUtil.showShort("手机号不能为空");
            return;
        }
        if (!CommonUtils.isChinaPhoneLegal(et_phone.getText().toString())) {
            ToastUtil.showShort("手机号码无效");
            return;
        }
        if (TextUtils.isEmpty(tv_address.getText().toString().trim())) {
            ToastUtil.showShort("请选择省市区");
            return;
        }
        if (TextUtils.isEmpty(et_address.getText().toString().trim())) {
            ToastUtil.showShort("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(tv_type.getText().toString().trim())) {
            ToastUtil.showShort("请选择商情分类");
            return;
        }
        showProgress("");

        BusinessFaBuRequest businessFaBuRequest = new BusinessFaBuRequest();
        businessFaBuRequest.setTitle(et_content.getText().toString().trim());
        businessFaBuRequest.setLinkman(et_people.getText().toString().trim());
        businessFaBuRequest.setPhone(et_phone.getText().toString().trim());
        businessFaBuRequest.setProvince(province);
        businessFaBuRequest.setProvinceId(provinceId);
        businessFaBuRequest.setCity(city);
        businessFaBuRequest.setCityId(cityId);
        businessFaBuRequest.setDistrict(area);
        businessFaBuRequest.setDistrictId(areaId);
        businessFaBuRequest.setDetailAddress(et_address.getText().toString().trim());
        businessFaBuRequest.setBusinessTypeId(businessTypeId);
        businessFaBuRequest.setBusinessTypeName(tv_type.getText().toString());
        businessFaBuRequest.setDescription(et_desc.getText().toString());
        businessFaBuRequest.setLatitude(latitude);
        businessFaBuRequest.setLongitude(longitude);
        // Integer.valueOf throws NumberFormatException unless this label holds a plain integer, so
        // the label must first have been filled by the rule response.
        businessFaBuRequest.setTicket(Integer.valueOf(tv_total_youquan.getText().toString().trim()));
        // Only the first uploaded image is sent, and the form may be submitted with no image at
        // all.
        if (selImageList.size() > 0)
            businessFaBuRequest.setImages(selImageList.get(0).showPath);

        businessFaBuPresenter = new BusinessFaBuPresenter();
        businessFaBuPresenter.onCreate();
        businessFaBuPresenter.createBusiness(businessFaBuRequest);
        businessFaBuPresenter.attachView(iBusinessFaBuView);
    }

    /**
     * Uses only the first picked image: it is decoded to a bitmap, saved to a new file, and that
     * file is uploaded as the multipart field "file" with the original path as its filename; the
     * result arrives in iFileView.
     */
    private void getImages() {
        if (images != null) {
            showProgress("");
            Bitmap bitmap = null;
            try {
                Uri uri = Uri.fromFile(new File(images.get(0).path));
                bitmap = FileUtils.pathToBitmap(uri);

                MultipartBody.Part part;
                String saveFile = FileUtils.saveToFile(images.get(0).path, false, bitmap);
                File file = new File(saveFile);
                String length = FileUtils.convertLength(images.get(0).size);
                MyLog.e(TAG, "--url--" + images.get(0).path + "--size--" + length);
                RequestBody requestBody = RequestBody.create(MultipartBody.FORM, file);
                part = MultipartBody.Part.createFormData("file", images.get(0).path, requestBody);
                filePresenter.uploadSingle(part);
                filePresenter.attachView(iFileView);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A position equal to the list size is the slot after the last image, which opens the picker
     * after the storage and camera checks; with one image already present, any other position
     * either deletes it or opens the preview.
     */
    @Override
    public void onItemClick(View view, ImagePickerAdapter.ViewName viewName, int position, int id) {
        if (id == selImageList.size()) {
            if (!checkStoragePermission()) {
                return;
            }
            if (!checkCameraPermission()) {
                return;
            }
            // The picker is limited to one image so that getImages, which reads only index 0,
            // covers the whole selection.
            ImagePicker.getInstance().setSelectLimit(1);
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, Constant.REQUEST_CODE_SELECT);
        } else {
            switch (view.getId()) {
                case R.id.iv_delete:
                    if (images != null) {
                        selImageList.remove(id);
                        adapter.setImages(selImageList);
                        MyLog.i(TAG, selImageList.toString());
                    }
                    break;
                default:
                    Intent intent = new Intent(this, ImagePreviewDelActivity.class);
                    // The preview receives the adapter's current list, and its result comes back
                    // through the 1005 branch of onActivityResult.
                    intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                    intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, id);
                    intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                    startActivityForResult(intent, Constant.REQUEST_CODE_PREVIEW);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1004 paired with the select request code carries the picked images, which
        // are uploaded straight away and not added to the list until the upload succeeds.
        if (resultCode == 1004) {
            if (data != null && requestCode == Constant.REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                getImages();
            }
        } else if (resultCode == 1005) {
            // Result code 1005 paired with the preview request code replaces the whole list, so
            // images removed in the preview also leave selImageList.
            if (data != null && requestCode == Constant.REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == Constant.RESULT_OK) {
            if (data == null) {
                return;
            }
            // 100 is the request code used by jumpMap; an empty result clears the detail address
            // and leaves the coordinates unchanged.
            if (requestCode == 100) {
                if (TextUtils.isEmpty(data.getStringExtra(Constant.RESULT))) {
                    et_address.setText(null);
                    return;
                }
                // 地图返回结果以#分隔：[3]详细地址，[4]纬度，[5]经度
                addressName = data.getStringExtra(Constant.RESULT).split("#");
                if (addressName.length == 0) {
                    return;
                }
                et_address.setText(addressName[3]);
                latitude = addressName[4];
                longitude = addressName[5];
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 is the location request; on a grant the map opens at once, and on denial
        // the settings dialog is shown whether or not the rationale flag is set.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                jumpMap();
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    showDeniedDialog();
                } else {
                    showDeniedDialog();
                }
            }
        }
    }

    /**
     * Passes the city and the current coordinates, which come from the county chosen in the picker
     * or an earlier map result, so the map can start there.
     */
    private void jumpMap() {
        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtra("city", city);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        startActivityForResult(intent, 100);
    }

    /**
     * The positive button opens the system app-details page for this package so the user can grant
     * location access by hand; the negative button just closes the dialog.
     */
    private void showDeniedDialog() {
        new AlertDialog.Builder(this)
                .setTitle("请允许获取位置权限")
                .setMessage("无法获取位置权限，不能正常工作")
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        di.dismiss();
                    }
                })
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        intent.putExtra("cmp", "com.android.settings/.applications.InstalledAppDetails");
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        startActivity(intent);
                        di.dismiss();
                    }
                })
                .show();
    }

    /**
     * Handles the create-listing response: progress is hidden in both callbacks, and a failure
     * keeps the form filled in so the user can submit it again.
     */
    IBusinessFaBuView iBusinessFaBuView = new IBusinessFaBuView() {

        @Override
        public void onSuccess(CommonResponse response) {
            hideProgress();
            // The event is posted before the dialog appears, so subscribers see the new listing
            // even if the user stays on this screen.
            EventBus.getDefault().post(new BusinessEvent(Constant.BUSINESSEVENT));
            DemandTipsDialog dialog = new DemandTipsDialog(BusinessFaBuActivity.this, "", response.getMsg(), false) {
                @Override
                public void onPositive(DemandTipsDialog dialog, String content) {
                    dialog.dismiss();
                    BusinessFaBuActivity.this.finish();
                }

                @Override
                public void onNegative(DemandTipsDialog dialog) {
                    dialog.dismiss();
                }
            };
            // The dialog cannot be dismissed by touch or back; only its positive button closes the
            // activity, while the negative button leaves the form open.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        public void onFails(String error) {
            hideProgress();
            ToastUtil.showShort(error);
        }
    };

    IRuleView iRuleView = new IRuleView() {

        @Override
        public void onSuccess(RuleBean ruleBean) {
            // sqfb is shown as the ticket count; commit reads this label back as an integer.
            tv_total_youquan.setText(ruleBean.getSqfb() + "");
        }

        @Override
        public void onFails(String error) {
            hideProgress();
            ToastUtil.showShort(error);
        }
    };

    /**
     * Flattens the tree for the picker and skips index 0 at the city and county levels. Example: a
     * province whose regions are [r0, c1, c2] yields a city list [c1, c2], so picker index 0 maps
     * to regions.get(1). Each CityBean is copied into an AreaBean so that the city and county
     * levels share one type.
     */
    private void parseData() {
        for (int i = 0; i < provinceBeanList.size(); i++) {//遍历省份
            List<AreaBean> zimuList = new ArrayList<>();
            List<List<AreaBean>> cityList = new ArrayList<>();
            for (int j = 1; j < provinceBeanList.get(i).getRegions().size(); j++) {//遍历该省份的所有城市

                CityBean cityBean = provinceBeanList.get(i).getRegions().get(j);
                AreaBean areaBean = new AreaBean();
                areaBean.setId(cityBean.getId());
                areaBean.setName(cityBean.getName());
                areaBean.setLat(cityBean.getLat());
                areaBean.setLng(cityBean.getLng());
                zimuList.add(areaBean);
                List<AreaBean> country = new ArrayList<>();
                for (int k = 1; k < provinceBeanList.get(i).getRegions().get(j).getRegions().size(); k++) {//遍历该城市的所有县
                    country.add(provinceBeanList.get(i).getRegions().get(j).getRegions().get(k));
                }
                cityList.add(country);
            }
            cityBeanList.add(zimuList);
            areaBeanList.add(cityList);
        }
    }

    /**
     * The picker takes the three parallel lists; its selected indices are used directly against
     * them, so the lists must already be filled by parseData or the picker has nothing to show.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                shengshiqu = provinceBeanList.get(options1).getName()
                        + "  " + cityBeanList.get(options1).get(options2).getName()
                        + "  " + areaBeanList.get(options1).get(options2).get(options3).getName();
                // Names and ids are stored separately for the request, while the display string
                // joins the three names with double spaces.
                province = provinceBeanList.get(options1).getName();
                provinceId = provinceBeanList.get(options1).getId() + "";
                city = cityBeanList.get(options1).get(options2).getName();
                cityId = cityBeanList.get(options1).get(options2).getId() + "";
                area = areaBeanList.get(options1).get(options2).get(options3).getName();
                areaId = areaBeanList.get(options1).get(options2).get(options3).getId() + "";

                // The county's own coordinates become the default location, sent if the user never
                // opens the map.
                latitude = areaBeanList.get(options1).get(options2).get(options3).getLat() + "";
                longitude = areaBeanList.get(options1).get(options2).get(options3).getLng() + "";

                tv_address.setText(shengshiqu);
            }
        })
                .setTitleText("请选择省市区")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSubCalSize(16)
                .setTitleSize(18)
                .setContentTextSize(18)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.color_3CBEA0))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setOutSideCancelable(true)
                .isDialog(false)
                .build();

        pvOptions.setPicker(provinceBeanList, cityBeanList, areaBeanList);
        pvOptions.show();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    ITypeView iTypeView = new ITypeView() {
        @Override
        public void onBusinessSuccess(List<BusinessTypeBean> list) {
            hideProgress();
            // items is filled in the same order as typeList, so the position passed to onSelect
            // indexes both the name and its id.
            typeList = new ArrayList<>();
            typeList.addAll(list);
            String[] items = new String[typeList.size()];
            for (int i = 0; i < typeList.size(); i++) {
                items[i] = typeList.get(i).getName();
            }
            new XPopup.Builder(BusinessFaBuActivity.this)
                    .maxHeight(800)
                    .asBottomList("请选择商情分类",
                            items, new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            tv_type.setText(text);
                            businessTypeId = typeList.get(position).getId();
                        }
                    }).show();
        }

        @Override
        public void onFails(String msg) {
            hideProgress();
            ToastUtil.showShort(msg);
        }

        @Override
        public void onCargoSuccess(List<BusinessTypeBean> list) {

        }

        @Override
        public void onMotorcycleSuccess(List<BusinessTypeBean> list) {

        }
    };

    IFileView iFileView = new IFileView() {
        // The server's showPath goes into the item's path for display and its path into showPath,
        // which commit sends; the item is added only after the upload succeeds.
        @Override
        public void onSingleSuccess(FileBean fileBean) {
            hideProgress();
            ToastUtil.showShort("图片上传成功");
            ImageItem imageItem = new ImageItem();
            imageItem.path = fileBean.getShowPath();
            imageItem.showPath = fileBean.getPath();//用来提交
            selImageList.add(imageItem);
            adapter.setImages(selImageList);
        }

        @Override
        public void onSuccess(List<FileBean> list) {

        }

        @Override
        public void onFails(String msg) {
            hideProgress();
            ToastUtil.showShort(msg);
        }
    };
}
