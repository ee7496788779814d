/*
 * Stand-in for JDAddressSelector (chihane:JDAddressSelector, not served), written for this project
 * from its callers. getView() is a row of level tabs (province, city, county, street: the name
 * picked, or 请选择) over the list of the current level's entries from the AddressProvider. Tapping
 * an entry picks it and lists the next level; a tab goes back to its level. When the next level
 * has no entries (or the street is picked) the listener gets the address.
 */
package chihane.jdaddressselector;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public class AddressSelector {
    private final Context context;
    private final LinearLayout view, tabs, rows;
    private final Object[] picked = new Object[4];
    private AddressProvider provider;
    private OnAddressSelectedListener listener;

    public AddressSelector(Context context) {
        this.context = context;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(0xFFFFFFFF);
        tabs = new LinearLayout(context);
        view.addView(tabs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        view.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(260)));
    }

    public void setAddressProvider(AddressProvider provider) {
        this.provider = provider;
        show(0);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public View getView() {
        return view;
    }

    /** Lists the entries of a level (0 province .. 3 street) under what is picked above it. */
    private void show(final int level) {
        for (int i = level; i < 4; i++) picked[i] = null;
        tabs.removeAllViews();
        for (int i = 0; i <= level; i++) {
            final int tabLevel = i;
            TextView tab = text(i < level ? nameOf(picked[i]) : "请选择", i == level ? 0xFFE4393C : 0xFF333333);
            tab.setOnClickListener(v -> show(tabLevel));
            tabs.addView(tab);
        }
        AddressProvider.AddressReceiver<Object> receiver = data -> list(level, data);
        if (level == 0) provider.provideProvinces((AddressProvider.AddressReceiver) receiver);
        else if (level == 1) provider.provideCitiesWith(((Province) picked[0]).id, (AddressProvider.AddressReceiver) receiver);
        else if (level == 2) provider.provideCountiesWith(((City) picked[1]).id, (AddressProvider.AddressReceiver) receiver);
        else provider.provideStreetsWith(((County) picked[2]).id, (AddressProvider.AddressReceiver) receiver);
    }

    private void list(final int level, List<Object> data) {
        if ((data == null || data.isEmpty()) && level > 0) {
            done();
            return;
        }
        rows.removeAllViews();
        if (data == null) return;
        for (final Object entry : data) {
            TextView row = text(nameOf(entry), 0xFF333333);
            row.setOnClickListener(v -> {
                picked[level] = entry;
                if (level == 3) done();
                else show(level + 1);
            });
            rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void done() {
        if (listener != null) {
            listener.onAddressSelected((Province) picked[0], (City) picked[1], (County) picked[2], (Street) picked[3]);
        }
    }

    private static String nameOf(Object entry) {
        if (entry instanceof Province) return ((Province) entry).name;
        if (entry instanceof City) return ((City) entry).name;
        if (entry instanceof County) return ((County) entry).name;
        return ((Street) entry).name;
    }

    private TextView text(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(14);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(dp(12), dp(10), dp(12), dp(10));
        return view;
    }

    private int dp(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
