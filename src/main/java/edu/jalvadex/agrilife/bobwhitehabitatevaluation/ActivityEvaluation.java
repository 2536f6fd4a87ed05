package edu.jalvadex.agrilife.bobwhitehabitatevaluation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Displays overall score, individual parameter ratings, and links to view recommendations
 *
 */
public class ActivityEvaluation extends Activity {

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	/**
	 *creates the initial state of the Evaluation page and populates it with scores and ratings based on form responses.
	 *sets up the buttons to view recommendations or restart the evaluation
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluation);
		final ImageButton ibtnRestart = (ImageButton) findViewById(R.id.ibtnRestart);		
		final TextView txScore = (TextView) findViewById(R.id.txScore);
		final HabitatEvalApp evalApp = (HabitatEvalApp) this.getApplication();	//need to access the global variables
		
		//overall score is the average of the individual scores
		final double score = (evalApp.getValue1() + evalApp.getValue2() + evalApp.getValue3() + evalApp.getValue4() + evalApp.getValue5() + evalApp.getValue6() + evalApp.getValue7()) / 7; 
		// Example: values 1, 0.67, 0.33, 0, 1, 0.5 and 0.67 sum to 4.17, so the score is about
		// 0.596 and shows as "0.60". The format has two decimals and a grouping separator, and the
		// decimal mark follows the device locale. All seven values count, including value 5, which
		// has no rating button on this screen.
		txScore.setText(String.format("%1$,.2f", score)); 
		
		//this sets the  label for the overall quality rating
		final TextView txRating = (TextView) findViewById(R.id.txRating);
		// Every stored value is between 0 and 1, so the score is too. A score of exactly 0.75
		// falls in Excellent. A score outside these bands matches no branch and keeps the layout's
		// text.
		if(score >= 0.75 && score <= 1.0) txRating.setText("Excellent"); else 
		   if(score >= 0.5 && score < 0.75) txRating.setText("Good"); else
			  if(score >= 0.25 && score < 0.5) txRating.setText("Fair"); else
				 if(score < 0.25) txRating.setText("Poor");
		// The score is kept on the application object so it outlives this activity.
		evalApp.setScore(score);	//save overall score to global app.
		
		//using custom recommendation rules below displaying specific satisfactory or recommendation message for each parameter
		//if individual score/overall score is > 1, parameter is adequate, not lower than max overall score
		//this is sort of like the algorithm used to determine which recommendation to show
		final double rec1 = evalApp.getValue1() / score;
		// A parameter reads Adequate only when it is strictly above the average. A value equal to
		// the average gets See Recommendations. Example: value 0.8 with score 0.6 gives 1.33, so
		// Adequate. When the score is 0, 0/0 is NaN and NaN > 1 is false, so every button asks for
		// recommendations.
		Button btnNestingRating = (Button) findViewById(R.id.btnNestingRating); 
		if(rec1 > 1) btnNestingRating.setText("Adequate");
		else btnNestingRating.setText("See Recommendations");
		
		final double rec2 = evalApp.getValue2() / score;
		Button btnWoodyRating = (Button) findViewById(R.id.btnWoodyRating); //Rec2
		if(rec2 > 1) btnWoodyRating.setText("Adequate");
		else btnWoodyRating.setText("See Recommendations");
		
		final double rec3 = evalApp.getValue3() / score;
		Button btnFoodAvRating = (Button) findViewById(R.id.btnFoodAvRating); //Rec3
		if(rec3 > 1) btnFoodAvRating.setText("Adequate");
		else btnFoodAvRating.setText("See Recommendations");
		
		final double rec4 = evalApp.getValue4() / score;
		Button btnFoodAbRating = (Button) findViewById(R.id.btnFoodAbRating); //Rec4
		if(rec4 > 1)btnFoodAbRating.setText("Adequate");
		else btnFoodAbRating.setText("See Recommendations");
		
		// Value 5 has no rating button, so the ratio is skipped from rec4 to rec6.
		final double rec6 = evalApp.getValue6() / score;
		Button btnInterDistRating = (Button) findViewById(R.id.btnInterDistRating); //Rec6
		if(rec6 > 1)btnInterDistRating.setText("Adequate");
		else btnInterDistRating.setText("See Recommendations");
		
		final double rec7 = evalApp.getValue7() / score;
		Button btnInterDivRating = (Button) findViewById(R.id.btnInterDivRating); //Rec7
		if(rec7 > 1)btnInterDivRating.setText("Adequate");
		else btnInterDivRating.setText("See Recommendations");
		    
		
		// This threshold is separate from the Excellent band. A score from 0.75 up to just under
		// 0.85 is rated Excellent but still shows the per-parameter rows. INVISIBLE hides the rows
		// but keeps their space in the layout.
		if (score >= 0.85){
			TextView txRecommendations = (TextView) findViewById(R.id.txRecommendations); 
			txRecommendations.setText("No improvement needed at this time. Continue evaluating habitat regularly.");
			RelativeLayout rlNesting = (RelativeLayout) findViewById(R.id.rlNesting);
			rlNesting.setVisibility(View.INVISIBLE);
			RelativeLayout rlWoody = (RelativeLayout) findViewById(R.id.rlWoody);
			rlWoody.setVisibility(View.INVISIBLE);
			RelativeLayout rlFoodAb = (RelativeLayout) findViewById(R.id.rlFoodAb);
			rlFoodAb.setVisibility(View.INVISIBLE);
			RelativeLayout rlFoodAv = (RelativeLayout) findViewById(R.id.rlFoodAv);
			rlFoodAv.setVisibility(View.INVISIBLE);
			RelativeLayout rlInterDist = (RelativeLayout) findViewById(R.id.rlInterDist);
			rlInterDist.setVisibility(View.INVISIBLE);
			RelativeLayout rlInterDiv = (RelativeLayout) findViewById(R.id.rlInterDiv);
			rlInterDiv.setVisibility(View.INVISIBLE);
		}
		
		
		
		//set up buttons to view recommendations and restart
			//just starts the ActivityRecommendations for each button
		btnNestingRating.setOnClickListener(new View.OnClickListener(){
			 public void onClick(View v) {
				 // Every rating button opens the same recommendations screen without extras, so
				 // that screen is not told which parameter was tapped.
				 Intent intent = new Intent(getApplicationContext(), ActivityRecommendations.class);
		         startActivity(intent);
			 }
		 });
		
		btnWoodyRating.setOnClickListener(new View.OnClickListener(){
			 public void onClick(View v) {
				 Intent intent = new Intent(getApplicationContext(), ActivityRecommendations.class);
		         startActivity(intent);
			 }
		 });
		
		btnFoodAbRating.setOnClickListener(new View.OnClickListener(){
			 public void onClick(View v) {
				 Intent intent = new Intent(getApplicationContext(), ActivityRecommendations.class);
		         startActivity(intent);
			 }
		 });
		
		btnFoodAvRating.setOnClickListener(new View.OnClickListener(){
			 public void onClick(View v) {
				 Intent intent = new Intent(getApplicationContext(), ActivityRecommendations.class);
		         startActivity(intent);
			 }
		 });
		
		btnInterDistRating.setOnClickListener(new View.OnClickListener(){
			 public void onClick(View v) {
				 Intent intent = new Intent(getApplicationContext(), ActivityRecommendations.class);
		         startActivity(intent);
			 }
		 });
		
		btnInterDivRating.setOnClickListener(new View.OnClickListener(){
			 public void onClick(View v) {
				 Intent intent = new Intent(getApplicationContext(), ActivityRecommendations.class);
		         startActivity(intent);
			 }
		 });
		
		ibtnRestart.setOnClickListener(new View.OnClickListener(){
			 public void onClick(View v) {
				 // Nothing stored is cleared here. Each form overwrites its own value when its
				 // Next is pressed.
				 Intent intent = new Intent(getApplicationContext(), ActivityArea.class);
		         startActivity(intent);
			 }
		 });
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_activity_evaluation, menu);
		return true;
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		// The settings item is consumed without any action.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
