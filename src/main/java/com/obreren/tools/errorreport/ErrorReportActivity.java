/*
 * Shows a crash trace, passed as the starting intent's text extra, and lets the user share it or
 * cancel. Report sends the trace joined with the user's own note through a chooser titled with the
 * button's text. Either button then marks the application for exit and closes this screen.
 */
package com.obreren.tools.errorreport;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obreren.libandroidtools.R;

public class ErrorReportActivity extends Activity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.error_report);
		((TextView) findViewById(R.id.editErrorContent)).setText(getIntent().getStringExtra(Intent.EXTRA_TEXT));
		findViewById(R.id.btnREPORT).setOnClickListener(this);
		findViewById(R.id.btnCANCEL).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnREPORT) {
			Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
					((TextView) findViewById(R.id.editErrorContent)).getText() + "\n"
							+ ((TextView) findViewById(R.id.editContent)).getText());
			startActivity(Intent.createChooser(send, ((TextView) v).getText()));
		}
		((ReportApplication) getApplication()).setNeed2Exit(true);
		finish();
	}
}
