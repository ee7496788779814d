/*
 * Lays out eight equal-width cells in a row, 34dp tall and spaced by a tenth of that height, and
 * spreads a string over them one character per cell. setText fills the cells and highlights the
 * next empty one; getText joins them back together, and isResultOK checks the joined string
 * against the plate pattern.
 */
package com.belrotra.keyboard;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of cells that shows a plate one character a cell: a province, a letter and five digits or
 * letters, and an eighth cell for new-energy plates. The cell to be typed next is highlighted.
 */
public class LicensePlateView extends LinearLayout {
    static final int MAX_LENGTH = 8;
    /**
     * The cells in display order; cell i always shows the character at index i of the last text
     * set.
     */
    private final TextView[] cells = new TextView[MAX_LENGTH];

    public LicensePlateView(Context context) {
        this(context, null);
    }

    public LicensePlateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 34, getResources().getDisplayMetrics());
        for (int i = 0; i < MAX_LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setBackgroundResource(R.drawable.license_plate_view_selector);
            LayoutParams lp = new LayoutParams(0, height, 1);
            // On a density-3 screen the height is 102 px, so every cell after the first gets a 10
            // px left gap.
            lp.leftMargin = i == 0 ? 0 : height / 10;
            addView(cell, lp);
            cells[i] = cell;
        }
        // The hint is not part of the cell's text, so getText never returns it.
        cells[MAX_LENGTH - 1].setHint("新");
        setText("");
    }

    public void setText(String text) {
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        for (int i = 0; i < MAX_LENGTH; i++) {
            // Only the first eight characters are shown; a longer string loses its tail.
            cells[i].setText(text.length() > i ? text.substring(i, i + 1) : "");
            // For "京A1" (length 3) cell 3 is highlighted; at length 7 or 8 the last cell stays
            // highlighted, because the index is capped at 7.
            cells[i].setSelected(i == Math.min(text.length(), MAX_LENGTH - 1));
        }
    }

    public String getText() {
        StringBuilder text = new StringBuilder();
        for (TextView cell : cells) {
            // Blank cells add nothing, so the result is as long as the filled cells.
            text.append(cell.getText().toString().trim());
        }
        return text.toString();
    }

    /**
     * Whether a whole plate is filled in: seven characters, or eight for new energy.
     */
    public boolean isResultOK() {
        // "京A12345" passes with four middle characters and seven in all; five middle characters
        // allow eight.
        return getText().matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{4,5}[A-Z0-9\\u4e00-\\u9fa5]");
    }

    public void setTextSize(float size) {
        for (TextView cell : cells) {
            cell.setTextSize(size);
        }
    }

    public void setTextColor(int color) {
        for (TextView cell : cells) {
            cell.setTextColor(color);
        }
    }
}
