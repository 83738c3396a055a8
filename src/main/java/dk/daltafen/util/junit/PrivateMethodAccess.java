package dk.daltafen.util.junit;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Gives tests access to private methods through reflection.
 *
 */
public class PrivateMethodAccess {

	/**
	 * Utility class should not be instantiated.
	 */
	private PrivateMethodAccess() {
	}

	/** Invokes a method declared in a class, private ones included.
	 * @param targetClass the class that declares the method.
	 * @param target the object to invoke the method on, null for a static method.
	 * @param methodName the name of the method.
	 * @param argClasses the parameter types of the method, null for none.
	 * @param args the arguments, null for none.
	 * @return what the method returned.
	 * @throws NoSuchMethodException if the class declares no such method.
	 * @throws IllegalAccessException if the method can not be accessed.
	 * @throws InvocationTargetException wrapping an exception thrown by the method.
	 */
	public static Object invokeMethod(Class targetClass, Object target, String methodName,
									  Class[] argClasses, Object[] args)
			throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		// Only methods declared in targetClass itself are found, not inherited ones. argClasses
		// must match the declared parameter types exactly, so a primitive parameter needs
		// int.class rather than Integer.class.
		Method method = targetClass.getDeclaredMethod(methodName, argClasses);
		method.setAccessible(true);
		// For a static method the target is ignored. A primitive result comes back boxed, and a
		// void method returns null.
		return method.invoke(target, args);
	}
}
