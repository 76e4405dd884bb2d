// Stand-in for libpag's PAGComposition (libpag's native renderer can't load under Robolectric): a
// composition with a duration only.
package org.libpag;

public class PAGComposition {
    private final long durationMicros;

    public PAGComposition(long durationMicros) {
        this.durationMicros = durationMicros;
    }

    /** Duration in microseconds. */
    public long duration() {
        return durationMicros;
    }
}
