// Stand-in for DataTransport's Encoding: the name of a payload encoding.
package transport;

public class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
