/*
 * Settings screen with two seek bars that set the device's music and notification stream volumes
 * as they move, and an OK button that opens MainActivity. The audio service is fetched once in
 * onCreate and shared by both listeners.
 */
package com.obbetix.ArmWorkout.StrongBiceps;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

public class Settings extends AppCompatActivity {
    AudioManager audioManager;
    SeekBar musicVolume,notificationVolume;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Button ok = findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Settings.this, MainActivity.class);
                startActivity(i);
            }
        });

        musicVolume=findViewById(R.id.seekBar2);
        notificationVolume=findViewById(R.id.seekBar4);
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);

        // Each bar's maximum is its stream's maximum index, so progress maps one-to-one onto a
        // volume step: progress 5 sets index 5.
        musicVolume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        notificationVolume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION));
        musicVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Flags 0 change the volume without showing the system volume panel or playing a
                // sound. This runs on every progress change, whether or not the user made it.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,progress,0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        notificationVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same one-to-one mapping, applied to the notification stream.
                audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION,progress,0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }
}
