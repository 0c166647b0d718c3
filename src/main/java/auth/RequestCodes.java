/*
 * Defines int codes whose names only repeat their values, so nothing here tells what each code
 * means; the meaning has to be read at the places that use them.
 */
package auth;

import org.jetbrains.annotations.NotNull;

public final class RequestCodes {
    public static final @NotNull RequestCodes INSTANCE = new RequestCodes();
    public static final int CODE_33 = 33;
    public static final int CODE_100 = 100;
    public static final int CODE_707707 = 707707;
    public static final int CODE_303 = 303;
    public static final int CODE_1 = 1;
    public static final int CODE_707 = 707;
    public static final int CODE_505 = 505;
    public static final int CODE_733 = 733;
}
