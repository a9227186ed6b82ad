/*
 * Detail screen: shows every row from DataBaseHelper.get_Datail as a page in a ViewPager, starting
 * at the "id" position passed by MainActivity. The field poistion tracks the visible page. Swipes
 * update it through the page listener, and the next and previous buttons step it with wrap-around
 * at either end. On create and resume it writes "1" to the shared check_ad flag and on pause "0",
 * which MainActivity's timer reads to decide on interstitials. A banner ad is loaded last in
 * onCreate.
 */
package com.jalletro.JuiceRecipes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.util.List;

@SuppressWarnings("unused")
public class WebviewActivity extends Activity {



	String DB_PATH = "";
	String DB_NAME = "sharbat.db";
	List<Detail> list;
	TextView nwname;
	ImageView img_back,img_next,img_pre;
	private InterstitialAd interstitial;
	int poistion;
	ViewPager myPager;
	SharedPreferences shre;
	SharedPreferences.Editor edit;
	String check_ad;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_webview);
		img_back=(ImageView) findViewById(R.id.img_back);
		img_next=(ImageView) findViewById(R.id.img_next);
		img_pre=(ImageView) findViewById(R.id.img_pre);
		DB_PATH = "data/data/" + getPackageName() + "/databases";

		Intent intent = getIntent();

		String name = intent.getStringExtra("nwname");
		// Falls back to 1 when the extra is missing; otherwise it is the grid position and becomes
		// the first page shown.
		int id = intent.getIntExtra("id", 1);

		nwname = (TextView) findViewById(R.id.tv_nwname);

		nwname.setText(name);

		
		DataBaseHelper db = new DataBaseHelper( getApplicationContext(),DB_NAME,null,1);
		// The list is read before the adapter is created, because getCount and every page read it.
		list = db.get_Datail(id);


		ViewPagerAdapter adapter = new ViewPagerAdapter(this);

		myPager = (ViewPager) findViewById(R.id.myfivepanelpager);
		myPager.setAdapter(adapter);
		// setCurrentItem selects the starting page, and poistion is set to match so the buttons
		// step from there.
		myPager.setCurrentItem(id);
		poistion=id;
		img_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		shre = PreferenceManager.getDefaultSharedPreferences(WebviewActivity.this);
		edit = shre.edit();
		// Committed right away so MainActivity's timer, which reads the same default preferences,
		// sees "1" while this screen is open.
		edit.putString("check_ad", "1");
		edit.commit();
		img_next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Next wraps to the first page. With 5 rows at page 4, the test 4 > 4 fails and
				// page 0 is selected, after which onPageSelected resets poistion to 0.
				if((list.size()-1)>poistion){
					poistion=poistion+1;
					myPager.setCurrentItem(poistion);
					}else{
						myPager.setCurrentItem(0);
					}
			}
		});
		img_pre.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Previous wraps to the last page: with 5 rows at page 0, poistion becomes 4.
				if(poistion==0){
					poistion=list.size()-1;
					myPager.setCurrentItem(poistion);
				}else{
				poistion=poistion-1;
				myPager.setCurrentItem(poistion);
				}
				
			}
		});
		img_next.setColorFilter(getResources().getColor(R.color.white));
		img_pre.setColorFilter(getResources().getColor(R.color.white));
		
		Bitmap bitmap_next = BitmapFactory.decodeResource(
				getResources(), R.drawable.go_next_blue);
		img_next.setImageBitmap(bitmap_next);
		
		 Bitmap bitmap_pre = BitmapFactory.decodeResource(
				getResources(), R.drawable.go_pre);
		img_pre.setImageBitmap(bitmap_pre);
		
		
		myPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int pos) {
				// Keeps poistion on the visible page after swipes and after the buttons'
				// setCurrentItem calls.
				poistion=pos;
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});

		banner_ad();
	}
	 /**
	  * Builds each page on demand from the activity's list field, and uses the page view itself as
	  * the key object.
	  */
	 public class ViewPagerAdapter extends PagerAdapter {
	        // Declare Variables
	        Activity activity;
	      

	        public ViewPagerAdapter(Activity act) {
	            this.activity = act;
	        }

	        @Override
	        public int getCount() {
	            // One page per detail row.
	            return list.size();
	        }

	        @Override
	 			public Object instantiateItem(View collection, int position) {
	            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	            View layout = inflater.inflate(R.layout.sms, null);
	           TextView tv_sms=(TextView) layout.findViewById(R.id.tv_sms);
	           ImageView img_name=(ImageView) layout.findViewById(R.id.img_name);

	           String img_path="file:///android_asset/"+list.get(position).getImg_name()+".jpg";
		      Picasso.with(WebviewActivity.this)
				.load(img_path)
				.resize(350,250)
				
				.placeholder(R.drawable.ajax_loader) // optional
				.error(R.drawable.ajax_loader)     // optional
				.centerCrop()
				.into(img_name); 
	           TextView tv_title=(TextView) layout.findViewById(R.id.tv_title);
	         
	           tv_sms.setText(list.get(position).getTotke());
	           tv_sms.setTextSize(20);
	           tv_title.setText(list.get(position).getTotkeTitle());
	           tv_title.setTextSize(20);
	           
	            ((ViewPager) collection).addView(layout, 0);
	            // The returned view is the page key that isViewFromObject compares by identity and
	            // destroyItem removes.
	            return layout;
	        }

	    
	        @Override
	        public void destroyItem(View collection, int position, Object object) {
	            ((ViewPager) collection).removeView((View) object);
	        }

	        @Override
	        public boolean isViewFromObject(View view, Object object) {
	            return view == object;
	        }

	        @Override
	        public Parcelable saveState() {
	            // Returns no saved adapter state.
	            return null;
	        }
	    }
	public void banner_ad() {

	AdView mAdView = (AdView) findViewById(R.id.adView);
	AdRequest adRequest = new AdRequest.Builder().build();
	
	mAdView.loadAd(adRequest);

	}
	@Override
	protected void onPause() {
		super.onPause();
		// "0" stops MainActivity's timer from loading interstitials until some screen resumes.
		// Android pauses this screen before the next one resumes, so that screen's "1" wins.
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
	public void onBackPressed() {
		super.onBackPressed();
	}
	
}
