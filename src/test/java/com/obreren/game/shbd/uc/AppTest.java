/*
 * Robolectric tests that drive the launcher activity through Start's helpers. They check the
 * first-start copy, its failure paths, the offline exit, the crash report screen and the game
 * activity's SDK lifecycle. Each test reads its state from Start's static shown activity and its
 * latest text snapshot.
 */
package com.obreren.game.shbd.uc;

import static com.obreren.game.shbd.uc.Start.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.uc.gamesdk.UCGameSDK;
import com.evrevia.liangshan.uc.R;
import com.obreren.tools.errorreport.*;
import com.obreren.tools.firstreadydata.FirstReadyData;
import com.obreren.tools.netutil.NetUtil;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final ReportApplication app = (ReportApplication) RuntimeEnvironment.getApplication();
	/**
	 * data.txt is expected among the copied assets, so its presence shows that the copy ran.
	 */
	private final File data = new File(app.getFilesDir(), "data.txt");

	@Test
	public void firstStartReadiesDataThenLaunchesGame() throws Exception {
		launch();
		var first = shown;
		assertNotNull(first.findViewById(R.id.imageView_woyoskylinelogo));
		// Waits for the splash layout to show its second logo, and then for the game activity to
		// become the shown one.
		until(() -> first.findViewById(R.id.imageView_uclogo) != null);
		until(() -> shown instanceof main);
		assertEquals(app.getString(R.string.test_readyok), ((TextView) first.findViewById(R.id.textView1)).getText());
		assertTrue(data.isFile() && first.isFinishing());
		assertTrue(((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0) instanceof LuaGLSurfaceView);
		assertFalse(NetUtil.isOnline(app, "nowhere.invalid"));
	}

	@Test
	public void copyProblemsLeaveNoReadyData() throws Exception {
		launch();
		// Leaves the files folder with no free space, so the copy stops at the space check.
		ShadowStatFs.registerStats(app.getFilesDir(), 1, 0, 0);
		until(() -> texts.contains(app.getString(R.string.text_nomemory)));
		assertFalse(data.exists());
		// A directory in place of data.txt makes the file output throw an IOException, which leads
		// to the failure texts.
		data.mkdirs();
		launch();
		until(() -> texts.contains(app.getString(R.string.text_readyfailed2)));
		assertTrue(texts.contains(app.getString(R.string.text_readyfailed1)));
		FirstReadyData frd = new FirstReadyData();
		frd.init(shown);
		assertFalse(frd.HasReadyData());
	}

	@Test
	public void offlineEndsTheApp() throws Exception {
		// With no active network, isOnline returns false before any lookup.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		launch();
		until(() -> ShadowProcess.wasKilled(Process.myPid()));
		assertEquals(app.getString(R.string.ldt_text_netbad), ShadowToast.getTextOfLatestToast());
		assertTrue(shown instanceof splash && shown.isFinishing());
	}

	@Test
	public void uncaughtExceptionIsReportedOrCancelled() throws Exception {
		new Thread(() -> {
			throw new IllegalStateException("gl broke");
		}).start();
		// until opens the report activity that the crash handler started, and the trace becomes
		// its shown text.
		until(() -> texts.contains("IllegalStateException: gl broke"));
		((TextView) shown.findViewById(R.id.editContent)).setText("my words");
		shown.findViewById(R.id.btnREPORT).performClick();
		// createChooser wraps the send intent in its EXTRA_INTENT extra.
		Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// (?s) lets the pattern span the newlines between the trace and the note.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).matches("(?s).*gl broke.*my words"));
		assertTrue(app.need2Exit() && shown.isFinishing());
		app.setNeed2Exit(false);
		shown.findViewById(R.id.btnCANCEL).performClick();
		// Cancel starts nothing but still sets the exit flag.
		assertTrue(app.need2Exit() && shadowOf(app).getNextStartedActivity() == null);
	}

	@Test
	public void mainStartsSdkAndFinishesOnExitRequest() {
		UCSdkConfig.gameId = 7;
		app.setNeed2Exit(true);
		var game = Robolectric.buildActivity(main.class).setup();
		// main is expected to clear a flag that was set before its creation instead of finishing.
		assertFalse(app.need2Exit() || game.get().isFinishing());
		UCGameSDK sdk = UCGameSDK.defaultSDK();
		// Checks the values that reached the stub SDK; gameId was set just above.
		assertEquals("7 33180 2087 false", sdk.gameId + " " + sdk.cpId + " " + sdk.serverId + " " + sdk.debugMode);
		assertTrue(sdk.initialized);
		app.setNeed2Exit(true);
		// With the flag set again, coming back to the foreground finishes the activity.
		game.pause().stop().restart().start();
		assertTrue(game.get().isFinishing());
		game.pause().stop().destroy();
		assertFalse(sdk.initialized);
	}
}
