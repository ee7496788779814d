/*
 * Lets the user add or edit a bank card and save it through ShareAccountPresenter, then closes
 * with RESULT_OK after a short delay. The BankCard keeps two values for each of four photo slots,
 * a local path and a server value, and a slot counts as pending upload when its path is set and
 * its server value is empty. Picked images are copied to cache on a worker thread and returned to
 * the main thread through a Handler, which stores the path and starts an upload. Uploads run one
 * at a time and chain until nothing is pending, and a save requested while photos were pending
 * runs after the last one. A phone verification code is requested after a captcha popup, and a
 * 60-second countdown then runs on the code button.
 */
package com.constructor.downcc.ui.activity.wallet;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.FileBean;
import com.constructor.downcc.entity.shareaccount.BankCard;
import com.constructor.downcc.entity.shareaccount.ShareAccount;
import com.constructor.downcc.entity.shareaccount.ShareAccountInfo;
import com.constructor.downcc.ui.activity.home.presenter.FileUploadNewPresenter;
import com.constructor.downcc.ui.activity.home.view.IFileUploadNewView;
import com.constructor.downcc.ui.activity.login.presenter.RegisterPresenter;
import com.constructor.downcc.ui.activity.login.view.IRegisterView;
import com.constructor.downcc.ui.presenter.ShareAccountPresenter;
import com.constructor.downcc.ui.view.IShareAccountView;
import com.constructor.downcc.util.FileUtils;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.util.ToastUtil;
import com.constructor.downcc.widget.pop.PhotoCaptchaPopupView;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 银行卡编辑页面
 */
public class BankCardEditActivity extends BaseActivity {

    /**
     * canGoNext checks these seven inputs for non-empty text in this declared order, so the first
     * empty one decides which hint is shown.
     */
    EditText et_KaHao, et_ChiKaRen, et_ShenFenZheng, et_ShouJiHao, et_YanZhengMa, et_MiMa, et_MiMaComfirm;
    TextView tv_title, tv_YanZhengMa;

    ImageView ivImage1, ivImage2, ivImage3, ivImage4;
    ImageView iv_delete_1, iv_delete_2, iv_delete_3, iv_delete_4;

    /**
     * Reused by every picker launch in onClick and only ever holds the most recent picker Intent.
     */
    private Intent intent;
    /**
     * Never null after initView, because a new BankCard is made when no "data" extra is passed.
     * The click handlers, validation and upload callbacks all read and write this one object.
     */
    private BankCard bankCard;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bank_card_edit_layout;
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    /**
     * Chooses between edit mode and add mode from the "data" extra before anything reads bankCard.
     * It creates the presenters before updateView, so any later click can use them.
     */
    @Override
    public void initView() {
        if (getIntent().hasExtra("data")) {
            bankCard = (BankCard) getIntent().getSerializableExtra("data");
            tv_title.setText("编辑银行卡");
        } else {
            bankCard = new BankCard();
            tv_title.setText("新增银行卡");
        }

        registerPresenter = new RegisterPresenter(iRegisterView);
        filePresenter = new FileUploadNewPresenter();
        filePresenter.onCreate();
        shareAccountPresenter = new ShareAccountPresenter(iShareAccountView);
        shareAccountPresenter.onCreate();
        updateView();
    }

    /**
     * Copies the four text fields and the photo slots from bankCard into the form; the code and
     * the two password fields always start empty.
     */
    private void updateView() {
        if (bankCard != null) {
            et_KaHao.setText(bankCard.getCardNo());
            et_ChiKaRen.setText(bankCard.getName());
            et_ShenFenZheng.setText(bankCard.getIdNo());
            et_ShouJiHao.setText(bankCard.getMobileNo());
            updateImages();
        }
    }

    /**
     * Each slot is hidden, with its delete button, only when both its local path and its server
     * value are empty. Otherwise the local path wins, and the server value is used only by adding
     * it to a fixed image host prefix. For example, a card loaded for editing that has only a
     * server value shows the remote image, and once a new photo is picked the local file is shown
     * instead.
     */
    private void updateImages() {
        if(bankCard!=null){
            if (TextUtils.isEmpty(bankCard.getIdImgPath()) && TextUtils.isEmpty(bankCard.getIdImg())) {
                ivImage1.setVisibility(View.GONE);
                iv_delete_1.setVisibility(View.GONE);
            } else {
                String url = TextUtils.isEmpty(bankCard.getIdImgPath()) ? ("https://images.cdn.example/" + bankCard.getIdImg()) : bankCard.getIdImgPath();
                ivImage1.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).apply(new RequestOptions().placeholder(R.drawable.drawable_color_f5f5f5_corner_10dp)).into(ivImage1);
                iv_delete_1.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(bankCard.getIdFImgPath()) && TextUtils.isEmpty(bankCard.getIdFImg())) {
                ivImage2.setVisibility(View.GONE);
                iv_delete_2.setVisibility(View.GONE);
            } else {
                String url = TextUtils.isEmpty(bankCard.getIdFImgPath()) ? ("https://images.cdn.example/" + bankCard.getIdFImg()) : bankCard.getIdFImgPath();
                ivImage2.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).apply(new RequestOptions().placeholder(R.drawable.drawable_color_f5f5f5_corner_10dp)).into(ivImage2);
                iv_delete_2.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(bankCard.getCardImgPath()) && TextUtils.isEmpty(bankCard.getCardImg())) {
                ivImage3.setVisibility(View.GONE);
                iv_delete_3.setVisibility(View.GONE);
            } else {
                String url = TextUtils.isEmpty(bankCard.getCardImgPath()) ? ("https://images.cdn.example/" + bankCard.getCardImg()) : bankCard.getCardImgPath();
                ivImage3.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).apply(new RequestOptions().placeholder(R.drawable.drawable_color_f5f5f5_corner_10dp)).into(ivImage3);
                iv_delete_3.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(bankCard.getCardFImgPath()) && TextUtils.isEmpty(bankCard.getCardFImg())) {
                ivImage4.setVisibility(View.GONE);
                iv_delete_4.setVisibility(View.GONE);
            } else {
                String url = TextUtils.isEmpty(bankCard.getCardFImgPath()) ? ("https://images.cdn.example/" + bankCard.getCardFImg()) : bankCard.getCardFImgPath();
                ivImage4.setVisibility(View.VISIBLE);
                Glide.with(this).load(url).apply(new RequestOptions().placeholder(R.drawable.drawable_color_f5f5f5_corner_10dp)).into(ivImage4);
                iv_delete_4.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Returns null because this screen builds its own presenters in initView instead of through
     * the base class.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    ShareAccountPresenter shareAccountPresenter;
    /**
     * Handles the share-account callbacks, and only the failure callback and the save-success
     * callback do anything here.
     */
    private IShareAccountView iShareAccountView = new IShareAccountView() {
        @Override
        public void onFails(String msg) {
            hideProgress();
            ToastUtil.showShort(msg);
        }

        @Override
        public void onGetShareAccountInfoListSuccess(CommonResponse<List<ShareAccountInfo>> commonResponse) {

        }

        @Override
        public void onGetShareAccountSuccess(CommonResponse<ShareAccount> commonResponse) {

        }

        @Override
        public void onGetBankCardSuccess(CommonResponse<BankCard> commonResponse) {

        }

        // Shows the server message, then waits 1500 ms before returning RESULT_OK and closing, so
        // the toast can be seen first.
        @Override
        public void onSaveOrUpdateBankCardSuccess(CommonResponse commonResponse) {
            MyLog.e(TAG,"onSaveOrUpdateBankCardSuccess:"+new Gson().toJson(commonResponse));
            hideProgress();
            ToastUtil.showShort(commonResponse.getMsg());

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyLog.e(TAG,"onSaveOrUpdateBankCardSuccess run");
                    setResult(RESULT_OK);
                    finish();
                }
            },1500);
        }

        @Override
        public void onTransPaySuccess(CommonResponse commonResponse) {

        }

        @Override
        public void onTransPayFail(String msg) {

        }
    };

    public void onClick(View v) {
        // The four photo slots need both storage and camera permission, and the early return skips
        // the switch so no picker opens until both checks pass.
        if (v.getId() == R.id.ll_1 || v.getId() == R.id.ll_2 || v.getId() == R.id.ll_3 || v.getId() == R.id.ll_4) {
            if (!checkStoragePermission()) {
                return;
            }
            if (!checkCameraPermission()) {
                return;
            }
        }


        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // Request codes 100 to 103 pick the slot, and the Handler later uses msg.arg1 to write
            // the copied path into the matching BankCard fields.
            case R.id.ll_1://身份证正面
                intent = new Intent(getContext(), ImageGridActivity.class);
                intent.putExtra("TAKE", true);
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_2://身份证反面
                intent = new Intent(getContext(), ImageGridActivity.class);
                intent.putExtra("TAKE", true);
                startActivityForResult(intent, 101);
                break;
            case R.id.ll_3: //银行卡正面
                intent = new Intent(getContext(), ImageGridActivity.class);
                intent.putExtra("TAKE", true);
                startActivityForResult(intent, 102);
                break;
            case R.id.ll_4:  //银行卡反面
                intent = new Intent(getContext(), ImageGridActivity.class);
                intent.putExtra("TAKE", true);
                startActivityForResult(intent, 103);
                break;
            // Deleting clears both the server value and the local path, so imageSelected then
            // rejects the form until a new photo is picked.
            case R.id.iv_delete_1:
                bankCard.setIdImg("");
                bankCard.setIdImgPath("");
                updateImages();
                break;
            case R.id.iv_delete_2:
                bankCard.setIdFImg("");
                bankCard.setIdFImgPath("");
                updateImages();
                break;
            case R.id.iv_delete_3:
                bankCard.setCardImg("");
                bankCard.setCardImgPath("");
                updateImages();
                break;
            case R.id.iv_delete_4:
                bankCard.setCardFImg("");
                bankCard.setCardFImgPath("");
                updateImages();
                break;
            // The popup appears only after canGetCode passes. The captcha the user types is sent
            // with the phone number, and the result arrives in iRegisterView.
            case R.id.tv_YanZhengMa:
                String tel = et_ShouJiHao.getText().toString().trim();
                if (canGetCode(tel)) {
                    new XPopup.Builder(this).asCustom(new PhotoCaptchaPopupView(this, tel, "", "") {
                        @Override
                        public void onPositive(PhotoCaptchaPopupView popupView, String inputCaptcha) {
                            Log.e(TAG, "输入的验证码:" + inputCaptcha);
                            showProgressCanDis("");
                            registerPresenter.getCode(tel, inputCaptcha, 5);
                        }

                        @Override
                        public void onNegative(PhotoCaptchaPopupView popupView) {

                        }
                    }).show();
                }
                break;
            // The flag is reset first so an earlier aborted save cannot fire later. When photos
            // are still local, the save is put off until the upload chain in onSingleSuccess
            // finishes, and otherwise it is sent at once.
            case R.id.tvAdd:
                fabuWhenUploadSuccess = false;
                if (canGoNext() && imageSelected()) {
                    showProgress("");

                    if (needUpload()) {
                        fabuWhenUploadSuccess = true;
                        uploadImage();
                    } else {
                        //保存数据到服务器
                        setValueAndUpdate();
                    }
                }

                break;
        }
    }

    /**
     * Stops at the first failed rule and toasts its message. The rules run in order: all fields
     * non-empty, ID number exactly 18 characters, passwords equal, then password exactly 6
     * characters. For example, "12345" typed in both password fields passes the equality check and
     * then fails on length.
     */
    private boolean canGoNext() {
        EditText[] ets = new EditText[] {et_KaHao,et_ChiKaRen,et_ShenFenZheng,
                et_ShouJiHao,et_YanZhengMa,et_MiMa,
                et_MiMaComfirm};
        for (int i = 0 ; i<ets.length;i++){
            EditText et = ets[i];
            String value = et.getText().toString().trim();
            if(TextUtils.isEmpty(value)){
                // The toast shows the field's own hint text, which assumes every one of these
                // inputs has a hint set.
                ToastUtil.showShort(et.getHint().toString());
                return false;
            }
        }

        String idNo = et_ShenFenZheng.getText().toString().trim();
        if(idNo.length()!=18){
            ToastUtil.showShort("请输入18位身份证号");
            return false;
        }


        String password = et_MiMa.getText().toString().trim();
        String passwordConfirm =  et_MiMaComfirm.getText().toString().trim();
        if(!password.equals(passwordConfirm)){
            ToastUtil.showShort("提现密码必须保持一致");
            return false;
        }
        if(password.length()!=6){
            ToastUtil.showShort("提现密码必须为6位数字");
            return false;
        }

        return true;
    }

    /**
     * A slot counts as filled when either its server value or its local path is set, so a photo
     * picked but not yet uploaded passes here.
     */
    private boolean imageSelected() {
        if (TextUtils.isEmpty(bankCard.getIdImg()) && TextUtils.isEmpty(bankCard.getIdImgPath())) {
            ToastUtil.showShort("请上传身份证正面照片");
            return false;
        }
        if (TextUtils.isEmpty(bankCard.getIdFImg()) && TextUtils.isEmpty(bankCard.getIdFImgPath())) {
            ToastUtil.showShort("请上传身份证反面照片");
            return false;
        }
        if (TextUtils.isEmpty(bankCard.getCardImg()) && TextUtils.isEmpty(bankCard.getCardImgPath())) {
            ToastUtil.showShort("请上传银行卡正面照片");
            return false;
        }
        if (TextUtils.isEmpty(bankCard.getCardFImg()) && TextUtils.isEmpty(bankCard.getCardFImgPath())) {
            ToastUtil.showShort("请上传银行卡反面照片");
            return false;
        }
        return true;
    }

    /**
     * Returns true as soon as any slot has a local path with no server value. These are the same
     * four conditions uploadImage tests, so whenever this returns true uploadImage finds a slot to
     * send.
     */
    private boolean needUpload() {
        if (!TextUtils.isEmpty(bankCard.getCardImgPath()) && TextUtils.isEmpty(bankCard.getCardImg())) {
            return true;//整个需要上传
        }
        if (!TextUtils.isEmpty(bankCard.getCardFImgPath()) && TextUtils.isEmpty(bankCard.getCardFImg())) {
            return true;//整个需要上传
        }

        if (!TextUtils.isEmpty(bankCard.getIdImgPath()) && TextUtils.isEmpty(bankCard.getIdImg())) {
            return true;//整个需要上传
        }

        if (!TextUtils.isEmpty(bankCard.getIdFImgPath()) && TextUtils.isEmpty(bankCard.getIdFImg())) {
            return true;//整个需要上传
        }

        return false;
    }

    /**
     * Copies the current form text into bankCard just before sending, so edits made after
     * validation still go out. The password confirmation field is not sent.
     */
    private void setValueAndUpdate() {
        bankCard.setCardNo(et_KaHao.getText().toString().trim());
        bankCard.setName(et_ChiKaRen.getText().toString().trim());
        bankCard.setIdNo(et_ShenFenZheng.getText().toString().trim());
        bankCard.setMobileNo(et_ShouJiHao.getText().toString().trim());
        bankCard.setCode(et_YanZhengMa.getText().toString().trim());
        bankCard.setPayPassword(et_MiMa.getText().toString().trim());
        shareAccountPresenter.saveOrUpdateBankCard(bankCard);
    }

    /**
     * Checks, in order, that the number is non-empty, 11 characters long and starts with "1". For
     * example, "12345" fails the length check and gets the message asking for the full 11 digits.
     */
    private boolean canGetCode(String tel) {
        if (TextUtils.isEmpty(tel)) {
            ToastUtil.showShort("请输入手机号");
            return false;
        }
        if (tel.length() != 11) {
            ToastUtil.showShort("请输入完整的11位手机号");
            return false;
        }

        if (!tel.startsWith("1")) {
            ToastUtil.showShort("请输入合法手机号");
            return false;
        }

        return true;
    }

    /**
     * Only result code 1004 with data is handled. Just the first returned image is used, and its
     * file is copied to cache on a new thread because the copy can be slow. The request code goes
     * along as arg1, so the main-thread Handler knows which slot the image belongs to.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        if (resultCode == 1004) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                final ImageItem imageItem = images.get(0);
                try {
                    new Thread() {
                        @Override
                        public void run() {
                            final String imagePath = FileUtils.saveFileToCache(getContext(), imageItem.path);
                            Message message = handler.obtainMessage(256, requestCode, 0, imagePath);
                            handler.sendMessage(message);
                        }
                    }.start();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private FileUploadNewPresenter filePresenter;

    /**
     * Runs on the main thread, so bankCard and the image views are changed only here and not on
     * the worker thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 256) {
                String imagePath = (String) msg.obj;
                // The slot's server value belongs to the photo it replaces, so it is cleared and
                // needUpload sees the new photo as pending until its own upload succeeds.
                switch (msg.arg1) {
                    case 100:
                        bankCard.setIdImgPath(imagePath);
                        bankCard.setIdImg("");
                        break;
                    case 101:
                        bankCard.setIdFImgPath(imagePath);
                        bankCard.setIdFImg("");
                        break;
                    case 102:
                        bankCard.setCardImgPath(imagePath);
                        bankCard.setCardImg("");
                        break;
                    case 103:
                        bankCard.setCardFImgPath(imagePath);
                        bankCard.setCardFImg("");
                        break;
                }
                // The thumbnail is refreshed before the upload starts, and up returns at once if
                // another upload is still running; that photo stays pending for the chain in
                // onSingleSuccess.
                updateImages();
                up(imagePath);
            }
        }
    };

    /**
     * Holds the path being sent, or empty or null when idle. onSingleSuccess uses it to find which
     * slot the returned server path belongs to.
     */
    private String imagePathUploading = "";
    /**
     * Set only when the add button needed uploads first, and cleared once the deferred save is
     * sent.
     */
    private boolean fabuWhenUploadSuccess = false;

    /**
     * Only one upload runs at a time. imagePathUploading holds the path being sent and is cleared
     * when the upload ends, so a null or empty value means the uploader is idle.
     */
    private void up(String imagePath) {
        if (!TextUtils.isEmpty(imagePathUploading)) {//如果正在上传
            return;
        }

        imagePathUploading = imagePath;

        try {
            File file = new File(imagePath);
            // Sends the file as a multipart form part named "file", with the local path used as
            // the part's file name.
            MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", imagePath, RequestBody.create(MultipartBody.FORM, file));
            filePresenter.uploadSingle(multipartBody);
            filePresenter.attachView(iFileUploadNewView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Receives the single-file upload results. A failure clears the in-flight path so a later pick
     * or save can start a new upload.
     */
    private IFileUploadNewView iFileUploadNewView = new IFileUploadNewView() {
        @Override
        public void onFails(String msg) {
            hideProgress();
            imagePathUploading = null;
            ToastUtil.showShort(msg);
        }

        @Override
        public void onSuccess(List<FileBean> list) {

        }

        // Gives the server path to the first slot whose local path equals the uploaded path,
        // tested in the order ID front, ID back, card front, card back. It then clears the
        // in-flight marker, which must happen before uploadImage because up refuses to start while
        // the marker is set. It then either sends the next pending photo or, once nothing is
        // pending and a save was waiting, sends the card.
        @Override
        public void onSingleSuccess(FileBean fileBean) {
            hideProgress();
            if (imagePathUploading.equals(bankCard.getIdImgPath())) {
                bankCard.setIdImg(fileBean.getPath());
            } else if (imagePathUploading.equals(bankCard.getIdFImgPath())) {
                bankCard.setIdFImg(fileBean.getPath());
            } else if (imagePathUploading.equals(bankCard.getCardImgPath())) {
                bankCard.setCardImg(fileBean.getPath());
            } else if (imagePathUploading.equals(bankCard.getCardFImgPath())) {
                bankCard.setCardFImg(fileBean.getPath());
            }

            imagePathUploading = null;

            if (needUpload()) {//上传下一张
                uploadImage();
            } else {
                if (fabuWhenUploadSuccess) {
                    fabuWhenUploadSuccess = false;
                    setValueAndUpdate();
                }
            }
            MyLog.e(TAG,"onSingleSuccess:"+fileBean.getPath());
        }
    };


    /**
     * Starts an upload for the first pending slot in the order ID front, ID back, card front, card
     * back, and does nothing when no slot is pending.
     */
    private void uploadImage() {
        if (TextUtils.isEmpty(bankCard.getIdImg()) && !TextUtils.isEmpty(bankCard.getIdImgPath())) {
            up(bankCard.getIdImgPath());
        } else if (TextUtils.isEmpty(bankCard.getIdFImg()) && !TextUtils.isEmpty(bankCard.getIdFImgPath())) {
            up(bankCard.getIdFImgPath());
        } else if (TextUtils.isEmpty(bankCard.getCardImg()) && !TextUtils.isEmpty(bankCard.getCardImgPath())) {
            up(bankCard.getCardImgPath());
        } else if (TextUtils.isEmpty(bankCard.getCardFImg()) && !TextUtils.isEmpty(bankCard.getCardFImgPath())) {
            up(bankCard.getCardFImgPath());
        }
    }


    private RegisterPresenter registerPresenter;
    /**
     * Time in milliseconds when the last code request succeeded, and 0 before any request. With 0
     * the countdown works out as already expired.
     */
    private long timeGetCode = 0;

    /**
     * 更新验证码倒计时
     */
    private void updateCountDown() {
        // Remaining time in the 60-second window. For example, 15,400 ms left shows "15s" because
        // of integer division, and at 0 or below the button is enabled again and the timer stops.
        long remaining = timeGetCode + 60 * 1000 - System.currentTimeMillis();
        if (remaining <= 0) {
            tv_YanZhengMa.setText("获取验证码");
            tv_YanZhengMa.setEnabled(true);
            countDownTimer.cancel();
        } else {
            tv_YanZhengMa.setText((remaining / 1000) + "s");
            tv_YanZhengMa.setEnabled(false);
        }
    }

    /**
     * Given Long.MAX_VALUE as its length, it never ends by itself and only stops through the
     * cancel in updateCountDown, ticking once a second until then.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            updateCountDown();
        }

        @Override
        public void onFinish() {

        }
    };

    private IRegisterView iRegisterView = new IRegisterView() {


        @Override
        public void onFails(String msg) {
            hideProgress();
            ToastUtil.showShort(msg);
        }

        // Records the request time and updates the button at once, so the countdown text shows
        // without waiting for the first tick; then it starts the timer.
        @Override
        public void onCodeSuccess(CommonResponse commonResponse) {
            hideProgress();
            ToastUtil.showShort(commonResponse.getMsg());
            timeGetCode = System.currentTimeMillis();
            updateCountDown();
            tv_YanZhengMa.setEnabled(false);
            countDownTimer.start();
        }

        @Override
        public void onSuccess(CommonResponse commonResponse) {

        }
    };
}
