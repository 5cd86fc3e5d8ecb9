package unnamed;

/**
 * Hears of a client's events.
 */
public class ClientListener
{
}
