/*
 * Shows the closing page of the habitat evaluation: seven headed, HTML-formatted advice sections,
 * each hidden when its matching stored value in HabitatEvalApp exceeds the stored score. All text
 * is set and every view is looked up in onCreate before any visibility check, so the checks can
 * only turn sections off. A restart button opens ActivityArea for a new run.
 */
package edu.jalvadex.agrilife.bobwhitehabitatevaluation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class ActivityRecommendations extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommendations);
		
		ImageButton ibtnRestart = (ImageButton) findViewById(R.id.ibtnRestart);
		
		TextView txNesting = (TextView) findViewById(R.id.txNesting);
		// Html.fromHtml turns the tags into styled spans: an underlined bold heading, smaller body
		// text, and <br/> line breaks that separate each dash item.
		txNesting.setText(Html.fromHtml("<u><b>Nesting Cover</b></u><br/> <small>- " +
		                      "For inadequate nesting cover, reduce or remove livestock to allow grasses to recover from grazing " +
		                      "and maintain vegetation at least 8 inches high.<br/><br/> " +
		                      "- If brush densities are reducing nesting sites, consider removing brush by mechanical or chemical " +
		                      "means to allow grass growth.<br/></small>"));
		
		TextView txWoody = (TextView) findViewById(R.id.txWoody);
		txWoody.setText(Html.fromHtml("<u><b>Woody Cover</b></u><br/> <small>- If woody cover is above 40%, remove brush selectively " +
		                      "to leave desirable species and maintain adequate ground cover.<br/><br/> - If woody cover is low, is " +
		                      "there adequate nesting cover and screening cover that will offset lack of brush?<br/><br/> - If woody " +
		                      "cover is too low, you can half-cut mesquite and encourage regrowth of desirable woody species. Artificial " +
		                      "structures (e.g., old farm equipment, post piles) may also function as cover.<br/></small>"));
		
		TextView txFoodAbun = (TextView) findViewById(R.id.txFoodAbun);
		txFoodAbun.setText(Html.fromHtml("<u><b>Food Abundance and Variety</b></u><br/> <small>- Are desirable forbs present only " +
		                      "(or primarily) in protected areas from grazing?<br/><br/> - Are desirable perennial forbs heavily grazed?<br/><br/> " +
		                      "- If grass cover is high, increase grazing pressure to allow forb growth.<br/><br/> - Consider disking in winter to stimulate " +
		                      "forb growth or planting food plots.<br/><br/> - Prescribed burning can be used to rejuvenate plants and stimulate different " +
		                      "species.<br/></small>"));
		
		TextView txFoodAvail = (TextView) findViewById(R.id.txFoodAvail);
		txFoodAvail.setText(Html.fromHtml("<u><b>Food Availability</b></u><br/> <small>- If food sources are limited, consider disking to " +
							  "stimulate forb growth, planting food plots, or supplemental feeding.<br/></small>"));
		
		TextView txWater = (TextView) findViewById(R.id.txWater);
		txWater.setText(Html.fromHtml("<u><b>Water</b></u><br/> <small>- Is additional water development needed and feasible?<br/><br/> " +
		                  "- Can rainwater harvesting or trough overflows be used to enhance habitat quality?<br/></small>"));
		
		TextView txInterDisp = (TextView) findViewById(R.id.txInterDisp);
		txInterDisp.setText(Html.fromHtml("<u><b>Interspersion Distribution</b></u><br/> <small>- Would additional brush management degrade " +
		                      "or enhance this site for quail?<br/><br/> - Would half-cutting mesquites provide additional cover?<br/></small>"));
		
		TextView txInterDiv = (TextView) findViewById(R.id.txInterDiv);
		txInterDiv.setText(Html.fromHtml("<u><b>Interspersion Diversity</b></u><br/> <small>- Would selective brush control increase " +
		                      "diversity?<br/></small>"));
		
		
		// Hide sections that are not needed
		HabitatEvalApp evalApp = ((HabitatEvalApp) getApplication()); // Global variables
		
		// Each check divides a stored value by the stored score and hides a section only when the
		// ratio is above 1, i.e. the value exceeds the score; equality keeps it shown. Example:
		// value1 0.6 with score 0.5 gives 1.2, so nesting advice is hidden, while 0.4 gives 0.8
		// and stays shown. Because these are doubles, a score of 0 never throws: a positive value
		// gives Infinity and hides the section, and 0/0 gives NaN, which compares false and leaves
		// it shown.
		if ((evalApp.getValue1() / evalApp.getScore()) > 1.00) {
			txNesting.setVisibility(View.GONE);
		}
		if ((evalApp.getValue2() / evalApp.getScore()) > 1.00) {
			txWoody.setVisibility(View.GONE);
		}
		// value3 controls the Food Availability view and value4 the Food Abundance view, the
		// reverse of the order in which the two texts are built above.
		if ((evalApp.getValue3() / evalApp.getScore()) > 1.00) {
			txFoodAvail.setVisibility(View.GONE);
		}
		if ((evalApp.getValue4() / evalApp.getScore()) > 1.00) {
			txFoodAbun.setVisibility(View.GONE);
		}
		// value5 is the water fraction saved by the water screen, 0.30 to 1.00 after its 30%
		// floor; with a positive score below 0.30, such as 0.25, this section is always hidden
		// since 0.30 / 0.25 = 1.2.
		if ((evalApp.getValue5() / evalApp.getScore()) > 1.00) {
			txWater.setVisibility(View.GONE);
		}
		if ((evalApp.getValue6() / evalApp.getScore()) > 1.00) {
			txInterDisp.setVisibility(View.GONE);
		}
		if ((evalApp.getValue7() / evalApp.getScore()) > 1.00) {
			txInterDiv.setVisibility(View.GONE);
		}
		
		// Restart opens ActivityArea with no intent flags and leaves every stored HabitatEvalApp
		// value as it is.
		ibtnRestart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Start over at the area activity
				Intent intent = new Intent(getApplicationContext(), ActivityArea.class);
				
				startActivity(intent);
			}
		});
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_activity_recommendations, menu);
		// Returning true makes the inflated menu display.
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
			// The settings item is consumed with no action taken; any other item, such as Home/Up,
			// falls through to the default handling.
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}
}
