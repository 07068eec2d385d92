// Stand-in for kotlinx.serialization's buildSerialDescriptor: runs the builder and makes the descriptor.
package descriptors;

import java.util.ArrayList;
import java.util.List;

import datastore.BuilderLambda;
import serial.Descriptor;
import serial.DescriptorImpl;

public final class DescriptorBuilders {
    private DescriptorBuilders() {
    }

    public static Descriptor build(String serialName, Object kind, Descriptor[] typeParameters, BuilderLambda builder) {
        // Only the blank name is checked here; kotlinx.serialization's buildSerialDescriptor also
        // rejects StructureKind.CLASS.
        if (serialName.trim().isEmpty()) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        List<String> elementNames = new ArrayList<>();
        builder.invoke(elementNames);
        return new DescriptorImpl(serialName, kind, typeParameters, elementNames);
    }
}
