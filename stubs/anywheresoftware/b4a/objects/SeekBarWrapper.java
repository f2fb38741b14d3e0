package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

/** Stand-in for B4A's seek bar wrapper (0 to 100). */
public class SeekBarWrapper extends ViewWrapper<SeekBar> {

    public int getValue() {
        return getObject().getProgress();
    }

    public void setValue(int value) {
        getObject().setProgress(value);
    }
}
