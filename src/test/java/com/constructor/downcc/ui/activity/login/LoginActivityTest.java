package com.constructor.downcc.ui.activity.login;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;

import com.constructor.downcc.AppTestCase;
import com.constructor.downcc.R;
import com.constructor.downcc.entity.response.LoginEntity;
import com.constructor.downcc.ui.activity.MainActivity;
import com.constructor.downcc.util.MD5Util;
import com.constructor.downcc.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestCase {

    private LoginActivity launch() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static LoginActivity accepted() {
        SpUtil.put("isAcceptPrivacy", true);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void typeLogin(LoginActivity activity, String phone, String password) {
        ((EditText) activity.findViewById(R.id.et_user)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.checkBox)).setChecked(true);
        click(activity.findViewById(R.id.tv_login));
    }

    @Test
    public void firstLaunchAsksForConsentAndAcceptingChecksTheVersion() {
        server.publishVersion(305091, "3.6.0", "http://127.0.0.1/app.apk", "新版本", false);
        LoginActivity activity = launch();
        assertNotNull(activity.findViewById(R.id.tvSure));

        click(activity.findViewById(R.id.tvSure));

        assertTrue((Boolean) SpUtil.get("isAcceptPrivacy", false));
        assertNull(activity.findViewById(R.id.tvSure));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusingConsentClosesTheApp() {
        LoginActivity activity = launch();
        click(activity.findViewById(R.id.tvCancel));

        assertTrue(activity.isFinishing());
        assertFalse((Boolean) SpUtil.get("isAcceptPrivacy", false));
    }

    @Test
    public void passwordLoginSavesTheUserAndOpensMain() {
        server.addUser("张三", "13800000001", MD5Util.md5("secret1", "#"));
        LoginActivity activity = accepted();
        assertNull(activity.findViewById(R.id.tvSure));

        typeLogin(activity, "13800000001", "secret1");

        waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        LoginEntity saved = (LoginEntity) SpUtil.getObjFromSP("SP_LOGINENTITY");
        assertEquals("张三", saved.getData().getName());
        assertEquals(saved.getToken(), SpUtil.get("SP_TOKEN", ""));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        server.addUser("李四", "13800000002", MD5Util.md5("secret2", "#"));
        LoginActivity activity = accepted();

        typeLogin(activity, "13800000002", "wrong");

        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("", SpUtil.get("SP_TOKEN", ""));
    }

    @Test
    public void badInputIsRefusedBeforeAnythingIsSent() {
        LoginActivity activity = accepted();

        typeLogin(activity, "", "secret");
        assertEquals("账号或者密码不能为空", ShadowToast.getTextOfLatestToast());

        typeLogin(activity, "12345", "secret");
        assertEquals("手机号码无效", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
