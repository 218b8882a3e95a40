/*
 * Robolectric tests that drive MainActivity as a user would and check what reaches the framework.
 * They cover the grid's styled day, the static exercise list, the alarm set through the date and
 * time dialogs and the notification it posts, the volume seekbars in Settings, and whether
 * listProgram and StageListview open. home() builds a resumed activity for each test. dayStyle
 * reads a row's background resource id and is also used by WorkoutTest. answer clicks a dialog
 * button and runs the main looper so the click's work is finished before the asserts.
 */
package com.obbetix.ArmWorkout.StrongBiceps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.support.v4.app.DialogFragment;
import android.widget.GridView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** The home screen, its reminder, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The resource that day's row is drawn on, 0 for none. */
    static int dayStyle(MainActivity home, int index) {
        GridView days = home.findViewById(R.id.days);
        // A row with no background gives 0, so an unstyled day can be compared like a styled one,
        // with no null check in each test.
        return days.getChildAt(index).getBackground() == null ? 0
                : shadowOf(days.getChildAt(index).getBackground()).getCreatedFromResId();
    }

    private static void answer(MainActivity home, String tag, int button) {
        // Dialogs are found by the tags MainActivity shows them with, "date" and "time". The cast
        // holds because DatePickerDialog and TimePickerDialog both extend AlertDialog.
        DialogFragment fragment = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
        ((android.app.AlertDialog) fragment.getDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsThirtyDaysWithTheFirstStyledAndTheDaysExercises() {
        MainActivity home = home();
        assertEquals(30, ((GridView) home.findViewById(R.id.days)).getAdapter().getCount());
        // With no saved day the app starts at day 1, so position 0 carries circlefocus and
        // position 1 has no background.
        assertEquals(R.drawable.circlefocus, dayStyle(home, 0));
        assertEquals(0, dayStyle(home, 1));
        // A second home screen is built so that a size of 3 proves onCreate replaces image_details
        // rather than adding to it.
        home();
        assertEquals(3, MainActivity.image_details.size());
        assertEquals("curl", MainActivity.image_details.get(0).getFlagName());
    }

    @Test
    public void reminderPicksDateThenTimeAndPostsANotificationThatOpensHome() throws Exception {
        MainActivity home = home();
        home.findViewById(R.id.reminder).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment date = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("date");
        ((DatePickerDialog) date.getDialog()).updateDate(2030, Calendar.MARCH, 15);
        // The date is answered before the time because the date dialog is the one on top.
        answer(home, "date", DialogInterface.BUTTON_POSITIVE);
        DialogFragment time = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("time");
        ((TimePickerDialog) time.getDialog()).updateTime(9, 5);
        answer(home, "time", DialogInterface.BUTTON_POSITIVE);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The delay is taken a moment before the alarm is set, so the clock may move in between.
        long picked = new GregorianCalendar(2030, Calendar.MARCH, 15, 9, 5).getTimeInMillis();
        // The 1000 ms tolerance absorbs the clock moving between the delay's computation and the
        // alarm being set.
        assertEquals(picked, alarm.getTriggerAtMs(), 1000);

        // Sending the alarm's PendingIntent delivers the broadcast the way the alarm would, and
        // idling runs ReminderReceiver.onReceive.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void timeWithNoDatePickedSchedulesNothing() {
        MainActivity home = home();
        home.findViewById(R.id.reminder).performClick();
        ShadowLooper.idleMainLooper();
        // Cancelling the date and then confirming the time must leave AlarmManager with nothing
        // scheduled.
        answer(home, "date", DialogInterface.BUTTON_NEGATIVE);
        answer(home, "time", DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    @Test
    public void settingsSetsBothVolumesAndOkReturnsHome() {
        MainActivity home = home();
        home.findViewById(R.id.settings).performClick();
        // Robolectric records the started activity but does not launch it, so Settings is built
        // here from the captured intent.
        Settings settings = Robolectric.buildActivity(Settings.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((SeekBar) settings.findViewById(R.id.seekBar2)).setProgress(11);
        ((SeekBar) settings.findViewById(R.id.seekBar4)).setProgress(2);
        AudioManager audio = (AudioManager) settings.getSystemService(Context.AUDIO_SERVICE);
        // Moving the seekbars must set the music and notification stream volumes at once, before
        // OK is pressed.
        assertEquals(11, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        settings.findViewById(R.id.ok).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listProgramAndStageListviewOpenWithTheirLayouts() {
        // listProgram is only checked to open with a content root, while StageListview must also
        // contain R.id.number.
        assertNotNull(Robolectric.buildActivity(listProgram.class).setup().get().findViewById(android.R.id.content));
        assertNotNull(Robolectric.buildActivity(StageListview.class).setup().get().findViewById(R.id.number));
    }
}
