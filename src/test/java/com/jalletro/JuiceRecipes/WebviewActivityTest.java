/*
 * Opens the recipe detail screen the way a tap on the home grid does and checks its ViewPager: the
 * start page taken from the intent, the page's title, text and picture, wrap-around of the next
 * and previous buttons, the back button and the check_ad preference on resume. Most tests start
 * through openRecipe, so the intent under test is the one a real tap builds.
 */
package com.jalletro.JuiceRecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest extends AppTest {

	@Test
	public void readsTheTappedRecipeWithItsPicture() throws InterruptedException {
		// Grid position 2 must open page 2 of the pager, holding the same recipe.
		WebviewActivity activity = openRecipe(2).get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.myfivepanelpager);

		assertEquals("Green Apple Spinach Juice",
				((TextView) activity.findViewById(R.id.tv_nwname)).getText().toString());
		assertEquals(2, pager.getCurrentItem());
		View page = currentPage(pager);
		assertEquals("Green Apple Spinach Juice", text(page, R.id.tv_title));
		assertTrue(text(page, R.id.tv_sms).startsWith("Ingredients: 2 green apples"));

		// Picasso decodes on its own threads and hands the picture over on the main looper.
		ImageView picture = (ImageView) page.findViewById(R.id.img_name);
		// Each round sleeps 20 ms for Picasso's threads and then runs main-looper work for up to
		// 100 ms; after 100 rounds the assert below fails instead of the test hanging.
		for (int i = 0; i < 100 && !isPicasso(picture.getDrawable()); i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		}
		assertTrue(isPicasso(picture.getDrawable()));
		// The jpg, resized and cropped to 350x250; the 48x48 ajax_loader shows until then.
		Bitmap bitmap = ((BitmapDrawable) picture.getDrawable()).getBitmap();
		assertEquals(350, bitmap.getWidth());
		assertEquals(250, bitmap.getHeight());
	}

	@Test
	public void opensPageOneWithoutAnId() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// The intent carries no id extra, so the screen is expected to fall back to page 1 rather
		// than 0.
		WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class,
				new Intent(main, WebviewActivity.class)).setup().get();

		assertEquals(1, ((ViewPager) activity.findViewById(R.id.myfivepanelpager)).getCurrentItem());
	}

	@Test
	public void nextAndPreviousWrapAround() {
		WebviewActivity activity = openRecipe(4).get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.myfivepanelpager);
		View next = activity.findViewById(R.id.img_next);
		View previous = activity.findViewById(R.id.img_pre);

		// From the last page (4) next wraps to 0 and previous from 0 wraps back to 4; the steps in
		// between move by one.
		next.performClick();
		assertEquals(0, pager.getCurrentItem());
		previous.performClick();
		assertEquals(4, pager.getCurrentItem());
		previous.performClick();
		assertEquals(3, pager.getCurrentItem());
		next.performClick();
		assertEquals(4, pager.getCurrentItem());
	}

	@Test
	public void swipeKeepsThePositionTheButtonsStepFrom() {
		WebviewActivity activity = openRecipe(0).get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.myfivepanelpager);

		// Moving the pager directly, as a swipe would, must change what next steps from: page 2
		// becomes 3, not 0 + 1 = 1.
		pager.setCurrentItem(2);
		activity.findViewById(R.id.img_next).performClick();

		assertEquals(3, pager.getCurrentItem());
	}

	@Test
	public void backFinishesTheScreen() {
		WebviewActivity activity = openRecipe(1).get();

		activity.findViewById(R.id.img_back).performClick();

		assertTrue(activity.isFinishing());
	}

	@Test
	public void checkAdIsSetOnResume() {
		ActivityController<WebviewActivity> controller = openRecipe(2);
		// Pausing and then resuming must still leave check_ad at 1, so the value is written on
		// resume.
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

	/** The page the pager shows: the child laid out at its scroll position. */
	private static View currentPage(ViewPager pager) {
		// Off-screen pages sit at other left offsets, so only the shown page matches the scroll
		// position; when none matches the test fails.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page at " + pager.getScrollX());
	}

	private static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	private static boolean isPicasso(Drawable drawable) {
		// Matching by class name tells Picasso's drawable apart from the placeholder, which the
		// loop in the first test waits to see replaced.
		return drawable != null
				&& drawable.getClass().getName().equals("com.squareup.picasso.PicassoDrawable");
	}
}
