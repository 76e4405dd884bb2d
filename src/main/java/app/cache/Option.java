/*
 * A named option whose identity is its string key: equals and hashCode use only the key, so two
 * options with the same key but different defaults or updaters are equal. Each option carries an
 * optional default value and an Updater. The Updater feeds the key's bytes and a supplied value
 * into a MessageDigest so the option can contribute to a cache key. The forKey variants share an
 * updater that adds nothing, and the key bytes are encoded on first use and cached.
 */
package app.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class Option<T> {
    /**
     * Ignores every argument, so one shared instance can serve any T through an unchecked cast.
     */
    private static final Updater<Object> NO_OP_UPDATER = new Updater<Object>(){

        @Override
        public void update(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
        }
    };
    /**
     * Filled lazily by getKeyBytes. Concurrent first calls may each encode, but they produce equal
     * arrays, so either result is kept.
     */
    private volatile byte[] keyBytes;
    private final String key;
    private final T value;
    private final Updater<T> updater;

    private Option(@NonNull String key, @Nullable T defaultValue, @NonNull Updater<T> updater) {
        // Glide's Preconditions rejects a null or empty key here.
        this.key = Preconditions.checkNotEmpty(key);
        this.value = defaultValue;
        this.updater = Preconditions.checkNotNull(updater);
    }

    @NonNull
    public static <T> Option<T> create(@NonNull String key, @NonNull Updater<T> updater) {
        return new Option<T>(key, null, updater);
    }

    @NonNull
    public static <T> Option<T> createWithValue(@NonNull String key, @Nullable T defaultValue, @NonNull Updater<T> updater) {
        return new Option<T>(key, defaultValue, updater);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    private static <T> Updater<T> noOpUpdater() {
        return (Updater<T>) NO_OP_UPDATER;
    }

    @NonNull
    private byte[] getKeyBytes() {
        if (this.keyBytes == null) {
            // Encoded with the charset Glide uses for its cache keys, so digests match across
            // runs.
            this.keyBytes = this.key.getBytes(com.bumptech.glide.load.Key.CHARSET);
        }
        return this.keyBytes;
    }

    @NonNull
    public static <T> Option<T> forKey(@NonNull String key) {
        // No digest contribution: updateDigest leaves the digest unchanged for these options.
        return new Option<T>(key, null, Option.<T>noOpUpdater());
    }

    @NonNull
    public static <T> Option<T> forKeyWithValue(@NonNull String key, @NonNull T defaultValue) {
        return new Option<T>(key, defaultValue, Option.<T>noOpUpdater());
    }

    @Nullable
    public T getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof Option) {
            object = (Option)object;
            return this.key.equals(((Option)object).key);
        }
        return false;
    }

    public void updateDigest(@NonNull T value, @NonNull MessageDigest messageDigest) {
        // Passes the cached key bytes, so the updater can prefix the value with the key before
        // hashing.
        this.updater.update(this.getKeyBytes(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        // Consistent with equals, which also compares only the key.
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Shows only the key, e.g. key "size" gives Option{key='size'}.
        stringBuilder.append("Option{key='");
        stringBuilder.append(this.key);
        stringBuilder.append('\'');
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    public static interface Updater<T> {
        public void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }

}
