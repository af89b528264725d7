/*
 * Inflates or binds the message list screen and exposes its views as final fields: the app bar and
 * toolbar, the message RecyclerView, the typing indicator, and the input row with its attachment
 * button. Both inflate overloads end in bind, which looks up each child by id in a fixed order. It
 * either returns a binding with every view filled in or throws, so a caller never holds a binding
 * with a null view.
 */
package com.dordarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dordarix.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ActivityMessageListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout conversationAppBar;

  @NonNull
  public final MaterialToolbar conversationToolbar;

  @NonNull
  public final ImageButton messageAttachmentButton;

  @NonNull
  public final TextInputEditText messageInput;

  @NonNull
  public final TextInputLayout messageInputHolder;

  @NonNull
  public final ConstraintLayout messageInputLayout;

  @NonNull
  public final RecyclerView messageList;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout messageListLayout;

  @NonNull
  public final TextView typingIndicator;

  private ActivityMessageListBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout conversationAppBar, @NonNull MaterialToolbar conversationToolbar,
      @NonNull ImageButton messageAttachmentButton, @NonNull TextInputEditText messageInput,
      @NonNull TextInputLayout messageInputHolder, @NonNull ConstraintLayout messageInputLayout,
      @NonNull RecyclerView messageList, @NonNull FrameLayout messageListLayout,
      @NonNull TextView typingIndicator) {
    this.rootView = rootView;
    this.conversationAppBar = conversationAppBar;
    this.conversationToolbar = conversationToolbar;
    this.messageAttachmentButton = messageAttachmentButton;
    this.messageInput = messageInput;
    this.messageInputHolder = messageInputHolder;
    this.messageInputLayout = messageInputLayout;
    this.messageList = messageList;
    this.messageListLayout = messageListLayout;
    this.typingIndicator = typingIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; passing parent
    // still lets the root's layout attributes be read against it, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found; success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.conversation_app_bar;
      AppBarLayout conversationAppBar = ViewBindings.findChildViewById(rootView, id);
      if (conversationAppBar == null) {
        break missingId;
      }

      id = R.id.conversation_toolbar;
      MaterialToolbar conversationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (conversationToolbar == null) {
        break missingId;
      }

      id = R.id.messageAttachmentButton;
      ImageButton messageAttachmentButton = ViewBindings.findChildViewById(rootView, id);
      if (messageAttachmentButton == null) {
        break missingId;
      }

      id = R.id.messageInput;
      TextInputEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.messageInputHolder;
      TextInputLayout messageInputHolder = ViewBindings.findChildViewById(rootView, id);
      if (messageInputHolder == null) {
        break missingId;
      }

      id = R.id.messageInputLayout;
      ConstraintLayout messageInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageInputLayout == null) {
        break missingId;
      }

      id = R.id.messageList;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      // The root itself serves as messageListLayout; it must be a FrameLayout or this cast throws
      // ClassCastException before typingIndicator is checked.
      FrameLayout messageListLayout = (FrameLayout) rootView;

      id = R.id.typingIndicator;
      TextView typingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (typingIndicator == null) {
        break missingId;
      }

      return new ActivityMessageListBinding((FrameLayout) rootView, conversationAppBar,
          conversationToolbar, messageAttachmentButton, messageInput, messageInputHolder,
          messageInputLayout, messageList, messageListLayout, typingIndicator);
    }
    // For example, if messageInput is absent, id still equals R.id.messageInput here, so the
    // message carries that resource's full name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
