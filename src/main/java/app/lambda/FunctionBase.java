/*
 * Serializable base for function objects that stores a fixed arity and renders itself by its first
 * generic interface name.
 */
package app.lambda;

import widget.WidgetUpdater;
import java.io.Serializable;

public abstract class FunctionBase implements Serializable {
    private final int arity;

    @Override // java.lang.Object
    public String toString() {
        // Uses the runtime subclass, so the name reflects the first interface that subclass
        // declares.
        String name = getClass().getGenericInterfaces()[0].toString();
        // strip the "kotlin.jvm.functions." prefix
        if (name.startsWith("kotlin.jvm.functions.")) {
            // Removes the 21-character prefix, e.g. kotlin.jvm.functions.Function1<...> becomes
            // Function1<...>.
            name = name.substring(21);
        }
        WidgetUpdater.requireNotNullWithMessage(name, "renderLambdaToString(...)");
        return name;
    }

    public FunctionBase(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return this.arity;
    }
}
