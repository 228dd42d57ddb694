/*
 * Binds the activity's RecyclerView and room-name TextView from a root view, which defaults to the
 * window's decor view. On unbind it sets both fields back to null and throws if called a second
 * time.
 */
package com.raltevex.abroad.views.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.abroad.R;

public class ChatRoomUserListActivity_ViewBinding implements Unbinder {
  private ChatRoomUserListActivity target;

  public ChatRoomUserListActivity_ViewBinding(ChatRoomUserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatRoomUserListActivity_ViewBinding(ChatRoomUserListActivity target, View source) {
    this.target = target;

    // The resource id differs from the field name; the message string names the field, so a
    // missing view is reported against it.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerview'", RecyclerView.class);
    target.tv_roomname = Utils.findRequiredViewAsType(source, R.id.tv_roomname, "field 'tv_roomname'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatRoomUserListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tv_roomname = null;
  }
}
