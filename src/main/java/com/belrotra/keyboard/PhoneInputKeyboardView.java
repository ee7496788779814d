/*
 * Drives two on-screen KeyboardViews and routes their key presses into one of two targets: an
 * array of one-character TextView cells or a single EditText. The number view shows one keyboard,
 * and the second view swaps between the letter and symbol keyboards. The flags isNumber and
 * isSymbol record which layout is showing, and key codes -2 and 90001 toggle them. Each
 * showKeyboard overload picks the target and sets isTvList, which onKey then branches on. Every
 * edit is also copied into the TextView `text`, and getInput reads from it.
 */
package com.belrotra.keyboard;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class PhoneInputKeyboardView {

	private EditText mEditText;
	private TextView[] tvList;
	/**
	 * Set only by the showKeyboard overloads, so setEditText or setTvList alone does not change
	 * which branch onKey takes.
	 */
	private boolean isTvList;

	/** 当前再输入框输入的下标 */
	private int currentEditText;

	/** 是否是数字键盘 */
	private boolean isNumber = true;

	/** 是否是省份特殊字符软键盘 */
	private boolean isSymbol = false;

	private Keyboard mNumberKeyboard;
	private Keyboard mLetterKeyboard;
	private Keyboard mSymbolKeyboard;
	private KeyboardView mNumberView;
	private KeyboardView mLetterView;
	private View headerView;

	/**
	 * The symbol keyboard's key codes are used directly as indexes here, so they must run from 0
	 * to 37 for these 38 entries; a larger code throws inside onKey, where the exception is caught
	 * and the key is ignored.
	 */
	private String[] provinceShort = { "京", "津", "渝", "沪", "冀", "晋", "辽",
			"吉", "黑", "苏", "浙", "皖", "闽", "赣", "鲁", "豫", "鄂", "湘", "粤",
			"琼", "川", "贵", "云", "陕", "甘", "青", "蒙", "桂", "宁", "新", "藏",
			"使", "领", "警", "学", "港", "澳", "挂" };
	private Activity mContext;
	private View parentView;
	/**
	 * Copy of the combined input, rewritten after each edit; getInput returns this and not the
	 * EditText.
	 */
	private EditText text;
	private PhoneInputView phoneInputView;

	/**
	 * root must contain keyboard_view, keyboard_view_2, text and keyboard_header, or a null view
	 * fails here or on first use. listener is already set here, because field initializers run
	 * before the constructor body even though it is declared further down.
	 */
	public PhoneInputKeyboardView(Activity activity, View root) {
		this.mContext = activity;
		this.parentView = root;

		mNumberKeyboard = new Keyboard(mContext, R.xml.keyboard_numbers1);
		mLetterKeyboard = new Keyboard(mContext, R.xml.keyboard_word);
		mSymbolKeyboard = new Keyboard(mContext, R.xml.keyboard_province);
		mNumberView = (KeyboardView) parentView
				.findViewById(R.id.keyboard_view);
		mLetterView = (KeyboardView) parentView
				.findViewById(R.id.keyboard_view_2);
		text = (EditText) parentView.findViewById(R.id.text);

		mNumberView.setKeyboard(mNumberKeyboard);
		mNumberView.setEnabled(true);
		mNumberView.setPreviewEnabled(false);
		mNumberView.setOnKeyboardActionListener(listener);

		mLetterView.setKeyboard(mLetterKeyboard);
		mLetterView.setEnabled(false);
		mLetterView.setPreviewEnabled(false);
		mLetterView.setOnKeyboardActionListener(listener);

		headerView = parentView.findViewById(R.id.keyboard_header);
	}

	/**
	 * 
	 * 功能描述：设置EditText
	 * 
	 * @param editText
	 */
	public void setEditText(EditText editText) {
		this.mEditText = editText;
	}

	/**
	 * 功能描述：设置TextView
	 * 
	 * @param textViews
	 */
	public void setTvList(TextView[] textViews) {
		this.tvList = textViews;
	}

	/** 显示英文字母键盘2 */
	private void showLetterView2() {
		if (mLetterView != null) {
			headerView.setVisibility(View.VISIBLE);
			mLetterView.setVisibility(View.VISIBLE);
			mNumberView.setVisibility(View.INVISIBLE);
			isSymbol = false;
			isNumber = false;
			// The symbol keyboard is shown on the same mLetterView, so the letter keyboard has to
			// be put back here.
			mLetterView.setKeyboard(mLetterKeyboard);
		}
	}

	/** 显示省份特殊字符键盘 */
	private void showSymbolView() {
		try {
			// isNumber is not touched, and any exception is dropped without logging.
			if (mLetterKeyboard != null) {
				headerView.setVisibility(View.VISIBLE);
				mLetterView.setVisibility(View.VISIBLE);
				mNumberView.setVisibility(View.INVISIBLE);
				isSymbol = true;
				mLetterView.setKeyboard(mSymbolKeyboard);
			}
		} catch (Exception e) {
		}
	}

	/** 显示英文字母键盘 */
	private void showLetterView() {
		try {
			// Only switches visibility and isNumber; it leaves whichever keyboard mLetterView
			// holds, which is why onKey follows it with showLetterView2.
			if (mLetterView != null && mNumberView != null) {
				isNumber = false;
				headerView.setVisibility(View.VISIBLE);
				mLetterView.setVisibility(View.VISIBLE);
				mNumberView.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 显示数字键盘 */
	private void showNumberView() {
		try {
			if (mLetterView != null && mNumberView != null) {
				// Clears both flags, so the next -2 key goes to letters and the next 90001 key
				// goes to symbols.
				isNumber = true;
				isSymbol = false;
				headerView.setVisibility(View.VISIBLE);
				mLetterView.setVisibility(View.INVISIBLE);
				mNumberView.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {

		@Override
		public void swipeUp() {

		}

		@Override
		public void swipeRight() {

		}

		@Override
		public void swipeLeft() {

		}

		@Override
		public void swipeDown() {

		}

		@Override
		public void onText(CharSequence text) {

		}

		@Override
		public void onRelease(int primaryCode) {

		}

		@Override
		public void onPress(int primaryCode) {
			// 功能键不显示按键预览
			if (primaryCode == -1) { // -1是切换
				mLetterView.setPreviewEnabled(false);
			} else if (primaryCode == -5) { // -5是删除
				mLetterView.setPreviewEnabled(false);
			} else if (primaryCode == 32) { // 32是空格键
				mLetterView.setPreviewEnabled(false);
			} else {
				mLetterView.setPreviewEnabled(true);
			}
		}

		@Override
		public void onKey(int primaryCode, int[] keyCodes) {
			try {
				// 没有输入框，提前返回
				if (mEditText == null && tvList == null) {
					return;
				}
				// Cell mode: currentEditText is the cursor, and each key fills or clears one cell.
				if (isTvList) {
					if (primaryCode == Keyboard.KEYCODE_CANCEL) { // 完成
						hideKeyboard();
					} else if (primaryCode == Keyboard.KEYCODE_DELETE
							|| primaryCode == -35) { // 删除
						Log.e("info", "删除");
						// Clamp the cursor to the last cell, then step back if that cell is empty,
						// so delete clears the last filled cell. With 11 cells all filled, the
						// cursor is 11, gets clamped to 10, and cell 10 is cleared. On the next
						// delete cell 10 is empty, so the cursor moves to 9 and cell 9 is cleared.
						if (currentEditText > tvList.length - 1) {
							currentEditText = tvList.length - 1;
						}
						if (TextUtils.isEmpty(tvList[currentEditText].getText()
								.toString())) {
							--currentEditText;
						}
						if (currentEditText < 0) {
							currentEditText = 0;
						}
						tvList[currentEditText].setText("");
						if (currentEditText < 0) {
							currentEditText = 0;
						}
						setText(tvList);
						if (phoneInputView != null) {
							phoneInputView
									.setTextViewsBackground(currentEditText);
						}
					} else if (primaryCode == -2) { // 数字切换
						// From numbers, showLetterView switches visibility and showLetterView2
						// then loads the letter keyboard.
						if (isNumber) {
							showLetterView();
							showLetterView2();
						} else {
							showNumberView();
						}
					} else if (primaryCode == 90001) { // 省份切换
						if (isSymbol) {
							showLetterView2();
						} else {
							showSymbolView();
						}
					} else {
						// Clamping means that once the last cell is reached, later keys overwrite
						// it. After the write the cursor can equal tvList.length (11 after cell
						// 10), so the highlight only moves while it stays in range.
						if (currentEditText >= tvList.length - 1) {
							currentEditText = tvList.length - 1;
						}
						if (isSymbol) {
							tvList[currentEditText]
									.setText(provinceShort[primaryCode]);
						} else {
							tvList[currentEditText].setText(Character
									.toString((char) primaryCode));
						}
						currentEditText += 1;
						setText(tvList);

						if (phoneInputView != null
								&& currentEditText < tvList.length) {
							phoneInputView
									.setTextViewsBackground(currentEditText);
						}
					}
				} else {
					// EditText mode: edits happen at the selection start.
					Editable editable = mEditText.getText();
					int start = mEditText.getSelectionStart();
					if (primaryCode == Keyboard.KEYCODE_CANCEL) { // 完成
						hideKeyboard();
					} else if (primaryCode == Keyboard.KEYCODE_DELETE
							|| primaryCode == -35) { // 回退
						Log.e("info", "删除前：" + editable.toString());
						if (editable != null && editable.length() > 0) {
							// Only the character before the cursor is deleted, and nothing happens
							// at position 0. Once the text is empty, the symbol keyboard is shown
							// again.
							if (start > 0) {
								editable.delete(start - 1, start);
								text.setText(editable.toString());
							}
						}
						Log.e("info", "删除后：" + editable.toString());
						if (editable.toString().length() < 1) {
							showSymbolView();
						}
					} else if (primaryCode == -2) { // 数字切换
						if (isNumber) {
							showLetterView();
							showLetterView2();
						} else {
							showNumberView();
						}
					} else if (primaryCode == 90001) { // 省份切换
						if (isSymbol) {
							showLetterView2();
						} else {
							showSymbolView();
						}
					} else {
						if (isSymbol) {
							editable.insert(start, provinceShort[primaryCode]);
						} else {
							editable.insert(start,
									Character.toString((char) primaryCode));
						}
						text.setText(editable.toString());
						// After one symbol is entered, the view switches to letters, so the symbol
						// is only offered while the field is empty.
						if (editable.toString().length() >= 1) {
							if (isSymbol) {
								showLetterView2();
							}
						}
					}
				}
			} catch (Exception e) {
				// Any failure in handling a key is only printed, and the keystroke is lost.
				e.printStackTrace();
			}
		}
	};

	/** 判断是否为字母 */
	private boolean isLetter(String str) {
		String wordstr = "abcdefghijklmnopqrstuvwxyz";
		// This is a substring test, so it is also true for an empty string or a run such as "bc".
		return wordstr.contains(str.toLowerCase());
	}

	/** 隐藏键盘 */
	public void hideKeyboard() {
		try {
			// GONE removes the views from layout, unlike the INVISIBLE used when switching
			// keyboards. The header is only hidden if one of the views was visible.
			if (mLetterView.getVisibility() == View.VISIBLE) {
				headerView.setVisibility(View.GONE);
				mLetterView.setVisibility(View.GONE);
			}
			if (mNumberView.getVisibility() == View.VISIBLE) {
				headerView.setVisibility(View.GONE);
				mNumberView.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 显示键盘 */
	public void showKeyboard(EditText editText) {
		try {
			isTvList = false;
			this.mEditText = editText;
			int inputType = editText.getInputType();
			headerView.setVisibility(View.VISIBLE);
			// The whole inputType is compared against single constants, so a combined value goes
			// to default. For example, TYPE_CLASS_NUMBER | TYPE_NUMBER_FLAG_DECIMAL (2 | 8192 =
			// 8194) shows the symbol keyboard.
			switch (inputType) {
			case InputType.TYPE_CLASS_NUMBER:
				showNumberView();
				break;
			case InputType.TYPE_CLASS_PHONE:
				showNumberView();
				break;
			case InputType.TYPE_NUMBER_FLAG_DECIMAL:
				showNumberView();
				break;
			default:
				showSymbolView();
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 设置已经输入的TextView到EditText里*/
	private void setText(TextView[] textViews) {
		String text = "";
		for (int i = 0; i < textViews.length; i++) {
			// Empty cells add nothing, so the copy is the filled cells joined in order.
			text += textViews[i].getText().toString();
		}
		this.text.setText(text);
	}

	/** 显示键盘 */
	public void showKeyboard(TextView[] tvList) {
		isTvList = true;
		this.tvList = tvList;
		// 当前需要输入的地方高亮显示
		for (int i = 0; i < tvList.length; i++) {
			String tv = tvList[i].getText().toString();
			if (TextUtils.isEmpty(tv)) {
				currentEditText = i;
				if (phoneInputView != null) {
					phoneInputView.setTextViewsBackground(currentEditText);
				}
				break;
			}
		}
		showNumberView();
	}

	/** 显示键盘 */
	public void showKeyboard(final PhoneInputView plateView) {
		this.phoneInputView = plateView;
		TextView[] textViews = plateView.getTextViews();
		showKeyboard(textViews);
		// Tapping a cell moves the typing cursor to it, so the next key fills that cell.
		plateView.setOnSelect(new PhoneInputView.OnSelect() {

			@Override
			public void select(int position) {
				currentEditText = position;
				plateView.setTextViewsBackground(currentEditText);
			}
		});
	}

	public String getInput() {
		return text.getText().toString();
	}
}
