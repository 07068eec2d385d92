// Stand-in for kotlinx.serialization's descriptor builder lambdas (R8-merged): selector 10 declares the
// polymorphic "type" and "value" elements, 14 (an object) declares none.
package datastore;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BuilderLambda implements Function1<List<String>, Unit> {
    public final int kind;
    public final Object owner;

    public BuilderLambda(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Unit invoke(List<String> elementNames) {
        if (kind == 10) {
            elementNames.add("type");
            elementNames.add("value");
        }
        return Unit.INSTANCE;
    }
}
