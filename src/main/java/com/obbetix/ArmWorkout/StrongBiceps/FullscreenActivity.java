/*
 * Runs a timed workout over the exercises in MainActivity.image_details. A 6-second countdown
 * clicks next, and the next and previous handlers each start one exercise: fresh music and a
 * CountDownTimer of dif milliseconds that ticks each second, cycles the exercise's numbered mipmap
 * frames and fills the progress bar. Pause cancels the timer, keeping the remaining time in dif
 * and the elapsed ticks in valeur; resume steps cmpt back and clicks next, so the same exercise
 * restarts from there. Position and timing live in static fields shared by all listeners and
 * timers. Once cmpt passes the end of the list, the finished day is counted in preferences and
 * MainActivity is opened again.
 */
package com.obbetix.ArmWorkout.StrongBiceps;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.File;

public class FullscreenActivity extends AppCompatActivity {


    private static final boolean AUTO_HIDE = true;
    private static final int AUTO_HIDE_DELAY_MILLIS = 2000;
    private static final int UI_ANIMATION_DELAY = 300;
    /**
     * Main-thread queue for hide() and the show runnables; delayedHide removes a pending hide
     * before posting another, so only one is queued.
     */
    private final Handler mHideHandler = new Handler();
    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };
    Button pauseButton, volumeButton;
    TextView countdownText;
    /**
     * True while an exercise runs. After pause it is false, and the next timer tick sees that and
     * acts on it.
     */
    boolean isPlay = true;
    /**
     * Value the start countdown shows on its next tick; reset to 0 when that countdown ends.
     */
    int countdownCount = 0;
    private ad adManager = new ad();
    MediaPlayer mp;
    CountDownTimer mCountDownTimer, countdownTimer;
    TextView title;
    static boolean isnext;
    /**
     * Static, so cmpt, valeur and dif persist across instances of this activity within the
     * process. onCreate never resets them; onDestroy resets valeur and dif.
     */
    static int cmpt;
    /**
     * Copies of valeur taken when next or previous starts an exercise. The running timer advances
     * one of them per tick and writes it back into valeur on pause.
     */
    static int countnext, countprev;
    /**
     * 1-based number of the exercise frame that the next tick displays.
     */
    private static int cmptimage;
    /**
     * Frame count of the running exercise, from WorkProgram.getNbimage.
     */
    private static int nbimage;
    private static int progressStatus;
    /**
     * Ticks elapsed in the current exercise. The bar shows 10 * valeur / 20, so 7 ticks give 3
     * with integer division.
     */
    static int valeur;
    /**
     * Milliseconds the next exercise timer runs: 20000 by default, or what was left when it was
     * paused.
     */
    static long dif = 20000;
    /**
     * Whether music plays. It is static, so the volume choice carries over to later exercises and
     * instances.
     */
    static boolean activplayer = true;
    private View mControlsView;

    private final Runnable mHidePart2Runnable = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {

        }
    };

    private boolean mVisible;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this window is shown, so the device does not sleep during
        // timed exercises.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        setContentView(R.layout.activity_fullscreen);

        volumeButton = findViewById(R.id.button_id);
        final Button next = findViewById(R.id.next);
        final Button previous = findViewById(R.id.previous);
        pauseButton = findViewById(R.id.button_pause);
        // Pause and volume stay hidden until next starts an exercise, so neither can be pressed
        // before next has created the timer and player.
        pauseButton.setVisibility(View.GONE);
        pauseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isPlay) {

                    pauseButton.setBackgroundResource(R.drawable.ic_play);
                    isPlay = false;
                } else {

                    pauseButton.setBackgroundResource(R.drawable.ic_pause);
                    isPlay = true;
                    // A tick may not have seen the pause yet, so the timer is cancelled here.
                    mCountDownTimer.cancel();
                    // next starts image_details[cmpt] and then increments cmpt, so stepping back
                    // one restarts the paused exercise. Because dif and valeur were kept from the
                    // pause, it runs only the remaining time. Example: exercise 2 running means
                    // cmpt is 3, which becomes 2 here.
                    cmpt--;
                    next.performClick();
                }
            }
        });
        title = findViewById(R.id.titleEx);
        title.setVisibility(View.GONE);
        volumeButton.setVisibility(View.GONE);
        volumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only pauses or resumes the current player; the flag also decides whether the
                // next exercise's player is started.
                if (activplayer) {
                    mp.pause();
                    volumeButton.setBackgroundResource(R.drawable.ic_volume_off_black_24dp);
                    activplayer = false;


                } else {
                    mp.start();
                    volumeButton.setBackgroundResource(R.drawable.ic_volume_up_black_24dp);
                    activplayer = true;
                }
            }
        });

        mVisible = true;

        mControlsView = findViewById(R.id.fullscreen_content_controls);


        countdownText = findViewById(R.id.texttogo);

        // Pre-start countdown of 6000 ms, ticking every 1500 ms. Each tick shows countdownCount
        // and then increments it; when it reaches 4, the tick replaces the 3 it just showed with
        // GO!!. onFinish clicks next to start exercise cmpt.
        countdownTimer = new CountDownTimer(6000, 1500) {

            public void onTick(long millisUntilFinished) {
                countdownText.setText(String.valueOf(countdownCount));
                countdownCount++;
                if (countdownCount == 4) {
                    countdownText.setText("GO!!");
                }
            }

            public void onFinish() {
                countdownCount = 0;
                countdownText.setVisibility(View.GONE);

                next.performClick();
            }
        }.start();


        final ProgressBar progressBar = findViewById(R.id.firstBar);

//        For Image Changing Animation  and Styling
        final ImageView imageView = new ImageView(this);

        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(650, 650);

        imageView.setLayoutParams(parms);

        // These params replace the 650 x 650 ones set above, so the view ends up 900 x 900 and
        // centered.
        FrameLayout.LayoutParams frame = new FrameLayout.LayoutParams(900, 900, Gravity.CENTER);
        imageView.setLayoutParams(frame);

//        Button Next Pressed
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                pauseButton.setVisibility(View.VISIBLE);
                volumeButton.setVisibility(View.VISIBLE);
                // Each start releases the previous player before creating a new one, so only one
                // MediaPlayer is held at a time.
                if (mp != null) mp.release();
                mp = MediaPlayer.create(FullscreenActivity.this, R.raw.mm);

                // Starts the tick count from valeur, which is 0 for a fresh exercise and the
                // elapsed ticks after a pause.
                countnext = valeur;
                next.setVisibility(View.INVISIBLE);
                previous.setVisibility(View.INVISIBLE);

                // While cmpt is a valid index, this starts that exercise; otherwise every exercise
                // has run and the else branch closes the day.
                if (cmpt < MainActivity.image_details.size()) {
                    title.setText(MainActivity.image_details.get(cmpt).getWorkName());
                    title.setVisibility(View.VISIBLE);
                    final AdView adv=findViewById(R.id.adViewBanner);
                    adManager.checkForConsent(FullscreenActivity.this,adv);


                    nbimage = MainActivity.image_details.get(cmpt).getNbimage();
                    if (activplayer){
                        mp.start();
                    }

                    cmptimage = 1;


                    // Runs dif ms with one tick per second: about 20 ticks for a fresh exercise,
                    // fewer after a pause.
                    mCountDownTimer = new CountDownTimer(dif, 1000) {


                        public void onTick(long difference) {


                            // Pause takes effect on the first tick after the button is pressed, up
                            // to a second later. The elapsed ticks and remaining ms are saved for
                            // the resume, and the music is reset.
                            if (!isPlay) {
                                valeur = countnext;
                                dif = difference;

                                progressBar.setProgress((10 * countnext / 20));
                                mCountDownTimer.cancel();
                                mp.reset();
                                cmptimage = 1;
                            }else {
                                // Ticks run from later messages, after the cmpt++ below, so cmpt -
                                // 1 is this exercise. Frames go 1..nbimage and wrap: with nbimage
                                // 3 the ticks show 1, 2, 3, 1, 2, 3. The resource name is flagName
                                // followed by the frame number.
                                if (cmptimage <= nbimage) {

                                    imageView.setImageResource(getMipmapResIdByName(MainActivity.image_details.get(cmpt - 1).getFlagName() + Integer.toString(cmptimage)));

                                } else {

                                    imageView.setImageResource(getMipmapResIdByName(MainActivity.image_details.get(cmpt - 1).getFlagName() + Integer.toString(1)));
                                    cmptimage = 1;

                                }
                                cmptimage++;
                                countnext++;
                                valeur++;
                                // Integer division: 19 ticks give 190 / 20 = 9; onFinish then sets
                                // the bar to 20.
                                progressBar.setProgress(((10 * valeur / 20)));
                            }
                        }


                        // Restores the defaults so the following exercise gets a full 20000 ms,
                        // and shows the navigation buttons again in place of pause.
                        public void onFinish() {
                            mp.reset();
                            cmptimage = 1;
                            pauseButton.setVisibility(View.INVISIBLE);
                            next.setVisibility(View.VISIBLE);
                            previous.setVisibility(View.VISIBLE);
                            valeur = 0;
                            dif = 20000;
                            progressBar.setProgress(20);

                        }
                    };
                    mCountDownTimer.start();

                    // From here on cmpt points one past the running exercise, which the pause
                    // handler and previous rely on.
                    cmpt++;


                    RelativeLayout layout = findViewById(R.id.fullactiv);
                    if (layout != null) {


                        // addView throws for a view that already has a parent, so the shared
                        // imageView is removed first; removing a view that is not a child does
                        // nothing.
                        layout.removeView(imageView);
                        layout.addView(imageView);
                    }


                } else {

                    mp.reset();

                    // The incremented day count is saved under valeur with commit, which writes
                    // synchronously before the dialog appears. Example: data 4 becomes 5, and the
                    // message names day 4.
                    MainActivity.data++;
                    SharedPreferences.Editor editor = MainActivity.pref.edit();
                    editor.remove("valeur");
                    editor.putInt("valeur", MainActivity.data);
                    editor.commit();
                    String mess = "Congratulations! The challenge of day " + (MainActivity.data-1) + " is successfully completed, Are you ready for the next challenge";

                    final ProgressDialog pd = ProgressDialog.show(FullscreenActivity.this, mess, "Loading. Please wait...", true);

                    final Runnable r = new Runnable() {
                        @Override
                        public void run() {


                            pd.cancel();
                            adManager.inter=false;
                            adManager.checkForConsent(FullscreenActivity.this,null);
                            Intent i = new Intent(FullscreenActivity.this, MainActivity.class);
                            startActivity(i);




                        }
                    };
                    // After 2000 ms the dialog is dismissed and MainActivity is started again.
                    new Handler().postDelayed(r, 2000);

                }

            }

        });

//      Previous Button press
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mp != null) mp.release();
                mp = MediaPlayer.create(FullscreenActivity.this, R.raw.mm);
                // Same role as countnext in the next handler: ticks start from valeur.
                countprev = valeur;


                // cmpt points one past the current exercise, so cmpt - 2 is the previous one. At
                // least 2 is needed to have one; without it the buttons stay for the user.
                if (cmpt >= 2) {
                    next.setVisibility(View.INVISIBLE);
                    previous.setVisibility(View.INVISIBLE);
                    // cmpt - 2 here and cmpt - 1 in the ticks name the same exercise, because cmpt
                    // is decremented below before the first tick. Example: with cmpt 3, index 1 is
                    // shown and cmpt becomes 2.
                    title.setText(MainActivity.image_details.get(cmpt - 2).getWorkName());
                    title.setVisibility(View.VISIBLE);
                    final AdView adv=findViewById(R.id.adViewBanner);
                    adManager.checkForConsent(FullscreenActivity.this,adv);
                    nbimage = MainActivity.image_details.get(cmpt - 2).getNbimage();
                    if (activplayer){
                        mp.start();
                    }

                    cmptimage = 1;
                    // The bar starts empty; the first tick sets it from valeur.
                    progressBar.setProgress(0);


                    mCountDownTimer = new CountDownTimer(dif, 1000) {


                        public void onTick(long difference) {


                            if (!isPlay) {
                                valeur = countprev;
                                dif = difference;

                                progressBar.setProgress((10 * countprev / 20));
                                mCountDownTimer.cancel();
                                mp.reset();
                                cmptimage = 1;
                            } else{
                                if (cmptimage <= nbimage) {
                                    imageView.setImageResource(getMipmapResIdByName(MainActivity.image_details.get(cmpt - 1).getFlagName() + Integer.toString(cmptimage)));


                                } else {
                                    cmptimage = 1;
                                    imageView.setImageResource(getMipmapResIdByName(MainActivity.image_details.get(cmpt - 1).getFlagName() + Integer.toString(cmptimage)));

                                }
                                cmptimage++;
                                countprev++;
                                valeur++;
                                progressBar.setProgress(((10 * valeur / 20)));
                            }
                        }


                        public void onFinish() {
                            mp.reset();
                            cmptimage = 1;
                            pauseButton.setVisibility(View.INVISIBLE);
                            next.setVisibility(View.VISIBLE);
                            previous.setVisibility(View.VISIBLE);
                            valeur = 0;
                            dif = 20000;
                            progressBar.setProgress(20);

                        }
                    };


                    mCountDownTimer.start();

                    // Keeps cmpt one past the exercise now running, so a later next starts the
                    // exercise after it.
                    cmpt--;

                    RelativeLayout layout = findViewById(R.id.fullactiv);
                    if (layout != null) {


                        layout.removeView(imageView);
                        layout.addView(imageView);
                    }
                }else mp.reset();

            }

        });





    }


    /**
     * Looks up a mipmap resource by name in this app's package through Resources.getIdentifier,
     * and logs the name with the id found.
     */
    public int getMipmapResIdByName(String resName) {
        String pkgName = getPackageName();
        // Return 0 if not found.
        int resID = getResources().getIdentifier(resName, "mipmap", pkgName);
        Log.i("CustomListView", "Res Name: " + resName + "==> Res ID = " + resID);
        return resID;
    }

    public void listage(String dirPath) {
        String[] fileList;
        File f = new File(dirPath);
        // Récupère tous les fichiers du répertoires passé en paramètre
        fileList = f.list();
        // File.list returns null when dirPath is not a directory or cannot be read; that case is
        // reported on stderr.
        if (fileList != null) {
            for (int i = 0; i < fileList.length; i++) {
            }
        } else {
            // Affiche une message si le répertoire passé en paramètre est invalide
            System.err.println("Nom de repertoire invalide");
        }
    }

    /** Leaving stops the countdown, the exercise and its music; the next workout starts afresh. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        countdownTimer.cancel();
        // mCountDownTimer and mp exist only after next or previous has run, hence the null checks;
        // the start countdown is always created in onCreate.
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        if (mp != null) mp.release();
        valeur = 0;
        dif = 20000;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Trigger the initial hide() shortly after the activity has been
        // created, to briefly hint to the user that UI controls
        // are available.
        delayedHide(100);
    }

    /**
     * Calls hide() or show() according to mVisible.
     */
    private void toggle() {
        if (mVisible) {
            hide();
        } else {
            show();
        }
    }

    private void hide() {

    }

    /**
     * Marks the controls visible and cancels a pending mHidePart2Runnable. After
     * UI_ANIMATION_DELAY, mShowPart2Runnable shows the action bar and the controls.
     */
    @SuppressLint("InlinedApi")
    private void show() {
        mVisible = true;
        mHideHandler.removeCallbacks(mHidePart2Runnable);
        mHideHandler.postDelayed(mShowPart2Runnable, UI_ANIMATION_DELAY);
    }

    private final Runnable mShowPart2Runnable = new Runnable() {
        @Override
        public void run() {
            // Delayed display of UI elements
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
            mControlsView.setVisibility(View.VISIBLE);
        }
    };
    private Handler handler = new Handler();

    /**
     * Each touch restarts the hide delay at AUTO_HIDE_DELAY_MILLIS; returning false leaves the
     * event to the view's own handling.
     */
    private final View.OnTouchListener mDelayHideTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            delayedHide(AUTO_HIDE_DELAY_MILLIS);
            return false;
        }
    };

    /**
     * Schedules a call to hide() in delay milliseconds, canceling any
     * previously scheduled calls.
     */
    private void delayedHide(int delayMillis) {
        mHideHandler.removeCallbacks(mHideRunnable);
        mHideHandler.postDelayed(mHideRunnable, delayMillis);
    }


}
