package unnamed;

/**
 * The service behind an API is not bound.
 */
public class ApiUnavailableException extends Exception
{
}
