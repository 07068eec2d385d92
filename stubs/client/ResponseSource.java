// Stand-in for a response source (type only).
package client;

public interface ResponseSource {
}
