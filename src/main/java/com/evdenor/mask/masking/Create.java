/*
 * Lets a masking option produce its opposite and combine with a fallback option.
 */
package com.evdenor.mask.masking;

public interface Create<T> {
    T flip();


    T merge(T other);
}
