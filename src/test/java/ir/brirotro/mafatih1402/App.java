/*
 * Drives the app under Robolectric the way Android would. start resets a process's static state,
 * sets up the media player shadow, runs the process globals and the caller's setup, creates the
 * starter service and main, then runs the looper. run drains the main looper again and again, and
 * lets follow build each activity and service the app asked for and tear down finished ones. While
 * no b4a- background thread is alive, it moves the clock on to the next scheduled task. screens
 * holds the built activities, with the showing one on top.
 */
package ir.brirotro.mafatih1402;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * The host's part, for the start and the tests: runs the app in Robolectric as Android would. It
 * starts a fresh process, creates the starter service and the main activity, builds each activity
 * and service that the app starts, and runs the main looper, waiting for HTTP under way.
 */
public class App {
    final ArrayDeque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    ServiceController<starter> starterService;

    /** Starts the app; setup runs after the process globals and before the starter's create. */
    static App start(Runnable setup) {
        freshProcess();
        // Robolectric's stand-in player: real-device rules for calls in a wrong state, a minute for any file
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Runs before setup so that the globals' defaults do not overwrite what setup writes, and
        // before the starter's create reads those values.
        main.initializeProcessGlobals();
        if (setup != null)
            setup.run();
        App app = new App();
        // The main activity starts the search screen and finishes itself; idle then builds the
        // search screen through follow.
        app.starterService = Robolectric.buildService(starter.class).create().startCommand(0, 0);
        app.open(Robolectric.buildActivity(main.class).setup());
        app.idle();
        return app;
    }

    /** The start against the site at url, as the README's start does it. */
    static App start(String url) {
        return start(() -> {
            // A null or empty url leaves the site addresses at their defaults.
            if (url != null && !url.isEmpty())
                starter._siteurls = starter._siteurl = starter._siteurlb = url;
        });
    }

    /** The app's static state back to a new process (Robolectric keeps it between tests). */
    static void freshProcess() {
        // Closed so that the next start opens the database file again.
        if (starter._sql1 != null && starter._sql1.IsInitialized())
            starter._sql1.Close();
        // Clearing these flags makes the next start run the process globals and the starter's
        // create again.
        ReflectionHelpers.setStaticField(main.class, "processGlobalsRun", false);
        ReflectionHelpers.setStaticField(ServiceHelper.StarterHelper.class, "starterCreated", false);
        ((List<?>) ReflectionHelpers.getStaticField(ServiceHelper.StarterHelper.class, "waitingLayouts")).clear();
        ((List<?>) ReflectionHelpers.getStaticField(BA.class, "waiting")).clear();
        // A null processBA makes each screen's onCreate build a new one, and isFirst true gives
        // activity_create its first-time flag.
        starter.processBA = null;
        mafatihsearch.processBA = null;
        mafatihsearch.isFirst = true;
        mafatihsearch.previousOne = null;
        doashow.processBA = null;
        doashow.isFirst = true;
        doashow.previousOne = null;
        mafatihlistup.processBA = null;
        mafatihlistup.isFirst = true;
        mafatihlistup.previousOne = null;
    }

    private void open(ActivityController<? extends Activity> c) {
        screens.push(c);
    }

    Activity top() {
        return screens.peek().get();
    }

    /** Runs the app until it is idle, for at most 3 s of its time. */
    void idle() {
        run(3000);
    }

    /** Runs the app for ms of its time, or less when it is idle before. */
    void run(long ms) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + ms;
        while (true) {
            looper.idle();
            follow();
            // Background work runs on real threads, so the loop waits 5 ms of real time and checks
            // again without moving the app's clock.
            if (busy()) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                continue;
            }
            // Tasks posted by screens that follow just built are drained before the clock moves.
            if (!looper.isIdle())
                continue;
            long next = looper.getNextScheduledTaskTime().toMillis();
            // A next time of 0 means nothing is scheduled and the app is idle; a task beyond end
            // is left for later calls.
            if (next == 0 || next > end)
                return;
            // The clock jumps straight to the next task, by at least 1 ms; with a 5 ms layout poll
            // pending it moves 5 ms.
            looper.idleFor(Duration.ofMillis(Math.max(1, next - SystemClock.uptimeMillis())));
        }
    }

    /** HTTP or a copy under way on the app's background threads. */
    private static boolean busy() {
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t.getName().startsWith("b4a-") && t.isAlive())
                return true;
        return false;
    }

    /** Builds what the app started, and closes what it finished. */
    private void follow() {
        ShadowApplication sa = shadowOf(RuntimeEnvironment.getApplication());
        Intent i;
        while ((i = sa.getNextStartedService()) != null)
            if (starterService == null)
                starterService = Robolectric.buildService(starter.class, i).create().startCommand(0, 0);
        while ((i = sa.getNextStartedActivity()) != null) {
            // Follows Android's order: the old top pauses, the new screen is created and resumed,
            // then the old one stops.
            ActivityController<? extends Activity> previous = screens.peek();
            if (previous != null)
                previous.pause();
            try {
                open(Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup());
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
            if (previous != null)
                previous.stop();
        }
        boolean topClosed = false;
        for (Iterator<ActivityController<? extends Activity>> it = screens.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> c = it.next();
            // A finishing top screen is paused and stopped before it is destroyed; a finishing
            // screen below it is destroyed directly.
            if (c.get().isFinishing()) {
                if (c == screens.peek()) {
                    topClosed = true;
                    c.pause().stop();
                }
                c.destroy();
                it.remove();
            }
        }
        // The screen that becomes the top is brought back through restart and resume.
        if (topClosed && !screens.isEmpty())
            screens.peek().restart().resume();
    }

    /** Clicks the view and runs the app until it is idle. */
    void click(View v) {
        v.performClick();
        idle();
    }

    /** Opens the prayer screen for entry id at row, as the search does. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T openPrayer(int id, int row) throws Exception {
        starter._doaid = id;
        starter._doarow = row;
        // Starts DoaShow through the search screen's process BA, so the search screen must already
        // exist, as start makes it.
        anywheresoftware.b4a.keywords.Common.StartActivity(mafatihsearch.processBA, "DoaShow");
        idle();
        return (T) top();
    }

    /** Clicks item i of the list and runs the app until it is idle. */
    void clickItem(b4a.example3.customlistview list, int i) {
        // The item's clickable view is the parent of the panel that the list stores.
        click((View) list._getpanel(i).getObject().getParent());
    }

    /** The first column of the first row of the query on M2.db, or null when there is none. */
    static String sql(String query, String... args) {
        try (android.database.Cursor c = starter._sql1.ExecQuery2(query, args)) {
            // Column 0 is read as text, so numbers come back as strings such as "3".
            return c.moveToNext() ? c.getString(0) : null;
        }
    }

    /** The text of each toast shown since the start. */
    static List<String> toasts() {
        List<String> l = new ArrayList<>();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts())
            l.add(ReflectionHelpers.getField(Shadow.extract(t), "text"));
        return l;
    }

    /** The showing screen's views: class, id name, text and whether it shows, one per line. */
    String describe() {
        StringBuilder sb = new StringBuilder(top().getClass().getSimpleName()).append('\n');
        describe(top().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private void describe(View v, StringBuilder sb) {
        // Only views whose id has the top byte 0x7f, the app's own resource ids, are listed; the
        // walk still goes down into all the others.
        if (v.getId() > 0 && v.getId() >>> 24 == 0x7f) {
            sb.append(v.getClass().getSimpleName()).append(' ').append(v.getResources().getResourceEntryName(v.getId()));
            if (v instanceof TextView)
                sb.append(" \"").append(((TextView) v).getText()).append('"');
            sb.append(v.isShown() ? " visible" : " hidden").append('\n');
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                describe(((ViewGroup) v).getChildAt(i), sb);
    }
}
