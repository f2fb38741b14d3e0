package anywheresoftware.b4a.objects;

import android.widget.ScrollView;

/** Stand-in for B4A's scroll view wrapper. */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
}
