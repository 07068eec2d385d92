// Stand-in for the produceFile function handed to PreferenceDataStoreFactory.create.
package files;

import java.io.File;

import kotlin.jvm.functions.Function0;

public interface FileProducer extends Function0<File> {
}
