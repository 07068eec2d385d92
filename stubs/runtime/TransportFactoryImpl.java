// Stand-in for DataTransport's TransportFactoryImpl. Nothing is uploaded: a transport encodes each event it is
// sent and keeps it in its list.
package runtime;

import java.util.ArrayList;
import java.util.List;

import sessions.SessionEventTransformer;
import transport.Encoding;
import transport.Event;
import transport.TransportFactory;

public class TransportFactoryImpl implements TransportFactory {
    public static class Transport {
        public final String name;
        public final Encoding encoding;
        public final SessionEventTransformer transformer;
        public final List<byte[]> sent = new ArrayList<>();

        public Transport(String name, Encoding encoding, SessionEventTransformer transformer) {
            this.name = name;
            this.encoding = encoding;
            this.transformer = transformer;
        }

        public void send(Event event) {
            sent.add(transformer.apply(event.payload));
        }
    }

    public Transport getTransport(String name, Encoding encoding, SessionEventTransformer transformer) {
        return new Transport(name, encoding, transformer);
    }
}
