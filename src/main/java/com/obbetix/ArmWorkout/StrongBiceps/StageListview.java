/*
 * An activity that only displays the activity_stage_listview layout, the same layout
 * HorizontalAdapter inflates for each row.
 */
package com.obbetix.ArmWorkout.StrongBiceps;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class StageListview extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stage_listview);
    }
}
