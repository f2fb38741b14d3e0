package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/** Stand-in for B4A's panel wrapper. */
public class PanelWrapper extends ViewWrapper<ViewGroup> {

    public void Initialize(BA ba, String eventName) {
        // The eventName argument is ignored, so this panel raises no Touch or Click events, unlike
        // B4A's Panel, which raises them under that name.
        setObject(new BALayout(ba.activity != null ? ba.activity : BA.applicationContext));
    }

    public void LoadLayout(String layout, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layout, ba, getObject());
    }

    public int getNumberOfViews() {
        return getObject().getChildCount();
    }
}
