/*
 * Home screen. On creation it stores the application's WifiManager in a static field that the
 * auto-mode screen reads later. Its auto-mode button starts AutoModeProcessActivity.
 */
package com.melbelia.screencast.deviceinfo.screenmirroring.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melbelia.screencast.deviceinfo.screenmirroring.R;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    // Read by AutoModeProcessActivity, which turns Wi-Fi on before opening the cast settings.
    public static WifiManager wifi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // The manager is taken from the application context, so the static field keeps no
        // reference to this activity. It is set here, before the button can open auto mode.
        wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        findViewById(R.id.btn_auto_mode).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_auto_mode) {
            startActivity(new Intent(HomeActivity.this, AutoModeProcessActivity.class));
        }
    }
}
