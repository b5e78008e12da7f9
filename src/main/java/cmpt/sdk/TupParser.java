/*
 * Converts between Java objects and a simple tag-based text format. parseToString walks an
 * object's declared fields by reflection through process, writing each value between <name> and
 * </name> tags inside a <tupConfCtrl> root, and recursing into lists and nested objects. For
 * reading, findStringElement pulls the text between two tags and stringToInt or stringToLong turn
 * it into a number, as parseCertDateTime does field by field. The reading helpers return
 * caller-supplied defaults on missing or malformed input instead of throwing, and checkString and
 * checkInt log and return false on bad parameters.
 */
package cmpt.sdk;

import cmpt.common.Log;
import cmpt.object.DateTime;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;

public final class TupParser {
    public static final int BUTT = -1;
    public static final String DMRESULT_LENGTH_END = "</length>";
    public static final String DMRESULT_LENGTH_STA = "<length>";
    public static final String DMRESULT_PSZNUM_END = "</pszNum>";
    public static final String DMRESULT_PSZNUM_STA = "<pszNum>";
    public static final String DMRESULT_RESULT_END = "</result>";
    public static final String DMRESULT_RESULT_STA = "<result>";

    /**
     * Returns defaultValue for null, empty or non-numeric text, and for text out of int range such
     * as "99999999999"; "42" gives 42.
     */
    public static int stringToInt(String value, int defaultValue) {
        if (value == null || value.equals("")) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Same contract as stringToInt, but over the long range.
     */
    public static long stringToLong(String value, long defaultValue) {
        if (value == null || value.equals("")) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Takes the first startTag, then the first endTag at or after it, and returns the text between
     * them. With source "<a>5</a>", startIndex is 0 and endIndex is 4, so substring(3, 4) gives
     * "5". A null or empty source, or a missing tag, returns defaultValue.
     */
    public static String findStringElement(String source, String startTag, String endTag, String defaultValue) {
        int startIndex;
        int endIndex;
        if (source != null && !source.equals("") && (startIndex = source.indexOf(startTag)) != -1 && (endIndex = source.indexOf(endTag, startIndex)) != -1 && endIndex > startIndex) {
            return source.substring(startIndex + startTag.length(), endIndex);
        }
        return defaultValue;
    }

    /**
     * Keeps the text after the last dot, so "cmpt.object.DateTime" becomes "DateTime". A name
     * without a dot comes back unchanged.
     */
    private static String getName(String fullName) {
        int lastIndexOf = fullName.lastIndexOf(".");
        return lastIndexOf != -1 ? fullName.substring(lastIndexOf + 1) : fullName;
    }

    /**
     * These types count as scalar values and are written directly with String.valueOf.
     */
    private static boolean isPrimitiveOrBoxed(Class<?> type) {
        return type.isPrimitive() || type == Integer.class || type == Long.class || type == Short.class
                || type == Byte.class || type == Double.class || type == Float.class || type == Boolean.class
                || type == Character.class;
    }

    // Serializes the declared fields of an object into tags; the index, if not -1, is appended to each tag name.
    private static String process(Object obj, int index) {
        // A null object returns an empty string, so a null nested field shows up as an empty tag
        // pair.
        StringBuilder sb = new StringBuilder();
        if (obj == null) {
            return "";
        }
        try {
            // Covers only fields declared on the object's own class, not inherited ones. Static
            // fields are included as well.
            Field[] declaredFields = obj.getClass().getDeclaredFields();
            String suffix = index == -1 ? "" : String.valueOf(index);
            int length = declaredFields.length;
            for (int fieldIndex = 0; fieldIndex < length; fieldIndex++) {
                Field field = declaredFields[fieldIndex];
                // Lets private fields be read. An IllegalAccessException stops the loop, but the
                // tags appended so far are still returned.
                field.setAccessible(true);
                String name = getName(field.getName());
                // String, primitive and boxed primitive values go through String.valueOf, so a
                // null String or boxed value is written as "null".
                if (field.getType() != String.class && !isPrimitiveOrBoxed(field.getType())) {
                    // Matches only fields declared exactly as List. A field declared as ArrayList
                    // goes to the nested-object branch instead.
                    if (field.getType() == List.class) {
                        List list = (List) field.get(obj);
                        if (list != null) {
                            // A field "items" at top level holding two elements writes
                            // "<itemsSize>2</itemsSize>". A null list writes nothing at all.
                            sb.append("<" + name + suffix + "Size>");
                            sb.append(String.valueOf(list.size()));
                            sb.append("</" + name + suffix + "Size>");
                            int itemIndex = 0;
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                // Each element gets its list position as its suffix, so its fields
                                // come out as id0, id1 and so on. Elements get no wrapping tag,
                                // and the list's own suffix is not passed down.
                                sb.append(process(it.next(), itemIndex));
                                itemIndex++;
                            }
                        }
                    } else if (Enum.class.isAssignableFrom(field.getType())) {
                        sb.append("<" + name + suffix + ">");
                        if (field.get(obj) == null) {
                            sb.append("</" + name + suffix + ">");
                        } else {
                            sb.append(String.valueOf(field.get(obj)));
                            sb.append("</" + name + suffix + ">");
                        }
                    } else {
                        sb.append("<" + name + suffix + ">");
                        // The current suffix is parsed back to an int, so fields of an object
                        // nested inside list element 1 also end in 1.
                        sb.append(process(field.get(obj), !suffix.trim().equals("") ? Integer.valueOf(suffix).intValue() : -1));
                        sb.append("</" + name + suffix + ">");
                    }
                } else {
                    sb.append("<" + name + suffix + ">");
                    sb.append(String.valueOf(field.get(obj)));
                    sb.append("</" + name + suffix + ">");
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * obj must be non-null, because getClass is called on it. An object of class a.b.Conf with int
     * id = 3 gives "<tupConfCtrl><Conf><id>3</id></Conf></tupConfCtrl>".
     */
    public static String parseToString(Object obj) {
        String name = getName(obj.getClass().getName());
        StringBuilder sb = new StringBuilder();
        sb.append("<tupConfCtrl>").append("<" + name + ">");
        sb.append(process(obj, -1));
        sb.append("</" + name + ">").append("</tupConfCtrl>");
        return sb.toString();
    }

    /**
     * Only the exact empty string is rejected. A null value passes as valid.
     */
    public static boolean checkString(String value, String paramName) {
        if ("".equals(value)) {
            Log.d("huawei", paramName + " param is wrong");
            return false;
        }
        return true;
    }

    /**
     * Values of -1 or higher pass, so the -1 of BUTT is allowed.
     */
    public static boolean checkInt(int value, String paramName) {
        if (value < -1) {
            Log.d("huawei", paramName + " param is wrong");
            return false;
        }
        return true;
    }

    /**
     * Each tag is searched from the start of the whole source, so the first match anywhere wins.
     * Any field that is missing or not numeric is set to 0.
     */
    public static DateTime parseCertDateTime(String source) {
        DateTime dateTime = new DateTime();
        dateTime.setYear(stringToInt(findStringElement(source, "<year>", "</year>", ""), 0));
        dateTime.setMonth(stringToInt(findStringElement(source, "<month>", "</month>", ""), 0));
        dateTime.setDay(stringToInt(findStringElement(source, "<day>", "</day>", ""), 0));
        dateTime.setHour(stringToInt(findStringElement(source, "<hour>", "</hour>", ""), 0));
        dateTime.setMinute(stringToInt(findStringElement(source, "<minute>", "</minute>", ""), 0));
        dateTime.setSecond(stringToInt(findStringElement(source, "<second>", "</second>", ""), 0));
        dateTime.setUtcSec(stringToLong(findStringElement(source, "<utcsec>", "</utcsec>", ""), 0L));
        dateTime.setSec64(stringToLong(findStringElement(source, "<sec64>", "</sec64>", ""), 0L));
        return dateTime;
    }
}
