/*
 * Binds the attach-file dialog, exposing its three TextView options (file manager, giphy and take
 * photo) plus its LinearLayout root. inflate inflates the layout and passes the result to bind.
 * bind finds each option by id and throws NullPointerException naming the first id it cannot find.
 */
package com.dordarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordarix.R;

public final class DialogAttachFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileManager;

  @NonNull
  public final TextView giphy;

  @NonNull
  public final TextView takePhoto;

  private DialogAttachFileBinding(@NonNull LinearLayout rootView, @NonNull TextView fileManager,
      @NonNull TextView giphy, @NonNull TextView takePhoto) {
    this.rootView = rootView;
    this.fileManager = fileManager;
    this.giphy = giphy;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttachFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttachFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the branch below adds root to parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.dialog_attach_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttachFileBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order file_manager, giphy, take_photo, so if two are absent the message
    // names the earlier one.
    missingId: {
      id = R.id.file_manager;
      TextView fileManager = ViewBindings.findChildViewById(rootView, id);
      if (fileManager == null) {
        break missingId;
      }

      id = R.id.giphy;
      TextView giphy = ViewBindings.findChildViewById(rootView, id);
      if (giphy == null) {
        break missingId;
      }

      id = R.id.take_photo;
      TextView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is any other type throws
      // ClassCastException.
      return new DialogAttachFileBinding((LinearLayout) rootView, fileManager, giphy, takePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
