/*
 * Wires an UploadImgGridAdapter.ItemViewHolder to its views. The constructor looks up four
 * required views by id in the row and stores them in the holder's fields, and unbind() sets those
 * fields back to null. Calls must come in order: bind once, then unbind once.
 */
package com.raltevex.abroad.views.activity.adapter.image;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class UploadImgGridAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private UploadImgGridAdapter.ItemViewHolder target;

  public UploadImgGridAdapter$ItemViewHolder_ViewBinding(UploadImgGridAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the row or the view is not of the
    // given class; the quoted string names the field in that error.
    target.upload_image = Utils.findRequiredViewAsType(source, R.id.upload_image, "field 'upload_image'", ImageView.class);
    target.remove_image = Utils.findRequiredViewAsType(source, R.id.remove_image, "field 'remove_image'", LinearLayout.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
    target.start_video_index_tag = Utils.findRequiredViewAsType(source, R.id.start_video_index_tag, "field 'start_video_index_tag'", ImageView.class);
  }

  @Override
  public void unbind() {
    UploadImgGridAdapter.ItemViewHolder target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upload_image = null;
    target.remove_image = null;
    target.root_layout = null;
    target.start_video_index_tag = null;
  }
}
