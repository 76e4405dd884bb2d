package qm;

/**
 * Audio-room server settings: whether the engine uses the vendor's test environment.
 */
public class ServerConfig {
    /**
     * Static and mutable, so every reader in the process sees the value set last.
     */
    public static boolean useTestEnv = false;
}
