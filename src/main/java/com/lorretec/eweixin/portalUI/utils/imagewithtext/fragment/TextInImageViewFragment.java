/*
 * Text-entry page of the image editor: on the enter button, the typed EditText is rendered to a
 * bitmap with Util.getViewBitmap and added to the host activity's mStickerView. The field is then
 * cleared and refocused and the soft keyboard hidden, ready for the next text. The back control
 * sets activity.mode to 0, selects gallery page 0 and flips the banner back.
 */
package com.lorretec.eweixin.portalUI.utils.imagewithtext.fragment;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portalUI.utils.imagewithtext.EditImageActivity;
import com.lorretec.eweixin.portalUI.utils.imagewithtext.Util;

public class TextInImageViewFragment extends Fragment {
    private View mainView;
    private EditText edit;
    private Button btn_enter;

    private View backToMenu;
    private EditImageActivity activity;

    private String str;

    private Bitmap viewBitmap;

    /**
     * The only place the activity field gets a value in this class; an instance built through the
     * no-argument constructor keeps it null.
     */
    public static TextInImageViewFragment newInstance(EditImageActivity activity) {
        TextInImageViewFragment fragment = new TextInImageViewFragment();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.m06_edit_text_fragment, null);
        edit = (EditText)mainView.findViewById(R.id.edit);
        backToMenu = mainView.findViewById(R.id.back_to_main);
        btn_enter = (Button)mainView.findViewById(R.id.enter);

        init();

        return mainView;
    }

    private void init(){
        edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input does nothing: no bitmap, no toast, no focus change.
                if (!edit.getText().toString().equals("")) {
                    // The field is made hint-less and unfocusable before capture; both are
                    // restored after the sticker is added.
                    edit.setHint("");
                    edit.setFocusable(false);

                    viewBitmap = Util.getViewBitmap(activity, edit);

                    // On a null capture the early return skips the restore steps below, leaving
                    // the field unfocusable and without a hint.
                    if (viewBitmap == null) {
                        Toast.makeText(getContext(), "viewBitmap == null", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    activity.mStickerView.addBitImage(viewBitmap);


                    // Clearing and re-enabling focus readies the field for the next entry;
                    // setFocusableInTouchMode is needed too so a tap can focus it again.
                    edit.setText("");
                    edit.setFocusable(true);
                    edit.setFocusableInTouchMode(true);
                    edit.requestFocus();

                    // peekDecorView returns null when the window has no decor yet; the keyboard is
                    // then left alone while the hint is still restored.
                    View view = activity.getWindow().peekDecorView();
                    edit.setHint("请输入文字");
                    if (view != null) {
                        InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // backToMenu is already set here because onCreateView runs before onActivityCreated.
        backToMenu.setOnClickListener(new BackToMenuClick());
    }


    private final class BackToMenuClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            backToMain();
        }
    }

    /**
     * Reverses MainMenuFragment's clicks: mode 0, gallery page 0, and showPrevious to undo their
     * showNext.
     */
    public void backToMain() {
        activity.mode = 0;
        activity.bottomGallery.setCurrentItem(0);
        activity.bannerFlipper.showPrevious();
    }

    private Bitmap getBitmap(Bitmap bitmap){
        return bitmap;
    }

}
