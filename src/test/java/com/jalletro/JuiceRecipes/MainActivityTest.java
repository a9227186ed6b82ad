package com.jalletro.JuiceRecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Parse is started once per process, but Robolectric makes a new Application for each test.
	 */
	@After
	public void resetParse() throws Exception {
		Method reset = Class.forName("com.parse.ParsePlugins").getDeclaredMethod("reset");
		reset.setAccessible(true);
		reset.invoke(null);
	}

	@Test
	public void launchListsTheBundledRecipes() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);

		assertEquals("Juice Recipes",
				((TextView) activity.findViewById(R.id.tv_nwname)).getText().toString());
		GridView grid = (GridView) activity.findViewById(R.id.mainListView);
		String[] titles = { "Orange Carrot Juice", "Watermelon Mint Cooler",
				"Green Apple Spinach Juice", "Pineapple Ginger Juice", "Beetroot Berry Juice" };
		assertEquals(titles.length, grid.getAdapter().getCount());
		for (int i = 0; i < titles.length; i++) {
			TextView item = (TextView) grid.getAdapter().getView(i, null, grid);
			assertEquals(titles[i], item.getText().toString());
		}
		assertTrue(activity.getDatabasePath("sharbat.db").exists());
	}
}
