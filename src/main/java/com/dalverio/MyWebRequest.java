/*
 * Fetches three text parts for the app's package name from a remote endpoint and passes them to
 * the page function setImageAndHtml in the activity's WebView. GetUrlOfNew makes the blocking
 * request on the calling thread, then posts the script call to the view's thread.
 * getStringFromStream drains the response as UTF-8.
 */
package com.dalverio;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class MyWebRequest {

    /**
     * This is blocking network I/O, and Android throws NetworkOnMainThreadException if it runs on
     * the main thread.
     */
    public void GetUrlOfNew(final MainActivity act) {
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL("http://data-host.example/games/gameNameNew.asp?appName=" + act.getPackageName());
            urlConnection = (HttpURLConnection) url.openConnection();
            InputStream in = urlConnection.getInputStream();
            String result = getStringFromStream(in);
            final String[] resultParts = result.split("_split_");
            // The regex strips at most one leading and one trailing single quote, so the response
            // 'a'_split_b' yields a and b before quoting.
            for (int i = 0; i < resultParts.length; i++) {
                // each part comes as a quoted text: the page gets it as a script string, never as script
                resultParts[i] = JSONObject.quote(resultParts[i].replaceAll("^'|'$", ""));
            }
            // evaluateJavascript must run on the view's thread, hence the post. Fewer than three
            // parts makes the index throw inside run, where the exception is swallowed and no call
            // is made.
            act.webView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        String parms ="setImageAndHtml(" + resultParts[0] + "," + resultParts[1] + "," + resultParts[2] + ")";
                        act.webView.evaluateJavascript(parms, null);
                    } catch (Exception e) {

                    }
                }
            });
        } catch( Exception e) {
            e.printStackTrace();
        } finally {
            // Disconnecting in finally releases the connection whether the read succeeded or not,
            // while the parts are already in memory for the posted task.
            if(urlConnection != null){
                urlConnection.disconnect();
            }
        }
    }

    String getStringFromStream(InputStream is) throws IOException {
        Reader reader = null;
        // Reads 1024-character chunks until read returns -1.
        final char[] buffer = new char[1024];
        final StringBuilder out = new StringBuilder();
        try {
            // Java guarantees UTF-8 support, so this catch is not reached.
            reader = new InputStreamReader(is, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        int read;

        while(true) {
            try {
                read = reader.read(buffer, 0, buffer.length);
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
            if (read < 0) break;
            out.append(buffer, 0, read);
        }
        return out.toString();
    }
}
