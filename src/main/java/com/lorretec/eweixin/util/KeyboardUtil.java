/*
 * Drives an in-layout custom keyboard with four layers (lower-case letters, capitals, digits,
 * symbols) that types into one EditText at a time. Construction looks up every key under the given
 * root view, attaches click listeners, labels the keys and shows the lower-case layer; later steps
 * read fields that earlier steps fill, so their order matters. Letter, digit, symbol and extra
 * keys insert their button text at the field's cursor. Delete keys send a delete key event, and
 * the layer-switch buttons call setMode. setEditText picks the target field and turns off the
 * system keyboard for it, while showKeyboard and hideKeyboard toggle the whole panel and report to
 * an optional KeyboardListener.
 */
package com.lorretec.eweixin.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jrmf360.rplib.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 辅助Android自定义键盘类
 *
 */

@SuppressWarnings("unused")
public class KeyboardUtil {

    private int mode;//键盘模式
    public final static int MODE_CHAR_LOW = 1;//键盘布局  小写字符  1
    public final static int MODE_CHAR_CAP = 2;//键盘布局 大写字符   2
    public final static int MODE_DIGIT = 3;//键盘布局 数字    3
    public final static int MODE_SYMBOL = 4;//键盘布局 符号    4
    /**
     * Label sources matched to the id arrays by index: chars has 26 letters for the 26 letter
     * keys, numbers has 10 for the 10 digit keys, symbols has 28 for the 28 symbol keys. A
     * string shorter than its id array makes setKey throw.
     */
    private String chars, numbers, symbols;
    /**
     * The four layer views share one space: updateLayerVisible hides all of them and then shows
     * the one for the current mode. keyboardView is the whole panel that showKeyboard and
     * hideKeyboard toggle and that getKeyboardHeight measures.
     */
    private View symbolView, digitView, charLowView, charCapView, mRootView, keyboardView;
    /**
     * Resource ids of the keys. In the letter, digit and symbol arrays, position i is the same key
     * as position i in the matching button list; deleteIds and otherIds only get listeners and are
     * not kept in lists.
     */
    private int[] numIds, capCharIds, lowCharIds, symbolIds, otherIds, deleteIds;
    /**
     * Layer-switch buttons found by initView; LayerButtonClickListener tells them apart by object
     * identity, so they must be assigned before initListener runs.
     */
    private Button cap_to_low, low_to_cap, digit_to_symbol, digit_to_abc, symbol_to_digit, symbol_to_low, cap_char_to_digit, cap_char_to_symbol, low_char_to_digit, low_char_to_symbol;
    /**
     * Filled by initButtons in the order of the id arrays, which lets setKey label key i from
     * element i of its source list.
     */
    private List<Button> symbolBtns, numberBtns, lowCharBtns, capCharBtns;
    /**
     * Off by default; read only when setKey builds the digit and letter labels.
     */
    private boolean isKeyboardRandom;//键盘按键是否随机
    /**
     * Target field. Click handlers read it when a key is pressed, not when the listener is
     * attached, so switching fields later redirects every key; while it is null, key presses do
     * nothing.
     */
    private EditText ed;
    private KeyboardListener keyboardListener;

    /**
     * Every key id is looked up under rootView, so the keyboard layout must be inside that view
     * for the lookups to find the buttons.
     */
    public KeyboardUtil(View rootView, Context ctx) {
        this.mRootView = rootView;
        init();
    }

    /**
     * Searches the activity window's decor view instead, so the keyboard layout only has to be
     * somewhere in the activity's view tree.
     */
    public KeyboardUtil(Activity act, Context ctx) {
        this.mRootView = act.getWindow().getDecorView();
        init();
    }

    /**
     * Order matters: initView must set the layer views and switch buttons before initListener and
     * setMode use them, and initButtons must fill the button lists before setKey indexes them.
     */
    private void init() {
        mode = MODE_CHAR_LOW;
        chars = "qwertyuiopasdfghjklzxcvbnm";
        numbers = "1234567890";
        symbols = "[]{}#%^*+=_\"|~<>€￡¥'-\\;()$&.";
        symbolBtns = new ArrayList<>();
        numberBtns = new ArrayList<>();
        capCharBtns = new ArrayList<>();
        lowCharBtns = new ArrayList<>();
        symbolIds = new int[]{
                R.id.symbol_row_one_1, R.id.symbol_row_one_2, R.id.symbol_row_one_3, R.id.symbol_row_one_4, R.id.symbol_row_one_5, R.id.symbol_row_one_6, R.id.symbol_row_one_7,
                R.id.symbol_row_one_8, R.id.symbol_row_one_9, R.id.symbol_row_one_A, R.id.symbol_row_two_1, R.id.symbol_row_two_2, R.id.symbol_row_two_3, R.id.symbol_row_two_4,
                R.id.symbol_row_two_5, R.id.symbol_row_two_6, R.id.symbol_row_two_7, R.id.symbol_row_two_8, R.id.symbol_row_two_9, R.id.symbol_row_two_A, R.id.symbol_row_three_1,
                R.id.symbol_row_three_2, R.id.symbol_row_three_3, R.id.symbol_row_three_4, R.id.symbol_row_three_5, R.id.symbol_row_three_6, R.id.symbol_row_three_7, R.id.symbol_row_three_8
        };
        numIds = new int[]{R.id.digit_dig_1, R.id.digit_dig_2, R.id.digit_dig_3, R.id.digit_dig_4, R.id.digit_dig_5, R.id.digit_dig_6, R.id.digit_dig_7, R.id.digit_dig_8, R.id.digit_dig_9, R.id.digit_dig_A};//10
        capCharIds = new int[]{
                R.id.cap_char_row_one_1, R.id.cap_char_row_one_2, R.id.cap_char_row_one_3, R.id.cap_char_row_one_4, R.id.cap_char_row_one_5, R.id.cap_char_row_one_6, R.id.cap_char_row_one_7,
                R.id.cap_char_row_one_8, R.id.cap_char_row_one_9, R.id.cap_char_row_one_A, R.id.cap_char_row_two_1, R.id.cap_char_row_two_2, R.id.cap_char_row_two_3, R.id.cap_char_row_two_4,
                R.id.cap_char_row_two_5, R.id.cap_char_row_two_6, R.id.cap_char_row_two_7, R.id.cap_char_row_two_8, R.id.cap_char_row_two_9, R.id.cap_char_row_three_1, R.id.cap_char_row_three_2,
                R.id.cap_char_row_three_3, R.id.cap_char_row_three_4, R.id.cap_char_row_three_5, R.id.cap_char_row_three_6, R.id.cap_char_row_three_7
        };
        lowCharIds = new int[]{
                R.id.low_char_row_one_1, R.id.low_char_row_one_2, R.id.low_char_row_one_3, R.id.low_char_row_one_4, R.id.low_char_row_one_5, R.id.low_char_row_one_6, R.id.low_char_row_one_7,
                R.id.low_char_row_one_8, R.id.low_char_row_one_9, R.id.low_char_row_one_A, R.id.low_char_row_two_1, R.id.low_char_row_two_2, R.id.low_char_row_two_3, R.id.low_char_row_two_4,
                R.id.low_char_row_two_5, R.id.low_char_row_two_6, R.id.low_char_row_two_7, R.id.low_char_row_two_8, R.id.low_char_row_two_9, R.id.low_char_row_three_1, R.id.low_char_row_three_2,
                R.id.low_char_row_three_3, R.id.low_char_row_three_4, R.id.low_char_row_three_5, R.id.low_char_row_three_6, R.id.low_char_row_three_7
        };
        deleteIds = new int[]{R.id.cap_char_row_three_delete, R.id.low_char_row_three_delete, R.id.digit_delete, R.id.symbol_row_three_delete};//4
        otherIds = new int[]{
                R.id.cap_char_row_four_2, R.id.low_char_row_four_2, R.id.digit_column_one_1, R.id.digit_column_one_2, R.id.digit_column_one_3,
                R.id.digit_column_one_4, R.id.digit_column_five_2, R.id.digit_column_five_3, R.id.symbol_row_four_2,
                R.id.digit_column_two_4, R.id.digit_space
        };
        // The panel root; its visibility is what showKeyboard, hideKeyboard and isVisibilty check.
        keyboardView = mRootView.findViewById(R.id.keyboardView);
        initView();
        initButtons();
        initListener();
        setMode(MODE_CHAR_LOW);
        setKey();
        heardClick();
        deleteClick();
        otherClick();
    }

    /**
     * Reads the laid-out height, so it is 0 before the panel's first layout pass.
     */
    public int getKeyboardHeight() {
        return keyboardView.getHeight();
    }


    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    /**
     * Handler for the confirm key: the listener hears onComple first, then the panel hides, which
     * also fires onHide.
     */
    private void compleClick() {
        if (keyboardListener != null) keyboardListener.onComple();
        hideKeyboard();
    }

    /**
     * These keys keep whatever text their layout gives them, since setKey never relabels them; a
     * press inserts that text like any other key.
     */
    private void otherClick() {
        for (int i = 0; i < otherIds.length; i++) {
            buttonClick((Button) mRootView.findViewById(otherIds[i]));
        }
    }

    /**
     * The delete keys of all four layers share the same behaviour, acting on whichever field is
     * current when pressed.
     */
    private void deleteClick() {
        for (int i = 0; i < deleteIds.length; i++) {
            ((Button) mRootView.findViewById(deleteIds[i])).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDeleteClick(ed);
                }
            });
        }
    }

    /**
     * Cancel only hides the panel, so the listener gets onHide but no onComple; confirm goes
     * through compleClick.
     */
    private void heardClick(){
        ((Button) mRootView.findViewById(R.id.key_btn_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
            }
        });
        ((Button) mRootView.findViewById(R.id.key_btn_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                compleClick();
            }
        });
    }

    private void buttonClick(Button button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inserts the label the button shows at press time, so the same listener keeps
                // working after setKey relabels or shuffles the keys.
                input(ed, ((Button) v).getText().toString());
            }
        });
    }

    /**
     * Each key gets the shared insert listener and is added to its list in id order; setKey later
     * depends on that order.
     */
    private void initButtons() {
        for (int sid : symbolIds) {
            Button button = (Button) mRootView.findViewById(sid);
            buttonClick(button);
            symbolBtns.add(button);
        }
        for (int nid : numIds) {
            Button button = (Button) mRootView.findViewById(nid);
            buttonClick(button);
            numberBtns.add(button);
        }
        for (int nid : capCharIds) {
            Button button = (Button) mRootView.findViewById(nid);
            buttonClick(button);
            capCharBtns.add(button);
        }
        for (int nid : lowCharIds) {
            Button button = (Button) mRootView.findViewById(nid);
            buttonClick(button);
            lowCharBtns.add(button);
        }
    }

    private void onDeleteClick(EditText editText) {
        if (editText != null) {
            // Sends a delete key press to the field instead of editing the text directly, so the
            // field's own key handling decides what gets removed.
            editText.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                    KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
        }
    }

    /**
     * Replaces the selection with text, or inserts at the cursor when start equals end. Example:
     * field "abc" with the cursor at 1 gives replace(1, 1, "x") and "axbc"; selecting 0..2 and
     * typing "x" gives "xc".
     */
    private void input(EditText editText, String text) {
        if (editText != null) {
            int start = editText.getSelectionStart();
            int end = editText.getSelectionEnd();
            Editable editable = editText.getEditableText();
            // No cursor (start is -1) or a cursor at or past the end appends instead; with "abc"
            // and the cursor at 3, min(3, 3) >= 3, so "x" is appended to give "abcx".
            if (start < 0 || Math.min(start, end) >= editable.length()) {
                editable.append(text);
            } else {
                // min and max make the call work when the selection was made backwards, with start
                // after end.
                editText.getText().replace(Math.min(start, end), Math.max(start, end), text);
            }
        }
    }

    /**
     * Labels every key from its source list. Symbols always keep their fixed order; digits and
     * letters come from freshly built lists that are shuffled when random mode is on.
     */
    private void setKey() {
        int i;
        for (i = 0; i < symbolIds.length; i++) {
            Button button = symbolBtns.get(i);
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            button.setText("" + symbols.charAt(i));
        }

        List<String> list = getRandomNums();
        for (i = 0; i < numIds.length; i++) {
            Button button = numberBtns.get(i);
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            button.setText("" + list.get(i));
        }

        // Capital and lower-case layers use the same list, so when shuffled both show the letters
        // in the same positions, differing only in case.
        List<String> charlist = getRandomChars();
        for (i = 0; i < capCharIds.length; i++) {
            Button button = capCharBtns.get(i);
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            button.setText("" + charlist.get(i).toUpperCase());
        }
        for (i = 0; i < lowCharIds.length; i++) {
            Button button = lowCharBtns.get(i);
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            button.setText("" + charlist.get(i));
        }
    }

    /**
     * 获取字母数据
     * @return
     */
    private List<String> getRandomChars() {
        // Builds one single-character string per letter of chars and shuffles them in place if
        // random mode is on; a new list is built on each call.
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < chars.length(); i++) {
            list.add(chars.charAt(i) + "");
        }
        if (isKeyboardRandom) {
            Collections.shuffle(list);
        }
        return list;
    }

    /**
     * 获取数字集合
     * @return
     */
    private List<String> getRandomNums() {
        // Same as getRandomChars, for the ten digits in numbers.
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < numbers.length(); i++) {
            list.add(numbers.charAt(i) + "");
        }
        if (isKeyboardRandom) {
            Collections.shuffle(list);
        }
        return list;
    }

    /**
     * 各个键盘界面换页按钮事件监听
     */
    public class LayerButtonClickListener implements View.OnClickListener {
        /**
         * Matches the clicked view by identity against the ten switch buttons; a view that matches
         * none changes nothing.
         */
        @Override
        public void onClick(View v) {
            if (v == cap_to_low) {
                setMode(MODE_CHAR_LOW);
            } else if (v == digit_to_abc) {
                setMode(MODE_CHAR_LOW);
            } else if (v == low_to_cap) {
                setMode(MODE_CHAR_CAP);
            } else if (v == cap_char_to_digit || v == low_char_to_digit) {
                setMode(MODE_DIGIT);
            } else if (v == cap_char_to_symbol || v == low_char_to_symbol) {
                setMode(MODE_SYMBOL);
            } else if (v == digit_to_symbol) {
                setMode(MODE_SYMBOL);
            } else if (v == symbol_to_digit) {
                setMode(MODE_DIGIT);
            } else if (v == symbol_to_low) {
                setMode(MODE_CHAR_LOW);
            }
        }
    }

    /**
     * One listener instance serves all ten switch buttons.
     */
    private void initListener() {
        LayerButtonClickListener listener = new LayerButtonClickListener();
        cap_to_low.setOnClickListener(listener);
        low_to_cap.setOnClickListener(listener);
        digit_to_abc.setOnClickListener(listener);
        digit_to_symbol.setOnClickListener(listener);
        symbol_to_digit.setOnClickListener(listener);
        symbol_to_low.setOnClickListener(listener);
        cap_char_to_digit.setOnClickListener(listener);
        cap_char_to_symbol.setOnClickListener(listener);
        low_char_to_digit.setOnClickListener(listener);
        low_char_to_symbol.setOnClickListener(listener);
    }

    /**
     * 设置要输入文字的输入框
     * @param editText
     */
    public void setEditText(EditText editText) {
        // Only a field different from the current one is taken on and set up; passing the same
        // field again does nothing.
        if (ed == null || ed != editText) {
            ed = editText;
            setEditTextInputType(editText);
        }
    }

    /**
     * 隐藏自带键盘获取焦点
     */
    private void setEditTextInputType(EditText editText) {
        // On API 10 and below the field gets TYPE_NULL so the system keyboard does not open; later
        // versions look up setShowSoftInputOnFocus(boolean) by reflection and call it with false,
        // leaving the input type unchanged.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus = cls.getMethod(
                        "setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
                // If the lookup or the call fails, the error is only printed and the field keeps
                // its default soft-keyboard behaviour.
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the four layer containers and the ten layer-switch buttons that initListener and
     * setMode rely on.
     */
    private void initView() {
        charCapView = mRootView.findViewById(R.id.layer_char_caps);
        charLowView = mRootView.findViewById(R.id.layer_char_low);
        digitView = mRootView.findViewById(R.id.layer_digit);
        symbolView = mRootView.findViewById(R.id.layer_symbol);

        cap_to_low = (Button) mRootView.findViewById(R.id.cap_char_to_low);
        low_to_cap = (Button) mRootView.findViewById(R.id.low_char_to_cap);
        digit_to_abc = (Button) mRootView.findViewById(R.id.digit_to_abc);
        digit_to_symbol = (Button) mRootView.findViewById(R.id.digit_to_symbol);
        cap_char_to_digit = (Button) mRootView.findViewById(R.id.cap_char_to_digit);
        cap_char_to_symbol = (Button) mRootView.findViewById(R.id.cap_char_to_symbol);
        low_char_to_digit = (Button) mRootView.findViewById(R.id.low_char_to_digit);
        low_char_to_symbol = (Button) mRootView.findViewById(R.id.low_char_to_symbol);
        symbol_to_digit = (Button) mRootView.findViewById(R.id.symbol_to_digit);
        symbol_to_low = (Button) mRootView.findViewById(R.id.symbol_to_low);
    }

    /**
     * 设置键盘模式
     * @param mode
     */
    public void setMode(int mode) {
        // Stores the mode and swaps the visible layer; it neither relabels keys nor shows the
        // panel if it is hidden.
        this.mode = mode;
        updateLayerVisible(mode);
    }

    private void updateLayerVisible(int mode) {
        // All four are hidden first so at most one layer is visible; an unknown mode value leaves
        // all four hidden.
        charCapView.setVisibility(View.INVISIBLE);
        charLowView.setVisibility(View.INVISIBLE);
        digitView.setVisibility(View.INVISIBLE);
        symbolView.setVisibility(View.INVISIBLE);
        switch (mode) {
            case MODE_CHAR_LOW:
                charLowView.setVisibility(View.VISIBLE);
                break;
            case MODE_CHAR_CAP:
                charCapView.setVisibility(View.VISIBLE);
                break;
            case MODE_DIGIT:
                digitView.setVisibility(View.VISIBLE);
                break;
            case MODE_SYMBOL:
                symbolView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 展示键盘
     */
    public void showKeyboard() {
        // Keys are relabelled, and reshuffled in random mode, only when the panel goes from hidden
        // to shown, so repeated calls while it is visible keep the layout stable. onVisible fires
        // on every call, even if the panel was already showing.
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            setKey();
            keyboardView.setVisibility(View.VISIBLE);
        }
        if(keyboardListener != null) keyboardListener.onVisible();
    }

    public boolean isVisibilty() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    public void hideKeyboard() {
        int visibility = keyboardView.getVisibility();
        // onHide fires before the visibility check, so it is reported even when the panel was
        // already hidden. The panel goes to GONE, which frees its layout space, unlike the
        // INVISIBLE used for layers.
        if (keyboardListener != null) keyboardListener.onHide();
        if (visibility == View.VISIBLE) {
            keyboardView.setVisibility(View.GONE);
        }
    }

    /**
     * Takes effect at the next hidden-to-shown switch in showKeyboard, which calls setKey; keys
     * already on screen keep their positions.
     */
    public void setKeyboardRandom(boolean isRandom) {
        isKeyboardRandom = isRandom;
    }

    public boolean getKeyboardRandom() {
        return isKeyboardRandom;
    }

    /**
     * onVisible comes from showKeyboard, onHide from hideKeyboard (including the cancel and
     * confirm keys), and onComple from the confirm key just before it hides the panel.
     */
    public interface KeyboardListener {
        void onHide();
        void onVisible();
        void onComple();
    }

}
