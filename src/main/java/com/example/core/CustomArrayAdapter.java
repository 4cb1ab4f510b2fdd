/*
 * Binds album entries to rows showing a circular cover image, the album name in bold, the artist
 * and the number of songs. Row views are cached in a Viewholder kept as the row's tag, and cover
 * images load asynchronously through Picasso.
 */
package com.example.core;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.settings.TransformCircle;
import com.example.settings.Util;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.evrafen.albmart.R;

import java.util.List;

public class CustomArrayAdapter extends ArrayAdapter<DataSetAlbumArtInfo> {

	private List<DataSetAlbumArtInfo> list = null;
	private Context mContext = null;
	Typeface tf = null;
	public CustomArrayAdapter(Context context, int resource,List<DataSetAlbumArtInfo> objects) {
		super(context, resource, objects);
		this.mContext = context;
		this.list = objects;
		// The font is loaded from assets once per adapter, not once per row.
		tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Light.otf");	
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Viewholder viewholder;
		try{
			DataSetAlbumArtInfo album = this.list.get(position);

			if (convertView == null) {
				// The row is inflated with a null parent, so the layout root's own layout
				// parameters are not applied.
				convertView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_main_row,null);
				Util.overrideFonts(mContext, convertView);
				viewholder = new Viewholder();
				viewholder.cover_art = (ImageView) convertView.findViewById(R.id.img_view1);
				viewholder.txtview_albumname = (TextView) convertView.findViewById(R.id.textView1);
				viewholder.txtview_singername = (TextView) convertView.findViewById(R.id.textView2);
				viewholder.txtview_numsong = (TextView) convertView.findViewById(R.id.textView3);	

				convertView.setTag(viewholder);
			} else {
				viewholder = (Viewholder) convertView.getTag();
			}
			// Each cover is resized to 200x200 and passed through TransformCircle before display;
			// on a load error ic_def is shown, and skipMemoryCache makes every bind load the image
			// again instead of reading Picasso's memory cache.
			Picasso.with(mContext)
					.load(list.get(position).getAlbumArtUri())
					.resize(200, 200)
					.transform(new TransformCircle())
					.error(R.drawable.ic_def)
					.skipMemoryCache()
					.into(viewholder.cover_art, new Callback() {

						@Override
						public void onSuccess() {

						}

						@Override
						public void onError() {

						}
					});


			viewholder.txtview_albumname.setText("Album:  "+list.get(position).getAlbum_name());
			viewholder.txtview_albumname.setTypeface(tf, Typeface.BOLD);
			viewholder.txtview_singername.setText("Singer:  "+list.get(position).getArtist_name());

			// The count is the size of the album's audio list, e.g. three entries show "Songs:
			// 3".
			viewholder.txtview_numsong.setText("Songs:  "+album.getAudioCount().size());
		}catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

	static class Viewholder {
		private ImageView cover_art;
		private TextView txtview_albumname;
		private TextView txtview_singername;
		private TextView txtview_numsong;
	}

}
