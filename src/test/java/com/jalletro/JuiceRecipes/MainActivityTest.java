/*
 * Drives the home screen through Robolectric and checks what MainActivity shows and sends: the
 * five bundled recipe titles and the copied database, the intents fired by a grid tap and by two
 * floating menu buttons, the check_ad preference across resume and pause, the timer's life and
 * first tick, and Constant.isOnline. Each test builds its own activity, and AppTest resets Parse
 * after each one.
 */
package com.jalletro.JuiceRecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.TextView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

	@Test
	public void launchListsTheBundledRecipes() {
		// setupActivity runs create, start and resume, so the grid is filled and the database
		// copied before any assert runs.
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);

		assertEquals("Juice Recipes",
				((TextView) activity.findViewById(R.id.tv_nwname)).getText().toString());
		GridView grid = (GridView) activity.findViewById(R.id.mainListView);
		String[] titles = { "Orange Carrot Juice", "Watermelon Mint Cooler",
				"Green Apple Spinach Juice", "Pineapple Ginger Juice", "Beetroot Berry Juice" };
		assertEquals(titles.length, grid.getAdapter().getCount());
		for (int i = 0; i < titles.length; i++) {
			// A null convertView makes the adapter inflate a fresh row, so each text comes
			// straight from the item at that index.
			TextView item = (TextView) grid.getAdapter().getView(i, null, grid);
			assertEquals(titles[i], item.getText().toString());
		}
		assertTrue(activity.getDatabasePath("sharbat.db").exists());
	}

	@Test
	public void tappingARecipeOpensItsDetailScreen() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		GridView grid = (GridView) activity.findViewById(R.id.mainListView);

		// Position 3 and id 3 both point at the fourth title, and the intent's id extra is
		// expected to equal that index.
		grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(3, intent.getIntExtra("id", -1));
		assertEquals("Pineapple Ginger Juice", intent.getStringExtra("nwname"));
	}

	@Test
	public void seeMoreAppsOpensTheDeveloperPage() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);

		FloatingActionButton button = menuButton(activity, "See More Apps");
		// The label view is kept as a tag on the button under the library's fab_label id, so this
		// checks the text actually shown, not only the title.
		assertEquals("See More Apps", ((TextView) button
				.getTag(com.getbase.floatingactionbutton.R.id.fab_label)).getText().toString());
		button.performClick();

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper",
				intent.getDataString());
	}

	@Test
	public void rateUsSharesTheStoreLink() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);

		menuButton(activity, "Rate Us").performClick();

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		// The send intent travels inside the chooser as its EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("https://play.google.com/store/apps/details?id=com.jalletro.JuiceRecipes",
				share.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(share.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Juice Recipes"));
	}

	@Test
	public void checkAdFollowsResumeAndPause() {
		ActivityController<MainActivity> controller =
				Robolectric.buildActivity(MainActivity.class).setup();
		// setup has already resumed the activity, so check_ad reads 1 here, and pausing must turn
		// it to 0.
		assertEquals("1", checkAd(controller.get()));

		controller.pause();
		assertEquals("0", checkAd(controller.get()));
	}

	@Test
	public void leavingWithBackStopsTheTimer() {
		ActivityController<MainActivity> controller =
				Robolectric.buildActivity(MainActivity.class).setup();
		controller.get().onBackPressed();
		assertTrue(controller.get().isFinishing());
		controller.pause().stop().destroy();

		// java.util.Timer.schedule throws IllegalStateException on a cancelled timer, so reaching
		// the catch is the passing path and reaching fail means destroy left the timer running.
		try {
			controller.get().timer.schedule(new TimerTask() {
				@Override
				public void run() {
				}
			}, 0);
			fail("the timer still runs after the home screen is gone");
		} catch (IllegalStateException expected) {
		}
	}

	@Test
	public void timerTickLoadsAnInterstitial() throws InterruptedException {
		long created = System.currentTimeMillis();
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);

		// The first tick comes after 1 s and posts full_ad() to the main thread.
		for (int i = 0; i < 50 && activity.myTimerTask.scheduledExecutionTime() < created; i++) {
			Thread.sleep(100);
		}
		// scheduledExecutionTime reaches the creation time only once the task has run; the loop
		// waits up to 50 x 100 ms = 5 s for that, then one more sleep lets the tick finish posting
		// before the main looper is idled to run what it posted.
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();

		// Throws while no interstitial has been made; the stand-in never loads one to show.
		activity.displayInterstitial();
	}

	@Test
	public void isOnlineNeedsAConnectedNetwork() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);

		// Robolectric starts with a connected active network, so isOnline is true and no toast
		// appears; with no active network it returns false and toasts.
		assertTrue(Constant.isOnline(activity));
		assertNull(ShadowToast.getLatestToast());

		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		assertFalse(Constant.isOnline(activity));
		assertEquals("No Internet Connection.", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Returns the menu child whose title equals the given text and fails the test with an
	 * AssertionError when none does; a child with a null title never matches, since equals on null
	 * is false.
	 */
	private static FloatingActionButton menuButton(MainActivity activity, String title) {
		FloatingActionsMenu menu = (FloatingActionsMenu) activity.findViewById(R.id.right_labels);
		for (int i = 0; i < menu.getChildCount(); i++) {
			if (menu.getChildAt(i) instanceof FloatingActionButton
					&& title.equals(((FloatingActionButton) menu.getChildAt(i)).getTitle())) {
				return (FloatingActionButton) menu.getChildAt(i);
			}
		}
		throw new AssertionError("no menu button " + title);
	}

	/**
	 * Null when the preference has never been written.
	 */
	private static String checkAd(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString("check_ad", null);
	}
}
