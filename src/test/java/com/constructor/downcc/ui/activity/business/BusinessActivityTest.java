package com.constructor.downcc.ui.activity.business;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.constructor.downcc.AppTestCase;
import com.constructor.downcc.R;
import com.constructor.downcc.entity.response.CityBean;
import com.constructor.downcc.ui.fragment.MineFragmentTest;
import com.constructor.downcc.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class BusinessActivityTest extends AppTestCase {

    /** Logs in, lets seed fill the server, and opens the listings (from the profile tab when fromProfile). */
    static BusinessActivity openBusiness(boolean fromProfile, Runnable seed) {
        if (fromProfile) {
            return open(MineFragmentTest.openProfile(seed), R.id.rl_shangqing, BusinessActivity.class);
        }
        logIn("周八", "13700000008");
        seed.run();
        return Robolectric.buildActivity(BusinessActivity.class).setup().get();
    }

    static String myPhone() {
        return SpUtil.getLoginEntity().getData().getPhone();
    }

    /** Waits for the condition while the clock runs on (the screens send each request 600 ms late). */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /** The view of page index of the pager in host. */
    static View page(View host, int index) {
        return ((FragmentPagerAdapter) ((ViewPager) host.findViewById(R.id.viewPager)).getAdapter()).getItem(index).getView();
    }

    static RecyclerView list(View host, int index) {
        return page(host, index).findViewById(R.id.recyclerView);
    }

    /** The titles of all rows of a list, as its adapter shows them. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.getAdapter().bindViewHolder(row, i);
            titles.add(((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
        }
        return titles;
    }

    @Test
    public void theHallPagesPublishedListingsAndFiltersThem() {
        BusinessActivity screen = openBusiness(true, () -> {
            for (int i = 1; i <= 11; i++) server.addBusiness(null, "天河" + i, "3", 440106, 2, 1);
            server.addBusiness(null, "福田设备", "1", 440304, 2, 3);
            server.addBusiness(null, "福田工程", "2", 440304, 2, 40);
            server.addBusiness(null, "福田待审", "2", 440304, 1, 3);
        });
        View window = screen.getWindow().getDecorView();
        RecyclerView hall = list(window, 0);
        await(() -> SpUtil.getObjFromSP("SP_PROVINCEBEAN") != null);

        click(screen.findViewById(R.id.ll_location));
        await(() -> find(window, "广东省") != null);
        String[] tianhe = {"广东省", "广州市", "天河区"};
        for (String place : tianhe) tap(window, place);
        tap(window, "重置");
        assertNull(find(window, "天河区"));
        tap(window, "确定");
        assertEquals("请选择省", ShadowToast.getTextOfLatestToast());
        for (String place : tianhe) tap(window, place);
        tap(window, "确定");
        await(() -> titles(hall).size() == 10 && titles(hall).get(0).equals("天河11"));
        MineFragmentTest.loadMore(hall);
        await(() -> titles(hall).size() == 11);

        click(screen.findViewById(R.id.ll_location));
        await(() -> find(window, "广东省") != null);
        for (String place : new String[]{"广东省", "深圳市", "福田区"}) tap(window, place);
        tap(window, "确定");
        await(() -> titles(hall).equals(Arrays.asList("福田工程", "福田设备")));
        assertEquals("福田区", ((TextView) screen.findViewById(R.id.tv_location)).getText().toString());
        assertEquals(4403, ((CityBean) SpUtil.getObjFromSP("SP_CITY")).getId());

        click(screen.findViewById(R.id.ll_time));
        tap(window, "近30天");
        tap(window, "确定");
        await(() -> titles(hall).equals(Arrays.asList("福田设备")));

        click(screen.findViewById(R.id.ll_type));
        await(() -> find(window, "工程承包") != null);
        tap(window, "工程承包");
        tap(window, "确定");
        await(() -> titles(hall).isEmpty());
        assertNotNull(find(window, "暂无数据"));
        assertNull(hall.findViewHolderForAdapterPosition(0));
    }

    @Test
    public void myListingsShowOnlyTheUsersOwnInEachState() {
        BusinessActivity screen = openBusiness(false, () -> {
            String[] states = {"待审", "已发布", "已拒绝", "已下架"};
            for (int status = 1; status <= 4; status++) server.addBusiness(myPhone(), "我的" + states[status - 1], "1", 440305, status, 1);
            server.addBusiness(null, "别人的", "1", 440305, 1, 1);
        });
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        View mine = page(screen.getWindow().getDecorView(), 1);
        String[][] expected = {{"我的已下架", "我的已拒绝", "我的已发布", "我的待审"}, {"我的待审"}, {"我的已发布"}, {"我的已下架"}, {"我的已拒绝"}};
        for (int tab = 0; tab < 5; tab++) {
            ((TabLayout) mine.findViewById(R.id.tabLayout)).getTabAt(tab).select();
            RecyclerView list = list(mine, tab);
            List<String> want = Arrays.asList(expected[tab]);
            await(() -> titles(list).equals(want));
        }
    }

    /** Selects the hall (index 0) or one of my five tabs (1 to 5) and gives its list. */
    static RecyclerView select(BusinessActivity screen, int index) {
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(index == 0 ? 0 : 1).select();
        if (index == 0) return list(screen.getWindow().getDecorView(), 0);
        View mine = page(screen.getWindow().getDecorView(), 1);
        ((TabLayout) mine.findViewById(R.id.tabLayout)).getTabAt(index - 1).select();
        return list(mine, index - 1);
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() {
        BusinessActivity screen = openBusiness(false, () -> {
            for (int status = 1; status <= 4; status++) {
                for (int i = 1; i <= 11; i++) server.addBusiness(myPhone(), status + "-" + i, "1", 440305, status, 1);
            }
        });
        View window = screen.getWindow().getDecorView();
        await(() -> SpUtil.getObjFromSP("SP_PROVINCEBEAN") != null);
        // The eleventh row of the hall, 全部, 待审核, 已发布, 已下架 and 已拒绝.
        String[] eleventh = {"2-1", "4-1", "1-1", "2-1", "4-1", "3-1"};
        for (int index = 0; index < 6; index++) {
            RecyclerView list = select(screen, index);
            await(() -> titles(list).size() == 10);
            // A load-more fails while the server is out of reach, then is pulled again.
            serverDown();
            MineFragmentTest.loadMore(list);
            await(() -> find(window, "正在加载...") == null);
            serverUp();
            MineFragmentTest.loadMore(list);
            await(() -> find(window, "正在加载...") == null);
            assertTrue(titles(list).toString(), titles(list).contains(eleventh[index]));
        }
    }

    @Test
    public void myListsEmptiedByARefreshKeepNoRows() {
        BusinessActivity screen = openBusiness(false, () -> {
            for (int status = 1; status <= 4; status++) server.addBusiness(myPhone(), "我的" + status, "1", 440305, status, 1);
        });
        for (int index = 1; index <= 5; index++) {
            RecyclerView list = select(screen, index);
            await(() -> list.findViewHolderForAdapterPosition(0) != null);
        }
        // Another user, who has no listings, logs in on the device: each list refreshes empty and
        // keeps no stale row for a tap to reach past the end of the emptied list.
        logIn("周九", "13700000009");
        for (int index = 1; index <= 5; index++) {
            RecyclerView list = select(screen, index);
            drag(list, 400);
            await(() -> find((View) list.getParent().getParent(), "暂无数据") != null);
            assertNull(list.findViewHolderForAdapterPosition(0));
        }
    }

    @Test
    public void myListsLeftWhileTheyLoadTakeNoLaterReply() throws InterruptedException {
        logIn("周十", "13700000010");
        ActivityController<BusinessActivity> controller = Robolectric.buildActivity(BusinessActivity.class).setup();
        for (int index = 1; index <= 5; index++) select(controller.get(), index);
        // The screen is left before the lists have asked the server (600 ms) or heard back.
        controller.pause().stop().destroy();
        List<Throwable> crashes = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertEquals(new ArrayList<>(), crashes);
    }

    @Test
    public void aListingOpensItsDetail() {
        BusinessActivity screen = openBusiness(false, () -> server.addBusiness(myPhone(), "挖机出租", "1", 440305, 1, 1));
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView list = list(page(screen.getWindow().getDecorView(), 1), 0);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);

        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent next = shadowOf(screen).getNextStartedActivity();
        BusinessDetailActivity detail = Robolectric.buildActivity(BusinessDetailActivity.class, next).setup().get();
        await(() -> "挖机出租".equals(((TextView) detail.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("设备租赁", ((TextView) detail.findViewById(R.id.tv_type)).getText().toString());
    }
}
