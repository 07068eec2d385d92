// Stand-in for a response reader.
package client;

public interface ResponseReader {
    Object read();
}
