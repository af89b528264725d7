/*
 * Binds one outgoing chat message row: a MessageListViewItem given through setMessage or
 * setVariable fills the row's texts, icons and visibilities. Setting a message ORs bit 0x1 into
 * mDirtyFlags and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings later takes
 * and clears those flags under the object's lock. It reads each message field once, derives the
 * view states and applies them in one batch. mMessage and mDirtyFlags are the only state shared
 * between the setters and that pass, and no observable fields are watched, so message changes
 * appear only after setMessage or invalidateAll is called again.
 */
package com.dordarix.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dordarix.R;
import com.dordarix.twilio.common.enums.DownloadState;
import com.dordarix.twilio.common.enums.MessageType;
import com.dordarix.twilio.common.enums.SendStatus;
import com.dordarix.twilio.data.models.MessageListViewItem;
import com.dordarix.twilio.ui.BindingAdaptersKt;

public class RowMessageItemOutgoingBindingImpl extends RowMessageItemOutgoingBinding {

    /**
     * Null because the row has no included layouts; it is passed straight to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the resource ids of views that carry no binding expression to slots 13 to 20 of the
        // bindings array, after the 13 tagged views in slots 0 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_background, 13);
        sViewsWithIds.put(R.id.message_background_barrier, 14);
        sViewsWithIds.put(R.id.attachment_background, 15);
        sViewsWithIds.put(R.id.attachment_info, 16);
        sViewsWithIds.put(R.id.attachment_footer, 17);
        sViewsWithIds.put(R.id.message_footer, 18);
        sViewsWithIds.put(R.id.message_reaction_holder, 19);
        sViewsWithIds.put(R.id.reactions_footer, 20);
    }

    /**
     * Bit 0x1 marks a new message and bit 0x2 a full invalidation, and executeBindings only works
     * when one of them (mask 0x3) is set; the all-ones start value is replaced with 0x2 by the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RowMessageItemOutgoingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and collects 21 views into an array, found by their
        // layout tags or by the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private RowMessageItemOutgoingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange never has
        // anything to handle; the array slots are passed in the order the superclass constructor
        // declares its view fields.
        super(bindingComponent, root, 0
            , (View) bindings[15]
            , (ImageView) bindings[8]
            , (TextView) bindings[6]
            , (Space) bindings[17]
            , (Group) bindings[12]
            , (ImageView) bindings[5]
            , (TextView) bindings[16]
            , (ProgressBar) bindings[7]
            , (ImageView) bindings[2]
            , (View) bindings[13]
            , (Barrier) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (Space) bindings[18]
            , (Space) bindings[1]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[11]
            , (ImageView) bindings[10]
            , (Space) bindings[20]
            );
        // mapBindings located these views by their layout tags, which are cleared once the views
        // are held in fields.
        this.attachmentFailed.setTag(null);
        this.attachmentFileName.setTag(null);
        this.attachmentGroup.setTag(null);
        this.attachmentIcon.setTag(null);
        this.attachmentProgress.setTag(null);
        this.messageAvatar.setTag(null);
        this.messageBody.setTag(null);
        this.messageDate.setTag(null);
        this.messageHeader.setTag(null);
        this.messageImage.setTag(null);
        this.messageItem.setTag(null);
        this.messageSendError.setTag(null);
        this.messageSendStatus.setTag(null);
        // root tag
        setRootTag(root);
        // Makes the first binding pass apply every value, even before any message is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a setMessage or invalidateAll call has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable handled here; any other id leaves the binding untouched and
        // returns false so the caller can tell.
        if (2 == variableId) {
            setMessage((MessageListViewItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessage(@Nullable MessageListViewItem Message) {
        // The field is stored before the flag is raised, so the pass that the flag triggers reads
        // the new message.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 2, the same id setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the same lock as the setters, so a setMessage arriving
        // mid-pass raises 0x1 again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one message even if mMessage is
        // replaced meanwhile.
        MessageListViewItem message = mMessage;
        boolean messageIsGif = false;
        int messageHeaderVisibility = 0;
        boolean messageDownloadCompleted = false;
        boolean messageMediaFileNameNotNull = false;
        boolean messageTypeMEDIA = false;
        int attachmentProgressVisibility = 0;
        int attachmentFailedVisibility = 0;
        int attachmentGroupVisibility = 0;
        int messageAvatarVisibility = 0;
        int messageSendStatusIcon = 0;
        int messageImageVisibility = 0;
        java.lang.String messageDateCreated = null;
        int messageSendErrorVisibility = 0;
        java.lang.String messageBody = null;
        java.lang.String messageMediaFileName = null;
        int messageBodyVisibility = 0;
        Drawable attachmentIconDrawable = null;

        // With a null message the reads are skipped and all enum comparisons are false, so header,
        // image, progress, failure marker, attachment group, avatar and send error end up GONE,
        // the body stays VISIBLE and the file name falls back to the unknown-name string.
        if ((dirtyFlags & 0x3L) != 0) {
                boolean authorChanged = false;
                DownloadState messageDownloadState = null;
                SendStatus messageSendStatus = null;
                MessageType messageType = null;

                if (message != null) {
                    // read message.authorChanged
                    authorChanged = message.getAuthorChanged();
                    // read message.mediaDownloadState
                    messageDownloadState = message.getMediaDownloadState();
                    // read message.body
                    messageBody = message.getBody();
                    // read message.sendStatus
                    messageSendStatus = message.getSendStatus();
                    // read message.isGif()
                    messageIsGif = message.isGif();
                    // read message.mediaFileName
                    messageMediaFileName = message.getMediaFileName();
                    // read message.sendStatusIcon
                    messageSendStatusIcon = message.getSendStatusIcon();
                    // read message.type
                    messageType = message.getType();
                    // read message.dateCreated
                    messageDateCreated = message.getDateCreated();
                }
            // Each branch from here on ORs a distinct bit into the local copy of the flags,
            // recording which way the decision went.
            if ((dirtyFlags & 0x3L) != 0) {
                if (authorChanged) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (messageIsGif) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

            // read message.authorChanged ? View.VISIBLE : View.GONE
            messageHeaderVisibility = ((authorChanged) ? (View.VISIBLE) : (View.GONE));
            // read message.mediaDownloadState == DownloadState.DOWNLOADING
            boolean messageDownloading = (messageDownloadState) == (DownloadState.DOWNLOADING);
            // read message.mediaDownloadState == DownloadState.ERROR
            boolean messageDownloadError = (messageDownloadState) == (DownloadState.ERROR);
            // read message.mediaDownloadState == DownloadState.COMPLETED
            messageDownloadCompleted = (messageDownloadState) == (DownloadState.COMPLETED);
            // read message.sendStatus == SendStatus.ERROR
            boolean messageSendStatusIsError = (messageSendStatus) == (SendStatus.ERROR);
            // read message.isGif() ? View.VISIBLE : View.GONE
            messageImageVisibility = ((messageIsGif) ? (View.VISIBLE) : (View.GONE));
            // read message.mediaFileName != null
            messageMediaFileNameNotNull = (messageMediaFileName) != (null);
            // read message.type == MessageType.MEDIA
            messageTypeMEDIA = (messageType) == (MessageType.MEDIA);
            if ((dirtyFlags & 0x3L) != 0) {
                if (messageDownloading) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (messageDownloadError) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // The 0x4 bit set in the not-completed branch is what later allows the upload uri to
            // be read.
            if ((dirtyFlags & 0x3L) != 0) {
                if (messageDownloadCompleted) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (messageSendStatusIsError) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (messageMediaFileNameNotNull) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (messageTypeMEDIA) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }

            // read message.mediaDownloadState == DownloadState.DOWNLOADING ? View.VISIBLE : View.GONE
            attachmentProgressVisibility = ((messageDownloading) ? (View.VISIBLE) : (View.GONE));
            // read message.mediaDownloadState == DownloadState.ERROR ? View.VISIBLE : View.GONE
            attachmentFailedVisibility = ((messageDownloadError) ? (View.VISIBLE) : (View.GONE));
            // read message.type == MessageType.MEDIA ? View.VISIBLE : View.GONE
            attachmentGroupVisibility = ((messageTypeMEDIA) ? (View.VISIBLE) : (View.GONE));
            // read message.type == MessageType.MEDIA ? 4 : 8
            messageAvatarVisibility = ((messageTypeMEDIA) ? (4) : (View.GONE));
            // read message.sendStatus == SendStatus.ERROR ? View.VISIBLE : View.GONE
            messageSendErrorVisibility = ((messageSendStatusIsError) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // media messages hide the body just like GIFs do
                boolean messageBodyHidden = ((messageTypeMEDIA) ? (true) : (messageIsGif));
                // read message.mediaFileName != null ? message.mediaFileName : @string/attachment_file_name_unknown
                if (!messageMediaFileNameNotNull) {
                    // The fallback name is read through the file-name view's resources, so it
                    // follows that view's locale and configuration.
                    messageMediaFileName = attachmentFileName.getResources().getString(R.string.attachment_file_name_unknown);
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (messageBodyHidden) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // A message that is neither MEDIA nor a GIF gives hidden false and so a VISIBLE
                // body; a MEDIA message or a GIF gives GONE.
                messageBodyVisibility = ((messageBodyHidden) ? (View.GONE) : (View.VISIBLE));
        }
        // the upload uri is only read while the download has not completed
        boolean messageAttachmentDownloaded = (dirtyFlags & 0x4L) != 0
                && ((message != null) ? (message.getMediaUploadUri()) : (null)) != null;
        // A completed download overrides the uri check, so the downloaded icon shows when the
        // download completed or, failing that, when the message has an upload uri; a null message
        // gets the to-download icon.
        if ((dirtyFlags & 0x3L) != 0) {

                if (messageDownloadCompleted) {
                    messageAttachmentDownloaded = true;
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (messageAttachmentDownloaded) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read downloaded ? ic_attachment_downloaded : ic_attachment_to_download
                attachmentIconDrawable = AppCompatResources.getDrawable(this.attachmentIcon.getContext(),
                        (messageAttachmentDownloaded) ? (R.drawable.ic_attachment_downloaded) : (R.drawable.ic_attachment_to_download));
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.attachmentFailed.setVisibility(attachmentFailedVisibility);
            // Views are only touched when 0x1 or 0x2 was set; a pass with neither leaves them
            // exactly as they were.
            TextViewBindingAdapter.setText(this.attachmentFileName, messageMediaFileName);
            this.attachmentGroup.setVisibility(attachmentGroupVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.attachmentIcon, attachmentIconDrawable);
            // Example: a MEDIA message still DOWNLOADING shows the attachment group and progress,
            // hides the failure marker and the body, and picks its icon from the upload uri.
            this.attachmentProgress.setVisibility(attachmentProgressVisibility);
            // Media rows make the avatar INVISIBLE (4), keeping its space in the layout, while
            // other rows make it GONE.
            this.messageAvatar.setVisibility(messageAvatarVisibility);
            TextViewBindingAdapter.setText(this.messageBody, messageBody);
            this.messageBody.setVisibility(messageBodyVisibility);
            TextViewBindingAdapter.setText(this.messageDate, messageDateCreated);
            this.messageHeader.setVisibility(messageHeaderVisibility);
            this.messageImage.setVisibility(messageImageVisibility);
            this.messageSendError.setVisibility(messageSendErrorVisibility);
            // The icon is a resource id taken from the message and handed to the app's own
            // adapter; it stays 0 when the message is null.
            BindingAdaptersKt.setImageViewResource(this.messageSendStatus, messageSendStatusIcon);
        }
    }
}
