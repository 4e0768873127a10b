package com.lorretec.eweixin.portalUI.contact;

import static com.lorretec.eweixin.portalUI.setting.LoggedInApp.await;
import static com.lorretec.eweixin.portalUI.setting.LoggedInApp.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.TextView;

import com.lorretec.eweixin.portalUI.main.KKMainActivity;
import com.lorretec.eweixin.portalUI.setting.LoggedInApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchWalkUi3Test {
    static boolean listOnly;
    static void p(String s) { System.out.println("WALK> " + s.replace("\n", " | ")); }

    static boolean inList(View v) { for (ViewParent q = v.getParent(); q instanceof View; q = q.getParent()) if (q instanceof AbsListView) return true; return false; }
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text) && (!listOnly || inList(v))) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text); if (f != null) return f;
        }
        return null;
    }
    static void click(Activity a, String text) throws Exception {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text + " on " + a.getClass().getSimpleName());
        View child = v; ViewParent par = v.getParent();
        while (par instanceof View) {
            if (par instanceof AbsListView) {
                AbsListView l = (AbsListView) par; int pos = l.getPositionForView(child);
                p("item click " + text + " pos " + pos);
                l.performItemClick(child, pos, l.getItemIdAtPosition(pos)); idle(); return;
            }
            child = (View) par; par = par.getParent();
        }
        View c = v; while (c != null && !c.isClickable()) c = c.getParent() instanceof View ? (View) c.getParent() : null;
        p("click " + text + " on " + (c == null ? null : c.getClass().getSimpleName()));
        (c == null ? v : c).performClick(); idle();
    }
    static void check(Activity a, String text) throws Exception {
        View v = find(a.getWindow().getDecorView(), text);
        View child = v; ViewParent par = v.getParent();
        while (!(par instanceof AbsListView)) { child = (View) par; par = par.getParent(); }
        android.widget.CheckBox cb = (android.widget.CheckBox) child.findViewById(com.jrmf360.rplib.R.id.checkBox);
        p("check " + text + " " + cb + " vis " + cb.getVisibility());
        cb.performClick(); idle();
    }
    static android.widget.EditText findEdit(View v) {
        if (v instanceof android.widget.EditText) return (android.widget.EditText) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { android.widget.EditText e = findEdit(((ViewGroup) v).getChildAt(i)); if (e != null) return e; }
        return null;
    }
    static void idle() throws Exception { await(() -> false, 1500); }
    static Activity next(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null) i = shadowOf(from.getApplication()).getNextStartedActivity();
        p("next: " + i);
        if (i == null) return null;
        Activity a = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        idle();
        show(a);
        return a;
    }
    static void show(Activity a) { p(a.getClass().getSimpleName() + ": " + texts(a.getWindow().getDecorView())); }

    @Test
    public void walk() throws Exception {
        try (LoggedInApp app = new LoggedInApp()) {
            shadowOf(app.app).clearNextStartedActivities();
            KKMainActivity main = Robolectric.buildActivity(KKMainActivity.class).setup().get();
            idle();
            main.getWindow().getDecorView().findViewWithTag("tab_mobile_ent_contacts").performClick();
            idle();
            main.findViewById(com.jrmf360.rplib.R.id.setting).performClick(); idle();
            Activity me = next(main);
            click(me, "Alice Chen");
            Activity detail = next(me);
            if (detail != null) {
                View tel = detail.findViewById(com.jrmf360.rplib.R.id.telephone_line);
                p("tel line " + tel); if (tel != null) { tel.performClick(); idle(); }
                Activity edit = next(detail);
                if (edit != null) {
                    android.widget.EditText et = findEdit(edit.getWindow().getDecorView());
                    p("edit " + et);
                    et.setText("010-7777");
                    edit.findViewById(com.jrmf360.rplib.R.id.plus_icon).performClick();
                    await(() -> false, 4000);
                    p("edit finishing " + edit.isFinishing() + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                    p("person tel now " + com.lorretec.eweixin.portal.contact.ContactModule.getInstance().getPerson(101).telephone);
                }
            }
            click(me, "Settings");
            Activity normal = next(me);
            click(normal, "New message notifications");
            Activity notify = next(normal);
            click(normal, "General");
            Activity common = next(normal);
            if (common != null) {
                click(common, "Language");
                Activity lang = next(common);
                click(common, "Text size");
                Activity size = next(common);
                click(common, "Clear storage");
                Activity storage = next(common);
            }
            click(normal, "About");
            Activity about = next(normal);
        }
    }
}
