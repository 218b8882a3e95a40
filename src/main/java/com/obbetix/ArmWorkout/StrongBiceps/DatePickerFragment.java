/*
 * A dialog lets the user pick a calendar date, starting at today. The choice is written into the
 * static MainActivity.Ladate as year:month:day, which TimePickerFragment later extends with a
 * time.
 */
package com.obbetix.ArmWorkout.StrongBiceps;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //Use the current date as the default date in the picker

        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        return new DatePickerDialog(getActivity(), this, year, month, day);

    }
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day){


        System.out.println("the day is " + day);
        System.out.println("the mounth is " + month);

        MainActivity.Ladate="";
        // DatePicker months are zero-based, so ++month stores January (0) as 1, matching the MM
        // field that TimePickerFragment parses.
        MainActivity.Ladate = year + ":" + (++month)+":" +day;

    }}
