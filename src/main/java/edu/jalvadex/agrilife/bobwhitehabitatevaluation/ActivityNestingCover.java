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
 * Nesting cover screen. One 0-100 percentage is saved as value 1, then the woody cover screen
 * opens.
 */
public class ActivityNestingCover extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nesting_cover);
		
		final Button btnNext = (Button) findViewById(R.id.btnNext);
		// Next stays disabled until the text watcher accepts the input.
		btnNext.setEnabled(false);
		
		final ImageButton ibtnInfo = (ImageButton) findViewById(R.id.ibtnInfo);
		
		final TextView lblErrorMsg = (TextView) findViewById(R.id.lblErrorMsg);
		lblErrorMsg.setVisibility(View.INVISIBLE);
			
		//need validation for edittextbox
		final EditText editText = (EditText) findViewById(R.id.editText);
		editText.addTextChangedListener(new TextWatcher(){  //watching for any change
			 public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {}
		     public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {}
		     public void afterTextChanged(Editable s) {
		    	  final TextView lblErrorMsg = (TextView) findViewById(R.id.lblErrorMsg);
		    	  final EditText editText = (EditText) findViewById(R.id.editText);
				  final Button btnNext = (Button) findViewById(R.id.btnNext);
		    	  if(editText.length() <= 0) { //check for any input
		    		  lblErrorMsg.setVisibility(View.VISIBLE); //show error message and disable button
		    		  btnNext.setEnabled(false); 
		    	  } else {  //check for range
		    		  double value = Double.valueOf(editText.getText().toString());
		    		  if(value >= 0 && value <= 100) {
		    			  lblErrorMsg.setVisibility(View.INVISIBLE); //hide error message
		    			  // The number is the only field, so an in-range value enables Next
		    			  // directly.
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
				final Button btnNext = (Button) findViewById(R.id.btnNext);
				final TextView lblErrorMsg = (TextView) findViewById(R.id.lblErrorMsg);
				final EditText editText = (EditText) findViewById(R.id.editText);
				// The input is checked again before saving, so only 0 to 100 reaches value 1.
				if(editText.getText().toString().equals("")) {
					lblErrorMsg.setVisibility(View.VISIBLE); //show error message and disable button
					btnNext.setEnabled(false);
				} else {    //check on validation again and save value to global var
					double value = Double.valueOf(editText.getText().toString());
					if(value < 0 || value > 100) {
						lblErrorMsg.setVisibility(View.VISIBLE);
						btnNext.setEnabled(false);
					} else {
						((HabitatEvalApp) ActivityNestingCover.this.getApplication()).setValue1(value / 100);
						Intent intent = new Intent(getApplicationContext(), ActivityWoodyCover.class);
						startActivity(intent);
					}
				}
			}
		 });

		ibtnInfo.setOnClickListener(new View.OnClickListener() {
			 public void onClick(View v) {
				 Intent intent = new Intent(getApplicationContext(), ActivityWebView.class);
				 intent.putExtra("viewingPage", "nestingcoverinfo");
		         startActivity(intent);
			 }
		 });
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_activity_nesting_cover, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
