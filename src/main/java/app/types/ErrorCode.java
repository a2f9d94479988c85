/*
 * Error kinds whose codes add 15000 to the matching HTTP status, e.g. NotFound is 404 + 15000 =
 * 15404, exposed through IntValued.value().
 */
package app.types;

import java.net.HttpURLConnection;

import app.config.IntValued;

public enum ErrorCode
implements IntValued
{
    BadRequest(HttpURLConnection.HTTP_BAD_REQUEST + 15000),
    InternalError(HttpURLConnection.HTTP_INTERNAL_ERROR + 15000),
    NotAuthorized(HttpURLConnection.HTTP_UNAUTHORIZED + 15000),
    NotFound(HttpURLConnection.HTTP_NOT_FOUND + 15000),
    OK(HttpURLConnection.HTTP_OK + 15000);

    public final int code;

    ErrorCode(int code)
    {
        this.code = code;
    }

    @Override
    public int value()
    {
        return code;
    }
}
