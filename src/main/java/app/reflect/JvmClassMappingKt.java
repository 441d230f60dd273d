/*
 * Converts between Kotlin KClass and Java Class objects. getJavaClass swaps primitive classes for
 * their wrapper classes, and getKotlinClass defers to Kotlin's Reflection.
 */
package app.reflect;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class JvmClassMappingKt {
    public static final <T> Class<T> getJavaClass(KClass<T> kClass) {
        // Throws NullPointerException naming the parameter "<this>" if kClass is null.
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        // Only ClassReference implementations pass this cast; any other KClass throws
        // ClassCastException. For example, int becomes Integer.class, while String stays
        // String.class.
        Class cls = ((ClassReference) kClass).getJClass();
        if (!cls.isPrimitive()) {
            return cls;
        }
        // Primitive types are mapped to their boxed classes.
        switch (cls.getName()) {
            case "double":
                cls = Double.class;
                break;
            case "int":
                cls = Integer.class;
                break;
            case "byte":
                cls = Byte.class;
                break;
            case "char":
                cls = Character.class;
                break;
            case "long":
                cls = Long.class;
                break;
            case "void":
                cls = Void.class;
                break;
            case "boolean":
                cls = Boolean.class;
                break;
            case "float":
                cls = Float.class;
                break;
            case "short":
                cls = Short.class;
                break;
            default:
                break;
        }
        return cls;
    }

    public static final <T> KClass<T> getKotlinClass(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "<this>");
        // A null cls throws in the check above; otherwise Kotlin's Reflection supplies the KClass.
        return Reflection.getOrCreateKotlinClass(cls);
    }
}
