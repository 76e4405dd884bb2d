/*
 * Carries a loading flag, true or false, set at construction.
 */
package app.lantaren.event;

public class LoadingEvent {
    public boolean loading;

    public LoadingEvent(boolean loading) {
        this.loading = loading;
    }
}
