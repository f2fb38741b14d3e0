package anywheresoftware.b4a;

import java.lang.ref.WeakReference;

/** Stand-in for B4A's class base: a class instance runs on its own BA. */
public interface B4AClass {

    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;

        /** The BA of the activity that shows now, or the instance's own BA when none does. */
        public BA getActivityBA() {
            WeakReference<BA> w = ba.sharedProcessBA.activityBA;
            BA a = w == null ? null : w.get();
            return a != null ? a : ba;
        }
    }
}
