/*
 * Searches an online album catalogue for cover art and lists the matches through AlbumArtAdapter.
 * The album name, existing-art flag, list position and album id arrive in the launching intent;
 * the name pre-fills the search box and starts a first search at once. Each search goes through
 * chkInternet, which checks connectivity, then Aquerycalling, whose asynchronous JSON reply AQuery
 * delivers to jsonCallback by method name. jsonCallback appends matches to the shared list and
 * hands it to setTracks, which builds a new adapter; the search button clears that list before
 * searching again. Banner and interstitial ads are requested in onCreate.
 */
package com.example.core;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.example.settings.Util;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.evrafen.albmart.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlbumArtListActivity extends Activity {
	
	private ListView listview = null;
	private EditText edtTxt = null;
	private List<TrackGetSetData> list = null;
	private AQuery aq;
	private AlbumArtAdapter adapter = null;
	private LayoutInflater layoutInflator;
	private ProgressBar progressBar;
	private String Albumname;
	/**
	 * These three values are read from the intent and passed unchanged to every adapter that
	 * setTracks builds.
	 */
	private boolean hasCoverArt;
	private int position;
	private int albumId;
	private InterstitialAd mInterstitialAd;
	private AdRequest adRequest;
	private Button searchButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Any exception during setup is printed and the progress bar hidden so the spinner does
		// not keep running.
		try {
			super.onCreate(savedInstanceState);
			interestialAdd();
			setContentView(R.layout.fm_main);
			GetActionbar();
			aq = new AQuery(this);
			list = new ArrayList<TrackGetSetData>();

			listview = (ListView) findViewById(R.id.track_list);
			searchButton = (Button) findViewById(R.id.button1);
			progressBar = (ProgressBar)findViewById(R.id.progressBar1);
			layoutInflator = LayoutInflater.from(this);
			Albumname = getIntent().getStringExtra("Albmname");
			// Missing extras default to false and 0, and those defaults reach the adapter as they
			// are.
			hasCoverArt = getIntent().getBooleanExtra("chkcover", false);
			position = getIntent().getIntExtra("listposition", 0);
			albumId = getIntent().getIntExtra("Id", 0);

			edtTxt = (EditText) findViewById(R.id.editText1);
			if (Albumname != null) {
				edtTxt.setText(Albumname);
				// The name is trimmed for the search only; the box shows it as received.
				chkInternet(Albumname.trim());
			} 
			searchButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					hideSoftKeyboard(AlbumArtListActivity.this);
					String edtTxtval;
					// Old results are cleared before a new search because jsonCallback appends to
					// this same list; the adapter showing them is told, so the list view empties too.
					if (list.size() > 0) {
						list.clear();
						adapter.notifyDataSetChanged();
					}
					try {
						edtTxtval = edtTxt.getText().toString().trim();
						if (edtTxtval != null && edtTxtval.length() > 0) {
							chkInternet(edtTxtval);
						} else {
							Toast.makeText(AlbumArtListActivity.this,"Enter Album or Artist Name", Toast.LENGTH_LONG).show();
						}
					} catch (Exception e) {
						alert(getResources().getString(R.string.no_art));
					}
				}
			});
			loadAdd();
		} catch (Exception e) {
			e.printStackTrace();
			progressBar.setVisibility(View.INVISIBLE); 
		}
	}

	private void hideSoftKeyboard(Activity activity) {
		InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
		// The window's own token is used, so the keyboard is hidden even when no view has focus.
		inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
	}

	/**
	 * Starts loading an interstitial ad as the activity is created and shows it as soon as it has
	 * loaded, through displayInterstitial.
	 */
	private void interestialAdd(){
		mInterstitialAd = new InterstitialAd(this);
    	mInterstitialAd.setAdUnitId(getResources().getString(R.string.inte_add));
    	adRequest = new AdRequest.Builder().build();
    	mInterstitialAd.loadAd(adRequest);	
    	mInterstitialAd.setAdListener(new AdListener(){
		@Override
    		public void onAdLoaded(){
    		displayInterstitial();
    		}
    	});
		}
		
  private void displayInterstitial() {
	// show is only called once the ad reports it is loaded.
	if (mInterstitialAd.isLoaded()) {
		mInterstitialAd.show();
		}
	}

  private void loadAdd() {
		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

  @SuppressLint("NewApi") 
  private void GetActionbar() {
	// Colors the action bar with a fixed opaque color on devices above API level 9.
	if(Build.VERSION.SDK_INT>9){
		ActionBar actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(0xffae83f6));	
		}
  	}

	/**
	 * Without a connection no request is made: the progress bar is hidden and the network error
	 * shown.
	 */
	private void chkInternet(String name){
		if(Util.isNetworkConnected(this)){
			Aquerycalling(name);
			}else{
				progressBar.setVisibility(View.INVISIBLE);
				Util.showNetworkError(this);
			}
	}

	private void Aquerycalling(String name){
		String url = "http://ws.audioscrobbler.com/2.0/?method=album.search&api_key=YOUR_LASTFM_API_KEY&format=json";
		// Uri.encode percent-escapes the name, so e.g. Blue Train is sent as Blue%20Train.
		url += "&album=" + Uri.encode(name);
		Log.d("URL", url);
		// AQuery shows progressBar1 while the request runs, parses the reply as JSON and calls the
		// public method named jsonCallback on this activity, so that method must keep its name,
		// visibility and three-argument signature.
		aq.progress(R.id.progressBar1).ajax(url, JSONObject.class, this, "jsonCallback");
	}

	/**
	 * Expects results.albummatches.album to be an array of albums, each with name, url, artist and
	 * an image array. Only albums with a non-empty image URL are added, so a reply whose albums
	 * all lack images ends in setTracks's empty-list message. A JSONException stops parsing, but
	 * albums added before it are still shown; a null json only shows the message.
	 */
	public void jsonCallback(String url, JSONObject json, AjaxStatus status) {
		if (json != null) {
			try {
				JSONObject jsonObject = json.getJSONObject("results");
				JSONObject albumMatches = jsonObject.getJSONObject("albummatches");			
				JSONArray tracks = albumMatches.getJSONArray("album");
				if (tracks.length() != 0) {
					for (int i = 0; i < tracks.length(); i++) {
						JSONObject obj = tracks.getJSONObject(i);						
						String trackName = obj.getString("name");
						String trackUrl = obj.getString("url");
						String artistName = obj.getString("artist");
						String mediumImageUrl = null;
						try {
							// With no medium entry the last entry's URL is kept: sizes small,
							// medium, large give the medium URL, while small, large gives the
							// large one. A missing array or field resets the URL to null, skipping
							// this album.
							JSONArray imgarry = obj.getJSONArray("image");
							for (int j = 0; j < imgarry.length(); j++) {
								JSONObject jobj = imgarry.getJSONObject(j);
								// Each entry overwrites the URL until the "medium" one stops the loop.
								mediumImageUrl = jobj.getString("#text");
								String size = jobj.getString("size");
								if (size.equals("medium"))
									break;
							}
						} catch (Exception e) {
							mediumImageUrl = null;
						}
						if (mediumImageUrl != null && mediumImageUrl.length() > 0) {
							list.add(new TrackGetSetData(trackName, artistName,mediumImageUrl, trackUrl));
						}
					}
				} else {
					Toast.makeText(getApplicationContext(), "No Art Work Found",
							Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			setTracks(list);
		} else {
			Toast.makeText(getApplicationContext(), "No Art Work Found",Toast.LENGTH_LONG).show();
		}
	}  //Json Callback
	
	public void alert(String msg){ 
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
		}
	
	/**
	 * Builds a new adapter on every call rather than notifying the old one, passing the activity's
	 * album settings along; a null or empty list only shows a message, and the list view keeps its
	 * current adapter.
	 */
	public void setTracks(List<TrackGetSetData> list) {
		if (list != null && list.size() > 0) {
			try {
				this.list = list;
				adapter = new AlbumArtAdapter(this, layoutInflator,this.list, hasCoverArt, position, albumId);
				listview.setAdapter(adapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(getApplicationContext(), "No Art Work Found",Toast.LENGTH_LONG).show();
		}
	} //Set Tracks

	/**
	 * Caches one row's views and the track it currently shows; AlbumArtAdapter fills it and reads
	 * it back from the row button's tag.
	 */
	public static class MyViewHolder {
		public TextView trackName;
		public TextView artistName;
		public Button setButton;
		public ImageView icon;
		public TrackGetSetData track;
	} //My View Holder Class
}//Activity Class
