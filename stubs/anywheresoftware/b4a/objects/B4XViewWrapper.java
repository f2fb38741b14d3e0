package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/** Stand-in for B4A's cross-platform view wrapper and its XUI helper. */
@SuppressWarnings("deprecation")
public class B4XViewWrapper extends ViewWrapper<View> {

    public static class XUI {
        public final int Color_Transparent = 0;

        public B4XViewWrapper CreatePanel(BA ba, String eventName) {
            Context c = ba.activity != null ? ba.activity : BA.applicationContext;
            // The eventName argument is ignored, so this panel raises no events, unlike B4A's XUI,
            // whose CreatePanel raises the panel's events under that name.
            return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), new BALayout(c));
        }
    }

    /** Places the view at once; there is no animation here. */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        // The duration argument is ignored in this stub, whereas B4X moves the view to its new
        // place and size over that many milliseconds.
        getObject().setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public void LoadLayout(String layout, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layout, ba, (ViewGroup) getObject());
    }

    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setStroke(borderWidth, borderColor);
        d.setCornerRadius(cornerRadius);
        getObject().setBackground(d);
    }

    public B4XViewWrapper getScrollViewInnerPanel() {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), ((ViewGroup) getObject()).getChildAt(0));
    }
}
