/*
 * Null-safe emptiness check: a null collection counts as empty.
 */
package com.constructor.downcc.util;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Collection coll){
        return coll == null || coll.size() == 0;
    }


}
