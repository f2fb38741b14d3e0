package anywheresoftware.b4a.objects;

import android.widget.EditText;

/** Stand-in for B4A's text field wrapper. */
public class EditTextWrapper extends ViewWrapper<EditText> {

    public String getText() {
        // With no view wrapped, this gives a NullPointerException, not B4A's initialization error.
        return getObject().getText().toString();
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }
}
