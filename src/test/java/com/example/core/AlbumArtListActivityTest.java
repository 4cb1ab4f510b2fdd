package com.example.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import com.evrafen.albmart.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlbumArtListActivityTest {

	private static void search(AlbumArtListActivity activity, String name) {
		EditText field = activity.findViewById(R.id.editText1);
		field.requestFocus();
		shadowOf(activity).setCurrentFocus(field);
		field.setText(name);
		activity.findViewById(R.id.button1).performClick();
	}

	@Test
	public void opensWithItsLayoutAndActionBar() {
		AlbumArtListActivity activity = Robolectric.setupActivity(AlbumArtListActivity.class);
		assertNotNull(activity.getActionBar());
		assertNotNull(activity.findViewById(R.id.track_list));
		assertEquals(AdView.class, activity.findViewById(R.id.adView).getClass());
		assertEquals(View.GONE, activity.findViewById(R.id.progressBar1).getVisibility());
	}

	@Test
	public void emptyFieldAsksForANameAndSendsNothing() {
		AlbumArtListActivity activity = Robolectric.setupActivity(AlbumArtListActivity.class);
		search(activity, "   ");
		assertEquals("Enter Album or Artist Name", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, activity.findViewById(R.id.progressBar1).getVisibility());
	}

	@Test
	public void noNetworkShowsTheErrorAndSendsNothing() {
		AlbumArtListActivity activity = Robolectric.setupActivity(AlbumArtListActivity.class);
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		search(activity, "Blue");
		assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBar1).getVisibility());
	}
}
