package ml;

/**
 * Kotlin's Function1 under its R8 name: a function of one argument.
 */
public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
