/*
 * Full-screen viewer for a single image with a caption. newInstance stores the URL and name in the
 * arguments, and onCreate reads them back. onCreateView wires the back button, pinch-zoom through
 * PhotoViewAttacher, tap-to-close and a long-press save prompt. onActivityCreated sets the caption
 * and loads the image with Glide, hiding the progress bar once loading succeeds or fails.
 */
package com.raltevex.abroad.views.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.raltevex.abroad.R;
import com.raltevex.abroad.utils.DelDialog;
import com.raltevex.abroad.utils.ImageUtil;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageDetailFragment extends Fragment {

	private String mImageUrl;
	private ImageView mImageView;
	private PhotoViewAttacher mAttacher;
	private ProgressBar progressBar;
	private ImageButton ib_back;
	private TextView imageNameView;
	private String imageName;
	private DelDialog mDelDialog;

	public static ImageDetailFragment newInstance(String imageUrl,String name) {
		final ImageDetailFragment f = new ImageDetailFragment();

		final Bundle args = new Bundle();
		args.putString("url", imageUrl);
		args.putString("name", name);
		f.setArguments(args);

		return f;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, both the URL and the name stay null.
		mImageUrl = getArguments() != null ? getArguments().getString("url")
				: null;
		imageName = getArguments() != null ? getArguments().getString("name")
				: null;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.photo_image_detail_fragment,
				container, false);
		mImageView = (ImageView) v.findViewById(R.id.image);

		imageNameView= (TextView) v.findViewById(R.id.imageName);
		ib_back=(ImageButton)v.findViewById(R.id.ib_back);
		ib_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(getActivity()!=null){
					getActivity().finish();
				}
			}
		});
		// Confirming the dialog waits 100 ms, then builds the ImageView's drawing cache, saves
		// that bitmap through ImageUtil and turns the cache off again. What is saved is the image
		// as the view currently draws it.
		mDelDialog=new DelDialog(getContext());
		mDelDialog.setItemClick(new DelDialog.ItemClick() {
			@Override
			public void sureBtn() {
				try {
					new Handler().postDelayed(new Runnable() {
						public void run() {
							//延迟
							mImageView.buildDrawingCache(true);
							mImageView.buildDrawingCache();
							ImageUtil.saveBitmap2file(mImageView.getDrawingCache(),getActivity());
							mImageView.setDrawingCacheEnabled(false);
						}
					}, 100);
				}catch (Exception e){
				}
			}
		});
		mAttacher = new PhotoViewAttacher(mImageView);
		// The dialog is shown before its title is set. Returning false leaves the long press
		// unconsumed.
		mAttacher.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				mDelDialog.show();
				mDelDialog.setTitle("是否要保存图片？");
				return false;
			}
		});
		// A tap on the photo closes the host activity, just like the back button.
		mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
			@Override
			public void onPhotoTap(View view, float x, float y) {

				if(getActivity()!=null){
					getActivity().finish();
				}
			}
		});
		progressBar = (ProgressBar) v.findViewById(R.id.loading);

		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		imageNameView.setText(imageName);
		if(getActivity()!=null){
			// Both listener callbacks return false, so Glide still delivers the image or the
			// failure to mImageView as usual, and the listener only hides the progress bar.
			Glide.with(getActivity()).load(mImageUrl).listener(new RequestListener<Drawable>() {
				@Override
				public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
					progressBar.setVisibility(View.GONE);
					return false;
				}

				@Override
				public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
					progressBar.setVisibility(View.GONE);
					return false;
				}
			}).into(mImageView);


		}

	}
}
