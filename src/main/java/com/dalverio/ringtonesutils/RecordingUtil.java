/*
 * Records microphone audio into a 3GP file in the activity's files folder. startRecording builds,
 * prepares and starts a MediaRecorder kept in the recorder field, then returns the file's path.
 * stopRecording stops and releases that same recorder, so each stop must follow a successful
 * start.
 */
package com.dalverio.ringtonesutils;

import android.app.Activity;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class RecordingUtil {

    private static final String TAG = "RecordingUtil";
    Activity act;
    MediaRecorder recorder;

    public RecordingUtil(Activity act) {
        this.act = act;
    }

    public String startRecording(String name) {
        // The given name gets a .3gp suffix, so recording again under the same name overwrites the
        // earlier file.
        String path = new File(act.getFilesDir(), name + ".3gp").getAbsolutePath();
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(path);
        try {
            recorder.prepare();
        } catch (IOException e) {
            Log.d(TAG, "startRecording: " + e.getMessage());
            // The recorder is released before the exception so that a failed prepare leaves no
            // open recorder, and start is never reached.
            recorder.release();
            throw new IllegalStateException("the recorder could not be prepared", e);
        }
        recorder.start();
        return path;
    }

    public void stopRecording() {
        try {
            recorder.stop();
        } finally {
            recorder.release();
        }
    }
}
