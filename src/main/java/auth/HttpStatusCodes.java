/*
 * Names the standard HTTP status codes 400, 401, 404 and 500 as int constants, so callers can
 * compare response codes by name.
 */
package auth;

import org.jetbrains.annotations.NotNull;

public final class HttpStatusCodes {
    public static final @NotNull HttpStatusCodes INSTANCE = new HttpStatusCodes();
    public static final int SERVER_ERROR = 500;
    public static final int UNAUTHORIZED = 401;
    public static final int BAD_REQUEST = 400;
    public static final int NOT_FOUND = 404;
}
