package com.Free.Drama;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Free.Drama.giutil.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.fail;

/**
 * The start command (see README): starts the backend stand-in on this machine and points the app's
 * hosts at it, then runs the app in Robolectric as a launcher tap would, follows every
 * Activity that is started, prints each screen reached and writes a PNG of the last one under target/.
 * Not a test of its own: surefire runs it only when named with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static final String LAUNCHER = "com.Free.Drama.SplashActivity";

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        System.setProperty("freedrama.host", backend.url());
        ApiConfig.init();
        System.out.println("backend stand-in: " + backend.url());
        // A connected Wi-Fi network, as on a device (Robolectric's own has no type name, which the log service reads).
        android.net.NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED);
        org.robolectric.util.ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(wifi);
        Class<? extends Activity> launcher;
        try {
            launcher = Class.forName(LAUNCHER).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            fail("The start stops at " + LAUNCHER + ": it is not in the build yet (pom.xml's exclude list).");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity screen = null;
        try {
            screen = Robolectric.buildActivity(launcher, intent).setup().get();
            for (int step = 0; step < 20 && screen != null; step++) {
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                print(screen);
                Intent next = Shadows.shadowOf(screen.getApplication()).getNextStartedActivity();
                // the backend answers in real time on its own threads: up to 10 s of both clocks
                for (int wait = 0; wait < 100 && next == null; wait++) {
                    Thread.sleep(100);
                    ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                    next = Shadows.shadowOf(screen.getApplication()).getNextStartedActivity();
                }
                if (next == null && act(screen)) {
                    next = Shadows.shadowOf(screen.getApplication()).getNextStartedActivity();
                }
                if (next == null || next.getComponent() == null) break;
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(cls, next).setup().get();
            }
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            fail("The start stops at " + e.getMessage().replace('/', '.') + ": it is not in the build yet.");
        }
        if (screen != null) snapshot(screen);
        System.out.println("log service uploads: ad " + backend.hits("/bhisties/") + ", core " + backend.hits("/backbone/")
                + ", app " + backend.hits("/redemanding/") + "; SDK config " + backend.hits("/enorm/")
                + "; ad config " + backend.hits("/oversea_nconf/m_config"));
    }

    /**
     * What a person does on a screen that waits for them: on the first onboarding screen, choose the
     * first row and confirm; on the second, tap next on each page. Returns whether it acted.
     */
    private static boolean act(Activity screen) {
        String name = screen.getClass().getSimpleName();
        if (name.equals("Middle1Activity")) {
            ViewGroup rows = screen.findViewById(R.id.recycler_view);
            if (rows.getChildCount() > 0) rows.getChildAt(0).performClick();
            System.out.println("tap: first row, then confirm");
            screen.findViewById(R.id.sure_iv).performClick();
            return true;
        }
        if (name.equals("Middle2Activity")) {
            androidx.recyclerview.widget.RecyclerView pages = screen.findViewById(R.id.recyclerView);
            for (int page = 0; page < 2; page++) {
                System.out.println("tap: next on page " + (page + 1));
                pages.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.next_tv).performClick();
                ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            }
            return true;
        }
        return false;
    }

    private static void print(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("screen: " + screen.getClass().getName() + " " + texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static void snapshot(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("last screen: target/start-screen.png");
    }
}
