package com.example.core;

/**
 * One album found by the search: its name, artist, picture and page.
 */
public class TrackGetSetData {

	private String name;
	private String artist;
	private String imageUrl;
	private String url;

	public TrackGetSetData(String name, String artist, String imageUrl, String url) {
		this.name = name;
		this.artist = artist;
		this.imageUrl = imageUrl;
		this.url = url;
	}

	public String getName() {
		return name;
	}

	public String getArtist() {
		return artist;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}
