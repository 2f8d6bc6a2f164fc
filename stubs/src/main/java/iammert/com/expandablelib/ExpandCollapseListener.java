// Replacement for the expandable-layout library: told when a section opens or closes.
package iammert.com.expandablelib;

import android.view.View;

public interface ExpandCollapseListener {

    interface ExpandListener<P> {
        /**
         * @param view the parent row
         */
        void onExpanded(int parentIndex, P parent, View view);
    }

    interface CollapseListener<P> {
        /**
         * @param view the parent row
         */
        void onCollapsed(int parentIndex, P parent, View view);
    }
}
