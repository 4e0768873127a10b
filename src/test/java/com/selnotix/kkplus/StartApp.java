package com.selnotix.kkplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.easymi.was.plugin.DeviceProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.Deque;

/**
 * The start command (README): the host's part only. Robolectric creates the application from the manifest;
 * this launches the launcher activity as from the home screen (or the activity named by -Dstart.activity),
 * lets the main looper run (-Dstart.seconds, default 3), follows the activities it starts, prints the texts on
 * the screen and saves a PNG of it under target/. -Dstart.qualifiers=xlarge-land gives a pad-sized screen.
 * As the system and the user would, it hands a finished activity's result back to the one below, answers the app's
 * permission requests with "Allow", and with -Dstart.server=HOST:PORT types that server address on the server
 * setting screen and confirms it. The device's calendar and contacts are the phone's own providers (DeviceProviders).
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
        // the phone's own calendar and contacts, which the host lacks
        DeviceProviders.install("com.android.providers.calendar", CalendarContract.AUTHORITY, DeviceProviders.Calendar.class);
        DeviceProviders.install("com.android.providers.contacts", ContactsContract.AUTHORITY, DeviceProviders.Contacts.class);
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
        if (!named.isEmpty()) {
            behindTheEntrance(app);
        }
        try {
            run(app, intent);
        } finally {
            System.setSecurityManager(null);
        }
    }

    private void run(Application app, Intent intent) throws Exception {
        Activity activity = launch(intent);
        Deque<Object[]> callers = new ArrayDeque<>(); // activities below the current one, with the intent each started
        String[] server = System.getProperty("start.server", "").split(":");
        boolean typed = false;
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
            allowPermissions(app, activity);
            if (server.length == 2 && !typed && activity.getClass().getSimpleName().endsWith("IndexServerSettingActivity")) {
                System.out.println("== typing the server address " + server[0] + " port " + server[1]);
                ((TextView) activity.findViewById(id(app, "endpoint"))).setText(server[0]);
                ((TextView) activity.findViewById(id(app, "port"))).setText(server[1]);
                activity.findViewById(id(app, "sure")).performClick();
                typed = true;
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                System.out.println("== started: " + next.getComponent().getClassName());
                if (!activity.isFinishing()) {
                    callers.push(new Object[] {activity, next});
                }
                activity = launch(next);
            } else if (activity.isFinishing() && !callers.isEmpty()) {
                // back to the activity below, with the result the finished one set
                Object[] below = callers.pop();
                shadowOf((Activity) below[0]).receiveResult((Intent) below[1], shadowOf(activity).getResultCode(),
                        shadowOf(activity).getResultIntent());
                activity = (Activity) below[0];
                System.out.println("== back to " + activity.getClass().getName());
            }
        }
        show(activity);
    }

    /** A start at a named activity begins behind the entrance's checks, with what the entrance does next: once the
     * engine is ready, it initializes the portal. */
    private void behindTheEntrance(Application app) throws Exception {
        startServices(app);
        for (int i = 0; i < 200 && !((EasyMIApplication) app).isEngineRead(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        PortalInitor.getInstance().init(Robolectric.buildActivity(Entrance.class).setup().get());
        System.out.println("== behind the entrance: the portal is initialized");
    }

    /**
     * Stands where the entrance stands, under the app's screens; the portal is handed it as the entrance hands
     * itself. As on a device, a receiver registered on it is handed this activity as its context (the host hands a
     * receiver the context that sent the broadcast).
     */
    public static class Entrance extends Activity {
        private final Map<BroadcastReceiver, BroadcastReceiver> registered = new HashMap<>();

        private BroadcastReceiver handedThis(final BroadcastReceiver receiver) {
            if (receiver == null) {
                return null;
            }
            BroadcastReceiver outer = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    receiver.onReceive(Entrance.this, intent);
                }
            };
            registered.put(receiver, outer);
            return outer;
        }

        @Override
        public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
            return super.registerReceiver(handedThis(receiver), filter);
        }

        @Override
        public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
            return super.registerReceiver(handedThis(receiver), filter, flags);
        }

        @Override
        public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String permission, Handler scheduler) {
            return super.registerReceiver(handedThis(receiver), filter, permission, scheduler);
        }

        @Override
        public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String permission, Handler scheduler, int flags) {
            return super.registerReceiver(handedThis(receiver), filter, permission, scheduler, flags);
        }

        @Override
        public void unregisterReceiver(BroadcastReceiver receiver) {
            BroadcastReceiver outer = registered.remove(receiver);
            super.unregisterReceiver(outer != null ? outer : receiver);
        }
    }

    private static int id(Application app, String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private final Set<Object> answered = Collections.newSetFromMap(new IdentityHashMap<>());

    /** The user answers the app's permission requests with "Allow". */
    private void allowPermissions(Application app, Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || !answered.add(request)) {
            return;
        }
        System.out.println("== allowed " + String.join(", ", request.requestedPermissions));
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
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
