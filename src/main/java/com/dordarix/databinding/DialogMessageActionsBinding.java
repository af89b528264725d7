/*
 * Binds the message actions dialog: copy, delete and share TextViews plus a nested reactions
 * editor. bind checks each child by id in order. The reactions editor is found as a plain View and
 * wrapped in its own ViewEditReactionsBinding, so callers reach the reaction views through
 * editReactions rather than through this class.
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

public final class DialogMessageActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView delete;

  /**
   * Child binding for the included reactions layout, built by ViewEditReactionsBinding.bind from
   * the view with id edit_reactions.
   */
  @NonNull
  public final ViewEditReactionsBinding editReactions;

  @NonNull
  public final TextView share;

  private DialogMessageActionsBinding(@NonNull LinearLayout rootView, @NonNull TextView copy,
      @NonNull TextView delete, @NonNull ViewEditReactionsBinding editReactions,
      @NonNull TextView share) {
    this.rootView = rootView;
    this.copy = copy;
    this.delete = delete;
    this.editReactions = editReactions;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_message_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageActionsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit_reactions;
      // Looked up as a generic View because only its presence is checked here; the typed wrapping
      // happens in the next step.
      View editReactions = ViewBindings.findChildViewById(rootView, id);
      if (editReactions == null) {
        break missingId;
      }
      // Runs only after the null check above and before share is looked up, so the nested binding
      // exists before the last lookup.
      ViewEditReactionsBinding binding_editReactions = ViewEditReactionsBinding.bind(editReactions);

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      return new DialogMessageActionsBinding((LinearLayout) rootView, copy, delete,
          binding_editReactions, share);
    }
    // Reached only through a break; id then holds the first missing id among copy, delete,
    // edit_reactions and share, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
