package com.selnotix.kkplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): the host's part only. Robolectric creates the application from the manifest;
 * this launches the launcher activity as from the home screen (or the activity named by -Dstart.activity),
 * lets the main looper run (-Dstart.seconds, default 3), follows the activities it starts, prints the texts on
 * the screen and saves a PNG of it under target/. -Dstart.qualifiers=xlarge-land gives a pad-sized screen.
 * It is run only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final int LAUNCHER_FLAGS = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED;

    @Test
    public void start() throws Exception {
        String qualifiers = System.getProperty("start.qualifiers", "");
        if (!qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers(qualifiers);
        }
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("== application: " + app.getClass().getName());
        Intent intent;
        String named = System.getProperty("start.activity", "");
        if (named.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                System.out.println("== the manifest declares no launcher activity");
                return;
            }
            intent.setClassName(app, info.activityInfo.name);
            intent.setFlags(LAUNCHER_FLAGS);
        } else {
            intent = new Intent().setClassName(app, named);
        }
        exitIsReported();
        try {
            run(app, intent);
        } finally {
            System.setSecurityManager(null);
        }
    }

    private void run(Application app, Intent intent) throws Exception {
        Activity activity = launch(intent);
        int seconds = Integer.getInteger("start.seconds", 3);
        for (int step = 0; step < seconds * 10; step++) {
            try {
                Thread.sleep(50); // the app's own threads run in real time
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            } catch (RuntimeException e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                System.out.println(cause.getMessage());
                break;
            }
            startServices(app);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                System.out.println("== started: " + next.getComponent().getClassName());
                activity = launch(next);
            }
        }
        show(activity);
    }

    /** As the system would: creates each service the app asked to start and hands it the intent. */
    private void startServices(Application app) throws Exception {
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            if (service.getComponent() == null) {
                continue;
            }
            System.out.println("== service: " + service.getComponent().getClassName());
            Class<? extends Service> type = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(type, service).create().startCommand(0, 1);
        }
    }

    private Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("== launching " + type.getName() + " flags=0x" + Integer.toHexString(intent.getFlags()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void show(Activity activity) throws Exception {
        System.out.println("== screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        printTexts(root, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog:");
            printTexts(dialog.getWindow().getDecorView(), "  ");
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== png: " + png.getAbsolutePath());
    }

    private void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                System.out.println(indent + text);
            } else if (hint != null && hint.length() > 0) {
                System.out.println(indent + "[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }

    /** The app ends its process with System.exit; the host reports it instead of ending the run. */
    @SuppressWarnings("removal")
    private void exitIsReported() {
        try {
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(java.security.Permission perm) {
                }

                @Override
                public void checkExit(int status) {
                    SecurityException exit = new SecurityException("== the app ended its process: System.exit(" + status + ")");
                    StackTraceElement[] trace = exit.getStackTrace();
                    for (int i = 0; i < Math.min(trace.length, 8); i++) {
                        System.out.println("==   at " + trace[i]);
                    }
                    throw exit;
                }
            });
        } catch (UnsupportedOperationException e) {
            System.out.println("== (System.exit is not intercepted on this JVM)");
        }
    }
}
