package anywheresoftware.b4a.keywords.constants;

/** Stand-in for B4A's key code constants. */
public class KeyCodes {
    public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
}
