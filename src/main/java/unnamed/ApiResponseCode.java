/*
 * Names the outcome kinds that an ApiResponse carries in its code field.
 */
package unnamed;

public enum ApiResponseCode
{
	SUCCESS, SERVER_ERROR, NETWORK_ERROR, INTERNAL_ERROR
}
