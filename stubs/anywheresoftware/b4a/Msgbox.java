package anywheresoftware.b4a;

/** Stand-in for B4A's modal dialogs; the app opens none, so there is none to dismiss. */
public class Msgbox {
    public static boolean isDismissing;

    /**
     * Empty in this stub; B4A's own dismiss closes the modal dialogs that are open.
     */
    public static void dismiss(boolean closeAll) {
    }
}
