/*
 * Plays the Lottie animation from the "splash.json" asset and, when it ends, opens MainActivity
 * and finishes itself, so back from MainActivity does not return here. A SplashTimer created with
 * 5000 and 1000 is started alongside the animation.
 */
package remind.charging.wallpaper;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.setup.SplashTimer;

import com.airbnb.lottie.LottieAnimationView;

public class SplashActivity extends Activity {

    public static final int DEFAULT_VALUE = 0;

    public LottieAnimationView splashView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        //Countdown Timer
        SplashTimer mCountDownTimer= new SplashTimer(SplashActivity.this,5000,1000);
        mCountDownTimer.start();

        splashView = findViewById(R.id.splash);

        // Loads the animation by asset name, and playAnimation starts it before the listener is
        // attached.
        splashView.setAnimation("splash.json");
        splashView.playAnimation();
        splashView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Intent intent=new Intent(SplashActivity.this,MainActivity.class);
                startActivity(intent);
                // Finishing removes the splash screen from the back stack once MainActivity has
                // been started.
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

}
