/*
 * Login activity on the B4A runtime. onCreate builds one process-wide BA the first time, sets a
 * BALayout as the content view, and polls until that layout has a size. It then builds the
 * activity BA, runs every module's process globals once, and raises activity_create, which loads
 * the frmLogin layout. Clicking login checks both fields, posts them as job "Login" and shows a
 * progress dialog. _jobdone reads the JSON array answer, copies the first row into the static
 * _stu_* fields, and starts frmmain. processBA calls the underscore methods by event name.
 */
package obletix.com;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.samples.httputils2.httpjob;

import de.amberhome.objects.appcompat.ACButtonWrapper;
import de.amberhome.objects.appcompat.ACEditTextWrapper;

public class main extends  AppCompatActivity implements B4AActivity{
	/**
	 * Latest created instance. The static event handlers and WaitForLayout reach the current views
	 * and activityBA only through it, so it must be set before the poll is posted.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has handed over to afterFirstLayout; onCreate clears it so that each
	 * new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process, which receives it as its firsttime
	 * argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused afterwards; it holds the
	 * name-to-method table that raiseEvent2 calls into.
	 */
	public static BA processBA;
    BA activityBA;
	ActivityWrapper _activity;
/**
 * Login results, filled from the first answer row in _jobdone and kept static so they stay
 * readable after this activity is gone.
 */
public static String _strusername = "";
public static String _stu_idno = "";
public static String _stu_name = "";
public static String _stu_logindate = "";
public static String _stu_sn = "";
public static String _stu_programme = "";
public static String _stu_usertype = "";
public static String _stu_type = "";
public static String _stu_faculty = "";
/**
 * New, empty wrappers are assigned by _globals before activity_create loads the layout.
 */
public de.amberhome.objects.appcompat.ACEditTextWrapper _txtuserid = null;
public de.amberhome.objects.appcompat.ACEditTextWrapper _txtpassword = null;
public de.amberhome.objects.appcompat.ACButtonWrapper _btnlogin = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance registers this class's underscore methods, so every later event
		// dispatch depends on this branch having run once.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "obletix.com", "obletix.com.main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		layout = new BALayout(this);
		setContentView(layout);
        // Cleared so a recreated activity runs the layout poll again instead of reusing the
        // previous instance's flag.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first poll is posted only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Re-posts itself every 5 ms on the main handler until the layout has a width, then runs
	 * afterFirstLayout for mostCurrent exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            // A width of 0 means the layout has not been measured yet.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Writing the measured pixel sizes into the layout params fixes this size for later
			// layout passes.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A poll that completes after a newer instance was created does nothing for the older one.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "obletix.com", "obletix.com.main");
        // The reference is weak, so the process-level BA never keeps a finished activity's BA
        // alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        // The order is needed. _globals creates the view wrappers, and activity_create then loads
        // the layout that the click handler reads through those wrappers.
        initializeProcessGlobals();
        initializeGlobals();
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}
    public static Class<?> getObject() {
		return main.class;
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Runs main's, starter's and frmmain's _process_globals once per process; any checked exception is
 * rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
starter._process_globals();
frmmain._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frmLogin",mostCurrent.activityBA);
return "";
}
/**
 * Both fields are trimmed, so input of only spaces counts as empty. The ID is checked first, so
 * with both fields empty only the ID message shows. The answer arrives later in _jobdone, and the
 * progress dialog stays open until then.
 */
public static String  _btnlogin_click() throws Exception{
httpjob _job = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
if ((mostCurrent._txtuserid.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Please enter your ID No."),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
 }else 
if ((mostCurrent._txtpassword.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Please enter your Password"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
 }else {
_job = new httpjob();
_job._initialize(processBA,"Login",main.getObject());
_su = new anywheresoftware.b4a.objects.StringUtils();
// EncodeUrl escapes & and =, so a password such as a&b=c stays a single form value instead of
// splitting into extra fields.
_job._poststring("http://records.example/files/login.php","user_id="+_su.EncodeUrl(mostCurrent._txtuserid.getText().trim(),"UTF8")+"&password="+_su.EncodeUrl(mostCurrent._txtpassword.getText().trim(),"UTF8"));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Please wait, logging in......."));
 };
return "";
}
public static String  _globals() throws Exception{
mostCurrent._txtuserid = new ACEditTextWrapper();
mostCurrent._txtpassword = new ACEditTextWrapper();
mostCurrent._btnlogin = new ACButtonWrapper();
return "";
}
public static String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _rows = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
// The dialog is hidden before branching, so it closes on success, on an empty answer and on
// failure alike.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_job._getstring());
_rows = _parser.NextArray();
// An empty JSON array is how the server answers a wrong ID or password.
if (_rows.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Invalid ID No. or Password"),BA.ObjectToCharSequence("Login"),mostCurrent.activityBA);
 }else {
_m = new anywheresoftware.b4a.objects.collections.Map();
// Only the first row is read. It must be a JSON object, which is read as a map with the exact key
// spellings used below.
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rows.Get((int) (0))));
// The user name comes from the typed field, not from the answer.
_strusername = mostCurrent._txtuserid.getText().trim();
_stu_idno = BA.ObjectToString(_m.Get((Object)("IDNO")));
_stu_name = BA.ObjectToString(_m.Get((Object)("Name")));
_stu_logindate = BA.ObjectToString(_m.Get((Object)("LoginDate")));
_stu_sn = BA.ObjectToString(_m.Get((Object)("SN")));
_stu_programme = BA.ObjectToString(_m.Get((Object)("Programme")));
_stu_usertype = BA.ObjectToString(_m.Get((Object)("UserType")));
_stu_type = BA.ObjectToString(_m.Get((Object)("Type")));
_stu_faculty = BA.ObjectToString(_m.Get((Object)("Faculty")));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(frmmain.getObject()));
 };
 }else {
// The second argument requests a long toast; the job's error text follows "Error: ".
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error: "+_job._errormessage),anywheresoftware.b4a.keywords.Common.True);
 };
// The job is released on both branches once its result has been read.
_job._release();
return "";
}
/**
 * Resets the login fields. It is reached only through initializeProcessGlobals, so it runs once
 * per process.
 */
public static String  _process_globals() throws Exception{
_strusername = "";
_stu_idno = "";
_stu_name = "";
_stu_logindate = "";
_stu_sn = "";
_stu_programme = "";
_stu_usertype = "";
_stu_type = "";
_stu_faculty = "";
return "";
}
}
