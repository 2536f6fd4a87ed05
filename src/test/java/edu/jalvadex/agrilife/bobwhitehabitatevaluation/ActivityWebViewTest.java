/*
 * Robolectric tests of the screen that shows bundled HTML pages. Helpers open it with a
 * viewingPage key, pop the next started intent and check its target class, and compare the loaded
 * asset URL and title label. The tests drive the launcher into the introduction and walk a table
 * of info pages through those helpers.
 */
package edu.jalvadex.agrilife.bobwhitehabitatevaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityWebViewTest {

	/**
	 * Builds the page screen through its setup lifecycle with the given key as the viewingPage
	 * extra.
	 */
	static ActivityWebView open(String page) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWebView.class);
		intent.putExtra("viewingPage", page);
		return Robolectric.buildActivity(ActivityWebView.class, intent).setup().get();
	}

	static Intent next(Activity activity, Class<?> expected) {
		// getNextStartedActivity removes the intent it returns, so successive calls check
		// successive launches in order.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// The intent is returned so callers can read its extras.
		return intent;
	}

	static void assertPage(ActivityWebView activity, String file, String title) {
		WebView webView = (WebView) activity.findViewById(R.id.webView);
		assertEquals("file:///android_asset/www/" + file, shadowOf(webView).getLastLoadedUrl());
		assertEquals(title, ((TextView) activity.findViewById(R.id.lblPageTitle)).getText().toString());
	}

	@Test
	public void startOpensIntroductionWhoseButtonsOpenAreaAndPhotoPoints() {
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		Intent intent = next(main, ActivityWebView.class);
		// The launcher must finish after handing off to the introduction.
		assertTrue(main.isFinishing());
		ActivityWebView intro = Robolectric.buildActivity(ActivityWebView.class, intent).setup().get();
		assertPage(intro, "Introduction.html", "Introduction");
		Button btnPhotoPoints = (Button) intro.findViewById(R.id.btnPhotoPoints);
		Button btnStart = (Button) intro.findViewById(R.id.btnStart);
		assertEquals(View.VISIBLE, btnPhotoPoints.getVisibility());
		assertEquals(View.VISIBLE, btnStart.getVisibility());
		
		// Start leads to the area screen, the first form; the photo points button opens another
		// page screen rather than a form.
		btnStart.performClick();
		next(intro, ActivityArea.class);
		btnPhotoPoints.performClick();
		assertEquals("photopoints", next(intro, ActivityWebView.class).getStringExtra("viewingPage"));
	}

	@Test
	public void eachInfoPageLoadsItsFileAndTitleWithOnlyItsButtons() {
		// Each row is key, file and title, plus, for pages that offer the cover survey, the
		// expected label of the reused photo points button.
		String[][] pages = {
			{"photopoints", "PhotoPoints.html", "Photo Points"},
			{"plantspecieslist", "PlantSpeciesList.html", "Plant Species List"},
			{"coversurvey", "CoverSurvey.html", "Cover Survey"},
			{"woodycoverinfo", "WoodyCover.html", "Woody Cover"},
			{"foodinfo", "Food.html", "Food"},
			{"waterinfo", "Water.html", "Water"},
			{"nestingcoverinfo", "NestingCover.html", "Nesting Cover", "Cover Survey"},
			{"interspersioninfo", "Interspersion.html", "Interspersion", "Cover Survey"},
		};
		for (String[] page : pages) {
			ActivityWebView activity = open(page[0]);
			assertPage(activity, page[1], page[2]);
			Button btnPhotoPoints = (Button) activity.findViewById(R.id.btnPhotoPoints);
			// The start button belongs to the introduction only and is gone on every info page.
			assertEquals(View.GONE, activity.findViewById(R.id.btnStart).getVisibility());
			// The bottom margin of the web view is kept above zero only where the extra button is
			// shown.
			int bottomMargin = ((ViewGroup.MarginLayoutParams) activity.findViewById(R.id.webView).getLayoutParams()).bottomMargin;
			if (page.length > 3) {
				// The cover survey button is shown above the kept margin and opens its page
				assertEquals(View.VISIBLE, btnPhotoPoints.getVisibility());
				assertEquals(page[3], btnPhotoPoints.getText().toString());
				assertTrue(bottomMargin > 0);
				btnPhotoPoints.performClick();
				assertEquals("coversurvey", next(activity, ActivityWebView.class).getStringExtra("viewingPage"));
			} else {
				// The page key is the failure message, so a mismatch names its row.
				assertEquals(page[0], View.GONE, btnPhotoPoints.getVisibility());
				assertEquals(0, bottomMargin);
			}
		}
	}
}
