/*
 * Guards against null lists: nullToEmpty returns the same instance or an immutable empty list,
 * while copyList returns a new mutable ArrayList holding the same element references.
 */
package app.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 集合转化工具类
 */
public class ListUtils {

    public static <E> List<E> nullToEmpty(List<E> inList) {
        return inList == null ? Collections.<E>emptyList() : inList;
    }

    public static <E> List<E> copyList(List<E> inList) {
        List<E> nonNullInList = nullToEmpty(inList);
        List<E> out = new ArrayList<>(nonNullInList);
        return out;
    }

}
