/*
 * Mutable holder for three string fields, all null until assigned.
 */
package app.view.state;

public final class Labels {
    public String first;
    public String second;
    public String third;
}
