/*
 * Builds one text line per audio-room event (room entry and exit, mic seat changes, kicks, SDK
 * errors, reconnects, duplicate messages, state corrections) and passes it to Logger. Callers take
 * the single instance from getInstance and call the method for the event; that instance is the
 * only shared state. Two correction methods also report to the server through UserApi2, but only
 * while SessionManager holds a user.
 */
package app.cylara;

import app.chat.message.RoomMicListMessage;

import app.account.SessionManager;

import app.api.UserApi2;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.lantaren.bean.MicInfo;

import java.util.List;

import app.util2.DateUtils2;
import app.util2.Logger;

import net.ApiCallback;

/**
 * Singleton that formats audio-room events and sends each one to both Logger.writeLog and
 * Logger.printLog under the "CylaRa" tag.
 */
public class CylaRaLogger {
    /**
     * Null until getInstance first runs, which creates it once and returns it on every later call;
     * the private constructor stops other classes making more.
     */
    private static CylaRaLogger instance;

    private CylaRaLogger(){

    }

    public static CylaRaLogger getInstance(){
        if(instance == null){
            instance = new CylaRaLogger();
        }
        return instance;
    }

    /**
     * Room and mic ids go in parentheses, then user id and sign after the colon; roomId 5, micId
     * 2, userId 9, sign "s" give the prefix followed by (5,2):9,s.
     */
    public void keepAlive(int roomId,int micId,int userId,String sign){
        String message = "保活(" + roomId + "," +micId + "):" + userId + "," + sign;
        Logger.writeLog("CylaRa",message);
        Logger.printLog("CylaRa",message);
    }

    public void kickFromMic(int roomId,int micId,int userId){
        String message = "抱下麦(" + roomId + "," +micId + "):" + userId;
        Logger.writeLog("CylaRa",message);
        Logger.printLog("CylaRa",message);
    }

    /**
     * The parentheses hold roomId and the acting userId; the removed toUserId follows the colon.
     */
    public void kickFromRoom(int roomId,int userId,int toUserId){
        String message = "踢出房间(" + roomId + "," +userId + "):" + toUserId;
        Logger.writeLog("CylaRa",message);
        Logger.printLog("CylaRa",message);
    }

    public void leaveRoom(int roomId,int userId){
        String message = "退出房间(" + roomId + "):" + userId;
        Logger.writeLog("CylaRa",message);
        Logger.printLog("CylaRa",message);
    }

    /**
     * Lists each seat's occupant id in brackets, writing 0 for an empty seat. Seats held by 12,
     * nobody and 7 give [12,0,7]; an empty list gives []; a null list throws NullPointerException
     * in the loop.
     */
    public void loadMicInfo(int roomId,List<MicInfo> mics){
        String message = "加载房间(" + roomId + ")麦位信息:[";
        int current = 0;
        for (MicInfo mic:mics) {
            if(mic.getMicUser() == null){
                message += "0";
            }else {
                message += mic.getMicUser().getUserId();
            }
            // The counter puts a comma after every entry except the last, so no trailing comma
            // appears.
            if(current < (mics.size() - 1)){
                message += ",";
            }
            current++;
        }
        message += "]";
        Logger.writeLog("CylaRa",message);
        Logger.printLog("CylaRa",message);
    }

    /**
     * Only roomId and userId reach the log line; tag and correctRoomId go only to the server
     * report.
     */
    public void correctRoom(int roomId,int userId,int tag,int correctRoomId){
        String message = "房间纠错(" + roomId + "," + userId + ")";
        Logger.writeLog("CylaRa",message);
        Logger.printLog("CylaRa",message);
        // With no user in SessionManager the report is skipped and only the log line is written.
        if(SessionManager.getInstance().getUser() != null){
            // Both callbacks are empty, so neither success nor failure of the report changes
            // anything here.
            UserApi2.reportRoomAction(roomId, userId, tag, correctRoomId, new ApiCallback() {
                @Override
                public void onSuccess(Object data) {

                }

                @Override
                public void onError(ApiException e) {

                }
            });
        }
    }

    /**
     * Like correctRoom: the log line holds just room and user ids, while the current and corrected
     * mic lists go to UserApi2.reportRoomMics, again only while a user is present.
     */
    public void correctMicOrder(int roomId,int userId,List<MicInfo> currentMics,List<MicInfo> correctMics){
        String message = "麦序纠错(" + roomId + "," + userId + ")";
        Logger.writeLog("CylaRa",message);
        Logger.printLog("CylaRa",message);
        if(SessionManager.getInstance().getUser() != null){
            UserApi2.reportRoomMics(roomId, userId, currentMics, correctMics, new ApiCallback() {
                @Override
                public void onSuccess(Object data) {

                }

                @Override
                public void onError(ApiException e) {

                }
            });
        }
    }

    /**
     * 用户进入了房间
     */
    public void userEnterRoom(int roomId,int userId){
        String message = "用户(" + userId + ")进入房间(" + roomId + ")";
        Logger.writeLog("CylaRa",message);
        Logger.printLog("CylaRa",message);
    }

    /**
     * 用户离开了房间
     */
    public void userLeaveRoom(int roomId,int userId){
        String message = "用户(" + userId + ")离开房间(" + roomId + ")";
        Logger.writeLog("CylaRa",message);
        Logger.printLog("CylaRa",message);
    }

    /**
     * 用户上麦了
     */
    public void userUpMic(int roomId,int micId,int userId){
        String message = "用户(" + userId + ")上麦(" + roomId + "," + micId + ")";
        Logger.writeLog("CylaRa",message);
        Logger.printLog("CylaRa",message);
    }

    /**
     * 用户下麦了
     */
    public void userDownMic(int roomId,int micId,int userId){
        String message = "用户(" + userId + ")下麦(" + roomId + "," + micId + ")";
        Logger.writeLog("CylaRa",message);
        Logger.printLog("CylaRa",message);
    }

    /**
     * 被踢出房间了
     */
    public void beKickedFromRoom(int roomId){
        String message = "被踢出房间(" + roomId + ")";
        Logger.writeLog("CylaRa",message);
        Logger.printLog("CylaRa",message);
    }

    /**
     * 被抱下麦了
     */
    public void beKickedFromMic(int roomId,int micId){
        String message = "被抱下麦(" + roomId + "," + micId + ")";
        Logger.writeLog("CylaRa",message);
        Logger.printLog("CylaRa",message);
    }

    /**
     * 进入了房间
     */
    public void enterRoom(int tag,int userId){
        // The tag, not a room id, goes in the parentheses, followed by the user id.
        String message = "进入房间(" + tag + "):" + userId;
        Logger.writeLog("CylaRa",message);
        Logger.printLog("CylaRa",message);
    }

    /**
     * 上麦
     */
    public void micUp(int tag,int micId,int userId){
        String message = "上麦(" + tag + "," + micId + "):" + userId;
        Logger.writeLog("CylaRa",message);
        Logger.printLog("CylaRa",message);
    }

    /**
     * 下麦
     */
    public void micDown(int micId,int userId){
        // Only mic and user ids are logged; no room id or tag is given.
        String message = "下麦(" + micId + "):" + userId;
        Logger.writeLog("CylaRa",message);
        Logger.printLog("CylaRa",message);
    }

    /**
     * 即构发生了错误
     */
    public void zegoError(String event){
        // The event text is appended as given after the fixed prefix; a null event prints as
        // "null".
        String logEvent = "即构发生错误:" + event;
        Logger.writeLog("CylaRa",logEvent);
        Logger.printLog("CylaRa",logEvent);
    }

    public void enterRongRoom(int roomId,int userId){
        String message = "进入融云房间(" + roomId + "):" + userId;
        Logger.writeLog("CylaRa",message);
        Logger.printLog("CylaRa",message);
    }

    public void rongError(String event){
        String logEvent = "融云发生错误:" + event;
        Logger.writeLog("CylaRa",logEvent);
        Logger.printLog("CylaRa",logEvent);
    }

    /**
     * For uuid a1 and message hi the line ends with (uuid:a1,messagehi), since no separator
     * follows the message label.
     */
    public void duplicateMessage(String uuid,String message){
        String errorLog = "房间重复消息(uuid:" + uuid + ",message" + message + ")";
        Logger.writeLog("CylaRa",errorLog);
        Logger.printLog("CylaRa",errorLog);
    }

    public void reconnect(int roomId,int socket){
        String reconnectMsg = "重连(" + roomId + "," + socket + ")";
        Logger.writeLog("CylaRa",reconnectMsg);
        Logger.printLog("CylaRa",reconnectMsg);
    }

    /**
     * The SDK type number comes before the room and user ids, so lines for different SDKs show
     * which one was used.
     */
    public void enterRoomWithSdk(int type,int roomId,int userId){
        String errorLog = "sdkType:" + type + "进入房间(" + roomId + "):" + userId;
        Logger.writeLog("CylaRa",errorLog);
        Logger.printLog("CylaRa",errorLog);
    }

    /**
     * The three ints are printed in parameter order micId, roomId, msg, followed by
     * DateUtils2.getCurrentTime; no other method here stamps its own time.
     */
    public void micStateSync(int micId,int roomId,int msg){
        String errorLog = "server麦位端状态(:" + micId + ",本地麦位状态" + roomId + "同步次数:" + msg + " time:" + DateUtils2.getCurrentTime() + ")";
        Logger.writeLog("CylaRa",errorLog);
        Logger.printLog("CylaRa",errorLog);
    }

    /**
     * Each seat becomes a braced group with labels but no separators, e.g. seat 1, pic p, name A
     * gives {micId:1micPicUrl:pmicName:A}; an empty list logs only the header.
     */
    public void logMicInfoChange(int roomId, List<RoomMicListMessage.MicSeatUser> msg){
        StringBuffer buffer = new StringBuffer();
        buffer.append("房间麦位信息变动(" + roomId + "):");
        for (RoomMicListMessage.MicSeatUser micSeatUser:msg) {
            buffer.append("{");
            buffer.append("micId:");
            buffer.append(micSeatUser.seatIndex);
            buffer.append("micPicUrl:");
            buffer.append(micSeatUser.pic);
            buffer.append("micName:");
            buffer.append(micSeatUser.name);
            buffer.append("}");
        }
        Logger.writeLog("CylaRa",buffer.toString());
        Logger.printLog("CylaRa",buffer.toString());
    }
}
