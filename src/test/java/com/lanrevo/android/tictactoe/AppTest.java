/*
 * Robolectric tests of start-up, the ad loads and the consent form. Each test builds TicTacToe and
 * then inspects the SDK component from ut0, the log lines under the TicTacToe tag and the latest
 * dialog. The component's fill flag and the static TicTacToe.interstitialAd outlive a single test,
 * so noFill clears both afterwards.
 */
package com.lanrevo.android.tictactoe;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import ads_mobile_sdk.ga0;
import ads_mobile_sdk.md1;
import ads_mobile_sdk.ut0;

/** Start-up, the ads and the consent form, through their stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static ga0 sdk() {
        return ut0.c.getValue();
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("TicTacToe").stream().anyMatch(log -> log.msg.equals(message));
    }

    @After
    public void noFill() {
        // Left true, fill would make every later interstitial load succeed.
        sdk().fill = false;
        TicTacToe.interstitialAd = null;
    }

    @Test
    public void startsWithAnEmptyBoardAndInitializesTheAdSdk() throws InterruptedException {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof MyApplication);
        TicTacToe activity = Robolectric.setupActivity(TicTacToe.class);
        for (int i = 0; i < 9; i++) {
            assertEquals("", activity.buttons[i].getTag());
        }
        assertEquals("0   :   0", ((TextView) activity.findViewById(R.id.count)).getText().toString());
        assertEquals("Normal", ((TextView) activity.findViewById(R.id.level)).getText().toString());
        // The SDK is initialized on a separate start-up thread, so this polls up to 100 times at
        // 50 ms each (5 s) until context becomes the application.
        for (int wait = 0; wait < 100 && sdk().context != application; wait++) {
            Thread.sleep(50);
        }
        assertSame(application, sdk().context);
    }

    @Test
    public void bannerViewIsAddedAndItsFailureLogged() {
        TicTacToe activity = Robolectric.setupActivity(TicTacToe.class);
        ViewGroup container = activity.findViewById(R.id.ad_view_container);
        e3.b_2 banner = (e3.b_2) container.getChildAt(0);
        // b is already completed once setup returns, because loads run at once in the calling
        // thread.
        assertTrue(banner.b.isCompleted());
        assertTrue(logged("Banner load failed: No fill"));
        assertTrue(logged("Interstitial failed to load: No fill"));
        assertNull(TicTacToe.interstitialAd);
    }

    @Test
    public void filledInterstitialShowsWhenLeavingTheFourthWin() {
        sdk().fill = true;
        TicTacToe activity = Robolectric.setupActivity(TicTacToe.class);
        md1 ad = TicTacToe.interstitialAd;
        assertNotNull(ad);
        // Five wins in a row. shown stays 0 after the first three new games and is 1 after the
        // fourth and fifth, so the ad is shown once, on leaving the fourth win, and never again.
        for (int win = 1; win <= 5; win++) {
            // X in cells 0 and 1 and a click on cell 2 complete the top row.
            activity.buttons[0].setTag("X");
            activity.buttons[1].setTag("X");
            activity.buttons[2].performClick();
            // each new game is the player's to open
            activity.gamerFirst = false;
            shadowOf(activity).clickMenuItem(R.id.menu_new_game);
            assertEquals(win == 4 || win == 5 ? 1 : 0, ad.shown);
        }
    }

    @Test
    public void consentFormIsLoadedAndShown() {
        Robolectric.setupActivity(TicTacToe.class);
        // The dialog appears only after the main looper has run its queued tasks.
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutAFormNothingIsShown() {
        y2.c_2 component = y2.c_2.a(RuntimeEnvironment.getApplication());
        ((y2.s0_2) ((y2.n0_2) component.g).b()).formAvailable = false;
        Robolectric.setupActivity(TicTacToe.class);
        shadowOf(getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void setupFormOffTheMainThreadThrows() throws InterruptedException {
        TicTacToe activity = Robolectric.setupActivity(TicTacToe.class);
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        // setupForm is called from a plain thread; the throwable is caught there and checked after
        // join.
        Thread thread = new Thread(() -> {
            try {
                activity.setupForm();
            } catch (Throwable t) {
                thrown.set(t);
            }
        });
        thread.start();
        thread.join();
        assertEquals("Method must be call on main thread.", thrown.get().getMessage());
    }
}
