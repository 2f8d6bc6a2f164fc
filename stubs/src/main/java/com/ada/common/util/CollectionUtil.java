// Replacement for the ada common library: null-safe collection helpers.
package com.ada.common.util;

import java.util.Collection;

public final class CollectionUtil {

    private CollectionUtil() {
    }

    public static boolean isEmptyOrNull(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * The size, 0 for null.
     */
    public static int getSize(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
