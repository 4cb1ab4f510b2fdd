/*
 * Lists the media store's albums and starts AlbumArtListActivity for the one that is tapped.
 * onCreate sets up the view and the click listener once. Each onResume rereads every album and
 * puts a new adapter on the list, so the albums field that the listener indexes matches the rows
 * shown. readAlbums runs one query for the albums, then one query per album for its song ids.
 */
package com.example.core;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evrafen.albmart.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the albums of the phone's media store; tapping one opens the art search for it. The list is
 * read again on every resume, so a cover set on the search screen shows on return.
 */
public class MainActivity extends Activity {

	private ListView listView;
	private List<DataSetAlbumArtInfo> albums = new ArrayList<DataSetAlbumArtInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		listView = (ListView) findViewById(R.id.listView1);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes albums directly. This holds because onResume builds the
				// adapter from this same list.
				DataSetAlbumArtInfo album = albums.get(position);
				Intent intent = new Intent(MainActivity.this, AlbumArtListActivity.class);
				intent.putExtra("Albmname", album.getAlbum_name());
				// True only when the album_art column was not null.
				intent.putExtra("chkcover", album.getAlbum_art() != null);
				intent.putExtra("listposition", position);
				// The cast keeps only the low 32 bits of the media-store id.
				intent.putExtra("Id", (int) album.getAlbum_id());
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		albums = readAlbums();
		listView.setAdapter(new CustomArrayAdapter(this, R.layout.activity_main_row, albums));
	}

	private List<DataSetAlbumArtInfo> readAlbums() {
		List<DataSetAlbumArtInfo> result = new ArrayList<DataSetAlbumArtInfo>();
		ContentResolver resolver = getContentResolver();
		Cursor cursor = resolver.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, new String[] {MediaStore.Audio.Albums._ID,
				MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.ARTIST, MediaStore.Audio.Albums.ALBUM_ART}, null, null, null);
		// A null cursor gives an empty list, so the screen shows no rows.
		if (cursor == null)
			return result;
		while (cursor.moveToNext()) {
			long id = cursor.getLong(0);
			List<Long> songs = new ArrayList<Long>();
			// One extra query per album collects its song ids, so a library of N albums costs N+1
			// queries.
			Cursor songCursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[] {MediaStore.Audio.Media._ID},
					MediaStore.Audio.Media.ALBUM_ID + "=?", new String[] {String.valueOf(id)}, null);
			// A null song cursor leaves the song list empty, and the album still appears with zero
			// songs.
			while (songCursor != null && songCursor.moveToNext()) {
				songs.add(songCursor.getLong(0));
			}
			if (songCursor != null)
				songCursor.close();
			result.add(new DataSetAlbumArtInfo(id, cursor.getString(1), cursor.getString(2), cursor.getString(3), songs));
		}
		cursor.close();
		return result;
	}
}
