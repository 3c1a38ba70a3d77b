/*
 * Copies every asset under readydata into the app's files folder on a background thread, showing
 * progress on a splash layout, then starts a fresh instance of the calling activity. init must be
 * called first, since it stores the activity and the marker file. A free-space check compares the
 * summed asset sizes with the folder's available bytes before anything is written. The marker is
 * created only after every file is copied, so on low space or an IOException a message is shown
 * and HasReadyData stays false.
 */
package com.obreren.tools.firstreadydata;

import android.app.Activity;
import android.content.Intent;
import android.os.StatFs;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obreren.libandroidtools.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies the game data in assets/readydata into the files folder on the first start. */
public class FirstReadyData {
	private static final String DATA = "readydata";
	private Activity activity;
	private File mark;

	public void init(Activity activity) {
		this.activity = activity;
		// Marker whose existence means all assets were copied; it shares the folder with the
		// copied files.
		mark = new File(activity.getFilesDir(), DATA);
	}

	public boolean HasReadyData() {
		return mark.exists();
	}

	public void showReadyData() {
		activity.setContentView(R.layout.readydata_splash);
		new Thread(this::readyData).start();
	}

	private void readyData() {
		ProgressBar progressBar1 = activity.findViewById(R.id.progressBar1);
		try {
			String[] files = activity.getAssets().list(DATA);
			long size = 0;
			for (String file : files) {
				try (InputStream in = activity.getAssets().open(DATA + "/" + file)) {
					// available() is taken as the whole asset size; the sum is only an estimate
					// for the space check.
					size += in.available();
				}
			}
			if (new StatFs(activity.getFilesDir().getPath()).getAvailableBytes() < size) {
				show(activity.getString(R.string.text_nomemory), null);
				return;
			}
			show(activity.getString(R.string.text_readydataing), null);
			progressBar1.setMax(files.length);
			for (String file : files) {
				copy(file);
				progressBar1.incrementProgressBy(1);
			}
			// Written last, so an interrupted or failed copy leaves no marker.
			mark.createNewFile();
			show(activity.getString(R.string.test_readyok), null);
			// Starting and finishing must happen on the UI thread, while this method runs on the
			// worker thread.
			activity.runOnUiThread(() -> {
				activity.startActivity(new Intent(activity, activity.getClass()));
				activity.finish();
			});
		} catch (IOException e) {
			show(activity.getString(R.string.text_readyfailed1) + " " + e.getMessage(),
					activity.getString(R.string.text_readyfailed2));
		}
	}

	private void copy(String file) throws IOException {
		try (InputStream in = activity.getAssets().open(DATA + "/" + file);
				OutputStream out = new FileOutputStream(new File(activity.getFilesDir(), file))) {
			byte[] buffer = new byte[8192];
			// read returns -1 at the end of the stream, which ends the loop.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
		}
	}

	/**
	 * A null text2 leaves the second text view unchanged.
	 */
	private void show(String text1, String text2) {
		activity.runOnUiThread(() -> {
			((TextView) activity.findViewById(R.id.textView1)).setText(text1);
			if (text2 != null) {
				((TextView) activity.findViewById(R.id.textView2)).setText(text2);
			}
		});
	}
}
