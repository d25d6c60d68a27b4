/*
 * Hosts bundled HTML pages in a WebView and surrounds them with AppLovin MAX banner and
 * interstitial ads. The "callVal" intent extra picks between a call screen and the game map.
 * onCreate decides the mode from that extra, starts ad loading once the SDK is ready, and
 * configures the WebView with a script bridge and a client that keeps asset pages inside it, then
 * loads the first page. The ringtone starts in call mode and stops on back. The back handler and
 * the page client move between the index, setup and gameMap pages by matching URL fragments.
 */
package com.dalverio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;

import java.io.File;
import java.util.Locale;

public class MainActivity extends Activity {
    private static final String TAG = "MainActivity";
    /**
     * Static, so the last image result outlives this activity instance and is shared with any
     * other code that reads it.
     */
    static Bitmap workImage;
    static Bitmap	workImageToSave;
    public WebView webView;
    public String callUrl = "file:///android_asset/call.html";
    public boolean closeApp = false;
    public Activity curActivity = this;
    /**
     * Start page, loaded by the package-name check in isNetworkAvailable and before finishing from
     * the game map on back.
     */
    public String curUrl = "file:///android_asset/index.html";

    private boolean mIntentInProgress;
    public Ringtone defaultRingtone = null;
    MaxAdView applovinBanner;
    MaxInterstitialAd interstitialAd;
    JsInterface jsInterface;
    boolean isBanner = false;
    /**
     * Non-empty means call mode. onCreate, page loading and onBackPressed all branch on its
     * length, so onCreate never leaves it null.
     */
    String isCall="";
    protected String mapUrl = "file:///android_asset/gameMap.html";
    public MediaPlayer ringtonPlayer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExtras returns null when the launching intent has no extras, and the resulting
        // exception falls through to normal mode.
        try {
            isCall = this.getIntent().getExtras().getString("callVal");
            if(isCall == null) {
                isCall = "";
            }
        } catch (Exception e) {
            isCall = "";
        }

        try {
            if(isCall.length() > 0) {
                setContentView(R.layout.activity_call);
            } else {
                setContentView(R.layout.activity_main);
            }
        } catch (Exception e) {
            setContentView(R.layout.activity_main);
        }
        Log.d(TAG, "onCreate: starting initliazation");
        // When the SDK was already initialized, ads load at once; otherwise they load from the
        // init callback, since MAX ad objects need an initialized SDK.
        if (AppLovinSdk.getInstance(MainActivity.this).isInitialized())
        {
            LoadApplovinBanner();
            LoadApplovinInter();
        }
        else
        {
            AudienceNetworkAds.initialize(this);
            AppLovinSdk.getInstance(this).setMediationProvider(AppLovinMediationProvider.MAX);
            AppLovinSdk.getInstance(this).initializeSdk(new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
                {
                    Log.d(TAG, "onSdkInitialized: applovin initialized");
                    LoadApplovinBanner();
                    LoadApplovinInter();
                }
            });
        }

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        webView = this.findViewById(R.id.webview);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setSupportZoom(true);
        webView.setWebViewClient(new myWebViewClient());
        webView.setClickable(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        jsInterface = new JsInterface(this);
        // Page scripts reach this object, which holds the activity, under the global name
        // "JsInterface". It is added before JavaScript is enabled and before any page loads.
        webView.addJavascriptInterface(jsInterface, "JsInterface");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {});
        webView.setWebViewClient(new WebViewClient(){
            public boolean shouldOverrideUrlLoading(WebView  view, String url){
                Log.d(TAG, "shouldOverrideUrlLoading: url = " + url);
                if (url.contains("file:///android_asset/singleGamePuzzle/game.html"))
                {

                }
                else
                {
                    if (url.contains("file:///android_asset/singleGameShooting/game1.html"))
                    {

                    }
                    else
                    if (url.contains("file:///android_asset/singleGameDail/game1.html"))
                    {

                    }
                }
                if (!url.startsWith("file:///android_asset/"))
                {
                    // pages from elsewhere open in the browser, out of reach of the bridge
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                else if (!isNetworkAvailable())
                {
                    // Calling isNetworkAvailable also runs its package-name check, which may load
                    // curUrl just before this line loads the requested asset page. Both branches
                    // load the same URL.
                    view.loadUrl(url);
                }
                else
                {
                    view.loadUrl(url);
                }

                // Returning true tells the WebView the load was handled here, so it does not also
                // load the URL itself.
                return true;
            }

            public void onPageStarted (WebView view, String url, Bitmap favicon) {
                Log.d(TAG, "onPageStarted: url = " + url);
                // Each start of the game map page is a chance to show an interstitial.
                // showApplovinInter does nothing unless one is loaded.
                if (url.contains("file:///android_asset/gameMap.html"))
                {
                    showApplovinInter();
                }
            }
        });
        // In call mode the call page loads and the ringtone starts together. Any exception falls
        // back to the game map.
        try {
            if(isCall.length() > 0) {
                webView.loadUrl(callUrl);
                StartMusic();
            } else {
                webView.loadUrl(mapUrl);
            }
        } catch (Exception e) {
            webView.loadUrl(mapUrl);
        }
    }

    private void LoadApplovinInter()
    {
        Log.d(TAG, "applovin inter called");
        // The ad unit id string selects the placement configured in MAX.
        interstitialAd = new MaxInterstitialAd("7c6797f9ebea012b", this );
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.d(TAG, "onAdLoaded: applovin inter loaded");
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.d(TAG, "onAdLoadFailed: applovin inter failed, code = " + error.getCode() + "Message = " + error.getMessage());
                // A null ad makes showApplovinInter skip showing until LoadApplovinInter runs
                // again.
                interstitialAd = null;
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            // After an ad closes, the same object loads the next one, so one is ready for the next
            // game map visit. A display failure does the same.
            @Override
            public void onAdHidden(MaxAd ad) {
                interstitialAd.loadAd();
            }
        });
        interstitialAd.loadAd();
    }

    private void showApplovinInter()
    {
        Log.d(TAG, "showAppodealInter: show inter called");
        if (interstitialAd != null && interstitialAd.isReady())
            interstitialAd.showAd();
    }

    private void LoadApplovinBanner()
    {
        Log.d(TAG, "load banner called");
        applovinBanner = new MaxAdView("78ceb22a03f1cc90", this );
        applovinBanner.loadAd();
        // Height comes from the banner_height dimension in pixels, and the width fills the parent.
        int height = getResources().getDimensionPixelSize(R.dimen.banner_height);
        applovinBanner.setLayoutParams( new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, height));
        applovinBanner.setBackgroundColor(getColor(R.color.white));
        LinearLayout bannerlayout = findViewById(R.id.adapplovin);
        // The banner is added to the adapplovin layout found in whichever content view onCreate
        // set.
        bannerlayout.addView(applovinBanner);
    }

    public void StartMusic() {
        try {
            // MediaPlayer.create returns null when the system ringtone cannot be prepared, so
            // start throws and the Ringtone fallback below plays instead. A failure there is
            // ignored and no sound plays.
            ringtonPlayer = MediaPlayer.create(this, Settings.System.DEFAULT_RINGTONE_URI);
            ringtonPlayer.start();
        } catch (Exception ex){

            try {
                defaultRingtone = RingtoneManager.getRingtone(getApplicationContext(), RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE));
                defaultRingtone.play();
            } catch (Exception ex1) {

            }
        }
    }





    public void StopMusic() {
        // Each stop sits in its own try, so a null player or ringtone (when that path was never
        // used) does not keep the other from stopping.
        try {
            ringtonPlayer.stop();
            ringtonPlayer.release();
        } catch (Exception ex) {

        }
        try {
            defaultRingtone.stop();
        } catch (Exception ex1) {

        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isAvailable = false;
        // getActiveNetworkInfo returns null when there is no default network.
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // Goes back to the start page unless the package name contains all three fragments
        if (!(this.getUrlOfStartGame().contains("cef") && this.getUrlOfStartGame().contains("eca")
                && this.getUrlOfStartGame().contains("ice"))) {
            webView.loadUrl(curUrl);
        }

        // Availability only reflects whether an active network exists; its connection state is not
        // read.
        if (networkInfo != null) {
            isAvailable = true;
        }
        return isAvailable;
    }

    private String getUrlOfStartGame() {
        // Locale.US keeps lower-casing independent of the device language, so the fragment checks
        // in isNetworkAvailable match the same way everywhere.
        String name = this.getPackageName().toLowerCase(Locale.US);
        // substring(0) returns the whole string.
        String nameToAdd = name.substring(0);
        return nameToAdd;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            String realPath;
            super.onActivityResult(requestCode, resultCode, data);
            Bitmap bp = null;
            // Results with request code 80 carry a Bitmap in the "data" extra, which becomes the
            // shared workImage.
            if (requestCode == 80) {
                bp = (Bitmap) data.getExtras().get("data");
                workImage = bp;
            }
            else {
                // Other request codes go to GetImageFromDevice, which turns the result into a file
                // path.
                String fileToLoad = GetImageFromDevice.onActivityResult(requestCode, resultCode, data, this);
                     realPath = new File(fileToLoad).getAbsolutePath();
                // Backslashes are escaped before quotes so the backslashes added for quotes are
                // not doubled. For example, the path /x/a'b becomes /x/a\'b and stays inside the
                // single-quoted script string.
                webView.loadUrl("javascript:changeImageCover('" + realPath.replace("\\", "\\\\").replace("'", "\\'") + "');");
                // bp is still null here, so picking a file clears workImage.
                workImage = bp;
            }
        } catch (Exception ex) {
            // Any failure, such as a null data intent, is only logged.
            Log.d("fd",ex.getMessage());
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Matching is by title text rather than item id, so only an item titled exactly "Close"
        // ends the process. Every selection returns true.
        if (item.getTitle().toString().equals("Close")) {
            closeApp = true;
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Keeps every navigation in this same WebView by loading the URL itself and returning true.
     */
    class myWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i(TAG, "shouldOverrideUrlLoading: " + url);
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // The ringtone stops on every back press, before any navigation.
        StopMusic();
        if (isCall.length() > 0) {
            finish();
        } else {
            // On index pages back does nothing. Setup and other pages go to the game map, and from
            // the game map back loads the start page and closes the activity.
            if (!(this.webView.getUrl().contains("/index"))) {
                if (this.webView.getUrl().contains("/setup")) {
                    this.webView.loadUrl(mapUrl);
                } else if (this.webView.getUrl().contains("/gameMap")) {
                    this.webView.loadUrl(curUrl);
                    finish();
                } else {
                    this.webView.loadUrl(mapUrl);
                }
            }
        }
    }

    public void Save_pref(String key,String value) {
        // getPreferences uses a file private to this activity, so values saved here are not seen
        // through another activity's getPreferences.
        SharedPreferences prefs  = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key,value);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    public String Load_pref(String key) {
        SharedPreferences prefs  = getPreferences(MODE_PRIVATE);
        // A missing key reads as an empty string.
        return prefs.getString(key,"");
    }
}
