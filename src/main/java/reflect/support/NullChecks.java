/*
 * Provides static null checks and an equality helper; the exceptions they throw have this class's
 * frames trimmed from the stack trace, so the trace starts at the calling code.
 */
package reflect.support;

import java.util.Arrays;
import java.util.List;

import kt.runtime.InternalException;

public class NullChecks
{
	  public static <T extends Throwable> T sanitizeStackTrace(T throwable)
	    {
	        String collectionName = NullChecks.class.getName();
	        StackTraceElement[] stack = throwable.getStackTrace();
	        int length = stack.length;
	        int lastIntrinsic = -1;
	        // Finds the last frame from this class; e.g. frames [sanitizeStackTrace, checkNotNull,
	        // Caller.run, ...] give lastIntrinsic 1, and the trace is kept from Caller.run on,
	        // while with no such frame it stays -1 and nothing is cut.
	        for (int i = 0; i < length; i++) {
	          if (collectionName.equals(stack[i].getClassName())) {
	            lastIntrinsic = i;
	          }
	        }
	        List<StackTraceElement> trace = Arrays.asList(stack).subList(lastIntrinsic + 1, length);
	        throwable.setStackTrace((StackTraceElement[])trace.toArray(new StackTraceElement[trace.size()]));
	        return throwable;
	      }

	  public static void throwUnsupportedOperation()
	    {
	        InternalException exception = new InternalException();
	        sanitizeStackTrace(exception);
	        throw exception;
	    }

	  public static void checkNotNull(Object value, String expression)
	    {
	        if (value == null) {
	          IllegalStateException exception = new IllegalStateException(expression + " must not be null");
	          sanitizeStackTrace(exception);
	          throw exception;
	        }
	      }

	  /**
	   * Null equals only null, and otherwise the first value's equals decides.
	   */
	  public static boolean areEqual(Object first, Object second)
	    {
	        if (first == null) {
	          return second == null;
	        }
	        return first.equals(second);
	      }

	  public static void checkNotNullParameter(Object value, String parameterName) {
		    if (value == null) {
		      // Frames 0 and 1 are normally Thread.getStackTrace and this method, so index 2 names
		      // the method that passed the value.
		      StackTraceElement caller = Thread.currentThread().getStackTrace()[2];
		      String className = caller.getClassName();
		      String methodName = caller.getMethodName();
		      IllegalArgumentException exception = new IllegalArgumentException("Parameter specified as non-null is null: method " + className + "." + methodName + ", parameter " + parameterName);
		      sanitizeStackTrace(exception);
		      throw exception;
		    }
		  }
}
