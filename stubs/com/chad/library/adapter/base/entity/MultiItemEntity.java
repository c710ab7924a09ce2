// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad), not served by Maven Central.
package com.chad.library.adapter.base.entity;

/** An item that tells a multi-type adapter which layout it uses. */
public interface MultiItemEntity {
    int getItemType();
}
