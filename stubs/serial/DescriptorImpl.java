// Stand-in for kotlinx.serialization's SerialDescriptorImpl: name, kind, type parameters and element names.
package serial;

import java.util.List;

public class DescriptorImpl implements Descriptor {
    public final String serialName;
    public final Object kind;
    public final Descriptor[] typeParameters;
    public final List<String> elementNames;

    public DescriptorImpl(String serialName, Object kind, Descriptor[] typeParameters, List<String> elementNames) {
        this.serialName = serialName;
        this.kind = kind;
        this.typeParameters = typeParameters;
        this.elementNames = elementNames;
    }

    @Override
    public String getSerialName() {
        return serialName;
    }
}
