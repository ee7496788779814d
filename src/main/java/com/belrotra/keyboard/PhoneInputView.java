/*
 * Lays out a horizontal row of eleven non-focusable TextView cells, each holding one character of
 * the input, and treats them as one string through getText and setText. The selected state marks
 * the cell being typed into. Touching a cell selects it and reports its index through OnSelect,
 * and the keyboard controller uses that index as its cursor.
 */
package com.belrotra.keyboard;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PhoneInputView extends LinearLayout {

	private TextView[] TextViews;
	private static final int[] VIEW_IDS = new int[] { R.id.tv_pass1,
			R.id.tv_pass2, R.id.tv_pass3, R.id.tv_pass4, R.id.tv_pass5,
			R.id.tv_pass6, R.id.tv_pass7, R.id.tv_pass8, R.id.tv_pass9,
			R.id.tv_pass10, R.id.tv_pass11 };
	/**
	 * Must equal VIEW_IDS.length: the constructor loops over VIEW_IDS, but setText loops up to
	 * this count.
	 */
	private static int ITEM_VIEW_COUNT = 11;
	private Context context;
	private OnFrameTouchListener mTouchListener = new OnFrameTouchListener();

	public PhoneInputView(Context context) {
		this(context, null);
	}

	public PhoneInputView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PhoneInputView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		setOrientation(LinearLayout.HORIZONTAL);
		setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT));

		TextViews = new TextView[ITEM_VIEW_COUNT];
		int len = VIEW_IDS.length;
		// Sets a 30dp height and derives gaps from it. At density 3.0 this is 90px, giving a 30px
		// margin before cells 3 and 7 and 6px before every other cell except the first.
		int TxtHeight = (int) (TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context
						.getResources().getDisplayMetrics()));
		for (int i = 0; i < len; i++) {
			// Zero width with weight 1 splits the row width equally among the cells.
			LayoutParams lp = new LayoutParams(0, TxtHeight);
			if (i == 3 || i == 7) {
				lp.leftMargin = TxtHeight / 3;
			} else if (i != 0) {
				lp.leftMargin = TxtHeight / 15;
			}
			lp.weight = 1;
			lp.gravity = Gravity.CENTER_VERTICAL;
			TextViews[i] = addTextView(context, VIEW_IDS[i]);
			TextViews[i].setOnTouchListener(mTouchListener);
			TextViews[i].setBackgroundResource(R.drawable.license_plate_view_selector);
			addView(TextViews[i], lp);
		}
	}

	public TextView[] getTextViews() {
		return TextViews;
	}

	/**
	 * 功能描述：获取文字
	 */
	public String getText() {
		String code = "";
		for (int i = 0; i < TextViews.length; i++) {
			// Each cell is trimmed, so blank cells add nothing to the result.
			code += TextViews[i].getText().toString().trim();
		}
		return code;
	}

	/**
	 * 功能描述：插入文字
	 */
	public void setText(String code) {
		if (TextUtils.isEmpty(code)) {
			code = "";
		}
		for (int i = 0; i < ITEM_VIEW_COUNT; i++) {
			// One UTF-16 unit goes into each cell; cells past the end of code are blanked, and
			// characters after the eleventh are dropped.
			TextViews[i].setText(code.length() > i ? code.substring(i, i + 1)
					: "");
		}
	}

	/**
	 * 功能描述：开始输入
	 */
	public void beginInput() {
		setTextViewsBackground(0);
	}

	/**
	 * 功能描述：添加TextView
	 * 
	 * @param context
	 * @param textViewId
	 */
	private TextView addTextView(Context context, int textViewId) {
		TextView textView = new TextView(context);
		textView.setId(textViewId);
		textView.setGravity(Gravity.CENTER);
		textView.setMinEms(1);
		textView.setFocusableInTouchMode(false);
		textView.setFocusable(false);
		return textView;
	}

	/**
	 * 功能描述：设置字体大小
	 * 
	 * @param size
	 */
	public void setTextSize(float size) {
		for (TextView textView : TextViews) {
			textView.setTextSize(size);
		}
	}

	/**
	 * 功能描述：设置文字颜色
	 * 
	 * @param color
	 */
	public void setTextColor(int color) {
		for (TextView textView : TextViews) {
			textView.setTextColor(color);
		}
	}

	/**
	 * 功能描述：当前要输入的输入框高亮
	 * 
	 * @param position
	 */
	public void setTextViewsBackground(int position) {
		Log.e("info", "setTextViewsBackground：" + position);
		for (int i = 0; i < TextViews.length; i++) {
			// An index outside 0 to 10 (such as 11) leaves no cell selected.
			TextViews[i].setSelected(position == i);
		}
	}

	/**
	 * 功能描述：设置高亮输入框
	 * 
	 * @param v
	 */
	public void setTextViewsBackground(TextView v) {
		Log.e("info", "setTextViewsBackground：" + v);
		for (int i = 0; i < TextViews.length; i++) {
			TextViews[i].setSelected(TextViews[i] == v);
		}
	}

	/**
	 * 功能描述：设置监听，点击了哪一个框就让哪一个高亮
	 * 
	 * @param onSelect
	 */
	public void setOnSelect(OnSelect onSelect) {
		this.onSelect = onSelect;
	}

	private class OnFrameTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Runs for every touch event of a gesture, so select can be called several times per
			// tap. Returning false lets the event continue to other handlers.
			if (v instanceof TextView) {
				setTextViewsBackground((TextView) v);
				if (onSelect != null) {
					for (int i = 0; i < TextViews.length; i++) {
						if (TextViews[i] == v) {
							onSelect.select(i);
						}
					}
				}
			}
			return false;
		}
	}

	private OnSelect onSelect;

	interface OnSelect {
		public void select(int position);
	}
}
