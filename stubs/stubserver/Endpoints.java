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
        s.fixed("{}", "advert_device", "login_logout", "login_time", "user_online_keep", "report", "task_user_init",
                "voice_message", "voice_message_ban", "voice_message_unban", "voice_kick", "voice_unkick",
                "voice_invitation", "voice_music", "voice_music_stop", "voice_background_choice", "voice_update_background",
                "voice_admin_update", "voice_talk_apply", "voice_talk_select", "voice_random_invitation",
                "voice_random_invitation_result", "voice_microphone_invite", "voice_microphone_invite_refuse",
                "voice_microphone_name", "voice_microphone_pic", "voice_microphone_voice_ban", "voice_microphone_voice_unban",
                "voice_microphone_time_start", "voice_microphone_time_end", "voice_microphone_clean_fire",
                "voice_microphone_clean_gift", "voice_microphone_display_status", "revoke_clean_microphone_name",
                "revoke_clean_microphone_pic", "revoke_disable_microphone", "revoke_room_warning_message",
                "revoke_set_user_identify", "revoke_cancel_user_identify", "temporary_recommend", "cancel_temporary_recommend",
                "rank_rank_state", "rank_room_send_clean", "user_list_update", "voice_match", "voice_match_out",
                "mx_matching_room", "friend_integral_state", "friend_like_apply", "friend_like_agree", "friend_like_refuse",
                "friend_sub", "set_as_read", "user_rollback_message", "user_relation_contract_receive", "user_relation_contract",
                "task_receive_time_reward", "doSign", "doCumulSign", "goods_state", "goods_draw",
                "user_check_old_mobile_code", "mx_get_invitation_room_info", "get_user_ban_times", "signInfo",
                "task_red_dot_tips", "red_goods", "luck_times", "luck_room_rank",
                "luck_user_rank", "luck_balance_goods", "user_matching_percentage", "friend_time", "luck_room_draw", "luck_balance_draw", "user_message",
                "voice_keep", "rank_day_rank_revenue_list", "rank_day_rank_send_list", "rank_week_rank_revenue_list",
                "rank_week_rank_send_list", "recharge_gift_able",
                "cache_voice_user_info", "list_message", "goods_shop", "user_list");
        s.fixed("[]", "level_all", "voice_paly_list", "voice_select_talk_list", "voice_system_admin_list",
                "rank_room_send", "rank_week_goods_list", "red_room_list", "red_user_list", "task_time_config",
                "voice_search_host", "reDoSign", "task_group_list_user_info", "task_list_task_reward_info",
                "task_user_task_info", "goods_user_first_recharge_record", "user_contract_un_receive", "goods_give",
                "goods_decompose", "goods_decomposes", "activity_share", "task_receive_goods", "luck_goods",
                "voice_consume_rank");
        s.fixed("{\"index\":0,\"total\":0,\"list\":[]}", "voice_user_ban_list", "voice_user_black_list2",
                "luck_user_history", "luck_user_history_group", "goods_wall");
        s.fixed("0", "checkSign", "voice_welcome", "red_open", "red_time", "voice_random_button", "cache_user_voice",
                "task_update_user_time");
        s.fixed("{\"userTimeDataList\":[]}", "task_user_time_info");
        // the wallet, account, contract, report and patrol keys of UserApi2 (shape of each call's bean)
        s.fixed("{}", "mx_room_owners_invitation", "user_back_upload", "user_pic_delete", "user_pic_swap",
                "user_partner_state", "user_unlock_position", "user_update_attr", "user_praise", "user_bind_invitation",
                "user_contract_sort", "user_contract_remove", "goods_lock_state", "goods_update", "user_cancel",
                "report_user_content", "report_room", "report_chat", "report_room_status", "report_room_microphone",
                "user_match_mode", "user_match_mode_force", "revoke_reset_room_name", "revoke_prohibit_room",
                "revoke_reset_user_back", "revoke_reset_user_back_wall", "revoke_room_credit_level",
                "revoke_reset_room_play_des", "revoke_prohibit_user", "revoke_user_credit_level", "revoke_reset_nick_name",
                "revoke_reset_voice_back", "revoke_reset_user_head", "revoke_reset_user_desc", "user_verify",
                "user_cancel_cd", "partner_new_gift_state", "user_contract_level", "user_relation_worth",
                "voice_follow_list", "goods_package_list", "luck_user_goods", "luck_goods_detail", "withdraw_revoke");
        s.fixed("[]", "user_worth_top", "voice_view_history", "user_prinolia_goods", "user_contract_list",
                "user_contract_pit", "withdraw_sign_list", "luck_history");
        s.fixed("{\"index\":0,\"total\":0,\"list\":[]}", "user_praise_list", "withdraw_diamond_list");
        s.fixed("\"\"", "user_cancel_message");
        s.on("goods_balance_conversion", r -> balanceList(st, r.meId()));
        s.on("withdraw_balance", r -> balanceList(st, r.meId()));
        // the uploads answer the stored picture's path
        s.on("user_pic_upload", r -> new JsonPrimitive("pic/" + r.meId() + ".png"));
        s.on("user_head_upload", r -> new JsonPrimitive("head/" + r.meId() + ".png"));

        // ---- account, login, session ----
        Handler sendCode = r -> {
            st.codesSent.put(r.str("mobile", "phone"), st.smsCode);
            return new JsonObject();
        };
        s.on("send_mobile_code", sendCode);
        s.on("login_mobile_bind_code", sendCode);
        s.on("user_bind_mobile_code", sendCode);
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
            return t;
        });
        s.on("user_self", r -> {
            if (r.me().has("unregistered")) {
                throw new Fail(Codes.NO_ACCOUNT);
            }
            return r.me();
        });
        s.on("user_select", Req::me);
        s.on("user_self_list", r -> {
            JsonArray a = new JsonArray();
            a.add(r.me());
            return a;
        });
        s.on("user_skip_attr", r -> {
            JsonObject me = r.me();
            me.remove("unregistered");
            me.getAsJsonObject("setting").addProperty("nickNameState", 2);
            return me;
        });
        // profile edits: user_attr is a JSON object keyed by field number
        s.on("user_update_attr", r -> {
            JsonObject me = r.me();
            JsonObject a = new Gson().fromJson(r.str("user_attr"), JsonObject.class);
            String[][] names = {{"1", "nickName"}, {"2", "sex"}, {"100", "userDesc"}, {"101", "city"}};
            for (String[] n : names) {
                if (a != null && a.has(n[0])) {
                    me.add(n[1], a.get(n[0]));
                }
            }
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
            String q = r.str("content", "keyword", "search_type");
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject room : st.rooms.values()) {
                if (q.isEmpty() || Store.str(room, "roomName").contains(q)
                        || String.valueOf(room.get("roomId").getAsInt()).equals(q)) {
                    list.add(roomItem(st, room));
                }
            }
            JsonObject o = new JsonObject();
            int from = Math.min(list.size(), index * length);
            o.add("list", StubServer.array(list.subList(from, Math.min(list.size(), from + length))));
            o.addProperty("index", index + 1);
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
            // LantaRenApi.addLantaRen sends room_attr {"1": name, "2": microphone count}
            if (!r.str("room_attr").isEmpty()) {
                JsonObject attr = new Gson().fromJson(r.str("room_attr"), JsonObject.class);
                r.params.put("room_name", Store.str(attr, "1"));
                r.params.put("microphone_num", Store.str(attr, "2"));
            }
            int mics = r.num("microphone_num", "microphoneNumber", "microphone_number");
            JsonObject room = st.createRoom(me.get("userId").getAsInt(),
                    r.str("room_name", "roomName").isEmpty() ? Store.str(me, "nickName") : r.str("room_name", "roomName"),
                    r.num("room_type", "roomType") == 0 ? 3 : r.num("room_type", "roomType"), mics == 0 ? 8 : mics,
                    r.str("password", "room_password"));
            return roomInfo(st, room, me.get("userId").getAsInt());
        });
        s.on("voice_self_room", r -> {
            JsonObject room = st.roomOwnedBy(r.meId());
            return room == null ? new JsonObject() : roomInfo(st, room, r.meId());
        });
        s.on("voice_info", r -> roomInfo(st, room(st, r), r.meId()));
        s.on("voice_join", r -> {
            JsonObject room = room(st, r);
            String pwd = Store.str(room, "roomPassword");
            int me = r.meId();
            if (!pwd.isEmpty() && me != room.get("userId").getAsInt() && !pwd.equals(r.str("password", "pwd"))) {
                throw new Fail(20009);
            }
            Store.set(st.members, room.get("roomId").getAsInt()).add(me);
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
            for (int id : Store.set(st.members, room(st, r).get("roomId").getAsInt())) {
                list.add(st.user(id));
            }
            o.add("list", StubServer.array(list));
            o.addProperty("total", list.size());
            o.addProperty("index", 1);
            return o;
        });
        // leaderboards: rankTagType 5 ranks senders by what their gifts cost, other tags rank receivers by it
        Handler rank = r -> {
            boolean senders = r.num("rankTagType") == 5;
            Map<Integer, Long> score = new java.util.LinkedHashMap<>();
            for (JsonObject b : st.bills) {
                if (b.get("billType").getAsInt() == 2) {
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
        s.on("rank_list_by_tag", rank);
        s.on("rank_history_list_by_tag", r -> {
            JsonObject o = new JsonObject();
            o.add("rankTargetInfoBeanList", new JsonArray());
            return o;
        });
        // daily sign-in: seven days in a row; today is the first day not yet signed
        Map<Integer, java.util.Set<Integer>> signed = new java.util.HashMap<>();
        s.on("getDailySignList", r -> {
            java.util.Set<Integer> days = Store.set(signed, r.meId());
            JsonArray sign = new JsonArray();
            for (int d = 1; d <= 7; d++) {
                JsonObject day = new JsonObject();
                day.addProperty("dsId", d);
                day.addProperty("goodsDays", d);
                day.addProperty("goodsId", 1);
                day.addProperty("goodsName", "Day " + d);
                day.addProperty("goodsCount", 1);
                day.addProperty("isSign", days.contains(d) ? 1 : 0);
                day.addProperty("checkHighlight", d == days.size() + 1 ? 1 : 0);
                sign.add(day);
            }
            JsonArray box = new JsonArray();
            for (int d : new int[]{3, 5, 7}) {
                JsonObject b = new JsonObject();
                b.addProperty("signDays", d);
                b.addProperty("treasureBoxStatus", days.size() >= d ? 0 : 1);
                box.add(b);
            }
            JsonObject o = new JsonObject();
            o.add("sign", sign);
            o.addProperty("signTotal", days.size());
            o.add("box", box);
            return o;
        });
        Handler signDay = r -> {
            Store.set(signed, r.meId()).add(r.num("days"));
            JsonObject g = new JsonObject();
            g.addProperty("goodsName", "Day " + r.num("days"));
            g.addProperty("goodsType", 1);
            g.addProperty("userGoodsNum", 1);
            JsonArray goods = new JsonArray();
            goods.add(g);
            if (r.key.equals("doDailySign")) {
                return goods;
            }
            JsonObject o = new JsonObject();
            o.add("signGoods", goods);
            o.add("balance", new JsonArray());
            return o;
        };
        s.on("reDoDailySign", signDay);
        s.on("doDailySign", signDay);
        s.on("voice_user", r -> {
            // UserInfoRespBean: the user's own fields
            JsonObject o = userOf(st, r).deepCopy();
            o.addProperty("follow", false);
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
            int idx = r.num(MIC);
            int me = r.meId();
            if (idx < 0 || idx >= seats.length || Store.set(st.locked, roomId).contains(idx) || (seats[idx] != 0 && seats[idx] != me)) {
                throw new Fail(60020);
            }
            for (int i = 0; i < seats.length; i++) {
                if (seats[i] == me) {
                    seats[i] = 0;
                }
            }
            seats[idx] = me;
            // the seat taken and the gift count it carries (LantaRenManager2.sendGift)
            JsonObject up = new JsonObject();
            up.addProperty("giftNum", 0);
            up.addProperty("microPhoneIndex", idx);
            return up;
        });
        s.on("voice_microphone_down", r -> seat(st, r, 0));
        s.on("voice_microphone_kick", r -> seat(st, r, 0));
        s.on("voice_microphone_lock", r -> {
            Store.set(st.locked, room(st, r).get("roomId").getAsInt()).add(r.num(MIC));
            return new JsonObject();
        });
        s.on("voice_microphone_unlock", r -> {
            Store.set(st.locked, room(st, r).get("roomId").getAsInt()).remove(r.num(MIC));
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
        s.on("friend_delete_clean", r -> {
            int me = r.meId();
            int other = target(r);
            Store.inner(st.friends, me).remove(other);
            Store.inner(st.friends, other).remove(me);
            return new JsonObject();
        });
        s.on("friend_delete_clean_all", r -> {
            int me = r.meId();
            for (Integer other : new ArrayList<>(Store.inner(st.friends, me).keySet())) {
                Store.inner(st.friends, other).remove(me);
            }
            Store.inner(st.friends, me).clear();
            return new JsonObject();
        });
        s.on("friend_all_list", r -> friendList(st, r.meId()));
        s.on("friend_sub_list", r -> friendList(st, r.meId()));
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
                throw new Fail(Codes.BALANCE_INSUFFICIENT, new JsonPrimitive(1));
            }
            st.setBalance(meId, st.balance(meId) - cost);
            int goodsId = g == null ? giftId : g.get("goodsId").getAsInt();
            for (String t : to) {
                int other = Integer.parseInt(t);
                st.bill(meId, 2, goodsId, amount, -cost / Math.max(1, to.size()), other, "gift");
                st.bill(other, 3, goodsId, amount, 0, meId, "gift received");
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
        s.on("voice_gift", gift);
        s.on("voice_gifts", gift);
        s.on("user_gift", gift);
        s.on("goods_send", gift);
        s.on("hand_painted_gifts", gift);
        s.on("goods_balance", r -> {
            // [BalanceGoodsBean]: the balance as the crystal type 100, amount as a string
            JsonObject b = new JsonObject();
            b.addProperty("goodsType", 100);
            b.addProperty("diamondsNum", String.valueOf(st.balance(r.meId())));
            JsonArray a = new JsonArray();
            a.add(b);
            return a;
        });

        // ---- shop, backpack, exchange ----
        s.on("goods_shop_by_type", r -> {
            int type = r.num("goods_type", "type", "shop_type");
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("goods")) {
                if (type == 0 || e.getAsJsonObject().get("goodsType").getAsInt() == type) {
                    list.add(e);
                }
            }
            return StubServer.array(list);
        });
        s.on("goods_shop_list", r -> {
            // [DressUpMallBean]: one class; each goods on sale (end time ahead) with itself as its one price option
            JsonObject cls = new JsonObject();
            cls.addProperty("classification", "all");
            cls.addProperty("classificationId", 1);
            JsonArray goods = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("goods")) {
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
            o.addProperty("shopType", 1);
            o.addProperty("shopTypeVersion", "1");
            return o;
        });
        // the mall's exchange (buy) sends the shop goods id as user_goods_id
        Handler buy = r -> {
            int meId = r.meId();
            JsonObject g = null;
            int shopId = r.num("goods_shop_id", "goodsShopId", "goods_id", "user_goods_id");
            for (JsonElement e : st.seed.getAsJsonArray("goods")) {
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
            if (st.balance(meId) < cost) {
                throw new Fail(Codes.BALANCE_INSUFFICIENT, new JsonPrimitive(1));
            }
            st.setBalance(meId, st.balance(meId) - cost);
            Store.inner(st.backpack, meId).merge(g.get("goodsId").getAsInt(), num, Integer::sum);
            st.bill(meId, 4, g.get("goodsId").getAsInt(), num, -cost, 0, "buy");
            return backpack(st, meId);
        };
        s.on("goods_buy", buy);
        s.on("goods_exchange", buy);
        s.on("goods_package", r -> backpack(st, r.meId()));
        // the backpack by type: {"<goodsType>": [PackageInfoBean]} for each type asked for
        s.on("goods_types", r -> {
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
                            b.addProperty("goodsState", 1);
                            list.add(b);
                        }
                    }
                }
                o.add(type, list);
            }
            return o;
        });

        // ---- bills ----
        Handler billList = r -> {
            int meId = r.meId();
            List<JsonElement> list = new ArrayList<>();
            for (int i = st.bills.size() - 1; i >= 0; i--) {
                if (st.bills.get(i).get("userId").getAsInt() == meId) {
                    list.add(st.bills.get(i));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("index", 1);
            o.addProperty("total", list.size());
            o.add("list", StubServer.array(list));
            return o;
        };
        for (String k : new String[]{"goods_balance_history", "goods_commission_history", "goods_prop_history",
                "goods_revenue_goods_history", "goods_send_goods_history"}) {
            s.on(k, billList);
        }

        // ---- recharge: orders are created, never paid ----
        // PayOrderBean of a new unpaid order (a bag, a custom amount, a renewal)
        Handler order = r -> {
            JsonObject o = new JsonObject();
            String no = "stub" + (st.orders.size() + 1);
            o.addProperty("orderNo", no);
            o.addProperty("out_trade_no", no);
            o.addProperty("userId", r.meId());
            o.addProperty("money", r.num("money", "balance"));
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

        // ---- static resources ----
        s.on("resource", r -> st.seed.get("resource").deepCopy());
    }

    interface Handler extends StubServer.Handler {
    }

    private static JsonObject room(Store st, Req r) throws Fail {
        JsonObject room = st.rooms.get(r.num(ROOM));
        if (room == null) {
            throw new Fail(60024);
        }
        return room;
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
        // as the app reads it: 0 can apply, 1 my apply is pending, 2-4 friends
        d.addProperty("friendState", Store.inner(st.friends, me).containsKey(id) ? 2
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
        o.add("tagIds", new JsonArray());
        o.add("currentUser", st.user(room.get("userId").getAsInt()));
        return o;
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
        o.addProperty("showGift", true);
        o.addProperty("showTalk", true);
        o.addProperty("showInUser", true);
        JsonArray mics = new JsonArray();
        for (int i = 0; i < st.seatsOf(id).length; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("microphoneIndex", i);
            m.addProperty("microphoneName", "");
            m.addProperty("microphonePic", "");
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
            m.addProperty("microphoneIndex", i);
            m.addProperty("userId", seats[i]);
            m.addProperty("lockState", Store.set(st.locked, roomId).contains(i) ? 1 : 0);
            m.addProperty("microphoneState", seats[i] == 0 ? 0 : 1);
            if (seats[i] != 0) {
                m.add("user", st.user(seats[i]));
            }
            a.add(m);
        }
        return a;
    }

    private static JsonElement seat(Store st, Req r, int who) throws Fail {
        int roomId = room(st, r).get("roomId").getAsInt();
        int[] seats = st.seatsOf(roomId);
        int idx = r.num(MIC);
        int user = target(r) == 0 ? r.meId() : target(r);
        for (int i = 0; i < seats.length; i++) {
            if ((params(r, MIC) && i == idx) || (!params(r, MIC) && seats[i] == user)) {
                seats[i] = who;
            }
        }
        return micList(st, roomId);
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

    /** FriendListInfoBean {friendList: [FriendInfoBean], time}. */
    private static JsonObject friendList(Store st, int me) {
        List<JsonElement> list = new ArrayList<>();
        for (Map.Entry<Integer, JsonObject> e : Store.inner(st.friends, me).entrySet()) {
            JsonObject f = e.getValue().deepCopy();
            int id = e.getKey();
            f.addProperty("userId", id);
            f.add("user", st.user(id));
            f.addProperty("friendState", 2);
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

    /** [GoodsNumInfoBean]: goodsId 1 / goodsType 100 (the app's crystal, the gift currency) is the balance. */
    private static JsonArray balanceList(Store st, int userId) {
        JsonObject b = new JsonObject();
        b.addProperty("goodsId", 1);
        b.addProperty("goodsType", 100);
        b.addProperty("goodsNum", st.balance(userId));
        JsonArray a = new JsonArray();
        a.add(b);
        return a;
    }

    private static JsonArray backpack(Store st, int userId) {
        JsonArray a = balanceList(st, userId);
        for (Map.Entry<Integer, Integer> e : Store.inner(st.backpack, userId).entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("goodsId", e.getKey());
            g.addProperty("goodsType", 3);
            g.addProperty("goodsNum", e.getValue());
            a.add(g);
        }
        return a;
    }
}
