/*
 * Lets the user pick an image with the system content picker and copies it into the app's private
 * files folder. getImageInterface starts the picker under request code PICK_IMAGE. The activity's
 * result must then be passed to onActivityResult, which returns the copy's absolute path. On any
 * result other than a successful pick that carries a URI, it throws FileNotFoundException.
 */
package com.dalverio;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GetImageFromDevice {

    // 80 is MainActivity's camera result
    static final int PICK_IMAGE = 81;

    public static void getImageInterface(MainActivity act) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        act.startActivityForResult(intent, PICK_IMAGE);
    }

    public static String onActivityResult(int requestCode, int resultCode, Intent data, MainActivity act) throws IOException {
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            throw new FileNotFoundException("no image was picked");
        }
        // Every pick writes to the same file name, so a new copy replaces the previous one.
        File file = new File(act.getFilesDir(), "callerImage");
        try (InputStream in = act.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        return file.getAbsolutePath();
    }
}
