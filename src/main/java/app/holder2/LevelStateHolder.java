/*
 * Groups a boolean flag with count and total ints in public fields, all set by the constructor.
 */
package app.holder2;

public class LevelStateHolder {
    public boolean flag;
    public int count;
    public int total;

    public LevelStateHolder(boolean flag, int count, int total) {
        this.flag = flag;
        this.count = count;
        this.total = total;
    }
}
