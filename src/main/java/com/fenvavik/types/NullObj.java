package com.fenvavik.types;

/**
 * Placeholder row of a list.
 */
public class NullObj implements StBaseType {
}
