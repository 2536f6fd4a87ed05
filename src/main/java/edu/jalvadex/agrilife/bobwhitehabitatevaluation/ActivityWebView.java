/*
 * Displays one bundled HTML help page chosen by the "viewingPage" string extra, setting a matching
 * title and, for some pages, showing buttons that lead onward. Both buttons start hidden; the
 * introduction page shows both, and the nesting cover and interspersion pages reuse the
 * photo-points button, relabelled, to open the cover survey page. Pages without buttons drop the
 * web view's bottom margin to zero so it fills the space the buttons would take. Onward buttons
 * launch a fresh instance of this same activity with a different key.
 */
package edu.jalvadex.agrilife.bobwhitehabitatevaluation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

public class ActivityWebView extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		
		WebView webView = (WebView) findViewById(R.id.webView);
		TextView lblPageTitle = (TextView) findViewById(R.id.lblPageTitle);
		Button btnPhotoPoints = (Button) findViewById(R.id.btnPhotoPoints);
		Button btnStart = (Button) findViewById(R.id.btnStart);
		btnPhotoPoints.setVisibility(View.GONE);
		btnStart.setVisibility(View.GONE);
		
		// Provide layout params / LayoutParams, in order to change bottom margin size when hiding/showing buttons
		ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
		
		// A missing extra gives null, and switching on a null String throws NullPointerException;
		// an unknown key matches no case, leaving an empty web view, the layout's default title
		// and both buttons hidden.
		String viewingPage = getIntent().getStringExtra("viewingPage");
		switch (viewingPage) {
			case "introduction":
				webView.loadUrl("file:///android_asset/www/Introduction.html");
				lblPageTitle.setText("Introduction");
				
				// This page keeps the layout's bottom margin, since both buttons are shown.
				btnPhotoPoints.setVisibility(View.VISIBLE);
				btnStart.setVisibility(View.VISIBLE);
				btnPhotoPoints.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Show the photo points page
						Intent intent = new Intent(getApplicationContext(), ActivityWebView.class);
						intent.putExtra("viewingPage","photopoints");
						
						startActivity(intent);
					}
				});
				btnStart.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Start the evaluation at the area activity
						Intent intent = new Intent(getApplicationContext(), ActivityArea.class);
						
						startActivity(intent);
					}
				});
				break;
				
			case "photopoints":
				webView.loadUrl("file:///android_asset/www/PhotoPoints.html");
				lblPageTitle.setText("Photo Points");
				
				// setLayoutParams is needed to apply the changed margin; editing p alone does not
				// request a new layout.
				p.bottomMargin = 0;
				webView.setLayoutParams(p); // Re-initialize newly re-sized webview
				break;
				
			case "plantspecieslist":
				webView.loadUrl("file:///android_asset/www/PlantSpeciesList.html");
				lblPageTitle.setText("Plant Species List");
				
				p.bottomMargin = 0;
				webView.setLayoutParams(p);
				break;
				
			case "nestingcoverinfo":
				webView.loadUrl("file:///android_asset/www/NestingCover.html");
				lblPageTitle.setText("Nesting Cover");
				
				btnPhotoPoints.setVisibility(View.VISIBLE);
				// The photo-points button is reused with new text and a listener that opens the
				// cover survey instead; the margin stays as laid out because the button is
				// visible.
				btnPhotoPoints.setText("Cover Survey");
				btnPhotoPoints.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Show the cover survey page
						Intent intent = new Intent(getApplicationContext(), ActivityWebView.class);
						intent.putExtra("viewingPage","coversurvey");
						
						startActivity(intent);
					}
				});
				break;
				
			case "coversurvey":
				webView.loadUrl("file:///android_asset/www/CoverSurvey.html");
				lblPageTitle.setText("Cover Survey");
				
				p.bottomMargin = 0;
				webView.setLayoutParams(p);
				break;
				
			case "woodycoverinfo":
				webView.loadUrl("file:///android_asset/www/WoodyCover.html");
				lblPageTitle.setText("Woody Cover");
				
				p.bottomMargin = 0;
				webView.setLayoutParams(p);
				break;
				
			case "foodinfo":
				webView.loadUrl("file:///android_asset/www/Food.html");
				lblPageTitle.setText("Food");
				
				p.bottomMargin = 0;
				webView.setLayoutParams(p);
				break;
				
			case "waterinfo":
				webView.loadUrl("file:///android_asset/www/Water.html");
				lblPageTitle.setText("Water");
				
				p.bottomMargin = 0;
				webView.setLayoutParams(p);
				break;
				
			case "interspersioninfo":
				webView.loadUrl("file:///android_asset/www/Interspersion.html");
				lblPageTitle.setText("Interspersion");
				
				btnPhotoPoints.setVisibility(View.VISIBLE);
				btnPhotoPoints.setText("Cover Survey");
				// Same reuse as on the nesting cover page, so the cover survey is reachable from
				// both pages.
				btnPhotoPoints.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Show the cover survey page
						Intent intent = new Intent(getApplicationContext(), ActivityWebView.class);
						intent.putExtra("viewingPage","coversurvey");
						
						startActivity(intent);
					}
				});
				break;
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_activity_webview, menu);
		// Returning true shows the inflated menu.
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
			// Settings is consumed without action; other items go to the default handler.
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}
}
