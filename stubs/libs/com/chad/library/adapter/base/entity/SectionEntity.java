/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's SectionEntity (not served in this form): a list row
 * that is either a section header (with its title) or an item wrapping one value. Nothing reads
 * them back, so it keeps neither.
 */
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {
    public SectionEntity(boolean isHeader, String header) {
    }

    public SectionEntity(T t) {
    }
}
