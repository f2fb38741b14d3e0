package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Stand-in for B4A's intent wrapper. */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
}
