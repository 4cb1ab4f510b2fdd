// Stand-in for the phone's media store (authority "media"): keeps songs, the albums made from them
// and their album art in SQLite. It answers the list's queries of audio/albums and audio/media, takes
// inserts of audio/media and audio/albumart, updates of audio/albumart/<id>, and opens
// audio/albumart/<id> as the file its _data names.
package com.example.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

public class MediaStoreProvider extends ContentProvider {

	private static final int MEDIA = 1, ALBUMS = 2, ART = 3, ART_ID = 4;
	private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		MATCHER.addURI("media", "external/audio/media", MEDIA);
		MATCHER.addURI("media", "external/audio/albums", ALBUMS);
		MATCHER.addURI("media", "external/audio/albumart", ART);
		MATCHER.addURI("media", "external/audio/albumart/#", ART_ID);
	}

	private SQLiteDatabase db;

	/** Registers the stand-in and fills it from a library file (see stubs/media/library.tsv). */
	public static MediaStoreProvider install(File library) throws IOException {
		MediaStoreProvider provider = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
		if (library != null) {
			for (String line : Files.readAllLines(library.toPath())) {
				String[] f = line.split("\t");
				if (line.startsWith("#") || f.length < 4) continue;
				provider.addSong(Long.parseLong(f[0]), f[1], f[2], f[3]);
				if (f.length > 4) {
					ContentValues art = new ContentValues();
					art.put("album_id", Long.parseLong(f[0]));
					art.put("_data", new File(library.getParentFile(), f[4]).getAbsolutePath());
					provider.insert(Uri.parse("content://media/external/audio/albumart"), art);
				}
			}
		}
		return provider;
	}

	public void addSong(long albumId, String album, String artist, String title) {
		ContentValues song = new ContentValues();
		song.put("album_id", albumId);
		song.put("album", album);
		song.put("artist", artist);
		song.put("title", title);
		insert(Uri.parse("content://media/external/audio/media"), song);
	}

	@Override
	public boolean onCreate() {
		db = new SQLiteOpenHelper(getContext(), null, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, album_id INTEGER, album TEXT, artist TEXT)");
				db.execSQL("CREATE TABLE album_art (album_id INTEGER PRIMARY KEY, _data TEXT)");
				db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album, artist, (SELECT _data FROM album_art"
						+ " WHERE album_art.album_id = audio.album_id) AS album_art FROM audio GROUP BY album_id");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		}.getWritableDatabase();
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		switch (MATCHER.match(uri)) {
		case MEDIA:
			return db.query("audio", projection, selection, selectionArgs, null, null, sortOrder);
		case ALBUMS:
			return db.query("albums", projection, selection, selectionArgs, null, null, sortOrder);
		default:
			return null;
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		switch (MATCHER.match(uri)) {
		case MEDIA:
			return ContentUris.withAppendedId(uri, db.insertOrThrow("audio", null, values));
		case ART:
			return ContentUris.withAppendedId(uri, db.insertOrThrow("album_art", null, values));
		default:
			return null;
		}
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return MATCHER.match(uri) == ART_ID ? db.update("album_art", values, where(selection), args(uri, selectionArgs)) : 0;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// Deletes nothing and always reports zero rows, unlike the platform's media store, which
		// removes matching rows.
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		// Gives no MIME type for any uri in this stub, whereas the platform's media store names
		// one for its media uris.
		return null;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		String path = null;
		Cursor c = db.query("album_art", new String[] {"_data"}, where(null), args(uri, null), null, null, null);
		if (c != null && c.moveToFirst()) path = c.getString(0);
		if (c != null) c.close();
		if (path == null) throw new FileNotFoundException(uri.toString());
		return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
	}

	// The row of the album id in the uri, narrowed further by the caller's selection when it gives one.
	private static String where(String selection) {
		return selection == null ? "album_id = ?" : "album_id = ? AND (" + selection + ")";
	}

	private static String[] args(Uri uri, String[] selectionArgs) {
		int n = selectionArgs == null ? 0 : selectionArgs.length;
		String[] all = new String[n + 1];
		all[0] = String.valueOf(ContentUris.parseId(uri));
		if (n > 0) System.arraycopy(selectionArgs, 0, all, 1, n);
		return all;
	}
}
