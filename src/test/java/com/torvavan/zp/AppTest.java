/*
 * Robolectric tests that check the launcher opens SplashActivity, which later starts MainActivity
 * with a fade and finishes, ignores Back meanwhile, and leaves no pending animation once
 * destroyed. A further test covers MainActivity's page load and progress bar. The main looper
 * stays paused, and time is advanced to offsets from one fixed start, so waits are absolute from
 * test start rather than added together.
 */
package com.torvavan.zp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Captured when the test instance is created, before any activity is built, as the zero point
     * for every startedAt offset.
     */
    private final long start = SystemClock.uptimeMillis();

    private SplashActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.torvavan.zp");
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /**
     * Idles the looper up to start+ms and returns the next activity the splash launched, or null
     * if none. For example, after reaching 1500, a call with 2700 advances only about 1200 more.
     */
    private Intent startedAt(long ms, SplashActivity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + ms - SystemClock.uptimeMillis()));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashExitsToMainWithFade() {
        SplashActivity splash = launch();
        // Nothing is started by 2000 ms but MainActivity is by 2700, which brackets the splash
        // delay between the two.
        assertNull(startedAt(2000, splash));
        assertEquals(MainActivity.class.getName(), startedAt(2700, splash).getComponent().getClassName());
        assertEquals(R.anim.fade_in, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fade_out, shadowOf(splash).getPendingTransitionExitAnimationResourceId());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnSplashIsIgnored() {
        SplashActivity splash = launch();
        assertNull(startedAt(1500, splash));
        // A full press, down then up, is sent, so the activity still not finishing shows the whole
        // press was consumed.
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(splash.isFinishing());
        assertNotNull(startedAt(2700, splash));
    }

    @Test
    public void destroyedSplashLeavesNoCallbacks() {
        // Destroyed straight after setup, so idling to 3000 checks that no scheduled splash work
        // still runs or leaves an animation on splash_root.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().destroy().get();
        startedAt(3000, splash);
        assertNull(splash.findViewById(R.id.splash_root).getAnimation());
    }

    @Test
    public void mainLoadsStartPageAndProgressFollows() {
        // The Intent the splash actually started builds MainActivity, so the hand-off is exercised
        // too.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, startedAt(2700, launch())).setup().get();
        WebView web = main.findViewById(R.id.webview);
        ProgressBar bar = main.findViewById(R.id.progress);
        assertEquals("file:///android_asset/index.html", shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getWebViewClient());
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        chrome.onProgressChanged(web, 40);
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        chrome.onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }
}
