package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for B4A's service helper. StarterHelper starts the "starter" service before the first
 * activity builds its layout, and holds that layout until the starter's create has run.
 */
public class ServiceHelper {

    /** The service's helper; services here need nothing kept for them. */
    public ServiceHelper(Service service) {
    }

    /** Services here run in the background only, so there is nothing to prepare. */
    public static void init() {
    }

    public static class StarterHelper {
        private static boolean starterCreated;
        private static final ArrayList<Runnable> waitingLayouts = new ArrayList<Runnable>();

        /** True when the starter has been created; else the layout waits and the starter starts. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean isService) {
            if (starterCreated)
                return true;
            if (waitingLayouts.isEmpty())
                activity.startService(new Intent().setClassName(activity, activity.getPackageName() + ".starter"));
            waitingLayouts.add(waitForLayout);
            return false;
        }

        /** Called when the starter's create has run: releases the waiting layouts. */
        public static boolean runWaitForLayouts() {
            starterCreated = true;
            boolean any = !waitingLayouts.isEmpty();
            for (Runnable r : waitingLayouts)
                BA.handler.post(r);
            waitingLayouts.clear();
            return any;
        }

        /** The start is handled at once. */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waitingLayouts.add(r);
        }

        public static void removeWaitForLayout() {
            waitingLayouts.clear();
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            IntentWrapper w = new IntentWrapper();
            Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
            w.setObject(inner != null ? inner : intent);
            return w;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
            context.startService(intent);
        }
    }
}
