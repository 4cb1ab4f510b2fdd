package com.example.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.evrafen.albmart.R;
import com.example.stubs.MediaStoreProvider;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity main;
	private ListView list;

	/** A library of two albums, the first with a cover. */
	@Before
	public void setUp() throws Exception {
		MediaStoreProvider media = MediaStoreProvider.install(null);
		media.addSong(7, "Low", "David Bowie", "Speed of Life");
		media.addSong(7, "Low", "David Bowie", "Sound and Vision");
		media.addSong(9, "Horses", "Patti Smith", "Gloria");
		ContentValues art = new ContentValues();
		art.put("album_id", 7);
		art.put("_data", new File("stubs/media/cover1.png").getAbsolutePath());
		RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://media/external/audio/albumart"), art);
		main = Robolectric.setupActivity(MainActivity.class);
		list = main.findViewById(R.id.listView1);
	}

	@Test
	public void listsEachAlbumWithItsSingerSongsAndCover() throws Exception {
		assertEquals(Arrays.asList("Album:  Low | Singer:  David Bowie | Songs:  2 | cover",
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
		assertEquals(7, withArt.getIntExtra("Id", 0));

		shadowOf(list).performItemClick(1);
		Intent withoutArt = shadowOf(main).getNextStartedActivity();
		assertEquals("Horses", withoutArt.getStringExtra("Albmname"));
		assertEquals(false, withoutArt.getBooleanExtra("chkcover", true));
		assertEquals(1, withoutArt.getIntExtra("listposition", -1));
		assertEquals(9, withoutArt.getIntExtra("Id", 0));
	}
}
