package com.example.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

import com.evrafen.albmart.R;
import com.example.core.AlbumArtListActivity.MyViewHolder;
import com.example.stubs.LastFmServer;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlbumArtListActivityTest {

	private static void search(AlbumArtListActivity activity, String name) {
		EditText field = activity.findViewById(R.id.editText1);
		field.setText(name);
		activity.findViewById(R.id.button1).performClick();
	}

	@Before
	public void startLastFm() throws Exception {
		// Called before each test, but start returns at once after the first call, so the
		// catalogue is read once per JVM.
		LastFmServer.start();
	}

	@Test
	public void opensWithItsLayoutAndActionBar() {
		AlbumArtListActivity activity = Robolectric.setupActivity(AlbumArtListActivity.class);
		assertNotNull(activity.getActionBar());
		assertNotNull(activity.findViewById(R.id.track_list));
		assertEquals(AdView.class, activity.findViewById(R.id.adView).getClass());
		// The progress bar stays hidden until a search begins.
		assertEquals(View.GONE, activity.findViewById(R.id.progressBar1).getVisibility());
	}

	@Test
	public void emptyFieldAsksForANameAndSendsNothing() {
		AlbumArtListActivity activity = Robolectric.setupActivity(AlbumArtListActivity.class);
		// The counter is shared with earlier tests, so only the change matters, not its value.
		int searches = LastFmServer.searches.get();
		// A name of only spaces counts as empty.
		search(activity, "   ");
		assertEquals("Enter Album or Artist Name", ShadowToast.getTextOfLatestToast());
		assertEquals(searches, LastFmServer.searches.get());
	}

	@Test
	public void noNetworkShowsTheErrorSendsNothingAndClearsTheOldMatches() throws Exception {
		// The Albmname extra starts a search as the screen opens, so there is one match to clear
		// before the network is cut.
		AlbumArtListActivity activity = Robolectric.buildActivity(AlbumArtListActivity.class, new Intent().putExtra("Albmname", "Rumours")).setup().get();
		assertEquals(1, Phone.matches(activity).size());
		// A null active network makes Util.isNetworkConnected false.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		int searches = LastFmServer.searches.get();
		search(activity, "Blue");
		assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
		assertEquals(searches, LastFmServer.searches.get());
		// The old matches are cleared even though no new search was sent.
		assertEquals(0, ((ListView) activity.findViewById(R.id.track_list)).getCount());
	}

	@Test
	public void listsTheMatchesWithAPictureAndATypedNameReplacesThem() throws Exception {
		AlbumArtListActivity activity = Robolectric.buildActivity(AlbumArtListActivity.class, new Intent().putExtra("Albmname", "Blue")).setup().get();
		// A row ends in picture only when its image loaded rather than a placeholder.
		assertEquals(Arrays.asList("Blue Train | John Coltrane | picture", "Kind of Blue | Miles Davis | picture",
				"Blue Lines | Massive Attack | picture"), Phone.matches(activity));
		ListView list = activity.findViewById(R.id.track_list);
		MyViewHolder first = (MyViewHolder) list.getChildAt(0).getTag();
		// Rows load the medium size, the second of the four image urls in each match.
		assertTrue(first.track.getImageUrl().endsWith("/medium.png"));

		// Lowercase works because the server matches names ignoring case, and the new matches
		// replace the old list.
		search(activity, "rumours");
		assertEquals(Arrays.asList("Rumours | Fleetwood Mac | picture"), Phone.matches(activity));
	}

	@Test
	public void aNameWithNoMatchShowsNoArtWorkFound() throws Exception {
		AlbumArtListActivity activity = Robolectric.setupActivity(AlbumArtListActivity.class);
		search(activity, "Zzyzx");
		// An empty match list is reported by a toast.
		assertEquals(Arrays.asList(), Phone.matches(activity));
		assertEquals("No Art Work Found", ShadowToast.getTextOfLatestToast());
	}
}
