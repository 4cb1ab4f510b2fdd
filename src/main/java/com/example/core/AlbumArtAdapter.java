/*
 * Lists album search results, each row showing a title, artist and thumbnail with a button that
 * saves the chosen image as the album's cover art. A row's button carries its view holder as its
 * tag, so onClick reaches the row's track and starts svimgSDCard with that track's image URL. The
 * task shows a blocking progress dialog, calls downloadImagesToSdCard on a worker thread, and on
 * success runs settingCoverArt on the UI thread. The picture field links those two steps: the
 * download stores the generated file name there, and settingCoverArt rebuilds the path from it
 * before inserting or updating the album art row, setting a preference flag and finishing the
 * activity.
 */
package com.example.core;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.example.settings.Util;
import com.evrafen.albmart.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class AlbumArtAdapter extends BaseAdapter implements View.OnClickListener{
	
	private AlbumArtListActivity activity;
	private List<TrackGetSetData> list = null;
	private LayoutInflater layoutInflater;
	private String picture = null;
	private boolean hasCoverArt;
	private int position;
	private int albumId;
	/**
	 * Base URI of the media store's album art table; the insert path writes to it directly and the
	 * update path appends albumId to it.
	 */
	private Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart"); 
	
	/**
	 * hasCoverArt selects update (true) versus insert (false) of the artwork row; albumId is the
	 * album's id in both paths.
	 */
	public AlbumArtAdapter(AlbumArtListActivity activity, LayoutInflater layoutInflator, List<TrackGetSetData> list, boolean hasCoverArt, int position, int albumId){
		this.activity = activity;
		this.layoutInflater = layoutInflator;
		this.list = list;
		this.hasCoverArt = hasCoverArt;
		this.position = position;
		this.albumId = albumId;
	}
	
	@Override
	public boolean areAllItemsEnabled(){
		return true;
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int pos) {
		return null;
	}

	@Override
	public long getItemId(int pos) {
		
		return pos;
	}
	
	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		// Any exception while binding is printed and convertView is still returned, so binding
		// errors never reach the ListView.
		try {
			AlbumArtListActivity.MyViewHolder holder;
			
			// A row is inflated and its views cached in a holder only when no recycled view is
			// offered; recycled rows reuse the holder kept in their tag.
			if (convertView == null) {
				convertView = layoutInflater.inflate(R.layout.fm_row, parent, false);
				Util.overrideFonts(activity, convertView);
				holder = new AlbumArtListActivity.MyViewHolder();
				holder.trackName = (TextView) convertView.findViewById(R.id.track_name);
				holder.artistName = (TextView) convertView.findViewById(R.id.artist_name);
				holder.icon = (ImageView) convertView.findViewById(R.id.album_icon);
				holder.setButton = (Button) convertView.findViewById(R.id.button1);
				
				// The button gets the holder as its tag so onClick can find the pressed row's
				// track; holder.track is reassigned on every bind, so a recycled row's button
				// reports the track it shows now.
				holder.setButton.setTag(holder);
				
				convertView.setTag(holder);
			} else {
				holder = (AlbumArtListActivity.MyViewHolder) convertView.getTag();
			}

			TrackGetSetData track = list.get(pos);
			holder.track = track;
			holder.trackName.setText(track.getName());
			holder.artistName.setText(track.getArtist());
			// The adapter itself is the listener for every row's button, set again on each bind to
			// the same object.
			holder.setButton.setOnClickListener(this);
			
			// Rows with an image URL load it through AQuery with memory and file caching on; rows
			// without one get the filler drawable, which also replaces a recycled row's old
			// picture.
			if (track.getImageUrl() != null) {
				AQuery aq = new AQuery(convertView);
				aq.id(R.id.album_icon).image(track.getImageUrl(), true, true);
			} else {
				holder.icon.setImageResource(R.drawable.filler_icon);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	} // end getView

	
	@Override
	public void onClick(View v) {
		
		AlbumArtListActivity.MyViewHolder holder = (AlbumArtListActivity.MyViewHolder) v.getTag();
		// Only a Button click starts a download, using the image URL of the track its row
		// currently shows.
		if (v instanceof Button) {
			String url = holder.track.getImageUrl();
			new svimgSDCard(url).execute();
		} else if (v instanceof View) {

		}
	}

	/**
	 * One task runs per click: onPreExecute and onPostExecute run on the UI thread, doInBackground
	 * on a worker thread.
	 */
	class svimgSDCard extends AsyncTask<Void, Void, Boolean>{
		
		String downloadUrl;
		ProgressDialog progressDialog;  
		
		svimgSDCard(String url) {
			downloadUrl = url;
		}
		
		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(activity);
			progressDialog.setMessage("Fetching cover art");
			// The user can't dismiss the dialog, so the list can't be used while a download runs.
			progressDialog.setCancelable(false);
			progressDialog.show();
			super.onPreExecute();
		}
		
		@Override
		protected Boolean doInBackground(Void... params) {
			// The file name is the current time in milliseconds plus .jpg, e.g. 12345.jpg, so each
			// download gets a new name.
			return downloadImagesToSdCard(downloadUrl, System.currentTimeMillis() + ".jpg");
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			// Only a complete download becomes the album's art; after a failure the search stays
			// open so another picture can be chosen.
			if (result) {
				settingCoverArt();
			} else {
				Toast.makeText(activity, "Cover art download failed", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Fetches img_downloadUrl with a GET and copies the body into imageName under the Album_art
	 * folder on external storage, returning true only when the whole body was written. picture is
	 * set first, before any network work, so settingCoverArt can find the file; it stays set even
	 * when the download fails.
	 */
	private boolean downloadImagesToSdCard(String img_downloadUrl, String imageName) {
		File file = null;
		HttpURLConnection httpConn = null;
		InputStream inputStream = null;
		FileOutputStream fos = null;
		try {
			picture = imageName;
			URL url = new URL(img_downloadUrl); 
			File myDir = new File(Environment.getExternalStorageDirectory() + "/Album_art");
			// mkdirs also creates any missing parent folders on first use.
			if (!myDir.exists())
				myDir.mkdirs();
			file = new File (myDir, imageName);
			// A leftover file with the same name is removed so the download starts from an empty
			// file.
			if (file.exists ()){
				file.delete();
			}
			httpConn = (HttpURLConnection) url.openConnection();
			httpConn.setRequestMethod("GET");
			httpConn.connect();

			// Any status other than 200 is a failed download, and no file is written.
			if (httpConn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return false;
			}
			inputStream = httpConn.getInputStream();
			fos = new FileOutputStream(file);
			// Reads in chunks of up to 1 MiB; each write copies only the bufferLength bytes that
			// read returned, so a short final chunk is written exactly.
			int totalSize = 1048576;
			byte[] buffer = new byte[totalSize];
			int bufferLength = 0;
			while ((bufferLength = inputStream.read(buffer)) != -1) {
				fos.write(buffer, 0, bufferLength);
			}
			// Closing here flushes the file before success is reported; the second close in the
			// finally block does nothing on an already closed stream.
			fos.close();
			return true;
		}catch (IOException e) {
		}catch(Exception e){
			e.printStackTrace();
		}finally {
			try {
				if (fos != null) fos.close();
				if (inputStream != null) inputStream.close();
			} catch (IOException e) {
			}
			// The connection is released on every path, including the successful return, because
			// finally runs before the method returns.
			if (httpConn != null) httpConn.disconnect();
		}
		// A download that broke off leaves no partial file behind.
		if (file != null) file.delete();
		return false;
	} //downloadImagesToSdCard
	
	
	/**
	 * Must run only after a successful downloadImagesToSdCard, since it rebuilds the saved file's
	 * path from picture. Without existing art it inserts a row mapping albumId to the file; with
	 * existing art it updates the row at the URI ending in albumId. Both paths set the preference
	 * flag and finish the activity; an exception is only printed, leaving the activity open with
	 * no message.
	 */
	private void settingCoverArt(){
		File file = new File(Environment.getExternalStorageDirectory() + "/Album_art/" + picture);
		String picturePath = file.toString();
		ContentResolver cResolver = activity.getContentResolver();
		ContentValues cv = new ContentValues();
		try{
			if(!hasCoverArt){
				cv.put("album_id",albumId);
				cv.put("_data" , picturePath);
				cResolver.insert(sArtworkUri, cv);
				savePrefrences();
				Toast.makeText(activity, "Album art set sucessfully", Toast.LENGTH_LONG).show();
				activity.finish();
				}else{
					String where = String.valueOf(albumId);
					Uri artworkUri = ContentUris.withAppendedId(sArtworkUri, albumId); 
					cv.put("_data", picturePath);
					cResolver.update(artworkUri, cv, where, null);
					savePrefrences();
					activity.finish();
					Toast.makeText(activity, "Album art updated sucessfully", Toast.LENGTH_LONG).show();
					}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Stores true under key hidevdo in the preferences file of the same name, opened in private
	 * mode (0); commit writes it synchronously.
	 */
	private void savePrefrences() {
		SharedPreferences preferences = activity.getSharedPreferences("hidevdo", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("hidevdo", true);
		editor.commit();
		}
}
