/*
 * Describes which requests a handler serves: an authority, a path prefix, and whether plain http
 * is accepted alongside https, with the handler that serves matches.
 */
package webcompat;

import webclient.AssetPathHandler;

/** Which requests a handler serves: an authority and a path prefix, over https (and http if allowed). */
public final class PathMatcher {
    public final String authority;
    public final String pathPrefix;
    public final boolean allowHttp;
    public final AssetPathHandler handler;

    public PathMatcher(String authority, String pathPrefix, boolean allowHttp, AssetPathHandler handler) {
        this.authority = authority;
        this.pathPrefix = pathPrefix;
        this.allowHttp = allowHttp;
        this.handler = handler;
    }
}
