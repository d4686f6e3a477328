package com.fenvavik.types;

/**
 * Marker for every object the library's lists, tasks and caches carry.
 */
public interface StBaseType {
}
