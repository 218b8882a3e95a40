/*
 * A time picker dialog opens at the current time in the device's 12- or 24-hour format. The chosen
 * time is appended to MainActivity.Ladate and parsed with yyyy:MM:dd HH:mm in the default time
 * zone. The milliseconds from now until that moment are stored in delay, and MainActivity.notif()
 * is called.
 */
package com.obbetix.ArmWorkout.StrongBiceps;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
    /**
     * Milliseconds from the moment of parsing until the chosen date and time; negative if that
     * moment has passed.
     */
    static long delay;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //Use the current time as the default time in the picker
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        return new TimePickerDialog(getActivity(),
                this, hour, minute,
                DateFormat.is24HourFormat(getActivity()));

    }
    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // The left operand is already a String, so ':' is appended as a character, not added as a
        // number. Nothing is zero-padded: minute 5 becomes 5.
        MainActivity.Ladate=MainActivity.Ladate+" "+hour + ':'+minute;

        SimpleDateFormat dateFormat =  new SimpleDateFormat("yyyy:MM:dd HH:mm");


        try {
            Date   date     = dateFormat.parse(MainActivity.Ladate);
            delay =date.getTime()-System.currentTimeMillis();

            System.out.println("the date isssssss string " +MainActivity.Ladate);
            System.out.println("the difference is  " +delay );
            System.out.println("the date isssssss " +date.getTime());
            // The cast requires the hosting activity to be a MainActivity.
            MainActivity main=(MainActivity)getActivity();
            main.notif();

        } catch (ParseException e) {
            e.printStackTrace();
        }




    }
}
