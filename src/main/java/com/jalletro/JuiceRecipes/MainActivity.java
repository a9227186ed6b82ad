/*
 * Main screen: copies the bundled SQLite file into the app's databases folder on first run, lists
 * its rows in a grid and opens WebviewActivity at the tapped position. A shared-preference flag
 * named check_ad carries the ad state: onCreate and onPause write "0", onResume writes "1", and
 * WebviewActivity writes the same key. A Timer reads the flag every 30 seconds; on "1" it loads
 * and shows a new interstitial, and on "2" it stops the timer. A floating action menu adds one
 * button for the developer's store page and one for sharing the app's store link.
 */
package com.jalletro.JuiceRecipes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.parse.ParseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings("unused")
public class MainActivity extends Activity {

	private Context _context;
	private GridView mainListView;
	TextView nwname;
	String DB_PATH = "";
	String DB_NAME = "sharbat.db";
	AdapterList adapterList;
	List<newslist> list;
	ImageView poppup;
	TextView gamename;
	private InterstitialAd interstitial;
	SharedPreferences shre;
	SharedPreferences.Editor edit;
	String check_ad;
	Timer timer;
	MyTimerTask myTimerTask;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		// The databases folder that DataBaseHelper opens DB_NAME from.
		DB_PATH = getDatabasePath(DB_NAME).getParent();
		bindView();
		shre = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
		edit = shre.edit();
		// Starts at "0"; onResume, which Android calls after onCreate, then commits "1".
		edit.putString("check_ad", "0");
		edit.commit();

		timer = new Timer();
		myTimerTask = new MyTimerTask();

		// First check after 1 second, then every 30 seconds (at 1 s, 31 s, 61 s and so on) until
		// cancelled.
		timer.schedule(myTimerTask, 1000, 30000);

		mainListView = (GridView) findViewById(R.id.mainListView);

		// Must run before the helper below opens DB_NAME, because the helper's onCreate builds no
		// tables.
		StoreDatabase();

		ParseAnalytics.trackAppOpened(getIntent());
		 DataBaseHelper db = new
		 DataBaseHelper(getApplicationContext(),DB_NAME,null,1);
		
		 // Kept in a field so the click listener can look up the tapped row's name.
		 list = db.getNewLIst();
		 adapterList = new AdapterList(this, R.layout.postitem, list);
		 mainListView.setAdapter(adapterList);
		 mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		 @Override
		 public void onItemClick(AdapterView<?> parent, View view, int position,
		 long id) {

		 String name = list.get(position).getName();
		 Intent intent = new Intent(MainActivity.this,
		 WebviewActivity.class);
		 // The grid position doubles as the starting page in WebviewActivity, whose detail list is
		 // read from the same table.
		 intent.putExtra("id", position);
		 intent.putExtra("nwname", name);
		 startActivity(intent);
		 }
		 });
		 shre = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
		 edit = shre.edit();
		 edit.putString("check_ad", "0");
		
		 banner_ad();

		final FloatingActionsMenu rightLabels = (FloatingActionsMenu) findViewById(R.id.right_labels);

		// Opens the developer's store page through an ACTION_VIEW intent.
		FloatingActionButton seeMoreApps = new FloatingActionButton(this);
		seeMoreApps.setTitle("See More Apps");
		seeMoreApps.setColorNormal(getResources().getColor(R.color.white));
		seeMoreApps.setColorPressed(getResources().getColor(R.color.white_pressed));
		seeMoreApps.setColorFilter(getResources().getColor(
				R.color.top_navigation_color));

		Bitmap bitmap_see_more = BitmapFactory.decodeResource(getResources(),
				R.drawable.see_more);
		seeMoreApps.setImageBitmap(bitmap_see_more);

		rightLabels.addButton(seeMoreApps);
		seeMoreApps.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Collapses the menu before leaving the screen.
				rightLabels.toggle();
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri
						.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
				startActivity(i);
			}

		});

		// Despite its title, this button opens a share chooser carrying the app's store link,
		// built from the package name.
		FloatingActionButton rateUs = new FloatingActionButton(this);
		rateUs.setTitle("Rate Us");
		rateUs.setColorNormal(getResources().getColor(R.color.white));
		rateUs
				.setColorPressed(getResources().getColor(R.color.white_pressed));
		rateUs.setColorFilter(getResources().getColor(
				R.color.top_navigation_color));
		Bitmap bitmap_star = BitmapFactory.decodeResource(getResources(),
				R.drawable.star_none);
		rateUs.setImageBitmap(bitmap_star);

		rightLabels.addButton(rateUs);
		rateUs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rightLabels.toggle();

				String shareBody = "https://play.google.com/store/apps/details?id="
						+ getPackageName();

				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name)
						+" (Open it in Google Play Store to Download the Application)");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
			}

		});

	}

	/**
	 * Runs on the Timer's background thread and hops to the UI thread, where the preference read
	 * and the ad calls happen.
	 */
	class MyTimerTask extends TimerTask {

		@Override
		public void run() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					
					check_ad = shre.getString("check_ad", "0");
					// WebviewActivity also writes "1" on resume, so ads keep being requested while
					// that screen is in front and this timer is still running.
					if (check_ad.equals("1")) {
						
						full_ad();
					} else if (check_ad.equals("2")) {
						// "2" stops all further ticks; cancelling from inside a task lets the
						// current run finish.
						timer.cancel();
					}
					

				}
			});

		}

	}

	/*
	 * copying database to the phone memory
	 */
	private void StoreDatabase() {
		File DbFile = new File(DB_PATH + "//" + DB_NAME);
		File DBDir = new File(DB_PATH);
		if (!DBDir.exists()) {
			DBDir.mkdir();
		}
		// An existing file is left untouched, so the asset is copied only once per install.
		if (DbFile.exists()) {
			System.out.println("file already exist ,No need to Create");
		} else {
			try {
				DbFile.createNewFile();

				System.out.println("File Created successfully");

				InputStream is = getAssets().open(DB_NAME);

				FileOutputStream fos = new FileOutputStream(DbFile);
				// Copies in 16384-byte chunks. read returns -1 at end of stream, and the count <=
				// 0 check turns that into the loop exit. A 40000-byte asset takes three reads of
				// 16384, 16384 and 7232 bytes.
				byte data[] = new byte[16384];

				while (true) {
					int count = is.read(data);
					if (count <= 0) {

						break;
					}
					fos.write(data, 0, count);
				}

				System.out.println("File succesfully placed on sdcard");

				fos.flush();
				fos.close();
				is.close();

			} catch (IOException e) {
				// Drop the partial file so the next launch copies the database again.
				DbFile.delete();
				e.printStackTrace();
			}
		}
	}

	public void bindView() {
		nwname = (TextView) findViewById(R.id.tv_nwname);
		nwname.setText(getString(R.string.app_name));
	}

	// Invoke displayInterstitial() when you are ready to display an interstitial.


	public void displayInterstitial() {

		// Shows the interstitial that full_ad created last, and only once it has finished loading.
		if (interstitial.isLoaded()) {

			interstitial.show();

		}

	}

	public void banner_ad() {

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		
		mAdView.loadAd(adRequest);

	}

	/**
	 * Each call builds a fresh InterstitialAd, so every timer tick that sees "1" requests a new
	 * ad. The listener shows the ad as soon as it loads, and the field keeps the latest one for
	 * displayInterstitial.
	 */
	public void full_ad() {

		final InterstitialAd mInterstitial = new InterstitialAd(this);
		interstitial = mInterstitial;

		mInterstitial.setAdUnitId(getResources().getString(R.string.full_id));
		mInterstitial.loadAd(new AdRequest.Builder().build());

		mInterstitial.setAdListener(new ToastAdListener(this) {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				if (mInterstitial.isLoaded()) {
					mInterstitial.show();
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}

		});

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Writes "0" so ticks while paused do nothing, unless another screen writes "1"
		// afterwards.
		edit.putString("check_ad", "0");
		edit.commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		edit.putString("check_ad", "1");
		edit.commit();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the timer so no tick touches this activity after it is destroyed.
		timer.cancel();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

}
