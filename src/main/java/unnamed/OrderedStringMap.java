package unnamed;

import java.util.LinkedHashMap;

/**
 * A map of String keys in insertion order.
 */
public class OrderedStringMap<V> extends LinkedHashMap<String, V>
{
}
