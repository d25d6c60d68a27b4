/*
 * Exposes methods to JavaScript in MainActivity's WebView. They save call details in the
 * activity's private preferences, play built-in or recorded voice clips, record a voice and switch
 * the page between callUrl and mapUrl. The "voice" preference holds either a 1-based index into
 * voiceList or a recorded file path, and the play methods test which one it is. Bridge calls do
 * not arrive on the UI thread, so WebView work is posted to it.
 */
package com.dalverio;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.dalverio.ringtonesutils.PlayMediaFilesUtil;
import com.dalverio.ringtonesutils.RecordingUtil;

public class JsInterface {

    MainActivity act;
    RecordingUtil recordingToFile = null;
    private int tooVoice = R.raw.to1;
    /**
     * Stored voice "1" selects hello1 at index 0, so the stored value is always one more than the
     * index.
     */
    private int[] voiceList = {R.raw.hello1, R.raw.hello2, R.raw.hello3, R.raw.hello4,
            R.raw.hello5, R.raw.hello6, R.raw.hello7, R.raw.hello8,};


    public JsInterface(MainActivity act){
        this.act = act;
    }

    @JavascriptInterface
    public void GetImage() {

        GetImageFromDevice.getImageInterface(act);
    }

    @JavascriptInterface
    public void StopMusic() {

        act.StopMusic();

    }

    @JavascriptInterface
    public void DissmissCall() {
        StopMusic();

        // Posted so that loadUrl runs on the UI thread, which the WebView requires.
        act.webView.post(new Runnable() {
            @Override
            public void run() {
                act.webView.loadUrl(act.mapUrl);
            }
        });
    }
    @JavascriptInterface
    public void playFakeVoice() {

        try {
            // A stored "3" gives index 2, which plays hello3. A file path, an empty value or an
            // index outside the eight entries throws, and control moves to the catch block.
            PlayMediaFilesUtil.playFromResource(act, voiceList[Integer.parseInt(Load_pref("voice")) - 1]);
        } catch (Exception e) {
            // the stored value is not a built-in voice index, so treat it as a recorded file path
            String voiceRecoredVoice = Load_pref("voice");
            // An empty value means nothing was ever saved, so nothing is played.
            if (voiceRecoredVoice.length() > 0) {
                PlayMediaFilesUtil.playFromFile(act, voiceRecoredVoice);
            }
        }
    }

    @JavascriptInterface
    public void playFakeVoice(int nume) {
        // A negative argument means "use the saved voice"; a zero or positive one is used directly
        // as a 0-based index.
        if (nume < 0) {
            try {
                nume = Integer.parseInt(Load_pref("voice"));
                // A saved "4" becomes index 3. A saved "0" returns without playing, and a
                // non-numeric value returns from the catch.
                if (nume != 0) {
                    nume--;
                } else {
                    return;
                }

            } catch (Exception e) {
                return;
            }
        }
        PlayMediaFilesUtil.playFromResource(act, voiceList[nume]);
    }

    @JavascriptInterface
    public void playTooVoice() {
        PlayMediaFilesUtil.playFromResource(act, tooVoice);
    }


    @JavascriptInterface
    public void StartRecord() {
            // The instance is kept in a field so StopRecord can stop this same recording.
            recordingToFile = new RecordingUtil(act);
            String url = recordingToFile.startRecording("tempRectCallReal");
            // The returned path replaces any index, so playFakeVoice() then takes its file branch.
            Save_pref("voice", url);
    }

    @JavascriptInterface
    public void StopRecord() {
        // The null check makes a stop with no active recording do nothing, and clearing the field
        // makes a repeated call harmless.
        if (recordingToFile != null){
            recordingToFile.stopRecording();
            recordingToFile = null;
        }
    }

    @JavascriptInterface
    public void openMarket(String article) {
        StopMusic();
        try {
            // Tries the store app first and falls back to the web page when no activity handles
            // the market scheme.
            act.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=" + article)));
        } catch (ActivityNotFoundException e) {
            act.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + article)));
        }
    }

    @JavascriptInterface
    public void SetCallInfo(String name, String number, String fileName,
                            String date, String nume) {
        Save_pref("name", name);
        Save_pref("number", number);
        Save_pref("filePath", fileName);

        Save_pref("time", date);
        // A non-numeric value throws here, after the first four values have already been saved; a
        // value of 0 or below keeps the earlier voice.
        int numberReal = Integer.parseInt(nume);
        if (numberReal > 0) {
            Save_pref("voice", nume);
        }

        // The call page is loaded first and the music is started after it, both on the UI thread.
        act.webView.post(new Runnable() {
            @Override
            public void run() {
                act.webView.loadUrl(act.callUrl);
                act.StartMusic();
            }
        });
    }

    @JavascriptInterface
    public String getPackName() {
        return act.getPackageName();
    }

    @JavascriptInterface
    public void GetImageNameFromURL() {
        // Runs on a new thread so the bridge call returns at once.
        new Thread() {
            @Override
            public void run() {

                MyWebRequest req = new MyWebRequest();
                req.GetUrlOfNew(act);

            }

        }.start();
    }

    @JavascriptInterface
    public String Load_pref(String key) {

        // Load_pref and Save_pref share the same activity-private preferences, and a missing key
        // comes back as "".
        SharedPreferences preferences = act.getPreferences(Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }


    @JavascriptInterface
    public void Save_pref(String key, String value) {

        SharedPreferences.Editor editor = act.getPreferences(Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit writes the change before it returns.
        editor.commit();
    }


}
