/*
 * Holds typed references to the counter TextView and the EmojiTextView inside a reaction-item
 * LinearLayout; inflate builds the view tree and passes it to bind, which looks up both children
 * by id and fails if either is absent.
 */
package com.dordarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordarix.R;

public final class ViewReactionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emojiCounter;

  @NonNull
  public final EmojiTextView emojiIcon;

  private ViewReactionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView emojiCounter,
      @NonNull EmojiTextView emojiIcon) {
    this.rootView = rootView;
    this.emojiCounter = emojiCounter;
    this.emojiIcon = emojiIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item's own root for bind; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_reaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReactionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id just tried, so the exception
    // names that view; emoji_counter is checked first, so if both are missing only it is reported.
    missingId: {
      id = R.id.emoji_counter;
      TextView emojiCounter = ViewBindings.findChildViewById(rootView, id);
      if (emojiCounter == null) {
        break missingId;
      }

      id = R.id.emoji_icon;
      EmojiTextView emojiIcon = ViewBindings.findChildViewById(rootView, id);
      if (emojiIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewReactionItemBinding((LinearLayout) rootView, emojiCounter, emojiIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
