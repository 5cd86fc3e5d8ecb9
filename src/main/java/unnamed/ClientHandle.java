package unnamed;

/**
 * A handle on a connected client.
 */
public class ClientHandle
{
}
