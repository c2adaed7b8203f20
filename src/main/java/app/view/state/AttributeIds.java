/*
 * Groups attribute id constants into three public static int arrays: base, toolbar and list.
 */
package app.view.state;

public abstract class AttributeIds {
    public static final int[] baseAttrs = {16842755, 2130968578, 2130968967, 2130968968, 2130969827};
    public static final int[] toolbarAttrs = {2130969516};
    public static final int[] listAttrs = {2130969155};
}
