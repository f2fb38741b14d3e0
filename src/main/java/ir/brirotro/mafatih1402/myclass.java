package ir.brirotro.mafatih1402;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Script-driven class whose checks share state through the starter module's fields (DHash,
 * IsInternet, IsData, SiteUrl, urlend). Each waiting sub runs as a state machine that can suspend
 * and resume.
 */
public class myclass extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is built once by the first instance and reused by every
     * later instance.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.brirotro.mafatih1402.myclass");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection; otherwise it goes through the
        // event mechanism.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", ir.brirotro.mafatih1402.myclass.class).invoke(this, new Object[] {null});
		else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public ir.brirotro.mafatih1402.main _main = null;
public ir.brirotro.mafatih1402.doashow _doashow = null;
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
public ir.brirotro.mafatih1402.httputils2service _httputils2service = null;

/**
 * Records the sender but always reports SubNotFound, so no sub is dispatched by name through this
 * path.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
return "";
}
// Target of the "Wait For ... JobDone" calls below
public void  _jobdone(ir.brirotro.mafatih1402.httpjob _job) throws Exception{
}
/**
 * Returns when the state machine first waits for the job, not when the check has finished.
 */
public BA.ResumableSub  _checkdomain() throws Exception{
ResumableSub_CheckDomain rsub = new ResumableSub_CheckDomain(this);
rsub.resume(ba, null);
return rsub;
}
public static class ResumableSub_CheckDomain extends BA.ResumableSub {
public ResumableSub_CheckDomain(ir.brirotro.mafatih1402.myclass parent) {
this.parent = parent;
}
ir.brirotro.mafatih1402.myclass parent;
String _urlendtemp = "";
ir.brirotro.mafatih1402.httpjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLine="Sub CheckDomain";
 //BA.debugLine="Try";
if (true) break;

case 1:
//try
this.state = 30;
// A nonzero catchState sends any exception to that state instead of rethrowing it; 0 means
// rethrow.
this.catchState = 29;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 29;
 //BA.debugLine="If DHash <> \"\" And DHash.Contains(\"Err\") = False";
if (true) break;

case 4:
//if
this.state = 7;
// A DHash that is empty or contains "Err" counts as invalid, so urlend keeps its previous value
// here.
if ((parent._starter._dhash /*String*/ .equals("") == false) && (parent.__c.Not(parent._starter._dhash /*String*/ .contains("Err")))) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
 //BA.debugLine="urlend = \"&ProductId=\" & DProductId & \"&VC=\" & Ap";
parent._starter._urlend /*String*/  = "&ProductId="+parent._starter._dproductid /*String*/ +"&VC="+BA.NumberToString(parent.__c.Application.getVersionCode())+"&Hash="+parent._starter._dhash /*String*/ ;
 if (true) break;

case 7:
//C
this.state = 8;
 //BA.debugLine="urlendtemp = \"&Model=\" & p2.GetModel & \"&AppId=\"";
_urlendtemp = "&Model="+parent._starter._p2 /*anywheresoftware.b4a.phone.Phone*/ .getModel()+"&AppId="+parent._starter._dproductid /*String*/ +"&Brand="+parent._starter._p2 /*anywheresoftware.b4a.phone.Phone*/ .getManufacturer()+"&VersionCode="+BA.NumberToString(parent.__c.Application.getVersionCode())+"&SDKCode="+BA.NumberToString(parent._starter._p2 /*anywheresoftware.b4a.phone.Phone*/ .getSdkVersion())+"&DevId="+parent._starter._uniqid /*String*/ +"&Hash="+parent._starter._dhash /*String*/ ;
 //BA.debugLine="If IsInternet = \"1\" Then";
if (true) break;

case 8:
//if
this.state = 27;
// Without a connection no request is made and LastVersion and IsData stay unchanged.
if ((parent._starter._isinternet /*String*/ .equals("1"))) { 
this.state = 10;
}if (true) break;

case 10:
//C
this.state = 11;
 //BA.debugLine="Dim Job As HttpJob";
_job = new ir.brirotro.mafatih1402.httpjob();
 //BA.debugLine="Job.Initialize(\"LastVersion\",Me)";
_job._initialize /*String*/ (ba,"LastVersion",parent);
 //BA.debugLine="Job.Download(SiteUrl & \"/Mobile/GetVersion.aspx?I";
_job._download /*String*/ (parent._starter._siteurl /*String*/ +"/Mobile/GetVersion.aspx?Id="+parent._starter._dproductid /*String*/ +_urlendtemp);
 //BA.debugLine="Job.GetRequest.SetHeader(\"User-Agent\", StrHttp)";
_job._getrequest().SetHeader("User-Agent",parent._starter._strhttp /*String*/ );
 //BA.debugLine="Wait For (Job) JobDone (Job As HttpJob)";
parent.__c.WaitFor("jobdone", ba, this, _job);
// The next state is stored before returning so that the JobDone resume continues at case 31.
this.state = 31;
return;
case 31:
//C
this.state = 11;
// The job delivered with JobDone replaces the local reference.
_job = (ir.brirotro.mafatih1402.httpjob) result[0];
;
 //BA.debugLine="If Job.Success Then";
if (true) break;

case 11:
//if
this.state = 26;
if (_job._success /*boolean*/ ) { 
this.state = 13;
}if (true) break;

case 13:
//C
this.state = 14;
 //BA.debugLine="LastVersion = Job.GetString";
parent._starter._lastversion /*String*/  = _job._getstring /*String*/ ();
 //BA.debugLine="If LastVersion & \"\" <> \"\" Then";
if (true) break;

case 14:
//if
this.state = 25;
// Concatenating with "" turns a null LastVersion into a string before the empty test.
if (("" +parent._starter._lastversion /*String*/ ).equals("") == false) { 
this.state = 16;
}else {
// An empty reply means the server gave no data: LastVersion falls back to this app's own version
// code and IsData becomes "0".
this.state = 24;
}if (true) break;

case 16:
//C
this.state = 17;
 //BA.debugLine="IsData = \"1\"";
parent._starter._isdata /*String*/  = "1";
 //BA.debugLine="If DHash = \"\" Or DHash.Contains(\"Err\") Then";
if (true) break;

case 17:
//if
this.state = 22;
// With a valid reply but no usable hash, a new ID is requested. Otherwise urlend is rebuilt from
// the stored hash.
if (parent._starter._dhash /*String*/ .equals("") || parent._starter._dhash /*String*/ .contains("Err")) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
//C
this.state = 22;
 //BA.debugLine="GetID";
parent._getid();
 if (true) break;

case 21:
//C
this.state = 22;
 //BA.debugLine="urlend = \"&ProductId=\" & DProductId & \"&VC=\" & A";
parent._starter._urlend /*String*/  = "&ProductId="+parent._starter._dproductid /*String*/ +"&VC="+BA.NumberToString(parent.__c.Application.getVersionCode())+"&Hash="+parent._starter._dhash /*String*/ ;
 if (true) break;

case 22:
//C
this.state = 25;
;
 if (true) break;

case 24:
//C
this.state = 25;
 //BA.debugLine="LastVersion = Application.VersionCode";
parent._starter._lastversion /*String*/  = BA.NumberToString(parent.__c.Application.getVersionCode());
 //BA.debugLine="IsData = \"0\"";
parent._starter._isdata /*String*/  = "0";
 if (true) break;

case 25:
//C
this.state = 26;
;
 if (true) break;

case 26:
//C
this.state = 27;
;
 //BA.debugLine="Job.Release";
_job._release /*String*/ ();
 if (true) break;

case 27:
//C
this.state = 30;
;
 if (true) break;

case 29:
//C
this.state = 30;
this.catchState = 0;
 //BA.debugLine="SetError(Job.ErrorMessage, True)";
parent._seterror(_job._errormessage /*String*/ ,parent.__c.True);
 if (true) break;

case 30:
//C
this.state = -1;
this.catchState = 0;
;
 //BA.debugLine="End Sub";
parent.__c.ReturnFromResumableSub(this,null);
 if (true) break;

            }
} catch (Exception e) {
// A handler that has already been entered has reset catchState to 0, so a second exception
// propagates to the caller.
if (this.catchState == 0)
    throw e;
this.state = this.catchState;
ba.setLastException(e);
}
        }
    }
}
/**
 * Sets IsInternet before its first suspend point, so a synchronous caller sees that value at once.
 * IsData may be updated only after the waits.
 */
public void  _checkinternet() throws Exception{
ResumableSub_CheckInternet rsub = new ResumableSub_CheckInternet(this);
rsub.resume(ba, null);
}
public static class ResumableSub_CheckInternet extends BA.ResumableSub {
public ResumableSub_CheckInternet(ir.brirotro.mafatih1402.myclass parent) {
this.parent = parent;
}
ir.brirotro.mafatih1402.myclass parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLine="Sub CheckInternet";
 //BA.debugLine="IsInternet = IIf(myFunc.IsConnectedToInternet(Acti";
parent._starter._isinternet /*String*/  = parent._myfunc._isconnectedtointernet(parent.getActivityBA()) ? "1" : "0";
 //BA.debugLine="If IsData = \"0\" Then";
if (true) break;

case 1:
//if
this.state = 14;
// Only a previous failure to get data ("0") triggers a domain check. Any other value skips
// straight to the hash check.
if ((parent._starter._isdata /*String*/ .equals("0"))) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
 //BA.debugLine="If SiteUrl <> SiteUrlS Then";
if (true) break;

case 4:
//if
this.state = 9;
// Switches to the SiteUrlS address first, before any fallback.
if ((parent._starter._siteurl /*String*/ .equals(parent._starter._siteurls /*String*/ ) == false)) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 9;
 //BA.debugLine="SiteUrl = SiteUrlS";
parent._starter._siteurl /*String*/  = parent._starter._siteurls /*String*/ ;
 if (true) break;

case 9:
//C
this.state = 10;
;
 //BA.debugLine="CheckDomain";
parent.__c.WaitFor("complete", ba, this, parent._checkdomain());
this.state = 18;
return;
case 18:
//C
this.state = 10;
;
 //BA.debugLine="If IsData = \"0\" Then";
if (true) break;

case 10:
//if
this.state = 13;
// If the SiteUrlS address still gave no data, the check is repeated once against SiteUrlB.
if ((parent._starter._isdata /*String*/ .equals("0"))) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
 //BA.debugLine="SiteUrl = SiteUrlB";
parent._starter._siteurl /*String*/  = parent._starter._siteurlb /*String*/ ;
 //BA.debugLine="CheckDomain";
parent.__c.WaitFor("complete", ba, this, parent._checkdomain());
this.state = 19;
return;
case 19:
//C
this.state = 13;
;
 if (true) break;

case 13:
//C
this.state = 14;
;
 //BA.debugLine="If DHash = \"\" Or DHash.Contains(\"Err\") Then";
if (true) break;

case 14:
//if
this.state = 17;
// Rebuilds urlend only when DHash is non-empty and free of "Err".
if (parent.__c.Not(parent._starter._dhash /*String*/ .equals("") || parent._starter._dhash /*String*/ .contains("Err"))) { 
this.state = 16;
}if (true) break;

case 16:
//C
this.state = 17;
 //BA.debugLine="urlend = \"&ProductId=\" & DProductId & \"&VC=\" & App";
parent._starter._urlend /*String*/  = "&ProductId="+parent._starter._dproductid /*String*/ +"&VC="+BA.NumberToString(parent.__c.Application.getVersionCode())+"&Hash="+parent._starter._dhash /*String*/ ;
 if (true) break;

case 17:
//C
this.state = -1;
;
 //BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
/**
 * Fetches a new hash. The call returns at the request's wait point.
 */
public void  _getid() throws Exception{
ResumableSub_GetId rsub = new ResumableSub_GetId(this);
rsub.resume(ba, null);
}
public static class ResumableSub_GetId extends BA.ResumableSub {
public ResumableSub_GetId(ir.brirotro.mafatih1402.myclass parent) {
this.parent = parent;
}
ir.brirotro.mafatih1402.myclass parent;
ir.brirotro.mafatih1402.httpjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLine="Sub GetID";
 //BA.debugLine="Try";
if (true) break;

case 1:
//try
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 9;
 //BA.debugLine="Dim Job As HttpJob";
_job = new ir.brirotro.mafatih1402.httpjob();
 //BA.debugLine="Job.Initialize(\"GetId\",Me)";
_job._initialize /*String*/ (ba,"GetId",parent);
 //BA.debugLine="Job.Download(SiteUrl & \"/Apps/GetId.aspx?Http=\" &";
_job._download /*String*/ (parent._starter._siteurl /*String*/ +"/Apps/GetId.aspx?Http="+parent._starter._urlend /*String*/ .replace("&","_").replace("=","-"));
 //BA.debugLine="Job.GetRequest.SetHeader(\"User-Agent\", StrHttp)";
_job._getrequest().SetHeader("User-Agent",parent._starter._strhttp /*String*/ );
 //BA.debugLine="Wait For (Job) JobDone (Job As HttpJob)";
parent.__c.WaitFor("jobdone", ba, this, _job);
this.state = 11;
return;
case 11:
//C
this.state = 4;
_job = (ir.brirotro.mafatih1402.httpjob) result[0];
;
 //BA.debugLine="If Job.Success Then";
if (true) break;

case 4:
//if
this.state = 7;
if (_job._success /*boolean*/ ) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
 //BA.debugLine="DHash = Job.GetString";
parent._starter._dhash /*String*/  = _job._getstring /*String*/ ();
 //BA.debugLine="SetVar(\"DHash\",DHash)";
parent._myfunc._setvar /*String*/ (parent.getActivityBA(),"DHash",parent._starter._dhash /*String*/ );
 //BA.debugLine="urlend = \"&ProductId=\" & DProductId & \"&VC=\" & App";
parent._starter._urlend /*String*/  = "&ProductId="+parent._starter._dproductid /*String*/ +"&VC="+BA.NumberToString(parent.__c.Application.getVersionCode())+"&Hash="+parent._starter._dhash /*String*/ ;
 //BA.debugLine="Job.Release";
_job._release /*String*/ ();
 //BA.debugLine="Return";
if (true) return ;
 if (true) break;

case 7:
//C
this.state = 10;
;
 //BA.debugLine="Job.Release";
_job._release /*String*/ ();
 if (true) break;

case 9:
//C
this.state = 10;
this.catchState = 0;
 //BA.debugLine="SetError(myFunc.ModuleName(Activity,Me) & \"-\" & my";
parent._seterror(parent._myfunc._modulename(parent.getActivityBA(),parent)+"-"+parent._myfunc._exceptiontostring(parent.getActivityBA(),parent.__c.LastException(parent.getActivityBA())),parent.__c.True);
 if (true) break;

case 10:
//C
this.state = -1;
this.catchState = 0;
;
 //BA.debugLine="End Sub";
 if (true) break;

            }
} catch (Exception e) {
if (this.catchState == 0)
    throw e;
this.state = this.catchState;
ba.setLastException(e);
}
        }
    }
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Sends strError to the server when online and data is available. Otherwise, or on any exception,
 * it only shows a toast if IsMessage is true.
 */
public void  _seterror(String _strerror,boolean _ismessage) throws Exception{
ResumableSub_SetError rsub = new ResumableSub_SetError(this,_strerror,_ismessage);
rsub.resume(ba, null);
}
public static class ResumableSub_SetError extends BA.ResumableSub {
public ResumableSub_SetError(ir.brirotro.mafatih1402.myclass parent,String _strerror,boolean _ismessage) {
this.parent = parent;
this._strerror = _strerror;
this._ismessage = _ismessage;
}
ir.brirotro.mafatih1402.myclass parent;
String _strerror;
boolean _ismessage;
String _strpara = "";
ir.brirotro.mafatih1402.httpjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLine="Try";
if (true) break;

case 1:
//try
this.state = 40;
this.catchState = 33;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 33;
 //BA.debugLine="CheckInternet";
parent._checkinternet();
 //BA.debugLine="If IsInternet = \"1\" And IsData = \"1\" Then";
if (true) break;

case 4:
//if
this.state = 31;
// Both flags are compared as the strings "1"; any other value takes the local-toast path.
if ((parent._starter._isinternet /*String*/ .equals("1") && parent._starter._isdata /*String*/ .equals("1"))) { 
this.state = 6;
}else {
this.state = 24;
}if (true) break;

case 6:
//C
this.state = 7;
 //BA.debugLine="If SQL1.IsInitialized = False Then";
if (true) break;

case 7:
//if
this.state = 12;
if (parent.__c.Not(parent._starter._sql1 /*anywheresoftware.b4a.sql.SQL*/ .IsInitialized())) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 12;
 //BA.debugLine="SQL1.Initialize(File.DirInternal, \"M2.db\", True)";
parent._starter._sql1 /*anywheresoftware.b4a.sql.SQL*/ .Initialize(parent.__c.File.getDirInternal(),"M2.db",parent.__c.True);
 if (true) break;

case 12:
//C
this.state = 13;
;
 //BA.debugLine="strpara = \"Detail=\" & strError.Replace(CRLF,\"<br";
_strpara = "Detail="+_strerror.replace(parent.__c.Chr(13)+BA.ObjectToString(parent.__c.Chr(10)),"<br />").replace(BA.ObjectToString(parent.__c.Chr(13))," ").replace(BA.ObjectToString(parent.__c.Chr(10))," ").replace("&"," ");
 //BA.debugLine="Dim Job As HttpJob";
_job = new ir.brirotro.mafatih1402.httpjob();
 //BA.debugLine="Job.Initialize(\"SetError\",Me)";
_job._initialize /*String*/ (ba,"SetError",parent);
 //BA.debugLine="Job.Download(SiteUrl & \"/Apps/SetErrMy.aspx?\" & s";
_job._download /*String*/ (parent._starter._siteurl /*String*/ +"/Apps/SetErrMy.aspx?"+_strpara+parent._starter._urlend /*String*/ );
 //BA.debugLine="Job.GetRequest.SetHeader(\"User-Agent\", StrHttp)";
_job._getrequest().SetHeader("User-Agent",parent._starter._strhttp /*String*/ );
 //BA.debugLine="Wait For (Job) JobDone (Job As HttpJob)";
parent.__c.WaitFor("jobdone", ba, this, _job);
this.state = 41;
return;
case 41:
//C
this.state = 13;
_job = (ir.brirotro.mafatih1402.httpjob) result[0];
;
 //BA.debugLine="If Job.Success Then";
if (true) break;

case 13:
//if
this.state = 22;
if (_job._success /*boolean*/ ) { 
this.state = 15;
}if (true) break;

case 15:
//C
this.state = 16;
 //BA.debugLine="Job.GetString";
_job._getstring /*String*/ ();
 //BA.debugLine="If IsMessage Then";
if (true) break;

case 16:
//if
this.state = 21;
if (_ismessage) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 21;
 //BA.debugLine="ToastMessageShow(\"خطای پیش آمده ارسال گردید و بر";
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("خطای پیش آمده ارسال گردید و بررسی می گردد . با پوزش فراوان"),parent.__c.False);
 if (true) break;

case 21:
//C
this.state = 22;
;
 if (true) break;

case 22:
//C
this.state = 31;
;
 //BA.debugLine="Job.Release";
_job._release /*String*/ ();
 if (true) break;

case 24:
//C
this.state = 25;
 //BA.debugLine="If IsMessage Then";
if (true) break;

case 25:
//if
this.state = 30;
if (_ismessage) { 
this.state = 27;
}if (true) break;

case 27:
//C
this.state = 30;
 //BA.debugLine="ToastMessageShow(strError, True)";
parent.__c.ToastMessageShow(BA.ObjectToCharSequence(_strerror),parent.__c.True);
 if (true) break;

case 30:
//C
this.state = 31;
;
 if (true) break;

case 31:
//C
this.state = 40;
;
 if (true) break;

case 33:
//C
this.state = 34;
// catchState is reset first, so an exception while handling this one is thrown to the caller.
this.catchState = 0;
 //BA.debugLine="If IsMessage Then";
if (true) break;

case 34:
//if
this.state = 39;
if (_ismessage) { 
this.state = 36;
}if (true) break;

case 36:
//C
this.state = 39;
 //BA.debugLine="ToastMessageShow(strError, True)";
parent.__c.ToastMessageShow(BA.ObjectToCharSequence(_strerror),parent.__c.True);
 if (true) break;

case 39:
//C
this.state = 40;
;
 if (true) break;

case 40:
//C
this.state = -1;
this.catchState = 0;
;
 //BA.debugLine="End Sub";
 if (true) break;

            }
} catch (Exception e) {
if (this.catchState == 0)
    throw e;
this.state = this.catchState;
ba.setLastException(e);
}
        }
    }
}
}
