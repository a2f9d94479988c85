/*
 * Pairs a base URL with a segment used in cache paths and URLs.
 */
package app.resource.cache;

public class Endpoint
{
    public String defaultPath;
    public String segment;
}
