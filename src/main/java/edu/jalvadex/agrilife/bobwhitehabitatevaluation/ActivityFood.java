package edu.jalvadex.agrilife.bobwhitehabitatevaluation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Food screen. Two four-level answers are saved as value 3 (availability) and value 4 (abundance),
 * then the water screen opens.
 */
public class ActivityFood extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_food);
		final Button btnNext = (Button) findViewById(R.id.btnNext);
		btnNext.setEnabled(false); //disable until form is validated
		final Button btnPlantSpecies = (Button) findViewById(R.id.btnPlantSpecies);
		final ImageButton ibtnInfo = (ImageButton) findViewById(R.id.ibtnInfo);
		final RadioGroup rdGroup = (RadioGroup) findViewById(R.id.rdGroup);
		final RadioGroup rdGroup2 = (RadioGroup) findViewById(R.id.rdGroup2);
		
		//only enabled the next button when both radio button groups are answered, which is validating the form
		rdGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup rGroup, int checkedId) {
				RadioButton checkedRadioButton = (RadioButton) rGroup.findViewById(checkedId);
				boolean isChecked = checkedRadioButton.isChecked();
				if (isChecked) {
					final RadioGroup rdGroup2 = (RadioGroup) findViewById(R.id.rdGroup2);
					// getCheckedRadioButtonId returns -1 while nothing is checked, so a positive
					// id means the other group is already answered. Next is only ever enabled
					// here, never disabled again.
					if(rdGroup2.getCheckedRadioButtonId() > 0){
						final Button btnNext = (Button) findViewById(R.id.btnNext);
						btnNext.setEnabled(true);
					} 
				}
			}
		});
		
		rdGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup rGroup, int checkedId) {
				RadioButton checkedRadioButton = (RadioButton) rGroup.findViewById(checkedId);
				boolean isChecked = checkedRadioButton.isChecked();
				if (isChecked) {
					final RadioGroup rdGroup = (RadioGroup) findViewById(R.id.rdGroup);
					if(rdGroup.getCheckedRadioButtonId() > 0){
						final Button btnNext = (Button) findViewById(R.id.btnNext);
						btnNext.setEnabled(true);
					} 
				}
			}
		});
		
		//save both responses and move on to next parameter
		btnNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final RadioGroup rdGroup = (RadioGroup) findViewById(R.id.rdGroup); //foodAv
				double value = 0;	
				int selectedID = rdGroup.getCheckedRadioButtonId();		//get addional info from radio groups
				// Levels map to 1, 0.67, 0.33 and 0. An unmatched id leaves 0, the same score as
				// None.
				if(selectedID == R.id.rdHigh) value = 1;		//high 
				else if(selectedID == R.id.rdMedium) value = 0.67; //medium 
				else if(selectedID == R.id.rdLow) value = 0.33;		//low 
				else if(selectedID == R.id.rdNone) value = 0;		//None 
				((HabitatEvalApp) ActivityFood.this.getApplication()).setValue3(value);//save user's response to Food Availability
				
				// The second group uses its own ids (rdHigh2 and so on) on the same four-step
				// scale.
				RadioGroup rdGroup2 = (RadioGroup) findViewById(R.id.rdGroup2); //non-nutritious food abundance
				double value2 = 0;	
				int selectedID2 = rdGroup2.getCheckedRadioButtonId();		//get addional info from radio groups
				if(selectedID2 == R.id.rdHigh2) value2 = 1;		//high 
				else if(selectedID2 == R.id.rdMedium2) value2 = 0.67; //medium 
				else if(selectedID2 == R.id.rdLow2) value2 = 0.33;		//low 
				else if(selectedID2 == R.id.rdNone2) value2 = 0;		//None 
				((HabitatEvalApp) ActivityFood.this.getApplication()).setValue4(value2);//save user's response to non-nuritious food abundance
				
				//start Water activity
				Intent intent = new Intent(getApplicationContext(), ActivityWater.class);
				// Both values are saved before the next screen starts.
				startActivity(intent);
			
			}
		 });
		
		btnPlantSpecies.setOnClickListener(new View.OnClickListener(){
			 public void onClick(View v) {
				 Intent intent = new Intent(getApplicationContext(), ActivityWebView.class);
				 // The "viewingPage" value picks the page shown by ActivityWebView, so it must
				 // match what that activity expects.
				 intent.putExtra("viewingPage", "plantspecieslist");
		         startActivity(intent);
			 } 
		 });
		
		ibtnInfo.setOnClickListener(new View.OnClickListener() {
			 public void onClick(View v) {
				 Intent intent = new Intent(getApplicationContext(), ActivityWebView.class);
				 intent.putExtra("viewingPage", "foodinfo");
		         startActivity(intent);
			 }
		 });
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_activity_food, menu);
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
