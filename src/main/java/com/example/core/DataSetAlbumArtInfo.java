/*
 * Holds one album row that MainActivity.readAlbums reads from the media store: its id, album and
 * artist text, the album_art column, and the ids of its songs. Every value is set once in the
 * constructor and is only read back after that. getAlbumArtUri builds a cover uri from the id
 * alone.
 */
package com.example.core;

import android.content.ContentUris;
import android.net.Uri;

import java.util.List;

/**
 * One album of the phone's media store: its id, name, singer, art and the ids of its songs.
 */
public class DataSetAlbumArtInfo {

	private long album_id;
	private String album_name;
	private String artist_name;
	/**
	 * Path from the album_art column; MainActivity reads null here as an album without a cover.
	 */
	private String album_art;
	/**
	 * Despite its name, this holds the album's song ids rather than a number, and its size is the
	 * song count shown in the list.
	 */
	private List<Long> audioCount;

	public DataSetAlbumArtInfo(long album_id, String album_name, String artist_name, String album_art, List<Long> audioCount) {
		this.album_id = album_id;
		this.album_name = album_name;
		this.artist_name = artist_name;
		this.album_art = album_art;
		this.audioCount = audioCount;
	}

	public long getAlbum_id() {
		return album_id;
	}

	public String getAlbum_name() {
		return album_name;
	}

	public String getArtist_name() {
		return artist_name;
	}

	public String getAlbum_art() {
		return album_art;
	}

	public List<Long> getAudioCount() {
		return audioCount;
	}

	/**
	 * Appends the album id to the albumart uri, so id 7 gives a uri ending in /7. It does not
	 * check that a cover exists.
	 */
	public Uri getAlbumArtUri() {
		return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), album_id);
	}
}
