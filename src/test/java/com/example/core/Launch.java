package com.example.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.evrafen.albmart.R;
import com.example.stubs.LastFmServer;
import com.example.stubs.MediaStoreProvider;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the app as a phone would, on the media store stand-in with the sample library and the
 * Last.fm stand-in, and prints the album list. With -Dtap=N it taps album row N and prints the search's
 * matches; with -Dpick=M too, it presses match M's button and prints the list again.
 * Surefire runs it only when named: mvn -B -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	private static void print(String title, List<String> rows) {
		System.out.println(title);
		for (String row : rows)
			System.out.println("  " + row);
	}

	@Test
	public void start() throws Exception {
		// Both stubs read their files relative to the working directory, so this runs from the
		// project root.
		MediaStoreProvider.install(new File("stubs/media/library.tsv"));
		LastFmServer.start();
		Context app = RuntimeEnvironment.getApplication();
		// Starts whatever activity the manifest names as launcher, not a fixed class.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> start = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		ActivityController<? extends Activity> main = Robolectric.buildActivity(start, launcher).setup();
		// The same ListView is read again after the restart, when onResume gives it a new adapter.
		ListView albums = main.get().findViewById(R.id.listView1);
		print("Albums:", Phone.albumRows(albums));
		if (System.getProperty("tap") == null)
			return;
		// Integer.getInteger gives null for a value that is not a number, and the unboxing then
		// throws.
		AlbumArtListActivity search = Phone.tap(main.get(), Integer.getInteger("tap"));
		print("Art for \"" + search.getIntent().getStringExtra("Albmname") + "\":", Phone.matches(search));
		if (System.getProperty("pick") == null)
			return;
		Phone.pick(search, Integer.getInteger("pick"));
		System.out.println(ShadowToast.getTextOfLatestToast());
		// Takes the main screen back through the lifecycle, as on return from the search, so
		// onResume reads the store again.
		main.pause().stop().restart().start().resume();
		print("Albums:", Phone.albumRows(albums));
	}
}
