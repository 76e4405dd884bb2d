// Stand-in for the app's server: the table of endpoint keys and what each answers. Field names
// follow the app's beans (RoomInfo, FriendListInfoBean, ShopInfoBean, BlackListBean,
// UserDetailBean, ...); request values are read under the names RoomApiService declares.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Codes;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

final class Endpoints {

    private static final String[] ROOM = {"room_id", "roomId", "private_room_id", "privateRoomId"};
    private static final String[] TARGET = {"user_id", "userId", "to_user_id", "toUserId", "target_user_id",
            "goods_receive_user_id", "user_ids", "idHashCode"};
    private static final String[] MIC = {"microphone_index", "microphoneIndex", "index"};

    private Endpoints() {
    }

    static void register(StubServer s) {
        Store st = s.store();

        // ---- neutral answers (keys the app calls whose answer it only acknowledges or lists) ----
        s.fixed("{}", "advert_device", "login_time", "user_online_keep", "report", "task_user_init",
                "voice_message", "voice_message_ban", "voice_message_unban", "voice_kick", "voice_unkick",
                "voice_invitation", "voice_music", "voice_music_stop", "voice_background_choice", "voice_talk_apply", "voice_talk_select", "voice_random_invitation",
                "voice_random_invitation_result",
                "voice_microphone_time_start", "voice_microphone_time_end",
                "revoke_room_warning_message",
                "revoke_set_user_identify", "revoke_cancel_user_identify",
                "rank_rank_state", "rank_room_send_clean", "user_list_update", "voice_match", "voice_match_out", "friend_integral_state",
                "set_as_read", "user_rollback_message",
                "task_receive_time_reward", "doSign", "goods_draw",
                "user_check_old_mobile_code", "get_user_ban_times", "signInfo",
                "task_red_dot_tips", "red_goods", "luck_times", "luck_room_rank",
                "luck_user_rank", "luck_balance_goods", "user_matching_percentage", "friend_time", "luck_room_draw", "luck_balance_draw", "user_message",
                "voice_keep", "rank_day_rank_revenue_list", "rank_day_rank_send_list", "rank_week_rank_revenue_list",
                "rank_week_rank_send_list",
                "cache_voice_user_info", "goods_shop", "user_list");
        s.fixed("[]", "voice_paly_list", "voice_select_talk_list",
                "rank_room_send", "rank_week_goods_list", "red_room_list", "red_user_list", "task_time_config",
                "voice_search_host", "reDoSign", "task_group_list_user_info", "task_list_task_reward_info",
                "task_user_task_info", "goods_user_first_recharge_record",
                "activity_share", "task_receive_goods", "luck_goods");
        s.fixed("{\"index\":0,\"total\":0,\"list\":[]}", "voice_user_ban_list", "voice_user_black_list2",
                "luck_user_history", "luck_user_history_group");
        s.fixed("0", "checkSign", "voice_welcome", "red_open", "red_time", "voice_random_button", "cache_user_voice",
                "task_update_user_time");
        s.fixed("{\"userTimeDataList\":[]}", "task_user_time_info");
        // the wallet, account, contract, report and patrol keys of UserApi2 (shape of each call's bean)
        s.fixed("{}", "mx_room_owners_invitation", "user_pic_swap",
                "user_partner_state", "user_unlock_position", "user_praise", "user_bind_invitation",
                "goods_lock_state", "goods_update",
                "report_chat", "report_room_status", "report_room_microphone",
                "user_match_mode", "user_match_mode_force",
                "user_cancel_cd", "partner_new_gift_state", "user_relation_worth",
                "luck_user_goods", "luck_goods_detail");
        s.fixed("[]", "user_worth_top", "user_prinolia_goods",
                "user_contract_pit", "luck_history");
        s.fixed("{\"index\":0,\"total\":0,\"list\":[]}", "user_praise_list");
        // colour diamonds (101) become gold (106), 7 gold for each 10 diamonds
        s.on("goods_balance_conversion", r -> {
            int meId = r.meId();
            int diamonds = r.num("balance");
            if (diamonds <= 0 || st.balance(meId, 101) < diamonds) {
                throw new Fail(Codes.BALANCE_INSUFFICIENT);
            }
            int gold = diamonds / 10 * 7;
            st.setBalance(meId, 101, st.balance(meId, 101) - diamonds);
            st.setBalance(meId, 106, st.balance(meId, 106) + gold);
            st.balanceBill(meId, "5", 106, gold, 101, diamonds, 0);
            return balanceList(st, meId);
        });
        // a withdrawal of colour diamonds to the signed account, confirmed by the SMS code
        s.on("withdraw_balance", r -> {
            int meId = r.meId();
            int diamonds = r.num("balance");
            if (!st.smsCode.equals(r.str("sms_code"))) {
                throw new Fail(60033);
            }
            if (!st.withdrawSigns.containsKey(meId)) {
                throw new Fail(60032);
            }
            if (diamonds <= 0 || st.balance(meId, 101) < diamonds) {
                throw new Fail(60031);
            }
            st.setBalance(meId, 101, st.balance(meId, 101) - diamonds);
            st.balanceBill(meId, "6", 101, diamonds / 20, 101, diamonds, 1);
            return balanceList(st, meId);
        });
        // the user's withdrawals (the balance records of withdraw_balance, numbered "w" and the record's id)
        // still in progress, which WithdrawActivity offers to recall; or those of the state asked for
        s.on("withdraw_diamond_list", r -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject b : withdrawals(st, r.meId())) {
                int state = b.get("extractState").getAsInt();
                if (r.num("extract_state") == 0 ? state < 3 : state == r.num("extract_state")) {
                    JsonObject w = new JsonObject();
                    w.add("userExtractId", b.get("id"));
                    w.addProperty("extractNo", "w" + b.get("id").getAsInt());
                    w.add("money", b.get("goodsNum"));
                    w.add("createTime", b.get("createTime"));
                    list.add(w);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("index", r.num("index"));
            o.addProperty("total", list.size());
            o.add("list", StubServer.array(list));
            return o;
        });
        // a withdrawal in progress recalled: its diamonds come back and its record reads "recalled" (state 5)
        s.on("withdraw_revoke", r -> {
            for (JsonObject b : withdrawals(st, r.meId())) {
                if (r.str("extract_no").equals("w" + b.get("id").getAsInt()) && b.get("extractState").getAsInt() < 3) {
                    b.addProperty("extractState", 5);
                    int diamonds = new Gson().fromJson(Store.str(b, "extend"), JsonArray.class).get(0).getAsJsonObject().get("goodsNum").getAsInt();
                    st.setBalance(r.meId(), 101, st.balance(r.meId(), 101) + diamonds);
                    return new JsonObject();
                }
            }
            throw new Fail(60001);
        });
        // the withdrawal account: signed through user_verify (the fields WithdrawSignActivity sends, in
        // UserApi2.submitVerification's order), listed as [WithdrawSignBean]
        s.on("user_verify", r -> {
            JsonObject sign = new JsonObject();
            sign.addProperty("accountId", String.valueOf(r.meId()));
            sign.addProperty("name", r.str("real_name"));
            sign.addProperty("idNumber", r.str("cert_no"));
            sign.addProperty("bindMobile", r.str("reserve"));
            sign.addProperty("account", r.str("teach_id"));
            sign.addProperty("infoPageUrl", r.str("portrait"));
            sign.addProperty("emblemPageUrl", r.str("id_card_front"));
            sign.addProperty("expiryStart", r.str("id_card_back"));
            sign.addProperty("expiryEnd", r.str("unit"));
            sign.addProperty("state", 1);
            st.withdrawSigns.put(r.meId(), sign);
            return new JsonObject();
        });
        s.on("withdraw_sign_list", r -> {
            JsonArray a = new JsonArray();
            if (st.withdrawSigns.containsKey(r.meId())) {
                a.add(st.withdrawSigns.get(r.meId()).deepCopy());
            }
            return a;
        });
        // the uploads keep the picture sent (served under img/) and answer its own path: user_pic_upload
        // (report and identity pictures); user_head_upload the user's pictures by user_pic_index, 1 the head
        s.on("user_pic_upload", r -> new JsonPrimitive(keep(st, r, "user_pic", "pic")));
        s.on("user_head_upload", r -> {
            JsonObject me = r.me();
            String path = keep(st, r, "user_head", "head");
            int index = r.num("user_pic_index");
            JsonArray pics = new JsonArray();
            for (JsonElement e : me.getAsJsonArray("picList")) {
                if (e.getAsJsonObject().get("index").getAsInt() != index) {
                    pics.add(e);
                }
            }
            JsonObject pic = new JsonObject();
            pic.addProperty("index", index);
            pic.addProperty("picUrl", path);
            pic.addProperty("verifyState", 1);
            pics.add(pic);
            me.add("picList", pics);
            if (index == 1) {
                me.addProperty("headPic", path);
            }
            return new JsonPrimitive(path);
        });
        // a picture of the user's photo wall deleted (by its user_pic_index); the profile's own background
        // (user_back_upload keeps the picture sent)
        s.on("user_pic_delete", r -> {
            JsonArray pics = r.me().getAsJsonArray("picList");
            for (int i = pics.size() - 1; i >= 0; i--) {
                if (pics.get(i).getAsJsonObject().get("index").getAsInt() == r.num("user_pic_index")) {
                    pics.remove(i);
                }
            }
            return new JsonObject();
        });
        s.on("user_back_upload", r -> {
            r.me().addProperty("background", keep(st, r, "user_back", "back"));
            return new JsonObject();
        });
        // a private message (UserApi.sendTextMessage / sendImageMessage) relayed to the receiver through the
        // IM (BaseChatMessage command 1, ChatTextContent, the sender as "sender"; a picture sent is kept and its
        // path is the text); refused with 20020 when the receiver blacklisted the sender (here or in the IM)
        s.on("user_message", r -> {
            int me = r.meId();
            int to = target(r);
            if (st.user(to) == null) {
                throw new Fail(Codes.NO_ACCOUNT);
            }
            if (Store.inner(st.blacklist, to).containsKey(me)) {
                throw new Fail(Codes.BLACKLISTED);
            }
            String id = "m" + (++st.messagesSent);
            JsonObject body = new JsonObject();
            body.addProperty("messageId", id);
            body.addProperty("message_extern", r.str("message_extern"));
            body.addProperty("messageType", r.num("message_type"));
            body.addProperty("messageItemType", 2);
            body.addProperty("messageState", 0);
            body.addProperty("text", r.files.containsKey("message_file") ? keep(st, r, "message_file", "chat") : r.str("message"));
            body.add("sender", Im.brief(st, me));
            // a flash picture (message type 15) goes as its own command, 311 (FlashPhotoContent)
            boolean flash = r.num("message_type") == 15;
            if (flash) {
                body.add("photoUrl", body.get("text"));
            }
            if (!Im.send(st, me, to, flash ? 311 : 1, body)) {
                throw new Fail(Codes.BLACKLISTED);
            }
            return new JsonPrimitive(id);
        });

        // ---- account, login, session ----
        Handler sendCode = r -> {
            st.codesSent.put(r.str("mobile", "phone", "code"), st.smsCode); // send_mobile_code names its number "code"
            return new JsonObject();
        };
        s.on("send_mobile_code", sendCode);
        s.on("login_mobile_bind_code", sendCode);
        s.on("user_bind_mobile_code", sendCode);
        // several accounts on one phone: a code login leaves its token unpicked, and user_self answers
        // 20022 with the phone's accounts until user_select picks one for the token
        java.util.Set<String> unpicked = new java.util.HashSet<>();
        s.on("login_third", r -> {
            int type = r.num("register_type", "type", "login_type", "loginType");
            String data = r.str("third_data", "union_id", "unionId", "data", "code");
            JsonObject u;
            if (type == 7) {
                JsonObject d = new Gson().fromJson(data, JsonObject.class);
                String phone = Store.str(d, "mobile");
                if (phone.isEmpty() || !st.smsCode.equals(Store.str(d, "code"))) {
                    throw new Fail(Codes.WRONG_SMS_CODE);
                }
                u = st.userByPhone(phone);
                if (u == null) {
                    u = st.createUser(phone, "");
                    // a new phone has no account yet: user_self answers 20002 until user_skip_attr registers it
                    u.addProperty("unregistered", true);
                }
            } else {
                String third = type + ":" + data;
                u = null;
                for (JsonObject x : st.users.values()) {
                    if (third.equals(Store.str(x, "thirdId"))) {
                        u = x;
                    }
                }
                if (u == null) {
                    u = st.createUser("", third);
                }
            }
            JsonObject t = new JsonObject();
            t.addProperty("token", st.newToken(u.get("userId").getAsInt()));
            if (type == 7 && accountsOf(st, u).size() > 1) {
                unpicked.add(t.get("token").getAsString());
            }
            return t;
        });
        s.on("user_self", r -> {
            if (r.me().has("unregistered")) {
                throw new Fail(Codes.NO_ACCOUNT);
            }
            if (unpicked.contains(r.token())) {
                throw new Fail(20022, accountsOf(st, r.me()));
            }
            return r.me();
        });
        s.on("user_select", r -> {
            JsonObject u = st.user(r.num("user_id"));
            if (u == null || !accountsOf(st, r.me()).contains(u)) {
                throw new Fail(Codes.NO_ACCOUNT);
            }
            st.tokens.put(r.token(), u.get("userId").getAsInt());
            unpicked.remove(r.token());
            return u;
        });
        s.on("user_self_list", r -> accountsOf(st, r.me()));
        s.on("user_skip_attr", r -> {
            JsonObject me = r.me();
            me.remove("unregistered");
            me.getAsJsonObject("setting").addProperty("nickNameState", 2);
            return me;
        });
        // profile edits: user_attr is a JSON object keyed by field number (UserInfoPresenter)
        s.on("user_update_attr", r -> {
            JsonObject me = r.me();
            JsonObject a = new Gson().fromJson(r.str("user_attr"), JsonObject.class);
            a = a == null ? new JsonObject() : a;
            String[][] names = {{"1", "nickName"}, {"2", "sex"}, {"100", "userDesc"}, {"101", "city"}, {"228", "height"},
                    {"229", "weight"}, {"235", "bloodType"}, {"236", "labels"}, {"237", "labelsILike"}};
            boolean profile = true;
            for (String[] n : names) {
                if (a.has(n[0])) {
                    me.add(n[1], a.get(n[0]));
                }
            }
            if (a.has("4")) { // the birthday as DateUtils2 formats it, yyyy-MM-dd
                me.addProperty("birthday", java.time.LocalDate.parse(a.get("4").getAsString())
                        .atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
            }
            // the notify and privacy switches (NotifySettingActivity, PrivateSettingActivity) sent as "true"/"false"
            String[][] switches = {{"104", "userFirstJoinTips"}, {"150", "disturb"}, {"151", "onlineHidden"},
                    {"152", "track"}, {"153", "cpDisturb"}, {"200", "pushAddFriend"}, {"201", "pushFriendMessage"},
                    {"202", "pushSystem"}, {"203", "pushFollow"}};
            for (String[] n : switches) {
                if (a.has(n[0])) {
                    me.getAsJsonObject("setting").addProperty(n[1], Boolean.parseBoolean(a.get(n[0]).getAsString()));
                    profile = false;
                }
            }
            // a profile sent (even unchanged, as ProfileEditDialog does) ends Home's request for it
            if (profile) {
                me.getAsJsonObject("setting").addProperty("nickNameState", 0);
            }
            return new JsonObject();
        });
        // the codes sent to the user's phone (old-phone check, youth-mode reset, cancelling the account)
        Handler checkCode = r -> {
            if (!st.smsCode.equals(r.str("code", "mobile", "user_id"))) {
                throw new Fail(Codes.WRONG_SMS_CODE);
            }
            return new JsonObject();
        };
        s.on("user_check_old_mobile_code", checkCode);
        // cancelling the account: the code is sent to the user's phone (user_cancel_message), then checked
        // (user_cancel sends it as user_id); the account is marked cancelled (userState 3) and its phone freed
        s.on("user_cancel_message", r -> {
            st.codesSent.put(Store.str(r.me(), "mobile"), st.smsCode);
            return new JsonPrimitive("");
        });
        s.on("user_cancel", r -> {
            JsonObject me = r.me();
            String sent = st.codesSent.get(Store.str(me, "mobile"));
            if (sent == null || !sent.equals(r.str("code", "user_id"))) {
                throw new Fail(Codes.WRONG_SMS_CODE);
            }
            me.addProperty("userState", 3);
            return new JsonObject();
        });
        // logging out ends the token
        s.on("login_logout", r -> {
            st.tokens.remove(r.token());
            return new JsonObject();
        });
        s.on("user_init_attr", r -> {
            JsonObject me = r.me();
            String attr = r.str("user_attr", "params", "attr");
            if (!attr.isEmpty()) {
                JsonObject a = new Gson().fromJson(attr, JsonObject.class);
                String[][] names = {{"1", "nickName"}, {"2", "sex"}, {"3", "headPic"}, {"4", "birthday"}};
                for (String[] n : names) {
                    if (a.has(n[0])) {
                        me.add(n[1], a.get(n[0]));
                    }
                }
            }
            me.addProperty("newUser", false);
            me.getAsJsonObject("setting").addProperty("nickNameState", 0);
            return me;
        });
        s.on("user_reset", r -> new JsonObject());
        s.on("user_bind_mobile", r -> {
            JsonObject me = r.me();
            String phone = r.str("mobile", "phone");
            if (!st.smsCode.equals(r.str("code", "sms_code"))) {
                throw new Fail(Codes.WRONG_SMS_CODE);
            }
            me.addProperty("mobile", phone);
            JsonObject o = new JsonObject();
            o.addProperty("mobile", phone);
            return o;
        });
        s.on("user_chat_token", r -> new JsonPrimitive(String.valueOf(r.meId())));
        s.on("user_detail", r -> userDetail(st, r, userOf(st, r)));

        // ---- rooms ----
        Handler roomList = r -> {
            int index = r.num("index", "page");
            int length = Math.max(1, r.num("length", "page_size", "pageSize") == 0 ? 20 : r.num("length", "page_size"));
            // ActivityApi.searchVoiceRoomsByKeyword sends the keyword in the "tags" query
            String q = r.str("content", "keyword", "search_type", "tags");
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject room : st.rooms.values()) {
                if ((q.isEmpty() || Store.str(room, "roomName").contains(q)
                        || String.valueOf(room.get("roomId").getAsInt()).equals(q)) && !isNow(room, "bannedUntil")) {
                    // a room a patrol topped comes first while topped
                    list.add(isNow(room, "toppedUntil") ? 0 : list.size(), roomItem(st, room));
                }
            }
            // the room list asks by page (RoomListFragment's pageIndex), the search by the rows it already has
            // (EasyRecyclerAndHolderView's index); either way index 0 is the first page, answered as asked
            JsonObject o = new JsonObject();
            int from = Math.min(list.size(), r.key.equals("voice_room_list") ? index * length : index);
            o.add("list", StubServer.array(list.subList(from, Math.min(list.size(), from + length))));
            o.addProperty("index", index);
            o.addProperty("total", list.size());
            return o;
        };
        s.on("voice_room_list", roomList);
        s.on("voice_search", roomList);
        s.on("voice_search_recommend", r -> ((JsonObject) roomList.handle(r)).get("list"));
        s.on("voice_add", r -> {
            JsonObject me = r.me();
            JsonObject own = st.roomOwnedBy(me.get("userId").getAsInt());
            if (own != null) {
                return roomInfo(st, own, me.get("userId").getAsInt());
            }
            // LantaRenApi.addLantaRen sends room_attr {"1": name, "2": the room type picked in CreateRoomDialog}
            // and the picked tag id as "tags"
            if (!r.str("room_attr").isEmpty()) {
                JsonObject attr = new Gson().fromJson(r.str("room_attr"), JsonObject.class);
                r.params.put("room_name", Store.str(attr, "1"));
                r.params.put("room_type", Store.str(attr, "2"));
            }
            int type = r.num("room_type", "roomType") == 0 ? 3 : r.num("room_type", "roomType");
            // the seats a room of that type has (LantaRenManager.loadMics: the owner's seat and the others)
            int mics = type == 3 ? 5 : type == 2 ? 1 : type == 5 ? 14 : 9;
            JsonObject room = st.createRoom(me.get("userId").getAsInt(),
                    r.str("room_name", "roomName").isEmpty() ? Store.str(me, "nickName") : r.str("room_name", "roomName"),
                    type, mics, r.str("password", "room_password"));
            JsonArray tags = new JsonArray();
            for (String t : StubServer.split(r.str("tags"))) {
                tags.add(Integer.parseInt(t));
            }
            room.add("tagIds", tags);
            return roomInfo(st, room, me.get("userId").getAsInt());
        });
        s.on("voice_self_room", r -> {
            JsonObject room = st.roomOwnedBy(r.meId());
            if (room == null) {
                throw new Fail(40004); // no room yet (HomeMeFragment shows its no-room tip for this code)
            }
            return roomInfo(st, room, r.meId());
        });
        s.on("voice_info", r -> roomInfo(st, room(st, r), r.meId()));
        // LantaRenApi.sendRoomMessage: the room keeps the text; the answer is the message's id (BaseBean<String>);
        // sendRoomPicMessage's picture (part "pic") is kept, and its path is the message's content and the answer
        // (RoomChatPresenter.onFileSelected shows the sender that path)
        s.on("voice_message", r -> {
            JsonObject room = room(st, r);
            int roomId = room.get("roomId").getAsInt();
            if (muteLeft(st, roomId, r.meId()) > 0) {
                throw new Fail(40011);
            }
            String pic = keep(st, r, "pic", "roomchat");
            JsonObject m = new JsonObject();
            m.addProperty("userId", r.meId());
            m.addProperty("content", pic.isEmpty() ? r.str("content") : pic);
            m.addProperty("messageType", r.num("message_type"));
            List<JsonObject> list = st.roomMessages.computeIfAbsent(roomId, k -> new ArrayList<>());
            list.add(m);
            return new JsonPrimitive(pic.isEmpty() ? String.valueOf(list.size()) : pic);
        });
        // invitations to a room: to friends (user_ids) or to random users (voice_random_invitation)
        s.on("voice_invitation", r -> {
            for (String to : StubServer.split(r.str("user_ids"))) {
                JsonObject inv = new JsonObject();
                inv.addProperty("from", r.meId());
                inv.addProperty("to", Integer.parseInt(to));
                inv.addProperty("roomId", room(st, r).get("roomId").getAsInt());
                st.invitations.add(inv);
            }
            return new JsonObject();
        });
        s.on("voice_random_invitation", r -> {
            JsonObject inv = new JsonObject();
            inv.addProperty("from", r.meId());
            inv.addProperty("to", 0);
            inv.addProperty("roomId", room(st, r).get("roomId").getAsInt());
            st.invitations.add(inv);
            return new JsonObject();
        });
        // 1: the owner may send a random invitation (none pending for the room)
        s.on("voice_random_button", r -> {
            int roomId = room(st, r).get("roomId").getAsInt();
            return new JsonPrimitive(st.invitations.stream().anyMatch(x -> x.get("to").getAsInt() == 0
                    && x.get("roomId").getAsInt() == roomId) ? 0 : 1);
        });
        // the room's kick list (voice_kick: out of the room and its seats) and its chat mute list
        s.on("voice_kick", r -> {
            int roomId = room(st, r).get("roomId").getAsInt();
            int user = r.num("user_id");
            Store.set(st.kicked, roomId).add(user);
            Store.set(st.members, roomId).remove(user);
            int[] seats = st.seatsOf(roomId);
            for (int i = 0; i < seats.length; i++) {
                if (seats[i] == user) {
                    seats[i] = 0;
                }
            }
            return new JsonObject();
        });
        s.on("voice_unkick", r -> {
            for (String id : StubServer.split(r.str("user_ids", "user_id"))) {
                Store.set(st.kicked, room(st, r).get("roomId").getAsInt()).remove(Integer.parseInt(id));
            }
            return new JsonObject();
        });
        // a chat mute lasts the time sent (ms); 0 or none: until lifted
        s.on("voice_message_ban", r -> {
            int roomId = room(st, r).get("roomId").getAsInt();
            long time = Long.parseLong(r.str("time").isEmpty() ? "0" : r.str("time"));
            for (String id : StubServer.split(r.str("user_ids", "user_id"))) {
                Store.set(st.muted, roomId).add(Integer.parseInt(id));
                Store.inner(st.muteEnds, roomId).put(Integer.parseInt(id), time > 0 ? System.currentTimeMillis() + time : Long.MAX_VALUE);
            }
            return new JsonObject();
        });
        s.on("voice_message_unban", r -> {
            for (String id : StubServer.split(r.str("user_ids", "user_id"))) {
                Store.set(st.muted, room(st, r).get("roomId").getAsInt()).remove(Integer.parseInt(id));
                Store.inner(st.muteEnds, room(st, r).get("roomId").getAsInt()).remove(Integer.parseInt(id));
            }
            return new JsonObject();
        });
        s.on("voice_user_black_list2", r -> userPage(st, Store.set(st.kicked, room(st, r).get("roomId").getAsInt())));
        s.on("voice_user_ban_list", r -> {
            int roomId = room(st, r).get("roomId").getAsInt();
            JsonObject page = userPage(st, Store.set(st.muted, roomId));
            for (JsonElement u : page.getAsJsonArray("list")) {
                u.getAsJsonObject().addProperty("messageBanTime", muteLeft(st, roomId, u.getAsJsonObject().get("userId").getAsInt()));
            }
            return page;
        });
        // the room's background chosen among the seed's room backgrounds (room_back_id)
        s.on("voice_background_choice", r -> {
            JsonObject room = room(st, r);
            for (JsonElement e : st.seed.getAsJsonArray("backgrounds")) {
                if (Store.str(e.getAsJsonObject(), "id").equals(r.str("room_back_id"))) {
                    room.addProperty("roomBackground", Store.str(e.getAsJsonObject(), "backgroundIcon"));
                    return new JsonObject();
                }
            }
            throw new Fail(60001);
        });
        // or a picture of the owner's own (room_pic, kept) for the owner's room
        s.on("voice_update_background", r -> {
            JsonObject room = st.roomOwnedBy(r.meId());
            if (room == null) {
                throw new Fail(60024);
            }
            room.addProperty("roomBackground", keep(st, r, "room_pic", "room"));
            return new JsonObject();
        });
        // the owner's song playing in the room: its message_extern is the room's musicExtern until stopped
        s.on("voice_music", r -> {
            room(st, r).addProperty("musicExtern", r.str("message_extern"));
            return new JsonObject();
        });
        s.on("voice_music_stop", r -> {
            room(st, r).remove("musicExtern");
            return new JsonObject();
        });
        // room topics: applied for (queued after the one shown), listed, and the next one chosen
        s.on("voice_talk_apply", r -> {
            List<JsonObject> topics = st.roomTopics.computeIfAbsent(room(st, r).get("roomId").getAsInt(), k -> new ArrayList<>());
            JsonObject t = new JsonObject();
            t.addProperty("talkId", r.num("talk_id"));
            t.addProperty("selectTime", System.currentTimeMillis());
            t.addProperty("talkExtern", r.str("message_extern"));
            topics.add(t);
            return new JsonObject();
        });
        s.on("voice_select_talk_list", r -> StubServer.array(new ArrayList<>(
                st.roomTopics.getOrDefault(room(st, r).get("roomId").getAsInt(), new ArrayList<>()))));
        s.on("voice_talk_select", r -> {
            List<JsonObject> topics = st.roomTopics.getOrDefault(room(st, r).get("roomId").getAsInt(), new ArrayList<>());
            if (topics.isEmpty()) {
                throw new Fail(60001);
            }
            topics.remove(0);
            return new JsonObject();
        });
        // a patrol resets a room's name (UserApi2.resetRoomName): the owner's room that still has the name
        // judged gets a plain one, made from the owner's nickname
        s.on("revoke_reset_room_name", r -> {
            int owner = r.num("user_id");
            for (JsonObject room : st.rooms.values()) {
                if (room.get("userId").getAsInt() == owner && Store.str(room, "roomName").equals(r.str("room_name"))) {
                    room.addProperty("roomName", Store.str(st.user(owner), "nickName") + "'s room");
                }
            }
            return new JsonObject();
        });
        // the patrol's other resets of a room (RoomMenuDialog's system menu): the seats' custom names, their
        // pictures (the room sent as user_id), the owner's room background (the owner as user_id), the play
        // description (the owner as room_id, the room as room_type)
        s.on("revoke_clean_microphone_name", r -> {
            Store.inner(st.micSettings, r.num("user_id")).values().forEach(seat -> seat.remove("microphoneName"));
            return new JsonObject();
        });
        s.on("revoke_clean_microphone_pic", r -> {
            Store.inner(st.micSettings, r.num("user_id")).values().forEach(seat -> seat.remove("microphonePic"));
            return new JsonObject();
        });
        s.on("revoke_reset_voice_back", r -> {
            JsonObject room = st.roomOwnedBy(r.num("user_id"));
            if (room != null) {
                room.remove("roomBackground");
            }
            return new JsonObject();
        });
        s.on("revoke_reset_room_play_des", r -> {
            JsonObject room = st.rooms.get(r.num("room_type"));
            if (room != null && room.get("userId").getAsInt() == r.num("room_id")) {
                room.addProperty("roomPlayDesc", "");
            }
            return new JsonObject();
        });
        // the patrol's bans of a room, each for the time picked (ms): its custom seat names and pictures
        // (room_id); the room itself (closed: out of the lists, not entered); its level dropped (the owner as
        // room_id, the room as room_type: the list marks it, prohibitState 1); topped (user_id the room,
        // listed first; cancel_temporary_recommend ends it)
        s.on("revoke_disable_microphone", r -> until(room(st, r), "customSeatsBannedUntil", r.str("time")));
        s.on("revoke_prohibit_room", r -> until(room(st, r), "bannedUntil", r.str("ban_time")));
        s.on("revoke_room_credit_level", r -> {
            JsonObject room = st.rooms.get(r.num("room_type"));
            if (room == null || room.get("userId").getAsInt() != r.num("room_id")) {
                throw new Fail(60024);
            }
            return until(room, "droppedUntil", r.str("time"));
        });
        s.on("temporary_recommend", r -> {
            JsonObject room = st.rooms.get(r.num("user_id"));
            if (room == null) {
                throw new Fail(60024);
            }
            return until(room, "toppedUntil", r.str("ban_time"));
        });
        s.on("cancel_temporary_recommend", r -> {
            room(st, r).remove("toppedUntil");
            return new JsonObject();
        });
        // LantaRenApi.updateRoomAdmin sends room_attr keyed as the room's attribute messages (AttrMessage):
        // "1" name, "3" description, "8" mic type, "54" password ("" unlocks), "55" play description, "56" fire,
        // "61" show who enters, "62" topics, "63" closed chat, "71" gifs, "108" reverb and "109" voice-change bans;
        // and the picked tag as "tags". Each is kept on the room and read back by voice_info/voice_join.
        s.on("voice_admin_update", r -> {
            JsonObject room = room(st, r);
            JsonObject attr = r.str("room_attr").isEmpty() ? new JsonObject() : new Gson().fromJson(r.str("room_attr"), JsonObject.class);
            String[][] text = {{"1", "roomName"}, {"3", "roomDesc"}, {"55", "roomPlayDesc"}};
            String[][] flags = {{"56", "showFire"}, {"61", "showInUser"}, {"62", "showTalk"}, {"63", "closeMessage"}, {"71", "showGif"}};
            String[][] numbers = {{"8", "microphoneType"}, {"108", "roomReverberationStatus"}, {"109", "roomVoiceChangeStatus"}};
            for (String[] k : text) {
                if (attr.has(k[0])) {
                    room.addProperty(k[1], Store.str(attr, k[0]));
                }
            }
            for (String[] k : flags) {
                if (attr.has(k[0])) {
                    room.addProperty(k[1], Boolean.parseBoolean(Store.str(attr, k[0])));
                }
            }
            for (String[] k : numbers) {
                if (attr.has(k[0])) {
                    room.addProperty(k[1], Integer.parseInt(Store.str(attr, k[0])));
                }
            }
            if (attr.has("54")) {
                room.addProperty("roomPassword", Store.str(attr, "54"));
                room.addProperty("passwordState", Store.str(attr, "54").isEmpty() ? 2 : 1);
            }
            if (!r.str("tags").isEmpty()) {
                JsonArray tags = new JsonArray();
                for (String tag : StubServer.split(r.str("tags"))) {
                    tags.add(Integer.parseInt(tag));
                }
                room.add("tagIds", tags);
            }
            return new JsonObject();
        });
        // the rooms each user entered, latest first (voice_view_history)
        Map<Integer, List<Integer>> visited = new java.util.HashMap<>();
        s.on("voice_view_history", r -> {
            List<JsonElement> list = new ArrayList<>();
            for (int id : visited.getOrDefault(r.meId(), new ArrayList<>())) {
                if (st.rooms.containsKey(id)) {
                    list.add(roomItem(st, st.rooms.get(id)));
                }
            }
            return StubServer.array(list);
        });
        // MyFollowRespBean {follow: [RoomShowInfoBean]}: the rooms the user follows
        s.on("voice_follow_list", r -> {
            List<JsonElement> list = new ArrayList<>();
            for (int id : Store.set(st.followedRooms, r.meId())) {
                if (st.rooms.containsKey(id)) {
                    list.add(roomItem(st, st.rooms.get(id)));
                }
            }
            JsonObject o = new JsonObject();
            o.add("follow", StubServer.array(list));
            return o;
        });
        s.on("voice_join", r -> {
            JsonObject room = room(st, r);
            String pwd = Store.str(room, "roomPassword");
            int me = r.meId();
            if (!pwd.isEmpty() && me != room.get("userId").getAsInt() && !pwd.equals(r.str("password", "pwd"))) {
                throw new Fail(40031); // password needed or wrong (JoinRoomCallback asks for it again)
            }
            if (isNow(room, "bannedUntil")) {
                throw new Fail(60024); // closed by a patrol (revoke_prohibit_room)
            }
            if (Store.set(st.kicked, room.get("roomId").getAsInt()).contains(me)) {
                // kicked out: the time left in ms (voice_kick's 10 minutes)
                throw new Fail(40010, new JsonPrimitive(600000));
            }
            Store.set(st.members, room.get("roomId").getAsInt()).add(me);
            List<Integer> seen = visited.computeIfAbsent(me, k -> new ArrayList<>());
            seen.remove(Integer.valueOf(room.get("roomId").getAsInt()));
            seen.add(0, room.get("roomId").getAsInt());
            // JoinVoiceBean: audio engine token and time; organType 3 is the engine this app joins
            JsonObject joined = roomInfo(st, room, me);
            joined.addProperty("zegoToken", "zego-" + me);
            joined.addProperty("time", System.currentTimeMillis() / 1000);
            joined.addProperty("organType", 3);
            return joined;
        });
        s.on("voice_out", r -> {
            int roomId = room(st, r).get("roomId").getAsInt();
            int me = r.meId();
            Store.set(st.members, roomId).remove(me);
            int[] seats = st.seatsOf(roomId);
            for (int i = 0; i < seats.length; i++) {
                if (seats[i] == me) {
                    seats[i] = 0;
                }
            }
            return new JsonObject();
        });
        s.on("voice_user_list", r -> {
            JsonObject o = new JsonObject();
            List<JsonElement> list = new ArrayList<>();
            int roomId = room(st, r).get("roomId").getAsInt();
            for (int id : Store.set(st.members, roomId)) {
                JsonObject u = st.user(id).deepCopy();
                u.addProperty("messageBanTime", muteLeft(st, roomId, id));
                list.add(u);
            }
            o.add("list", StubServer.array(list));
            o.addProperty("total", list.size());
            o.addProperty("index", 0);
            return o;
        });
        // leaderboards: rankTagType 5 ranks senders by what their gifts cost, other tags rank receivers by it;
        // rank_history_list_by_tag ranks the period running now (rankTimeType 4 a month, else a week), and
        // rank_list_by_tag the period before it (the pages ask the first for "this week", the second for "last week")
        java.util.function.IntFunction<Handler> rankOf = back -> r -> {
            boolean senders = r.num("rankTagType") == 5;
            java.time.LocalDate today = java.time.LocalDate.now();
            java.time.LocalDate from = r.num("rankTimeType") == 4 ? today.withDayOfMonth(1).minusMonths(back)
                    : today.with(java.time.DayOfWeek.MONDAY).minusWeeks(back);
            java.time.LocalDate to = r.num("rankTimeType") == 4 ? from.plusMonths(1) : from.plusWeeks(1);
            long start = from.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            long end = to.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            Map<Integer, Long> score = new java.util.LinkedHashMap<>();
            for (JsonObject b : st.bills) {
                long at = b.get("createTime").getAsLong();
                if (b.get("billType").getAsInt() == 2 && at >= start && at < end) {
                    int id = b.get(senders ? "userId" : "otherUserId").getAsInt();
                    score.merge(id, -b.get("balance").getAsLong(), Long::sum);
                }
            }
            List<Map.Entry<Integer, Long>> order = new ArrayList<>(score.entrySet());
            order.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            JsonArray list = new JsonArray();
            JsonObject mine = null;
            for (Map.Entry<Integer, Long> e : order) {
                JsonObject u = st.user(e.getKey());
                JsonObject item = new JsonObject();
                item.addProperty("targetId", e.getKey());
                item.addProperty("name", u == null ? "" : u.get("nickName").getAsString());
                item.addProperty("pic", u == null ? "" : u.get("headPic").getAsString());
                item.addProperty("score", e.getValue());
                item.addProperty("totalScore", e.getValue());
                item.addProperty("rank", list.size() + 1);
                item.addProperty("gap", list.size() == 0 ? 0
                        : list.get(list.size() - 1).getAsJsonObject().get("score").getAsLong() - e.getValue());
                list.add(item);
                if (e.getKey() == r.meId()) {
                    mine = item;
                }
            }
            JsonObject o = new JsonObject();
            o.add("rankTargetInfoBeanList", list);
            if (mine != null) {
                o.add("rankTargetInfoBean", mine);
            }
            return o;
        };
        s.on("rank_history_list_by_tag", rankOf.apply(0));
        s.on("rank_list_by_tag", rankOf.apply(1));
        // daily sign-in: a week of seven days from the day the user first looks at it (Store.signWeek): today's day
        // signs (doDailySign), a day before it that was missed is made up at its cell's cost in diamonds
        // (reDoDailySign); a day's reward is the seed's goods of that day (dailySign), put in the backpack; a box of 3,
        // 5 or 7 days signed gives its goods (dailySignBoxes) into the backpack once (doCumulSign)
        Map<Integer, java.util.Set<Integer>> signed = new java.util.HashMap<>();
        Map<Integer, java.util.Set<Integer>> boxesClaimed = new java.util.HashMap<>();
        java.util.function.IntUnaryOperator today = id -> (int) java.time.temporal.ChronoUnit.DAYS.between(
                st.signWeek.computeIfAbsent(id, k -> java.time.LocalDate.now()), java.time.LocalDate.now()) + 1;
        java.util.function.IntFunction<JsonObject> goodsOf = id -> {
            for (JsonElement e : st.seed.getAsJsonArray("goods")) {
                if (e.getAsJsonObject().get("goodsId").getAsInt() == id) {
                    return e.getAsJsonObject();
                }
            }
            return null;
        };
        java.util.function.IntFunction<JsonObject> dayGoods = d -> goodsOf.apply(st.seed.getAsJsonArray("dailySign").get(d - 1).getAsInt());
        // SignGoodsInfoBean of a goods and a count
        java.util.function.BiFunction<JsonObject, Integer, JsonObject> signGoods = (goods, num) -> {
            JsonObject g = new JsonObject();
            g.add("goodsName", goods.get("goodsName"));
            g.add("goodsPic", goods.get("goodsPic"));
            g.add("goodsType", goods.get("goodsType"));
            g.addProperty("userGoodsNum", num);
            return g;
        };
        // one of a goods into the user's backpack: answered with the count the user now has
        java.util.function.BiFunction<Integer, JsonObject, JsonObject> give = (me, goods) -> signGoods.apply(goods,
                Store.inner(st.backpack, me).merge(goods.get("goodsId").getAsInt(), 1, Integer::sum));
        s.on("getDailySignList", r -> {
            java.util.Set<Integer> days = Store.set(signed, r.meId());
            JsonArray sign = new JsonArray();
            for (int d = 1; d <= 7; d++) {
                JsonObject day = new JsonObject();
                day.addProperty("dsId", d);
                day.addProperty("goodsDays", d);
                day.add("goodsId", dayGoods.apply(d).get("goodsId"));
                day.add("goodsName", dayGoods.apply(d).get("goodsName"));
                day.add("goodsIoc", dayGoods.apply(d).get("goodsPic"));
                day.add("goodsType", dayGoods.apply(d).get("goodsType"));
                day.addProperty("goodsCount", 1);
                // 1 signed, 2 missed (made up at goldCoin), 0 today or to come
                day.addProperty("isSign", days.contains(d) ? 1 : d < today.applyAsInt(r.meId()) ? 2 : 0);
                day.add("goldCoin", st.seed.get("dailySignMakeUp"));
                day.addProperty("checkHighlight", d == today.applyAsInt(r.meId()) ? 1 : 0);
                sign.add(day);
            }
            JsonArray box = new JsonArray();
            for (int d : new int[]{3, 5, 7}) {
                JsonObject b = new JsonObject();
                b.addProperty("signDays", d);
                // 0 to claim, 1 claimed, 2 not reached yet
                b.addProperty("treasureBoxStatus", Store.set(boxesClaimed, r.meId()).contains(d) ? 1 : days.size() >= d ? 0 : 2);
                JsonArray goods = new JsonArray();
                for (JsonElement id : st.seed.getAsJsonObject("dailySignBoxes").getAsJsonArray(String.valueOf(d))) {
                    goods.add(signGoods.apply(goodsOf.apply(id.getAsInt()), 1));
                }
                b.add("goods", goods);
                box.add(b);
            }
            JsonObject o = new JsonObject();
            o.add("sign", sign);
            o.addProperty("signTotal", days.size());
            o.add("box", box);
            return o;
        });
        // doDailySign signs only today's day, reDoDailySign only a day before it (180001 signed already, 180010 not
        // that day); a make-up costs the diamonds (101) its cell shows
        Handler signDay = r -> {
            int me = r.meId();
            int d = r.num("days");
            boolean makeUp = r.key.equals("reDoDailySign");
            if (Store.set(signed, me).contains(d)) {
                throw new Fail(180001);
            }
            if (makeUp ? d < 1 || d >= today.applyAsInt(me) : d != today.applyAsInt(me)) {
                throw new Fail(180010);
            }
            long cost = makeUp ? st.seed.get("dailySignMakeUp").getAsLong() : 0;
            if (st.balance(me, 101) < cost) {
                throw new Fail(Codes.BALANCE_INSUFFICIENT);
            }
            st.setBalance(me, 101, st.balance(me, 101) - cost);
            Store.set(signed, me).add(d);
            JsonArray got = new JsonArray();
            got.add(give.apply(me, dayGoods.apply(d)));
            if (!makeUp) {
                return got;
            }
            JsonObject o = new JsonObject();
            o.add("signGoods", got);
            o.add("balance", balanceList(st, me));
            return o;
        };
        s.on("reDoDailySign", signDay);
        s.on("doDailySign", signDay);
        // a box's goods once its days are signed (180030 not reached, 180040 claimed already)
        s.on("doCumulSign", r -> {
            int me = r.meId();
            JsonArray goods = st.seed.getAsJsonObject("dailySignBoxes").getAsJsonArray(String.valueOf(r.num("days")));
            if (goods == null || Store.set(signed, me).size() < r.num("days")) {
                throw new Fail(180030);
            }
            if (!Store.set(boxesClaimed, me).add(r.num("days"))) {
                throw new Fail(180040);
            }
            JsonArray got = new JsonArray();
            for (JsonElement id : goods) {
                got.add(give.apply(me, goodsOf.apply(id.getAsInt())));
            }
            return got;
        });
        // UserInfoRespBean of a user in a room: the user's own fields, the time left of the user's chat mute
        // there and whether the user follows the room
        s.on("voice_user", r -> {
            JsonObject o = userOf(st, r).deepCopy();
            int roomId = room(st, r).get("roomId").getAsInt();
            int userId = o.get("userId").getAsInt();
            o.addProperty("messageBanTime", muteLeft(st, roomId, userId));
            o.addProperty("follow", Store.set(st.followedRooms, userId).contains(roomId));
            return o;
        });
        s.on("voice_follow", r -> {
            Store.set(st.followedRooms, r.meId()).add(room(st, r).get("roomId").getAsInt());
            return new JsonObject();
        });
        s.on("voice_unfollow", r -> {
            Store.set(st.followedRooms, r.meId()).remove(room(st, r).get("roomId").getAsInt());
            return new JsonObject();
        });
        Handler followed = r -> {
            List<JsonElement> list = new ArrayList<>();
            for (int id : Store.set(st.followedRooms, r.meId())) {
                JsonObject room = st.rooms.get(id);
                if (room != null) {
                    JsonObject f = roomItem(st, room);
                    f.add("user", st.user(room.get("userId").getAsInt()));
                    list.add(f);
                }
            }
            return StubServer.array(list);
        };
        s.on("friend_room_list", followed);
        s.on("friend_list_inroom", followed);
        s.on("friend_room_first", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("onlineNum", Store.set(st.followedRooms, r.meId()).size());
            o.addProperty("num", Store.set(st.followedRooms, r.meId()).size());
            JsonArray pics = new JsonArray();
            for (int id : Store.set(st.followedRooms, r.meId())) {
                JsonObject room = st.rooms.get(id);
                if (room != null && pics.size() < 3) {
                    pics.add(Store.str(st.user(room.get("userId").getAsInt()), "headPic"));
                }
            }
            o.add("headPicList", pics);
            return o;
        });
        s.on("voice_admin_add", r -> {
            Store.set(st.admins, room(st, r).get("roomId").getAsInt()).add(target(r));
            return new JsonObject();
        });
        s.on("voice_admin_sub", r -> {
            Store.set(st.admins, room(st, r).get("roomId").getAsInt()).remove(target(r));
            // [UserInfoRespBean]: the admins left
            List<JsonElement> list = new ArrayList<>();
            for (int id : Store.set(st.admins, room(st, r).get("roomId").getAsInt())) {
                list.add(st.user(id));
            }
            return StubServer.array(list);
        });
        s.on("voice_user_admin_list", r -> {
            List<JsonElement> list = new ArrayList<>();
            for (int id : Store.set(st.admins, room(st, r).get("roomId").getAsInt())) {
                list.add(st.user(id));
            }
            return StubServer.array(list);
        });

        // ---- mic seats ----
        s.on("voice_microphone_list", r -> micList(st, room(st, r).get("roomId").getAsInt()));
        s.on("voice_microphone_up_with_gift", r -> {
            int roomId = room(st, r).get("roomId").getAsInt();
            int[] seats = st.seatsOf(roomId);
            int idx = slot(r.num(MIC));
            // mic 0, a Chat room's "+" (RoomMicsSlice): the first free seat, not the owner's nor a locked one;
            // none free is 40029 (seats full, RoomMicsSlice: text_mics_is_full)
            if (r.num(MIC) == 0) {
                idx = 1;
                while (idx < seats.length && (seats[idx] != 0 || Store.set(st.locked, roomId).contains(idx))) {
                    idx++;
                }
                if (idx == seats.length) {
                    throw new Fail(40029);
                }
            }
            int me = r.meId();
            if (idx < 0 || idx >= seats.length || Store.set(st.locked, roomId).contains(idx)) {
                throw new Fail(60020);
            }
            if (seats[idx] != 0 && seats[idx] != me) {
                throw new Fail(40017); // taken by someone else (RoomMicsSlice: text_mic_been_occupied)
            }
            for (int i = 0; i < seats.length; i++) {
                if (seats[i] == me) {
                    seats[i] = 0;
                }
            }
            seats[idx] = me;
            st.seatInvites.removeIf(x -> x.get("to").getAsInt() == me && x.get("roomId").getAsInt() == roomId);
            // the room's members see the seat taken (command 5, MicOperateMessage state 1)
            JsonObject taken = new JsonObject();
            taken.addProperty("userId", me);
            taken.addProperty("toUserId", me);
            taken.addProperty("index", micId(idx));
            taken.addProperty("state", 1);
            taken.addProperty("giftNum", Store.inner(st.seatGifts, roomId).getOrDefault(me, 0L));
            Im.room(st, roomId, me, 5, taken);
            // the seat taken and the gift count it carries (LantaRenManager2.requestMic)
            JsonObject up = new JsonObject();
            up.addProperty("giftNum", Store.inner(st.seatGifts, roomId).getOrDefault(me, 0L));
            up.addProperty("microPhoneIndex", micId(idx));
            return up;
        });
        // the room's members see the seat left (command 5, MicOperateMessage state 4)
        s.on("voice_microphone_down", r -> {
            int roomId = room(st, r).get("roomId").getAsInt();
            int[] seats = st.seatsOf(roomId);
            int idx = -1;
            for (int i = 0; i < seats.length; i++) {
                idx = seats[i] == r.meId() ? i : idx;
            }
            JsonElement mics = seat(st, r, 0);
            if (idx >= 0) {
                JsonObject left = new JsonObject();
                left.addProperty("userId", r.meId());
                left.addProperty("toUserId", r.meId());
                left.addProperty("index", micId(idx));
                left.addProperty("state", 4);
                Im.room(st, roomId, r.meId(), 5, left);
            }
            return mics;
        });
        // the kicked user and the room's members learn it (command 7, UserOperateMessage operateType 3)
        s.on("voice_microphone_kick", r -> {
            JsonElement mics = seat(st, r, 0);
            JsonObject kicked = new JsonObject();
            kicked.addProperty("userId", r.meId());
            kicked.addProperty("toUserId", target(r));
            kicked.addProperty("operateType", 3);
            Im.room(st, room(st, r).get("roomId").getAsInt(), r.meId(), 7, kicked);
            return mics;
        });
        s.on("voice_microphone_lock", r -> {
            Store.set(st.locked, room(st, r).get("roomId").getAsInt()).add(slot(r.num(MIC)));
            return new JsonObject();
        });
        s.on("voice_microphone_unlock", r -> {
            Store.set(st.locked, room(st, r).get("roomId").getAsInt()).remove(slot(r.num(MIC)));
            return new JsonObject();
        });
        // the seat menu: a seat's voice closed (voice_ban, shown as mic state 3) or opened again; the room's
        // members see it (command 8, MicStateMessage microphoneState 3 closed, 4 open)
        s.on("voice_microphone_voice_ban", r -> voiceNotice(st, r, 3, micSetting(st, r, "voiceBan", new JsonPrimitive(true))));
        s.on("voice_microphone_voice_unban", r -> voiceNotice(st, r, 4, micSetting(st, r, "voiceBan", new JsonPrimitive(false))));
        // the owner's name and picture of a seat (read back by voice_info's roomMicrophoneInfoBeanList);
        // "" resets; a picture sent for seat 0 is put on every seat; refused with 40056 (the time left)
        // while a patrol has banned the room's custom seats (revoke_disable_microphone)
        s.on("voice_microphone_name", r -> {
            customSeatsAllowed(room(st, r));
            return seatsNotice(st, r, micSetting(st, r, "microphoneName", new JsonPrimitive(r.str("microphone_name"))));
        });
        s.on("voice_microphone_pic", r -> {
            JsonObject room = customSeatsAllowed(room(st, r));
            JsonPrimitive pic = new JsonPrimitive(keep(st, r, "microphone_pic", "mic"));
            if (r.num(MIC) != 0) {
                return seatsNotice(st, r, micSetting(st, r, "microphonePic", pic));
            }
            for (int i = 0; i < st.seatsOf(room.get("roomId").getAsInt()).length; i++) {
                r.params.put("microphone_index", String.valueOf(micId(i)));
                micSetting(st, r, "microphonePic", pic);
            }
            return seatsNotice(st, r, new JsonObject());
        });
        // which seats a big room shows: one digit a seat, in seat order, sent as room_name for the room in user_id
        s.on("voice_microphone_display_status", r -> {
            String states = r.str("room_name");
            for (int i = 0; i < states.length(); i++) {
                Store.inner(st.micSettings, r.num("user_id")).computeIfAbsent(i, k -> new JsonObject())
                        .addProperty("micShowState", Character.getNumericValue(states.charAt(i)));
            }
            return new JsonObject();
        });
        // the owner invites a user (user_id) to a seat: kept until answered, and the room tells the invited user's
        // app (command 17, MicIndexMessage: the invited user as its user, the seat's mic id); taking a seat answers
        // it; refused, the room is told who refused (command 18: the owner's app shows it)
        s.on("voice_microphone_invite", r -> {
            int roomId = room(st, r).get("roomId").getAsInt();
            int to = target(r);
            if (st.user(to) == null) {
                throw new Fail(Codes.NO_ACCOUNT);
            }
            st.seatInvites.removeIf(x -> x.get("to").getAsInt() == to && x.get("roomId").getAsInt() == roomId);
            JsonObject invite = new JsonObject();
            invite.addProperty("from", r.meId());
            invite.addProperty("to", to);
            invite.addProperty("roomId", roomId);
            invite.addProperty("microphoneIndex", r.num(MIC));
            st.seatInvites.add(invite);
            JsonObject notice = new JsonObject();
            notice.addProperty("microphoneIndex", r.num(MIC));
            Im.room(st, roomId, to, 17, notice);
            return new JsonObject();
        });
        s.on("voice_microphone_invite_refuse", r -> {
            int roomId = room(st, r).get("roomId").getAsInt();
            int me = r.meId();
            if (!st.seatInvites.removeIf(x -> x.get("to").getAsInt() == me && x.get("roomId").getAsInt() == roomId)) {
                throw new Fail(60001);
            }
            Im.room(st, roomId, me, 18, new JsonObject());
            return new JsonObject();
        });
        // the room's popularity and gift-count menus clear every seat's heat (clean_fire) or its users' gift values
        // (clean_gift) in the room; the members are told the seats' values (command 9)
        s.on("voice_microphone_clean_fire", r -> {
            int roomId = room(st, r).get("roomId").getAsInt();
            Store.inner(st.seatHeat, roomId).clear();
            seatValues(st, roomId, r.meId());
            return new JsonObject();
        });
        s.on("voice_microphone_clean_gift", r -> {
            int roomId = room(st, r).get("roomId").getAsInt();
            Store.inner(st.seatGifts, roomId).clear();
            seatValues(st, roomId, r.meId());
            return new JsonObject();
        });

        // ---- friends, applies, remarks, titles, blacklist ----
        s.on("friend_apply", r -> {
            int me = r.meId();
            int to = target(r);
            if (Store.inner(st.friends, me).containsKey(to)) {
                throw new Fail(Codes.RELATION_EXISTS);
            }
            JsonObject a = new JsonObject();
            a.addProperty("from", me);
            a.addProperty("to", to);
            a.addProperty("message", r.str("message", "apply_message"));
            a.addProperty("applyFrom", r.num("apply_from", "applyFrom", "type"));
            a.addProperty("createTime", System.currentTimeMillis());
            st.applies.removeIf(x -> x.get("from").getAsInt() == me && x.get("to").getAsInt() == to);
            st.applies.add(a);
            // the receiver learns of it through the IM (friendState 1: a dialog, or a notification)
            Im.friendState(st, me, to, 1, a.get("message").getAsString());
            return new JsonObject();
        });
        s.on("friend_apply_list", r -> applyList(st, r.meId(), true));
        s.on("friend_apply_to_list", r -> applyList(st, r.meId(), false));
        s.on("friend_apply_num", r -> {
            int me = r.meId();
            int n = 0;
            for (JsonObject a : st.applies) {
                n += a.get("to").getAsInt() == me ? 1 : 0;
            }
            JsonObject o = new JsonObject();
            o.addProperty("applyNum", n);
            o.addProperty("num", n);
            return o;
        });
        s.on("friend_agree", r -> {
            int me = r.meId();
            int from = target(r);
            boolean had = st.applies.removeIf(x -> x.get("from").getAsInt() == from && x.get("to").getAsInt() == me);
            if (!had && !Store.inner(st.friends, me).containsKey(from)) {
                throw new Fail(60001);
            }
            long now = System.currentTimeMillis();
            for (int[] p : new int[][]{{me, from}, {from, me}}) {
                JsonObject f = new JsonObject();
                f.addProperty("remarks", "");
                f.addProperty("friendTitle", "");
                f.addProperty("friendTime", now);
                Store.inner(st.friends, p[0]).putIfAbsent(p[1], f);
            }
            // the applicant learns of it (friendState 2), with the apply's words that message_extern carries
            Im.friendState(st, me, from, 2, Store.str(new Gson().fromJson(r.str("message_extern"), JsonObject.class), "applyMessage"));
            return new JsonObject();
        });
        s.on("friend_apply_clean", r -> {
            int me = r.meId();
            int from = target(r);
            st.applies.removeIf(x -> x.get("to").getAsInt() == me && x.get("from").getAsInt() == from);
            return new JsonObject();
        });
        s.on("friend_apply_clean_all", r -> {
            int me = r.meId();
            st.applies.removeIf(x -> x.get("to").getAsInt() == me);
            return new JsonObject();
        });
        // the removed friends (ExListActivity): one user's records are cleared one by one or all at once
        s.on("friend_delete_clean", r -> {
            int me = r.meId();
            int other = target(r);
            st.removedFriends.removeIf(x -> x.get("owner").getAsInt() == me && x.get("userId").getAsInt() == other);
            return new JsonObject();
        });
        // depth friends: an apply (friend_like_apply) reaches the other user as the IM's friend-relation
        // message (command 10001, friendState 3: the invite in the chat); agreed, both sides have friend
        // state 4 (titles need it) and the applicant is told (friendState 4); refused, the apply is dropped
        s.on("friend_like_apply", r -> {
            int me = r.meId();
            int to = target(r);
            if (!Store.inner(st.friends, me).containsKey(to)) {
                throw new Fail(60001);
            }
            st.likeApplies.removeIf(x -> x.get("from").getAsInt() == me && x.get("to").getAsInt() == to);
            JsonObject a = new JsonObject();
            a.addProperty("from", me);
            a.addProperty("to", to);
            a.addProperty("createTime", System.currentTimeMillis());
            st.likeApplies.add(a);
            Im.friendState(st, me, to, 3, "");
            return new JsonObject();
        });
        s.on("friend_like_agree", r -> {
            int me = r.meId();
            int from = target(r);
            if (!st.likeApplies.removeIf(x -> x.get("from").getAsInt() == from && x.get("to").getAsInt() == me)) {
                throw new Fail(60001);
            }
            for (int[] p : new int[][]{{me, from}, {from, me}}) {
                JsonObject f = Store.inner(st.friends, p[0]).get(p[1]);
                if (f == null) {
                    throw new Fail(60001);
                }
                f.addProperty("friendState", 4);
            }
            Im.friendState(st, me, from, 4, "");
            return new JsonObject();
        });
        s.on("friend_like_refuse", r -> {
            int me = r.meId();
            int from = target(r);
            st.likeApplies.removeIf(x -> x.get("from").getAsInt() == from && x.get("to").getAsInt() == me);
            return new JsonObject();
        });
        // friend_sub (delete_type 1): the friendship ends on both sides; each side keeps a record of it
        s.on("friend_sub", r -> {
            int me = r.meId();
            int other = target(r);
            JsonObject f = Store.inner(st.friends, me).remove(other);
            Store.inner(st.friends, other).remove(me);
            if (f != null) {
                for (int[] p : new int[][]{{me, other}, {other, me}}) {
                    JsonObject x = new JsonObject();
                    x.addProperty("owner", p[0]);
                    x.addProperty("userId", p[1]);
                    x.addProperty("deleteUserId", me);
                    x.add("friendTime", f.get("friendTime"));
                    x.addProperty("createTime", System.currentTimeMillis());
                    st.removedFriends.add(x);
                }
            }
            return new JsonObject();
        });
        // station messages (StationMessageData): the user's notices newer than the version the app has
        s.on("list_message", r -> {
            int me = r.meId();
            long version = Long.parseLong(r.str("version").isEmpty() ? "0" : r.str("version"));
            JsonArray data = new JsonArray();
            long latest = version;
            for (JsonObject n : st.notices) {
                long id = n.get("messageId").getAsLong();
                int to = n.has("messageReceiver") ? n.get("messageReceiver").getAsInt() : 0;
                if (id > version && (to == 0 || to == me)) {
                    data.add(n);
                    latest = Math.max(latest, id);
                }
            }
            JsonObject o = new JsonObject();
            o.add("data", data);
            o.addProperty("version", latest);
            return o;
        });
        // relation contracts: the invites a user has not answered, the answer (state 2 accept, 4 refuse), each
        // user's contracts [UserContractInfoBean] in the order the user sorted them
        s.on("user_contract_un_receive", r -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject i : st.contractInvites) {
                if (i.get("to").getAsInt() == r.meId()) {
                    JsonObject w = new JsonObject();
                    w.add("userInfoBean", st.user(i.get("from").getAsInt()));
                    w.add("contractType", i.get("contractType"));
                    w.add("drawKey", i.get("drawKey"));
                    w.addProperty("processResult", 0);
                    list.add(w);
                }
            }
            return StubServer.array(list);
        });
        s.on("user_relation_contract_receive", r -> {
            int me = r.meId();
            int from = target(r);
            JsonObject invite = null;
            for (JsonObject i : st.contractInvites) {
                if (i.get("from").getAsInt() == from && i.get("to").getAsInt() == me
                        && Store.str(i, "drawKey").equals(r.str("draw_key"))) {
                    invite = i;
                }
            }
            if (invite == null) {
                throw new Fail(130024);
            }
            st.contractInvites.remove(invite);
            if ("2".equals(r.str("state"))) {
                st.contract(from, me, invite.get("contractType").getAsInt());
            }
            return new JsonObject();
        });
        s.on("user_contract_list", r -> StubServer.array(contractsOf(st, target(r) == 0 ? r.meId() : target(r))));
        // a profile's relation page: its contracts, how many of each type one may have and the cards that the
        // shop sells for each type (the seed's relationCards)
        s.on("user_relation_contract", r -> {
            JsonObject o = new JsonObject();
            o.add("userContractInfoList", StubServer.array(contractsOf(st, target(r) == 0 ? r.meId() : target(r))));
            o.add("contractMaxNumConfig", st.seed.get("contractMaxNum").deepCopy());
            JsonObject cards = new JsonObject();
            for (String type : st.seed.getAsJsonObject("contractMaxNum").keySet()) {
                JsonArray list = new JsonArray();
                for (JsonElement e : st.seed.getAsJsonArray("relationCards")) {
                    if (Store.str(e.getAsJsonObject(), "contractType").equals(type)) {
                        list.add(e.deepCopy());
                    }
                }
                cards.add(type, list);
            }
            o.add("contractShopGoodsConfig", cards);
            return o;
        });
        s.on("user_contract_sort", r -> {
            List<Integer> order = new ArrayList<>();
            for (String id : StubServer.split(r.str("user_contract_ids"))) {
                order.add(Integer.parseInt(id));
            }
            st.contractOrder.put(r.meId(), order);
            return new JsonObject();
        });
        // ending the contract with the user in user_id: it is no longer listed on either side
        s.on("user_contract_remove", r -> {
            int me = r.meId();
            int other = target(r);
            if (!st.contracts.removeIf(c -> c.get("a").getAsInt() == me && c.get("b").getAsInt() == other
                    || c.get("a").getAsInt() == other && c.get("b").getAsInt() == me)) {
                throw new Fail(60001);
            }
            return new JsonObject();
        });
        // the broadcast wall (PageBean<GlobalNotifyBean>): every gift sent, newest first
        s.on("goods_wall", r -> {
            List<JsonElement> list = new ArrayList<>();
            for (int i = st.bills.size() - 1; i >= 0; i--) {
                JsonObject b = st.bills.get(i);
                if (b.get("billType").getAsInt() != 2) continue;
                JsonObject n = new JsonObject();
                n.add("user", st.user(b.get("userId").getAsInt()));
                n.add("toUser", st.user(b.get("otherUserId").getAsInt()));
                n.add("goodsId", b.get("goodsId"));
                n.add("num", b.get("goodsNum"));
                n.add("createTime", b.get("createTime"));
                JsonObject g = gift(st, b.get("goodsId").getAsInt());
                if (g != null) {
                    n.add("goodsName", g.get("goodsName"));
                    n.add("goodsPic", g.get("goodsPic"));
                }
                list.add(n);
            }
            int from = Math.min(r.num("index"), list.size());
            int length = r.num("length") > 0 ? r.num("length") : list.size();
            JsonObject o = new JsonObject();
            o.addProperty("index", from);
            o.addProperty("total", list.size());
            o.add("list", StubServer.array(list.subList(from, Math.min(list.size(), from + length))));
            return o;
        });
        s.on("friend_delete_clean_all", r -> {
            int me = r.meId();
            st.removedFriends.removeIf(x -> x.get("owner").getAsInt() == me);
            return new JsonObject();
        });
        s.on("friend_all_list", r -> friendList(st, r.meId()));
        // UserFriendListInfoBean<UserFriendInfoBean>: the user's removed friends, latest first
        s.on("friend_sub_list", r -> {
            List<JsonElement> list = new ArrayList<>();
            for (int i = st.removedFriends.size() - 1; i >= 0; i--) {
                JsonObject x = st.removedFriends.get(i);
                if (x.get("owner").getAsInt() == r.meId()) {
                    JsonObject o = new JsonObject();
                    o.add("user", st.user(x.get("userId").getAsInt()));
                    for (String f : new String[]{"friendTime", "createTime", "deleteUserId"}) {
                        o.add(f, x.get(f));
                    }
                    list.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("friendList", StubServer.array(list));
            o.addProperty("time", System.currentTimeMillis());
            return o;
        });
        s.on("friend_num", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("friendNum", Store.inner(st.friends, r.meId()).size());
            o.addProperty("num", Store.inner(st.friends, r.meId()).size());
            return o;
        });
        s.on("friend_remarks", r -> friendField(st, r, "remarks"));
        s.on("friend_title", r -> friendField(st, r, "friendTitle"));
        s.on("friend_titles", r -> {
            JsonObject o = new JsonObject();
            o.add("titles", st.seed.get("titles"));
            return o;
        });
        s.on("user_remarks", r -> {
            Store.inner(st.remarks, r.meId()).put(target(r), r.str("remarks", "remark", "name"));
            return new JsonObject();
        });
        s.on("user_remarks_list", r -> {
            JsonObject o = new JsonObject();
            for (Map.Entry<Integer, String> e : Store.inner(st.remarks, r.meId()).entrySet()) {
                o.addProperty(String.valueOf(e.getKey()), e.getValue());
            }
            return o;
        });
        s.on("user_black_add", r -> {
            Store.inner(st.blacklist, r.meId()).put(target(r), System.currentTimeMillis());
            return new JsonObject();
        });
        s.on("user_black_subs", r -> {
            Map<Integer, Long> b = Store.inner(st.blacklist, r.meId());
            for (String id : StubServer.split(r.str(TARGET))) {
                b.remove(Integer.parseInt(id));
            }
            return new JsonObject();
        });
        s.on("user_black_list", r -> {
            List<JsonElement> list = new ArrayList<>();
            for (Map.Entry<Integer, Long> e : Store.inner(st.blacklist, r.meId()).entrySet()) {
                JsonObject u = st.user(e.getKey());
                JsonObject item = new JsonObject();
                for (String f : new String[]{"userId", "nickName", "headPic", "sex", "surfing"}) {
                    item.add(f, u.get(f));
                }
                item.addProperty("createTime", e.getValue());
                list.add(item);
            }
            JsonObject o = new JsonObject();
            o.addProperty("index", 1);
            o.addProperty("total", list.size());
            o.add("list", StubServer.array(list));
            return o;
        });
        // an inspector resets a user's head picture: the user is left with the default one
        s.on("revoke_reset_user_head", r -> {
            st.user(r.num("user_id")).addProperty("headPic", "");
            return new JsonObject();
        });
        // the inspector's other resets of a profile (UserDetailFragment's menu): the nickname still judged
        // becomes a plain one, the signature and the custom background are cleared; a ban for the time
        // picked (ms) shows on the user's account (userBanTime, AccountSelectFragment) and, while it lasts, as userState 2
        // in every answer (StubServer.banned)
        s.on("revoke_reset_nick_name", r -> {
            JsonObject u = userOf(st, r);
            if (Store.str(u, "nickName").equals(r.str("nick_name"))) {
                u.addProperty("nickName", "User" + u.get("userId").getAsInt());
            }
            return new JsonObject();
        });
        s.on("revoke_reset_user_desc", r -> {
            userOf(st, r).addProperty("userDesc", "");
            return new JsonObject();
        });
        s.on("revoke_reset_user_back", r -> {
            userOf(st, r).addProperty("background", "");
            return new JsonObject();
        });
        s.on("revoke_prohibit_user", r -> until(userOf(st, r), "userBanTime", r.str("ban_time")));
        // a profile's credit level dropped for the time picked (ms), with the reason sent; a picture (pic) of its
        // photo wall reset: it leaves picList
        s.on("revoke_user_credit_level", r -> {
            JsonObject u = userOf(st, r);
            u.addProperty("creditReason", r.str("reason"));
            return until(u, "creditDroppedUntil", r.str("ban_time"));
        });
        s.on("revoke_reset_user_back_wall", r -> {
            JsonArray pics = userOf(st, r).getAsJsonArray("picList");
            for (int i = pics.size() - 1; i >= 0; i--) {
                if (Store.str(pics.get(i).getAsJsonObject(), "picUrl").equals(r.str("pic"))) {
                    pics.remove(i);
                }
            }
            return new JsonObject();
        });
        // reports (a user with type 1, a room with type 3): kept with the reason, text and pictures sent
        Handler report = r -> {
            st.reports.add(new java.util.LinkedHashMap<>(r.params));
            return new JsonObject();
        };
        s.on("report_user_content", report);
        s.on("report_room", report);
        // the new-user guide's room match (MxMatchRoomResultBean): the first room someone else owns; none: roomId 0
        s.on("mx_get_invitation_room_info", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("roomId", 0);
            for (JsonObject room : st.rooms.values()) {
                if (room.get("userId").getAsInt() != r.meId()) {
                    o.addProperty("roomId", room.get("roomId").getAsInt());
                    o.addProperty("invitationType", 0);
                    o.addProperty("nickName", Store.str(st.user(room.get("userId").getAsInt()), "nickName"));
                    break;
                }
            }
            return o;
        });
        // the new-user guide starts matching (NewUserGuideDialog): the user is in the match and the guide,
        // shown once, is not offered again
        s.on("mx_matching_room", r -> {
            st.matching.add(r.meId());
            r.me().addProperty("noviceGuideState", 0);
            return new JsonObject();
        });
        // the CP tab: users of the sex asked for (UserSimpleInfoBean list), not the caller; a role (a type-1
        // personal label id, PersonalLabelDialog; 0 all) keeps those who carry that label
        s.on("home_find_cp", r -> {
            JsonArray list = new JsonArray();
            String role = String.valueOf(r.num("role"));
            for (JsonObject u : st.users.values()) {
                if (Store.str(u, "sex").equals(String.valueOf(r.num("sex"))) && u.get("userId").getAsInt() != r.meId()
                        && (role.equals("0") || StubServer.split(Store.str(u, "labels")).contains(role))) {
                    list.add(u);
                }
            }
            return list;
        });
        // the inspector's list of a room (InspectionActivity): the users in it who hold a system role
        s.on("voice_system_admin_list", r -> {
            List<JsonElement> list = new ArrayList<>();
            for (int id : Store.set(st.members, room(st, r).get("roomId").getAsInt())) {
                if (st.user(id).get("userType").getAsInt() != 0) {
                    list.add(st.user(id));
                }
            }
            return StubServer.array(list);
        });
        // ContractLevelResult: the seed's levels of each contract type
        s.on("user_contract_level", r -> {
            JsonObject o = new JsonObject();
            o.add("levelMap", st.seed.get("contractLevels").deepCopy());
            return o;
        });
        // a user's levels ([UserLevelBean]): for each type of the seed's levels (static resource "level": 1 wealth,
        // 2 charm, 3 noble) the user's level and the score that level takes
        s.on("level_all", r -> {
            JsonObject u = userOf(st, r);
            String[] fields = {"", "wealthLevel", "charmLevel", "nobleLevel"};
            JsonArray a = new JsonArray();
            for (Map.Entry<String, JsonElement> type : st.seed.getAsJsonObject("resource").getAsJsonObject("level")
                    .getAsJsonObject("data").entrySet()) {
                JsonObject l = new JsonObject();
                l.addProperty("levelType", Integer.parseInt(type.getKey()));
                l.add("level", u.get(fields[Integer.parseInt(type.getKey())]));
                l.addProperty("levelScore", 0);
                for (JsonElement e : type.getValue().getAsJsonArray()) {
                    if (e.getAsJsonObject().get("level").equals(l.get("level"))) {
                        l.add("levelScore", e.getAsJsonObject().get("levelScore"));
                    }
                }
                a.add(l);
            }
            return a;
        });
        // the gift bags a user may still buy ({bagId: 1}; GiftBagManager): the seed's bags without a paid order
        s.on("recharge_gift_able", r -> {
            JsonObject o = new JsonObject();
            int me = r.meId();
            for (JsonElement e : st.seed.getAsJsonArray("giftBags")) {
                String bag = Store.str(e.getAsJsonObject(), "bagId");
                boolean bought = st.orders.stream().anyMatch(x -> x.get("userId").getAsInt() == me
                        && bag.equals(Store.str(x, "bagId")) && x.has("paid") && x.get("paid").getAsBoolean());
                o.addProperty(bag, bought ? 0 : 1);
            }
            return o;
        });
        s.on("user_search", r -> {
            String q = r.str("content", "keywords", "keyword");
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject u : st.users.values()) {
                if (!q.isEmpty() && (Store.str(u, "nickName").contains(q) || Store.str(u, "surfing").equals(q)
                        || Store.str(u, "userId").equals(q))) {
                    list.add(u);
                }
            }
            // PageBean<UserSimpleInfoBean> and SearchFriendBean {ext, index, length, total, list}
            JsonObject o = new JsonObject();
            o.addProperty("ext", "");
            o.addProperty("index", 1);
            o.addProperty("length", list.size());
            o.addProperty("total", list.size());
            o.add("list", StubServer.array(list));
            return o;
        });

        // ---- gifts (cost balance) ----
        Handler gift = r -> {
            JsonObject me = r.me();
            int meId = me.get("userId").getAsInt();
            int giftId = r.num("gift_id", "giftId", "goods_id", "goodsId");
            int amount = Math.max(1, r.num("gift_num", "giftAmount", "goods_num", "num"));
            List<String> to = StubServer.split(r.str(TARGET));
            JsonObject g = gift(st, giftId);
            long cost = (g == null ? 0 : g.get("price").getAsLong()) * amount * Math.max(1, to.size());
            if (st.balance(meId) < cost) {
                throw new Fail(Codes.BALANCE_INSUFFICIENT);
            }
            st.setBalance(meId, st.balance(meId) - cost);
            int goodsId = g == null ? giftId : g.get("goodsId").getAsInt();
            for (String t : to) {
                int other = Integer.parseInt(t);
                st.bill(meId, 2, goodsId, amount, -cost / Math.max(1, to.size()), other, "gift");
                st.bills.get(st.bills.size() - 1).addProperty("roomId", r.num("room_id", "roomId"));
                // the receiver earns the gift's worth in colour diamonds (101), as the received bill shows it
                st.setBalance(other, 101, st.balance(other, 101) + cost / Math.max(1, to.size()));
                st.bill(other, 3, goodsId, amount, cost / Math.max(1, to.size()), meId, "gift received");
            }
            // in a room, a gift to a user on a seat adds its worth to the seat's heat and to the user's gift value
            // there, which the room's members are told (command 9); a lucky bag (bagGoods) opens one of its gifts at
            // random for each receiver, and the room is told what came out (command 24, LuckGoodsMessage)
            int roomId = r.num("room_id", "roomId");
            if (st.rooms.containsKey(roomId)) {
                int[] seats = st.seatsOf(roomId);
                boolean seated = false;
                for (String t : to) {
                    for (int i = 0; i < seats.length; i++) {
                        if (seats[i] == Integer.parseInt(t)) {
                            Store.inner(st.seatHeat, roomId).merge(i, cost / Math.max(1, to.size()), Long::sum);
                            Store.inner(st.seatGifts, roomId).merge(seats[i], cost / Math.max(1, to.size()), Long::sum);
                            seated = true;
                        }
                    }
                }
                if (seated) {
                    seatValues(st, roomId, meId);
                }
                if (g != null && g.has("bagGoods")) {
                    JsonArray opened = new JsonArray();
                    JsonArray users = new JsonArray();
                    users.add(Im.brief(st, meId));
                    JsonArray inBag = g.getAsJsonArray("bagGoods");
                    for (String t : to) {
                        JsonObject result = new JsonObject();
                        result.addProperty("userId", Integer.parseInt(t));
                        result.add("goodsIdList", new JsonArray());
                        result.getAsJsonArray("goodsIdList").add(inBag.get(java.util.concurrent.ThreadLocalRandom.current().nextInt(inBag.size())));
                        opened.add(result);
                        users.add(Im.brief(st, Integer.parseInt(t)));
                    }
                    JsonObject bag = new JsonObject();
                    bag.addProperty("userId", meId);
                    bag.add("bagId", g.get("goodsId"));
                    bag.add("goodsInfo", opened);
                    bag.add("userInfoList", users);
                    Im.room(st, roomId, meId, 24, bag);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("balance", st.balance(meId));
            // [GoodsNumInfoBean] of the balance: the senders read goodsNum as the new balance
            o.addProperty("goodsId", 1);
            o.addProperty("goodsType", 100);
            o.addProperty("goodsNum", st.balance(meId));
            o.add("goodsNumInfoBeanList", balanceList(st, meId));
            // GiftSendRespBean.goodsNumInfo: the same balance
            JsonObject n = new JsonObject();
            n.add("goodsId", o.get("goodsId"));
            n.add("goodsType", o.get("goodsType"));
            n.add("goodsNum", o.get("goodsNum"));
            o.add("goodsNumInfo", n);
            return o;
        };
        // a room's contribution ranking ([RankingListRespBean] {user, rankVal}): its senders by what their gifts cost
        s.on("voice_consume_rank", r -> {
            Map<Integer, Long> score = new java.util.LinkedHashMap<>();
            for (JsonObject b : st.bills) {
                if (b.get("billType").getAsInt() == 2 && b.has("roomId") && b.get("roomId").getAsInt() == r.num("room_id")) {
                    score.merge(b.get("userId").getAsInt(), -b.get("balance").getAsLong(), Long::sum);
                }
            }
            List<Map.Entry<Integer, Long>> order = new ArrayList<>(score.entrySet());
            order.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, Long> e : order) {
                JsonObject item = new JsonObject();
                item.add("user", st.user(e.getKey()));
                item.addProperty("rankVal", e.getValue());
                list.add(item);
            }
            return list;
        });
        s.on("voice_gift", gift);
        s.on("voice_gifts", gift);
        s.on("user_gift", gift);
        // goods_send_type 2 with a relation card (seed relationCards) from the backpack: a contract invite
        s.on("goods_send", r -> {
            JsonObject card = null;
            for (JsonElement e : st.seed.getAsJsonArray("relationCards")) {
                if (e.getAsJsonObject().get("goodsId").getAsInt() == r.num("gift_id")) {
                    card = e.getAsJsonObject();
                }
            }
            if (r.num("goods_send_type") != 2 || card == null) {
                return gift.handle(r);
            }
            Map<Integer, Integer> bag = Store.inner(st.backpack, r.meId());
            int left = bag.getOrDefault(card.get("goodsId").getAsInt(), 0) - 1;
            if (left < 0) {
                throw new Fail(130024);
            }
            bag.put(card.get("goodsId").getAsInt(), left);
            JsonObject invite = new JsonObject();
            invite.addProperty("from", r.meId());
            invite.addProperty("to", target(r));
            invite.add("contractType", card.get("contractType"));
            invite.addProperty("drawKey", "draw" + r.meId() + "x" + System.nanoTime());
            invite.addProperty("createTime", System.currentTimeMillis());
            st.contractInvites.add(invite);
            // the invite reaches the other user in the chat (command 50006, the contract's Repository keys)
            JsonObject message = new JsonObject();
            message.addProperty("toUserId", target(r));
            message.add("contractType", card.get("contractType"));
            message.add("drawKey", invite.get("drawKey"));
            message.addProperty("recordId", ++st.messagesSent);
            Im.send(st, r.meId(), target(r), 50006, message);
            // GoodsNumInfoBean: the cards left
            JsonObject o = new JsonObject();
            o.add("goodsId", card.get("goodsId"));
            o.add("goodsType", card.get("goodsType"));
            o.addProperty("goodsNum", left);
            return o;
        });
        // a drawing: hand_painted_info is [GraffitiBean {giftId (the send id), giftNum}], charged as those gifts
        s.on("hand_painted_gifts", r -> {
            Map<Integer, Integer> strokes = new java.util.LinkedHashMap<>();
            for (JsonElement e : new Gson().fromJson(r.str("hand_painted_info"), JsonArray.class)) {
                strokes.merge(e.getAsJsonObject().get("giftId").getAsInt(), e.getAsJsonObject().get("giftNum").getAsInt(), Integer::sum);
            }
            long cost = 0;
            for (Map.Entry<Integer, Integer> e : strokes.entrySet()) {
                JsonObject g = gift(st, e.getKey());
                cost += (g == null ? 0 : g.get("price").getAsLong()) * e.getValue() * StubServer.split(r.str(TARGET)).size();
            }
            if (st.balance(r.meId()) < cost) {
                throw new Fail(Codes.BALANCE_INSUFFICIENT);
            }
            JsonElement answer = new JsonObject();
            for (Map.Entry<Integer, Integer> e : strokes.entrySet()) {
                r.params.put("gift_id", String.valueOf(e.getKey()));
                r.params.put("gift_num", String.valueOf(e.getValue()));
                answer = gift.handle(r);
            }
            return answer;
        });
        s.on("goods_balance", r -> {
            // [BalanceGoodsBean]: each currency (crystal 100, colour diamonds 101, gold 106), amount as a string
            JsonArray a = new JsonArray();
            for (int type : Store.BALANCE_FIELDS.keySet()) {
                JsonObject b = new JsonObject();
                b.addProperty("goodsType", type);
                b.addProperty("diamondsNum", String.valueOf(st.balance(r.meId(), type)));
                a.add(b);
            }
            return a;
        });

        // ---- shop, backpack, exchange ----
        s.on("goods_shop_by_type", r -> {
            int type = r.num("goods_type", "type", "shop_type");
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("goods")) {
                // a goods of a shop of its own (the points shop is shop type 5) is listed by that shop type
                JsonObject x = e.getAsJsonObject();
                if (type == 0 || (x.has("shopType") ? x.get("shopType") : x.get("goodsType")).getAsInt() == type) {
                    list.add(e);
                }
            }
            return StubServer.array(list);
        });
        s.on("goods_shop_list", r -> {
            // [DressUpMallBean]: one class; each goods of the shop asked for (shop_type: the headwear tab 1, the
            // props tab 7) on sale (end time ahead) with itself as its one price option
            int shop = r.num("shop_type");
            JsonObject cls = new JsonObject();
            cls.addProperty("classification", "all");
            cls.addProperty("classificationId", 1);
            JsonArray goods = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("goods")) {
                if (e.getAsJsonObject().get("shopType").getAsInt() != shop) {
                    continue; // sold in another shop
                }
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.addProperty("goodsEndTime", System.currentTimeMillis() + 86400000L * 365);
                JsonArray options = new JsonArray();
                options.add(g.deepCopy());
                g.add("shopGoodsInfoBeanList", options);
                goods.add(g);
            }
            cls.add("shopGoodsInfoList", goods);
            JsonArray classes = new JsonArray();
            classes.add(cls);
            JsonObject o = new JsonObject();
            o.add("shopGoodsClassificationInfoBeanList", classes);
            o.addProperty("shopType", shop);
            o.addProperty("shopTypeVersion", "1");
            return o;
        });
        // the mall's exchange (buy) sends the shop goods id as user_goods_id; the relation cards are sold too;
        // goods_give buys for a friend (goods_receive_user_id): the giver pays, the goods goes to the friend's backpack
        Handler buy = r -> {
            int meId = r.meId();
            int to = r.key.equals("goods_give") ? r.num("goods_receive_user_id") : meId;
            if (st.user(to) == null) {
                throw new Fail(Codes.NO_ACCOUNT);
            }
            JsonObject g = null;
            int shopId = r.num("goods_shop_id", "goodsShopId", "goods_id", "user_goods_id");
            JsonArray sold = st.seed.getAsJsonArray("goods").deepCopy();
            sold.addAll(st.seed.getAsJsonArray("relationCards"));
            for (JsonElement e : sold) {
                JsonObject x = e.getAsJsonObject();
                if (x.get("goodsShopId").getAsInt() == shopId || x.get("goodsId").getAsInt() == shopId) {
                    g = x;
                }
            }
            if (g == null) {
                throw new Fail(60001);
            }
            int num = Math.max(1, r.num("num", "goods_exchange_num"));
            long cost = g.get("consumeGoodsNum").getAsLong() * num;
            // paid in its currency (luck stars 107 in the points shop), else in the balance
            int currency = g.get("consumeGoodsType").getAsInt();
            currency = Store.BALANCE_FIELDS.containsKey(currency) ? currency : 100;
            if (st.balance(meId, currency) < cost) {
                throw new Fail(Codes.BALANCE_INSUFFICIENT, new JsonPrimitive(1));
            }
            st.setBalance(meId, currency, st.balance(meId, currency) - cost);
            Store.inner(st.backpack, to).merge(g.get("goodsId").getAsInt(), num, Integer::sum);
            st.bill(meId, 4, g.get("goodsId").getAsInt(), num, -cost, to, "buy").addProperty("currency", currency);
            return backpack(st, meId);
        };
        s.on("goods_buy", buy);
        s.on("goods_exchange", buy);
        s.on("goods_give", buy);
        s.on("goods_package", r -> backpack(st, r.meId()));
        // the backpack by type: {"<goodsType>": [PackageInfoBean]} for each type asked for (goods_package_list asks
        // for one, read as its PackageListBean)
        Handler byType = r -> {
            JsonObject o = new JsonObject();
            for (String type : StubServer.split(r.str("goods_types"))) {
                JsonArray list = new JsonArray();
                for (Map.Entry<Integer, Integer> e : Store.inner(st.backpack, r.meId()).entrySet()) {
                    for (JsonElement x : st.seed.getAsJsonArray("goods")) {
                        JsonObject g = x.getAsJsonObject();
                        if (g.get("goodsId").getAsInt() == e.getKey() && e.getValue() > 0
                                && String.valueOf(g.get("goodsType").getAsInt()).equals(type)) {
                            JsonObject b = new JsonObject();
                            b.addProperty("userGoodsId", e.getKey());
                            b.addProperty("goodsId", e.getKey());
                            b.addProperty("goodsNum", e.getValue());
                            b.addProperty("goodsType", g.get("goodsType").getAsInt());
                            b.addProperty("goodsName", Store.str(g, "goodsName"));
                            b.addProperty("goodsIoc", Store.str(g, "goodsPic"));
                            // 1 on (worn), 2 not in use
                            b.addProperty("goodsState", Store.set(st.equipped, r.meId()).contains(e.getKey()) ? 1 : 2);
                            b.addProperty("goodsGrade", g.has("goodsGrade") ? g.get("goodsGrade").getAsInt() : 0);
                            // a goods that lasts a while (the seed's expireTime and goodsExpireTime, in ms); 0 is permanent
                            b.addProperty("expireTime", g.has("expireTime") ? g.get("expireTime").getAsLong() : 0);
                            b.addProperty("goodsExpireTime", g.has("goodsExpireTime") ? g.get("goodsExpireTime").getAsLong() : 0);
                            // each one owned may be broken up into fragments (gold, 106)
                            b.addProperty("decomposed", 1);
                            b.addProperty("fragmentsNum", fragmentsOf(g));
                            list.add(b);
                        }
                    }
                }
                o.add(type, list);
            }
            return o;
        };
        s.on("goods_types", byType);
        s.on("goods_package_list", byType);

        // decompose owned goods into fragments (gold, 106): goods_decompose one stack by count,
        // goods_decomposes every one of the listed stacks
        s.on("goods_decompose", r -> decompose(st, r.meId(), r.num("goods_shop_id"), r.num("goods_exchange_num")));
        s.on("goods_decomposes", r -> {
            JsonArray answer = balanceList(st, r.meId());
            for (String id : StubServer.split(r.str("user_goods_ids"))) {
                int goodsId = Integer.parseInt(id);
                answer = decompose(st, r.meId(), goodsId, Store.inner(st.backpack, r.meId()).getOrDefault(goodsId, 0));
            }
            return answer;
        });
        // put on (goods_state 1) or take off (2) an owned goods; one of a type is on at a time
        s.on("goods_state", r -> {
            int meId = r.meId();
            int goodsId = r.num("user_goods_id");
            JsonObject g = null;
            for (JsonElement x : st.seed.getAsJsonArray("goods")) {
                if (x.getAsJsonObject().get("goodsId").getAsInt() == goodsId) {
                    g = x.getAsJsonObject();
                }
            }
            if (g == null || Store.inner(st.backpack, meId).getOrDefault(goodsId, 0) < 1) {
                throw new Fail(60020);
            }
            java.util.Set<Integer> on = Store.set(st.equipped, meId);
            for (JsonElement x : st.seed.getAsJsonArray("goods")) {
                if (x.getAsJsonObject().get("goodsType").equals(g.get("goodsType"))) {
                    on.remove(x.getAsJsonObject().get("goodsId").getAsInt());
                }
            }
            boolean putOn = r.num("goods_state") == 1;
            if (putOn) {
                on.add(goodsId);
            }
            if (g.get("goodsType").getAsInt() == 3) {
                r.me().addProperty("headgearId", putOn ? goodsId : 0);
            }
            return new JsonObject();
        });

        // ---- bills ----
        // BillRespBean: each key lists the user's records of its kind, newest first (balance changes 0,
        // gifts sent 2, gifts received 3; commission and props have none), shaped as BillDetailBean
        String[][] billKinds = {{"goods_balance_history", "0"}, {"goods_send_goods_history", "2"},
                {"goods_revenue_goods_history", "3"}, {"goods_commission_history", "-1"}, {"goods_prop_history", "-1"}};
        for (String[] kind : billKinds) {
            int billType = Integer.parseInt(kind[1]);
            s.on(kind[0], r -> {
                int meId = r.meId();
                List<JsonElement> list = new ArrayList<>();
                for (int i = st.bills.size() - 1; i >= 0; i--) {
                    JsonObject b = st.bills.get(i);
                    if (b.get("userId").getAsInt() == meId && b.get("billType").getAsInt() == billType) {
                        list.add(billDetail(st, b));
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("index", 1);
                o.addProperty("total", list.size());
                o.add("list", StubServer.array(list));
                return o;
            });
        }

        // the shop bill tab (BillShopFragment): the user's purchases, newest first; each row is the currency
        // and amount paid, its extend the goods bought and for whom
        s.on("goods_shop_history", r -> {
            List<JsonElement> list = new ArrayList<>();
            for (int i = st.bills.size() - 1; i >= 0; i--) {
                JsonObject b = st.bills.get(i);
                if (b.get("userId").getAsInt() == r.meId() && b.get("billType").getAsInt() == 4) {
                    JsonObject row = new JsonObject();
                    row.add("id", b.get("id"));
                    row.add("createTime", b.get("createTime"));
                    row.add("goodsType", b.get("currency"));
                    row.addProperty("goodsNum", -b.get("balance").getAsLong());
                    JsonObject bought = new JsonObject();
                    bought.add("goodsId", b.get("goodsId"));
                    bought.addProperty("goodsType", goodsTypeOf(st, b.get("goodsId").getAsInt()));
                    bought.add("goodsNum", b.get("goodsNum"));
                    bought.add("toUserId", b.get("otherUserId"));
                    row.addProperty("extend", bought.toString());
                    list.add(row);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("index", 0);
            o.addProperty("total", list.size());
            o.add("list", StubServer.array(list));
            return o;
        });

        // ---- recharge: orders are created, never paid ----
        // PayOrderBean of a new unpaid order (a bag, a custom amount, a renewal)
        Handler order = r -> {
            JsonObject o = new JsonObject();
            String no = "stub" + (st.orders.size() + 1);
            o.addProperty("orderNo", no);
            o.addProperty("out_trade_no", no);
            o.addProperty("userId", r.meId());
            // an order by tier (recharge_no) costs the tier's price
            o.addProperty("money", r.num("money", "balance"));
            for (JsonElement e : st.seed.getAsJsonObject("resource").getAsJsonObject("recharge_android").getAsJsonArray("data")) {
                if (Store.str(e.getAsJsonObject(), "id").equals(r.str("recharge_no"))) {
                    o.add("money", e.getAsJsonObject().get("currentPrice"));
                }
            }
            o.addProperty("rechargeType", r.num("recharge_type", "platform_type"));
            o.addProperty("bagId", r.str("bag_id"));
            for (String f : new String[]{"appid", "partnerid", "prepayid", "noncestr", "sign", "body"}) {
                o.addProperty(f, "");
            }
            o.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            o.addProperty("state", 0);
            st.orders.add(o);
            return o;
        };
        // ---- tasks: a group's task per user, its rewards from the seed, received once into the backpack ----
        java.util.Set<String> received = new java.util.HashSet<>();
        s.on("task_group_list_user_info", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("tasks")) {
                String group = Store.str(e.getAsJsonObject(), "groupId");
                if (group.equals(r.str("groupId"))) {
                    JsonObject t = new JsonObject();
                    t.addProperty("id", group + ":" + r.meId());
                    t.addProperty("groupId", group);
                    t.addProperty("state", received.contains(group + ":" + r.meId()) ? 3 : 1);
                    a.add(t);
                }
            }
            return a;
        });
        s.on("task_list_task_reward_info", r -> taskRewards(st, r.str("groupId")));
        s.on("task_receive_goods", r -> {
            String id = r.str("user_task_id");
            if (!id.equals(id.split(":")[0] + ":" + r.meId()) || !received.add(id)) {
                throw new Fail(Codes.NO_ACCOUNT);
            }
            JsonArray rewards = taskRewards(st, id.split(":")[0]);
            for (JsonElement e : rewards) {
                Map<Integer, Integer> bag = Store.inner(st.backpack, r.meId());
                int goods = e.getAsJsonObject().get("goodsId").getAsInt();
                bag.put(goods, bag.getOrDefault(goods, 0) + e.getAsJsonObject().get("goodsNum").getAsInt());
            }
            return rewards;
        });
        // first-recharge tiers: done once the user has a paid order of the tier's money (none is ever paid here)
        s.on("task_user_task_info", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("firstRecharge")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                if (!StubServer.split(r.str("draw_key", "task_ids")).contains(Store.str(t, "taskId"))) {
                    continue;
                }
                boolean paid = false;
                for (JsonObject o : st.orders) {
                    paid |= o.get("userId").getAsInt() == r.meId() && o.has("paid") && o.get("paid").getAsBoolean()
                            && o.get("money").getAsInt() == t.get("money").getAsInt();
                }
                t.addProperty("state", paid);
                a.add(t);
            }
            return a;
        });
        s.on("recharge_order", order);
        s.on("recharge_custom_order", order);
        s.on("recharge_renew_order", order);
        s.on("recharge_finish", r -> {
            for (JsonObject o : st.orders) {
                if (Store.str(o, "orderNo").equals(r.str("order_no", "recharge_no", "orderNo"))) {
                    return o;
                }
            }
            throw new Fail(60001);
        });

        // ---- room turntable: a draw costs the seed's price per turn from the balance, wins a prize of the pool at
        // random each turn and gives the seed's lucky stars per turn ----
        List<JsonObject> draws = new ArrayList<>();
        s.on("luck_goods", r -> {
            // [LuckGoodsInfoBean]: the prizes on the wheel
            JsonArray a = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonObject("luck").getAsJsonArray("prizes")) {
                JsonObject g = gift(st, e.getAsInt());
                JsonObject o = new JsonObject();
                o.add("goodsId", g.get("goodsId"));
                o.add("name", g.get("goodsName"));
                o.add("pic", g.get("goodsPic"));
                o.add("goodsPrice", g.get("price"));
                o.addProperty("drawPosition", a.size());
                o.addProperty("num", 1);
                a.add(o);
            }
            return a;
        });
        s.on("luck_times", r -> {
            // UserLuckTimesInfoBean: no tickets; the price of 1, 10 and 100 turns
            long price = st.seed.getAsJsonObject("luck").get("price").getAsLong();
            JsonArray tiers = new JsonArray();
            for (int n : new int[]{1, 10, 100}) {
                JsonObject t = new JsonObject();
                t.addProperty("luckTimes", n);
                t.addProperty("goodsNum", price * n);
                tiers.add(t);
            }
            JsonObject o = new JsonObject();
            o.addProperty("luckTimes", 0);
            o.add("luckTimesInfoBeans", tiers);
            return o;
        });
        // the room turntable's draw and the gacha machine's (RollResultBean, the same fields)
        Handler draw = r -> {
            int meId = r.meId();
            int times = Math.max(1, r.num("times"));
            if (r.num("num") > 0) {
                throw new Fail(120003);
            }
            long cost = st.seed.getAsJsonObject("luck").get("price").getAsLong() * times;
            if (st.balance(meId) < cost) {
                throw new Fail(Codes.BALANCE_INSUFFICIENT);
            }
            st.setBalance(meId, st.balance(meId) - cost);
            JsonArray prizes = st.seed.getAsJsonObject("luck").getAsJsonArray("prizes");
            Map<Integer, Integer> won = new java.util.LinkedHashMap<>();
            for (int i = 0; i < times; i++) {
                won.merge(prizes.get(java.util.concurrent.ThreadLocalRandom.current().nextInt(prizes.size())).getAsInt(), 1, Integer::sum);
            }
            // UserLuckGoodsInfoBean: what was won (into the backpack) and the balance left
            JsonArray luckList = new JsonArray();
            JsonArray record = new JsonArray();
            for (Map.Entry<Integer, Integer> e : won.entrySet()) {
                JsonObject g = gift(st, e.getKey());
                Store.inner(st.backpack, meId).merge(e.getKey(), e.getValue(), Integer::sum);
                JsonObject l = new JsonObject();
                l.addProperty("goodsId", e.getKey());
                l.addProperty("goodsType", 2);
                l.addProperty("num", e.getValue());
                l.add("name", g.get("goodsName"));
                l.add("pic", g.get("goodsPic"));
                l.add("goodsWorth", g.get("price"));
                l.addProperty("drawPosition", java.util.stream.IntStream.range(0, prizes.size())
                        .filter(i -> prizes.get(i).getAsInt() == e.getKey()).findFirst().orElse(0));
                luckList.add(l);
                JsonObject h = new JsonObject();
                h.addProperty("goodsId", e.getKey());
                h.addProperty("goodsNum", e.getValue());
                record.add(h);
            }
            st.bill(meId, 5, 1, times, -cost, 0, "luck");
            JsonObject d = new JsonObject();
            d.addProperty("userId", meId);
            d.addProperty("roomId", r.num(ROOM));
            d.addProperty("times", times);
            d.addProperty("createTime", System.currentTimeMillis());
            d.add("luckGoodsInfos", record);
            d.addProperty("score", won.entrySet().stream().mapToLong(e -> gift(st, e.getKey()).get("price").getAsLong() * e.getValue()).sum());
            draws.add(d);
            JsonObject o = new JsonObject();
            o.addProperty("luckTimes", 0);
            o.add("luckList", luckList);
            // the balances as the cost left them; the stars (107) come apart as the reward, which the turntable adds
            o.add("goodsNumInfoBeanList", balanceList(st, meId));
            long stars = st.seed.getAsJsonObject("luck").get("stars").getAsLong() * times;
            st.setBalance(meId, 107, st.balance(meId, 107) + stars);
            JsonObject reward = new JsonObject();
            reward.addProperty("goodsId", 107);
            reward.addProperty("goodsType", 107);
            reward.addProperty("goodsNum", stars);
            JsonArray rewards = new JsonArray();
            rewards.add(reward);
            o.add("luckRewardGoodsInfoBeanList", rewards);
            return o;
        };
        s.on("luck_room_draw", draw);
        s.on("luck_balance_draw", draw);
        // PageBean<WinningHistoryBean>: my draws, newest first
        s.on("luck_user_history_group", r -> {
            List<JsonElement> list = new ArrayList<>();
            for (int i = draws.size() - 1; i >= 0; i--) {
                if (draws.get(i).get("userId").getAsInt() == r.meId()) {
                    list.add(draws.get(i));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("index", 1);
            o.addProperty("total", list.size());
            o.add("list", StubServer.array(list));
            return o;
        });
        // the luck ranks: users (UserLuckRanksInfoBean) and rooms (RoomLuckRanksInfoBean) by the worth they won
        Handler luckRank = r -> {
            boolean rooms = r.key.equals("luck_room_rank");
            Map<Integer, Long> score = new java.util.LinkedHashMap<>();
            for (JsonObject d : draws) {
                score.merge(d.get(rooms ? "roomId" : "userId").getAsInt(), d.get("score").getAsLong(), Long::sum);
            }
            List<Map.Entry<Integer, Long>> ranked = new ArrayList<>(score.entrySet());
            ranked.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            JsonArray list = new JsonArray();
            JsonObject mine = null;
            for (Map.Entry<Integer, Long> e : ranked) {
                JsonObject item = new JsonObject();
                if (rooms) {
                    JsonObject room = st.rooms.get(e.getKey());
                    item.addProperty("roomId", e.getKey());
                    item.addProperty("roomType", room == null ? 0 : room.get("roomType").getAsInt());
                    item.addProperty("roomName", Store.str(room, "roomName"));
                    item.addProperty("roomPic", Store.str(room, "roomPic"));
                } else {
                    item.add("user", st.user(e.getKey()));
                }
                item.addProperty("score", e.getValue());
                list.add(item);
                if (!rooms && e.getKey() == r.meId()) {
                    mine = item;
                }
            }
            JsonObject o = new JsonObject();
            o.add("rankInfoBeanList", list);
            if (mine != null) {
                o.add("userLuckRankInfoBean", mine);
            }
            return o;
        };
        s.on("luck_user_rank", luckRank);
        s.on("luck_room_rank", luckRank);

        // ---- room red packets (seed redPackets): [RedInfoBean] of a room, each opened once per user for its gold ----
        Map<String, java.util.Set<Integer>> opened = new java.util.HashMap<>();
        s.on("red_room_list", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("redPackets")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("roomId").getAsInt() == r.num(ROOM)) {
                    JsonObject o = new JsonObject();
                    o.add("redId", p.get("redId"));
                    o.addProperty("time", 0);
                    o.add("redGoodsLevel", p.get("redGoodsLevel"));
                    o.add("user", st.user(p.get("userId").getAsInt()));
                    a.add(o);
                }
            }
            return a;
        });
        s.on("red_open", r -> {
            JsonObject p = null;
            for (JsonElement e : st.seed.getAsJsonArray("redPackets")) {
                if (Store.str(e.getAsJsonObject(), "redId").equals(r.str("red_id"))) {
                    p = e.getAsJsonObject();
                }
            }
            if (p == null) {
                throw new Fail(170002);
            }
            java.util.Set<Integer> by = opened.computeIfAbsent(r.str("red_id"), k -> new java.util.LinkedHashSet<>());
            if (by.contains(r.meId())) {
                throw new Fail(170006);
            }
            if (by.size() >= p.get("num").getAsInt()) {
                throw new Fail(170007);
            }
            by.add(r.meId());
            JsonObject me = r.me();
            me.addProperty("gold", (me.has("gold") ? me.get("gold").getAsLong() : 0) + p.get("gold").getAsLong());
            st.bill(r.meId(), 6, 106, p.get("gold").getAsInt(), 0, p.get("userId").getAsInt(), "red packet");
            return p.get("gold");
        });

        // ---- static resources ----
        // StaticResourceBean: the app asks one type at a time (?gift=<its version>) and reads {type: {version, data}}
        s.on("resource", r -> {
            JsonObject o = new JsonObject();
            for (String type : r.params.keySet()) {
                JsonElement data = staticResource(st, type);
                if (data != null) {
                    JsonObject item = new JsonObject();
                    item.add("version", st.seed.getAsJsonObject("resource").get("lastVersion"));
                    item.add("data", data);
                    o.add(type, item);
                } else if (st.seed.getAsJsonObject("resource").get(type) instanceof JsonObject) {
                    // a type the seed lists itself, as {version, data}
                    o.add(type, st.seed.getAsJsonObject("resource").get(type).deepCopy());
                }
            }
            return o;
        });
    }

    interface Handler extends StubServer.Handler {
    }

    /** Keeps the file sent in the part `field` under dir/ and answers its path ("" when none was sent). */
    private static String keep(Store st, Req r, String field, String dir) throws Fail {
        Map.Entry<String, byte[]> file = r.files.get(field);
        if (file == null) {
            return "";
        }
        String name = file.getKey();
        String path = dir + "/" + r.meId() + "-" + (st.pictures.size() + 1) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        st.pictures.put(path, file.getValue());
        return path;
    }

    /** The user's withdrawal records (balance records of foreign type 6), oldest first. */
    private static List<JsonObject> withdrawals(Store st, int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : st.bills) {
            if (b.get("userId").getAsInt() == userId && "6".equals(Store.str(b, "foreignType"))) {
                list.add(b);
            }
        }
        return list;
    }

    private static JsonArray taskRewards(Store st, String groupId) {
        for (JsonElement e : st.seed.getAsJsonArray("tasks")) {
            if (Store.str(e.getAsJsonObject(), "groupId").equals(groupId)) {
                return e.getAsJsonObject().getAsJsonArray("rewards").deepCopy();
            }
        }
        return new JsonArray();
    }

    /** The accounts on the phone of u (u alone when it has no phone). */
    private static JsonArray accountsOf(Store st, JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonObject x : st.users.values()) {
            if (x == u || !Store.str(u, "mobile").isEmpty() && Store.str(u, "mobile").equals(Store.str(x, "mobile"))) {
                a.add(x);
            }
        }
        return a;
    }

    private static JsonObject room(Store st, Req r) throws Fail {
        JsonObject room = st.rooms.get(r.num(ROOM));
        if (room == null) {
            throw new Fail(60024);
        }
        return room;
    }

    /** PageBean<UserInfoRespBean> of the given users. */
    private static JsonObject userPage(Store st, java.util.Set<Integer> ids) {
        List<JsonElement> list = new ArrayList<>();
        for (int id : ids) {
            list.add(st.user(id));
        }
        JsonObject o = new JsonObject();
        o.add("list", StubServer.array(list));
        o.addProperty("index", 1);
        o.addProperty("total", list.size());
        return o;
    }

    private static int target(Req r) {
        List<String> ids = StubServer.split(r.str(TARGET));
        return ids.isEmpty() ? 0 : Integer.parseInt(ids.get(0));
    }

    private static JsonObject userOf(Store st, Req r) throws Fail {
        int id = target(r);
        JsonObject u = id == 0 ? r.me() : st.user(id);
        if (u == null) {
            throw new Fail(Codes.NO_ACCOUNT);
        }
        return u;
    }

    private static JsonObject userDetail(Store st, Req r, JsonObject u) throws Fail {
        JsonObject d = u.deepCopy();
        int id = u.get("userId").getAsInt();
        int me = r.meId();
        // as the app reads it: 0 can apply, 1 my apply is pending, 2-4 friends (4 depth friends)
        JsonObject friend = Store.inner(st.friends, me).get(id);
        d.addProperty("friendState", friend != null ? (friend.has("friendState") ? friend.get("friendState").getAsInt() : 2)
                : st.applies.stream().anyMatch(x -> x.get("from").getAsInt() == me && x.get("to").getAsInt() == id) ? 1 : 0);
        d.addProperty("toFriendState", Store.inner(st.friends, id).containsKey(me) ? 1 : 0);
        JsonObject room = st.roomOwnedBy(id);
        if (room != null) {
            d.add("userRoomInfo", roomInfo(st, room, me));
        }
        return d;
    }

    private static JsonObject roomItem(Store st, JsonObject room) {
        JsonObject o = room.deepCopy();
        o.remove("roomPassword");
        int id = room.get("roomId").getAsInt();
        o.addProperty("onlineNum", Store.set(st.members, id).size());
        o.addProperty("online", true);
        if (!room.has("tagIds")) {
            o.add("tagIds", new JsonArray());
        }
        o.add("currentUser", st.user(room.get("userId").getAsInt()));
        o.addProperty("prohibitState", isNow(room, "droppedUntil") ? 1 : 0);
        return o;
    }

    /** Keeps on o when the time picked (ms from now) ends under field. */
    private static JsonElement until(JsonObject o, String field, String time) {
        o.addProperty(field, System.currentTimeMillis() + Long.parseLong(time.isEmpty() ? "0" : time));
        return new JsonObject();
    }

    /** Whether the time kept under field (until) is still ahead. */
    private static boolean isNow(JsonObject o, String field) {
        return o.has(field) && o.get(field).getAsLong() > System.currentTimeMillis();
    }

    /** RoomInfo as the app reads it. */
    private static JsonObject roomInfo(Store st, JsonObject room, int viewer) {
        JsonObject o = roomItem(st, room);
        int id = room.get("roomId").getAsInt();
        JsonObject owner = st.user(room.get("userId").getAsInt());
        o.addProperty("roomPassword", Store.str(room, "roomPassword"));
        o.addProperty("currentUserId", room.get("userId").getAsInt());
        o.addProperty("nickName", Store.str(owner, "nickName"));
        o.addProperty("headPic", Store.str(owner, "headPic"));
        o.addProperty("sex", owner.get("sex").getAsInt());
        o.addProperty("surfing", owner.get("surfing").getAsInt());
        o.addProperty("follow", Store.set(st.followedRooms, viewer).contains(id));
        o.addProperty("roomFollowNum", countFollowers(st, id));
        o.addProperty("adminCount", Store.set(st.admins, id).size());
        o.addProperty("maxAdminNum", 10);
        // the room's settings as stored (voice_admin_update), on until turned off
        for (String flag : new String[]{"showGift", "showTalk", "showInUser"}) {
            o.addProperty(flag, !room.has(flag) || room.get(flag).getAsBoolean());
        }
        o.addProperty("messageBanTime", muteLeft(st, id, viewer));
        JsonArray mics = new JsonArray();
        for (int i = 0; i < st.seatsOf(id).length; i++) {
            JsonObject m = new JsonObject();
            JsonObject set = Store.inner(st.micSettings, id).getOrDefault(i, new JsonObject());
            m.addProperty("microphoneIndex", micId(i));
            m.addProperty("microphoneName", Store.str(set, "microphoneName"));
            m.addProperty("microphonePic", Store.str(set, "microphonePic"));
            mics.add(m);
        }
        o.add("roomMicrophoneInfoBeanList", mics);
        return o;
    }

    private static int countFollowers(Store st, int roomId) {
        int n = 0;
        for (java.util.Set<Integer> s : st.followedRooms.values()) {
            n += s.contains(roomId) ? 1 : 0;
        }
        return n;
    }

    private static JsonArray micList(Store st, int roomId) {
        int[] seats = st.seatsOf(roomId);
        JsonArray a = new JsonArray();
        for (int i = 0; i < seats.length; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("microphoneIndex", micId(i));
            m.addProperty("userId", seats[i]);
            m.addProperty("lockState", Store.set(st.locked, roomId).contains(i) ? 1 : 0);
            m.addProperty("microphoneState", seats[i] == 0 ? 0 : 1);
            if (seats[i] != 0) {
                m.add("user", st.user(seats[i]));
            }
            // MicInfoListRespBean: seat number, state (1 locked, 2 open, 3 voice closed), the user on it, shown or not
            JsonObject set = Store.inner(st.micSettings, roomId).getOrDefault(i, new JsonObject());
            m.addProperty("micId", micId(i));
            m.addProperty("micState", Store.set(st.locked, roomId).contains(i) ? 1
                    : set.has("voiceBan") && set.get("voiceBan").getAsBoolean() ? 3 : 2);
            if (set.has("micShowState")) {
                m.add("micShowState", set.get("micShowState"));
                m.add("micShowEditState", set.get("micShowState"));
            }
            if (seats[i] != 0) {
                m.add("micUser", st.user(seats[i]));
            }
            // the seat's heat and its user's gift value (gifts received there, until cleared)
            m.addProperty("profits", Store.inner(st.seatHeat, roomId).getOrDefault(i, 0L));
            m.addProperty("giffits", Store.inner(st.seatGifts, roomId).getOrDefault(seats[i], 0L));
            a.add(m);
        }
        return a;
    }

    /** Tells a room's members its seats' heat by mic id and their users' gift values by user id (command 9, MicrophoneMapMessage). */
    private static void seatValues(Store st, int roomId, int from) {
        JsonObject heat = new JsonObject();
        JsonObject gifts = new JsonObject();
        int[] seats = st.seatsOf(roomId);
        for (int i = 0; i < seats.length; i++) {
            heat.addProperty(String.valueOf(micId(i)), Store.inner(st.seatHeat, roomId).getOrDefault(i, 0L));
            if (seats[i] != 0) {
                gifts.addProperty(String.valueOf(seats[i]), Store.inner(st.seatGifts, roomId).getOrDefault(seats[i], 0L));
            }
        }
        JsonObject body = new JsonObject();
        body.add("microphoneIndexFireMap", heat);
        body.add("microphoneIndexGiftMap", gifts);
        Im.room(st, roomId, from, 9, body);
    }

    private static JsonElement seat(Store st, Req r, int who) throws Fail {
        int roomId = room(st, r).get("roomId").getAsInt();
        int[] seats = st.seatsOf(roomId);
        int idx = slot(r.num(MIC));
        int user = target(r) == 0 ? r.meId() : target(r);
        for (int i = 0; i < seats.length; i++) {
            if ((params(r, MIC) && i == idx) || (!params(r, MIC) && seats[i] == user)) {
                seats[i] = who;
            }
        }
        return micList(st, roomId);
    }

    /** Sets one field of what the owner set on the seat of the request's mic id. */
    private static JsonElement micSetting(Store st, Req r, String field, JsonElement value) throws Fail {
        int roomId = room(st, r).get("roomId").getAsInt();
        Store.inner(st.micSettings, roomId).computeIfAbsent(slot(r.num(MIC)), k -> new JsonObject()).add(field, value);
        return new JsonObject();
    }

    /** The room's members see a seat's voice closed or opened (command 8, MicStateMessage); returns the answer. */
    private static JsonElement voiceNotice(Store st, Req r, int state, JsonElement answer) throws Fail {
        JsonObject n = new JsonObject();
        n.addProperty("userId", r.meId());
        n.addProperty("index", r.num(MIC));
        n.addProperty("microphoneState", state);
        Im.room(st, room(st, r).get("roomId").getAsInt(), r.meId(), 8, n);
        return answer;
    }

    /** The room's members see its seats' names and pictures as stored (command 22, RoomMicListMessage); returns the answer. */
    private static JsonElement seatsNotice(Store st, Req r, JsonElement answer) throws Fail {
        int roomId = room(st, r).get("roomId").getAsInt();
        JsonObject mics = new JsonObject();
        for (int i = 0; i < st.seatsOf(roomId).length; i++) {
            JsonObject set = Store.inner(st.micSettings, roomId).getOrDefault(i, new JsonObject());
            JsonObject m = new JsonObject();
            m.addProperty("name", Store.str(set, "microphoneName"));
            m.addProperty("pic", Store.str(set, "microphonePic"));
            mics.add(String.valueOf(micId(i)), m);
        }
        JsonObject n = new JsonObject();
        n.add("microphone", mics);
        Im.room(st, roomId, r.meId(), 22, n);
        return answer;
    }

    /** The room, unless a patrol banned its custom seat names and pictures (40056 with the time left, ms). */
    private static JsonObject customSeatsAllowed(JsonObject room) throws Fail {
        long left = (room.has("customSeatsBannedUntil") ? room.get("customSeatsBannedUntil").getAsLong() : 0)
                - System.currentTimeMillis();
        if (left > 0) {
            throw new Fail(40056, new JsonPrimitive(left));
        }
        return room;
    }

    /** The slot of the app's mic id: the owner's seat, mic -1, is slot 0 (Store.seatsOf). */
    private static int slot(int micId) {
        return micId == -1 ? 0 : micId;
    }

    private static int micId(int slot) {
        return slot == 0 ? -1 : slot;
    }

    /** The time left (ms) of a user's chat mute in a room; 0 when not muted (an ended mute is lifted). */
    private static long muteLeft(Store st, int roomId, int userId) {
        if (!Store.set(st.muted, roomId).contains(userId)) {
            return 0;
        }
        // a mute without a stored end (put in the store directly) lasts until lifted
        long left = Store.inner(st.muteEnds, roomId).getOrDefault(userId, Long.MAX_VALUE) - System.currentTimeMillis();
        if (left <= 0) {
            Store.set(st.muted, roomId).remove(userId);
            Store.inner(st.muteEnds, roomId).remove(userId);
            return 0;
        }
        return left;
    }

    private static boolean params(Req r, String[] names) {
        return !r.str(names).isEmpty();
    }

    private static JsonObject applyList(Store st, int me, boolean toMe) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject a : st.applies) {
            int mine = a.get(toMe ? "to" : "from").getAsInt();
            int other = a.get(toMe ? "from" : "to").getAsInt();
            if (mine == me) {
                JsonObject item = new JsonObject();
                item.addProperty("userId", other);
                item.add("user", st.user(other));
                item.addProperty("friendState", 0);
                item.add("applyMessage", a.get("message"));
                item.add("createTime", a.get("createTime"));
                list.add(item);
            }
        }
        JsonObject o = new JsonObject();
        o.add("friendList", StubServer.array(list));
        o.add("list", StubServer.array(list));
        o.addProperty("time", System.currentTimeMillis());
        return o;
    }

    /** [UserContractInfoBean] of a user: the other side as user, in the user's sorted order, the rest after. */
    private static List<JsonElement> contractsOf(Store st, int userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : st.contracts) {
            if (c.get("a").getAsInt() == userId || c.get("b").getAsInt() == userId) {
                mine.add(c);
            }
        }
        List<Integer> order = st.contractOrder.getOrDefault(userId, new ArrayList<>());
        mine.sort((x, y) -> Integer.compare(rank(order, x), rank(order, y)));
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject c : mine) {
            JsonObject o = new JsonObject();
            for (String f : new String[]{"userContractId", "contractType", "contractLevel", "contractScore", "createTime"}) {
                o.add(f, c.get(f));
            }
            int other = c.get("a").getAsInt() == userId ? c.get("b").getAsInt() : c.get("a").getAsInt();
            o.add("user", st.user(other));
            list.add(o);
        }
        return list;
    }

    private static int rank(List<Integer> order, JsonObject contract) {
        int i = order.indexOf(contract.get("userContractId").getAsInt());
        return i < 0 ? order.size() + contract.get("userContractId").getAsInt() : i;
    }

    /** FriendListInfoBean {friendList: [FriendInfoBean], time}. */
    private static JsonObject friendList(Store st, int me) {
        List<JsonElement> list = new ArrayList<>();
        for (Map.Entry<Integer, JsonObject> e : Store.inner(st.friends, me).entrySet()) {
            JsonObject f = e.getValue().deepCopy();
            int id = e.getKey();
            f.addProperty("userId", id);
            f.add("user", st.user(id));
            if (!f.has("friendState")) {
                f.addProperty("friendState", 2);
            }
            f.addProperty("online", true);
            String remark = Store.inner(st.remarks, me).get(id);
            if (remark != null && Store.str(f, "remarks").isEmpty()) {
                f.addProperty("remarks", remark);
            }
            list.add(f);
        }
        JsonObject o = new JsonObject();
        o.add("friendList", StubServer.array(list));
        o.addProperty("time", System.currentTimeMillis());
        return o;
    }

    private static JsonElement friendField(Store st, Req r, String field) throws Fail {
        JsonObject f = Store.inner(st.friends, r.meId()).get(target(r));
        if (f == null) {
            throw new Fail(60001);
        }
        f.addProperty(field, r.str("remarks", "remark", "title", "name"));
        return new JsonObject();
    }

    private static JsonObject gift(Store st, int id) {
        for (JsonElement e : st.seed.getAsJsonArray("gifts")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("giftId").getAsInt() == id || g.get("goodsId").getAsInt() == id) {
                return g;
            }
        }
        return null;
    }

    /** The data of one static resource type from the seed, as its bean reads it; null for a type not kept. */
    private static JsonElement staticResource(Store st, String type) {
        switch (type) {
            case "gift": {
                // [GiftItemBean]: one send type shown in every scene, each gift priced in the balance
                JsonArray goods = new JsonArray();
                for (JsonElement e : st.seed.getAsJsonArray("gifts")) {
                    JsonObject g = e.getAsJsonObject();
                    JsonObject d = new JsonObject();
                    d.addProperty("goodsSendId", g.get("giftId").getAsInt());
                    d.addProperty("goodsSendTypeId", 1);
                    d.addProperty("goodsSendTypeName", "Gifts");
                    d.add("goodsId", g.get("goodsId"));
                    d.addProperty("consumeGoodsId", 1);
                    d.addProperty("consumeGoodsType", 100);
                    d.add("consumeGoodsNum", g.get("price"));
                    d.addProperty("labelId", "");
                    goods.add(d);
                }
                JsonObject tab = new JsonObject();
                tab.addProperty("goodsSendTypeId", 1);
                tab.addProperty("goodsSendTypeName", "Gifts");
                tab.addProperty("goodsSendTypeIoc", "");
                tab.addProperty("sortNum", 1);
                tab.addProperty("goodsSendShowScene", "111");
                tab.add("goods", goods);
                JsonArray a = new JsonArray();
                a.add(tab);
                return a;
            }
            case "goods": {
                // [GoodsItemBean]: the gifts (goods type 2, worth their price) and the mall's goods
                JsonArray a = new JsonArray();
                for (JsonElement e : st.seed.getAsJsonArray("gifts")) {
                    JsonObject g = e.getAsJsonObject();
                    a.add(goodsItem(g, g.has("goodsType") ? g.get("goodsType").getAsInt() : 2, g.get("price").getAsInt()));
                }
                for (JsonElement e : st.seed.getAsJsonArray("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    a.add(goodsItem(g, g.get("goodsType").getAsInt(), g.get("consumeGoodsNum").getAsInt()));
                }
                return a;
            }
            case "background": {
                // BackgroundItemBean: "2" is the room backgrounds
                JsonObject o = new JsonObject();
                o.add("1", new JsonArray());
                o.add("2", st.seed.get("backgrounds").deepCopy());
                o.add("3", new JsonArray());
                return o;
            }
            default:
                return null;
        }
    }

    private static JsonObject goodsItem(JsonObject g, int type, int worth) {
        JsonObject o = new JsonObject();
        o.add("goodsId", g.get("goodsId"));
        o.add("goodsName", g.get("goodsName"));
        o.add("goodsIoc", g.get("goodsPic"));
        o.addProperty("goodsResource", "");
        o.addProperty("goodsResourceAnimation", "");
        o.addProperty("goodsDesc", Store.str(g, "goodsDesc"));
        o.addProperty("goodsType", type);
        o.addProperty("goodsGrade", g.has("goodsGrade") ? g.get("goodsGrade").getAsInt() : 1);
        o.addProperty("goodsWorth", worth);
        o.addProperty("goodsState", 1);
        o.addProperty("handPaintedStatus", g.has("handPainted") ? g.get("handPainted").getAsInt() : 0);
        o.addProperty("labelId", "");
        if (g.has("goodsConsumeLevelInfoBeanList")) {
            // the levels a gift needs (levelType 3: noble)
            o.add("goodsConsumeLevelInfoBeanList", g.get("goodsConsumeLevelInfoBeanList").deepCopy());
        }
        return o;
    }

    /**
     * [GoodsNumInfoBean]: goodsId 1 / goodsType 100 (the app's crystal, the gift currency) is the balance;
     * then colour diamonds (101) and gold (106).
     */
    private static JsonArray balanceList(Store st, int userId) {
        JsonArray a = new JsonArray();
        for (int type : Store.BALANCE_FIELDS.keySet()) {
            JsonObject b = new JsonObject();
            b.addProperty("goodsId", type == 100 ? 1 : type);
            b.addProperty("goodsType", type);
            b.addProperty("goodsNum", st.balance(userId, type));
            a.add(b);
        }
        return a;
    }

    /** BillDetailBean of a stored record: gifts carry the other user, the goods and what they cost or earned. */
    private static JsonObject billDetail(Store st, JsonObject b) {
        JsonObject d = b.deepCopy();
        int type = b.get("billType").getAsInt();
        if (type == 2 || type == 3) {
            JsonObject other = st.user(b.get("otherUserId").getAsInt());
            JsonObject to = new JsonObject();
            to.addProperty("userId", b.get("otherUserId").getAsInt());
            to.addProperty("nickName", Store.str(other, "nickName"));
            to.addProperty("headPic", Store.str(other, "headPic"));
            d.add("toUser", to);
            d.add("toUserId", b.get("otherUserId"));
            JsonObject goods = new JsonObject();
            goods.add("goodsId", b.get("goodsId"));
            goods.addProperty("goodsType", 1);
            goods.add("goodsNum", b.get("goodsNum"));
            d.add("goods", goods);
            long amount = Math.abs(b.get("balance").getAsLong());
            if (type == 2) {
                JsonObject cost = new JsonObject();
                cost.addProperty("goodsType", 100);
                cost.addProperty("goodsNum", amount);
                d.add("consumeGoods", cost);
            } else {
                JsonObject earned = new JsonObject();
                earned.addProperty("charmValue", String.valueOf(amount));
                earned.addProperty("diamondsNum", String.valueOf(amount));
                JsonArray revenue = new JsonArray();
                revenue.add(earned);
                d.add("revenueGoods", revenue);
            }
        }
        return d;
    }

    private static int goodsTypeOf(Store st, int goodsId) {
        for (JsonElement e : st.seed.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("goodsId").getAsInt() == goodsId) {
                return e.getAsJsonObject().get("goodsType").getAsInt();
            }
        }
        return 0;
    }

    /** Fragments one goods breaks into: a tenth of its price. */
    private static int fragmentsOf(JsonObject goods) {
        return Math.max(1, goods.get("consumeGoodsNum").getAsInt() / 10);
    }

    private static JsonArray decompose(Store st, int userId, int goodsId, int count) throws Fail {
        Map<Integer, Integer> owned = Store.inner(st.backpack, userId);
        JsonObject g = null;
        for (JsonElement x : st.seed.getAsJsonArray("goods")) {
            if (x.getAsJsonObject().get("goodsId").getAsInt() == goodsId) {
                g = x.getAsJsonObject();
            }
        }
        if (g == null || count < 1 || owned.getOrDefault(goodsId, 0) < count) {
            throw new Fail(60020);
        }
        owned.put(goodsId, owned.get(goodsId) - count);
        if (owned.get(goodsId) == 0) {
            owned.remove(goodsId);
            Store.set(st.equipped, userId).remove(goodsId);
        }
        st.setBalance(userId, 106, st.balance(userId, 106) + (long) count * fragmentsOf(g));
        return balanceList(st, userId);
    }

    private static JsonArray backpack(Store st, int userId) {
        JsonArray a = balanceList(st, userId);
        for (Map.Entry<Integer, Integer> e : Store.inner(st.backpack, userId).entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("goodsId", e.getKey());
            // its own type: a goods' or a relation card's; else a gift (2), as the draws' prizes are
            int type = goodsTypeOf(st, e.getKey());
            for (JsonElement c : st.seed.getAsJsonArray("relationCards")) {
                type = c.getAsJsonObject().get("goodsId").getAsInt() == e.getKey() ? c.getAsJsonObject().get("goodsType").getAsInt() : type;
            }
            g.addProperty("goodsType", type == 0 ? 2 : type);
            g.addProperty("goodsNum", e.getValue());
            a.add(g);
        }
        return a;
    }
}
