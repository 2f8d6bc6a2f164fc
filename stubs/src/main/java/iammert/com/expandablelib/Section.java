// Replacement for the expandable-layout library: one parent row and its children.
package iammert.com.expandablelib;

import java.util.List;

public class Section<P, C> {
    public P parent;
    public List<C> children;
    /**
     * Whether the children show; ExpandableLayout.expand lays the section out by it.
     */
    public boolean expanded;
}
