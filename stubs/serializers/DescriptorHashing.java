// Stand-in for kotlinx.serialization's hashCodeImpl: a descriptor's hash from its name, elements and type
// parameters.
package serializers;

import java.util.Arrays;

import serial.Descriptor;
import serial.DescriptorImpl;

public final class DescriptorHashing {
    private DescriptorHashing() {
    }

    public static int hash(DescriptorImpl descriptor, Descriptor[] typeParameters) {
        int result = descriptor.serialName.hashCode();
        result = 31 * result + descriptor.elementNames.hashCode();
        return 31 * result + Arrays.hashCode(typeParameters);
    }
}
