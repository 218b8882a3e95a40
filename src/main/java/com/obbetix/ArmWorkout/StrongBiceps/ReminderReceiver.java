/*
 * Turns the alarm set by MainActivity.notif() into a notification on the "reminder" channel. On
 * API 26 and later it creates that channel first, because a notification posted to a channel that
 * does not exist is not shown there. Tapping the notification opens MainActivity, and auto-cancel
 * then removes it. The fixed id 1 makes a later reminder replace one that is still shown.
 */
package com.obbetix.ArmWorkout.StrongBiceps;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Posts the reminder that MainActivity.notif() scheduled; tapping it opens MainActivity.
 */
public class ReminderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel that already exists does not make a second one, so this can run
            // on every alarm.
            nm.createNotificationChannel(new NotificationChannel("reminder",
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent open = PendingIntent.getActivity(context, 0,
                new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        nm.notify(1, new NotificationCompat.Builder(context, "reminder")
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
