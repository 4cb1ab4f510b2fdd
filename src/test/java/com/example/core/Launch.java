package com.example.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evrafen.albmart.R;
import com.example.stubs.MediaStoreProvider;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the app as a phone would, on the media store stand-in with the sample library, and
 * prints the album list. Surefire runs it only when named: mvn -B -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		MediaStoreProvider.install(new File("stubs/media/library.tsv"));
		Context app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> start = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		Activity main = Robolectric.buildActivity(start, launcher).setup().get();
		for (String row : Phone.albumRows(main.findViewById(R.id.listView1)))
			System.out.println(row);
	}
}
