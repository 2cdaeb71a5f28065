/*
 * Shows a launch screen that animates the logo badge in, pulses it once, then scales and fades the
 * whole root view out before opening MainActivity and finishing. One main-thread Handler drives
 * the timing. The entry set plays at once, pulse is posted for 700 ms and exitToMain for 2100 ms,
 * so the next screen opens about 2600 ms in, after the 500 ms exit animation. onDestroy clears
 * those posts, and back presses are ignored throughout.
 */
package com.torvavan.zp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

/**
 * 启动页。
 * 流程：徽标入场 -> 轻微脉冲 -> 缩放放大 + 淡出 -> 进入 MainActivity。
 */
public class SplashActivity extends Activity {

    private static final int TOTAL = 2600;

    private View root;
    private ImageView badge;
    private Handler handler;
    /**
     * Set on the first exitToMain call so the exit animation and the activity switch happen at
     * most once.
     */
    private boolean jumped = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        root = findViewById(R.id.splash_root);
        badge = findViewById(R.id.splash_badge);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        startAnimation();
    }

    private void startAnimation() {
        // 自下方 22% 处上移 -> Overshoot 回正
        TranslateAnimation move = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.22f, Animation.RELATIVE_TO_SELF, 0f);
        move.setDuration(620);
        move.setInterpolator(new OvershootInterpolator(1.5f));

        // 以中心从 0.78 放大 -> Overshoot 回正
        ScaleAnimation scale = new ScaleAnimation(
                0.78f, 1.0f, 0.78f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(620);
        scale.setInterpolator(new OvershootInterpolator(1.8f));

        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(420);
        fade.setInterpolator(new DecelerateInterpolator());

        // Passing false lets each child keep its own interpolator. The fade ends at 420 ms while
        // the move and scale run to 620 ms.
        AnimationSet entry = new AnimationSet(false);
        entry.addAnimation(move);
        entry.addAnimation(scale);
        entry.addAnimation(fade);
        badge.startAnimation(entry);

        // 入场后轻微脉冲
        handler = new Handler(Looper.getMainLooper());
        // 700 ms lands just after the 620 ms entry, so pulse's startAnimation replaces a finished
        // animation rather than cutting it short.
        handler.postDelayed(this::pulse, 700);
        // 2.1 秒后退出
        handler.postDelayed(this::exitToMain, 2100);
    }

    private void pulse() {
        ScaleAnimation p = new ScaleAnimation(
                1f, 1.07f, 1f, 1.07f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        p.setDuration(200);
        // One reversed repeat takes the scale from 1 to 1.07 and back in 400 ms total, leaving the
        // badge at its normal size.
        p.setRepeatCount(1);
        p.setRepeatMode(Animation.REVERSE);
        p.setInterpolator(new AccelerateDecelerateInterpolator());
        badge.startAnimation(p);
    }

    private void exitToMain() {
        if (jumped) return;
        jumped = true;
        ScaleAnimation expand = new ScaleAnimation(
                1f, 1.12f, 1f, 1.12f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        expand.setDuration(500);
        expand.setInterpolator(new AccelerateDecelerateInterpolator());
        AlphaAnimation out = new AlphaAnimation(1f, 0f);
        out.setDuration(500);
        out.setInterpolator(new DecelerateInterpolator());
        AnimationSet exit = new AnimationSet(false);
        exit.addAnimation(expand);
        exit.addAnimation(out);
        // Keeps the root expanded and transparent after the set ends, so it does not flash back to
        // full opacity before the next activity appears.
        exit.setFillAfter(true);
        root.startAnimation(exit);
        exit.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation a) {}
            @Override public void onAnimationRepeat(Animation a) {}
            @Override
            public void onAnimationEnd(Animation a) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                // Called right after startActivity so the fade pair applies to this switch.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops any still-pending pulse or exit post so neither touches views after the activity
        // is gone. The handler is non-null here because onCreate always creates it.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Leaving the body empty and not calling super keeps back presses from closing the splash.
     */
    @Override
    public void onBackPressed() {
        // 启动页不响应返回
    }
}
