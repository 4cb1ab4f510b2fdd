package com.example.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evrafen.albmart.R;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What a person sees and waits for on the phone under Robolectric; the start and the tests share it. */
final class Phone {

	/** Runs the main looper on, letting the downloads, AQuery's call backs and Picasso's batches land, until done. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// At most 100 rounds of 200 ms looper time and 50 ms real sleep, about 5 s of wall time;
		// it returns quietly if done never holds, leaving the failure to the caller's asserts.
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			if (done.getAsBoolean()) return;
			// Real sleep lets the download threads, which the looper does not run, move on.
			Thread.sleep(50);
		}
	}

	/**
	 * A list's rows, once its search has answered and every row's picture has loaded or failed: each
	 * row's texts, then "picture", or the name of the placeholder shown where none loaded.
	 */
	static List<String> rows(ListView list, int imageId, int... textIds) throws InterruptedException {
		View progress = list.getRootView().findViewById(R.id.progressBar1);
		waitFor(() -> {
			for (int i = 0; i < list.getChildCount(); i++)
				if (((ImageView) list.getChildAt(i).findViewById(imageId)).getDrawable() == null) return false;
			// Screens without a progress bar, like the album list, wait on the pictures alone.
			return progress == null || progress.getVisibility() != View.VISIBLE;
		});
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			StringBuilder line = new StringBuilder();
			for (int id : textIds)
				line.append(((TextView) row.findViewById(id)).getText()).append(" | ");
			// A picture decoded from downloaded bytes has no resource id, so 0 or less means a
			// real picture; otherwise the placeholder's resource name is used, e.g. ic_def.
			int placeholder = shadowOf(((ImageView) row.findViewById(imageId)).getDrawable()).getCreatedFromResId();
			rows.add(line + (placeholder <= 0 ? "picture" : list.getResources().getResourceEntryName(placeholder)));
		}
		return rows;
	}

	static List<String> albumRows(ListView list) throws InterruptedException {
		return rows(list, R.id.img_view1, R.id.textView1, R.id.textView2, R.id.textView3);
	}

	static List<String> matches(AlbumArtListActivity search) throws InterruptedException {
		return rows(search.findViewById(R.id.track_list), R.id.album_icon, R.id.track_name, R.id.artist_name);
	}

	/** Once the album list shows, taps an album's row and opens the search screen it starts. */
	static AlbumArtListActivity tap(Activity main, int row) throws InterruptedException {
		ListView albums = main.findViewById(R.id.listView1);
		// Waits until the list is filled, so the tapped position exists.
		albumRows(albums);
		shadowOf(albums).performItemClick(row);
		// Robolectric only records the started intent; the search screen is built from it here.
		return Robolectric.buildActivity(AlbumArtListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	/** Once the search has answered, presses a match's button and waits for the screen to close. */
	static void pick(AlbumArtListActivity search, int row) throws InterruptedException {
		// Waits for the rows, so the pressed row exists.
		matches(search);
		((ListView) search.findViewById(R.id.track_list)).getChildAt(row).findViewById(R.id.button1).performClick();
		waitFor(search::isFinishing);
	}
}
