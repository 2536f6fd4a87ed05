package edu.jalvadex.agrilife.bobwhitehabitatevaluation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Asks for a water percentage and stores it in HabitatEvalApp as a fraction.
 */
public class ActivityWater extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_water);
		
		Button btnNext = (Button) findViewById(R.id.btnNext);
		// The Next button may only be enabled after afterTextChanged below has accepted the text.
		btnNext.setEnabled(false); // Default is invalid, until number entered
		ImageButton ibtnInfo = (ImageButton) findViewById(R.id.ibtnInfo);
		
		final TextView lblErrorMsg = (TextView) findViewById(R.id.lblErrorMsg);
		lblErrorMsg.setVisibility(View.INVISIBLE);
		
		EditText editText = (EditText) findViewById(R.id.editText);
		
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Views are looked up again here rather than reusing the outer locals.
				TextView lblErrorMsg = (TextView) findViewById(R.id.lblErrorMsg);
				EditText editText = (EditText) findViewById(R.id.editText);
				Button btnNext = (Button) findViewById(R.id.btnNext);
				
				// Error if no number present in editText.
				if (editText.length() <= 0) {
					lblErrorMsg.setVisibility(View.VISIBLE);
					btnNext.setEnabled(false);
				}
				// Don't allow negative numbers or numbers > 100%.
				else {
					double percent;
					try {
						// Accepts any text Double.valueOf can parse, including forms like "1e2"
						// (which is 100).
						percent = Double.valueOf(editText.getText().toString());
					} catch (NumberFormatException e) {
						// Partial input such as "." or "-" is not a number yet
						lblErrorMsg.setVisibility(View.VISIBLE);
						btnNext.setEnabled(false);
						return;
					}
					// The accepted range is 0 to 100, with both ends included.
					if (percent < 0 || percent > 100) {
						lblErrorMsg.setVisibility(View.VISIBLE);
						btnNext.setEnabled(false);
					}
					else {
						lblErrorMsg.setVisibility(View.INVISIBLE);
						btnNext.setEnabled(true);
					}
				}
			}
		});
		
		btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Button btnNext = (Button) findViewById(R.id.btnNext);
				final TextView lblErrorMsg = (TextView) findViewById(R.id.lblErrorMsg);
				EditText editText = (EditText) findViewById(R.id.editText);
				
				// Error if no number present in editText.
				if (editText.getText().toString().equals("")) {
					lblErrorMsg.setVisibility(View.VISIBLE);
					btnNext.setEnabled(false);
				}
				// Don't allow negative numbers or numbers > 100%. Double-check of afterTextChange.
				else {
					// This parse has no try/catch. It relies on the button being enabled only
					// while the watcher's parse succeeds.
					double percent = Double.valueOf(editText.getText().toString());
					if (percent < 0 || percent > 100) {
						lblErrorMsg.setVisibility(View.VISIBLE);
						btnNext.setEnabled(false);
					}
					else {
						// Values below 30% count as 30%
						if (percent < 30.0) {
							percent = 30.0;
						}
						
						// Save user input as global variable
						((HabitatEvalApp) ActivityWater.this.getApplication()).setValue5(percent / 100); // Global variables
						
						// Go on to the interspersion activity
						Intent intent = new Intent(getApplicationContext(), ActivityInterspersion.class);
						
						startActivity(intent);
					}
				}
			}
		});
		
		ibtnInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Call up WebView activity
				Intent intent = new Intent(getApplicationContext(), ActivityWebView.class);
				// This key must match a case label in ActivityWebView's switch.
				intent.putExtra("viewingPage","waterinfo");
				
				startActivity(intent);
			}
		});
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_activity_water, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		
		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}
}
