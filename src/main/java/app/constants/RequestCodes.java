/*
 * Groups six integer request codes, 11 through 16, shared as public constants.
 */
package app.constants;

public class RequestCodes {

    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;

    public static final int CODE_14 = 14;
    public static final int CODE_15 = 15;
    public static final int CODE_16 = 16;
}
