/*
 * Shows one text record read by the starter module's _doaid from the Mafatih table, split on "@"
 * into typed lines that fill a lazily built list, with controls for font size, translation lines,
 * a pinned flag, pictures in a web view and an audio player driven by a seek bar and timer.
 * onCreate creates the process-wide BA once, then WaitForLayout polls until the root layout has a
 * width before afterFirstLayout creates the activity BA, runs the globals and raises
 * activity_create and activity_resume. Those events reach the static underscore methods by name,
 * which reach the live instance through mostCurrent and keep settings in the starter module.
 * Sound, picture and sound-list downloads run as resumable state machines that return at each
 * WaitFor and re-enter resume when the awaited event arrives.
 */
package ir.brirotro.mafatih1402;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import uk.co.martinpearman.b4a.webviewsettings.WebViewSettings;

//Activity module
public class doashow extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; every static
	 * handler below dereferences it to reach the instance fields.
	 */
	public static doashow mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout; each onCreate sets it back to
	 * false, so a new instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as FirstTime to activity_create and cleared right after it, so only the first create
	 * in the process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and kept across later instances; holds the
	 * loaded handler methods and the paused flag.
	 */
	public static BA processBA;
    /**
     * Per instance and null until afterFirstLayout runs; onResume uses that null to tell a first
     * start from a return.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and read by onCreateOptionsMenu; it stays null when no item was added,
     * and the menu then returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * when it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;

public doashow() {
}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // First creation in the process: build the shared BA, register this class's handler
        // methods and record the screen density for layout scaling.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "ir.brirotro.mafatih1402", "ir.brirotro.mafatih1402.doashow");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (doashow).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout clears the flag, once the activity BA exists.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires window features to be requested before setContentView; a later call
		// throws.
		this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the reference to an earlier instance's activity BA until afterFirstLayout stores
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The runnable is posted here only when the starter helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout has a nonzero width, then pins the measured
	 * size into the layout params and runs afterFirstLayout once; it stops early when another pass
	 * already finished or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of zero means Android has not measured the layout yet, so sizes taken now
			// would be wrong.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixing the measured height and width into the params keeps views loaded later sized
			// against a stable root.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A stale instance whose layout pass finished after a newer instance became current does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.brirotro.mafatih1402", "ir.brirotro.mafatih1402.doashow");
		
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter before new views are created for this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.brirotro.mafatih1402.doashow", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up before activity globals, and both before activity_create, so
        // the handlers find initialized wrappers and collections.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (doashow) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may finish this instance or let another take over; resume is raised only
		// if this one is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (doashow) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is reached by reflection and any
        // failure is printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
        
	}
	
	/**
	 * Called while layouts or code add menu items; items are kept in insertion order.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button when an activity_actionbarhomeclick handler exists, lets
	 * an oncreateoptionsmenu hook take over, and otherwise adds every stored item with its icon,
	 * optional action bar placement and a click listener.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{ 
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            } 
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true has built the menu itself, so the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		for (B4AMenuItem bi : menuItems) {
			MenuItem mi = menu.add(bi.title);
			if (bi.drawable != null)
				mi.setIcon(bi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with the runtime's locale to match how handler names are
			// looked up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bi.eventName.toLowerCase(BA.cul)));
        }
        
		return true;
	}
 /**
  * The home button raises activity_actionbarhomeclick and consumes the click; other items get the
  * default handling.
  */
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored; returning true keeps the menu shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
 /**
  * The event is raised only when a handler for it exists.
  */
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Raises "<eventname>_click" with the item title as the sender and always reports the click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	/**
	 * Class object used as this module's identity when creating download jobs and in the module
	 * name written to error reports.
	 */
	public static Class<?> getObject() {
		return doashow.class;
	}
    /**
     * Caches subExists for activity_keypress on the first key event; null means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * A hook may consume the key first; then, when a keypress handler exists, Back on API 18 and
	 * above is posted to run after the current dispatch and reported handled at once, while other
	 * keys run the handler directly; unhandled keys fall through to the default.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Wraps the keypress handler; kc carries the key code when the call is posted instead of run
	 * directly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result consumes the key; false on Back finishes the activity; false on
		 * another key returns false so the default handling runs. Example: a handler returning
		 * false for KEYCODE_BACK closes this screen.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Same rule as keypress without the Back special case: a null or true result from
     * activity_keyup consumes the key.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes getIntent return the new intent for code run after this.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    /**
     * Returns early when afterFirstLayout never ran (_activity is null) or when a newer instance
     * is current; otherwise dismisses open message boxes, raises activity_pause with whether the
     * activity is finishing, and marks the activity paused unless dontPause is set.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (doashow) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (doashow) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Forgets the remembered instance so a later onCreate does not try to finish it.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    /**
     * The resume event is posted rather than raised here, and only once the activity BA exists; on
     * the first start afterFirstLayout raises it instead.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and, when run, clears the paused flag and raises activity_resume
     * only if that instance is still the current one.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            doashow mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (doashow) Resume **");
            // Checked again because the log call sits between the first test and the event.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The shared BA dispatches the result to whatever started the request; the hook then
		// receives only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raising "globals" reaches _globals, which rebuilds this instance's wrappers and resets its
     * flags.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission. grantResults must be at least as long as
            // permissions.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            // Each permission result is raised as its own event carrying the permission name and
            // whether it was granted.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Id column of the current record, used in the cached list file name T<id>.txt and as the list job
 * name.
 */
public static String _strid = "";
public static String _strtitle = "";
/**
 * Parsed JSON array of the sound list; each entry is a map with Id and Title.
 */
public static anywheresoftware.b4a.objects.collections.List _quotes = null;
/**
 * Full Text column; lines are separated by "@" and each starts with a type character and one more
 * character before its text.
 */
public static String _strmatn = "";
public static String _strmatn0 = "";
public static String _strmatn2 = "";
/**
 * Collects the text of consecutive type "3" lines until they are flushed as list items in
 * _loaditems.
 */
public static String _strmatna = "";
/**
 * Type character of the line being handled, the first character of the line.
 */
public static String _strlast = "";
public anywheresoftware.b4a.objects.collections.List _lstmatn = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgplus = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgminus = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtrans = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsound = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpic = null;
public b4a.example3.customlistview _clv3 = null;
/**
 * Base text size; _imgplus_click and _imgminus_click scale it and _clv3_visiblerangechanged
 * derives per-type sizes from it.
 */
public static int _nfontsize = 0;
/**
 * With _npagenashr2 it bounds the picture numbers downloaded by ResumableSub_PictureYes; the
 * picture button shows only when it is above zero.
 */
public static int _npagenashr = 0;
public static int _npagenashr2 = 0;
/**
 * Id sent to the sound-list request; the list button shows only when it is above zero.
 */
public static int _nmediaaboutid = 0;
/**
 * Default audio id from the record; used as the fallback media id and matched against the value
 * 1000000 in the list.
 */
public static int _naudio = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitr = null;
/**
 * Count of placeholder panels added to clv3 since the last rebuild.
 */
public static int _nnoitem = 0;
public anywheresoftware.b4a.objects.WebViewWrapper _wvpic = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmenu1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpick = null;
/**
 * True while the record has a row in MafatihP; chooses delete or insert in _imgpick_click.
 */
public static boolean _ispick = false;
public static boolean _ispicture = false;
public static boolean _istranslate = false;
public anywheresoftware.b4a.objects.SeekBarWrapper _barsound = null;
public static boolean _issound = false;
public static boolean _islisttxt = false;
/**
 * Plays M<mediaid>.mp3 from the internal folder; its position and duration drive the seek bar.
 */
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pansound = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpause = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglist = null;
public static String _strjson = "";
public static String _surl = "";
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _listbmp = null;
public static Phone.PhoneWakeState _pws = null;
/**
 * Output stream for the file being downloaded, kept on the instance so the download sub can close
 * it after the copy completes.
 */
public anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _ou = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmatndialog = null;
public anywheresoftware.b4a.objects.PanelWrapper _pandialog = null;
/**
 * Which confirmation is open: "Sound", "ListTxt" or "Picture"; _butyes_click and _butno_click
 * branch on it.
 */
public static String _dialogkey = "";
/**
 * True while the confirmation panel is shown; most button handlers do nothing while it is set.
 */
public static boolean _isdialog = false;
public static boolean _isfilesforsound = false;
public static boolean _isfilesforpic = false;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgicon = null;
public b4a.example3.customlistview _clv1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsep = null;
public ir.brirotro.mafatih1402.httputils2service _httputils2service = null;
public ir.brirotro.mafatih1402.mafatihcpicture _cmp = null;
public ir.brirotro.mafatih1402.mafatihcsound _cms = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgdel = null;
/**
 * Created in _process_globals and initialized with a 1000 ms interval by _soundin; its tick moves
 * the seek bar.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltag = null;
public ir.brirotro.mafatih1402.main _main = null;
public ir.brirotro.mafatih1402.starter _starter = null;
public ir.brirotro.mafatih1402.mafatihmenu _mafatihmenu = null;
public ir.brirotro.mafatih1402.mafatihsearch _mafatihsearch = null;
public ir.brirotro.mafatih1402.mafatihlist1 _mafatihlist1 = null;
public ir.brirotro.mafatih1402.mafatihlist2 _mafatihlist2 = null;
public ir.brirotro.mafatih1402.mafatihlistup _mafatihlistup = null;
public ir.brirotro.mafatih1402.myfunc _myfunc = null;
public ir.brirotro.mafatih1402.polling _polling = null;
public ir.brirotro.mafatih1402.abilitymenu _abilitymenu = null;
public ir.brirotro.mafatih1402.mafatihsetting _mafatihsetting = null;
public ir.brirotro.mafatih1402.pollanswers _pollanswers = null;
public ir.brirotro.mafatih1402.spec _spec = null;
/**
 * Runs main's initializeProcessGlobals by reflection through the application package name; any
 * failure is rethrown unchecked, stopping the activity start.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * Loads the doashowl layout, which binds the view fields, lets the picture web view read files,
 * prepares the media player and reads the record; any failure is reported through the starter's
 * _seterror with this module's name.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
try {
mostCurrent._activity.LoadLayout("doashowl",mostCurrent.activityBA);
WebViewSettings.setAllowFileAccess(mostCurrent._wvpic.getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mediaplayer1.Initialize();
_readdata();
 } 
       catch (Exception e31) {
			processBA.setLastException(e31);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Releases the screen wake lock when the keep-screen setting is "1"; playback is paused and the
 * timer stopped only when both the player and the timer are initialized.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try {
if ((mostCurrent._starter._disroshan).equals("1")) { 
anywheresoftware.b4a.phone.Phone.PhoneWakeState.ReleaseKeepAlive();};
if (mostCurrent._mediaplayer1.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && _timer1.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._mediaplayer1.IsPlaying()) { 
mostCurrent._mediaplayer1.Pause();};
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e117) {
			processBA.setLastException(e117);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Re-takes the wake lock, picks the background from two settings and resumes playback from the
 * stored position. Example: _disshab "1" and _dissefid "0" give bgms.jpg; both "0" give bgm.jpg.
 */
public static String  _activity_resume() throws Exception{
try {
if ((mostCurrent._starter._disroshan).equals("1")) { 
anywheresoftware.b4a.phone.Phone.PhoneWakeState.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);};
mostCurrent._listbmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._listbmp.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),(((mostCurrent._starter._disshab).equals("1")) ? ((mostCurrent._starter._dissefid).equals("1") ? "bgms0.jpg" : "bgms.jpg") : ((mostCurrent._starter._dissefid).equals("1") ? "bgm0.jpg" : "bgm.jpg"))).getObject());
mostCurrent._activity.setBackground(mostCurrent._listbmp.getObject());
if (mostCurrent._mediaplayer1.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._mediaplayer1.setPosition(mostCurrent._starter._mediapos);
mostCurrent._mediaplayer1.Play();
if (_timer1.IsInitialized()) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
// Updates the bar and position at once instead of waiting a second for the first tick.
_timer1_tick();
 };
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Only drags by the user move playback; values set by the timer arrive with UserChanged false and
 * return at once.
 */
public static String  _barsound_valuechanged(int _value,boolean _userchanged) throws Exception{
try {
if (_userchanged==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
// Maps the 0 to 100 bar value onto the track. Example: value 25 on a 200000 ms track seeks to
// 50000 ms.
mostCurrent._mediaplayer1.setPosition((int) (mostCurrent._mediaplayer1.getDuration()*(_value/(double)100)));
if (mostCurrent._mediaplayer1.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mediaplayer1.Play();};
_timer1_tick();
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Declining turns off the feature the dialog asked about; a declined list download only closes the
 * dialog.
 */
public static String  _butno_click() throws Exception{
try {
if ((_dialogkey).equals("Sound")) { 
_issound = mostCurrent._cms._soundoff();
_setsoundicon();
 }else if((_dialogkey).equals("ListTxt")) { 
 }else if((_dialogkey).equals("Picture")) { 
_ispicture = mostCurrent._cmp._pictureoff();
_setpictureicon();
 };
_isdialog = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._pandialog.setVisible(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Closes the dialog first and then starts the download matching _dialogkey.
 */
public static String  _butyes_click() throws Exception{
try {
_isdialog = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._pandialog.setVisible(anywheresoftware.b4a.keywords.Common.False);
if ((_dialogkey).equals("Sound")) { 
_soundyes();
// ResumableSub_SoundYes returns at its first WaitFor, so this reads _issucs as it is before the
// download ends; a finished download calls _soundin from the sub itself.
if (mostCurrent._cms._issucs) { 
_soundin();};
 }else if((_dialogkey).equals("ListTxt")) { 
_listyes();
 }else if((_dialogkey).equals("Picture")) { 
_pictureyes();
 };
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * The clicked value is the Id stored by _listtxtin; its matching entry's title goes into the seek
 * bar tag and the label, then the chosen media id is set and sound started.
 */
public static String  _clv1_itemclick(int _index,Object _value) throws Exception{
int _id = 0;
anywheresoftware.b4a.objects.collections.Map _m1 = null;
int _i = 0;
// Converted before the try, so a failure here is not reported through _seterror.
_id = (int)(BA.ObjectToNumber(_value));
try {
{
final int step6 = 1;
final int limit6 = _quotes.getSize()-1;
_i = 0 ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_m1 = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_quotes.Get(_i)));
// When no entry matches, the tag keeps its earlier value and the label shows that.
if ((_m1.Get("Id")).equals(_id)) { 
mostCurrent._barsound.setTag(_m1.Get("Title"));};
 }
};
mostCurrent._lbltag.setText(BA.ObjectToCharSequence(mostCurrent._barsound.getTag()));
mostCurrent._imglist.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"list.png").getObject());
// Id 1000000 selects the record's own audio: the default flag is set and _naudio becomes the media
// id.
if (_id==1000000) { 
mostCurrent._starter._isdefaultsound = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._starter._mediaid = BA.NumberToString(_naudio);
 }else {
mostCurrent._starter._isdefaultsound = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._starter._mediaid = BA.NumberToString(_id);
 };
mostCurrent._clv1._asview().setVisible(anywheresoftware.b4a.keywords.Common.False);
_soundon();
_islisttxt = anywheresoftware.b4a.keywords.Common.False;
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);};
return "";
}
// Builds the item layouts of the panels around the visible range on demand.
public static String  _clv3_visiblerangechanged(int _firstvisibleindex,int _lastvisibleindex) throws Exception{
// Works on a window ten items past each end of the visible range. Example: first 3, last 8 and 15
// items give indexes 0 to 14, because Min(18, 14) is 14 and Max(0, -7) is 0.
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _i = 0;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
try {
{
final int step4 = 1;
final int limit4 = (int) (anywheresoftware.b4a.keywords.Common.Min((_lastvisibleindex+10),mostCurrent._clv3._getsize()-1));
_i = (int) (anywheresoftware.b4a.keywords.Common.Max(0,_firstvisibleindex-10)) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._clv3._getpanel(_i).getObject()));
// Only empty placeholders with a tag are filled, so panels built on an earlier call are skipped.
if (_pnl.getNumberOfViews()==0 && (_pnl.getTag()).equals("") == false) { 
_pnl.LoadLayout("ListDoaL",mostCurrent.activityBA);
mostCurrent._lblmenu1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._starter._dfontname));
// The tag is "<type>.<text>": text starts at index 2 and the type is the first character.
_strmatn2 = (""+BA.ObjectToString(_pnl.getTag())).substring(2);
_strlast = (""+BA.ObjectToString(_pnl.getTag())).substring(0,1);
mostCurrent._lblmenu1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Type 3 uses 1.5 times the base size, type 1 1.7 times, type 4 0.8 times and others the base
// size, each with its own dark-mode and light-mode color. Example: base 20 gives 30, 34, 16 and
// 20.
if ((_strlast).equals("3")) { 
mostCurrent._myfunc._setlabeltexts(mostCurrent.activityBA,mostCurrent._lblmenu1,_strmatn2,(int) (_nfontsize*1.5));
if ((mostCurrent._starter._disshab).equals("1")) { 
mostCurrent._lblmenu1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(187,134,252));
 }else {
mostCurrent._lblmenu1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(38,56,14));
 };
 }else if((_strlast).equals("1")) { 
mostCurrent._myfunc._setlabeltexts(mostCurrent.activityBA,mostCurrent._lblmenu1,_strmatn2,(int) (_nfontsize*1.7));
if ((mostCurrent._starter._disshab).equals("1")) { 
mostCurrent._lblmenu1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(237,125,49));
 }else {
mostCurrent._lblmenu1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(30,63,194));
 };
 }else if((_strlast).equals("4")) { 
if ((mostCurrent._starter._disshab).equals("1")) { 
mostCurrent._lblmenu1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(251,228,213));
 }else {
mostCurrent._lblmenu1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(147,15,13));
 };
mostCurrent._myfunc._setlabeltexts(mostCurrent.activityBA,mostCurrent._lblmenu1,_strmatn2,(int) (_nfontsize*0.8));
 }else {
mostCurrent._myfunc._setlabeltexts(mostCurrent.activityBA,mostCurrent._lblmenu1,_strmatn2,_nfontsize);
if ((mostCurrent._starter._disshab).equals("1")) { 
mostCurrent._lblmenu1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(255,242,204));
 }else {
mostCurrent._lblmenu1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(63,22,101));
 };
 };
mostCurrent._lblmenu1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Label height fitted to the wrapped text; other types get extra space equal to the font size
// below it, type 3 none.
mostCurrent._lblmenu1.setHeight(mostCurrent._myfunc._gethightlabel(mostCurrent.activityBA,mostCurrent._lblmenu1));
if ((_strlast).equals("3") == false) { 
_pnl.setHeight(mostCurrent._lblmenu1.getHeight()+_nfontsize);
 }else {
_pnl.setHeight(mostCurrent._lblmenu1.getHeight());
 };
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The panel is detached and reinserted at the same index, and the old slot, now at i+1, removed,
// so the list lays out the new height.
_pnl.RemoveView();
_pnl.setHeight(_pnl.getHeight());
mostCurrent._clv3._insertat(_i,(anywheresoftware.b4a.objects.B4XViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _pnl.getObject())),"");
mostCurrent._clv3._removeat(_i+1);
 };
 }
};
// Stored so _loaditems can jump back to this row after a rebuild or a new visit.
mostCurrent._starter._doarow = mostCurrent._clv3._getfirstvisibleindex();
mostCurrent._clv3._sv.getScrollViewInnerPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 } 
       catch (Exception e42) {
			processBA.setLastException(e42);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Adds a 40 dip full-width transparent placeholder whose tag carries the typed line; its layout is
 * built later by _clv3_visiblerangechanged. The second argument becomes the item value, not the
 * position.
 */
public static String  _clvadd(String _strid1,int _index) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p1 = null;
try {
_p1 = mostCurrent._xui.CreatePanel(processBA,"");
_p1.SetLayoutAnimated(100,anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
_p1.setTag(_strid1);
_p1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._clv3._add(_p1,_index);
_nnoitem = _nnoitem+1;
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Turns sound off and rewinds player, bar and stored position to zero, showing the pause icon
 * again.
 */
public static String  _endplay() throws Exception{
_issound = mostCurrent._cms._soundoff();
_setsoundicon();
mostCurrent._mediaplayer1.setPosition(0);
mostCurrent._barsound.setValue(0);
mostCurrent._starter._mediapos = 0;
mostCurrent._imgpause.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_pause.png").getObject());
return "";
}
public static String  _getnashr(int _dnashr) throws Exception{
String _nashr = "";
try {
// Example: 37 becomes "37", then "00" is prefixed to give "0037". Five or more digits make the
// substring end negative, which throws, and the unpadded number is returned.
_nashr = BA.NumberToString(_dnashr);
// pads the number with leading zeros to four digits
_nashr = ("0000").substring(0,4-_nashr.length())+_nashr;
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);};
return _nashr;
}
/**
 * Opens the file for overwrite, not append, and also stores the stream on the instance; after
 * logging a failure it returns null.
 */
public static anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper  _getou(String _dir,String _filename) throws Exception{
try {
mostCurrent._ou = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,_filename,anywheresoftware.b4a.keywords.Common.False);
return mostCurrent._ou;
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
return null;
 }
}
/**
 * Resets this instance's strings and flags and creates fresh wrappers before activity_create; the
 * base size of 20 is replaced in _readdata by the stored setting.
 */
public static String  _globals() throws Exception{
mostCurrent._strid = "";
mostCurrent._strtitle = "";
mostCurrent._strmatn = "";
mostCurrent._strmatn0 = "";
mostCurrent._strmatn2 = "";
mostCurrent._strmatna = "";
mostCurrent._strlast = "";
mostCurrent._lstmatn = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._imgplus = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgminus = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtrans = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgsound = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgpic = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._clv3 = new b4a.example3.customlistview();
_nfontsize = 20;
_npagenashr = 0;
_npagenashr2 = 0;
_nmediaaboutid = 0;
_naudio = 0;
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._lbltitr = new anywheresoftware.b4a.objects.LabelWrapper();
_nnoitem = 0;
mostCurrent._wvpic = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._lblmenu1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgpick = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ispick = anywheresoftware.b4a.keywords.Common.False;
_ispicture = anywheresoftware.b4a.keywords.Common.False;
_istranslate = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._barsound = new anywheresoftware.b4a.objects.SeekBarWrapper();
_issound = anywheresoftware.b4a.keywords.Common.False;
_islisttxt = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._mediaplayer1 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._pansound = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgpause = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imglist = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._surl = "";
mostCurrent._listbmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._ou = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
mostCurrent._lblmatndialog = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pandialog = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._dialogkey = "";
_isdialog = anywheresoftware.b4a.keywords.Common.False;
// Starts true; _soundon replaces it with the file check result before it is used.
_isfilesforsound = anywheresoftware.b4a.keywords.Common.True;
_isfilesforpic = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._strjson = "";
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._clv1 = new b4a.example3.customlistview();
mostCurrent._imgsep = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._cmp = new ir.brirotro.mafatih1402.mafatihcpicture();
mostCurrent._cms = new ir.brirotro.mafatih1402.mafatihcsound();
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._imgdel = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbltag = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Ends playback when _deleting reports true.
 */
public static String  _imgdel_click() throws Exception{
if (mostCurrent._cms._deleting()) { 
_endplay();};
return "";
}
/**
 * Shows or hides the sound list unless a dialog is open.
 */
public static String  _imglist_click() throws Exception{
try {
if (anywheresoftware.b4a.keywords.Common.Not(_isdialog)) { 
if (_islisttxt) { 
_listtxtoff();
 }else {
_listtxton();
 };
 };
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Shrinks the size by 20 percent, truncated, only while it is above 10, saves it and rebuilds the
 * list. Example: 20 goes to 16, 12 and then 9, where further taps stop.
 */
public static String  _imgminus_click() throws Exception{
try {
if (anywheresoftware.b4a.keywords.Common.Not(_isdialog) && _nfontsize>10) { 
_nfontsize = (int) (_nfontsize*0.8);
mostCurrent._starter._dfontsize = ""+BA.NumberToString(_nfontsize);
mostCurrent._myfunc._setvar(mostCurrent.activityBA,"DFontSize",mostCurrent._starter._dfontsize);
_loaditems();
 };
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Toggles playback and the play/pause icon; the delete button is visible only while paused.
 */
public static String  _imgpause_click() throws Exception{
try {
if (anywheresoftware.b4a.keywords.Common.Not(_isdialog)) { 
if (mostCurrent._mediaplayer1.IsPlaying()) { 
mostCurrent._mediaplayer1.Pause();
mostCurrent._imgpause.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_play.png").getObject());
mostCurrent._imgdel.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._mediaplayer1.Play();
mostCurrent._imgpause.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_pause.png").getObject());
mostCurrent._imgdel.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Toggles picture mode unless a dialog is open, then shows or hides the views to match.
 */
public static String  _imgpic_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_isdialog)) { 
if (_ispicture) { 
_ispicture = mostCurrent._cmp._pictureoff();
 }else {
_pictureon();
 };
_setpictureicon();
 };
return "";
}
/**
 * Pinned records live in MafatihP with a running order No. Removing shifts down every row at or
 * after this record's No and then deletes it: Nos 1, 2, 3 with this at 2 become 1, 1, 2 and then
 * 1, 2. Adding inserts with No one past the current row count.
 */
public static String  _imgpick_click() throws Exception{
try {
if (anywheresoftware.b4a.keywords.Common.Not(_isdialog)) { 
if (_ispick) { 
mostCurrent._starter._sql1.ExecNonQuery("UPDATE MafatihP SET No=No-1 WHERE No>=(SELECT [No] FROM MafatihP WHERE DoaId=   "+BA.NumberToString(mostCurrent._starter._doaid)+")");
mostCurrent._starter._sql1.ExecNonQuery("DELETE FROM MafatihP WHERE DoaId="+BA.NumberToString(mostCurrent._starter._doaid));
_pickoff();
 }else {
mostCurrent._starter._sql1.ExecNonQuery("INSERT INTO MafatihP (Id, DoaId,No) VALUES (Null ,"+BA.NumberToString(mostCurrent._starter._doaid)+",(SELECT count(id)+1 FROM MafatihP) )");
mostCurrent._starter._sql1.ExecNonQuery("UPDATE MafatihP SET No=Id WHERE No=Null OR No=0");
_pickon();
 };
 };
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Grows the size by 20 percent, truncated, while it is below 50, saves it and rebuilds the list.
 * Example: 20 becomes 24, 28, 33, 39, 46 and then 55, after which taps stop.
 */
public static String  _imgplus_click() throws Exception{
try {
if (anywheresoftware.b4a.keywords.Common.Not(_isdialog) && _nfontsize<50) { 
_nfontsize = (int) (_nfontsize*1.2);
mostCurrent._starter._dfontsize = ""+BA.NumberToString(_nfontsize);
mostCurrent._myfunc._setvar(mostCurrent.activityBA,"DFontSize",mostCurrent._starter._dfontsize);
_loaditems();
 };
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Turns sound off, or starts it and hides the delete button, then refreshes the sound panel.
 */
public static String  _imgsound_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_isdialog)) { 
if (_issound) { 
_issound = mostCurrent._cms._soundoff();
 }else {
_soundon();
mostCurrent._imgdel.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_setsoundicon();
 };
return "";
}
/**
 * Flips the translation flag, saves the setting and rebuilds the list, because _loaditems reads
 * _istranslate.
 */
public static String  _imgtrans_click() throws Exception{
try {
if (anywheresoftware.b4a.keywords.Common.Not(_isdialog)) { 
if (_istranslate) { 
mostCurrent._starter._distranslate = "1";
_transoff();
 }else {
mostCurrent._starter._distranslate = "0";
_transon();
 };
mostCurrent._myfunc._setvar(mostCurrent.activityBA,"DIsTranslate",mostCurrent._starter._distranslate);
_loaditems();
 };
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Empty or "[]" JSON means no list: the cached file T<id>.txt is deleted. Otherwise every entry
 * becomes a panel from AbilityMenuL showing its Title at size 14, stored with its Id as the value,
 * and the JSON is written to the cache file.
 */
public static String  _listtxtin() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
anywheresoftware.b4a.objects.collections.Map _m1 = null;
int _i = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
try {
if ((mostCurrent._strjson).equals("") || (mostCurrent._strjson).equals("[]")) { 
mostCurrent._myfunc._filedelete(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"T"+_strid+".txt");
 }else {
mostCurrent._clv1._clear();
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsonparser.Initialize(mostCurrent._strjson);
_quotes = _jsonparser.NextArray();
{
final int step10 = 1;
final int limit10 = _quotes.getSize()-1;
_i = 0 ;
for (;_i <= limit10 ;_i = _i + step10 ) {
_m1 = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_quotes.Get(_i)));
_pnl = mostCurrent._xui.CreatePanel(processBA,"");
_pnl.SetLayoutAnimated(100,anywheresoftware.b4a.keywords.Common.DipToCurrent(2),anywheresoftware.b4a.keywords.Common.DipToCurrent(2),anywheresoftware.b4a.keywords.Common.PerXToCurrent(90,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_pnl.LoadLayout("AbilityMenuL",mostCurrent.activityBA);
mostCurrent._myfunc._setlabeltexts(mostCurrent.activityBA,mostCurrent._lbltitle,BA.ObjectToString(_m1.Get("Title")),14);
// Panel height follows the fitted title height, and the separator is placed 5 dip above the panel
// bottom.
mostCurrent._lbltitle.setHeight(mostCurrent._myfunc._gethightlabel(mostCurrent.activityBA,mostCurrent._lbltitle));
_pnl.setHeight(mostCurrent._lbltitle.getHeight());
mostCurrent._imgicon.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"playR.png").getObject());
mostCurrent._imgicon.setTop(0);
mostCurrent._imgicon.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent(16));
mostCurrent._imgicon.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(16));
mostCurrent._imgsep.setTop(_pnl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(5));
if ((mostCurrent._starter._disshab).equals("1")) { 
mostCurrent._clv1._asview().SetColorAndBorder(anywheresoftware.b4a.keywords.Common.Colors.RGB(31,31,31),anywheresoftware.b4a.keywords.Common.DipToCurrent(2),anywheresoftware.b4a.keywords.Common.Colors.Blue,anywheresoftware.b4a.keywords.Common.DipToCurrent(4));
mostCurrent._lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(187,134,252));
 }else {
mostCurrent._clv1._asview().SetColorAndBorder(anywheresoftware.b4a.keywords.Common.Colors.RGB(240,208,144),anywheresoftware.b4a.keywords.Common.DipToCurrent(2),anywheresoftware.b4a.keywords.Common.Colors.Blue,anywheresoftware.b4a.keywords.Common.DipToCurrent(4));
mostCurrent._lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
mostCurrent._clv1._add(_pnl,_m1.Get("Id"));
 }
};
mostCurrent._clv1._asview().setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"T"+_strid+".txt",mostCurrent._strjson);
mostCurrent._imglist.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Down.png").getObject());
mostCurrent._clv1._sv.getScrollViewInnerPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 };
 } 
       catch (Exception e38) {
			processBA.setLastException(e38);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);};
return "";
}
public static String  _listtxtoff() throws Exception{
try {
mostCurrent._imglist.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"list.png").getObject());
_islisttxt = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._clv1._asview().setVisible(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Uses the cached T<id>.txt when it exists; otherwise asks first when the ask setting is "1", or
 * downloads directly. _islisttxt is set even while the dialog is open.
 */
public static String  _listtxton() throws Exception{
try {
if (anywheresoftware.b4a.keywords.Common.Not(_isdialog)) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._myfunc._filecheck(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"T"+_strid+".txt"))) { 
if ((mostCurrent._starter._disask).equals("1")) { 
mostCurrent._pandialog.setVisible(anywheresoftware.b4a.keywords.Common.True);
_isdialog = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._myfunc._setlabeltextw(mostCurrent.activityBA,mostCurrent._lblmatndialog,"\u0644\u06cc\u0633\u062a \u0635\u0648\u062a \u0647\u0627 \u0628\u0627\u06cc\u062f \u0627\u0632 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062f\u0627\u0646\u0644\u0648\u062f \u0634\u0648\u0646\u062f \u0645\u0648\u0627\u0641\u0642\u06cc\u062f\u061f",mostCurrent._activity.getWidth());
mostCurrent._dialogkey = "ListTxt";
mostCurrent._clv1._asview().setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_listyes();
 };
 }else {
mostCurrent._strjson = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"T"+_strid+".txt");
_listtxtin();
 };
_islisttxt = anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * The sub is given a null parent; the members it reads through parent are static, and Java
 * resolves static access through a null reference without dereferencing it.
 */
public static void  _listyes() throws Exception{
ResumableSub_ListYes rsub = new ResumableSub_ListYes(null);
rsub.resume(processBA, null);
}
// Downloads the sound list; each state is one step between two Wait For points.
public static class ResumableSub_ListYes extends BA.ResumableSub {
/**
 * Downloads the list for _nmediaaboutid. Each case sets the next state and breaks; the loop runs
 * until a WaitFor returns or state -1 is reached.
 */
public ResumableSub_ListYes(ir.brirotro.mafatih1402.doashow parent) {
this.parent = parent;
}
ir.brirotro.mafatih1402.doashow parent;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
// Cleared first so a failed or skipped download leaves no earlier list text behind.
mostCurrent._strjson = "";
// The next state reads the starter's _isinternet and _isdata, and both must be "1" to download.
mostCurrent._starter._myclass1._checkinternet();
break;

case 1:
state = 22;
if (parent.mostCurrent._starter._isinternet.equals("1") && parent.mostCurrent._starter._isdata.equals("1")) { 
state = 3;
}else {
state = 21;
}
break;

case 3:
state = 4;
_j = new httpjob();
_j._initialize(parent.processBA,"T"+parent._strid,doashow.getObject());
_j._download(parent.mostCurrent._starter._siteurl+"/apps/GetAboutMafatih.aspx?Id="+BA.NumberToString(parent._nmediaaboutid)+parent.mostCurrent._starter._urlend);
_j._getrequest().SetHeader("User-Agent",parent.mostCurrent._starter._strhttp);
break;

case 4:
state = 19;
// From here until state 19, an exception jumps to state 18, which reports the job's error message.
catchState = 18;
state = 6;
break;

case 6:
state = 7;
catchState = 18;
// Returns to the caller; when this job's jobdone arrives, resume is called again with the job as
// result[0] and continues at state 23.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", parent.processBA, this, _j);
this.state = 23;
return;

case 23:
this.state = 7;
_j = (httpjob) result[0];
break;

case 7:
this.state = 16;
// A failed job goes straight to release with no toast.
if (_j._success) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
parent.mostCurrent._strjson = _j._getstring();
break;

case 10:
this.state = 15;
// A non-empty reply is shown with _listtxtin, an empty one only gets a toast.
if ((parent.mostCurrent._strjson).equals("") == false) { 
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u06cc\u0633\u062a \u062f\u0627\u0646\u0644\u0648\u062f \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
_listtxtin();
break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u06cc\u0633\u062a \u062f\u0627\u0646\u0644\u0648\u062f \u0646\u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 19;
// Releases the job's resources on the success and failure paths.
_j._release();
break;

case 18:
this.state = 19;
this.catchState = 0;
parent.mostCurrent._starter._myclass1._seterror(_j._errormessage,anywheresoftware.b4a.keywords.Common.True);
break;

case 19:
this.state = 22;
this.catchState = 0;
break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0648 \u06cc\u0627 \u0627\u0645\u06a9\u0627\u0646 \u0627\u0631\u062a\u0628\u0627\u0637 \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a !"),anywheresoftware.b4a.keywords.Common.False);
break;

case 22:
this.state = -1;
break;

            }
        } catch (Exception e) {
            // Outside the try region catchState is 0, so the exception leaves resume.
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Rebuilds clv3 from the split lines. With translation on, every non-empty line is added as is;
 * otherwise type 1 and 2 lines are added, consecutive type 3 texts are joined with spaces and
 * flushed as one "3." item before the next 1 or 2 line and at the end, and type 4 lines are left
 * out.
 */
public static String  _loaditems() throws Exception{
int _i = 0;
int _k = 0;
int _l = 0;
String[] _matna = null;
mostCurrent._clv3._clear();
_nnoitem = 0;
// Title label fitted to the activity width before the items are rebuilt.
mostCurrent._myfunc._setlabeltextw(mostCurrent.activityBA,mostCurrent._lbltitr,_strtitle,mostCurrent._activity.getWidth());
mostCurrent._strmatn0 = "";
try {
if (mostCurrent._lstmatn.IsInitialized()) { 
{
final int step15 = 1;
final int limit15 = mostCurrent._lstmatn.getSize()-1;
_i = 0 ;
for (;_i <= limit15 ;_i = _i + step15 ) {
mostCurrent._strmatn0 = BA.ObjectToString(mostCurrent._lstmatn.Get(_i));
if ((mostCurrent._strmatn0).equals("") == false) { 
mostCurrent._strmatn2 = mostCurrent._strmatn0.substring(2);
mostCurrent._strlast = mostCurrent._strmatn0.substring(0,1);
if (_istranslate) { 
_clvadd(mostCurrent._strmatn0,_i+1);
 }else {
// Example with translation off: "1.a", "3.x", "3.y", "2.b" add "1.a", then "3. x y" when "2.b" is
// reached, then "2.b".
if ((mostCurrent._strlast).equals("1") || (mostCurrent._strlast).equals("2")) { 
// flush the collected "3" lines before the next "1"/"2" line
if ((mostCurrent._strmatna).equals("") == false) { 
// With the setting "0", the joined text is split on a separator and each part becomes its own "3."
// item.
if ((mostCurrent._starter._disvasl).equals("0")) { 
_matna = new String[0];
Arrays.fill(_matna,"");
_k = 0;
_matna = anywheresoftware.b4a.keywords.Common.Regex.Split("\u060c",mostCurrent._strmatna);
{
final int step21 = 1;
final int limit21 = _matna.length-1;
_k = 0 ;
for (;_k <= limit21 ;_k = _k + step21 ) {
_clvadd("3."+_matna[_k],_i+1+_k);
 }
};
 }else {
_clvadd("3."+mostCurrent._strmatna,_i+1);
 };
mostCurrent._strmatna = "";
 };
_clvadd(mostCurrent._strmatn0,_i+1);
 }else {
if ((mostCurrent._strlast).equals("3")) { 
mostCurrent._strmatna = mostCurrent._strmatna+" "+mostCurrent._strmatn2;};
if ((mostCurrent._strlast).equals("4")) { 
 };
 };
 };
 };
 }
};
 };
// Flushes type 3 text left after the last line; _i then equals the line count, so these items get
// values past the last line.
if ((mostCurrent._strmatna).equals("") == false) { 
if ((mostCurrent._starter._disvasl).equals("0")) { 
_matna = new String[0];
Arrays.fill(_matna,"");
_l = 0;
_matna = anywheresoftware.b4a.keywords.Common.Regex.Split("\u060c",mostCurrent._strmatna);
{
final int step27 = 1;
final int limit27 = _matna.length-1;
_l = 0 ;
for (;_l <= limit27 ;_l = _l + step27 ) {
_clvadd("3."+_matna[_l],_i+1+_l);
 }
};
 }else {
_clvadd("3."+mostCurrent._strmatna,_i+1);
 };
mostCurrent._strmatna = "";
 };
// Returns to the row saved in the starter when the rebuilt list is long enough to contain it.
if (mostCurrent._starter._doarow>0) { 
if (mostCurrent._clv3._getsize()>mostCurrent._starter._doarow) { 
mostCurrent._clv3._jumptoitem(mostCurrent._starter._doarow);
 };
 };
 } 
       catch (Exception e86) {
			processBA.setLastException(e86);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Shows the unpinned icon and clears the flag; the table is changed by the caller.
 */
public static String  _pickoff() throws Exception{
mostCurrent._imgpick.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pick0.png").getObject());
_ispick = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _pickon() throws Exception{
mostCurrent._imgpick.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pick1.png").getObject());
_ispick = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Loads the HTML from _picturing into the web view; an empty result turns picture mode off. Either
 * way the views are switched to match.
 */
public static String  _picturein() throws Exception{
String _p = "";
try {
_p = mostCurrent._cmp._picturing();
if ((_p).equals("") == false) { 
_ispicture = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._wvpic.LoadHtml(_p);
 }else {
_ispicture = mostCurrent._cmp._pictureoff();
 };
_setpictureicon();
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Shows pictures when their files exist; otherwise asks first when the ask setting is "1", or
 * downloads directly.
 */
public static String  _pictureon() throws Exception{
try {
_isfilesforpic = mostCurrent._cmp._checkpicturefileexists();
if (anywheresoftware.b4a.keywords.Common.Not(_isfilesforpic)) { 
if ((mostCurrent._starter._disask).equals("1")) { 
mostCurrent._pandialog.setVisible(anywheresoftware.b4a.keywords.Common.True);
_isdialog = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._myfunc._setlabeltextw(mostCurrent.activityBA,mostCurrent._lblmatndialog,"\u062a\u0635\u0627\u0648\u06cc\u0631 \u0644\u0627\u0627\u0642\u0644 \u06cc\u06a9 \u0628\u0627\u0631 \u0628\u0627\u06cc\u062f \u0627\u0632 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062f\u0627\u0646\u0644\u0648\u062f \u0634\u0648\u062f\u060c \u0622\u06cc\u0627 \u0645\u0648\u0627\u0641\u0642\u06cc\u062f\u061f",mostCurrent._activity.getWidth());
mostCurrent._dialogkey = "Picture";
 }else {
_pictureyes();
 };
 }else {
_picturein();
 };
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);};
return "";
}
public static void  _pictureyes() throws Exception{
ResumableSub_PictureYes rsub = new ResumableSub_PictureYes(null);
rsub.resume(processBA, null);
}
// Downloads the pictures npagenashr..npagenashr2 one after another.
public static class ResumableSub_PictureYes extends BA.ResumableSub {
/**
 * Downloads pictures _npagenashr to _npagenashr2 one at a time, saving each as p<n>.jpg and
 * refreshing the view after each success. Example: 5 and 7 fetch p5, p6 and p7; an upper bound
 * below the lower one downloads nothing.
 */
public ResumableSub_PictureYes(ir.brirotro.mafatih1402.doashow parent) {
this.parent = parent;
}
ir.brirotro.mafatih1402.doashow parent;
int _i1 = 0;
int step7;
int limit7;
httpjob _j = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
parent.mostCurrent._starter._myclass1._checkinternet();
break;

case 1:
state = 22;
if (parent.mostCurrent._starter._isinternet.equals("1") && parent.mostCurrent._starter._isdata.equals("1")) { 
state = 3;
}else {
state = 21;
}
break;

case 3:
state = 4;
break;

case 4:
state = 19;
// States 23 and 24 form the loop: 23 tests the bound and 24 adds the step.
step7 = 1;
limit7 = parent._npagenashr2;
_i1 = parent._npagenashr ;
state = 23;
break;

case 23:
state = 19;
if ((step7 > 0 && _i1 <= limit7) || (step7 < 0 && _i1 >= limit7)) this.state = 6;
break;

case 24:
state = 23;
_i1 = _i1 + step7 ;
break;

case 6:
state = 7;
_j = new httpjob();
_j._initialize(parent.processBA,"p"+BA.NumberToString(_i1),doashow.getObject());
_j._download(parent.mostCurrent._starter._siteurl+"/mobile/GetMultiRelateId.aspx?RelateType=181&RelateId="+BA.NumberToString(_i1)+parent.mostCurrent._starter._urlend);
_j._getrequest().SetHeader("User-Agent",parent.mostCurrent._starter._strhttp);
// Waits for this job before the next one starts, so downloads run in sequence.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", parent.processBA, this, _j);
this.state = 25;
return;

case 25:
this.state = 7;
_j = (httpjob) result[0];
break;

case 7:
this.state = 18;
if (_j._success) { 
this.state = 9;
}else {
this.state = 17;
}
break;

case 9:
this.state = 10;
parent.mostCurrent._ou = parent._getou(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"p"+BA.NumberToString(_i1)+".jpg");
// Copies the response into the file and waits for complete; state 26 then closes the stream.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", parent.processBA, this, anywheresoftware.b4a.keywords.Common.File.Copy2Async(parent.processBA,_j._getinputstream().getObject(),parent.mostCurrent._ou.getObject()));
this.state = 26;
return;

case 26:
this.state = 10;
_success = (Boolean) result[0];
parent.mostCurrent._ou.Close();
break;

case 10:
this.state = 15;
// Whether the file now exists decides success; the copy result in _success is not read.
if (parent.mostCurrent._myfunc._filecheck(parent.mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"p"+BA.NumberToString(_i1)+".jpg")) { 
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0635\u0648\u06cc\u0631 \u0634\u0645\u0627\u0631\u0647  "+BA.NumberToString(_i1)+"\u062f\u0627\u0646\u0644\u0648\u062f \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
parent._picturein();
break;

case 14:
this.state = 15;
parent.mostCurrent._myfunc._filedelete(parent.mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"p"+BA.NumberToString(_i1)+".jpg");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0635\u0648\u06cc\u0631 \u0634\u0645\u0627\u0631\u0647  "+BA.NumberToString(_i1)+"\u062f\u0627\u0646\u0644\u0648\u062f \u0646\u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0635\u0648\u06cc\u0631 \u0634\u0645\u0627\u0631\u0647  "+BA.NumberToString(_i1)+"\u062f\u0627\u0646\u0644\u0648\u062f \u0646\u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
break;

case 18:
this.state = 24;
_j._release();
break;

case 19:
this.state = 22;
break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0648 \u06cc\u0627 \u0627\u0645\u06a9\u0627\u0646 \u0627\u0631\u062a\u0628\u0627\u0637 \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a !"),anywheresoftware.b4a.keywords.Common.False);
break;

case 22:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Creates the timer, wake-state and list objects once per process, before any activity instance.
 */
public static String  _process_globals() throws Exception{
_timer1 = new anywheresoftware.b4a.objects.Timer();
_pws = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_quotes = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Reads the record for the starter's _doaid, sets which buttons show from its columns, splits its
 * text and builds the list; with no row it shows a toast and finishes the activity.
 */
public static String  _readdata() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs1 = null;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
try {
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), mostCurrent._starter._sql1.ExecQuery2("SELECT Id,Title,Text,IFNULL(Audio,0) AS Audio,PageNashr, PageNashr2, MediaAboutId, length(text) AS LText  FROM Mafatih WHERE Id=?   ",new String[]{BA.NumberToString(mostCurrent._starter._doaid)}));
if (_rs.getRowCount()>0) { 
_rs.NextRow();
_strid = _rs.GetString("Id");
_strtitle = _rs.GetString("Title");
// Numeric columns are read as strings and parsed through double, so "12" and "12.0" both give 12.
_npagenashr = (int)(Double.parseDouble(_rs.GetString("PageNashr")));
_npagenashr2 = (int)(Double.parseDouble(_rs.GetString("PageNashr2")));
// An empty Audio string becomes 0.
_naudio = (int)(BA.ObjectToNumber((_rs.GetString("Audio")).equals("") ? (Object)(0) : (Object)(_rs.GetString("Audio"))));
_nmediaaboutid = (int)(Double.parseDouble(_rs.GetString("MediaAboutId")));
_strmatn = _rs.GetString("Text");
mostCurrent._imgpic.setVisible(_npagenashr>0);
mostCurrent._imgsound.setVisible(_naudio>0);
mostCurrent._imglist.setVisible(_nmediaaboutid>0);
// The translation button shows when "@4" occurs after the start of the text, a type 4 line
// following a separator; a "@4" at index 0 does not count.
mostCurrent._imgtrans.setVisible(_strmatn.indexOf("@4")>0);
mostCurrent._lstmatn = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("@",_strmatn));
// Translation starts on only when the saved setting is "1" and the record has translation lines.
_istranslate = (((mostCurrent._starter._distranslate).equals("1") && mostCurrent._imgtrans.getVisible()) ? anywheresoftware.b4a.keywords.Common.True : anywheresoftware.b4a.keywords.Common.False);
if (_istranslate) { 
_transon();
 }else {
_transoff();
 };
mostCurrent._cmp._initialize(mostCurrent.activityBA,mostCurrent._imgpic,_npagenashr,_npagenashr2,mostCurrent._activity.getWidth());
_ispicture = mostCurrent._cmp._pictureoff();
mostCurrent._cms._initialize(mostCurrent.activityBA,mostCurrent._imgsound,_naudio);
_issound = mostCurrent._cms._soundoff();
_nfontsize = (int)(Double.parseDouble(mostCurrent._starter._dfontsize));
// Saves the record id as the last opened one when it differs from the stored value.
if (mostCurrent._starter._doaid!=Double.parseDouble(mostCurrent._starter._ddoaid)) { 
mostCurrent._starter._ddoaid = BA.NumberToString(mostCurrent._starter._doaid);
mostCurrent._myfunc._setvar(mostCurrent.activityBA,"DDoaId",mostCurrent._starter._ddoaid);
 };
_rs.Close();
// A row in MafatihP for this record marks it pinned.
_rs1 = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), mostCurrent._starter._sql1.ExecQuery("SELECT Id FROM MafatihP WHERE DoaId="+BA.NumberToString(mostCurrent._starter._doaid)));
if (_rs1.getRowCount()==0) { 
_pickoff();
 }else {
_pickon();
 };
_rs1.Close();
mostCurrent._strlast = "";
_loaditems();
_setpictureicon();
 }else {
_rs.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a !"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
 };
 } 
       catch (Exception e52) {
			processBA.setLastException(e52);
// Closes the first result set when the failure left it open.
if (_rs != null) _rs.Close();
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Picture mode shows the web view and hides the text list with its size and translation buttons;
 * text mode does the reverse.
 */
public static String  _setpictureicon() throws Exception{
mostCurrent._wvpic.setVisible(_ispicture);
mostCurrent._imgplus.setVisible(anywheresoftware.b4a.keywords.Common.Not(_ispicture));
mostCurrent._imgminus.setVisible(anywheresoftware.b4a.keywords.Common.Not(_ispicture));
mostCurrent._imgtrans.setVisible(anywheresoftware.b4a.keywords.Common.Not(_ispicture));
mostCurrent._clv3._asview().setVisible(anywheresoftware.b4a.keywords.Common.Not(_ispicture));
return "";
}
/**
 * Sound off stops the player and timer, hides the sound list and returns to the default sound;
 * sound on enables the timer. The sound panel follows the flag either way.
 */
public static String  _setsoundicon() throws Exception{
if (_issound==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._mediaplayer1.IsInitialized()) { 
mostCurrent._mediaplayer1.Stop();
 };
if (_timer1.IsInitialized()) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._clv1._asview().setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._starter._isdefaultsound = anywheresoftware.b4a.keywords.Common.True;
 }else {
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._pansound.setVisible(_issound);
return "";
}
/**
 * When _sounding reports true, starts the one-second timer, shows the sound panel and plays
 * M<mediaid>.mp3 from the stored position; when it reports false while the default audio is
 * chosen, sound is turned off.
 */
public static String  _soundin() throws Exception{
boolean _status1 = false;
_status1 = mostCurrent._cms._sounding();
try {
if (_status1) { 
_timer1.Initialize(processBA,"timer1",1000);
_issound = anywheresoftware.b4a.keywords.Common.True;
_setsoundicon();
mostCurrent._barsound.setTag("ueioqwu");
mostCurrent._mediaplayer1.Load(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"M"+mostCurrent._starter._mediaid+".mp3");
mostCurrent._mediaplayer1.setPosition(mostCurrent._starter._mediapos);
mostCurrent._mediaplayer1.Play();
 }else if(mostCurrent._starter._mediaid.equals(BA.NumberToString(_naudio))) { 
_issound = mostCurrent._cms._soundoff();
_setsoundicon();
 };
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Plays when the sound file exists; otherwise asks first when the ask setting is "1", or downloads
 * directly. _soundin runs again when _issucs is set afterwards.
 */
public static String  _soundon() throws Exception{
try {
_isfilesforsound = mostCurrent._cms._checksoundfileexists();
if (anywheresoftware.b4a.keywords.Common.Not(_isfilesforsound)) { 
if ((mostCurrent._starter._disask).equals("1")) { 
mostCurrent._pandialog.setVisible(anywheresoftware.b4a.keywords.Common.True);
_isdialog = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._myfunc._setlabeltextw(mostCurrent.activityBA,mostCurrent._lblmatndialog,"\u0635\u0648\u062a \u0628\u0627\u06cc\u062f \u0627\u0632 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062f\u0627\u0646\u0644\u0648\u062f \u0634\u0648\u062f\u060c \u0622\u06cc\u0627 \u0645\u0648\u0627\u0641\u0642\u06cc\u062f\u061f",mostCurrent._activity.getWidth());
mostCurrent._dialogkey = "Sound";
 }else {
_soundyes();
 };
 }else {
_soundin();
 };
if (mostCurrent._cms._issucs) { 
_soundin();};
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);};
return "";
}
public static void  _soundyes() throws Exception{
ResumableSub_SoundYes rsub = new ResumableSub_SoundYes(null);
rsub.resume(processBA, null);
}
// Downloads the selected sound file into the internal folder.
public static class ResumableSub_SoundYes extends BA.ResumableSub {
/**
 * Downloads the chosen sound into M<mediaid>.mp3. The default sound is fetched by relate id and
 * others by media id; a missing file afterwards is deleted and the choice falls back to _naudio.
 */
public ResumableSub_SoundYes(ir.brirotro.mafatih1402.doashow parent) {
this.parent = parent;
}
ir.brirotro.mafatih1402.doashow parent;
httpjob _j = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
parent.mostCurrent._starter._myclass1._checkinternet();
break;

case 1:
state = 28;
if (parent.mostCurrent._starter._isinternet.equals("1") && parent.mostCurrent._starter._isdata.equals("1")) { 
state = 3;
}else {
state = 27;
}
break;

case 3:
state = 4;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0627\u0646\u0644\u0648\u062f \u0635\u0648\u062a \u0634\u0645\u0627\u0631\u0647  "+parent.mostCurrent._starter._mediaid),anywheresoftware.b4a.keywords.Common.True);
_j = new httpjob();
break;

case 4:
state = 9;
// Chooses the request path from the default-sound flag; state 9 then adds site address and suffix.
if (parent.mostCurrent._starter._isdefaultsound) { 
state = 6;
}else {
state = 8;
}
break;

case 6:
state = 9;
parent.mostCurrent._surl = "/mobile/GetMultiRelateId.aspx?RelateType=71&RelateId="+parent.mostCurrent._starter._mediaid;
break;

case 8:
state = 9;
parent.mostCurrent._surl = "/Mobile/MediaNavi.aspx?MediaId="+parent.mostCurrent._starter._mediaid;
break;

case 9:
state = 10;
_j._initialize(parent.processBA,"M"+parent.mostCurrent._starter._mediaid,doashow.getObject());
_j._download(parent.mostCurrent._starter._siteurl+parent.mostCurrent._surl+parent.mostCurrent._starter._urlend);
_j._getrequest().SetHeader("User-Agent",parent.mostCurrent._starter._strhttp);
break;

case 10:
state = 25;
// From here until state 25, an exception jumps to state 24, which reports the job's error message.
catchState = 24;
state = 12;
break;

case 12:
state = 13;
catchState = 24;
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", parent.processBA, this, _j);
this.state = 29;
return;

case 29:
this.state = 13;
_j = (httpjob) result[0];
break;

case 13:
this.state = 22;
if (_j._success) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
parent.mostCurrent._ou = parent._getou(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"M"+parent.mostCurrent._starter._mediaid+".mp3");
// Copies the response into the opened file and waits for complete; state 30 then closes the
// stream.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", parent.processBA, this, anywheresoftware.b4a.keywords.Common.File.Copy2Async(parent.processBA,_j._getinputstream().getObject(),parent.mostCurrent._ou.getObject()));
this.state = 30;
return;

case 30:
this.state = 16;
_success = (Boolean) result[0];
parent.mostCurrent._ou.Close();
break;

case 16:
this.state = 21;
// Whether the file now exists decides success; the copy result in _success is not read.
if (parent.mostCurrent._myfunc._filecheck(parent.mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"M"+parent.mostCurrent._starter._mediaid+".mp3")) { 
this.state = 18;
}else {
this.state = 20;
}
break;

case 18:
this.state = 21;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0641\u0627\u06cc\u0644 \u0635\u0648\u062a\u06cc \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647 \u062f\u0627\u0646\u0644\u0648\u062f \u0634\u062f ."),anywheresoftware.b4a.keywords.Common.False);
parent._soundin();
break;

case 20:
this.state = 21;
parent.mostCurrent._myfunc._filedelete(parent.mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"M"+parent.mostCurrent._starter._mediaid+".mp3");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0641\u0627\u06cc\u0644 \u0635\u0648\u062a\u06cc \u062f\u0631 \u0633\u0627\u06cc\u062a \u0645\u0632\u0628\u0648\u0631 \u0642\u0627\u0628\u0644 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0646\u0628\u0648\u062f !"),anywheresoftware.b4a.keywords.Common.False);
// After a failed file the next attempt asks for the record's default audio.
parent.mostCurrent._starter._isdefaultsound = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._starter._mediaid = BA.NumberToString(parent._naudio);
break;

case 21:
this.state = 22;
break;

case 22:
this.state = 25;
_j._release();
break;

case 24:
this.state = 25;
this.catchState = 0;
parent.mostCurrent._starter._myclass1._seterror(_j._errormessage,anywheresoftware.b4a.keywords.Common.True);
break;

case 25:
this.state = 28;
this.catchState = 0;
break;

case 27:
this.state = 28;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0648 \u06cc\u0627 \u0627\u0645\u06a9\u0627\u0646 \u0627\u0631\u062a\u0628\u0627\u0637 \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a !"),anywheresoftware.b4a.keywords.Common.False);
break;

case 28:
this.state = -1;
break;

            }
        } catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Lays the bar out 60 dip from each side of the panel, then, while the panel shows, sets it to the
 * played percentage and stores the position. Example: 30000 of 120000 ms gives 25; 119000 of
 * 120000 gives 99, which is above 98 and ends playback.
 */
public static String  _timer1_tick() throws Exception{
anywheresoftware.b4a.objects.SeekBarWrapper _v = null;
try {
mostCurrent._barsound.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(60));
mostCurrent._barsound.setWidth(mostCurrent._pansound.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(120));
if (mostCurrent._pansound.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
// A hidden sound panel stops the tick here, after the bar layout.
if (true) return "";};
_v = mostCurrent._barsound;
_v.setValue((int) ((mostCurrent._mediaplayer1.getPosition()/(double)mostCurrent._mediaplayer1.getDuration())*100));
mostCurrent._starter._mediapos = mostCurrent._mediaplayer1.getPosition();
if (mostCurrent._barsound.getValue()>98) { 
_endplay();};
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
mostCurrent._starter._myclass1._seterror(mostCurrent._myfunc._modulename(mostCurrent.activityBA,getObject())+"-"+mostCurrent._myfunc._exceptiontostring(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Shows the off icon, clears the flag and saves "0" as the translation setting.
 */
public static String  _transoff() throws Exception{
mostCurrent._imgtrans.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"translate0.png").getObject());
_istranslate = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._starter._distranslate = "0";
mostCurrent._myfunc._setvar(mostCurrent.activityBA,"DIsTranslate","0");
return "";
}
/**
 * Shows the on icon, sets the flag and saves "1" as the translation setting.
 */
public static String  _transon() throws Exception{
mostCurrent._imgtrans.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"translate1.png").getObject());
_istranslate = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._starter._distranslate = "1";
mostCurrent._myfunc._setvar(mostCurrent.activityBA,"DIsTranslate","1");
return "";
}
/**
 * Named after the complete event awaited by WaitFor in the download subs; the body is empty.
 */
public static void  _complete(boolean _success) throws Exception{
}
/**
 * Named after the jobdone event awaited by WaitFor in the download subs; the body is empty.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
}
