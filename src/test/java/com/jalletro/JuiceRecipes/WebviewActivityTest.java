package com.jalletro.JuiceRecipes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest extends AppTest {

	@Test
	public void checkAdIsSetOnResume() {
		ActivityController<WebviewActivity> controller = openRecipe(2);
		controller.pause();
		controller.resume();

		assertEquals("1", PreferenceManager.getDefaultSharedPreferences(controller.get())
				.getString("check_ad", null));
	}

	/**
	 * Taps a recipe on the home screen, which copies the database, and starts the detail screen
	 * with the intent that the tap sends.
	 */
	private static ActivityController<WebviewActivity> openRecipe(int position) {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		GridView grid = (GridView) main.findViewById(R.id.mainListView);
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
		return Robolectric.buildActivity(WebviewActivity.class,
				shadowOf(main).getNextStartedActivity()).setup();
	}
}
