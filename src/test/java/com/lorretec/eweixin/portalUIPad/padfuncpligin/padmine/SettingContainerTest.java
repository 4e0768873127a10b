package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import static com.lorretec.eweixin.portalUI.setting.gesture.GestureLockTest.draw;
import static com.lorretec.eweixin.portalUIPad.PadAtServer.await;
import static com.lorretec.eweixin.portalUIPad.PadAtServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.setting.gesture.GestureDrawline;
import com.lorretec.eweixin.portalUIPad.PadAtServer;
import com.lorretec.eweixin.portalUIPad.main.PadKKMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The settings of the pad's "me" page, reached from the main frame after a login at the stand-in server:
 * the gesture lock that it sets locks the pad after inactivity and opens again with the pattern, and its
 * page keeps the pattern when it shows again; a language change asks first, and cancelling keeps the
 * language; the clear space page opens under a comma locale.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class SettingContainerTest {
    private PadAtServer at;
    private PadKKMainActivity main;

    @Before
    public void setUp() throws Exception {
        at = new PadAtServer(Collections.emptyMap());
        main = at.mainFrame().get();
        main.findViewById(R.id.person_icon).performClick();
        assertNotNull(await(() -> texts(main.findViewById(R.id.container)).contains("Alice Chen"), 5000));
        ((RadioButton) main.findViewById(R.id.layout_setting)).setChecked(true);
        assertNotNull(await(() -> main.findViewById(R.id.layout_pattern), 3000));
    }

    @After
    public void tearDown() {
        at.close();
    }

    /** The pattern pad in the gesture container of a screen. */
    private static GestureDrawline pad(View root, int container) {
        ViewGroup c = (ViewGroup) root.findViewById(container);
        return (GestureDrawline) ((ViewGroup) c.getChildAt(0)).getChildAt(0);
    }

    /** The views of that id under v, in layout order. */
    private static void views(View v, int id, List<View> into) {
        if (v.getId() == id) into.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), id, into);
        }
    }

    @Test
    public void gestureLockSetInSettingsLocksThePadAndItsPatternOpensIt() throws Exception {
        main.findViewById(R.id.layout_pattern).performClick();
        CheckBox lock = await(() -> (CheckBox) main.findViewById(R.id.gestureenty_switch_btn), 3000);
        assertFalse(lock.isChecked());
        lock.performClick();
        GestureDrawline setPad = await(() -> main.findViewById(R.id.gesture_container) == null ? null
                : pad(main.findViewById(R.id.container), R.id.gesture_container), 3000);
        await(() -> false, 300);
        draw(setPad, "1235");
        draw(setPad, "1235");
        assertEquals("1235", UserSettingModule.getInstance().getGesturePwd());
        assertTrue(UserSettingModule.getInstance().getNeedUserTimeout());
        // the set page closes; the lock page shows the lock on, with its "modify" row
        assertNotNull(await(() -> main.findViewById(R.id.gesture_container) == null, 5000));
        assertTrue(lock.isChecked());
        assertEquals(View.VISIBLE, main.findViewById(R.id.modify_gestureentry_linearlayout).getVisibility());

        // the app's inactivity broadcast locks the pad
        BroadcastSender.getInstance().sendUserLongTimeNoActionBC();
        Intent locked = await(() -> {
            Intent next = shadowOf(at.app).getNextStartedActivity();
            return next != null && PadGestureCheckPwdActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        }, 5000);
        assertNotNull("the pad locks", locked);
        Activity check = Robolectric.buildActivity(PadGestureCheckPwdActivity.class, locked).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        draw(pad(check.getWindow().getDecorView(), R.id.verify_gesture_container), "1478");
        assertEquals(String.format(check.getString(R.string.m05_error_gesture_nubmer), 3),
                ((TextView) check.findViewById(R.id.verify_text_tip)).getText().toString());
        assertFalse(check.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        draw(pad(check.getWindow().getDecorView(), R.id.verify_gesture_container), "1235");
        assertTrue("the pattern opens the pad", check.isFinishing());
        assertEquals(PadGestureCheckPwdActivity.GESTURE_UNLOCK_COUNT, UserSettingModule.getInstance().getGestureUnlockFailedCount());
    }

    @Test
    public void languageChangeAsksFirstAndCancelKeepsTheLanguage() throws Exception {
        LanguageManager.Language before = LanguageManager.getInstance().getCurrLanguage();
        main.findViewById(R.id.layout_universe).performClick();
        await(() -> (View) main.findViewById(R.id.layout_language), 3000).performClick();
        View page = await(() -> (View) main.findViewById(R.id.linear_language), 3000);
        View other = page.findViewById(before == LanguageManager.Language.en ? R.id.china_layout : R.id.en_layout);
        View otherTick = page.findViewById(before == LanguageManager.Language.en ? R.id.china_checkIcon : R.id.en_checkIcon);
        other.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, otherTick.getVisibility());

        page.findViewById(R.id.plus_icon).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(main.getString(R.string.m05_str_mysettinglanguage_restart_tips),
                ((TextView) ask.findViewById(R.id.pad_dialog_message)).getText().toString());
        TextView cancel = (TextView) ask.findViewById(R.id.pad_dialog_positive);
        assertEquals(main.getString(R.string.m05_str_mysettinglanguage_cancel), cancel.getText().toString());
        assertEquals(main.getString(R.string.m05_str_mysettinglanguage_sure),
                ((TextView) ask.findViewById(R.id.pad_dialog_negative)).getText().toString());
        cancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertEquals(before, LanguageManager.getInstance().getCurrLanguage());
        assertEquals(View.GONE, otherTick.getVisibility());
    }

    /** Back from the modify page, the gesture lock page keeps the stored pattern and its switch on, even with the timeout flag off. */
    @Test
    public void gestureLockPageKeepsThePatternWhenItShowsAgain() throws Exception {
        UserSettingModule.getInstance().setGesturePwd("1235");
        UserSettingModule.getInstance().setNeedUserTimeout(false);
        main.findViewById(R.id.layout_pattern).performClick();
        CheckBox lock = await(() -> (CheckBox) main.findViewById(R.id.gestureenty_switch_btn), 3000);
        assertTrue(lock.isChecked());
        main.findViewById(R.id.modify_gestureentry_linearlayout).performClick();
        await(() -> false, 300);
        List<View> backs = new ArrayList<>();
        views(main.findViewById(R.id.container), R.id.back, backs);
        backs.get(backs.size() - 1).performClick();   // the modify page's back: the lock page shows again
        await(() -> false, 300);

        assertEquals("1235", UserSettingModule.getInstance().getGesturePwd());
        assertTrue(lock.isChecked());
    }

    /** With cached pictures where the locale writes decimals with a comma, the clear space page opens and shows their size. */
    @Test
    public void clearSpacePageOpensWithACommaLocale() throws Exception {
        Locale before = Locale.getDefault();
        try {
            Locale.setDefault(Locale.GERMANY);
            Constants.init(RuntimeEnvironment.getApplication());
            File dir = new File(Constants.ROOTDIR + "messageRes");
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, "a.png"))) {
                out.write(new byte[300 * 1024]);
            }
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            View page = new ClearSpaceItem(activity).getItemView();
            assertEquals(activity.getString(R.string.m05_str_clearspace_space) + "0.29 MB",
                    ((TextView) page.findViewById(R.id.tv_cleartip)).getText().toString());
        } finally {
            Locale.setDefault(before);
        }
    }

    /** The pad's tip dialog given a message shows it under the title. */
    @Test
    public void padTipWithAMessageShowsTheMessage() {
        PadCheckPassWordDialog tip = new PadCheckPassWordDialog(main);
        tip.setTitleStr("Tip").setMessage("Pattern saved").hideButtonLine().show();
        assertTrue(tip.isShowing());
        assertEquals("Pattern saved", ((TextView) tip.findViewById(R.id.content)).getText().toString());
        assertEquals(View.VISIBLE, tip.findViewById(R.id.content_line).getVisibility());
    }
}
