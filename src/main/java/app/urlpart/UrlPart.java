/*
 * Two constants telling a URL's path apart from its query.
 */
package app.urlpart;

public enum UrlPart {

    PATH,
    QUERY,
}
