package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Stand-in for B4A's view wrapper. Place and size are the view's layout params (left, top,
 * width, height in its panel), so they can be read before a layout pass.
 */
@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    private AbsoluteLayout.LayoutParams place() {
        return (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
    }

    private void relayout(ViewGroup.LayoutParams lp) {
        getObject().setLayoutParams(lp);
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public int getLeft() {
        return place().x;
    }

    public void setLeft(int left) {
        AbsoluteLayout.LayoutParams lp = place();
        lp.x = left;
        relayout(lp);
    }

    public int getTop() {
        return place().y;
    }

    public void setTop(int top) {
        AbsoluteLayout.LayoutParams lp = place();
        lp.y = top;
        relayout(lp);
    }

    public int getWidth() {
        return getObject().getLayoutParams().width;
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        lp.width = width;
        relayout(lp);
    }

    public int getHeight() {
        return getObject().getLayoutParams().height;
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        lp.height = height;
        relayout(lp);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    /**
     * Any background in place is replaced by a plain color here, so rounded corners are lost,
     * whereas B4A keeps them when the current background is a ColorDrawable or GradientDrawable.
     */
    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public void RemoveView() {
        if (getObject().getParent() != null)
            ((ViewGroup) getObject().getParent()).removeView(getObject());
    }
}
