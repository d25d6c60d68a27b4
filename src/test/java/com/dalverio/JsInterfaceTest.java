/*
 * Calls JsInterface, the bridge that the app's web pages use, directly from Java on a Robolectric
 * MainActivity. It checks the effects: the page the WebView loads, the sounds played, the recorder
 * state, saved preferences, started intents and the JavaScript sent back. startTheMap runs before
 * every test and logs each media source a player opens. The data-server test sends HTTP through a
 * local DataHostServer using JVM proxy properties. The last test scans the bundled pages for
 * bridge calls that match no annotated method.
 */
package com.dalverio;

import static com.dalverio.MainActivityTest.start;
import static com.dalverio.MainActivityTest.url;
import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaRecorder;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.dalverio.ringtonesutils.RecordingUtil;
import com.sun.net.httpserver.HttpServer;

import datahost.DataHostServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class JsInterfaceTest {

    MainActivity act;
    JsInterface js;
    /**
     * Filled in the order players are given their sources, so a test can compare the exact
     * sequence of sounds.
     */
    List<DataSource> played = new ArrayList<>();

    @Before
    public void startTheMap() {
        // The provider is consulted once for each data source a shadow player receives. It returns
        // a MediaInfo for every one, so any source is accepted while it is being logged.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo();
        });
        act = start(null);
        js = act.jsInterface;
    }

    /**
     * Idles the main looper first so that work queued for the UI thread has run. Returns null
     * while no script has been evaluated.
     */
    static String script(MainActivity act) {
        shadowOf(getMainLooper()).idle();
        return shadowOf(act.webView).getLastEvaluatedJavascript();
    }

    /**
     * Builds the android.resource URI, with package and numeric id, in which resource sounds show
     * up in played.
     */
    static DataSource raw(int resId) {
        return DataSource.toDataSource("android.resource://com.dalverio/" + resId);
    }

    @Test
    public void setCallInfoStoresTheCallAndRings() {
        js.Save_pref("voice", "/recorded.3gp");
        js.SetCallInfo("Ann", "555 0101", "/photo", "12:30", "0");
        assertEquals(act.callUrl, url(act));
        assertTrue(act.ringtonPlayer.isPlaying());
        // With voice "0" the earlier saved voice is kept. The next call with "2" overwrites it
        // along with the other four fields.
        assertEquals("/recorded.3gp", js.Load_pref("voice"));

        js.SetCallInfo("Ann", "555 0101", "/photo", "12:30", "2");
        assertEquals("Ann 555 0101 /photo 12:30 2", js.Load_pref("name") + " " + js.Load_pref("number") + " "
                + js.Load_pref("filePath") + " " + js.Load_pref("time") + " " + js.Load_pref("voice"));
    }

    @Test
    public void declineStopsRingingAndGoesToTheMap() {
        js.SetCallInfo("Ann", "555 0101", "", "12:30", "1");
        // Idling here lets the call page load first, so the later check shows that the map
        // replaced it.
        url(act);
        js.DissmissCall();
        assertEquals(act.mapUrl, url(act));
        assertFalse(act.ringtonPlayer.isPlaying());
    }

    @Test
    public void answerPlaysTheChosenVoice() {
        js.Save_pref("voice", "3");
        js.playFakeVoice();
        js.playTooVoice();
        js.Save_pref("voice", "0");
        js.playFakeVoice(-1);
        File recorded = new File(act.getFilesDir(), "voice.3gp");
        js.Save_pref("voice", recorded.getPath());
        js.playFakeVoice();
        // Voice "3" plays hello3 and playTooVoice plays to1. Voice "0" with playFakeVoice(-1) adds
        // no source, and a file path plays that file, which gives exactly these three entries.
        assertEquals(List.of(raw(R.raw.hello3), raw(R.raw.to1), DataSource.toDataSource("file://" + recorded)), played);

        File gone = new File(act.getFilesDir(), "gone.3gp");
        // This source is made to fail with IOException. The test only requires that playFakeVoice
        // does not throw on it.
        ShadowMediaPlayer.addException(DataSource.toDataSource("file://" + gone), new IOException("no such file"));
        js.Save_pref("voice", gone.getPath());
        js.playFakeVoice();
    }

    @Test
    public void recordsTheOwnVoiceIntoTheFilesFolder() throws Exception {
        js.StartRecord();
        // recorder has package access in another package, so reflection is needed to reach its
        // shadow and read its state.
        Field field = RecordingUtil.class.getDeclaredField("recorder");
        field.setAccessible(true);
        ShadowMediaRecorder recorder = shadowOf((MediaRecorder) field.get(js.recordingToFile));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        js.StopRecord();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        // StopRecord must save the recording's path under voice, in the files folder that
        // startRecording writes to.
        assertEquals(act.getFilesDir(), new File(js.Load_pref("voice")).getParentFile());
    }

    @Test
    public void openMarketFallsBackToTheStorePage() {
        js.openMarket("com.example.game");
        assertEquals("market://details?id=com.example.game", shadowOf(act).getNextStartedActivity().getDataString());
        String store = "http://play.google.com/store/apps/details?id=com.example.game";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        // This makes the web store intent resolvable while the market intent stays unresolvable.
        // Once checkActivities is on, openMarket must fall back to the web page.
        shadowOf(act.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), browser);
        shadowOf(act.getApplication()).checkActivities(true);
        js.openMarket("com.example.game");
        assertEquals(store, shadowOf(act).getNextStartedActivity().getDataString());
    }

    @Test
    public void newGameComesFromTheDataServer() throws Exception {
        // Port 0 lets the OS choose a free port. The proxy properties send the app's plain HTTP
        // requests to this server.
        HttpServer server = DataHostServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            js.GetImageNameFromURL();
            // Polls up to 100 times, 100 ms apart (about ten seconds in all), until a script has
            // been evaluated.
            for (int i = 0; i < 100 && script(act) == null; i++) {
                Thread.sleep(100);
            }
            // The server returns the first game whose package differs from appName. Getting the
            // second game therefore means the request named com.dalverio. Slashes arrive escaped
            // as \/ and # as %23.
            String shown = "setImageAndHtml(\"data:image\\/svg+xml,<svg xmlns='http:\\/\\/www.w3.org\\/2000\\/svg' width='64' height='64'>"
                    + "<rect width='64' height='64' fill='%236A1B9A'\\/><\\/svg>\",\"Ghost Call: a call from beyond\",\"com.dalverio.ghostcall\")";
            assertEquals(shown, script(act));

            server.stop(0);
            // With the server stopped, a new request must not evaluate a different script, so the
            // last one is unchanged.
            new MyWebRequest().GetUrlOfNew(act);
            assertEquals(shown, script(act));
        } finally {
            server.stop(0);
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void pagesCallOnlyBridgeMethods() throws Exception {
        for (String page : new String[] {act.curUrl, act.mapUrl, "setup.html", act.callUrl}) {
            String html = new String(act.getAssets().open(page.replace("file:///android_asset/", "")).readAllBytes(), UTF_8);
            Matcher call = Pattern.compile("JsInterface\\.(\\w+)\\(").matcher(html);
            while (call.find()) {
                // Scans from just after the open parenthesis to the matching close, counting only
                // commas at depth 1. For JsInterface.A(x, f(y, z), w), f( raises the depth to 2 so
                // its comma is skipped, which gives 2 commas and 3 arguments. empty marks a call
                // with none.
                int depth = 1, commas = 0, i = call.end();
                boolean empty = html.charAt(i) == ')';
                for (; depth > 0; i++) {
                    char c = html.charAt(i);
                    depth += c == '(' ? 1 : c == ')' ? -1 : 0;
                    commas += c == ',' && depth == 1 ? 1 : 0;
                }
                boolean found = false;
                // A call passes when some public method has its name, the JavascriptInterface
                // annotation and that parameter count. Overloads such as playFakeVoice() and
                // playFakeVoice(int) are therefore each matched separately.
                for (Method method : JsInterface.class.getMethods()) {
                    found |= method.getName().equals(call.group(1)) && method.isAnnotationPresent(JavascriptInterface.class)
                            && method.getParameterCount() == (empty ? 0 : commas + 1);
                }
                assertTrue(page + " calls " + call.group(1), found);
            }
        }
    }
}
