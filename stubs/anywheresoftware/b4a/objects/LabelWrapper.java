package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

/** Stand-in for B4A's label wrapper. */
public class LabelWrapper extends ViewWrapper<TextView> {

    public void setText(CharSequence text) {
        // With no view wrapped, these setters give a NullPointerException, not B4A's
        // initialization error.
        getObject().setText(text);
    }

    public String getText() {
        return getObject().getText().toString();
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }

    public void setTypeface(Typeface typeface) {
        getObject().setTypeface(typeface);
    }
}
