/*
 * Wraps an inflated edit-reactions layout whose root is itself an EditReactionsView, exposing only
 * that root; inflate builds the view tree and hands it to bind, which casts and wraps it.
 */
package com.dordarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordarix.R;
import com.dordarix.twilio.ui.views.EditReactionsView;

public final class ViewEditReactionsBinding implements ViewBinding {
  @NonNull
  private final EditReactionsView rootView;

  private ViewEditReactionsBinding(@NonNull EditReactionsView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EditReactionsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditReactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and then added by hand when attachToParent is true, so parent must
    // be non-null in that case or addView throws.
    View root = inflater.inflate(R.layout.view_edit_reactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditReactionsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an EditReactionsView.
    return new ViewEditReactionsBinding((EditReactionsView) rootView);
  }
}
