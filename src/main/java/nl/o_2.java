package nl;

/**
 * Kotlin's Lambda under its R8 name: a lambda class of the given arity.
 */
public abstract class o_2 extends kotlin.jvm.internal.Lambda<Object> {

    protected o_2(int arity) {
        super(arity);
    }
}
