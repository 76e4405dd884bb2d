// Stand-in for the ShareTrace SDK's AppData (not served by any registry): install parameters (none here).
package cn.net.shoot.sharetracesdk;

public class AppData {
    public String paramsData = "";
    public String channel = "";

    @Override
    public String toString() {
        return "AppData{paramsData='" + paramsData + "', channel='" + channel + "'}";
    }
}
