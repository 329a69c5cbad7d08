// In-memory stand-in for the Cloud Firestore client (com.google.firebase:firebase-firestore); the service is not
// served on these machines. Converts objects to plain stored values (String, Boolean, Long, Double, Date, Map,
// List) and back, like the real client's mapper: public getters and public fields, @Exclude skipped,
// @ServerTimestamp and FieldValue.serverTimestamp() filled with the time of the write.
package com.google.firebase.firestore;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class CustomClassMapper {

    private CustomClassMapper() {
    }

    /** A plain, freshly built copy of value; now stands for the server time of the write. */
    static Object toPlain(Object value, Date now) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double || value instanceof Date) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        // Replaced wherever it appears, a list included; the real client rejects serverTimestamp()
        // inside an array.
        if (value == FieldValue.serverTimestamp()) {
            return now;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put((String) entry.getKey(), toPlain(entry.getValue(), now));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object element : (Collection<?>) value) {
                list.add(toPlain(element, now));
            }
            return list;
        }
        // Any other type is walked as a bean, so an array gives an empty map and an enum gives its
        // getters; the real mapper rejects arrays and stores an enum's name.
        try {
            for (Method method : value.getClass().getMethods()) {
                if (isGetter(method)) {
                    map.put(propertyName(method.getName()), toPlain(serverTime(method, method.invoke(value), now), now));
                }
            }
            for (Field field : value.getClass().getFields()) {
                if (isIncluded(field) && !map.containsKey(field.getName())) {
                    map.put(field.getName(), toPlain(serverTime(field, field.get(value), now), now));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not serialize object of type " + value.getClass().getName(), e);
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    static <T> T toObject(Map<String, Object> data, Class<T> valueType) {
        return (T) convert(data, valueType);
    }

    /** The value at a dotted field path ("settings.distanceToBeerLocation"), or null. */
    static Object getField(Map<String, Object> data, String fieldPath) {
        Object value = data;
        for (String name : fieldPath.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(name);
        }
        return value;
    }

    /** Equality of plain values as queries compare them (1 equals 1.0). */
    static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        if (a instanceof Map && b instanceof Map) {
            Map<?, ?> first = (Map<?, ?>) a;
            Map<?, ?> second = (Map<?, ?>) b;
            if (!first.keySet().equals(second.keySet())) {
                return false;
            }
            for (Object key : first.keySet()) {
                if (!sameValue(first.get(key), second.get(key))) {
                    return false;
                }
            }
            return true;
        }
        if (a instanceof List && b instanceof List) {
            List<?> first = (List<?>) a;
            List<?> second = (List<?>) b;
            if (first.size() != second.size()) {
                return false;
            }
            for (int i = 0; i < first.size(); i++) {
                if (!sameValue(first.get(i), second.get(i))) {
                    return false;
                }
            }
            return true;
        }
        return Objects.equals(a, b);
    }

    private static Object convert(Object value, Type type) {
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (value == null || raw == Object.class) {
            return toPlain(value, null);
        }
        if (raw == int.class || raw == Integer.class) {
            // Values outside the int range wrap silently here; the real mapper throws for them.
            return ((Number) value).intValue();
        }
        if (raw == long.class || raw == Long.class) {
            return ((Number) value).longValue();
        }
        if (raw == double.class || raw == Double.class) {
            return ((Number) value).doubleValue();
        }
        if (raw == float.class || raw == Float.class) {
            return ((Number) value).floatValue();
        }
        if (raw == String.class || raw == boolean.class || raw == Boolean.class || raw == Date.class) {
            // Returned unchecked, so a stored value of another type is not caught here; the real
            // mapper throws when the value does not match the property's type.
            return value;
        }
        Type[] arguments = type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments() : new Type[] {Object.class, Object.class};
        if (Map.class.isAssignableFrom(raw)) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put((String) entry.getKey(), convert(entry.getValue(), arguments[1]));
            }
            return map;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            List<Object> list = new ArrayList<>();
            for (Object element : (Collection<?>) value) {
                list.add(convert(element, arguments[0]));
            }
            return list;
        }
        try {
            Constructor<?> constructor = raw.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                setProperty(bean, (String) entry.getKey(), entry.getValue());
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of type " + raw.getName(), e);
        }
    }

    private static void setProperty(Object bean, String name, Object value) throws ReflectiveOperationException {
        for (Method method : bean.getClass().getMethods()) {
            if (method.getName().startsWith("set") && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers()) && !method.isAnnotationPresent(Exclude.class)
                    && propertyName(method.getName()).equals(name)) {
                Type type = method.getGenericParameterTypes()[0];
                if (value != null || !method.getParameterTypes()[0].isPrimitive()) {
                    method.invoke(bean, convert(value, type));
                }
                return;
            }
        }
        for (Field field : bean.getClass().getFields()) {
            if (isIncluded(field) && field.getName().equals(name)) {
                if (value != null || !field.getType().isPrimitive()) {
                    field.set(bean, convert(value, field.getGenericType()));
                }
                return;
            }
        }
        // A field with no matching property is ignored, as the real client does (it logs a warning).
    }

    private static boolean isGetter(Method method) {
        String name = method.getName();
        return ((name.startsWith("get") && name.length() > 3) || (name.startsWith("is") && name.length() > 2))
                && method.getParameterTypes().length == 0 && method.getReturnType() != void.class
                && !Modifier.isStatic(method.getModifiers()) && method.getDeclaringClass() != Object.class
                && !method.isBridge() && !method.isAnnotationPresent(Exclude.class);
    }

    private static boolean isIncluded(Field field) {
        int modifiers = field.getModifiers();
        return !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isAnnotationPresent(Exclude.class);
    }

    private static Object serverTime(AccessibleObject member, Object value, Date now) {
        return value == null && member.isAnnotationPresent(ServerTimestamp.class) ? now : value;
    }

    /** "getPhotoUrl" -> "photoUrl", "isNew" -> "new": the prefix goes and the leading capitals become lower case. */
    private static String propertyName(String methodName) {
        char[] chars = methodName.substring(methodName.startsWith("is") ? 2 : 3).toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }
}
