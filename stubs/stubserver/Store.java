// Stand-in for the app's server: the in-memory store behind stubserver.StubServer, seeded from
// one small data file and changed by what the app sends.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {

    public final JsonObject seed;
    public final String smsCode;
    public final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    public final Map<Integer, JsonObject> rooms = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new LinkedHashMap<>();
    /** phone -> last code sent (always the fixed smsCode). */
    public final Map<String, String> codesSent = new LinkedHashMap<>();
    /** roomId -> seat index -> userId (0 = empty). */
    public final Map<Integer, int[]> seats = new LinkedHashMap<>();
    public final Map<Integer, Set<Integer>> locked = new LinkedHashMap<>();
    /** roomId -> seat index -> what the owner set on the seat {microphoneName, microphonePic, voiceBan}. */
    public final Map<Integer, Map<Integer, JsonObject>> micSettings = new LinkedHashMap<>();
    public final Map<Integer, Set<Integer>> members = new LinkedHashMap<>();
    public final Map<Integer, Set<Integer>> followedRooms = new LinkedHashMap<>();
    public final Map<Integer, Set<Integer>> admins = new LinkedHashMap<>();
    /** roomId -> the room chat messages sent {userId, content, messageType}. */
    public final Map<Integer, List<JsonObject>> roomMessages = new LinkedHashMap<>();
    /** roomId -> users kicked out (voice_kick) and users muted in the chat (voice_message_ban). */
    public final Map<Integer, Set<Integer>> kicked = new LinkedHashMap<>();
    public final Map<Integer, Set<Integer>> muted = new LinkedHashMap<>();
    /** roomId -> userId -> when the chat mute of voice_message_ban ends (ms). */
    public final Map<Integer, Map<Integer, Long>> muteEnds = new LinkedHashMap<>();
    /** the pictures uploaded, by the path answered for each (served under img/). */
    public final Map<String, byte[]> pictures = new LinkedHashMap<>();
    /** private messages relayed (user_message), the last one's number. */
    int messagesSent;
    /** the users the new-user guide is matching a room for (mx_matching_room). */
    public final Set<Integer> matching = new LinkedHashSet<>();
    /** room invitations {from, to (0 = random), roomId}. */
    public final List<JsonObject> invitations = new ArrayList<>();
    /** roomId -> the topics applied for, the one shown first {talkId, selectTime, talkExtern}. */
    public final Map<Integer, List<JsonObject>> roomTopics = new LinkedHashMap<>();
    /** userId -> friendId -> {remarks, friendTitle, friendTime}. */
    public final Map<Integer, Map<Integer, JsonObject>> friends = new LinkedHashMap<>();
    /** friendships ended (friend_sub) {a, b, deleteUserId, friendTime, createTime}, each side's until it clears it. */
    public final List<JsonObject> removedFriends = new ArrayList<>();
    /** depth-friend applies not answered yet {from, to, createTime}. */
    public final List<JsonObject> likeApplies = new ArrayList<>();
    /** friend applies {from, to, message, createTime}. */
    public final List<JsonObject> applies = new ArrayList<>();
    public final Map<Integer, Map<Integer, Long>> blacklist = new LinkedHashMap<>();
    /** reports received: the parameters of each report_user_content / report_room call. */
    public final List<Map<String, String>> reports = new ArrayList<>();
    public final Map<Integer, Map<Integer, String>> remarks = new LinkedHashMap<>();
    /** userId -> goodsId -> count (the backpack). */
    public final Map<Integer, Map<Integer, Integer>> backpack = new LinkedHashMap<>();
    /** userId -> the goodsIds of the backpack the user has on. */
    public final Map<Integer, Set<Integer>> equipped = new LinkedHashMap<>();
    /** userId -> the first day (day 1) of the user's daily sign-in week, set when the user first looks at it or signs. */
    public final Map<Integer, java.time.LocalDate> signWeek = new LinkedHashMap<>();
    /** {userId, billType, goodsId, goodsNum, balance, otherUserId, createTime}. */
    public final List<JsonObject> bills = new ArrayList<>();
    /** station messages (StationMessageData.DataInfo): {messageId, messageReceiver (0 = all), messageType, ...}. */
    public final List<JsonObject> notices = new ArrayList<>();
    /** relation contracts {userContractId, a, b, contractType, contractLevel, contractScore, createTime}. */
    public final List<JsonObject> contracts = new ArrayList<>();
    /** relation contract invites not answered yet {from, to, contractType, drawKey, createTime}. */
    public final List<JsonObject> contractInvites = new ArrayList<>();
    /** userId -> that user's contract ids in the order the user sorted them. */
    public final Map<Integer, List<Integer>> contractOrder = new LinkedHashMap<>();
    /** recharge orders: created, never paid. */
    public final List<JsonObject> orders = new ArrayList<>();
    /** userId -> the withdrawal account signed (WithdrawSignBean fields). */
    public final Map<Integer, JsonObject> withdrawSigns = new LinkedHashMap<>();
    /** seat invitations not answered yet {from, to, roomId, microphoneIndex} (voice_microphone_invite). */
    public final List<JsonObject> seatInvites = new ArrayList<>();
    /** roomId -> seat slot -> the seat's heat (MicInfo profits) that gifts to its users built up. */
    public final Map<Integer, Map<Integer, Long>> seatHeat = new LinkedHashMap<>();
    /** roomId -> userId -> the worth of the gifts the user received on a seat there (MicInfo giffits). */
    public final Map<Integer, Map<Integer, Long>> seatGifts = new LinkedHashMap<>();
    public final Set<String> keys = new LinkedHashSet<>();
    String baseUrl = "http://127.0.0.1:0";
    /** key -> query of the navigation value the app formats (LantaRenApi, UserApi, UserApi2). */
    static final String[][] TEMPLATES = {
            {"user_detail", "?user_id=%s"}, {"voice_info", "?room_id=%s"},
            {"voice_user", "?room_id=%s&room_type=%s&user_id=%s"}, {"voice_user_list", "?room_id=%s"},
            {"voice_user_black_list2", "?room_id=%s"}, {"voice_user_ban_list", "?room_id=%s"},
            {"voice_system_admin_list", "?room_id=%s"}, {"voice_user_admin_list", "?room_id=%s"},
            {"voice_microphone_list", "?room_id=%s"}, {"cache_user_voice", "?user_id=%s"},
            {"cache_voice_user_info", "?user_id=%s"}};
    private int nextUserId;
    private int nextRoomId;

    Store(JsonObject seed) {
        this.seed = seed;
        this.smsCode = seed.get("smsCode").getAsString();
        this.nextUserId = seed.get("nextUserId").getAsInt();
        this.nextRoomId = seed.get("nextRoomId").getAsInt();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = fillUser(e.getAsJsonObject().deepCopy());
            users.put(u.get("userId").getAsInt(), u);
        }
        for (JsonElement e : seed.getAsJsonArray("rooms")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            rooms.put(r.get("roomId").getAsInt(), r);
        }
    }

    static Store fromResource(String name) {
        InputStream in = Store.class.getResourceAsStream(name);
        if (in == null) {
            throw new IllegalStateException("stub server seed not on the classpath: " + name);
        }
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(new Gson().fromJson(r, JsonObject.class));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** HostUrlBean {version, ip, navs}: every known key -> http://127.0.0.1:port/key. */
    JsonObject navigation() {
        JsonObject navs = new JsonObject();
        for (String k : keys) {
            navs.addProperty(k, baseUrl + "/" + k);
        }
        navs.addProperty("image_url", baseUrl + "/img/");
        // the pages, under the values of the app's R.string key_* names
        for (String k : new String[]{"nobility", "level", "2112intimacy", "week_star_full", "app_share", "2101partner",
                "2011wxb", "2006qqLoginApp", "luck_desc", "recharge_mobile", "feedback", "user_agree",
                "privacy_policy", "safe_guide", "child_pay_agree", "withdraw_agree", "first_charge",
                "week_star", "share_invitation"}) {
            navs.addProperty(k, baseUrl + "/h5/" + k);
        }
        // the keys the app fills with String.format: %s where each caller puts its values
        for (String[] t : TEMPLATES) {
            navs.addProperty(t[0], baseUrl + "/" + t[0] + t[1]);
        }
        JsonObject bean = new JsonObject();
        // each server has its own addresses, so its map is a new version for an app that kept an older one
        bean.addProperty("version", seed.get("navVersion").getAsString() + "." + baseUrl.substring(baseUrl.lastIndexOf(':') + 1));
        bean.addProperty("ip", "127.0.0.1");
        bean.add("navs", navs);
        return bean;
    }

    // ---- users ----

    public JsonObject user(int id) {
        return users.get(id);
    }

    JsonObject userOfToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** The account on this phone; a cancelled one (userState 3) no longer counts. */
    public JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) {
            if (phone.equals(str(u, "mobile")) && u.get("userState").getAsInt() != 3) {
                return u;
            }
        }
        return null;
    }

    JsonObject createUser(String phone, String thirdId) {
        int id = nextUserId++;
        JsonObject u = new JsonObject();
        u.addProperty("userId", id);
        u.addProperty("nickName", "User" + id);
        u.addProperty("mobile", phone);
        u.addProperty("thirdId", thirdId);
        u.addProperty("sex", 0);
        u.addProperty("surfing", id);
        u.addProperty("userType", 0);
        u.addProperty("newUser", true);
        u.addProperty("balance", 0);
        // a new user is shown the new-user guide (HomeActivity.showNoviceGuide) until it starts matching
        u.addProperty("noviceGuideState", 1);
        u.addProperty("lastActiveTime", System.currentTimeMillis());
        fillUser(u);
        u.getAsJsonObject("setting").addProperty("nickNameState", 2);
        users.put(id, u);
        return u;
    }

    /** Gives a user every field the app's user beans read, with neutral values. */
    private static JsonObject fillUser(JsonObject u) {
        String[][] defaults = {
                {"nickName", ""}, {"headPic", ""}, {"mobile", ""}, {"city", ""}, {"userDesc", ""}, {"labels", ""},
                {"labelsILike", ""}, {"bloodType", ""}, {"height", ""}, {"weight", ""}, {"background", ""},
                {"color", ""}, {"identifyId", ""}, {"professional", ""}};
        for (String[] d : defaults) {
            if (!u.has(d[0])) {
                u.addProperty(d[0], d[1]);
            }
        }
        String[] zeros = {"sex", "birthday", "userType", "userState", "surfing", "headgearId", "nicknameLabelId",
                "chatBubbleId", "nobleLevel", "wealthLevel", "charmLevel", "integral", "voiceTime", "clickNum",
                "lastActiveTime", "noviceGuideState", "userBanTime", "privateChatBanTime", "freeNum", "balance", "diamonds", "gold", "tickets", "createTime"};
        for (String z : zeros) {
            if (!u.has(z)) {
                u.addProperty(z, 0);
            }
        }
        if (!u.has("newUser")) {
            u.addProperty("newUser", false);
        }
        u.addProperty("online", true);
        if (!u.has("picList")) {
            u.add("picList", new JsonArray());
        }
        if (!u.has("levelList")) {
            u.add("levelList", new JsonArray());
        }
        if (!u.has("setting")) {
            JsonObject s = new JsonObject();
            s.addProperty("nickNameState", 0);
            s.addProperty("userFirstJoinTips", false);
            s.addProperty("initSex", true);
            s.addProperty("relation", true);
            s.addProperty("onlineHidden", false);
            s.addProperty("pushSystem", true);
            s.addProperty("disturb", false);
            u.add("setting", s);
        }
        return u;
    }

    public String newToken(int userId) {
        String t = "tk" + userId + "x" + Long.toHexString(System.nanoTime());
        tokens.put(t, userId);
        return t;
    }

    public long balance(int userId) {
        return users.get(userId).get("balance").getAsLong();
    }

    public void setBalance(int userId, long balance) {
        users.get(userId).addProperty("balance", balance);
    }

    /** The amount of one currency: 100 the balance (green diamonds), 101 colour diamonds, 106 gold, 107 luck stars. */
    public long balance(int userId, int goodsType) {
        return users.get(userId).get(BALANCE_FIELDS.get(goodsType)).getAsLong();
    }

    public void setBalance(int userId, int goodsType, long amount) {
        users.get(userId).addProperty(BALANCE_FIELDS.get(goodsType), amount);
    }

    static final Map<Integer, String> BALANCE_FIELDS = new LinkedHashMap<>();

    static {
        BALANCE_FIELDS.put(100, "balance");
        BALANCE_FIELDS.put(101, "diamonds");
        BALANCE_FIELDS.put(106, "gold");
        BALANCE_FIELDS.put(107, "tickets");
    }

    public JsonObject bill(int userId, int billType, int goodsId, int goodsNum, long balanceChange, int otherUserId, String desc) {
        JsonObject b = new JsonObject();
        b.addProperty("id", bills.size() + 1);
        b.addProperty("userId", userId);
        b.addProperty("billType", billType);
        b.addProperty("goodsId", goodsId);
        b.addProperty("goodsNum", goodsNum);
        b.addProperty("balance", balanceChange);
        b.addProperty("otherUserId", otherUserId);
        b.addProperty("desc", desc);
        b.addProperty("createTime", System.currentTimeMillis());
        bills.add(b);
        return b;
    }

    /** A balance record (bill type 0): foreignType 5 exchange, 6 withdrawal; extend lists the currency spent. */
    public void balanceBill(int userId, String foreignType, int goodsType, int goodsNum, int spentType, int spent,
                            int extractState) {
        JsonObject b = bill(userId, 0, goodsType, goodsNum, 0, 0, foreignType);
        b.addProperty("foreignType", foreignType);
        b.addProperty("goodsType", goodsType);
        b.addProperty("isAdd", foreignType.equals("5") ? 1 : 2);
        b.addProperty("extractState", extractState);
        JsonObject g = new JsonObject();
        g.addProperty("goodsType", spentType);
        g.addProperty("goodsNum", spent);
        JsonArray extend = new JsonArray();
        extend.add(g);
        b.addProperty("extend", extend.toString());
    }

    /** A relation contract between a and b (level 1, no score yet). */
    public JsonObject contract(int a, int b, int contractType) {
        JsonObject c = new JsonObject();
        // one more than the last one's (an ended contract leaves the list, user_contract_remove)
        c.addProperty("userContractId", contracts.isEmpty() ? 1 : contracts.get(contracts.size() - 1).get("userContractId").getAsInt() + 1);
        c.addProperty("a", a);
        c.addProperty("b", b);
        c.addProperty("contractType", contractType);
        c.addProperty("contractLevel", 1);
        c.addProperty("contractScore", 0);
        c.addProperty("createTime", System.currentTimeMillis());
        contracts.add(c);
        return c;
    }

    // ---- rooms ----

    JsonObject createRoom(int ownerId, String name, int roomType, int mics, String password) {
        int id = nextRoomId++;
        JsonObject r = new JsonObject();
        r.addProperty("roomId", id);
        r.addProperty("userId", ownerId);
        r.addProperty("roomName", name);
        r.addProperty("roomType", roomType);
        r.addProperty("roomTypeId", roomType);
        r.addProperty("microphoneNum", mics);
        r.addProperty("roomPic", str(users.get(ownerId), "headPic"));
        r.addProperty("roomDesc", "");
        r.addProperty("roomPlayDesc", "");
        r.addProperty("roomPassword", password);
        r.addProperty("passwordState", password.isEmpty() ? 0 : 1);
        r.addProperty("doorId", id);
        r.addProperty("hot", 0);
        rooms.put(id, r);
        return r;
    }

    /**
     * The seats of a room: slot 0 is the owner's seat, which the app calls mic -1 (LantaRenManager.loadMics),
     * slots 1.. are mics 1..
     */
    public int[] seatsOf(int roomId) {
        JsonObject r = rooms.get(roomId);
        int n = r == null || !r.has("microphoneNum") ? 9 : Math.max(1, r.get("microphoneNum").getAsInt());
        return seats.computeIfAbsent(roomId, k -> new int[n + 1]);
    }

    JsonObject roomOwnedBy(int userId) {
        for (JsonObject r : rooms.values()) {
            if (r.get("userId").getAsInt() == userId) {
                return r;
            }
        }
        return null;
    }

    static <K, V> Map<K, V> inner(Map<Integer, Map<K, V>> m, int id) {
        return m.computeIfAbsent(id, k -> new LinkedHashMap<>());
    }

    static Set<Integer> set(Map<Integer, Set<Integer>> m, int id) {
        return m.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }
}
