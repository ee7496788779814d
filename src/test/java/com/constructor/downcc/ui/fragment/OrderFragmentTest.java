/*
 * Drives MainActivity's order screen under Robolectric against orders added to the test server,
 * checking paging, status pages, date and keyword filters, exception handling and retrying after a
 * failed load. openOrders builds the activity and selects its order tab. fragment searches nested
 * fragment managers, so rows and header can reach the list pages and the header around them. The
 * lists fetch on a delay, so rows, leaves and failToLoadMore move the main looper's clock forward
 * in 200 ms steps inside waitFor until the expected state shows. Each test adds its orders before
 * openOrders, so the first load already sees them.
 */
package com.constructor.downcc.ui.fragment;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.constructor.downcc.AppTestCase;
import com.constructor.downcc.R;
import com.constructor.downcc.ui.activity.MainActivity;
import com.constructor.downcc.widget.dialog.YiChangDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderFragmentTest extends AppTestCase {
    /**
     * The date in the same yyyy-MM-dd form as the createTime strings given to addOrder. The filter
     * test expects an end date submitted unchanged from the picker to read exactly this.
     */
    public static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());

    /** Opens MainActivity on its orders tab. */
    public static MainActivity openOrders() {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before the tabs are searched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // getText gives a CharSequence, hence contentEquals; the loop does not stop, so every
            // tab with this text gets selected.
            if ("运单".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        // Runs what the tab selection queued on the main looper, so the order fragment's view
        // exists when callers look for it.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The fragment of that class anywhere in the activity, its tabs and their pages. */
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        // The first match in depth-first order wins. With no match anywhere the result is null,
        // and callers that call getView on it fail with a NullPointerException.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            // Only fragments that are added have their child managers searched.
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * The list of a list fragment once it holds count rows: the lists ask the server 600 ms after
     * being told to, so the clock goes on while waiting.
     */
    public static RecyclerView rows(MainActivity main, Class<? extends Fragment> type, int count) {
        // The RecyclerView is looked up once, before waiting, so the fragment must already have
        // its view; the wait then only polls the adapter.
        RecyclerView list = fragment(main.getSupportFragmentManager(), type).getView().findViewById(R.id.recyclerView);
        waitFor(() -> {
            // Each check moves the clock 200 ms, so the 600 ms delay is covered after three
            // checks. The count must match exactly, so a list that holds 14 rows when 10 are asked
            // for keeps the wait going.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return list.getAdapter().getItemCount() == count;
        });
        return laidOut(list);
    }

    /** Waits for a shown row to leave the screen, as it does once its list is told that it emptied. */
    public static void leaves(View row) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // isShown turns false once the row or an ancestor is hidden or the row is detached, so
            // either ends the wait.
            return !row.isShown();
        });
    }

    /** Loads more while the server can't be reached, and waits until the failure is told. */
    public static void failToLoadMore(RecyclerView list) {
        serverDown();
        // Reset before the drag, so that only a toast raised by this load-more ends the wait.
        ShadowToast.reset();
        // A drag of -400 is the one that loads the next page; in the first test it takes the list
        // from 10 to 14 rows.
        drag(list, -400);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return ShadowToast.shownToastCount() > 0;
        });
        // The server is brought back so that the next load succeeds, which the retry test relies
        // on.
        serverUp();
    }

    @Test
    public void listsShowTheServersOrdersPageByPageAndByStatus() {
        logIn("周八", "13900050001");
        // Twelve status-2 orders plus the two below make 14. At 10 rows a page, the first load
        // shows 10 and one load-more adds the last 4.
        for (int i = 0; i < 12; i++) server.addOrder("13900050001", "粤B1000" + i, "吴" + i, 2, "2026-01-" + (10 + i) + " 08:00:00");
        server.addOrder("13900050001", "粤B20000", "郑一", 4, TODAY + " 07:00:00");
        server.addOrder("13900050001", "粤B30000", "王二", 3, "2025-12-01 09:00:00");
        MainActivity main = openOrders();

        RecyclerView all = rows(main, OrderAllFragment.class, 10);
        // Today's order comes first and the 2025 one last (index 13), so the list runs newest
        // first.
        assertEquals("车牌：粤B20000　司机：郑一", text(all, 0, R.id.tv_chepai));
        drag(all, -400);
        all = rows(main, OrderAllFragment.class, 14);
        assertEquals("车牌：粤B30000　司机：王二", text(all, 13, R.id.tv_chepai));
        // Dragging the other way, by 400, brings the list back to its first page of 10.
        drag(all, 400);
        rows(main, OrderAllFragment.class, 10);

        // Each header page shows only one status here: the status-4 order under rl_3 and the
        // status-3 order under rl_4.
        click(header(main, R.id.rl_3));
        RecyclerView toHandle = rows(main, OrderDaiChuLiFragment.class, 1);
        assertEquals("异常待处理", text(toHandle, 0, R.id.tv_state));
        click(header(main, R.id.rl_4));
        RecyclerView done = rows(main, OrderYiWanChengFragment.class, 1);
        // Only the fixed prefix "运单号：YD" is compared; the rest of the number is not set by the
        // test.
        assertEquals("运单号：YD", text(done, 0, R.id.tv_number).substring(0, 6));
        assertEquals("已完成", text(done, 0, R.id.tv_state));
    }

    @Test
    public void theDateRangeAndTheDriverKeywordFilterTheList() {
        logIn("冯九", "13900050002");
        server.addOrder("13900050002", "粤B40001", "陈大", 2, TODAY + " 06:00:00");
        server.addOrder("13900050002", "粤B40002", "陈小", 2, TODAY + " 07:00:00");
        server.addOrder("13900050002", "粤B40003", "陈大", 2, "2025-11-11 07:00:00");
        MainActivity main = openOrders();
        // Three orders: two from today and one from 2025-11-11.
        rows(main, OrderAllFragment.class, 3);

        click(header(main, R.id.tv_shaixuan));
        View decor = main.getWindow().getDecorView();
        // Each date field opens a picker whose view tagged "submit" is clicked unchanged. The
        // range then ends today and drops the 2025 order.
        for (int id : new int[]{R.id.rl_time_start, R.id.rl_time_end}) {
            click(decor.findViewById(id));
            click(decor.findViewWithTag("submit"));
        }
        assertEquals(TODAY, ((TextView) decor.findViewById(R.id.tv_time_end)).getText().toString());
        // Applying the filter takes the list from 3 rows to 2.
        click(decor.findViewById(R.id.stv_operate_right));
        rows(main, OrderAllFragment.class, 2);

        ((EditText) header(main, R.id.et_search)).setText("陈大");
        click(header(main, R.id.tv_search));
        RecyclerView list = rows(main, OrderAllFragment.class, 1);
        assertEquals("车牌：粤B40001　司机：陈大", text(list, 0, R.id.tv_chepai));

        // The shown row is kept so the test first waits for it to leave the screen, then waits for
        // an empty adapter.
        View row = list.getChildAt(0);
        ((EditText) header(main, R.id.et_search)).setText("林");
        click(header(main, R.id.tv_search));
        leaves(row);
        rows(main, OrderAllFragment.class, 0);
        ArrayList<View> empty = new ArrayList<>();
        ((View) list.getParent().getParent()).findViewsWithText(empty, "暂无数据", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(empty.get(0).isShown());
    }

    @Test
    public void handlingAnExceptionReloadsTheListsAndPlaysTheVoicePrompt() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every source gets a 600000 ms length and no preparation delay, so the app's players can
        // be prepared and started. The create listener collects shadows in creation order, so the
        // last entry is always the newest sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        logIn("褚十", "13900050003");
        server.addOrder("13900050003", "粤B50001", "蒋一", 4, TODAY + " 06:00:00");
        MainActivity main = openOrders();
        click(header(main, R.id.rl_3));
        View row = rows(main, OrderDaiChuLiFragment.class, 1).getChildAt(0);
        // Opening the rl_3 page with an order of status 4 plays this prompt.
        assertEquals(R.raw.yichangshenqing, players.get(players.size() - 1).getSourceResId());

        click(row.findViewById(R.id.tv_operate));
        YiChangDialog dialog = (YiChangDialog) ShadowDialog.getLatestDialog();
        assertEquals("卸货地无法卸货", ((TextView) dialog.findViewById(R.id.tv_qingkuang)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_desc)).setText("已改卸到备用场地");
        click(dialog.findViewById(R.id.tv_wancheng_yichang));

        // Finishing the exception reloads the lists. The row leaves, the rl_3 page empties, and
        // the newest player holds yichangchuli and has been started.
        leaves(row);
        rows(main, OrderDaiChuLiFragment.class, 0);
        ShadowMediaPlayer handled = players.get(players.size() - 1);
        assertEquals(R.raw.yichangchuli, handled.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, handled.getState());
        // The handled order now appears under rl_4 as 已完成.
        click(header(main, R.id.rl_4));
        RecyclerView done = rows(main, OrderYiWanChengFragment.class, 1);
        assertEquals("已完成", text(done, 0, R.id.tv_state));
        row = done.getChildAt(0);
        ((EditText) header(main, R.id.et_search)).setText("林");
        click(header(main, R.id.tv_search));
        leaves(row);
    }

    @Test
    public void aLoadMoreThatFailedAsksForTheSamePageAgain() {
        logIn("卫七", "13900050004");
        // Eleven orders of status 3 and eleven of status 4, 22 in all.
        for (int i = 0; i < 11; i++) {
            server.addOrder("13900050004", "粤B6000" + i, "沈" + i, 3, "2026-02-" + (10 + i) + " 08:00:00");
            server.addOrder("13900050004", "粤B7000" + i, "韩" + i, 4, "2026-03-" + (10 + i) + " 08:00:00");
        }
        MainActivity main = openOrders();
        // The failed load-more must not move the page number on. The retry then asks for page 2
        // and shows 20 rows; had it asked for page 3 of 22, it would get only 2 more and end at
        // 12.
        failToLoadMore(rows(main, OrderAllFragment.class, 10));
        drag(rows(main, OrderAllFragment.class, 10), -400);
        rows(main, OrderAllFragment.class, 20);
        click(header(main, R.id.rl_3));
        // rl_3 and rl_4 each hold 11 orders. The 11th appears only if the retry asks for page 2
        // again; asking for page 3 would leave the list at 10.
        failToLoadMore(rows(main, OrderDaiChuLiFragment.class, 10));
        drag(rows(main, OrderDaiChuLiFragment.class, 10), -400);
        rows(main, OrderDaiChuLiFragment.class, 11);
        click(header(main, R.id.rl_4));
        failToLoadMore(rows(main, OrderYiWanChengFragment.class, 10));
        drag(rows(main, OrderYiWanChengFragment.class, 10), -400);
        rows(main, OrderYiWanChengFragment.class, 11);
    }

    /** A view of the order lists' header (the tabs, the search, the filter). */
    public static View header(MainActivity main, int id) {
        // Header views belong to OrderFragment's own view, outside the list pages that rows finds,
        // so they are looked up there.
        return fragment(main.getSupportFragmentManager(), OrderFragment.class).getView().findViewById(id);
    }
}
