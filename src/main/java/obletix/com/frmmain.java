/*
 * Runs a student records screen. onCreate builds a process-wide BA once, then polls through
 * WaitForLayout until the root layout has a real size; only then does afterFirstLayout create the
 * per-instance BA, run _globals and raise activity_create and activity_resume, which load the
 * layout, menu and spinners from the login data kept in main. Buttons and menu items start HTTP
 * jobs for records, prescribed courses or a password change, and every reply comes back through
 * _jobdone, which builds a table on screen or shows a message. The static mostCurrent is how the
 * static event subs reach this instance's views, so they only work while an instance is in front.
 * Static strings carry the user's session values between those calls.
 */
package obletix.com;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import de.amberhome.objects.appcompat.ACActionMenuWrapper;
import de.amberhome.objects.appcompat.ACButtonWrapper;
import de.amberhome.objects.appcompat.ACEditTextWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class frmmain extends  AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; WaitForLayout, afterFirstLayout,
	 * onPause and ResumeMessage compare against it to ignore an instance that is no longer the
	 * live one.
	 */
	public static frmmain mostCurrent;
	/**
	 * Reset to false by every onCreate and set to true once WaitForLayout has fixed the layout
	 * size, so any later run of that runnable returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process; it is passed as the firstTime
	 * argument and then cleared, so every later instance receives false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Static, so it outlives single instances; created once per process in onCreate, where the
	 * event subs of this class are loaded into it.
	 */
	public static BA processBA;
    /**
     * Per-instance and null until afterFirstLayout runs; onResume relies on that null to tell a
     * first resume from a later one.
     */
    BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes that
     * instance, so at most one copy of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached answer of subExists("activity_keypress"); null means it has not been looked up yet,
     * and it is filled on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public Common __c = null;
	/**
	 * Recreated by _globals and by the courses menu choice; _jobdone checks IsInitialized on it to
	 * learn whether an earlier reply already put a table on screen.
	 */
	public table _table1 = null;
public de.amberhome.objects.appcompat.ACActionMenuWrapper _acactionmenu1 = null;
public de.amberhome.objects.appcompat.ACButtonWrapper _acbutton3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblid = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldept = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnviewtype = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnsession = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnsemester = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmsg = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _txtuserid2 = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _txt_oldpassword = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _txtpassword = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _txtverify = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public de.amberhome.objects.appcompat.ACButtonWrapper _btnlogin1 = null;
/**
 * The static strings from here on are copied from main in activity_create, or typed in by an
 * Admin, and sent as request parameters.
 */
public static String _stidno = "";
public static String _stusertype = "";
public static String _sttype = "";
public static String _stsn = "";
public static String _stfaculty = "";
public anywheresoftware.b4a.objects.SpinnerWrapper _spnlevel = null;
public static String _stdeptcode = "";
public anywheresoftware.b4a.objects.LabelWrapper _lblcoursemsg = null;
public static String _stprogramme = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btnlevel = null;
public httputils2service _httputils2service = null;
public main _main = null;
public starter _starter = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First instance in this process: build the process BA, load its event subs and record the
		// screen density once.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "obletix.com", "obletix.com.frmmain");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
               BA.LogInfo("Killing previous instance (frmmain).");
               p.finish();
			}
		}
        // Marked paused, and the shared activity BA is dropped, because no views exist until
        // afterFirstLayout builds them.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		// The BALayout has zero size until Android lays it out, which is why the WaitForLayout
		// poll follows.
		layout = new BALayout(this);
		setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout wait is posted here only when StarterHelper.startFromActivity returns
        // true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width; for example, a first run that sees width 0
	 * reposts itself, and a later run that sees 1080 pins the size and starts afterFirstLayout
	 * exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// The instance paused while this run was waiting, so polling stops here.
			if (mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the layout params to the measured pixel size, so the layout keeps the size it
			// had when the views were first built.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current during the layout wait; only the current one
        // builds views.
        if (this != mostCurrent)
			return;
		// The per-instance BA is tied to this layout; the shared field keeps only a weak
		// reference, so process-level code can reach it without keeping the activity alive.
		activityBA = new BA(this, layout, processBA, "obletix.com", "obletix.com.frmmain");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode SHELL is raised only for the first instance, then CREATE hands over every
        // context object, and the activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "obletix.com.frmmain", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: main's process globals first, then _globals, which creates the view
        // wrappers that activity_create and its layout load write into.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmmain) Create, isFirst = " + isFirst + " **");
        // activity_create gets isFirst; clearing it right after means only the first instance of
        // the process ever sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create may have let another instance become current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmmain) Resume **");
        processBA.raiseEvent(null, "activity_resume");
		// Requests a menu rebuild through reflection on API 11 and later, so items added during
		// create show up.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Creates the list on first use; items keep their call order, duplicates are kept, and
	 * onCreateOptionsMenu reads the list.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // The home button is enabled through reflection only when activity_actionbarhomeclick
        // exists; any reflection failure is printed and ignored.
        super.onCreateOptionsMenu(menu);
        try {
		    if (processBA.subExists("activity_actionbarhomeclick")) {
			    Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
				    getClass().getMethod("getActionBar").invoke(this), true);
		    }
        } catch (Exception e) {
			e.printStackTrace();
		}
            // A hook returning true takes over the menu; with no items the method returns false,
            // and Android then shows no menu.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;		if (menuItems == null)
			return false;
		// Each item gets its title, an optional icon and show-if-room when flagged; a listener
		// with the lower-cased event name means, for example, event name Save raises save_click.
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is handled here; items added in onCreateOptionsMenu carry their own
    // click listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true, so the menu is shown whatever the hook does.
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when the sub exists, so a screen without it pays no event cost.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's event name plus _click from the UI thread with the item title as sender,
	 * and always consumes the click.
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
     * Passed as the owning module when the table and the HTTP jobs are initialized.
     */
    public static Class<?> getObject() {
		return frmmain.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before any event sub is asked.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is consumed now and handled on a later message loop
			// pass; other keys are handled at once and fall through to super when not consumed.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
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
	 * Shared logic for key presses: runDirectly raises activity_keypress and decides whether the
	 * key is consumed.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// Null or true means consumed; false on the back key finishes the activity, and false
			// on any other key, for example volume up, returns false, so onKeyDown passes it to
			// super.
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
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as key down: a null or true result from activity_keyup consumes the key,
			// and false lets super handle it.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override 
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stored so that later getIntent calls see the newest intent, not the one the activity was
		// started with.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early when create never finished (_activity is null) or when a newer instance is
        // current, so pause is reported once per live instance.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is isFinishing, so it is true only when the activity is going away rather
        // than just being covered.
        BA.LogInfo("** Activity (frmmain) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so that posted runnables and the static subs stop touching this instance.
        mostCurrent = null;

        // A paused but unfinished instance is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference whichever instance it pointed to.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // This becomes current again before the resume message is posted, because ResumeMessage
        // checks it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Weak reference to the instance that posted it; if that instance paused again, or another
     * became current, before the message runs, nothing is raised.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmmain) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
        // The result goes to processBA first; the hook gets only the two codes, not the data
        // intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raising globals runs _globals, which recreates every view wrapper and clears the static
		// strings.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
        // One activity_permissionresult per permission, with true only for PERMISSION_GRANTED; for
        // example, two permissions with results granted and denied raise (first, true) then
        // (second, false). The loop relies on grantResults being at least as long as permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                 o = new Object[] {permissions[i], true};
            else
                 o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}
public static void initializeProcessGlobals() {
    try {
    // The class is found by package name plus .main; any failure is rethrown unchecked, so
    // afterFirstLayout stops there.
    Class<?> cls = Class.forName(BA.applicationContext.getPackageName() + ".main");
    cls.getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * Ids 1 and 2 match the menu items added in activity_create; every other id, 3 included, goes to
 * the logout branch.
 */
public static String  _acactionmenu1_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
int _response= 0;
if (_item.getId()==1) { 
// Msgbox2 waits for the user's answer; views are replaced only on Yes, and the password-change
// layout then supplies the fields used by _btnlogin1_click.
_response = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Do you really want to change your password ?"),BA.ObjectToCharSequence("Change User Password ?"),"Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_response==DialogResponse.POSITIVE) { 
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("frmChangePassword",mostCurrent.activityBA);
 };
 }else if (_item.getId()==2) { 
_response = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Do you want to view prescribed courses ?"),BA.ObjectToCharSequence("List of Courses ?"),"Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_response==DialogResponse.POSITIVE) { 
mostCurrent._activity.RemoveAllViews();
// A fresh table object is not initialized, so the first courses reply in _jobdone does not remove
// views that were never added.
mostCurrent._table1 = new table();
mostCurrent._activity.LoadLayout("frmCourses",mostCurrent.activityBA);
// Fills the level spinner that _btnlevel_click reads.
mostCurrent._spnlevel.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"100","200","300","400","500","600"}));
 };
 }else {
_response = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Do you really want to logout ?"),BA.ObjectToCharSequence("Exit the App ?"),"Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_response==DialogResponse.POSITIVE) { 
// Logout shows a toast and finishes only this activity.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Logout successful"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.Finish();
 };
 };
 return "";
}
public static String  _acbutton1_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Button1 Click event fired");
return "";
}
/**
 * Builds a popup with the same three ids and titles as the action menu; the Popup event prefix
 * sends its clicks to _popup_itemclicked.
 */
public static String  _acbutton3_click() throws Exception{
de.amberhome.objects.appcompat.ACPopupMenuWrapper _pm = null;
_pm = new de.amberhome.objects.appcompat.ACPopupMenuWrapper();
_pm.Initialize(mostCurrent.activityBA,"Popup",(android.view.View)(mostCurrent._acbutton3.getObject()));
_pm.AddMenuItem((int) (1),BA.ObjectToCharSequence("Change Password"),(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
_pm.AddMenuItem((int) (2),BA.ObjectToCharSequence("Prescribed Courses"),(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
_pm.AddMenuItem((int) (3),BA.ObjectToCharSequence("Log Out"),(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
_pm.Show();
return "";
}
public static String  _acspinner1_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Spinner Item selected: "+BA.NumberToString(_position)+" - "+BA.ObjectToString(_value));
return "";
}
/**
 * Loads mainLayout into the wrappers made by _globals, adds menu ids 1 to 3, copies the login data
 * from main and sets the screen up for Admin or student.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
long _logindate = 0L;
mostCurrent._activity.LoadLayout("mainLayout",mostCurrent.activityBA);
mostCurrent._acactionmenu1.getMenu().Add((int) (1),(int) (1),BA.ObjectToCharSequence("Change Password"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._acactionmenu1.getMenu().Add((int) (2),(int) (2),BA.ObjectToCharSequence("Prescribed Courses"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._acactionmenu1.getMenu().Add((int) (3),(int) (3),BA.ObjectToCharSequence("Log Out"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
// The global date format is set for parsing the stored login date, then switched to the display
// format that DateTime.Date uses below.
DateTime.setDateFormat("yyyy-mm-dd");
_logindate = DateTime.DateParse(mostCurrent._main._stu_logindate);
DateTime.setDateFormat("dd/mm/yy");
_stdeptcode = mostCurrent._main._stu_sn;
_stprogramme = mostCurrent._main._stu_programme;
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(mostCurrent._main._stu_name));
_stusertype = mostCurrent._main._stu_usertype;
_sttype = mostCurrent._main._stu_type;
_stsn = mostCurrent._main._stu_sn;
_stfaculty = mostCurrent._main._stu_faculty;
// An exact, case-sensitive match on Admin adds Course Result in front of the other view types.
if ((_sttype).equals("Admin")) { 
mostCurrent._spnviewtype.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Course Result","Results","Academic Status","Registered Courses","Carry Over","Courses to Register"}));
 }else {
mostCurrent._spnviewtype.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Results","Academic Status","Registered Courses","Carry Over","Courses to Register"}));
 };
mostCurrent._spnsession.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"2012/2013","2013/2014","2014/2015","2015/2016","2016/2017","2017/2018","2018/2019","2019/2020","2020/2021","2021/2022","2022/2023","2023/2024","2024/2025"}));
mostCurrent._spnsemester.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"First","Second","Session"}));
// Admins get an entry box for any student's ID; other users see their own ID and last login and
// cannot type one.
if ((_sttype).equals("Admin")) { 
mostCurrent._lblid.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbldept.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtuserid2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._txtuserid2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtuserid2.SendToBack();
mostCurrent._lblid.setText(BA.ObjectToCharSequence("ID No.: "+mostCurrent._main._stu_idno));
mostCurrent._lbldept.setText(BA.ObjectToCharSequence("Last Login: "+DateTime.Date(_logindate)));
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Clears the earlier message; an empty level shows an error and sends nothing, otherwise the
 * Prescribed Courses job carries the department code and the level.
 */
public static String  _btnlevel_click() throws Exception{
String _level = "";
httpjob _job = null;
mostCurrent._lblcoursemsg.setText(BA.ObjectToCharSequence(""));
_level = mostCurrent._spnlevel.getSelectedItem();
if ((_level).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Please enter select a programme"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
 }else {
_job = new httpjob();
_job._initialize(processBA,"Prescribed Courses",frmmain.getObject());
_job._download2("http://records.example/files/get_courses.php",new String[]{"dept_code",_stdeptcode,"course_level",_level});
// The progress dialog stays open until _jobdone hides it, which it does first on every reply.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait, processing request......."));
 };
return "";
}
/**
 * Decides whose records to fetch, checks the three spinner choices in order and sends one User
 * Records job.
 */
public static String  _btnlogin_click() throws Exception{
String _viewtype = "";
String _session = "";
String _semester = "";
httpjob _job = null;
_viewtype = mostCurrent._spnviewtype.getSelectedItem();
_session = mostCurrent._spnsession.getSelectedItem();
_semester = mostCurrent._spnsemester.getSelectedItem();
if ((_sttype).equals("Admin")) { 
if ((mostCurrent._txtuserid2.getText().trim()).equals("") == anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Please enter the student ID No."),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
// Returns at once, so no request goes out without an ID.
if (true) return "";
 };
_stidno = mostCurrent._txtuserid2.getText().toUpperCase();
 }else {
_stidno = mostCurrent._main._stu_idno.toUpperCase();
 };
// Only the first empty choice is reported: view type, then session, then semester.
if ((_viewtype.trim()).equals("") == anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Please select the item to view"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
 }else 
if ((_session.trim()).equals("") == anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Please select session, empty field is not allowed"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
 }else 
if ((_semester.trim()).equals("") == anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Please select semester or session, empty field is not allowed"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
 }else {
_job = new httpjob();
_job._initialize(processBA,"User Records",frmmain.getObject());
// Sends nine parameter pairs; the session values copied in activity_create go with the choices
// made here.
_job._download2("http://records.example/files/get_records.php",new String[]{"st_idno",_stidno,"view_type",_viewtype,"st_session",_session,"st_semester",_semester,"st_degree",_stprogramme,"st_user",_stusertype,"st_type",_sttype,"st_sn",_stsn,"st_faculty",_stfaculty});
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Retrieving records from database server......."));
 };
return "";
}
/**
 * Checks the password form in order (current, new, verify, match) and posts the change only when
 * all pass.
 */
public static String  _btnlogin1_click() throws Exception{
String _newpwd = "";
String _oldpwd = "";
httpjob _job = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
mostCurrent._lblmsg.setText(BA.ObjectToCharSequence(""));
_stidno = mostCurrent._main._stu_idno;
_oldpwd = mostCurrent._txt_oldpassword.getText().trim();
if (_oldpwd.equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Please enter your current password"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
 }else {
_newpwd = mostCurrent._txtpassword.getText().trim();
if (_newpwd.equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Please enter your Password"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
 }else 
if ((mostCurrent._txtverify.getText().trim()).equals("") == anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Please re-enter your Password to verify"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
 }else 
if ((mostCurrent._txtpassword.getText()).equals(mostCurrent._txtverify.getText()) != anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Password mismatch, re-enter your new password"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
mostCurrent._txtverify.setText(BA.ObjectToCharSequence(""));
 }else {
_job = new httpjob();
_job._initialize(processBA,"Change Password",frmmain.getObject());
_su = new anywheresoftware.b4a.objects.StringUtils();
// Each value is URL-encoded as UTF8 into one form body, so characters such as & or = in a password
// cannot split the fields.
_job._poststring("http://records.example/files/change_password.php","stu_id="+_su.EncodeUrl(_stidno,"UTF8")+"&user_id="+_su.EncodeUrl(mostCurrent._main._strusername,"UTF8")+"&current_password="+_su.EncodeUrl(_oldpwd,"UTF8")+"&new_password="+_su.EncodeUrl(_newpwd,"UTF8"));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait, processing request......."));
 };
 };
return "";
}
/**
 * Runs for each new instance before activity_create, so no wrapper left from an older instance is
 * reused; _main, _starter and _httputils2service are not reset here.
 */
public static String  _globals() throws Exception{
mostCurrent._table1 = new table();
mostCurrent._acactionmenu1 = new ACActionMenuWrapper();
mostCurrent._acbutton3 = new ACButtonWrapper();
mostCurrent._panel6 = new PanelWrapper();
mostCurrent._lbltitle = new LabelWrapper();
mostCurrent._lblid = new LabelWrapper();
mostCurrent._lbldept = new LabelWrapper();
mostCurrent._spnviewtype = new SpinnerWrapper();
mostCurrent._spnsession = new SpinnerWrapper();
mostCurrent._spnsemester = new SpinnerWrapper();
mostCurrent._lblmsg = new LabelWrapper();
mostCurrent._txtuserid2 = new ACEditTextWrapper();
mostCurrent._txt_oldpassword = new ACEditTextWrapper();
mostCurrent._txtpassword = new ACEditTextWrapper();
mostCurrent._txtverify = new ACEditTextWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._btnlogin1 = new ACButtonWrapper();
_stidno = "";
_stusertype = "";
_sttype = "";
_stsn = "";
_stfaculty = "";
mostCurrent._spnlevel = new SpinnerWrapper();
mostCurrent._lblcoursemsg = new LabelWrapper();
mostCurrent._btnlevel = new ButtonWrapper();
_stdeptcode = "";
_stprogramme = "";
return "";
}
/**
 * Every HTTP job of this screen ends here: the progress dialog is hidden, the branch is picked by
 * job name, and the job is released on every path.
 */
public static String  _jobdone(httpjob _job) throws Exception{
String _viewtype = "";
String _str = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _rows = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.JSONParser _responseparser = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Log("JobName = "+_job._jobname+", Success = "+BA.ObjectToString(_job._success));
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
if (_job._jobname.equals("User Records")) { 
// The view type is read when the reply arrives, not when the request was sent, so the columns
// follow the spinner's current choice.
_viewtype = mostCurrent._spnviewtype.getSelectedItem();
_str = _job._getstring();
anywheresoftware.b4a.keywords.Common.Log("Response from server: "+_str);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_str);
_m = new anywheresoftware.b4a.objects.collections.Map();
// The reply must start with a JSON array; an empty array shows Record not found and leaves any
// earlier table in place.
_rows = _parser.NextArray();
if (_rows.getSize()==0) { 
mostCurrent._lblmsg.setText(BA.ObjectToCharSequence("Record not found...."));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Record not found...."),anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._lblmsg.setText(BA.ObjectToCharSequence(""));
// drop the table views added by a previous query: its header at index 4, then its body, which moves to 4
if (mostCurrent._table1.IsInitialized()) { 
mostCurrent._activity.RemoveViewAt((int) (4));
mostCurrent._activity.RemoveViewAt((int) (4));
 };
// The index is the position in this list, not in the spinner; for example, Carry Over gives 5 and
// Results gives 0.
switch (BA.switchObjectToInt(_viewtype,"Results","Course Result","Academic Status","Registered Courses","Courses to Register","Carry Over")) {
case 0: {
// Seven columns, placed 260 dip from the top, at full width and half the screen height.
mostCurrent._table1._initialize(mostCurrent.activityBA,frmmain.getObject(),"Table1",(int) (7));
mostCurrent._table1._addtoactivity(mostCurrent._activity,(int) (0),Common.DipToCurrent((int) (260)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._table1._setheader(new String[]{"S/N","Course","Unit","Marks","Grade","GP","Product"});
{
// Rows count from 0 to size minus 1; the S/N column shows the position plus 1, so the first row
// reads 1.
final int step29 = 1;
final int limit29 = (int) (_rows.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit29 ;_i = _i + step29 ) {
// The same Map wrapper is pointed at each row's map in turn; missing keys are passed through
// BA.ObjectToString.
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rows.Get(_i)));
mostCurrent._table1._addrow(new String[]{BA.NumberToString((_i+1)),BA.ObjectToString(_m.Get((Object)("CourseCode"))),BA.ObjectToString(_m.Get((Object)("Unit"))),BA.ObjectToString(_m.Get((Object)("Marks"))),BA.ObjectToString(_m.Get((Object)("Grade"))),BA.ObjectToString(_m.Get((Object)("GradePoint"))),BA.ObjectToString(_m.Get((Object)("Product")))});
 }
};
mostCurrent._table1._setcolumnswidths(new int[]{Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (80)),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (60))});
 break; }
case 1: {
mostCurrent._table1._initialize(mostCurrent.activityBA,frmmain.getObject(),"Table1",(int) (5));
mostCurrent._table1._addtoactivity(mostCurrent._activity,(int) (0),Common.DipToCurrent((int) (260)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._table1._setheader(new String[]{"S/N","ID No.","Marks","Grade","Remark"});
{
final int step45 = 1;
final int limit45 = (int) (_rows.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit45 ;_i = _i + step45 ) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rows.Get(_i)));
mostCurrent._table1._addrow(new String[]{BA.NumberToString((_i+1)),BA.ObjectToString(_m.Get((Object)("IDNO"))),BA.ObjectToString(_m.Get((Object)("Marks"))),BA.ObjectToString(_m.Get((Object)("Grade"))),BA.ObjectToString(_m.Get((Object)("Remark")))});
 }
};
mostCurrent._table1._setcolumnswidths(new int[]{Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (160)),Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (60))});
 break; }
case 2: {
mostCurrent._table1._initialize(mostCurrent.activityBA,frmmain.getObject(),"Table1",(int) (5));
mostCurrent._table1._addtoactivity(mostCurrent._activity,(int) (0),Common.DipToCurrent((int) (260)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
// Academic Status shows totals, CGPA and status with no S/N column, one table row per array
// element.
mostCurrent._table1._setheader(new String[]{"TU","TP","CGPA","Status","Remark"});
{
final int step61 = 1;
final int limit61 = (int) (_rows.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit61 ;_i = _i + step61 ) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rows.Get(_i)));
mostCurrent._table1._addrow(new String[]{BA.ObjectToString(_m.Get((Object)("Total_Unit"))),BA.ObjectToString(_m.Get((Object)("Total_Product"))),BA.ObjectToString(_m.Get((Object)("CGPA"))),BA.ObjectToString(_m.Get((Object)("Status"))),BA.ObjectToString(_m.Get((Object)("CarryOver")))});
 }
};
mostCurrent._table1._setcolumnswidths(new int[]{Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (70)),Common.DipToCurrent((int) (200))});
 break; }
case 3: {
mostCurrent._table1._initialize(mostCurrent.activityBA,frmmain.getObject(),"Table1",(int) (5));
mostCurrent._table1._addtoactivity(mostCurrent._activity,(int) (0),Common.DipToCurrent((int) (260)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._table1._setheader(new String[]{"S/N","Course","Unit","Semester","Category"});
{
final int step76 = 1;
final int limit76 = (int) (_rows.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit76 ;_i = _i + step76 ) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rows.Get(_i)));
mostCurrent._table1._addrow(new String[]{BA.NumberToString((_i+1)),BA.ObjectToString(_m.Get((Object)("CourseCode"))),BA.ObjectToString(_m.Get((Object)("Unit"))),BA.ObjectToString(_m.Get((Object)("Semester"))),BA.ObjectToString(_m.Get((Object)("Course_Status")))});
 }
};
mostCurrent._table1._setcolumnswidths(new int[]{Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (90)),Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (70)),Common.DipToCurrent((int) (90))});
 break; }
// Courses to Register reads the same keys and uses the same widths as Registered Courses.
case 4: {
mostCurrent._table1._initialize(mostCurrent.activityBA,frmmain.getObject(),"Table1",(int) (5));
mostCurrent._table1._addtoactivity(mostCurrent._activity,(int) (0),Common.DipToCurrent((int) (260)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._table1._setheader(new String[]{"S/N","Course","Unit","Semester","Category"});
{
final int step92 = 1;
final int limit92 = (int) (_rows.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit92 ;_i = _i + step92 ) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rows.Get(_i)));
mostCurrent._table1._addrow(new String[]{BA.NumberToString((_i+1)),BA.ObjectToString(_m.Get((Object)("CourseCode"))),BA.ObjectToString(_m.Get((Object)("Unit"))),BA.ObjectToString(_m.Get((Object)("Semester"))),BA.ObjectToString(_m.Get((Object)("Course_Status")))});
 }
};
mostCurrent._table1._setcolumnswidths(new int[]{Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (90)),Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (70)),Common.DipToCurrent((int) (90))});
 break; }
// Carry Over adds Marks and Grade to the course columns, which takes seven columns.
case 5: {
mostCurrent._table1._initialize(mostCurrent.activityBA,frmmain.getObject(),"Table1",(int) (7));
mostCurrent._table1._addtoactivity(mostCurrent._activity,(int) (0),Common.DipToCurrent((int) (260)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._table1._setheader(new String[]{"S/N","Course","Unit","Semester","Marks","Grade","Status"});
{
final int step108 = 1;
final int limit108 = (int) (_rows.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit108 ;_i = _i + step108 ) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rows.Get(_i)));
mostCurrent._table1._addrow(new String[]{BA.NumberToString((_i+1)),BA.ObjectToString(_m.Get((Object)("CourseCode"))),BA.ObjectToString(_m.Get((Object)("Unit"))),BA.ObjectToString(_m.Get((Object)("Semester"))),BA.ObjectToString(_m.Get((Object)("Marks"))),BA.ObjectToString(_m.Get((Object)("Grade"))),BA.ObjectToString(_m.Get((Object)("Course_Status")))});
 }
};
mostCurrent._table1._setcolumnswidths(new int[]{Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (80)),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (60))});
 break; }
}
;
 };
 }else 
if (_job._jobname.equals("Prescribed Courses")) { 
_str = _job._getstring();
anywheresoftware.b4a.keywords.Common.Log("Response from server: "+_str);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_str);
_m = new anywheresoftware.b4a.objects.collections.Map();
// The courses reply is also a JSON array; note its key names use lower case after the first
// letter, such as Coursecode.
_rows = _parser.NextArray();
if (_rows.getSize()==0) { 
mostCurrent._lblcoursemsg.setText(BA.ObjectToCharSequence("Courses not found...."));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Courses not found...."),anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._lblcoursemsg.setText(BA.ObjectToCharSequence(""));
// drop the table views added by a previous lookup: its header at index 3, then its body, which moves to 3
if (mostCurrent._table1.IsInitialized()) { 
mostCurrent._activity.RemoveViewAt((int) (3));
mostCurrent._activity.RemoveViewAt((int) (3));
 };
// Six columns placed 180 dip from the top, above the course layout's lower half.
mostCurrent._table1._initialize(mostCurrent.activityBA,frmmain.getObject(),"Table1",(int) (6));
mostCurrent._table1._addtoactivity(mostCurrent._activity,(int) (0),Common.DipToCurrent((int) (180)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._table1._setheader(new String[]{"S/N","Course","Course Title","Unit","Semester","Category"});
{
final int step139 = 1;
final int limit139 = (int) (_rows.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit139 ;_i = _i + step139 ) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rows.Get(_i)));
mostCurrent._table1._addrow(new String[]{BA.NumberToString((_i+1)),BA.ObjectToString(_m.Get((Object)("Coursecode"))),BA.ObjectToString(_m.Get((Object)("Coursetitle"))),BA.ObjectToString(_m.Get((Object)("Unit"))),BA.ObjectToString(_m.Get((Object)("Semester"))),BA.ObjectToString(_m.Get((Object)("Coursetype")))});
 }
};
mostCurrent._table1._setcolumnswidths(new int[]{Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (70)),Common.DipToCurrent((int) (250)),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (70)),Common.DipToCurrent((int) (90))});
 };
 }else 
if (_job._jobname.equals("Change Password")) { 
_str = _job._getstring();
anywheresoftware.b4a.keywords.Common.Log("Response from server: "+_str);
_responseparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_responseparser.Initialize(_str);
// Only the first JSON value of the reply is read; Success finishes the activity so the user logs
// in again, Failure means the current password was wrong, and anything else gets a generic
// message.
_str = BA.ObjectToString(_responseparser.NextValue());
if (_str.equals("Success")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Change of Password is Successful. Please re-login with the new Password "),BA.ObjectToCharSequence("Change Password"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 }else 
if (_str.equals("Failure")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Incorrect current password. Change of Password is Unsuccessful"),BA.ObjectToCharSequence("Change Password "),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Server does not return expected result."),BA.ObjectToCharSequence("Change Password"),mostCurrent.activityBA);
 };
 }else {
// A job name that is not one of the three this screen sends.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: Invalid Value"),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
// A failed job logs and toasts its error message; nothing on screen is cleared.
anywheresoftware.b4a.keywords.Common.Log("Error: "+_job._errormessage);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_job._errormessage),anywheresoftware.b4a.keywords.Common.True);
 };
// Reached after every branch, so each job is released exactly once.
_job._release();
return "";
}
/**
 * Logs the chosen popup item's id and title.
 */
public static String  _popup_itemclicked(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Popupmenu Item clicked: "+BA.NumberToString(_item.getId())+" - "+_item.getTitle());
return "";
}
/**
 * No process-level state is set up for this screen.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
