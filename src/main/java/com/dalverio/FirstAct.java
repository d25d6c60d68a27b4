/*
 * Shows a start screen with three buttons: play opens MainActivity, while rate and more hand a
 * link read from string resources to whatever app handles ACTION_VIEW. The views are looked up
 * once in onCreate, after setContentView, and the ad container reference is kept in a field so
 * onPause can empty it.
 */
package com.dalverio;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

public class FirstAct extends AppCompatActivity {

    private static final String TAG = "FirstActTag";
    ImageButton more_btn,play_btn,rate_us_btn;
    FrameLayout nativeAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

     // Kept in a field rather than a local because onPause needs it after onCreate has returned.
     nativeAdContainer =  findViewById(R.id.nativeAdHolder);
        play_btn = findViewById(R.id.play_btn);
        rate_us_btn = findViewById(R.id.rate_us_btn);
        more_btn = findViewById(R.id.more_btn);
        play_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FirstAct.this,MainActivity.class));

            }
        });

        rate_us_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Reading the link from a string resource keeps the target out of the code; the
                // system chooses which installed app opens it.
                intent.setData(Uri.parse(getResources().getString(R.string.rate_us_link)));
                startActivity(intent);
            }
        });


        more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getResources().getString(R.string.more_app_link)));
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onPause() {
        // Any exception from clearing the ad views is ignored, so super.onPause below still runs.
        try {
            nativeAdContainer.removeAllViews();
        }catch (Exception e){}

        super.onPause();
    }
}
