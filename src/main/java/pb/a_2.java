/*
 * Attaches a suppressed exception to a cause through reflection. It uses the Throwable
 * addSuppressed method that a_3 looks up once, when it is first loaded, and does nothing if that
 * method is absent. b() returns a new xb.b as the c_2.
 */
package pb;

import java.lang.reflect.Method;

import vb.j_2;

import xb.c_2;

public class a_2 {

    // Holds Throwable.addSuppressed(Throwable) when the runtime offers it, otherwise null.
    public static final class a_3 {

        public static final Method a;

        static {
            // getMethods returns the public methods of Throwable, including inherited ones, and
            // both loops below scan this one array.
            Method[] throwableMethods = Throwable.class.getMethods();
            j_2.e(throwableMethods, "throwableMethods");
            int length1 = throwableMethods.length;
            int getterIndex = 0;
            int methodIndex = 0;
            Method method = null;
            while (true) {
                if (methodIndex >= length1) {
                    break;
                }
                Method candidate = throwableMethods[methodIndex];
                boolean isMatch = false;
                if (j_2.a(candidate.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = candidate.getParameterTypes();
                    j_2.e(parameterTypes, "it.parameterTypes");
                    // Only a one-parameter overload is considered; for any other parameter count,
                    // null is compared instead of a parameter type.
                    Object singleType = parameterTypes.length == 1 ? parameterTypes[0] : null;
                    isMatch = j_2.a(singleType, Throwable.class);
                }
                if (isMatch) {
                    // The first matching method wins, and if the loop finds none, a stays null.
                    method = candidate;
                    break;
                }
                methodIndex++;
            }
            a = method;
            int length2 = throwableMethods.length;
            while (true) {
                if (getterIndex >= length2) {
                    break;
                } else if (j_2.a(throwableMethods[getterIndex].getName(), "getSuppressed")) {
                    break;
                } else {
                    getterIndex++;
                }
            }
        }
    }

    public void a(Throwable cause, Throwable exception) {
        try {
            j_2.f(cause, "cause");
            j_2.f(exception, "exception");
            Method method = a_3.a;
            // With a null method the call is skipped silently, so the exception is not attached.
            if (method != null) {
                // A failure inside addSuppressed reaches the catch wrapped in an
                // InvocationTargetException, like any other reflection error.
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally, and the throw keyword here only satisfies the
            // compiler, because rethrow's declared return type is RuntimeException.
            throw rethrow(thrown);
        }
    }

    public c_2 b() {
        return new xb.b();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The unchecked cast to T lets a checked throwable be thrown without a throws clause, and
        // at runtime the original object propagates unchanged.
        throw (T) throwable;
    }

}
