/*
 * Binds an incoming chat row: a MessageListViewItem and a MemberInfo arrive through setMessage,
 * setMemberInfo or setVariable, and each setter ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under a lock. It derives visibilities, texts
 * and an icon from the message's type, gif flag, download state and file name. It then writes only
 * the views tied to the inputs that changed. The message drives the attachment views, body, date,
 * image and author visibility, while the member info drives only the author text; mDirtyFlags is
 * the state the setters and the binding pass share.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dordarix.R;
import com.dordarix.twilio.common.enums.DownloadState;
import com.dordarix.twilio.common.enums.MessageType;
import com.dordarix.twilio.data.models.MemberInfo;
import com.dordarix.twilio.data.models.MessageListViewItem;

public class RowMessageItemIncomingBindingImpl extends RowMessageItemIncomingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to slots 10 to 17 of the bindings
     * array; slots 0 to 9 are the tagged views, with slot 0 being the ConstraintLayout passed as
     * messageItem.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.message_avatar, 10);
        sViewsWithIds.put(R.id.message_background, 11);
        sViewsWithIds.put(R.id.attachment_background, 12);
        sViewsWithIds.put(R.id.attachment_info, 13);
        sViewsWithIds.put(R.id.attachment_footer, 14);
        sViewsWithIds.put(R.id.message_footer, 15);
        sViewsWithIds.put(R.id.message_reaction_holder, 16);
        sViewsWithIds.put(R.id.reactions_footer, 17);
    }

    public RowMessageItemIncomingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 18-slot array; the private constructor
        // casts each slot to the field the superclass expects, so the slot numbers here, in
        // sViewsWithIds and in the cast list must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private RowMessageItemIncomingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (View) bindings[12]
            , (ImageView) bindings[7]
            , (TextView) bindings[5]
            , (Space) bindings[14]
            , (Group) bindings[9]
            , (ImageView) bindings[4]
            , (TextView) bindings[13]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[1]
            , (ImageView) bindings[10]
            , (View) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (Space) bindings[15]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[16]
            , (Space) bindings[17]
            );
        // Clears the tags that mapBindings used to locate these views, so the views keep no
        // binding tags after setup.
        this.attachmentFailed.setTag(null);
        this.attachmentFileName.setTag(null);
        this.attachmentGroup.setTag(null);
        this.attachmentIcon.setTag(null);
        this.attachmentProgress.setTag(null);
        this.messageAuthor.setTag(null);
        this.messageBody.setTag(null);
        this.messageDate.setTag(null);
        this.messageImage.setTag(null);
        this.messageItem.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills every bound view, even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone passes both the 0x5 message mask and the
                // 0x6 member-info mask, so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed, including a bit set while a pass is
            // already queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids this layout does not declare return false, so a caller setting variables generically
        // can tell that the value was ignored.
        boolean variableSet = true;
        // 2: message, 1: memberInfo
        if (2 == variableId) {
            setMessage((MessageListViewItem) variable);
        }
        else if (1 == variableId) {
            setMemberInfo((MemberInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag, so a pass that sees bit 0x1 also sees the new message;
     * a null message leaves the attachment group hidden and the body and date texts null.
     */
    public void setMessage(@Nullable MessageListViewItem Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged reports id 2 to observers of this binding; requestRebind then
        // schedules executeBindings instead of running it here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Same pattern as setMessage with bit 0x2 and id 1; only the author text depends on this
     * value.
     */
    public void setMemberInfo(@Nullable MemberInfo MemberInfo) {
        this.mMemberInfo = MemberInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to and the
        // result is false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step, so a setter that runs after this
        // point sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageListViewItem message = mMessage;
        MemberInfo memberInfo = mMemberInfo;
        boolean isGif = false;
        boolean hasMediaFileName = false;
        boolean messageTypeMEDIA = false;
        int authorChangedVisible = 0;
        int isGifVisible = 0;
        int attachmentProgressVisible = 0;
        int attachmentFailedVisible = 0;
        int messageTypeMEDIAVisible = 0;
        Drawable attachmentIconDrawable = null;
        String messageBodyText = null;
        String messageDateCreated = null;
        String messageMediaFileName = null;
        String memberInfoCoachName = null;
        boolean mediaFileNameEqualsBlob = false;
        int messageBodyVisible = 0;
        String attachmentFileNameText = null;

        // Mask 0x5 is the message bit or the invalidate-all bit. For example, after setMessage
        // alone the flags are 0x1, so this block and the view writes below run, while the 0x6
        // author-text block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean authorChanged = false;
            DownloadState messageMediaDownloadState = null;
            MessageType messageType = null;

                // With a null message every value read here keeps its default: false flags, null
                // texts and a null download state.
                if (message != null) {
                    // read message.authorChanged
                    authorChanged = message.getAuthorChanged();
                    // read message.mediaDownloadState
                    messageMediaDownloadState = message.getMediaDownloadState();
                    // read message.body
                    messageBodyText = message.getBody();
                    // read message.isGif
                    isGif = message.isGif();
                    // read message.mediaFileName
                    messageMediaFileName = message.getMediaFileName();
                    // read message.type
                    messageType = message.getType();
                    // read message.dateCreated
                    messageDateCreated = message.getDateCreated();
                }

                // Each condition also records its outcome as a higher bit in the local copy of the
                // flags; 0x400000, meaning a file name is present, is the bit that later gates the
                // blob check and the displayed name.
                if((dirtyFlags & 0x5L) != 0) {
                    if(authorChanged) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(isGif) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // read authorChanged ? View.VISIBLE : View.GONE
                authorChangedVisible = ((authorChanged) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Comparing with == tolerates null: a null download state makes all three false,
                // which hides progress and error and picks the to-download icon.
                boolean downloadStateDOWNLOADING = messageMediaDownloadState == DownloadState.DOWNLOADING;
                boolean downloadStateERROR = messageMediaDownloadState == DownloadState.ERROR;
                boolean downloadStateCOMPLETED = messageMediaDownloadState == DownloadState.COMPLETED;
                // read isGif ? View.VISIBLE : View.GONE
                isGifVisible = ((isGif) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read message.mediaFileName != null
                hasMediaFileName = (messageMediaFileName) != (null);
                // read message.type == MessageType.MEDIA
                messageTypeMEDIA = (messageType) == (MessageType.MEDIA);

                if((dirtyFlags & 0x5L) != 0) {
                    if(downloadStateDOWNLOADING) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(downloadStateERROR) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(downloadStateCOMPLETED) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(hasMediaFileName) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(messageTypeMEDIA) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                // read downloadState == DownloadState.DOWNLOADING ? View.VISIBLE : View.GONE
                attachmentProgressVisible = ((downloadStateDOWNLOADING) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read downloadState == DownloadState.ERROR ? View.VISIBLE : View.GONE
                attachmentFailedVisible = ((downloadStateERROR) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read downloadState == DownloadState.COMPLETED ? ic_attachment_downloaded : ic_attachment_to_download
                attachmentIconDrawable = AppCompatResources.getDrawable(this.attachmentIcon.getContext(),
                        ((downloadStateCOMPLETED) ? (R.drawable.ic_attachment_downloaded) : (R.drawable.ic_attachment_to_download)));
                // read messageType == MessageType.MEDIA ? View.VISIBLE : View.GONE
                messageTypeMEDIAVisible = ((messageTypeMEDIA) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x6 is the member-info bit or invalidate-all; a null memberInfo leaves the author
        // text null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (memberInfo != null) {
                // read memberInfo.coachName
                memberInfoCoachName = memberInfo.getCoachName();
            }
        }
        // Runs only when bit 0x400000 was set above, that is, when the message has a non-null
        // media file name; the name is read again because this block sits outside the one that
        // first read it.
        if ((dirtyFlags & 0x400000L) != 0) {
                if (message != null) {
                    // read message.mediaFileName
                    messageMediaFileName = message.getMediaFileName();
                }
                // read message.mediaFileName == "blob"
                if (messageMediaFileName != null) {
                    mediaFileNameEqualsBlob = messageMediaFileName.equals("blob");
                }
                if((dirtyFlags & 0x400000L) != 0) {
                    if(mediaFileNameEqualsBlob) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        // Example: a MEDIA message with isGif false gives mediaOrGif true, so the body goes GONE
        // while attachmentGroup becomes VISIBLE; a non-gif message of another type keeps the body
        // VISIBLE and hides the group.
        if ((dirtyFlags & 0x5L) != 0) {
                // read messageType == MessageType.MEDIA || isGif
                boolean mediaOrGif = messageTypeMEDIA || isGif;
                if((dirtyFlags & 0x5L) != 0) {
                    if(mediaOrGif) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // the text body is hidden for media and gif messages
                messageBodyVisible = ((mediaOrGif) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Stays null unless a file name exists, and it is read below only when hasMediaFileName is
        // true.
        String displayedMediaFileName = null;
        if ((dirtyFlags & 0x400000L) != 0) {
                // a file named "blob" is shown as "image.jpg"
                displayedMediaFileName = ((mediaFileNameEqualsBlob) ? ("image.jpg") : (messageMediaFileName));
        }
        // Example: the name "report.pdf" is shown as is, "blob" is shown as "image.jpg", and a
        // null name or a null message shows the attachment_file_name_unknown string.
        if ((dirtyFlags & 0x5L) != 0) {
                // read message.mediaFileName != null ? displayed name : attachment_file_name_unknown
                attachmentFileNameText = ((hasMediaFileName) ? (displayedMediaFileName) : (this.attachmentFileName.getResources().getString(R.string.attachment_file_name_unknown)));
        }
        // batch finished

        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.attachmentFailed.setVisibility(attachmentFailedVisible);
            TextViewBindingAdapter.setText(this.attachmentFileName, attachmentFileNameText);
            this.attachmentGroup.setVisibility(messageTypeMEDIAVisible);
            ImageViewBindingAdapter.setImageDrawable(this.attachmentIcon, attachmentIconDrawable);
            this.attachmentProgress.setVisibility(attachmentProgressVisible);
            // Author visibility follows the message while the author text follows memberInfo, so
            // the two are written in separate blocks and update independently.
            this.messageAuthor.setVisibility(authorChangedVisible);
            TextViewBindingAdapter.setText(this.messageBody, messageBodyText);
            this.messageBody.setVisibility(messageBodyVisible);
            TextViewBindingAdapter.setText(this.messageDate, messageDateCreated);
            this.messageImage.setVisibility(isGifVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.messageAuthor, memberInfoCoachName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): memberInfo
        flag 2 (0x3L): null
    flag mapping end*/
    //end
}
