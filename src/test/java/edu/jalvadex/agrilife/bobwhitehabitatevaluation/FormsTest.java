/*
 * Robolectric tests of the input forms. Helpers type into the shared editText, check radio
 * buttons, and assert the refused state of a visible error label with Next disabled. Each test
 * drives one form through bad and good input, reads what it stored in the shared HabitatEvalApp,
 * and checks which screen or info page its buttons start.
 */
package edu.jalvadex.agrilife.bobwhitehabitatevaluation;

import static edu.jalvadex.agrilife.bobwhitehabitatevaluation.ActivityWebViewTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FormsTest {

	static HabitatEvalApp app() {
		// Under Robolectric the running application is the HabitatEvalApp that the forms write to.
		return (HabitatEvalApp) RuntimeEnvironment.getApplication();
	}

	/**
	 * Setting the text fires the form's text watcher, so validation runs as if the user typed.
	 */
	static void type(Activity activity, String text) {
		((EditText) activity.findViewById(R.id.editText)).setText(text);
	}

	static void check(Activity activity, int group, int button) {
		((RadioGroup) activity.findViewById(group)).check(button);
	}

	static Button btnNext(Activity activity) {
		return (Button) activity.findViewById(R.id.btnNext);
	}

	static void assertRefused(Activity activity) {
		assertEquals(View.VISIBLE, activity.findViewById(R.id.lblErrorMsg).getVisibility());
		assertFalse(btnNext(activity).isEnabled());
	}

	/**
	 * Clicks the button and expects a page screen opened with the given viewingPage key.
	 */
	static void assertOpensPage(Activity activity, int button, String page) {
		activity.findViewById(button).performClick();
		assertEquals(page, next(activity, ActivityWebView.class).getStringExtra("viewingPage"));
	}

	@Test
	public void areaNextOpensNestingCover() {
		Activity area = Robolectric.buildActivity(ActivityArea.class).setup().get();
		btnNext(area).performClick();
		next(area, ActivityNestingCover.class);
	}

	static void checkCoverForm(Activity activity, Class<?> nextScreen, String page) {
		// Typing 5 before clearing makes the empty entry an edit away from a real value, reaching
		// the watcher's empty-input branch.
		type(activity, "5");
		type(activity, "");
		assertRefused(activity);
		type(activity, "101");
		assertRefused(activity);
		// An eleven-digit entry parses to a large number and is refused as out of range.
		type(activity, "12345678901");
		assertRefused(activity);
		type(activity, "45");
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.lblErrorMsg).getVisibility());
		// 45 is accepted here and read back later as 0.45.
		btnNext(activity).performClick();
		next(activity, nextScreen);
		assertOpensPage(activity, R.id.ibtnInfo, page);
	}

	@Test
	public void coverFormsSaveTheirPercentageAsAFraction() {
		checkCoverForm(Robolectric.buildActivity(ActivityNestingCover.class).setup().get(), ActivityWoodyCover.class, "nestingcoverinfo");
		assertEquals(0.45, app().getValue1(), 1e-9);
		checkCoverForm(Robolectric.buildActivity(ActivityWoodyCover.class).setup().get(), ActivityFood.class, "woodycoverinfo");
		assertEquals(0.45, app().getValue2(), 1e-9);
	}

	@Test
	public void foodNeedsBothGroupsAndSavesTheirLevels() {
		Activity food = Robolectric.buildActivity(ActivityFood.class).setup().get();
		// One group alone leaves Next disabled; with both set, high stores 1 and the second
		// group's low stores 0.33.
		check(food, R.id.rdGroup, R.id.rdHigh);
		assertFalse(btnNext(food).isEnabled());
		check(food, R.id.rdGroup2, R.id.rdLow2);
		assertTrue(btnNext(food).isEnabled());
		btnNext(food).performClick();
		assertEquals(1, app().getValue3(), 1e-9);
		assertEquals(0.33, app().getValue4(), 1e-9);
		next(food, ActivityWater.class);
		assertOpensPage(food, R.id.btnPlantSpecies, "plantspecieslist");
		assertOpensPage(food, R.id.ibtnInfo, "foodinfo");
	}

	@Test
	public void waterCountsBelowThirtyAsThirtyAndRefusesBadEntries() {
		Activity water = Robolectric.buildActivity(ActivityWater.class).setup().get();
		btnNext(water).performClick();
		assertRefused(water);
		assertNull(shadowOf(water).getNextStartedActivity());
		// A lone minus sign is refused like an empty or out-of-range entry.
		type(water, "-");
		assertRefused(water);
		type(water, "101");
		assertRefused(water);
		// Entries below thirty are stored as 0.30, while 65 is stored as 0.65.
		type(water, "20");
		btnNext(water).performClick();
		assertEquals(0.30, app().getValue5(), 1e-9);
		type(water, "65");
		btnNext(water).performClick();
		assertEquals(0.65, app().getValue5(), 1e-9);
		// Both accepted clicks queued a launch; next() checks the first of them.
		next(water, ActivityInterspersion.class);
		assertOpensPage(water, R.id.ibtnInfo, "waterinfo");
	}

	@Test
	public void interspersionNeedsBothAnswersAndRefusesOutOfRangeOnNext() {
		Activity inter = Robolectric.buildActivity(ActivityInterspersion.class).setup().get();
		type(inter, "12345678901");
		assertRefused(inter);
		// Out-of-range 150 with a chosen level is still refused on the Next click, and no screen
		// starts.
		type(inter, "150");
		check(inter, R.id.rdGroup, R.id.rdMedium);
		btnNext(inter).performClick();
		assertRefused(inter);
		assertNull(shadowOf(inter).getNextStartedActivity());
		
		inter = Robolectric.buildActivity(ActivityInterspersion.class).setup().get();
		type(inter, "45");
		// A valid percentage alone leaves Next disabled until a level is chosen; medium is stored
		// as 0.67 in value 7.
		assertFalse(btnNext(inter).isEnabled());
		check(inter, R.id.rdGroup, R.id.rdMedium);
		btnNext(inter).performClick();
		assertEquals(0.45, app().getValue6(), 1e-9);
		assertEquals(0.67, app().getValue7(), 1e-9);
		next(inter, ActivityEvaluation.class);
		assertOpensPage(inter, R.id.ibtnInfo, "interspersioninfo");
	}
}
