package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Stand-in for B4A's layout loader and designer-script support. A layout is res/layout/NAME.xml
 * (name lowercased); each view whose id names a module field "_id" is wrapped into that field.
 */
public class LayoutBuilder {
    /** The size, in dip, that the layouts are drawn for. */
    private static final double DESIGN_DIAGONAL = Math.hypot(320, 480);
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    /** Inflates the layout into parent, binds its views and runs designerscripts.LS_name if any. */
    public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        name = name.toLowerCase(BA.cul);
        Context c = ba.activity != null ? ba.activity : parent.getContext();
        int first = parent.getChildCount();
        // This stub finds the layout as an Android XML resource and inflates it, whereas B4A's
        // LayoutBuilder reads the designer's .bal layout files from the app's assets.
        LayoutInflater.from(c).inflate(c.getResources().getIdentifier(name, "layout", c.getPackageName()), parent, true);
        Map<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        Object target = ba.activity != null ? ba.activity : ba.eventsTarget;
        for (int i = first; i < parent.getChildCount(); i++)
            bind(ba, target, parent.getChildAt(i), c.getResources(), views);
        Class<?> script;
        try {
            script = Class.forName(c.getPackageName() + ".designerscripts.LS_" + name);
        } catch (ClassNotFoundException e) {
            return;
        }
        script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
                .invoke(null, ba, parent, null, new HashMap<Object, Object>(), views, parent.getLayoutParams().width, parent.getLayoutParams().height, Common.Density);
    }

    @SuppressWarnings("unchecked")
    private static void bind(final BA ba, Object target, final View v, Resources r, Map<String, ViewWrapperAndAnchor> views) throws Exception {
        if (v.getId() != View.NO_ID) {
            final String n = r.getResourceEntryName(v.getId());
            Field f = null;
            try {
                f = target.getClass().getField("_" + n);
            } catch (NoSuchFieldException e) {
                // a view that no field names still raises its events
            }
            ViewWrapper<View> w = new ViewWrapper<View>();
            if (f != null && ViewWrapper.class.isAssignableFrom(f.getType()))
                w = (ViewWrapper<View>) f.getType().getDeclaredConstructor().newInstance();
            w.setObject(v);
            views.put(n, new ViewWrapperAndAnchor(w));
            if (f != null && !AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
                // a custom view, such as the list, is built on its placeholder panel
                Object custom = f.getType().getDeclaredConstructor().newInstance();
                f.getType().getMethod("attach", BA.class, String.class, ViewGroup.class).invoke(custom, ba, n, v);
                f.set(target, custom);
                return;
            }
            if (f != null)
                f.set(target, w);
            // Only Click, and ValueChanged on a SeekBar, are wired here; B4A's own views also
            // raise other events, such as LongClick, when a matching sub exists.
            if (ba.subExists(n + "_click"))
                v.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ba.raiseEvent(view, n + "_click");
                    }
                });
            if (v instanceof SeekBar && ba.subExists(n + "_valuechanged"))
                ((SeekBar) v).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar s, int value, boolean userChanged) {
                        ba.raiseEvent(s, n + "_valuechanged", value, userChanged);
                    }

                    public void onStartTrackingTouch(SeekBar s) {
                    }

                    public void onStopTrackingTouch(SeekBar s) {
                    }
                });
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                bind(ba, target, ((ViewGroup) v).getChildAt(i), r, views);
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * Scales each view's place and size (and a label's text) by 1 + rate * (screen / design - 1),
     * with the diagonals in dip.
     */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        for (ViewWrapperAndAnchor a : views.values()) {
            ViewWrapper<?> w = a.vw;
            DisplayMetrics dm = w.getObject().getResources().getDisplayMetrics();
            double factor = 1 + scaleRate * (Math.hypot(dm.widthPixels, dm.heightPixels) / dm.density / DESIGN_DIAGONAL - 1);
            w.setLeft((int) (w.getLeft() * factor));
            w.setTop((int) (w.getTop() * factor));
            w.setWidth((int) (w.getWidth() * factor));
            w.setHeight((int) (w.getHeight() * factor));
            if (w.getObject() instanceof TextView) {
                TextView t = (TextView) w.getObject();
                t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * factor));
            }
        }
    }
}
