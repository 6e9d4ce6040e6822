package app.transport;

import util.CheckUtil;

public interface TransportFactory {
    /**
     * Creates a {@link CheckUtil} from a name, an encoding and a transformer.
     */
    CheckUtil createTransport(String name, Encoding encoding, Transformer transformer);
}
