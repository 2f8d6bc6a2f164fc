// Replacement for the blankj utilcode library: emptiness check for any value.
package com.blankj.utilcode.util;

import java.util.Collection;

public final class ObjectUtils {

    private ObjectUtils() {
    }

    /**
     * True for null, an empty text or collection.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        // Arrays and maps count as non-empty here, unlike utilcode, which checks their size.
        return obj instanceof Collection && ((Collection<?>) obj).isEmpty();
    }
}
