package com.constructor.downcc.ui.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.constructor.downcc.AppTestCase;
import com.constructor.downcc.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.constructor.downcc.ui.activity.me.MyDemandNewActivityTest.atSite;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class AddressActivityTest extends AppTestCase {

    @Test
    public void anAddedAddressIsPickedAsTheUnloadPlace() {
        logIn("周八", "13800000081");
        atSite("福永工地");
        MyDemandFaBuActivity form = Robolectric.buildActivity(MyDemandFaBuActivity.class).setup().get();
        click(form.findViewById(R.id.tv_xiehuo_location));
        Intent request = shadowOf(form).getNextStartedActivity();
        AddressActivity book = Robolectric.buildActivity(AddressActivity.class, request).setup().get();
        View screen = book.getWindow().getDecorView();
        waitFor(() -> find(screen, "暂无数据") != null);

        click(book.findViewById(R.id.tv_add));
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        ((EditText) book.findViewById(R.id.et_name)).setText("福永消纳场");
        ((EditText) book.findViewById(R.id.et_address)).setText("福永大道8号");
        click(book.findViewById(R.id.tv_add));
        waitFor(() -> book.recyclerView.getAdapter().getItemCount() == 1);
        assertNotNull(find(screen, "福永工地"));

        tap(screen, "福永大道8号");
        shadowOf(form).receiveResult(request, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        View window = form.getWindow().getDecorView();
        assertEquals("福永消纳场", text(window, R.id.et_xiehuo_name));
        assertEquals("福永大道8号", text(window, R.id.et_xiehuo_location));
    }
}
