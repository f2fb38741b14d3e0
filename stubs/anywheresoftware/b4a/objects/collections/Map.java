package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Stand-in for B4A's map. */
public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {

    public Object Get(Object key) {
        // With no map wrapped, this gives a NullPointerException, not B4A's initialization error.
        return getObject().get(key);
    }
}
