/*
 * Reads bean properties by calling the public no-argument getter derived from each declared
 * field's name, then turns the results into strings. getFieldValueByName does the reflective call
 * for one name. getGetValue and getGetValueList loop over the fields and route each one through
 * it. getGetValue keeps String and int fields in a name-to-value map. getGetValueList keeps only
 * the names given in a list and returns KeyValueBean entries carrying that list's index, sorted by
 * KeyValueBean's own ordering.
 */
package com.bravofen.sh.app.util;

import android.util.ArrayMap;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 通过 getter 读取实体类的属性值，转换为字符串
 */
public class BeanToGetUtil {
    /**
     * The getter name is "get" plus the name with its first letter uppercased, e.g. "userName"
     * gives "getUserName". Any exception returns "" rather than null: a missing or non-public
     * getter, a getter that throws, or an empty name (substring(0, 1) fails). A getter that itself
     * returns null does yield null.
     */
    public static Object getFieldValueByName(String fieldName, Object o) {
        try {
            String firstLetter = fieldName.substring(0, 1).toUpperCase();
            String getter = "get" + firstLetter + fieldName.substring(1);
            Method method = o.getClass().getMethod(getter, new Class[]{});
            return method.invoke(o, new Object[]{});
        } catch (Exception e) {
            System.out.println("属性不存在");
            return "";
        }
    }

    /**
     * Only fields declared by the runtime class are seen, not inherited ones. The getter runs
     * twice per kept field. A field whose getter is missing gets "" through the fallback, and
     * String.valueOf("") is also "".
     */
    public static ArrayMap<String, String> getGetValue(Object o) {
        ArrayMap<String, String> valueMap = new ArrayMap<>();
        Class userCla = o.getClass();
        /* 得到类中的所有属性集合 */
        Field[] fs = userCla.getDeclaredFields();
        for (Field f : fs) {
           /* 得到此属性的值*/
            if (getFieldValueByName(f.getName(), o) != null) {
                // Fields of any type other than String or primitive int are skipped even when
                // their getter returns a value.
                if (f.getType() == String.class) {
                    valueMap.put(f.getName(), (String) getFieldValueByName(f.getName(), o));
                }
                if (f.getType() == int.class) {
                    valueMap.put(f.getName(), String.valueOf(getFieldValueByName(f.getName(), o)));
                }

            }


        }
        return valueMap;
    }


    /**
     * sort acts as both filter and order. A field is kept only if its name is in the list, and its
     * sort value is the first index of that name, so a duplicate name keeps its earliest position.
     */
    public static ArrayList<KeyValueBean> getGetValueList(Object o, List<String> sort) {

        ArrayList<KeyValueBean> list = new ArrayList<>();
        Class userCla = o.getClass();
        /* 得到类中的所有属性集合 */
        Field[] fs = userCla.getDeclaredFields();
        for (int i = 0; i < fs.length; i++) {
            Field f = fs[i];
           /* 得到此属性的值*/
            if (sort.contains(f.getName())) {//仅仅保留在数组里里存在的值
                KeyValueBean bean = new KeyValueBean();
                bean.setKey(f.getName());
                bean.setSort(sort.indexOf(f.getName()));
                // For fields that are neither String nor int, the bean is still added, but no
                // value is set.
                if (f.getType() == String.class) {
                    bean.setValue((String) getFieldValueByName(f.getName(), o));

                }
                if (f.getType() == int.class) {
                    bean.setValue(String.valueOf(getFieldValueByName(f.getName(), o)));
                }
                list.add(bean);

            }


        }

        // Collections.sort requires KeyValueBean to be Comparable, so the final order is whatever
        // its compareTo defines.
        Collections.sort(list);
        return list;
    }
}
