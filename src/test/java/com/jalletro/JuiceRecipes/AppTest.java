package com.jalletro.JuiceRecipes;

import org.junit.After;

import java.lang.reflect.Method;

/**
 * Base of the app's Robolectric tests. JuiceApplication starts Parse once per process, but
 * Robolectric makes a new Application for each test in the same class loader.
 */
public abstract class AppTest {

	@After
	public void resetParse() throws Exception {
		// The reset is not public, so reflection reaches it; clearing it lets the next test's
		// Application initialize Parse again.
		Method reset = Class.forName("com.parse.ParsePlugins").getDeclaredMethod("reset");
		reset.setAccessible(true);
		reset.invoke(null);
	}
}
