/*
 * Screen that only shows the activity_list_program layout when created, with no other logic.
 */
package com.obbetix.ArmWorkout.StrongBiceps;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class listProgram extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_program);
    }
}
