/*
 * Runs MainActivity under Robolectric and checks what it shows and how it reacts: the start page
 * and ad banner, an incoming call that rings, the back-button path between pages, links to other
 * sites, the close menu item, and copying a picked photo. start and url are shared with
 * JsInterfaceTest.
 */
package com.dalverio;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() takes the activity through create, start and resume. A null intent gives a plain
     * launch, while a callVal extra opens the call page.
     */
    static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Idles the main looper so that queued loads have run, then reads the last URL the WebView
     * shadow loaded.
     */
    static String url(MainActivity act) {
        shadowOf(getMainLooper()).idle();
        return shadowOf(act.webView).getLastLoadedUrl();
    }

    @Before
    public void letMediaPlay() {
        // Gives every media source a MediaInfo so that shadow players, including the ringtone, can
        // prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void showsTheMapWithABanner() {
        MainActivity act = start(null);
        assertEquals("file:///android_asset/gameMap.html", url(act));
        LinearLayout banner = act.findViewById(R.id.adapplovin);
        assertTrue(banner.getChildAt(0) instanceof MaxAdView);
    }

    @Test
    public void incomingCallRingsUntilBack() {
        MainActivity act = start(new Intent().putExtra("callVal", "1"));
        assertEquals(act.callUrl, url(act));
        assertTrue(act.ringtonPlayer.isPlaying());

        act.onBackPressed();
        assertFalse(act.ringtonPlayer.isPlaying());
        assertTrue(act.isFinishing());
    }

    @Test
    public void backGoesFromSetupToMapToIndex() {
        MainActivity act = start(null);
        act.webView.loadUrl("file:///android_asset/setup.html");
        // From setup or the call page, back loads the map without finishing the activity.
        act.onBackPressed();
        assertEquals(act.mapUrl, url(act));
        act.webView.loadUrl(act.callUrl);
        act.onBackPressed();
        assertEquals(act.mapUrl, url(act));
        assertFalse(act.isFinishing());

        // Only back on the map loads curUrl and finishes the activity.
        act.onBackPressed();
        assertEquals(act.curUrl, url(act));
        assertTrue(act.isFinishing());
    }

    @Test
    public void linksToOtherSitesOpenInTheBrowser() {
        MainActivity act = start(null);
        WebViewClient client = shadowOf(act.webView).getWebViewClient();
        // An asset URL loads in the WebView. The https URL leaves that page in place and is passed
        // to another activity through a started intent.
        client.shouldOverrideUrlLoading(act.webView, "file:///android_asset/setup.html");
        assertEquals("file:///android_asset/setup.html", url(act));
        client.shouldOverrideUrlLoading(act.webView, "https://example.com/");
        assertEquals("file:///android_asset/setup.html", url(act));
        assertEquals("https://example.com/", shadowOf(act).getNextStartedActivity().getDataString());
    }

    @Test
    public void closeMenuEndsTheApp() {
        MainActivity act = start(null);
        RoboMenu menu = new RoboMenu(act);
        act.onCreateOptionsMenu(menu);
        // The settings item kills the process. ShadowProcess records the kill instead of ending
        // the test JVM.
        act.onOptionsItemSelected(menu.findItem(R.id.menu_settings));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void pickedPhotoIsCopiedAndShown() throws Exception {
        MainActivity act = start(null);
        act.jsInterface.GetImage();
        ShadowActivity.IntentForResult picker = shadowOf(act).getNextStartedActivityForResult();
        assertEquals("image/*", picker.intent.getType());

        // A cancelled pick with no data must leave the map as the last loaded URL.
        shadowOf(act).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertEquals(act.mapUrl, url(act));

        byte[] photo = "photo bytes".getBytes(UTF_8);
        Uri uri = Uri.parse("content://media/external/images/1");
        // The shadow resolver serves these bytes for the URI, so the copied file can be compared
        // byte for byte.
        shadowOf(act.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(photo));
        shadowOf(act).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        String sent = url(act);
        assertTrue(sent, sent.startsWith("javascript:changeImageCover('" + act.getFilesDir()));
        // Takes the text between the first and last single quote. For
        // javascript:changeImageCover('<files>/x'), that is <files>/x.
        String path = sent.substring(sent.indexOf('\'') + 1, sent.lastIndexOf('\''));
        assertArrayEquals(photo, Files.readAllBytes(Paths.get(path)));
    }
}
