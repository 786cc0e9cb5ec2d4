package com.jalmevik.jf.banner;

/**
 * 为每一页新建一个 {@link MZViewHolder}。只有一个方法，Java 可以传 Holder::new，Kotlin 可以传 lambda。
 */
@FunctionalInterface
public interface MZHolderCreator<VH extends MZViewHolder<?>> {
    VH createViewHolder();
}
