/*
 * Part of the stand-in instrument (a device, not rebuilt): reaches Robolectric's Bluetooth
 * shadows by reflection, because stubs/ is compiled with the app and Robolectric is only on the
 * test class path. Works only inside a Robolectric run.
 */
package hc.stub.instrument;

import java.lang.reflect.Method;

final class RobolectricBt {
    private RobolectricBt() {
    }

    /** The shadow of an Android object (Shadow.extract). */
    static Object shadow(Object real) {
        return invokeStatic("org.robolectric.shadow.api.Shadow", "extract", real);
    }

    static Object invokeStatic(String className, String method, Object... args) {
        try {
            return invoke(Class.forName(className), null, method, args);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the stand-in instrument runs only under Robolectric", e);
        }
    }

    /** Calls the public method of that name and number of arguments on the target. */
    static Object call(Object target, String method, Object... args) {
        return invoke(target.getClass(), target, method, args);
    }

    private static Object invoke(Class<?> type, Object target, String name, Object... args) {
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == args.length && accepts(m, args)) {
                try {
                    return m.invoke(target, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(type.getName() + "." + name, e);
                }
            }
        }
        throw new IllegalStateException("no method " + type.getName() + "." + name);
    }

    private static boolean accepts(Method m, Object[] args) {
        Class<?>[] types = m.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            if (args[i] != null && !types[i].isPrimitive() && !types[i].isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }
}
