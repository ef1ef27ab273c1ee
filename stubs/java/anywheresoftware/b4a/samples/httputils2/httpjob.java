// Stand-in for B4A's HttpUtils2 HttpJob class module: a GET or POST request whose JobDone event is raised,
// on the main thread, in the module that made the job.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;

import java.net.URLEncoder;

public class httpjob {
    public BA ba;
    public String _jobname = "";
    public String _link = "";
    public boolean _success = false;
    public String _errormessage = "";
    public byte[] _response = null;
    public byte[] _post = null;

    /**
     * _vtarget is ignored here, so JobDone goes to the module of _ba, while HttpUtils2 raises it
     * in the given target.
     */
    public String _initialize(BA _ba, String _name, Object _vtarget) {
        ba = _ba;
        _jobname = _name;
        return "";
    }

    public String _download2(String _vlink, String[] _parameters) throws Exception {
        StringBuilder sb = new StringBuilder(_vlink).append('?');
        for (int i = 0; i < _parameters.length; i += 2) {
            if (i > 0)
                sb.append('&');
            sb.append(URLEncoder.encode(_parameters[i], "UTF8")).append('=').append(URLEncoder.encode(_parameters[i + 1], "UTF8"));
        }
        _link = sb.toString();
        httputils2service._submitjob(this);
        return "";
    }

    public String _poststring(String _vlink, String _text) throws Exception {
        _link = _vlink;
        _post = _text.getBytes("UTF8");
        httputils2service._submitjob(this);
        return "";
    }

    public String _getstring() throws Exception {
        return new String(_response, "UTF8");
    }

    public String _release() {
        _response = null;
        return "";
    }
}
