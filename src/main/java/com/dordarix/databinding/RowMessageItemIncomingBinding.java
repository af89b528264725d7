/*
 * Holds the views of one incoming message row in a data-binding layout. These are the author,
 * avatar, body, date and image, an attachment area with icon, name, info, progress and failure
 * marker, and a reaction holder. Two bindable variables, the message item and the member info,
 * feed the layout. Their setters are abstract, so a concrete subclass supplies the binding logic,
 * while this class stores the views and exposes getters. Every inflate and bind overload ends in
 * ViewDataBinding with the row_message_item_incoming layout, and the undeprecated ones supply
 * DataBindingUtil's default component.
 */
package com.dordarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordarix.R;
import com.dordarix.twilio.data.models.MemberInfo;
import com.dordarix.twilio.data.models.MessageListViewItem;

public abstract class RowMessageItemIncomingBinding extends ViewDataBinding {
  @NonNull
  public final View attachmentBackground;

  @NonNull
  public final ImageView attachmentFailed;

  @NonNull
  public final TextView attachmentFileName;

  @NonNull
  public final Space attachmentFooter;

  /**
   * A ConstraintLayout Group, which lets the views it references be shown or hidden together.
   */
  @NonNull
  public final Group attachmentGroup;

  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final TextView attachmentInfo;

  @NonNull
  public final ProgressBar attachmentProgress;

  @NonNull
  public final TextView messageAuthor;

  @NonNull
  public final ImageView messageAvatar;

  @NonNull
  public final View messageBackground;

  @NonNull
  public final TextView messageBody;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final Space messageFooter;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final ConstraintLayout messageItem;

  @NonNull
  public final LinearLayout messageReactionHolder;

  @NonNull
  public final Space reactionsFooter;

  /**
   * Last message stored for the row and returned by getMessage; null until something assigns it.
   */
  @Bindable
  protected MessageListViewItem mMessage;

  /**
   * Same for member info; both fields are protected so the subclass setters can store into them.
   */
  @Bindable
  protected MemberInfo mMemberInfo;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding; the view fields
   * are final and fixed for the binding's life.
   */
  protected RowMessageItemIncomingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View attachmentBackground, ImageView attachmentFailed, TextView attachmentFileName,
      Space attachmentFooter, Group attachmentGroup, ImageView attachmentIcon,
      TextView attachmentInfo, ProgressBar attachmentProgress, TextView messageAuthor,
      ImageView messageAvatar, View messageBackground, TextView messageBody, TextView messageDate,
      Space messageFooter, ImageView messageImage, ConstraintLayout messageItem,
      LinearLayout messageReactionHolder, Space reactionsFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentBackground = attachmentBackground;
    this.attachmentFailed = attachmentFailed;
    this.attachmentFileName = attachmentFileName;
    this.attachmentFooter = attachmentFooter;
    this.attachmentGroup = attachmentGroup;
    this.attachmentIcon = attachmentIcon;
    this.attachmentInfo = attachmentInfo;
    this.attachmentProgress = attachmentProgress;
    this.messageAuthor = messageAuthor;
    this.messageAvatar = messageAvatar;
    this.messageBackground = messageBackground;
    this.messageBody = messageBody;
    this.messageDate = messageDate;
    this.messageFooter = messageFooter;
    this.messageImage = messageImage;
    this.messageItem = messageItem;
    this.messageReactionHolder = messageReactionHolder;
    this.reactionsFooter = reactionsFooter;
  }

  /**
   * Abstract; the concrete binding decides how the new item is stored and when the row refreshes.
   */
  public abstract void setMessage(@Nullable MessageListViewItem message);

  @Nullable
  public MessageListViewItem getMessage() {
    return mMessage;
  }

  public abstract void setMemberInfo(@Nullable MemberInfo memberInfo);

  @Nullable
  public MemberInfo getMemberInfo() {
    return mMemberInfo;
  }

  @NonNull
  public static RowMessageItemIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMessageItemIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates row_message_item_incoming and returns the binding the data-binding
    // runtime creates for it; attachToRoot is forwarded, so root must be able to take the row when
    // it is true.
    return ViewDataBinding.<RowMessageItemIncomingBinding>inflateInternal(inflater, R.layout.row_message_item_incoming, root, attachToRoot, component);
  }

  @NonNull
  public static RowMessageItemIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMessageItemIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the row gets no parent layout params until a caller adds it
    // to a parent.
    return ViewDataBinding.<RowMessageItemIncomingBinding>inflateInternal(inflater, R.layout.row_message_item_incoming, null, false, component);
  }

  @NonNull
  public static RowMessageItemIncomingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMessageItemIncomingBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind produces the binding for this view and layout id; the cast assumes the
    // view was inflated from row_message_item_incoming.
    return (RowMessageItemIncomingBinding)bind(component, view, R.layout.row_message_item_incoming);
  }
}
