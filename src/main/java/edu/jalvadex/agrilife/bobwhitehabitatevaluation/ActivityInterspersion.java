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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Interspersion screen. A 0-100 percentage is saved as value 6 scaled to 0-1, the radio answer is
 * saved as value 7, and then the evaluation opens.
 */
public class ActivityInterspersion extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_interspersion);
		
		final Button btnNext = (Button) findViewById(R.id.btnNext);
		btnNext.setEnabled(false);
		
		final ImageButton ibtnInfo = (ImageButton) findViewById(R.id.ibtnInfo);
		
		//get handles to the form fields
		final TextView lblErrorMsg = (TextView) findViewById(R.id.lblErrorMsg);
		lblErrorMsg.setVisibility(View.INVISIBLE);//hide error message
		
		final RadioGroup rdGroup = (RadioGroup) findViewById(R.id.rdGroup);	//interspersion response group
		
		final EditText editText = (EditText) findViewById(R.id.editText);
		//need validation for edittextbox
		editText.addTextChangedListener(new TextWatcher(){
			 public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {}
		     public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {}
		     public void afterTextChanged(Editable s) {
		    	  final TextView lblErrorMsg = (TextView) findViewById(R.id.lblErrorMsg);
		    	  final EditText editText = (EditText) findViewById(R.id.editText);
				  final Button btnNext = (Button) findViewById(R.id.btnNext);
		    	  // An emptied field shows the error and disables Next, even if the radio group is
		    	  // answered.
		    	  if(editText.length() <= 0) {  //check for any input
		    		  lblErrorMsg.setVisibility(View.VISIBLE); //display noinput error message
		    		  btnNext.setEnabled(false); //disable until form is validated
		    	  } else {
		    		  double value = Double.valueOf(editText.getText().toString());
		    		  // Both bounds are inclusive, so 0 and 100 are accepted.
		    		  if(value >= 0 && value <= 100) {  //check if value entered is within range
		    			  lblErrorMsg.setVisibility(View.INVISIBLE);  //hide error message
		    			  final RadioGroup rdGroup = (RadioGroup) findViewById(R.id.rdGroup);
		  				  // A valid number enables Next only once a radio button is also checked.
		  				  // Otherwise the radio listener enables it later.
		  				  if(rdGroup.getCheckedRadioButtonId() > 0){ //check if radio button is answered
		  					  btnNext.setEnabled(true); //enable next button if form's validated
		  				  } 
		    		  } else {
		    			  lblErrorMsg.setVisibility(View.VISIBLE); //show error message and disable next button
		    			  btnNext.setEnabled(false);
		    		  }
		    	  }
		    	}
		});
		
		//only enabled the next button when both fields are answered, which is validating the form
		rdGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup rGroup, int checkedId) {
				RadioButton checkedRadioButton = (RadioButton) rGroup.findViewById(checkedId);
				boolean isChecked = checkedRadioButton.isChecked();
				if (isChecked) {
					final EditText editText = (EditText) findViewById(R.id.editText);
					// This check is only for non-empty text. Next can become enabled with an
					// out-of-range number, and the click handler then rejects it.
					if(editText.getText().length() > 0) {
						final Button btnNext = (Button) findViewById(R.id.btnNext);
						btnNext.setEnabled(true);
					} 
				}
			}
		});
		
		//check on validation again and save values in global app.
		btnNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final Button btnNext = (Button) findViewById(R.id.btnNext);
				final TextView lblErrorMsg = (TextView) findViewById(R.id.lblErrorMsg);
				final EditText editText = (EditText) findViewById(R.id.editText);
				// Validation runs again on click because the radio listener can enable Next
				// without a range check.
				if(editText.getText().toString().equals("")) {
					lblErrorMsg.setVisibility(View.VISIBLE); //show error message and disable button
					btnNext.setEnabled(false);
				} else {
					// Example: an entry of 45 saves 0.45 as value 6.
					double value = Double.valueOf(editText.getText().toString());
					if(value < 0 || value > 100) {
						lblErrorMsg.setVisibility(View.VISIBLE);  //check for range
						btnNext.setEnabled(false); 
					} else {
						((HabitatEvalApp) ActivityInterspersion.this.getApplication()).setValue6(value / 100); //save value
						
						final RadioGroup rdGroup = (RadioGroup) findViewById(R.id.rdGroup);	//get additional info from radio buttons
						double value2 = 0;	
						int selectedID = rdGroup.getCheckedRadioButtonId();	//get value of response
						// The same four-step scale as the food screen applies. An unmatched id
						// leaves 0.
						if(selectedID == R.id.rdHigh) value2 = 1;		//high
						else if(selectedID == R.id.rdMedium) value2 = 0.67; //medium
						else if(selectedID == R.id.rdLow) value2 = 0.33;		//low
						else if(selectedID == R.id.rdNone) value2 = 0;		//None 
						((HabitatEvalApp) ActivityInterspersion.this.getApplication()).setValue7(value2); //save response
						
						//start Evaluation activity
						Intent intent = new Intent(getApplicationContext(), ActivityEvaluation.class);
						// Values 6 and 7 are both saved before the evaluation computes the
						// average.
						startActivity(intent);
					}
				}
			}
		 });

		ibtnInfo.setOnClickListener(new View.OnClickListener() {
			 public void onClick(View v) {
				 Intent intent = new Intent(getApplicationContext(), ActivityWebView.class);
				 intent.putExtra("viewingPage", "interspersioninfo");
		         startActivity(intent);
			 }
		 });
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_activity_interspersion, menu);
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
