/*
 * Shows the splash layout with its progress bar for about one second, then opens SignInActivity
 * and finishes, so the splash never stays on the back stack.
 */
package com.quarivio.examupdate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ProgressBar bar = findViewById(R.id.progress_bar);
        bar.setVisibility(View.VISIBLE);
        // Waiting on a separate thread keeps the main thread free; the hand-off sits in finally,
        // so it still happens if the sleep is interrupted.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    Intent intent = new Intent(SplashActivity.this, SignInActivity.class);
                    SplashActivity.this.startActivity(intent);
                    SplashActivity.this.finish();
                }
            }
        };
        thread.start();
    }
}
