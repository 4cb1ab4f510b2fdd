package com.example.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Typeface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import com.evrafen.albmart.R;
import com.example.stubs.LastFmServer;
import com.example.stubs.MediaStoreProvider;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Kept so tests can replay the lifecycle after the search screen closes.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity main;
	private ListView list;

	/** A library of two albums, the first with a cover. */
	@Before
	public void setUp() throws Exception {
		// A null library registers an empty store, which the addSong calls below fill.
		MediaStoreProvider media = MediaStoreProvider.install(null);
		media.addSong(7, "Low", "David Bowie", "Speed of Life");
		media.addSong(7, "Low", "David Bowie", "Sound and Vision");
		media.addSong(9, "Horses", "Patti Smith", "Gloria");
		ContentValues art = new ContentValues();
		art.put("album_id", 7);
		art.put("_data", new File("stubs/media/cover1.png").getAbsolutePath());
		// Only album 7 gets a cover, so album 9 exercises the no-cover path.
		RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://media/external/audio/albumart"), art);
		LastFmServer.start();
		// setup runs through resume, so the list is already filled from the store here.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		list = main.findViewById(R.id.listView1);
	}

	@Test
	public void listsEachAlbumWithItsSingerSongsAndCover() throws Exception {
		// Songs are counted from the size of the id list: Low has two rows in the store, and
		// Horses shows the ic_def placeholder.
		assertEquals(Arrays.asList("Album:  Low | Singer:  David Bowie | Songs:  2 | picture",
				"Album:  Horses | Singer:  Patti Smith | Songs:  1 | ic_def"), Phone.albumRows(list));
		Typeface name = ((TextView) list.getChildAt(0).findViewById(R.id.textView1)).getTypeface();
		assertEquals(Typeface.BOLD, name.getStyle());
	}

	@Test
	public void tappingAnAlbumOpensTheSearchWithItsExtras() {
		shadowOf(list).performItemClick(0);
		Intent withArt = shadowOf(main).getNextStartedActivity();
		assertEquals(AlbumArtListActivity.class.getName(), withArt.getComponent().getClassName());
		assertEquals("Low", withArt.getStringExtra("Albmname"));
		assertTrue(withArt.getBooleanExtra("chkcover", false));
		assertEquals(0, withArt.getIntExtra("listposition", -1));
		// Album id 7 arrives intact through the int cast.
		assertEquals(7, withArt.getIntExtra("Id", 0));

		shadowOf(list).performItemClick(1);
		Intent withoutArt = shadowOf(main).getNextStartedActivity();
		assertEquals("Horses", withoutArt.getStringExtra("Albmname"));
		// chkcover is false because album 9 has no album_art value.
		assertEquals(false, withoutArt.getBooleanExtra("chkcover", true));
		assertEquals(1, withoutArt.getIntExtra("listposition", -1));
		assertEquals(9, withoutArt.getIntExtra("Id", 0));
	}

	/** Sets the cover of the album in the row to the first match of its search, then comes back to the list. */
	private AlbumArtListActivity setCoverOf(int row) throws Exception {
		AlbumArtListActivity search = Phone.tap(main, row);
		Phone.pick(search, 0);
		// The search screen finishes itself once the cover is set.
		assertTrue(search.isFinishing());
		// Cycling to resume makes onResume rebuild the list from the store, which is how the new
		// cover shows.
		controller.pause().stop().restart().start().resume();
		return search;
	}

	private String albumArt(long id) {
		try (Cursor c = main.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, new String[] {"album_art"},
				"_id=?", new String[] {String.valueOf(id)}, null)) {
			// The id must exist in the albums view; with no row, getString throws instead of
			// returning null.
			c.moveToFirst();
			return c.getString(0);
		}
	}

	@Test
	public void settingTheCoverOfAnAlbumWithoutArtInsertsItAndShowsIt() throws Exception {
		AlbumArtListActivity search = setCoverOf(1);
		File file = new File(albumArt(9));
		// The downloaded picture is written into an Album_art folder under external storage.
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Album_art"), file.getParentFile());
		assertTrue(file.length() > 0);
		// Setting a cover leaves the hidevdo preference true.
		assertTrue(search.getSharedPreferences("hidevdo", 0).getBoolean("hidevdo", false));
		// An album without art gets the "set" message; an album that had art gets the "updated"
		// message below.
		assertEquals("Album art set sucessfully", ShadowToast.getTextOfLatestToast());
		assertEquals("Album:  Horses | Singer:  Patti Smith | Songs:  1 | picture", Phone.albumRows(list).get(1));
	}

	@Test
	public void settingTheCoverOfAnAlbumWithArtUpdatesOnlyItsRow() throws Exception {
		setCoverOf(0);
		File file = new File(albumArt(7));
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Album_art"), file.getParentFile());
		assertTrue(file.length() > 0);
		// Album 9 is untouched when album 7's cover changes.
		assertEquals(null, albumArt(9));
		assertEquals("Album art updated sucessfully", ShadowToast.getTextOfLatestToast());
		assertEquals("Album:  Low | Singer:  David Bowie | Songs:  2 | picture", Phone.albumRows(list).get(0));
	}

	@Test
	public void aFailedDownloadSetsNoCoverAndKeepsTheSearchOpen() throws Exception {
		AlbumArtListActivity search = Phone.tap(main, 1);
		// Waits for the matches first, so only the cover download meets the stopped server.
		Phone.matches(search);
		LastFmServer.stop();
		((ListView) search.findViewById(R.id.track_list)).getChildAt(0).findViewById(R.id.button1).performClick();
		// The failure toast arrives asynchronously, so the looper runs until it appears.
		Phone.waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Cover art download failed", ShadowToast.getTextOfLatestToast());
		assertFalse(search.isFinishing());
		assertEquals(null, albumArt(9));
	}
}
