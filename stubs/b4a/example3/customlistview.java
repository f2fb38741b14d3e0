/*
 * attach must run first: it nests a ScrollView with a vertical LinearLayout in the placeholder and
 * keeps ba, the event name and the views that every other method uses. Item heights come only from
 * layout params, both when a panel is inserted and when range() and _jumptoitem add up offsets.
 * Inserts, removals, jumps and scrolls share one posted check through checkPosted, which raises
 * the range event only when first or last has changed; _clear resets both without posting.
 */
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Stand-in for the CustomListView library (written from its callers): a vertical scrolling list
 * of item panels, built on the layout's placeholder panel. Each item sits in a holder panel of
 * its own; raises NAME_itemclick(index, value) and, posted, NAME_visiblerangechanged(first, last)
 * when the range of items in view changes.
 */
@SuppressWarnings("deprecation")
public class customlistview {
    public B4XViewWrapper _sv;
    private BA ba;
    private String eventName;
    private ViewGroup base;
    private ScrollView sv;
    private LinearLayout items;
    private int first = -1, last = -1;
    private boolean checkPosted;

    /** Called by the layout loader for the placeholder panel named eventName. */
    public void attach(BA ba, String eventName, ViewGroup base) {
        this.ba = ba;
        this.eventName = eventName;
        this.base = base;
        sv = new ScrollView(base.getContext());
        items = new LinearLayout(base.getContext());
        items.setOrientation(LinearLayout.VERTICAL);
        sv.addView(items, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        base.addView(sv, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
        sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                postCheck();
            }
        });
        _sv = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), sv);
    }

    public B4XViewWrapper _asview() {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
    }

    public int _getsize() {
        return items.getChildCount();
    }

    public void _add(B4XViewWrapper panel, Object value) {
        _insertat(_getsize(), panel, value);
    }

    /** Puts the panel, at its own height, into a new holder at index. */
    public void _insertat(int index, B4XViewWrapper panel, Object value) {
        View p = panel.getObject();
        ViewGroup.LayoutParams lp = p.getLayoutParams();
        BALayout holder = new BALayout(base.getContext());
        holder.addView(p, new AbsoluteLayout.LayoutParams(lp.width, lp.height, 0, 0));
        holder.setTag(value);
        holder.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ba.raiseEvent(customlistview.this, eventName + "_itemclick", items.indexOfChild(v), v.getTag());
            }
        });
        items.addView(holder, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lp.height));
        postCheck();
    }

    public void _removeat(int index) {
        items.removeViewAt(index);
        postCheck();
    }

    public void _clear() {
        items.removeAllViews();
        first = last = -1;
    }

    /** The item's panel (the holder's content). */
    public B4XViewWrapper _getpanel(int index) {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), ((ViewGroup) items.getChildAt(index)).getChildAt(0));
    }

    public void _jumptoitem(int index) {
        int top = 0;
        for (int i = 0; i < index; i++)
            top += items.getChildAt(i).getLayoutParams().height;
        // lay the list out now, so that the scroll is not limited to a list not yet measured
        ViewGroup.LayoutParams lp = base.getLayoutParams();
        sv.measure(View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY));
        sv.layout(0, 0, lp.width, lp.height);
        sv.scrollTo(0, top);
        postCheck();
    }

    public int _getfirstvisibleindex() {
        return range()[0];
    }

    /** First and last index of the items in view, from the heights of the items. */
    private int[] range() {
        int y = sv.getScrollY(), bottom = y + base.getLayoutParams().height, top = 0, f = -1, l = -1;
        for (int i = 0; i < items.getChildCount() && top < bottom; i++) {
            top += items.getChildAt(i).getLayoutParams().height;
            if (f < 0 && top > y)
                f = i;
            l = i;
        }
        return new int[] {Math.max(f, 0), l};
    }

    private void postCheck() {
        if (checkPosted)
            return;
        checkPosted = true;
        BA.handler.post(new Runnable() {
            public void run() {
                checkPosted = false;
                int[] r = range();
                if (r[1] >= 0 && (r[0] != first || r[1] != last)) {
                    first = r[0];
                    last = r[1];
                    ba.raiseEvent(customlistview.this, eventName + "_visiblerangechanged", first, last);
                }
            }
        });
    }
}
