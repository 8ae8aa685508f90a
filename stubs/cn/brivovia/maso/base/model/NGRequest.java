// Stand-in for the maso RPC library's request envelope: the JSON body is {"data": ...}.
package cn.brivovia.maso.base.model;

import java.util.List;

public class NGRequest<T> {
    public T data;

    /** The items of a list joined by commas, for a request's string form; "" for null. */
    public static String aryToStr(List<?> list) {
        if (list == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Object item : list) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(item);
        }
        return builder.toString();
    }
}
