/*
 * Carries a single integer tab value with no range check.
 */
package app.lantaren.event;

public class TabEvent {
    public int tab;

    public TabEvent(int tab) {
        this.tab = tab;
    }
}
