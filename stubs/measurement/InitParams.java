// Stand-in for GA's initialization parameters.
package measurement;

public class InitParams {
    public final com.google.android.gms.internal.measurement.U_2 initialization;
    public final String sourceId;

    public InitParams(com.google.android.gms.internal.measurement.U_2 initialization, String sourceId) {
        this.initialization = initialization;
        this.sourceId = sourceId;
    }
}
