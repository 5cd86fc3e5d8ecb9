/*
 * Reports a fetch's data through onSuccess or its failure through onFailure.
 */
package unnamed;

/**
 * Answers a data fetch.
 */
public interface FetchCallback
{
	void onSuccess(Object data);

	void onFailure(Exception e);
}
