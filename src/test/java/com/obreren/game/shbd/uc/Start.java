/*
 * Test harness that runs the app under Robolectric as if on a device. It keeps the last opened
 * activity in shown and that activity's visible text in texts. launch opens the launcher intent;
 * until advances the main looper, opens each activity the app started, and prints any change,
 * until a condition holds or 200 rounds pass.
 */
package com.obreren.game.shbd.uc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.os.Looper;
import android.os.Process;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Android's part of the start, Robolectric as the host (mvn test -Dtest=Start): prints what shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/**
	 * Shared with AppTest through static imports; each opened activity replaces it.
	 */
	static Activity shown;
	static String texts = "", toast;

	/** Gives the files folder a device's free space. */
	static void launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		ShadowStatFs.registerStats(app.getFilesDir(), 1000, 1000, 1000);
		open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	static void open(Intent intent) throws Exception {
		report();
		System.out.println("started: " + intent);
		// Intents without a component are only printed, never opened.
		if (intent.getComponent() != null) {
			shown = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		}
	}

	/** Runs the app until done, failing after 20 seconds. */
	static void until(BooleanSupplier done) throws Exception {
		// The 20 ms sleep lets background threads run, and each round also advances the main
		// looper clock by 100 ms.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;) {
				open(next);
			}
			report();
		}
		assertTrue(done.getAsBoolean());
	}

	private static void report() {
		if (shown == null) {
			return;
		}
		String now = shown + ": " + ShadowView.innerText(shown.getWindow().getDecorView());
		if (!now.equals(texts)) {
			System.out.println("shows " + (texts = now));
		}
		if (ShadowToast.getTextOfLatestToast() != toast) {
			System.out.println("toast: " + (toast = ShadowToast.getTextOfLatestToast()));
		}
	}

	@Test
	public void start() throws Exception {
		launch();
		// Stops at the game activity or at the process kill on the offline path.
		until(() -> shown instanceof main || ShadowProcess.wasKilled(Process.myPid()));
		report();
	}
}
