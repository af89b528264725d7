/*
 * Defines the binding shape for an outgoing chat row: final references to the row's views, set
 * once by the constructor, plus one bindable MessageListViewItem. The static inflate overloads
 * create the row_message_item_outgoing layout, and the bind overloads attach to a view that is
 * already inflated. Both go through ViewDataBinding, using the default DataBindingComponent unless
 * a component is passed in. A concrete subclass supplies setMessage, which stores into mMessage
 * and triggers the rebind that pushes message data into these views. Unlike the incoming row, this
 * binding has no member-info variable.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dordarix.R;
import com.dordarix.twilio.data.models.MessageListViewItem;

public abstract class RowMessageItemOutgoingBinding extends ViewDataBinding {
  @NonNull
  public final View attachmentBackground;
  @NonNull
  public final ImageView attachmentFailed;
  @NonNull
  public final TextView attachmentFileName;
  @NonNull
  public final Space attachmentFooter;
  @NonNull
  public final Group attachmentGroup;
  @NonNull
  public final ImageView attachmentIcon;
  @NonNull
  public final TextView attachmentInfo;
  @NonNull
  public final ProgressBar attachmentProgress;
  @NonNull
  public final ImageView messageAvatar;
  @NonNull
  public final View messageBackground;
  @NonNull
  public final Barrier messageBackgroundBarrier;
  @NonNull
  public final TextView messageBody;
  @NonNull
  public final TextView messageDate;
  @NonNull
  public final Space messageFooter;
  @NonNull
  public final Space messageHeader;
  @NonNull
  public final ImageView messageImage;
  @NonNull
  public final ConstraintLayout messageItem;
  @NonNull
  public final LinearLayout messageReactionHolder;
  @NonNull
  public final TextView messageSendError;
  @NonNull
  public final ImageView messageSendStatus;
  @NonNull
  public final Space reactionsFooter;
  /**
   * Holds the message variable, written by the subclass's setMessage; getMessage returns it and
   * gives null until a message is set.
   */
  @Bindable
  protected MessageListViewItem mMessage;
  protected RowMessageItemOutgoingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View attachmentBackground, ImageView attachmentFailed, TextView attachmentFileName,
      Space attachmentFooter, Group attachmentGroup, ImageView attachmentIcon,
      TextView attachmentInfo, ProgressBar attachmentProgress, ImageView messageAvatar,
      View messageBackground, Barrier messageBackgroundBarrier, TextView messageBody,
      TextView messageDate, Space messageFooter, Space messageHeader, ImageView messageImage,
      ConstraintLayout messageItem, LinearLayout messageReactionHolder, TextView messageSendError,
      ImageView messageSendStatus, Space reactionsFooter) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass watches; each
    // view argument is stored as given, so the subclass's cast order decides which view lands in
    // which field.
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentBackground = attachmentBackground;
    this.attachmentFailed = attachmentFailed;
    this.attachmentFileName = attachmentFileName;
    this.attachmentFooter = attachmentFooter;
    this.attachmentGroup = attachmentGroup;
    this.attachmentIcon = attachmentIcon;
    this.attachmentInfo = attachmentInfo;
    this.attachmentProgress = attachmentProgress;
    this.messageAvatar = messageAvatar;
    this.messageBackground = messageBackground;
    this.messageBackgroundBarrier = messageBackgroundBarrier;
    this.messageBody = messageBody;
    this.messageDate = messageDate;
    this.messageFooter = messageFooter;
    this.messageHeader = messageHeader;
    this.messageImage = messageImage;
    this.messageItem = messageItem;
    this.messageReactionHolder = messageReactionHolder;
    this.messageSendError = messageSendError;
    this.messageSendStatus = messageSendStatus;
    this.reactionsFooter = reactionsFooter;
  }

  public abstract void setMessage(@Nullable MessageListViewItem Message);

  @Nullable
  public MessageListViewItem getMessage() {
    return mMessage;
  }

  @NonNull
  public static RowMessageItemOutgoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; with attachToRoot false, the root only supplies layout
    // params for the row's top view and the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMessageItemOutgoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<RowMessageItemOutgoingBinding>inflateInternal(inflater, R.layout.row_message_item_outgoing, root, attachToRoot, component);
  }

  @NonNull
  public static RowMessageItemOutgoingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the row's root view are not applied until the
    // row is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMessageItemOutgoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMessageItemOutgoingBinding>inflateInternal(inflater, R.layout.row_message_item_outgoing, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_message_item_outgoing; the layout id tells
   * ViewDataBinding which binding class to create for that view.
   */
  public static RowMessageItemOutgoingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMessageItemOutgoingBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowMessageItemOutgoingBinding)bind(component, view, R.layout.row_message_item_outgoing);
  }
}
