/*
 * Robolectric tests of FullscreenActivity, the workout player, each begun as a user begins it: a
 * home screen is built, Start is clicked and the captured intent builds the player. idle()
 * advances the main looper by hand, so every assertion checks the screen a set number of
 * milliseconds into the workout. Along the way they check the countdown, then each exercise's
 * frames, progress bar, music and banner, and the next button when an exercise ends. @Before fixes
 * the music's length and resets FullscreenActivity's statics. The helpers read texts, progress,
 * the last image in the layout and button backgrounds by resource id.
 */
package com.obbetix.ArmWorkout.StrongBiceps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

/** The workout player, started from the home screen's Start button. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {
    private FullscreenActivity player;
    private ActivityController<FullscreenActivity> controller;

    @Before
    public void startWorkout() {
        // The host's media service: it knows the music's length.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                // 20,000 ms of music with no preparation delay, for any data source.
                return new ShadowMediaPlayer.MediaInfo(20000, 0);
            }
        });
        // The player's statics outlive a test; a workout run to its end leaves these values.
        FullscreenActivity.activplayer = true;
        FullscreenActivity.valeur = 0;
        FullscreenActivity.dif = 20000;
        player = startFromHome();
    }

    private FullscreenActivity startFromHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.start).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Kept in a field so back() can take this same activity through the rest of its lifecycle.
        controller = Robolectric.buildActivity(FullscreenActivity.class, intent).setup();
        return controller.get();
    }

    private void back() {
        // onBackPressed alone does not destroy the activity here, so the controller then pauses,
        // stops and destroys it to run its teardown.
        player.onBackPressed();
        controller.pause().stop().destroy();
    }

    private static void idle(long millis) {
        // Runs every task due within millis of fake clock time and advances the clock; idle(0)
        // runs only what is already due.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    private String text(int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    private int progress() {
        return ((ProgressBar) player.findViewById(R.id.firstBar)).getProgress();
    }

    private int frame() {
        RelativeLayout layout = player.findViewById(R.id.fullactiv);
        // The exercise image is taken to be fullactiv's last child, so adding a view after it in
        // the layout changes what frame() reads.
        ImageView image = (ImageView) layout.getChildAt(layout.getChildCount() - 1);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private int icon(int id) {
        return shadowOf(player.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private void click(int id) {
        player.findViewById(id).performClick();
    }

    @Test
    public void countsDownThenPlaysEachExerciseWithFramesProgressMusicAndBanner() {
        // Countdown: "0" at the start, "1" at 1.5 s, "GO!!" at 4.5 s, and the first exercise at 6
        // s.
        assertEquals("0", text(R.id.texttogo));
        idle(1500);
        assertEquals("1", text(R.id.texttogo));
        idle(3000);
        assertEquals("GO!!", text(R.id.texttogo));
        idle(1500);
        assertEquals("Biceps Curls", text(R.id.titleEx));
        assertTrue(player.mp.isPlaying());
        // The banner request is checked through AdView's log: its extras must carry npa=1 and the
        // MA rating, and no interstitial may be shown yet.
        assertTrue(ShadowLog.getLogsForTag("AdView").get(0).msg.contains("npa=1"));
        assertTrue(ShadowLog.getLogsForTag("AdView").get(0).msg.contains("max_ad_content_rating=MA"));
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        // Frames seen: curl1 at 6 s, curl2 at 7 s, and curl1 again at 9 s.
        assertEquals(R.mipmap.curl1, frame());
        idle(1000);
        assertEquals(R.mipmap.curl2, frame());
        idle(2000);
        assertEquals(R.mipmap.curl1, frame());
        // Progress is 2 at 3 s into the exercise and 10 at 20 s, which is when next appears.
        assertEquals(2, progress());
        assertEquals(View.INVISIBLE, player.findViewById(R.id.next).getVisibility());
        idle(17000);
        assertEquals(10, progress());
        assertEquals(View.VISIBLE, player.findViewById(R.id.next).getVisibility());
        click(R.id.next);
        // Runs the work posted by the click before the title is read.
        idle(0);
        assertEquals("Triceps Dips", text(R.id.titleEx));
        assertEquals(R.mipmap.dips1, frame());
    }

    @Test
    public void previousPlaysTheExerciseBefore() {
        // 26 s is 6 s of countdown plus the whole first exercise. Previous pressed on the first
        // exercise must still leave next shown.
        idle(26000);
        click(R.id.previous);
        assertEquals(View.VISIBLE, player.findViewById(R.id.next).getVisibility());
        click(R.id.next);
        idle(20000);
        // Pressed after the second exercise ends, previous returns to Biceps Curls from its first
        // frame.
        click(R.id.previous);
        idle(0);
        assertEquals("Biceps Curls", text(R.id.titleEx));
        assertEquals(R.mipmap.curl1, frame());
        idle(20000);
        click(R.id.next);
        assertEquals("Triceps Dips", text(R.id.titleEx));
    }

    @Test
    public void pauseStopsAndResumeContinuesWithTheTimeLeft() {
        // 10 s is 4 s into the first exercise.
        idle(10000);
        click(R.id.button_pause);
        assertEquals(R.drawable.ic_play, icon(R.id.button_pause));
        idle(1000);
        // Progress stays at 2 for the whole pause, and the music stops.
        assertEquals(2, progress());
        idle(10000);
        assertEquals(2, progress());
        assertFalse(player.mp.isPlaying());
        click(R.id.button_pause);
        assertEquals(R.drawable.ic_pause, icon(R.id.button_pause));
        assertEquals("Biceps Curls", text(R.id.titleEx));
        // After resuming, next is still hidden at 14 s and shows at 15 s, so paused time is not
        // counted.
        idle(14000);
        assertEquals(10, progress());
        assertEquals(View.INVISIBLE, player.findViewById(R.id.next).getVisibility());
        idle(1000);
        assertEquals(View.VISIBLE, player.findViewById(R.id.next).getVisibility());
        // Nothing runs between exercises, so there is nothing to pause.
        assertEquals(View.INVISIBLE, player.findViewById(R.id.button_pause).getVisibility());

        // Pause then play before the next tick: one timer goes on, not two.
        click(R.id.next);
        idle(2000);
        click(R.id.button_pause);
        click(R.id.button_pause);
        idle(4000);
        assertEquals("Triceps Dips", text(R.id.titleEx));
        // Progress 4 at 6 s into Triceps Dips is the same pace as the unpaused first exercise.
        assertEquals(4, progress());
    }

    @Test
    public void leavingStopsTheWorkoutAndTheNextOneStartsAfresh() {
        // Leaving during the countdown: 6 s later the title is still GONE, so the countdown
        // stopped with the activity.
        back();
        idle(6000);
        assertEquals(View.GONE, player.findViewById(R.id.titleEx).getVisibility());
        player = startFromHome();
        idle(10000);
        MediaPlayer music = player.mp;
        int progress = progress();
        back();
        idle(5000);
        // Leaving mid-exercise freezes progress and takes the MediaPlayer to END.
        assertEquals(progress, progress());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
        player = startFromHome();
        idle(6000);
        // The next workout begins afresh, with progress 0 at its first exercise.
        assertEquals(0, progress());
    }

    @Test
    public void volumeButtonStopsAndRestartsTheMusic() {
        idle(6000);
        // The volume button toggles playback and swaps the icon between off and up.
        click(R.id.button_id);
        assertFalse(player.mp.isPlaying());
        assertEquals(R.drawable.ic_volume_off_black_24dp, icon(R.id.button_id));
        click(R.id.button_id);
        assertTrue(player.mp.isPlaying());
        assertEquals(R.drawable.ic_volume_up_black_24dp, icon(R.id.button_id));
    }

    @Test
    public void lastExerciseCompletesTheDayAndTheNextWorkoutStartsAgain() {
        idle(6000);
        // Each exercise runs its 20 s and is then left with next, so the last next finishes the
        // day.
        for (int i = 0; i < MainActivity.image_details.size(); i++) {
            idle(20000);
            click(R.id.next);
        }
        // Finishing day 1 saves day 2 under "valeur".
        assertEquals(2, MainActivity.pref.getInt("valeur", 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).getTitle().toString().contains("challenge of day 1 is successfully completed"));
        // The completion dialog closes itself within 2 s, after which the interstitial is shown
        // with npa=1 and home is started.
        idle(2000);
        assertFalse(dialog.isShowing());
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.contains("npa=1"));
        Intent home = shadowOf(player).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        MainActivity next = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // The new home screen styles position 1, which is day 2.
        assertEquals(R.drawable.circlefocus, HomeTest.dayStyle(next, 1));
        player = startFromHome();
        idle(6000);
        // Starting again begins at Biceps Curls, because the Start button resets cmpt.
        assertEquals("Biceps Curls", text(R.id.titleEx));
    }
}
