/*
 * Robolectric tests of the score and recommendation screens and of the whole form sequence.
 * Helpers write the seven values straight into the shared HabitatEvalApp, build ActivityEvaluation
 * or ActivityRecommendations over them, and follow started intents into the next screen. The tests
 * check the averaged score, its rating band, which parts read Adequate or are hidden, and that
 * every screen consumes its settings item.
 */
package edu.jalvadex.agrilife.bobwhitehabitatevaluation;

import static edu.jalvadex.agrilife.bobwhitehabitatevaluation.ActivityWebViewTest.next;
import static edu.jalvadex.agrilife.bobwhitehabitatevaluation.FormsTest.app;
import static edu.jalvadex.agrilife.bobwhitehabitatevaluation.FormsTest.btnNext;
import static edu.jalvadex.agrilife.bobwhitehabitatevaluation.FormsTest.check;
import static edu.jalvadex.agrilife.bobwhitehabitatevaluation.FormsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {

	/**
	 * The first seven arguments are stored in order as value 1 to value 7, so at least seven must
	 * be passed.
	 */
	static void store(double... values) {
		HabitatEvalApp app = app();
		app.setValue1(values[0]);
		app.setValue2(values[1]);
		app.setValue3(values[2]);
		app.setValue4(values[3]);
		app.setValue5(values[4]);
		app.setValue6(values[5]);
		app.setValue7(values[6]);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Values are stored before the screen is built, because the evaluation shows its results as
	 * soon as setup completes.
	 */
	static Activity evaluate(double... values) {
		store(values);
		return Robolectric.buildActivity(ActivityEvaluation.class).setup().get();
	}

	static Activity follow(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// The class named in the intent is loaded reflectively and built with that same intent, so
		// extras such as viewingPage carry over.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static void assertShown(Activity activity, int[] ids, int visibility) {
		for (int id : ids) {
			assertEquals(visibility, activity.findViewById(id).getVisibility());
		}
	}

	@Test
	public void evaluationRatesEachPartAgainstTheAverage() {
		// The values sum to 4.17, so the score is 4.17 / 7, about 0.596, shown as 0.60 and rated
		// Good; parts at or above it (values 1, 2 and 7) read Adequate, while values 3, 4 and 6 at
		// 0.33, 0 and 0.5 read See Recommendations.
		Activity evaluation = evaluate(1, 0.67, 0.33, 0, 1, 0.5, 0.67);
		assertEquals("0.60", text(evaluation, R.id.txScore));
		assertEquals("Good", text(evaluation, R.id.txRating));
		assertEquals(4.17 / 7, app().getScore(), 1e-9);
		assertEquals("Adequate", text(evaluation, R.id.btnNestingRating));
		assertEquals("Adequate", text(evaluation, R.id.btnWoodyRating));
		assertEquals("See Recommendations", text(evaluation, R.id.btnFoodAvRating));
		assertEquals("See Recommendations", text(evaluation, R.id.btnFoodAbRating));
		assertEquals("See Recommendations", text(evaluation, R.id.btnInterDistRating));
		assertEquals("Adequate", text(evaluation, R.id.btnInterDivRating));
		assertShown(evaluation, new int[] {R.id.rlNesting, R.id.rlInterDiv}, View.VISIBLE);
		
		// A See Recommendations button opens the recommendations screen, and restart returns to
		// the area screen.
		evaluation.findViewById(R.id.btnInterDistRating).performClick();
		next(evaluation, ActivityRecommendations.class);
		evaluation.findViewById(R.id.ibtnRestart).performClick();
		next(evaluation, ActivityArea.class);
	}

	@Test
	public void ratingBandsIncludeTheirLowerEdge() {
		// Each band keeps its lower edge: 0.75 is Excellent, 0.5 Good, 0.25 Fair, while 0.24 falls
		// to Poor.
		assertEquals("Excellent", text(evaluate(0.75, 0.75, 0.75, 0.75, 0.75, 0.75, 0.75), R.id.txRating));
		assertEquals("Good", text(evaluate(0.5, 0.5, 0.5, 0.5, 0.5, 0.5, 0.5), R.id.txRating));
		assertEquals("Fair", text(evaluate(0.25, 0.25, 0.25, 0.25, 0.25, 0.25, 0.25), R.id.txRating));
		assertEquals("Poor", text(evaluate(0.24, 0.24, 0.24, 0.24, 0.24, 0.24, 0.24), R.id.txRating));
	}

	@Test
	public void highScoreNeedsNoImprovementAndHidesTheRows() {
		// The average is 5.97 / 7, about 0.85, so Excellent; all six rows are hidden even though
		// value 4 at 0.67 lies below the score.
		Activity evaluation = evaluate(1, 1, 1, 0.67, 0.3, 1, 1);
		assertEquals("Excellent", text(evaluation, R.id.txRating));
		assertTrue(text(evaluation, R.id.txRecommendations).startsWith("No improvement needed"));
		assertShown(evaluation, new int[] {R.id.rlNesting, R.id.rlWoody, R.id.rlFoodAv, R.id.rlFoodAb, R.id.rlInterDist, R.id.rlInterDiv}, View.INVISIBLE);
	}

	@Test
	public void recommendationsHideThePartsAboveTheScore() {
		// With the score set to 0.6, parts above it (0.8, 1 and 0.67) are gone, while nesting at
		// exactly 0.6 stays visible along with the lower parts.
		store(0.6, 0.8, 1, 0.33, 0.3, 0.67, 0.4);
		app().setScore(0.6);
		Activity recommendations = Robolectric.buildActivity(ActivityRecommendations.class).setup().get();
		assertShown(recommendations, new int[] {R.id.txWoody, R.id.txFoodAvail, R.id.txInterDisp}, View.GONE);
		assertShown(recommendations, new int[] {R.id.txNesting, R.id.txFoodAbun, R.id.txWater, R.id.txInterDiv}, View.VISIBLE);
		// Hidden sections still carry their headed text.
		assertTrue(text(recommendations, R.id.txFoodAvail).startsWith("Food Availability"));
		assertTrue(text(recommendations, R.id.txFoodAbun).startsWith("Food Abundance"));
		assertTrue(text(recommendations, R.id.txInterDisp).startsWith("Interspersion Distribution"));
		recommendations.findViewById(R.id.ibtnRestart).performClick();
		next(recommendations, ActivityArea.class);
	}

	@Test
	public void wholeProgramFromStartToRecommendations() throws Exception {
		// Runs launcher, introduction, area and then each form, following every started intent
		// rather than building screens directly.
		Activity screen = follow(Robolectric.buildActivity(ActivityMain.class).setup().get());
		screen.findViewById(R.id.btnStart).performClick();
		screen = follow(screen);
		btnNext(screen).performClick();
		// The first pass fills nesting cover, the second woody cover.
		String[] percentages = {"80", "40"};
		for (String percentage : percentages) {
			screen = follow(screen);
			type(screen, percentage);
			btnNext(screen).performClick();
		}
		screen = follow(screen);
		check(screen, R.id.rdGroup, R.id.rdHigh);
		check(screen, R.id.rdGroup2, R.id.rdMedium2);
		btnNext(screen).performClick();
		screen = follow(screen);
		type(screen, "50");
		btnNext(screen).performClick();
		screen = follow(screen);
		type(screen, "60");
		check(screen, R.id.rdGroup, R.id.rdLow);
		btnNext(screen).performClick();
		
		// Water 50 is stored as 0.5 and the interspersion percentage as 0.6; the score is expected
		// as 0.61, which leaves interspersion distribution at 0.6 below it.
		screen = follow(screen);
		assertEquals(ActivityEvaluation.class, screen.getClass());
		assertEquals("0.61", text(screen, R.id.txScore));
		assertEquals("See Recommendations", text(screen, R.id.btnInterDistRating));
		screen.findViewById(R.id.btnInterDistRating).performClick();
		screen = follow(screen);
		// Parts above the score, such as nesting at 0.8 and food availability at 1, are gone;
		// woody cover at 0.4 and interspersion distribution at 0.6 remain.
		assertShown(screen, new int[] {R.id.txNesting, R.id.txFoodAvail, R.id.txFoodAbun}, View.GONE);
		assertShown(screen, new int[] {R.id.txWoody, R.id.txWater, R.id.txInterDisp, R.id.txInterDiv}, View.VISIBLE);
	}

	@Test
	public void everyScreenConsumesItsSettingsItem() {
		// Every screen, the introduction page included, is checked for the same one-item menu.
		Activity[] screens = {
			ActivityWebViewTest.open("introduction"),
			Robolectric.buildActivity(ActivityArea.class).setup().get(),
			Robolectric.buildActivity(ActivityNestingCover.class).setup().get(),
			Robolectric.buildActivity(ActivityWoodyCover.class).setup().get(),
			Robolectric.buildActivity(ActivityFood.class).setup().get(),
			Robolectric.buildActivity(ActivityWater.class).setup().get(),
			Robolectric.buildActivity(ActivityInterspersion.class).setup().get(),
			Robolectric.buildActivity(ActivityEvaluation.class).setup().get(),
			Robolectric.buildActivity(ActivityRecommendations.class).setup().get(),
		};
		for (Activity screen : screens) {
			RoboMenu menu = new RoboMenu(screen);
			assertTrue(screen.onCreateOptionsMenu(menu));
			assertEquals(1, menu.size());
			MenuItem item = menu.findItem(R.id.action_settings);
			assertEquals("Settings", item.getTitle().toString());
			// Selecting settings returns true, so each screen treats the item as handled.
			assertTrue(screen.onOptionsItemSelected(item));
		}
	}
}
