/*
 * Collects the woody cover percentage. A text watcher checks each edit, showing the error label
 * and keeping Next disabled unless the field holds a number from 0 to 100. The Next click repeats
 * those checks, stores the percentage as a fraction in the shared application object as value 2,
 * and starts the food screen. The info button opens the woody cover page in ActivityWebView.
 */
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
 * Woody cover screen. One 0-100 percentage is saved as value 2, then the food screen opens.
 */
public class ActivityWoodyCover extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_woody_cover);
		
		final Button btnNext = (Button) findViewById(R.id.btnNext);
		// Next starts disabled, so nothing can be saved until the watcher has accepted an entry.
		btnNext.setEnabled(false);
		
		final ImageButton ibtnInfo = (ImageButton) findViewById(R.id.ibtnInfo);
		
		final TextView lblErrorMsg = (TextView) findViewById(R.id.lblErrorMsg);
		// The error label starts hidden even though the field is empty; it appears only after an
		// edit or a refused click.
		lblErrorMsg.setVisibility(View.INVISIBLE);
		
		final EditText editText = (EditText) findViewById(R.id.editText);
		editText.addTextChangedListener(new TextWatcher(){
			public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {}
			public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {}
			public void afterTextChanged(Editable s) {
				if(editText.length() <= 0) { //check for any input
					lblErrorMsg.setVisibility(View.VISIBLE);
					btnNext.setEnabled(false);
				} else {  //check for range
					double value = Double.valueOf(editText.getText().toString());
					// Both bounds are inclusive: 0 and 100 enable Next, while 101 or 12345678901
					// keep it disabled.
					if(value >= 0 && value <= 100) {
						lblErrorMsg.setVisibility(View.INVISIBLE);
						btnNext.setEnabled(true);
					} else {
						lblErrorMsg.setVisibility(View.VISIBLE);
						btnNext.setEnabled(false);
					}
				}
			}
		});
		
		btnNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The click checks the text again instead of trusting the button state, so a value
				// is stored only when it is present and within 0 to 100 at click time.
				if(editText.getText().toString().equals("")) {
					lblErrorMsg.setVisibility(View.VISIBLE);
					btnNext.setEnabled(false);
				} else {    //check on validation again and save value to global var
					double value = Double.valueOf(editText.getText().toString());
					// An accepted entry is divided by 100 before it is stored, so 45 becomes 0.45
					// in value 2.
					if(value < 0 || value > 100) {
						lblErrorMsg.setVisibility(View.VISIBLE);
						btnNext.setEnabled(false);
					} else {
						((HabitatEvalApp) ActivityWoodyCover.this.getApplication()).setValue2(value / 100);
						Intent intent = new Intent(getApplicationContext(), ActivityFood.class);
						startActivity(intent);
					}
				}
			}
		});
		
		ibtnInfo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), ActivityWebView.class);
				// The viewingPage extra tells ActivityWebView which page to load; this key loads
				// the woody cover page.
				intent.putExtra("viewingPage", "woodycoverinfo");
				startActivity(intent);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_activity_woody_cover, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
