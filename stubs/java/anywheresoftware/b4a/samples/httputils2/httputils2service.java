// Stand-in for B4A's HttpUtils2Service: sends each job's request on a background thread with
// HttpURLConnection, then raises JobDone on the main thread.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class httputils2service {
    public static void _submitjob(httpjob _job) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(_job._link).openConnection();
                if (_job._post != null) {
                    connection.setDoOutput(true);
                    connection.getOutputStream().write(_job._post);
                }
                _job._success = connection.getResponseCode() < 300;
                try (InputStream in = _job._success ? connection.getInputStream() : connection.getErrorStream()) {
                    _job._response = in.readAllBytes();
                }
                if (!_job._success)
                    _job._errormessage = new String(_job._response, "UTF8");
            } catch (Exception e) {
                _job._success = false;
                _job._errormessage = e.toString();
            }
            BA.handler.post(() -> _job.ba.raiseEvent(_job, "jobdone", _job));
        }).start();
    }
}
