// Replacement for the BaseRecyclerViewAdapterHelper library: an item that names its view type.
package com.chad.library.adapter.base.entity;

/**
 * An item of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}.
 */
public interface MultiItemEntity {
    /**
     * @return the view type key the adapter maps to a row layout
     */
    int getItemType();
}
