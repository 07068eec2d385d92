// Stand-in for WorkManager's generationalId(WorkSpec): the key a spec is tracked under.
package futures;

import util.WorkSpec;

public final class WorkSpecIds {
    private WorkSpecIds() {
    }

    public static String generationalId(WorkSpec workSpec) {
        // Generation is ignored here; WorkManager keys by id and generation.
        return workSpec.id;
    }
}
