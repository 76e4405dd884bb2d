package app.config;

/**
 * The audio-room account the room engine signs in with (ZegoAudioManager.init). The deployment
 * fills these in; the code base carries no account of its own.
 */
public class AppConfig {
    /**
     * Both fields are static and non-final, so they must be set before the room engine signs in.
     */
    public static long appId = 0L;
    public static byte[] signKey = new byte[0];
}
