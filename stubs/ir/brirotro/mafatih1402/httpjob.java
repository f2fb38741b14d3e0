/*
 * _download posts to the main handler, which starts a worker thread; send sets _success,
 * _errormessage and the body, then raises jobdone, and the getters read that body until _release
 * empties it.
 */
package ir.brirotro.mafatih1402;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Stand-in for the HTTP job library's HttpJob (written from its callers): a GET sent on a
 * background thread once the calling code has returned, then "jobdone" raised with the job on
 * the main thread, on the BA that started it.
 */
public class httpjob {
    public String _jobname = "";
    public boolean _success;
    public String _errormessage = "";
    private BA ba;
    private String link;
    private byte[] body = new byte[0];
    private final HttpRequest request = new HttpRequest();

    public static class HttpRequest {
        private final Map<String, String> headers = new LinkedHashMap<String, String>();

        public void SetHeader(String name, String value) {
            headers.put(name, value);
        }
    }

    /**
     * target is ignored and jobdone is raised on ba, unlike HttpUtils2, which calls JobDone in the
     * target module.
     */
    public String _initialize(BA ba, String name, Object target) {
        this.ba = ba;
        _jobname = name;
        return "";
    }

    public String _download(String link) {
        this.link = link;
        BA.handler.post(new Runnable() {
            public void run() {
                new Thread(new Runnable() {
                    public void run() {
                        send();
                    }
                }, "b4a-http").start();
            }
        });
        return "";
    }

    public HttpRequest _getrequest() {
        return request;
    }

    private void send() {
        try {
            URL u = new URL(link);
            // characters that a URL may not hold as they are (spaces, Persian text) are encoded
            URL encoded = new URL(new URI(u.getProtocol(), null, u.getHost(), u.getPort(), u.getPath(), u.getQuery(), null).toASCIIString());
            HttpURLConnection c = (HttpURLConnection) encoded.openConnection();
            for (Map.Entry<String, String> h : request.headers.entrySet())
                c.setRequestProperty(h.getKey(), h.getValue());
            int code = c.getResponseCode();
            _success = code >= 200 && code < 300;
            InputStream in = _success ? c.getInputStream() : c.getErrorStream();
            body = in == null ? new byte[0] : in.readAllBytes();
            if (!_success)
                _errormessage = code + " " + c.getResponseMessage();
            c.disconnect();
        } catch (Exception e) {
            _success = false;
            _errormessage = e.toString();
        }
        ba.raiseEventFromDifferentThread(this, null, 0, "jobdone", true, new Object[] {this});
    }

    public String _getstring() {
        return new String(body, StandardCharsets.UTF_8);
    }

    public File.InputStreamWrapper _getinputstream() {
        File.InputStreamWrapper w = new File.InputStreamWrapper();
        w.setObject(new ByteArrayInputStream(body));
        return w;
    }

    public String _release() {
        body = new byte[0];
        return "";
    }
}
