package com.example.core;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evrafen.albmart.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What a person sees and waits for on the phone under Robolectric; the start and the tests share it. */
final class Phone {

	/** Runs the main looper on, letting the downloads, AQuery's call backs and Picasso's batches land, until done. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			Thread.sleep(50);
		}
	}

	/** The album list's rows, once every cover has loaded or failed: "Album:  A | Singer:  S | Songs:  N | cover". */
	static List<String> albumRows(ListView list) throws InterruptedException {
		waitFor(() -> {
			for (int i = 0; i < list.getChildCount(); i++)
				if (cover(list.getChildAt(i)) == null) return false;
			return true;
		});
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			rows.add(text(row, R.id.textView1) + " | " + text(row, R.id.textView2) + " | " + text(row, R.id.textView3) + " | " + cover(row));
		}
		return rows;
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** "cover" when a picture loaded, "ic_def" when none did, null while loading. */
	private static String cover(View row) {
		Drawable d = ((ImageView) row.findViewById(R.id.img_view1)).getDrawable();
		return d == null ? null : shadowOf(d).getCreatedFromResId() == R.drawable.ic_def ? "ic_def" : "cover";
	}
}
