// Stand-in for gms ConnectionResult: the error code of a failed service connection.
package connection;

public class ConnectionStatus {
    public final int errorCode;

    public ConnectionStatus(int errorCode) {
        this.errorCode = errorCode;
    }
}
