/*
 * Turns a Throwable passed as Object into its stack trace string.
 */
package app.backup;

public class ThrowableFormatter implements com.pangrowth.adclog.k_2 {
    @Override
    public String a(Object obj) {
        return ThrowableUtils.getStackTraceString((Throwable) obj);
    }
}
