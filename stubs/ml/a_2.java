// Stand-in for the PayPal checkout SDK's internal a_2: the action a dialog preset runs.
package ml;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}
