/*
 * Registers itself as the process-wide handler for uncaught exceptions and turns each crash into
 * an error report screen carrying the full stack trace. It also holds the need2Exit flag, which
 * the report screen sets and other code can read.
 */
package com.obreren.tools.errorreport;

import android.app.Application;
import android.content.Intent;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ReportApplication extends Application implements Thread.UncaughtExceptionHandler {
	private boolean need2Exit = false;

	public boolean need2Exit() {
		return need2Exit;
	}

	public void setNeed2Exit(boolean need2Exit) {
		this.need2Exit = need2Exit;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		StringWriter trace = new StringWriter();
		ex.printStackTrace(new PrintWriter(trace));
		// NEW_TASK is needed because the activity is started from the application context rather
		// than from an activity.
		startActivity(new Intent(this, ErrorReportActivity.class)
				.putExtra(Intent.EXTRA_TEXT, trace.toString()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
