/*
 * Builds the home screen from the saved challenge day and holds, in static fields, what other
 * screens read: the day's exercise list, the shared preferences and the reminder's date text.
 * onCreate reads the day stored under "valeur", passes its zero-based index to HorizontalAdapter,
 * rebuilds image_details with three exercises and wires the three buttons. The reminder button
 * clears Ladate and opens the time and date dialogs. notif() takes TimePickerFragment.delay as
 * computed elsewhere and sets a wake-up alarm that fires ReminderReceiver.
 */
package com.obbetix.ArmWorkout.StrongBiceps;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * Home screen: the 30 days of the challenge with the current day styled, and the buttons that
 * start the day's workout, open the settings and set a reminder.
 */
public class MainActivity extends AppCompatActivity {

    /** "year:month:day" from DatePickerFragment, then " hour:minute" from TimePickerFragment. */
    static String Ladate = "";
    /** The day's exercises, played in order by FullscreenActivity. */
    static ArrayList<WorkProgram> image_details = new ArrayList<>();
    /** The current day, 1 to 30, stored under "valeur". */
    static int data;
    /**
     * Static so other classes can read and write the day. It is only assigned in onCreate, so it
     * stays null until a home screen has been created.
     */
    static SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        pref = getSharedPreferences("challenge", MODE_PRIVATE);
        // A first run finds no "valeur" and starts at day 1.
        data = pref.getInt("valeur", 1);

        ArrayList<String> days = new ArrayList<>();
        for (int i = 1; i <= 30; i++) {
            days.add(String.valueOf(i));
        }
        GridView grid = findViewById(R.id.days);
        // data - 1 turns the 1-based day into the grid position to style: day 1 styles position 0,
        // and day 2 styles position 1.
        grid.setAdapter(new HorizontalAdapter(this, days, data - 1));

        // A new list every time, so creating the home screen twice still leaves three exercises
        // rather than six.
        image_details = new ArrayList<>();
        image_details.add(new WorkProgram("Biceps Curls", "curl", "20", 3, "Curl both dumbbells up to the shoulders"));
        image_details.add(new WorkProgram("Triceps Dips", "dips", "20", 2, "Lower the body from a bench and push back up"));
        image_details.add(new WorkProgram("Push-ups", "pushup", "20", 3, "Keep the body straight and push up"));

        Button start = findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cmpt is static in FullscreenActivity: each workout begins at its first exercise.
                FullscreenActivity.cmpt = 0;
                startActivity(new Intent(MainActivity.this, FullscreenActivity.class));
            }
        });
        Button settings = findViewById(R.id.settings);
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Settings.class));
            }
        });
        Button reminder = findViewById(R.id.reminder);
        reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared so that the date text of an earlier reminder does not stay in front of
                // the new one's.
                Ladate = "";
                // The date dialog is shown last, so it is on top and is answered first.
                new TimePickerFragment().show(getSupportFragmentManager(), "time");
                new DatePickerFragment().show(getSupportFragmentManager(), "date");
            }
        });
    }

    /**
     * Schedules the reminder TimePickerFragment.delay milliseconds from now.
     */
    public void notif() {
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time, so
        // AlarmManager replaces a pending reminder instead of adding a second.
        PendingIntent pi = PendingIntent.getBroadcast(this, 0,
                new Intent(this, ReminderReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        // RTC_WAKEUP counts wall-clock time and wakes the device. For example, a delay of
        // 3,600,000 ms fires one hour after this call.
        am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + TimePickerFragment.delay, pi);
    }
}
