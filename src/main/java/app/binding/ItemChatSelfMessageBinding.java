/*
 * Wraps one inflated item_chat_self_message row by looking up its 37 child views once and holding
 * them in final fields, so callers avoid repeated findViewById calls. The inflate methods build
 * the layout and hand its root to bind. bind walks the ids in a fixed order and calls the private
 * constructor only when every lookup succeeded; otherwise it throws a NullPointerException naming
 * the first view it could not find. The constructor stores 32 of the views twice, once under a
 * name that follows the layout id and once under a shorter alias, so both field sets refer to the
 * same objects.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.brarito.guigui.R;
import com.brarito.guigui.common.views.NiceImageView;
import com.brarito.guigui.main.view.AnimationGifView;
import com.brarito.guigui.userCenter.view.UserPicView;
import com.brarito.guigui.userCenter.view.chatbubble.ChatBubbleView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * getRoot returns the RelativeLayout the row was inflated into, which is the view that must sit in
 * a parent for the row to show.
 */
public final class ItemChatSelfMessageBinding implements ViewBinding {

    /**
     * The layout's root, exposed through getRoot. bind casts the view it receives to
     * RelativeLayout, so a layout whose root is another type fails there with ClassCastException,
     * not with the missing-view message.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under R.id.fl_all_message and shared with the alias llContent; the object is a
     * FrameLayout even though that alias has an ll prefix.
     */
    @NonNull
    public final FrameLayout flAllMessage;

    /**
     * Found under R.id.fl_chat_send_gift; the alias llGift holds the same FrameLayout.
     */
    @NonNull
    public final FrameLayout flChatSendGift;

    /**
     * Found under R.id.iv_invite_depth_pic. It is one of the five looked-up views with no alias,
     * together with llBtn, tvInviteDepthDesc, tvInviteRoomTitle and tvStatus, so only this name
     * reaches it.
     */
    @NonNull
    public final ImageView ivInviteDepthPic;

    /**
     * Found under R.id.iv_invite_room_lock and aliased as ivRoomLock.
     */
    @NonNull
    public final ImageView ivInviteRoomLock;

    /**
     * Found under R.id.iv_invite_room_pic and aliased as ivRoomPic. bind assigns findViewById's
     * result straight to a NiceImageView local, so a view of another class under that id throws
     * ClassCastException in bind.
     */
    @NonNull
    public final NiceImageView ivInviteRoomPic;

    /**
     * Found under R.id.iv_message_flash and aliased as ivFlash; its surrounding container
     * llMessageFlash and text tvMessageFlash have the aliases llFlash and tvFlash.
     */
    @NonNull
    public final ImageView ivMessageFlash;

    /**
     * Found under R.id.iv_message_gif and aliased as gifView. It is typed AnimationGifView, so the
     * layout must declare that class under this id.
     */
    @NonNull
    public final AnimationGifView ivMessageGif;

    /**
     * Found under R.id.iv_message_img and aliased as ivImage.
     */
    @NonNull
    public final ImageView ivMessageImg;

    /**
     * Found under R.id.iv_message_new_friend_gif. Its alias is ivFace, which does not follow the
     * id, so a rename or search should cover both names.
     */
    @NonNull
    public final ImageView ivMessageNewFriendGif;

    /**
     * Found under R.id.iv_message_send_state and aliased as ivStatus. tvStatus is a separate
     * TextView with no alias, not this view's text.
     */
    @NonNull
    public final ImageView ivMessageSendState;

    /**
     * Found under R.id.iv_message_voice_state and aliased as ivVoicePlay.
     */
    @NonNull
    public final ImageView ivMessageVoiceState;

    /**
     * Found under R.id.iv_pic and aliased as ivAvatar.
     */
    @NonNull
    public final UserPicView ivPic;

    /**
     * Found under R.id.ivRelationType, a camel-case id unlike most here; its alias is
     * ivContractBg.
     */
    @NonNull
    public final ImageView ivRelationType;

    /**
     * Found under R.id.iv_send_gift_pic and aliased as ivGiftIcon.
     */
    @NonNull
    public final ImageView ivSendGiftPic;

    /**
     * Found under R.id.llBtn and has no alias.
     */
    @NonNull
    public final LinearLayout llBtn;

    /**
     * Found under R.id.ll_invite_depth and aliased as llDepthFriend; the picture and description
     * found near it in bind, ivInviteDepthPic and tvInviteDepthDesc, have no aliases.
     */
    @NonNull
    public final LinearLayout llInviteDepth;

    /**
     * Found under R.id.ll_message_flash and aliased as llFlash.
     */
    @NonNull
    public final LinearLayout llMessageFlash;

    /**
     * Found under R.id.ll_message_topic and aliased as llTopic; the text view for the same id
     * family is tvMessageTopicContent, alias tvTopic.
     */
    @NonNull
    public final LinearLayout llMessageTopic;

    /**
     * Found under R.id.ll_message_voice and aliased as llVoice; the duration text is
     * tvMessageVoiceTime, alias tvVoiceDuration.
     */
    @NonNull
    public final LinearLayout llMessageVoice;

    /**
     * Found under R.id.llSelfMessageRelation and aliased as llContract. The tvContract aliases
     * point at tvAccept, tvReject and tvMessageReadState, not at views whose ids mention a
     * relation.
     */
    @NonNull
    public final LinearLayout llSelfMessageRelation;

    /**
     * Found under R.id.rl_invite_room. Its alias llRoom is typed RelativeLayout to match, despite
     * the ll prefix.
     */
    @NonNull
    public final RelativeLayout rlInviteRoom;

    /**
     * Found under R.id.tvAccept and aliased as tvContractAccept.
     */
    @NonNull
    public final TextView tvAccept;

    /**
     * Found under R.id.tv_invite_depth_desc and has no alias.
     */
    @NonNull
    public final TextView tvInviteDepthDesc;

    /**
     * Found under R.id.tv_invite_room_name and aliased as tvRoomName.
     */
    @NonNull
    public final TextView tvInviteRoomName;

    /**
     * Found under R.id.tv_invite_room_owner and aliased as tvRoomOwner.
     */
    @NonNull
    public final TextView tvInviteRoomOwner;

    /**
     * Found under R.id.tv_invite_room_title and has no alias.
     */
    @NonNull
    public final TextView tvInviteRoomTitle;

    /**
     * Found under R.id.tv_message_flash and aliased as tvFlash.
     */
    @NonNull
    public final TextView tvMessageFlash;

    /**
     * Found under R.id.tv_message_read_state. Its alias is tvContractState, so text set through
     * either name lands in this one TextView.
     */
    @NonNull
    public final TextView tvMessageReadState;

    /**
     * Found under R.id.tv_message_text and aliased as tvText. It is typed ChatBubbleView rather
     * than TextView, so the layout must use that class for this id.
     */
    @NonNull
    public final ChatBubbleView tvMessageText;

    /**
     * Found under R.id.tv_message_time and aliased as tvTime.
     */
    @NonNull
    public final TextView tvMessageTime;

    /**
     * Found under R.id.tv_message_topic_content and aliased as tvTopic.
     */
    @NonNull
    public final TextView tvMessageTopicContent;

    /**
     * Found under R.id.tv_message_voice_time and aliased as tvVoiceDuration.
     */
    @NonNull
    public final TextView tvMessageVoiceTime;

    /**
     * Found under R.id.tvReject and aliased as tvContractReject.
     */
    @NonNull
    public final TextView tvReject;

    /**
     * Found under R.id.tv_send_gift_name and aliased as tvGiftName.
     */
    @NonNull
    public final TextView tvSendGiftName;

    /**
     * Found under R.id.tv_send_gift_title. Its alias is tvGiftSend, a name that does not carry the
     * title part of the id.
     */
    @NonNull
    public final TextView tvSendGiftTitle;

    /**
     * Found under R.id.tv_send_gift_worth and aliased as tvGiftWorth.
     */
    @NonNull
    public final TextView tvSendGiftWorth;

    /**
     * Found under R.id.tvStatus and has no alias.
     */
    @NonNull
    public final TextView tvStatus;

    /** The names the chat rows use for these views; each is the same view as the field it is set from. */
    public final AnimationGifView gifView;
    public final UserPicView ivAvatar;
    public final ImageView ivContractBg;
    public final ImageView ivFace;
    public final ImageView ivFlash;
    public final ImageView ivGiftIcon;
    public final ImageView ivImage;
    public final ImageView ivRoomLock;
    public final NiceImageView ivRoomPic;
    public final ImageView ivStatus;
    public final ImageView ivVoicePlay;
    /**
     * Named with an ll prefix but typed FrameLayout, because it is set from flAllMessage.
     */
    public final FrameLayout llContent;
    public final LinearLayout llContract;
    public final LinearLayout llDepthFriend;
    public final LinearLayout llFlash;
    /**
     * Also a FrameLayout despite its prefix, set from flChatSendGift.
     */
    public final FrameLayout llGift;
    /**
     * A RelativeLayout, set from rlInviteRoom.
     */
    public final RelativeLayout llRoom;
    public final LinearLayout llTopic;
    public final LinearLayout llVoice;
    public final TextView tvContractAccept;
    public final TextView tvContractReject;
    /**
     * Set from tvMessageReadState, the view under R.id.tv_message_read_state.
     */
    public final TextView tvContractState;
    public final TextView tvFlash;
    public final TextView tvGiftName;
    /**
     * Set from tvSendGiftTitle; the gift's name and worth views are tvGiftName and tvGiftWorth.
     */
    public final TextView tvGiftSend;
    public final TextView tvGiftWorth;
    public final TextView tvRoomName;
    public final TextView tvRoomOwner;
    public final ChatBubbleView tvText;
    public final TextView tvTime;
    public final TextView tvTopic;
    public final TextView tvVoiceDuration;

    /**
     * Takes the looked-up views in the same order as the field declarations, which is also the
     * order bind passes them. It checks nothing itself because bind calls it only after every
     * lookup returned non-null. Arguments are positional and many share a type, so adding a view
     * means keeping the field, parameter, assignment and bind step in matching order.
     */
    private ItemChatSelfMessageBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flAllMessage, @NonNull FrameLayout flChatSendGift,
            @NonNull ImageView ivInviteDepthPic, @NonNull ImageView ivInviteRoomLock,
            @NonNull NiceImageView ivInviteRoomPic, @NonNull ImageView ivMessageFlash,
            @NonNull AnimationGifView ivMessageGif, @NonNull ImageView ivMessageImg,
            @NonNull ImageView ivMessageNewFriendGif, @NonNull ImageView ivMessageSendState,
            @NonNull ImageView ivMessageVoiceState, @NonNull UserPicView ivPic,
            @NonNull ImageView ivRelationType, @NonNull ImageView ivSendGiftPic,
            @NonNull LinearLayout llBtn, @NonNull LinearLayout llInviteDepth,
            @NonNull LinearLayout llMessageFlash, @NonNull LinearLayout llMessageTopic,
            @NonNull LinearLayout llMessageVoice, @NonNull LinearLayout llSelfMessageRelation,
            @NonNull RelativeLayout rlInviteRoom, @NonNull TextView tvAccept,
            @NonNull TextView tvInviteDepthDesc, @NonNull TextView tvInviteRoomName,
            @NonNull TextView tvInviteRoomOwner, @NonNull TextView tvInviteRoomTitle,
            @NonNull TextView tvMessageFlash, @NonNull TextView tvMessageReadState,
            @NonNull ChatBubbleView tvMessageText, @NonNull TextView tvMessageTime,
            @NonNull TextView tvMessageTopicContent, @NonNull TextView tvMessageVoiceTime,
            @NonNull TextView tvReject, @NonNull TextView tvSendGiftName,
            @NonNull TextView tvSendGiftTitle, @NonNull TextView tvSendGiftWorth,
            @NonNull TextView tvStatus) {
        // Stores the root; the 37 assignments after it copy each view into its field one to one.
        this.rootView = rootView;
        this.flAllMessage = flAllMessage;
        this.flChatSendGift = flChatSendGift;
        this.ivInviteDepthPic = ivInviteDepthPic;
        this.ivInviteRoomLock = ivInviteRoomLock;
        this.ivInviteRoomPic = ivInviteRoomPic;
        this.ivMessageFlash = ivMessageFlash;
        this.ivMessageGif = ivMessageGif;
        this.ivMessageImg = ivMessageImg;
        this.ivMessageNewFriendGif = ivMessageNewFriendGif;
        this.ivMessageSendState = ivMessageSendState;
        this.ivMessageVoiceState = ivMessageVoiceState;
        this.ivPic = ivPic;
        this.ivRelationType = ivRelationType;
        this.ivSendGiftPic = ivSendGiftPic;
        this.llBtn = llBtn;
        this.llInviteDepth = llInviteDepth;
        this.llMessageFlash = llMessageFlash;
        this.llMessageTopic = llMessageTopic;
        this.llMessageVoice = llMessageVoice;
        this.llSelfMessageRelation = llSelfMessageRelation;
        this.rlInviteRoom = rlInviteRoom;
        this.tvAccept = tvAccept;
        this.tvInviteDepthDesc = tvInviteDepthDesc;
        this.tvInviteRoomName = tvInviteRoomName;
        this.tvInviteRoomOwner = tvInviteRoomOwner;
        this.tvInviteRoomTitle = tvInviteRoomTitle;
        this.tvMessageFlash = tvMessageFlash;
        this.tvMessageReadState = tvMessageReadState;
        this.tvMessageText = tvMessageText;
        this.tvMessageTime = tvMessageTime;
        this.tvMessageTopicContent = tvMessageTopicContent;
        this.tvMessageVoiceTime = tvMessageVoiceTime;
        this.tvReject = tvReject;
        this.tvSendGiftName = tvSendGiftName;
        this.tvSendGiftTitle = tvSendGiftTitle;
        this.tvSendGiftWorth = tvSendGiftWorth;
        this.tvStatus = tvStatus;
        // The alias assignments read the constructor parameters, which shadow the fields. Both
        // hold the same references, so the order of the two blocks does not change the result.
        this.gifView = ivMessageGif;
        this.ivAvatar = ivPic;
        this.ivContractBg = ivRelationType;
        this.ivFace = ivMessageNewFriendGif;
        this.ivFlash = ivMessageFlash;
        this.ivGiftIcon = ivSendGiftPic;
        this.ivImage = ivMessageImg;
        this.ivRoomLock = ivInviteRoomLock;
        this.ivRoomPic = ivInviteRoomPic;
        this.ivStatus = ivMessageSendState;
        this.ivVoicePlay = ivMessageVoiceState;
        this.llContent = flAllMessage;
        this.llContract = llSelfMessageRelation;
        this.llDepthFriend = llInviteDepth;
        this.llFlash = llMessageFlash;
        this.llGift = flChatSendGift;
        this.llRoom = rlInviteRoom;
        this.llTopic = llMessageTopic;
        this.llVoice = llMessageVoice;
        // tvAccept and tvReject are both plain TextViews. Swapping these two lines would compile
        // and silently exchange the views behind the two alias names.
        this.tvContractAccept = tvAccept;
        this.tvContractReject = tvReject;
        this.tvContractState = tvMessageReadState;
        this.tvFlash = tvMessageFlash;
        this.tvGiftName = tvSendGiftName;
        this.tvGiftSend = tvSendGiftTitle;
        this.tvGiftWorth = tvSendGiftWorth;
        this.tvRoomName = tvInviteRoomName;
        this.tvRoomOwner = tvInviteRoomOwner;
        this.tvText = tvMessageText;
        this.tvTime = tvMessageTime;
        this.tvTopic = tvMessageTopicContent;
        this.tvVoiceDuration = tvMessageVoiceTime;
    }

    /**
     * Returns the stored root typed as RelativeLayout, a narrower type than the View declared by
     * ViewBinding, which Java allows through a covariant return.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Searches an existing view tree rather than inflating, so it can wrap any view whose root is
     * this layout's RelativeLayout. Each later lookup is nested inside the null check of the one
     * before, so the constructor runs only when all 37 views were found.
     */
    @NonNull
    public static ItemChatSelfMessageBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Each step writes it before calling findViewById,
        // so when a lookup returns null and control falls out of the nested ifs, id names exactly
        // that view. The first write is unconditional, which keeps id definitely assigned for the
        // read after the block.
        int id;
        {
            // For example, if fl_all_message and fl_chat_send_gift exist but iv_invite_depth_pic
            // does not, id is left at R.id.iv_invite_depth_pic. None of the later views are looked
            // up, and the exception names that one view only.
            id = R.id.fl_all_message;
            // findViewById checks rootView itself and all of its descendants, so a required view
            // may sit at any depth. If an id repeats, the first match in the traversal is the one
            // bound.
            FrameLayout flAllMessage = rootView.findViewById(R.id.fl_all_message);
            if (flAllMessage != null) {
                id = R.id.fl_chat_send_gift;
                FrameLayout flChatSendGift = rootView.findViewById(R.id.fl_chat_send_gift);
                if (flChatSendGift != null) {
                    id = R.id.iv_invite_depth_pic;
                    ImageView ivInviteDepthPic = rootView.findViewById(R.id.iv_invite_depth_pic);
                    if (ivInviteDepthPic != null) {
                        id = R.id.iv_invite_room_lock;
                        ImageView ivInviteRoomLock = rootView.findViewById(R.id.iv_invite_room_lock);
                        if (ivInviteRoomLock != null) {
                            id = R.id.iv_invite_room_pic;
                            NiceImageView ivInviteRoomPic = rootView.findViewById(R.id.iv_invite_room_pic);
                            if (ivInviteRoomPic != null) {
                                id = R.id.iv_message_flash;
                                ImageView ivMessageFlash = rootView.findViewById(R.id.iv_message_flash);
                                if (ivMessageFlash != null) {
                                    id = R.id.iv_message_gif;
                                    AnimationGifView ivMessageGif = rootView.findViewById(R.id.iv_message_gif);
                                    if (ivMessageGif != null) {
                                        id = R.id.iv_message_img;
                                        ImageView ivMessageImg = rootView.findViewById(R.id.iv_message_img);
                                        if (ivMessageImg != null) {
                                            id = R.id.iv_message_new_friend_gif;
                                            ImageView ivMessageNewFriendGif = rootView.findViewById(R.id.iv_message_new_friend_gif);
                                            if (ivMessageNewFriendGif != null) {
                                                id = R.id.iv_message_send_state;
                                                ImageView ivMessageSendState = rootView.findViewById(R.id.iv_message_send_state);
                                                if (ivMessageSendState != null) {
                                                    id = R.id.iv_message_voice_state;
                                                    ImageView ivMessageVoiceState = rootView.findViewById(R.id.iv_message_voice_state);
                                                    if (ivMessageVoiceState != null) {
                                                        id = R.id.iv_pic;
                                                        UserPicView ivPic = rootView.findViewById(R.id.iv_pic);
                                                        if (ivPic != null) {
                                                            // This id is camel case, as are llBtn,
                                                            // llSelfMessageRelation, tvAccept, tvReject and
                                                            // tvStatus; each must match the layout's id spelling
                                                            // exactly.
                                                            id = R.id.ivRelationType;
                                                            ImageView ivRelationType = rootView.findViewById(R.id.ivRelationType);
                                                            if (ivRelationType != null) {
                                                                id = R.id.iv_send_gift_pic;
                                                                ImageView ivSendGiftPic = rootView.findViewById(R.id.iv_send_gift_pic);
                                                                if (ivSendGiftPic != null) {
                                                                    id = R.id.llBtn;
                                                                    LinearLayout llBtn = rootView.findViewById(R.id.llBtn);
                                                                    if (llBtn != null) {
                                                                        id = R.id.ll_invite_depth;
                                                                        LinearLayout llInviteDepth = rootView.findViewById(R.id.ll_invite_depth);
                                                                        if (llInviteDepth != null) {
                                                                            id = R.id.ll_message_flash;
                                                                            LinearLayout llMessageFlash = rootView.findViewById(R.id.ll_message_flash);
                                                                            if (llMessageFlash != null) {
                                                                                id = R.id.ll_message_topic;
                                                                                LinearLayout llMessageTopic = rootView.findViewById(R.id.ll_message_topic);
                                                                                if (llMessageTopic != null) {
                                                                                    id = R.id.ll_message_voice;
                                                                                    LinearLayout llMessageVoice = rootView.findViewById(R.id.ll_message_voice);
                                                                                    if (llMessageVoice != null) {
                                                                                        id = R.id.llSelfMessageRelation;
                                                                                        LinearLayout llSelfMessageRelation = rootView.findViewById(R.id.llSelfMessageRelation);
                                                                                        if (llSelfMessageRelation != null) {
                                                                                            id = R.id.rl_invite_room;
                                                                                            RelativeLayout rlInviteRoom = rootView.findViewById(R.id.rl_invite_room);
                                                                                            if (rlInviteRoom != null) {
                                                                                                id = R.id.tvAccept;
                                                                                                TextView tvAccept = rootView.findViewById(R.id.tvAccept);
                                                                                                if (tvAccept != null) {
                                                                                                    id = R.id.tv_invite_depth_desc;
                                                                                                    TextView tvInviteDepthDesc = rootView.findViewById(R.id.tv_invite_depth_desc);
                                                                                                    if (tvInviteDepthDesc != null) {
                                                                                                        id = R.id.tv_invite_room_name;
                                                                                                        TextView tvInviteRoomName = rootView.findViewById(R.id.tv_invite_room_name);
                                                                                                        if (tvInviteRoomName != null) {
                                                                                                            id = R.id.tv_invite_room_owner;
                                                                                                            TextView tvInviteRoomOwner = rootView.findViewById(R.id.tv_invite_room_owner);
                                                                                                            if (tvInviteRoomOwner != null) {
                                                                                                                id = R.id.tv_invite_room_title;
                                                                                                                TextView tvInviteRoomTitle = rootView.findViewById(R.id.tv_invite_room_title);
                                                                                                                if (tvInviteRoomTitle != null) {
                                                                                                                    id = R.id.tv_message_flash;
                                                                                                                    TextView tvMessageFlash = rootView.findViewById(R.id.tv_message_flash);
                                                                                                                    if (tvMessageFlash != null) {
                                                                                                                        id = R.id.tv_message_read_state;
                                                                                                                        TextView tvMessageReadState = rootView.findViewById(R.id.tv_message_read_state);
                                                                                                                        if (tvMessageReadState != null) {
                                                                                                                            id = R.id.tv_message_text;
                                                                                                                            // The ChatBubbleView local turns the assignment into
                                                                                                                            // a checked cast. A view of another class under this
                                                                                                                            // id throws ClassCastException, which the
                                                                                                                            // missing-view message does not cover.
                                                                                                                            ChatBubbleView tvMessageText = rootView.findViewById(R.id.tv_message_text);
                                                                                                                            if (tvMessageText != null) {
                                                                                                                                id = R.id.tv_message_time;
                                                                                                                                TextView tvMessageTime = rootView.findViewById(R.id.tv_message_time);
                                                                                                                                if (tvMessageTime != null) {
                                                                                                                                    id = R.id.tv_message_topic_content;
                                                                                                                                    TextView tvMessageTopicContent = rootView.findViewById(R.id.tv_message_topic_content);
                                                                                                                                    if (tvMessageTopicContent != null) {
                                                                                                                                        id = R.id.tv_message_voice_time;
                                                                                                                                        TextView tvMessageVoiceTime = rootView.findViewById(R.id.tv_message_voice_time);
                                                                                                                                        if (tvMessageVoiceTime != null) {
                                                                                                                                            id = R.id.tvReject;
                                                                                                                                            TextView tvReject = rootView.findViewById(R.id.tvReject);
                                                                                                                                            if (tvReject != null) {
                                                                                                                                                id = R.id.tv_send_gift_name;
                                                                                                                                                TextView tvSendGiftName = rootView.findViewById(R.id.tv_send_gift_name);
                                                                                                                                                if (tvSendGiftName != null) {
                                                                                                                                                    id = R.id.tv_send_gift_title;
                                                                                                                                                    TextView tvSendGiftTitle = rootView.findViewById(R.id.tv_send_gift_title);
                                                                                                                                                    if (tvSendGiftTitle != null) {
                                                                                                                                                        id = R.id.tv_send_gift_worth;
                                                                                                                                                        TextView tvSendGiftWorth = rootView.findViewById(R.id.tv_send_gift_worth);
                                                                                                                                                        if (tvSendGiftWorth != null) {
                                                                                                                                                            id = R.id.tvStatus;
                                                                                                                                                            TextView tvStatus = rootView.findViewById(R.id.tvStatus);
                                                                                                                                                            if (tvStatus != null) {
                                                                                                                                                                // Reached only when all 37 lookups succeeded. The
                                                                                                                                                                // cast to RelativeLayout is the only check of the
                                                                                                                                                                // root's type here, and this positional list must
                                                                                                                                                                // follow the constructor's parameter order.
                                                                                                                                                                return new ItemChatSelfMessageBinding((RelativeLayout) rootView, flAllMessage, flChatSendGift, ivInviteDepthPic, ivInviteRoomLock, ivInviteRoomPic, ivMessageFlash, ivMessageGif, ivMessageImg, ivMessageNewFriendGif, ivMessageSendState, ivMessageVoiceState, ivPic, ivRelationType, ivSendGiftPic, llBtn, llInviteDepth, llMessageFlash, llMessageTopic, llMessageVoice, llSelfMessageRelation, rlInviteRoom, tvAccept, tvInviteDepthDesc, tvInviteRoomName, tvInviteRoomOwner, tvInviteRoomTitle, tvMessageFlash, tvMessageReadState, tvMessageText, tvMessageTime, tvMessageTopicContent, tvMessageVoiceTime, tvReject, tvSendGiftName, tvSendGiftTitle, tvSendGiftWorth, tvStatus);
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only after some lookup returned null, since the single success path returns above.
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // shows the entry name instead of a bare integer.
        final var missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means a caller never receives a binding with some
        // views unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from inflation. Its layout_
     * attributes take effect only once it is added somewhere that supplies params.
     */
    @NonNull
    public static ItemChatSelfMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
     * rather than parent, and that root is what bind must search. A non-null parent still supplies
     * LayoutParams for the root. When attachToParent is true, parent must be non-null, or the
     * addView call throws NullPointerException.
     */
    @NonNull
    public static ItemChatSelfMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final var root = inflater.inflate(R.layout.item_chat_self_message, parent, false);
        // For example, inflate(inflater, list, true) inflates against list, adds the row as the
        // last child of list, then binds it. With false, the row comes back detached for the
        // caller to place.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so when attachToParent is true the returned
        // binding's root is already in parent.
        return bind(root);
    }
}
