/*
 * Builds the text of chat-room notices. createRoomMessage turns a UserBanMessage into a
 * RoomMessage: optional grey tags for a first visit, a new user or a friend, then the user's name,
 * then a phrase chosen by extraType. Each piece is coloured by a ForegroundColorSpan laid over the
 * index range where it was appended. Case 6 and the two create…Spannable helpers instead write
 * markup with font and img tags as plain text. createImageGetter supplies drawables for those img
 * tags by reading each src as a resource id; a user's remark from UserRemarkManager is used before
 * the nickname.
 */
package app.util2;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import app.chat.message.UserBanMessage;
import app.gift.FriendManager3;
import app.gift.MxIconManager;
import app.gift.UserRemarkManager;

import com.brarito.guigui.R;
import com.brarito.guigui.base.application.App;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.RoomMessage;

public class RoomMessageFactory {

    /**
     * Each src must be a decimal integer, or parseInt throws NumberFormatException, and
     * getDrawable fails for an id that names no drawable. Every image is sized to an 18dp square.
     */
    public static Html.ImageGetter createImageGetter() {

        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable drawable;
                drawable = App.appContext.getResources().getDrawable(Integer.parseInt(source));
                drawable.setBounds(0, 0, DensityUtils.dp2px(18.0F),
                        DensityUtils.dp2px(18.0F));
                return drawable;
            }
        };

        return imageGetter;

    }

    /**
     * All spans use SPAN_INCLUSIVE_EXCLUSIVE, so later appends past a span's end do not extend it
     * and each piece keeps its own colour. lastIndex marks where the prefix tags end. For example,
     * with firstTips true and no other tags, [第一次] covers 0..5 and lastIndex is 5; a nickname abc
     * is then appended as ' abc ', so the white span covers 5..10.
     */
    public static RoomMessage createRoomMessage(UserBanMessage bean) {
        UserInfo info = bean.userInfo;

        RoomMessage mMessage = new RoomMessage();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Type 33 is set here and again before the normal return; only case 6 replaces it.
        mMessage.setMessageType(33);
        mMessage.setSpannableStringBuilder(spannableStringBuilder);

        int lastIndex = 0;

        if (bean.firstTips) {
            spannableStringBuilder.append("[第一次]");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_cccccc));
            spannableStringBuilder.setSpan(foregroundColorSpan, 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            lastIndex = spannableStringBuilder.length();
        }

        // This span starts at 0, not lastIndex, so when a first-visit tag is present it covers
        // both tags in the same grey.
        if (info.isNewUser()) {
            spannableStringBuilder.append("[萌新]");

            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_cccccc));
            spannableStringBuilder.setSpan(foregroundColorSpan, 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            lastIndex = spannableStringBuilder.length();
        }

        {
            // The friend check uses FriendManager3 with the user id. The tag text comes from the
            // your_cp string resource and is coloured from lastIndex, after any earlier tags.
            if (FriendManager3.getInstance().isFriend(info.getUserId())) {
                spannableStringBuilder.append(AppUtils.getStringRes(R.string.your_cp));
                spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_cccccc)), lastIndex, spannableStringBuilder.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                lastIndex = spannableStringBuilder.length();
            }
        }

        int username_color = AppUtils.getColorValue(R.color.c_ffffff);

        int type = bean.extraType;

        // Zero or a negative extraType takes the plain arrival text in the else branch. A positive
        // value outside 1 to 8 falls to default and leaves only the prefix tags.
        if (type > 0) {

            String extraName = bean.extraName;

            switch (type) {

                //踩着谁进来了
                case 1: {

                    // The type argument matters only for 6, where the name is written as escaped
                    // markup; every other case gets the plain name between spaces.
                    appendUserName(spannableStringBuilder, info, 1);

                    spannableStringBuilder.setSpan(new ForegroundColorSpan(username_color), lastIndex, spannableStringBuilder.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    int tipsIndex = spannableStringBuilder.length();
                    spannableStringBuilder.append("踩着");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_cccccc)), tipsIndex, spannableStringBuilder.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


                    int extraNameIndex = spannableStringBuilder.length();

                    // extraName sits between spaces, in the same white as the joining user's name.
                    // Cases 1 and 2 place the voice tips after it, just before the closing phrase.
                    spannableStringBuilder.append(" ").append(extraName).append(" ");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(username_color), extraNameIndex, spannableStringBuilder.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    appendVoiceTips(spannableStringBuilder, info);

                    int suffixIndex = spannableStringBuilder.length();
                    spannableStringBuilder.append("进来了");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_cccccc)), suffixIndex, spannableStringBuilder.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                }
                //被谁邀请进来了
                case 2: {

                    appendUserName(spannableStringBuilder, info, 2);


                    spannableStringBuilder.setSpan(new ForegroundColorSpan(username_color), lastIndex, spannableStringBuilder.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    int tipsIndex = spannableStringBuilder.length();
                    spannableStringBuilder.append("被");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_cccccc)), tipsIndex, spannableStringBuilder.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


                    int extraNameIndex = spannableStringBuilder.length();

                    spannableStringBuilder.append(" ").append(extraName).append(" ");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(username_color), extraNameIndex, spannableStringBuilder.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


                    appendVoiceTips(spannableStringBuilder, info);

                    int suffixIndex = spannableStringBuilder.length();
                    spannableStringBuilder.append("邀请进来了");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_cccccc)), suffixIndex, spannableStringBuilder.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                }

                //通过关注进来了
                case 3: {

                    appendUserName(spannableStringBuilder, info, 3);


                    spannableStringBuilder.setSpan(new ForegroundColorSpan(username_color), lastIndex, spannableStringBuilder.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    // Cases 3, 4 and 5 differ only in the closing phrase, and in each the voice
                    // tips come right after the name.
                    appendVoiceTips(spannableStringBuilder, info);

                    int tipsIndex = spannableStringBuilder.length();
                    spannableStringBuilder.append("通过关注进来了");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_cccccc)), tipsIndex, spannableStringBuilder.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                }

                //通过随机邀请进来了
                case 4: {

                    appendUserName(spannableStringBuilder, info, 4);


                    spannableStringBuilder.setSpan(new ForegroundColorSpan(username_color), lastIndex, spannableStringBuilder.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    appendVoiceTips(spannableStringBuilder, info);

                    int tipsIndex = spannableStringBuilder.length();
                    spannableStringBuilder.append("通过随机邀请进来了");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_cccccc)), tipsIndex, spannableStringBuilder.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                }
                //通过超级公告进来了
                case 5: {
                    appendUserName(spannableStringBuilder, info, 5);


                    spannableStringBuilder.setSpan(new ForegroundColorSpan(username_color), lastIndex, spannableStringBuilder.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    appendVoiceTips(spannableStringBuilder, info);
                    int tipsIndex = spannableStringBuilder.length();
                    spannableStringBuilder.append("通过超级公告进来了");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_cccccc)), tipsIndex, spannableStringBuilder.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                }

                //被谁拉进了房间
                case 6: {

                    // Case 6 writes markup instead of spans. The joining user and extraName go
                    // inside escaped font tags and an img tag from MxIconManager follows. The
                    // builder is then flattened with toString into content, which keeps the prefix
                    // text but drops its spans.
                    appendUserName(spannableStringBuilder, info, 6);

                    spannableStringBuilder.append("被");

                    // htmlEncode escapes characters such as < and &, so a name cannot add its own
                    // tags to the markup.
                    spannableStringBuilder.append(" ").append("<font color=\'#ffffff\'>").append(TextUtils.htmlEncode(extraName)).append("</font>").append(" ");

                    spannableStringBuilder.append("拉进了房间").append(" ");

                    spannableStringBuilder.append("<img src='" + MxIconManager.getInstance().nextJoinRoomIcon() + "'/>");

                    // Message type 41 and type 5 replace the defaults, and this case returns
                    // before the type-33 reset at the end.
                    mMessage.setMessageType(41);
                    mMessage.setType(5);
                    mMessage.setContent(spannableStringBuilder.toString());

                    return mMessage;
                }
                //小萌新进来找你玩啦
                case 7: {

                    // The 小萌新 label comes before the name, grey from lastIndex. lastIndex then
                    // moves past the label so the name span starts after it. No voice tips are
                    // added in this case.
                    spannableStringBuilder.append("小萌新");

                    spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_cccccc)), lastIndex, spannableStringBuilder.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    lastIndex = spannableStringBuilder.length();

                    appendUserName(spannableStringBuilder, info, 7);

                    spannableStringBuilder.setSpan(new ForegroundColorSpan(username_color), lastIndex, spannableStringBuilder.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    int tipsIndex = spannableStringBuilder.length();
                    spannableStringBuilder.append("进来找你玩啦");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_cccccc)), tipsIndex, spannableStringBuilder.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                }

                //和你一起来迎接萌新了
                case 8: {

                    // Case 8 adds no voice tips.
                    appendUserName(spannableStringBuilder, info, 8);

                    spannableStringBuilder.setSpan(new ForegroundColorSpan(username_color), lastIndex, spannableStringBuilder.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    int tipsIndex = spannableStringBuilder.length();
                    spannableStringBuilder.append("和你一起来迎接萌新了");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_cccccc)), tipsIndex, spannableStringBuilder.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    break;
                }

                default:
                    break;
            }

        }else{

            //进来了
            {

                // Plain arrival: the name, optional voice tips, then the text_come string resource
                // in grey.
                appendUserName(spannableStringBuilder, info, -1);

                spannableStringBuilder.setSpan(new ForegroundColorSpan(username_color), lastIndex, spannableStringBuilder.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                appendVoiceTips(spannableStringBuilder, info);

                int tipsIndex = spannableStringBuilder.length();
                spannableStringBuilder.append(AppUtils.getStringRes(R.string.text_come));
                spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_cccccc)), tipsIndex, spannableStringBuilder.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

        }

        // Applies to every path that reaches this point; case 6 has already returned.
        mMessage.setMessageType(33);
        mMessage.setSpannableStringBuilder(spannableStringBuilder);

        return mMessage;
    }


    //追加语音提示
    private static void appendVoiceTips(SpannableStringBuilder spannableStringBuilder, UserInfo info) {

        // Null or empty tips add nothing. Otherwise the tips are padded with a space on each side
        // and coloured grey.
        if (!TextUtils.isEmpty(info.getCurrentIntoVoiceTips())) {
            int tipsIndex = spannableStringBuilder.length();
            spannableStringBuilder.append(" " + info.getCurrentIntoVoiceTips() + " ");
            spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorValue(R.color.c_cccccc)), tipsIndex, spannableStringBuilder.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * A non-empty remark for the user id replaces the nickname. For type 6 the chosen name is
     * HTML-escaped inside a white font tag; for any other type it is appended raw. Either form is
     * wrapped in single spaces, which the callers' spans include.
     */
    private static void appendUserName(SpannableStringBuilder spannableStringBuilder, UserInfo info, int type) {
        String remark = UserRemarkManager.getInstance().getRemark(String.valueOf(info.getUserId()));
        if (TextUtils.isEmpty(remark)) {
            if (type == 6) {
                spannableStringBuilder.append(" ").append("<font color=\'#ffffff\'>").append(TextUtils.htmlEncode(info.getNickName())).append("</font>").append(" ");
            } else {
                spannableStringBuilder.append(" ").append(info.getNickName()).append(" ");
            }
        } else {
            if (type == 6) {
                spannableStringBuilder.append(" ").append("<font color=\'#ffffff\'>").append(TextUtils.htmlEncode(remark)).append("</font>").append(" ");
            } else {
                spannableStringBuilder.append(" ").append(remark).append(" ");
            }
        }
    }


    /**
     * Returns markup as plain text, not styled spans: the font and img tags do nothing until the
     * text is parsed as HTML. The img src values are in the integer form that createImageGetter
     * parses.
     */
    public static SpannableStringBuilder createNewUserSpannable(String nickname, int gender) {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("[萌新]");
        spannableStringBuilder.append(" ").append("<font color=\'#ffffff\'>").append(TextUtils.htmlEncode(nickname)).append("</font>").append(" ");

        // Gender 1 and 2 each add one img tag. Any other value adds none, so the text runs
        // straight from the name to the closing phrase.
        if (gender == 1) {
            spannableStringBuilder.append("<img src='2131624232'/>");
        } else if (gender == 2) {
            spannableStringBuilder.append("<img src='2131624141'/>");
        }
        spannableStringBuilder.append(" 刚来到音对");

        return spannableStringBuilder;
    }

    /**
     * Same markup form as createNewUserSpannable: a fixed lead-in, the escaped nickname in a white
     * font tag, then a fixed ending, with no image.
     */
    public static SpannableStringBuilder createLeaveSpannable(String nickname) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("看看是谁把");
        spannableStringBuilder.append(" ").append("<font color=\'#ffffff\'>").append(TextUtils.htmlEncode(nickname)).append("</font>").append(" ");
        spannableStringBuilder.append("拉走了");

        return spannableStringBuilder;
    }
}
